/*
 * Single-layout form of MultiAdapterEx: subclasses implement the three type-free methods, and the
 * typed overrides below forward to them, dropping the item type.
 */
package lib.self.adapter;

import android.view.View;

import java.util.List;

/**
 * List adapter with one item layout: getConvertViewResId, initViewHolder and refreshView.
 */
public abstract class AdapterEx<T, VH extends ViewHolderEx> extends MultiAdapterEx<T, VH> {

    public AdapterEx() {
    }

    public AdapterEx(List<T> data) {
        super(data);
    }

    public abstract int getConvertViewResId();

    protected abstract VH initViewHolder(View convertView);

    protected abstract void refreshView(int position, VH holder);

    /**
     * The itemType is ignored, so every position inflates the same layout.
     */
    @Override
    public int getConvertViewResId(int itemType) {
        return getConvertViewResId();
    }

    @Override
    protected VH initViewHolder(View convertView, int itemType) {
        return initViewHolder(convertView);
    }

    @Override
    protected void refreshView(int position, VH holder, int itemType) {
        refreshView(position, holder);
    }
}
