/*
 * EnumsValue keyed by banner, certificate and five constants prefixed share_.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.bean.EnumsValue;

public class InsureOnlineData extends EnumsValue<InsureOnlineData.TInsureOnlineData> {
	public enum TInsureOnlineData {
		banner, share_img, share_title, share_content, share_content_c, share_url, certificate 
	}
}
