/*
 * Serializable base; getInnerInstance returns each subclass's wrapped native struct.
 */
package com.ixtetix.loancalculator;

import java.io.Serializable;

public abstract class Input implements Serializable{
	protected static final long serialVersionUID = 1L;
	
	public abstract <T> T getInnerInstance();
}
