package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.userReview.UserReviewSubmit;

import lib.hd.network.response.BaseResponse;

/**
 * 新版本是否在审核中
 */

public class UserReviewSbResponse extends BaseResponse<UserReviewSubmit> {


}
