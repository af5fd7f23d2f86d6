/*
 * Wraps one item view and caches child lookups by id in a SparseArray, so getView searches the
 * view tree only on the first request for each id and later calls read the cache.
 */
package lib.self.adapter;

import android.util.SparseArray;
import android.view.View;

import lib.self.adapter.interfaces.IViewHolder;

public abstract class ViewHolderEx implements IViewHolder {

    private View baseView;

    private SparseArray<View> map;

    public ViewHolderEx(View view) {
        this.baseView = view;

        map = new SparseArray<>();
    }

    @Override
    public View getConvertView() {
        return baseView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) baseView.findViewById(id);
    }


    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // A lookup that finds nothing stores null, which reads back as a miss, so that id is
        // searched again on each call.
        View output = map.get(id);

        if (output == null) {
            output = findViewById(id);
            map.put(id, output);
        }

        return (T) output;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        map.clear();
        map = null;
    }
}
