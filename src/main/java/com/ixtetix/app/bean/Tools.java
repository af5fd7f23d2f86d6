/*
 * Tool entry with icon, title, text and link, keyed by TOrderSubmit.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class Tools extends EnumsValue<Tools.TOrderSubmit> {

	public enum TOrderSubmit {
		icon,
		title,
		content,
        link;
    }

}
