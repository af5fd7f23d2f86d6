package com.ixtetix.app.model;

import java.io.Serializable;

/**
 * One option of a server list (bank types, order filter choices): its id and the text shown.
 */
public class ValueModel implements Serializable {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
