/*
 * Expandable list adapter that owns a list of groups; subclasses supply children and layouts.
 * Group and child views are inflated through obtainView, keep their holder in the view tag, and
 * are refreshed through abstract methods on every call. The holder most recently bound to each
 * group position is cached for getGroupCacheViewHolder. Clicks on views registered with the
 * setOn...ViewClickListener helpers reach the protected hooks first, then the listeners. None of
 * the data methods notify observers, so callers must call notifyDataSetChanged after changing the
 * data.
 */
package lib.self.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.self.AppEx;
import lib.self.adapter.interfaces.IGroupAdapter;
import lib.self.adapter.interfaces.OnAdapterClickListener;

/**
 * Expandable list adapter over a list of groups T, with several group and child layouts. Group
 * and child views keep their view holder in their tag and are refreshed on reuse.
 */
public abstract class MultiGroupAdapterEx<T, VH extends ViewHolderEx> extends BaseExpandableListAdapter implements IGroupAdapter<T> {

    public interface OnGroupAdapterClickListener {
        void onGroupAdapterClick(int groupPosition, View v);
    }

    public interface OnChildAdapterClickListener {
        void onChildAdapterClick(int groupPosition, int childPosition, View v);
    }

    private List<T> mData;
    private Context mContext;
    private OnAdapterClickListener mListener;
    private OnGroupAdapterClickListener mGroupListener;
    private OnChildAdapterClickListener mChildListener;
    /**
     * Maps a group position to the holder last bound to it. A holder appears under at most one
     * position.
     */
    private SparseArray<VH> mGroupHolders = new SparseArray<>();

    public abstract int getGroupConvertViewResId(int groupType);

    public abstract int getChildConvertViewResId(int childType);

    /**
     * Makes the holder of a group or child view.
     */
    public abstract VH initViewHolder(View convertView, int type);

    public abstract void refreshGroupView(int groupPosition, boolean isExpanded, VH holder, int groupType);

