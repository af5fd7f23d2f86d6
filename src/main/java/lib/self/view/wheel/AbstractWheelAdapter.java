package lib.self.view.wheel;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.ViewHolderEx;

/**
 * Wheel adapter over a list of T: item views are inflated from getConvertViewResId, keep their
 * holder (getViewHolder) in their tag and are filled by refreshView.
 */
public abstract class AbstractWheelAdapter<T> implements WheelViewAdapter {

    private List<T> mData;
    private final List<DataSetObserver> mObservers = new ArrayList<>();

    public abstract int getConvertViewResId();

    protected abstract ViewHolderEx getViewHolder(View convertView);

    protected abstract void refreshView(int position, View convertView, ViewGroup parent);

    public void setData(List<T> data) {
        mData = data;
        notifyDataChangedEvent();
    }

    public T getData(int position) {
        return mData == null || position < 0 || position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public int getItemsCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null || !(convertView.getTag() instanceof ViewHolderEx)) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getConvertViewResId(), parent, false);
            convertView.setTag(getViewHolder(convertView));
        }
        refreshView(index, convertView, parent);
        return convertView;
    }

    /**
     * Blank rows above the first and below the last item of a non-cyclic wheel: the item layout
     * with no text, so each takes a row's height as the wheel's offsets assume.
     */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(getConvertViewResId(), parent, false);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservers.remove(observer);
    }

    protected void notifyDataChangedEvent() {
        for (DataSetObserver o : new ArrayList<>(mObservers)) {
            o.onChanged();
        }
    }

    protected void notifyDataInvalidatedEvent() {
        for (DataSetObserver o : new ArrayList<>(mObservers)) {
            o.onInvalidated();
        }
    }
}
