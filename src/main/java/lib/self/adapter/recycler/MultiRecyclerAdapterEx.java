/*
 * Adapts a list of T to a RecyclerView that can mix item layouts. onCreateViewHolder inflates the
 * layout that getConvertViewResId gives for the view type and hands it to initViewHolder, and
 * onBindViewHolder passes the position, the holder and getItemViewType(position) to refreshView.
 * The list is shared by the data methods and getItemCount, and nothing here calls a notify method,
 * so the caller must notify the adapter after setData, add, addAll or removeAll. Row taps are
 * wired at bind time, while views inside a row are wired by the subclass through
 * setOnViewClickListener.
 */
package lib.self.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.adapter.interfaces.OnRecyclerItemClickListener;

/**
 * RecyclerView adapter over a list of T with several item layouts. Taps on an item view go to
 * the OnRecyclerItemClickListener; views registered with setOnViewClickListener report to
 * onViewClick and the OnAdapterClickListener instead.
 */
public abstract class MultiRecyclerAdapterEx<T, VH extends RecyclerViewHolderEx> extends RecyclerView.Adapter<VH> {

    /**
     * Null until setData or add; getItem, getItemCount and removeAll treat null as an empty list.
     */
    private List<T> mData;
    private OnAdapterClickListener mAdapterListener;
    private OnRecyclerItemClickListener mItemListener;

    public abstract int getConvertViewResId(int itemType);

    protected abstract VH initViewHolder(View view, int itemType);

    /**
     * itemType comes from getItemViewType, which is always 0 unless a subclass overrides it, so
     * one layout serves every row.
     */
    protected abstract void refreshView(int position, VH holder, int itemType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getConvertViewResId(viewType), parent, false);
        return initViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        refreshView(position, holder, getItemViewType(position));
        // The row listeners are only attached while an item listener is set, so a listener set
        // after a row was bound reaches that row only once it is bound again.
        if (mItemListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind, so it stays
                    // right after rows above are inserted or removed; NO_POSITION means the holder
                    // has no adapter position any more, and the tap is dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mItemListener.onItemClick(v, pos);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mItemListener.onItemLongClick(v, pos);
                    }
                    // Returning true consumes the long press even when the position was gone, so
                    // no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    /**
     * The position is captured when this is called, so call it from refreshView on every bind; a
     * row reused for another position otherwise reports a stale one. onViewClick runs before the
     * adapter listener.
     */
    protected void setOnViewClickListener(final int position, View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClick(position, view);
                if (mAdapterListener != null) {
                    mAdapterListener.onAdapterClick(position, view);
                }
            }
        });
    }

    protected void onViewClick(int position, View v) {
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        mAdapterListener = listener;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        mItemListener = listener;
    }

    public void setData(List<T> data) {
        mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    public void add(T item) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(item);
    }

    public void addAll(List<T> items) {
        if (items == null) {
            return;
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(items);
    }

    public void removeAll() {
        if (mData != null) {
            mData.clear();
        }
    }

    public T getItem(int position) {
        // An index outside the list gives null instead of throwing.
        return mData == null || position < 0 || position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }
}
