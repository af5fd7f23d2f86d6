/*
 * EnumsValue keyed by the check_no and check_img constants.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.bean.EnumsValue;

public class ImgCaptcha extends EnumsValue<ImgCaptcha.TImgCaptcha> {
    public enum TImgCaptcha {
        check_no, check_img
    }
}
