package com.ixtetix.loancalculator;

/**
 * 整存零取计算的输出
 */
public class ZhengCunLingQuOutput extends Output {
}
