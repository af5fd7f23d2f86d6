/*
 * Names the keys of a received red-bag message: type, title, msg, content and url.
 */
package com.ixtetix.app.bean.redbag;

import lib.self.bean.EnumsValue;

public class ReceivingRedBag extends EnumsValue<ReceivingRedBag.TReceivingRedBag> {
	
	public static enum TReceivingRedBag {
		type,title,msg,content,url
	}

}
