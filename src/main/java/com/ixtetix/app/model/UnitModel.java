package com.ixtetix.app.model;

import java.io.Serializable;

/**
 * An id with its display value (a user's city, company type, comment labels and whether one is
 * ticked).
 */
public class UnitModel implements Serializable {
    private String id;
    private String val;
    private String is_true;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    /** "0" when a comment label is not ticked. */
    public String getIs_true() {
        return is_true;
    }
}
