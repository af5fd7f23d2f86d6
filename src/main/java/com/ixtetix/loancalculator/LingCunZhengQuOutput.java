/*
 * Output subclass that adds no fields or methods to Output.
 */
package com.ixtetix.loancalculator;

public class LingCunZhengQuOutput extends Output {
}
