/*
 * Captcha data read through EnumsValue, using TCaptcha constants as keys.
 */
package lib.hd.bean;

import lib.self.bean.EnumsValue;

public class Captcha extends EnumsValue<Captcha.TCaptcha> {

    public enum TCaptcha {
        expired_time,
        /**
         * 验证码
         */
        verify_code
    }
}
