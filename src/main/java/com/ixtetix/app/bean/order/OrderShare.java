/*
 * EnumsValue subclass keyed by TOrderSharer, pairing a share title with a share URL.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class OrderShare extends EnumsValue<OrderShare.TOrderSharer> {

    public OrderShare() {
    }

    public enum TOrderSharer {
        share_title, share_url;
    }
}
