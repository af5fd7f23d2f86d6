/*
 * Typed BaseResponse whose payload is an AuthUserBean, with an empty constructor only.
 */
package com.ixtetix.app.network.response.userReview;

import com.ixtetix.app.bean.userReview.AuthUserBean;

import lib.hd.network.response.BaseResponse;

public class AuthUserResponse extends BaseResponse<AuthUserBean> {
    public AuthUserResponse() {
    }
}
