/*
 * Names the keys of a voucher entry: an image, a title, three content lines and a url.
 */
package com.ixtetix.app.bean.redbag;

import lib.self.bean.EnumsValue;

public class VoucherInfo extends EnumsValue<VoucherInfo.TVoucher> {


    public static enum TVoucher {

        img,title,content1,content2,content3,url

    }
}
