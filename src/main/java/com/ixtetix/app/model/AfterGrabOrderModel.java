package com.ixtetix.app.model;

import java.io.Serializable;

/**
 * 抢单结果: the grabbed order and the customer it became. is_overdue > 0 means a free-order
 * voucher is running out (its days), which OrderMgr offers before the call dialog.
 */
public class AfterGrabOrderModel implements Serializable {
    private String oid;
    private String customer_id;
    private String username;
    private String mobile;
    private int is_overdue;

    public String getOid() {
        return oid;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIs_overdue() {
        return is_overdue;
    }
}
