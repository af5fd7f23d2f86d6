package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.UserReview;

import lib.hd.network.response.BaseResponse;

/**
 * 是否在审核中
 */
public class UserReviewResponse extends BaseResponse<UserReview> {

}
