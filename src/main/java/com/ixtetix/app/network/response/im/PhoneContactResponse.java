/*
 * Declares a list response of PhoneContact items, paired with an enum that declares no constants.
 */
package com.ixtetix.app.network.response.im;

import com.ixtetix.app.bean.im.PhoneContact;

import lib.hd.network.response.BaseListResponse;

public class PhoneContactResponse extends BaseListResponse<PhoneContact, PhoneContactResponse.TPhoneContactResponse>{
    public static enum TPhoneContactResponse{
        ;
    }
}
