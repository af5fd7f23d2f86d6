/*
 * Message record keyed by TMessage that sorts newest first: compareTo parses c_time with the
 * yyyy-MM-dd HH:mm:ss pattern and orders by descending timestamp.
 */
package com.ixtetix.app.bean.message;

import androidx.annotation.NonNull;

import lib.self.bean.EnumsValue;
import lib.self.utils.TimeUtil;

public class MessageBean extends EnumsValue implements Comparable<MessageBean>  {

    @Override
    public int compareTo(@NonNull MessageBean o) {
        long cTime = TimeUtil.dateToStamp(getString(TMessage.c_time) ,"yyyy-MM-dd HH:mm:ss");
        long oTime = TimeUtil.dateToStamp(o.getString(TMessage.c_time) ,"yyyy-MM-dd HH:mm:ss");

        // The comparison is inverted, so a message at 10:00 against one at 11:00 returns 1 and a
        // sort places the 11:00 message first.
        if (cTime < oTime) return 1;
        else if (cTime > oTime) return -1;
        else return 0;
    }

    public enum TMessage {
        id, title, type, content, url, img, c_time, is_read, msg_type, user_id,end_time ,
        hasEllipsis
    }
}
