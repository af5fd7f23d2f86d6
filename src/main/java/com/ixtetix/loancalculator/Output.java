/*
 * Serializable base type that getLoanResult returns; callers use instanceof to reach the concrete
 * result.
 */
package com.ixtetix.loancalculator;

import java.io.Serializable;

/**
 * <pre>
 * 贷款计算器Output基类
 * </pre>
 */
public class Output implements Serializable {

	protected static final long serialVersionUID = 1L;

}
