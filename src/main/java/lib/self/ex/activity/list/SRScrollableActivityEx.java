/*
 * Pins the list view to the library's R.id.listview, while subclasses still supply the content
 * layout id and the SR layout id.
 */
package lib.self.ex.activity.list;

import lib.self.R;

public abstract class SRScrollableActivityEx<T> extends SRListActivityEx<T> {
    @Override
    public int getListViewResId() {
        return R.id.listview;
    }

    @Override
    public abstract int getContentViewId();

    @Override
    public abstract int getSRLayoutResId();
}
