/*
 * Names the keys of a feedback list item; unlike FeedBackDetail it adds id and isread but has no
 * reply time.
 */
package com.ixtetix.app.bean.setup;

import lib.self.bean.EnumsValue;

public class FeedBackInfo extends EnumsValue<FeedBackInfo.TFeedBackInfo> {

    public static enum TFeedBackInfo {
        id,
        content,
        feedback_img1,
        feedback_img2,
        feedback_img3,
        reply,
        c_time,
        isread,
    }
}
