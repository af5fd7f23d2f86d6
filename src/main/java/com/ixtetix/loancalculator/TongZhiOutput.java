package com.ixtetix.loancalculator;

/**
 * 通知书计算的输出
 */
public class TongZhiOutput extends Output {
}
