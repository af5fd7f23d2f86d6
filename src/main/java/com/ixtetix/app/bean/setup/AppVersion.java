/*
 * Names the keys of an app version record: status, title, desc, url and uptype.
 */
package com.ixtetix.app.bean.setup;

import lib.self.bean.EnumsValue;

public class AppVersion extends EnumsValue<AppVersion.TAppVersion> {
	
	public static enum TAppVersion {
		status,title,desc,url,uptype
	}

}
