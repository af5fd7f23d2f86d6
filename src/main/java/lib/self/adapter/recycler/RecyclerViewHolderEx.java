/*
 * RecyclerView holder that keeps the item view given to its constructor and caches child views by
 * id in a SparseArray, searching the item view only when the cache has no entry for that id.
 */
package lib.self.adapter.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lib.self.adapter.interfaces.IViewHolder;

public class RecyclerViewHolderEx extends RecyclerView.ViewHolder implements IViewHolder {
    private View baseView;
    private SparseArray<View> map;

    public RecyclerViewHolderEx(View itemView) {
        super(itemView);

        baseView = itemView;
        map = new SparseArray<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) baseView.findViewById(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // Null results are cached too but read back as misses, so ids absent from the layout are
        // searched on every call.
        View output = map.get(id);

        if (output == null) {
            output = findViewById(id);
            map.put(id, output);
        }

        return (T) output;
    }

    @Override
    public View getConvertView() {
        return baseView;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        map.clear();
        map = null;
    }
}
