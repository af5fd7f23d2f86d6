package lib.self.ex.activity.list;

import android.view.View;
import android.widget.ExpandableListView;

import lib.self.R;
import lib.self.adapter.interfaces.IGroupAdapter;
import lib.self.ex.ListViewHelper;
import lib.self.ex.activity.ActivityEx;
import lib.self.ex.interfaces.IGroupListEx;
import lib.self.network.image.NetworkImageView;

/**
 * Activity showing one ExpandableListView (groups with children) filled by the adapter of
 * {@link #initAdapter()}, with optional header, footer and a view shown in the list while it is
 * empty. The list members come from {@link IGroupListEx} and are kept in {@link ListViewHelper}.
 */
public abstract class GroupListActivityEx<T> extends ActivityEx implements IGroupListEx<T> {

    private final ListViewHelper<T, IGroupAdapter<T>, ExpandableListView> mList = new ListViewHelper<>(this);

    @Override
    public int getContentViewId() {
        return R.layout.group_list_layout;
    }

    public int getListViewResId() {
        return R.id.group_list_elv;
    }

    @Override
    public ListViewHelper<T, IGroupAdapter<T>, ExpandableListView> getListHelper() {
        return mList;
    }

    @Override
    public void findViews() {
        mList.findViews(findViewById(getListViewResId()));
    }

    /**
     * The adapter is made on first use, so data may be set before the views (in initData).
     */
    @Override
    public void setViewsValue() {
        initListView();
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);
        setOnClickListener(R.id.img_ren_packet);
    }

    /**
     * Red packet icon of screens whose layout holds img_ren_packet (null otherwise); clicks reach onClick.
     */
    protected NetworkImageView mIvRedPacket;

    protected void showRedPacket() {
        if (mIvRedPacket != null) {
            mIvRedPacket.setVisibility(View.VISIBLE);
        }
    }

    protected void hideRedPacket() {
        if (mIvRedPacket != null) {
            mIvRedPacket.setVisibility(View.GONE);
        }
    }
}
