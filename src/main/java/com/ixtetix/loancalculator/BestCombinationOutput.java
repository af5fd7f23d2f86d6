/*
 * Output subtype declaring no members, adding nothing to what it inherits.
 */
package com.ixtetix.loancalculator;

public class BestCombinationOutput extends Output {

}
