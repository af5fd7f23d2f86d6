/*
 * Names the keys of one feedback thread: the user's content and its time, the reply and its time,
 * and up to three image slots.
 */
package com.ixtetix.app.bean.setup;

import lib.self.bean.EnumsValue;

public class FeedBackDetail extends  EnumsValue<FeedBackDetail.TFeedBackDetail> {

    public static enum TFeedBackDetail {
        content,
        c_time,
        reply,
        r_time,
        feedback_img1,
        feedback_img2,
        feedback_img3
    }
}
