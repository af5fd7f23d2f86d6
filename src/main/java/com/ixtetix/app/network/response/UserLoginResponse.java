package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.User;

import lib.hd.network.response.BaseResponse;

/**
 * 各种登录
 */
public class UserLoginResponse extends BaseResponse<User> {

}