    public abstract void refreshChildView(int groupPosition, int childPosition, boolean isLastChild, VH holder, int childType);

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        int type = getGroupType(groupPosition);
        View v = obtainView(convertView, parent, getGroupConvertViewResId(type), type);
        VH holder = holderOf(v);
        // A recycled view brings the holder of the group it last showed. That old entry is removed
        // so the holder is not reported for two groups. For example, if holder H showed group 0
        // and is reused for group 5, the entry for 0 is dropped and 5 maps to H, so
        // getGroupCacheViewHolder(0) becomes null.
        int stale = mGroupHolders.indexOfValue(holder);
        if (stale >= 0) {
            mGroupHolders.removeAt(stale);
        }
        mGroupHolders.put(groupPosition, holder);
        refreshGroupView(groupPosition, isExpanded, holder, type);
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        int type = getChildType(groupPosition, childPosition);
        View v = obtainView(convertView, parent, getChildConvertViewResId(type), type);
        // Child holders are not cached; only group holders are.
        refreshChildView(groupPosition, childPosition, isLastChild, holderOf(v), type);
        return v;
    }

    private View obtainView(View convertView, ViewGroup parent, int resId, int type) {
        // The first non-null parent's context is kept and used for all later inflation.
        if (mContext == null && parent != null) {
            mContext = parent.getContext();
        }
        // A view is reused only when its tag holds a ViewHolderEx; any other convertView is
        // ignored and a new one is inflated.
        if (convertView != null && convertView.getTag() instanceof ViewHolderEx) {
            return convertView;
        }
        // The view is inflated with attachToRoot false so the list can attach it itself, and its
        // holder is stored in the tag for holderOf to read back.
        View v = LayoutInflater.from(getContext()).inflate(resId, parent, false);
        v.setTag(initViewHolder(v, type));
        return v;
    }

    @SuppressWarnings("unchecked")
    private VH holderOf(View v) {
        // The cast is unchecked but holds because obtainView put the VH from initViewHolder in the
        // tag.
        return (VH) v.getTag();
    }

    /**
     * The holder last bound to this group's view, or null.
     */
    @Override
    public ViewHolderEx getGroupCacheViewHolder(int groupPosition) {
        return mGroupHolders.get(groupPosition);
    }

    public Context getContext() {
        return mContext != null ? mContext : AppEx.ct();
    }

    /*------ clicks ------*/

    /**
     * Clicks on v go to onGroupViewClick, then to the group listener.
     */
    protected void setOnGroupViewClickListener(final int groupPosition, View v) {
        // The listeners are read when the click happens, so listeners set after binding still
        // receive it. The group position is the one captured at bind time.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGroupViewClick(groupPosition, view);
                if (mGroupListener != null) {
                    mGroupListener.onGroupAdapterClick(groupPosition, view);
                }
                if (mListener != null) {
                    // The general OnAdapterClickListener also receives group clicks, with the
                    // group position as its position.
                    mListener.onAdapterClick(groupPosition, view);
                }
            }
        });
    }

    /**
     * Clicks on v go to onChildViewClick, then to the child listener.
     */
    public void setOnChildViewClickListener(final int groupPosition, final int childPosition, View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Child clicks go to onChildViewClick and the child listener only; the general
                // OnAdapterClickListener is not called.
                onChildViewClick(groupPosition, childPosition, view);
                if (mChildListener != null) {
                    mChildListener.onChildAdapterClick(groupPosition, childPosition, view);
                }
            }
        });
    }

    /**
     * Takes the click listener off a recycled view that no longer takes clicks.
     */
    public void removeOnChildViewClickListener(View v) {
        v.setOnClickListener(null);
        // setOnClickListener makes a view clickable again, even with null, so clickable has to be
        // reset after it.
        v.setClickable(false);
    }

    protected void onGroupViewClick(int groupPosition, View v) {
    }

    public void onChildViewClick(int groupPosition, int childPosition, View v) {
    }

    @Override
    public void setOnGroupAdapterClickListener(OnGroupAdapterClickListener listener) {
        mGroupListener = listener;
    }

    @Override
    public void setOnChildAdapterClickListener(OnChildAdapterClickListener listener) {
        mChildListener = listener;
    }

    @Override
    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        mListener = listener;
    }

    protected void showView(View v) {
        // Null-safe, and visibility is set only when it differs. hideView and goneView follow the
        // same rule.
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

    /*------ groups ------*/

    @Override
    public T getGroup(int groupPosition) {
        // Returns null instead of throwing when there is no data or the position is out of range.
        if (mData == null || groupPosition < 0 || groupPosition >= mData.size()) {
            return null;
        }
        return mData.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which is why hasStableIds is false.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Children take clicks unless a subclass says otherwise.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public int getLastGroupPosition() {
        // Returns -1 when there are no groups.
        return getGroupCount() - 1;
    }

    public int getLastChlidPosition(int groupPosition) {
        // Returns -1 when the group has no children.
        return getChildrenCount(groupPosition) - 1;
    }

    /*------ data (groups) ------*/

    @Override
    public void setData(List<T> data) {
        // The list is kept, not copied, so later changes to it show through the adapter.
        mData = data;
    }

    @Override
    public List<T> getData() {
        return mData;
    }

    private List<T> ensureData() {
        // Created lazily so that add and addAll work before any setData.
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
        // The list's own add rejects a pos outside 0..size.
        ensureData().add(pos, data);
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
        // Out-of-range positions are ignored rather than thrown.
        if (mData != null && pos >= 0 && pos < mData.size()) {
            mData.remove(pos);
        }
    }

    @Override
    public void remove(T data) {
        if (mData != null) {
            // Removes only the first element equal to data.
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
        // The IGroupAdapter item methods below all map to groups: getCount, getItem and
        // getLastItemPosition.
        return getGroupCount();
    }

    @Override
    public T getItem(int pos) {
        return getGroup(pos);
    }

    @Override
    public int getLastItemPosition() {
        return getLastGroupPosition();
    }

    @Override
    public void registerDataSetObserver(Object observer) {
        // The cast selects BaseExpandableListAdapter's DataSetObserver overload, so this does not
        // call itself. An object that is not a DataSetObserver throws ClassCastException.
        registerDataSetObserver((DataSetObserver) observer);
    }

    @Override
    public void unregisterDataSetObserver(Object observer) {
        unregisterDataSetObserver((DataSetObserver) observer);
    }
}
