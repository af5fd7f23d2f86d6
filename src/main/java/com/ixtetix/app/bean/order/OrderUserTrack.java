/*
 * EnumsValue subclass keyed by TOrderUserTrack: ids, c_time, remark, reminder time, content and
 * status, plus type and status.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class OrderUserTrack extends EnumsValue<OrderUserTrack.TOrderUserTrack> {

    public OrderUserTrack() {
    }

    public enum TOrderUserTrack {
        id, oid, xdy_id, c_time, remark, remind_time, remind_content, remind_status, type, status;
    }
}
