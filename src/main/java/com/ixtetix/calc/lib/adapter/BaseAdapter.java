/*
 * Generic base for the list adapters here, passing an optional initial data list to AdapterEx;
 * subclasses supply a layout id, a view holder and refreshView.
 */
package com.ixtetix.calc.lib.adapter;

import java.util.List;

import lib.self.adapter.AdapterEx;
import lib.self.adapter.ViewHolderEx;

public abstract class BaseAdapter<T, VH extends ViewHolderEx> extends AdapterEx<T, VH> {
    public BaseAdapter() {
        super();
    }

    public BaseAdapter(List<T> data) {
        super(data);
    }
}
