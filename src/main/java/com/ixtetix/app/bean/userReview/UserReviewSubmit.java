package com.ixtetix.app.bean.userReview;

import lib.self.bean.EnumsValue;

public class UserReviewSubmit extends EnumsValue<UserReviewSubmit.TUserReviewSubmit> {

    /**
     * Keys for the review submit values held by this bean.
     */
    public  static enum TUserReviewSubmit {
        is_popup,ixtetix_tel,
        is_auth_mark // other-version screens: 0 = not yet promoted, offer the promotion
    }
}
