/*
 * BaseResponse with a Captcha payload; it adds nothing of its own.
 */
package lib.hd.network.response;

import lib.hd.bean.Captcha;

public class CaptchaResponse extends BaseResponse<Captcha> {

}
