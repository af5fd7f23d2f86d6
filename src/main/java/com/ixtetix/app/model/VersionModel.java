package com.ixtetix.app.model;

import java.io.Serializable;

/**
 * 版本检查: whether a newer version exists, whether it must be installed, its notes and the
 * download address.
 */
public class VersionModel implements Serializable {
    private boolean update_status;
    private boolean is_force;
    private String desc;
    private String url;

    public boolean isUpdate_status() {
        return update_status;
    }

    public boolean isIs_force() {
        return is_force;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
