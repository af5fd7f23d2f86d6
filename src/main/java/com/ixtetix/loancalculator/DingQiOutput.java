/*
 * Output subtype that adds no fields or methods of its own.
 */
package com.ixtetix.loancalculator;

public class DingQiOutput extends Output {
}
