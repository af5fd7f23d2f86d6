package lib.self.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.self.AppEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.adapter.interfaces.OnAdapterClickListener;

/**
 * List adapter with several item layouts. Each item view is inflated once per view type and
 * keeps its view holder in its tag; a recycled view only gets refreshView again.
 */
public abstract class MultiAdapterEx<T, VH extends ViewHolderEx> extends BaseAdapter implements IAdapter<T> {

    protected final String TAG = getClass().getSimpleName();

    private List<T> mData;

    private Context mContext;

    private OnAdapterClickListener mListener;

    public MultiAdapterEx() {
    }

    /**
     * Starts with data as the items; the list itself is kept, not copied.
     */
    public MultiAdapterEx(List<T> data) {
        mData = data;
    }

    /**
     * The layout of items of itemType.
     */
    public abstract int getConvertViewResId(int itemType);

    protected abstract VH initViewHolder(View convertView, int itemType);

    protected abstract void refreshView(int position, VH holder, int itemType);

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mContext == null && parent != null) {
            mContext = parent.getContext();
        }
        int type = getItemViewType(position);
        VH holder;
        if (convertView == null || !(convertView.getTag() instanceof ViewHolderEx)) {
            convertView = LayoutInflater.from(getContext()).inflate(getConvertViewResId(type), parent, false);
            holder = initViewHolder(convertView, type);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        refreshView(position, holder, type);
        onViewItemTrackProperties(position, convertView);
        return convertView;
    }

    /**
     * Called with each item view once it is bound, for tagging it with tracking properties.
     */
    protected void onViewItemTrackProperties(int position, View convertView) {
    }

    /**
     * The list's context once a view has been made, the application's before.
     */
    public Context getContext() {
        return mContext != null ? mContext : AppEx.ct();
    }

    /**
     * Clicks on v go to onViewClick and then to the OnAdapterClickListener, with position pos.
     */
    protected void setOnViewClickListener(final int pos, View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClick(pos, view);
                if (mListener != null) {
                    mListener.onAdapterClick(pos, view);
                }
            }
        });
    }

    /**
     * Called for views registered through setOnViewClickListener.
     */
    protected void onViewClick(int pos, View v) {
    }

    @Override
    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        mListener = listener;
    }

    protected void showView(View v) {
        if (v != null && v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
        }
    }

    protected void hideView(View v) {
        if (v != null && v.getVisibility() != View.INVISIBLE) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    protected void goneView(View v) {
        if (v != null && v.getVisibility() != View.GONE) {
            v.setVisibility(View.GONE);
        }
    }

    /*------ data ------*/

    @Override
    public void setData(List<T> data) {
        mData = data;
    }

    @Override
    public List<T> getData() {
        return mData;
    }

    private List<T> ensureData() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        return mData;
    }

    @Override
    public void add(T data) {
        ensureData().add(data);
    }

    @Override
    public void add(int pos, T data) {
        ensureData().add(pos, data);
    }

    /**
     * Replaces the item at pos (call notifyDataSetChanged to redraw).
     */
    public void set(int pos, T data) {
        ensureData().set(pos, data);
    }

    @Override
    public void addAll(List<T> data) {
        if (data != null) {
            ensureData().addAll(data);
        }
    }

    @Override
    public void addAll(int pos, List<T> data) {
        if (data != null) {
            ensureData().addAll(pos, data);
        }
    }

    @Override
    public void remove(int pos) {
        if (mData != null && pos >= 0 && pos < mData.size()) {
            mData.remove(pos);
        }
    }

    @Override
    public void remove(T data) {
        if (mData != null) {
            mData.remove(data);
        }
    }

    @Override
    public void removeAll() {
        if (mData != null) {
            mData.clear();
        }
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Null when pos is outside the data.
     */
    @Override
    public T getItem(int pos) {
        if (mData == null || pos < 0 || pos >= mData.size()) {
            return null;
        }
        return mData.get(pos);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public int getLastItemPosition() {
        return getCount() - 1;
    }

    @Override
    public void registerDataSetObserver(Object observer) {
        registerDataSetObserver((DataSetObserver) observer);
    }

    @Override
    public void unregisterDataSetObserver(Object observer) {
        unregisterDataSetObserver((DataSetObserver) observer);
    }
}
