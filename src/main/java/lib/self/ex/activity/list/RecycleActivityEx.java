/*
 * Shows one RecyclerView found in findViews, then in setViewsValue gives it the layout manager of
 * initLayoutManager, an optional item decoration and the adapter of initAdapter. The activity
 * listens for the adapter's item clicks itself, and getItem, setData and invalidate pass straight
 * to that adapter.
 */
package lib.self.ex.activity.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.self.R;
import lib.self.adapter.interfaces.OnRecyclerItemClickListener;
import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.activity.ActivityEx;

/**
 * Activity showing one RecyclerView with the adapter of {@link #initAdapter()}, laid out by
 * {@link #initLayoutManager()} (a vertical list unless overridden).
 */
public abstract class RecycleActivityEx extends ActivityEx implements OnRecyclerItemClickListener {

    private RecyclerView mRecyclerView;
    /**
     * Null until setViewsValue has run, so getAdapter returns null before then and getItem,
     * setData and invalidate throw.
     */
    private MultiRecyclerAdapterEx mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.recycler_layout;
    }

    public int getRecyclerViewResId() {
        return R.id.recycler_view;
    }

    public abstract MultiRecyclerAdapterEx initAdapter();

    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected RecyclerView.ItemDecoration initItemDecoration() {
        return null;
    }

    @Override
    public void findViews() {
        mRecyclerView = (RecyclerView) findViewById(getRecyclerViewResId());
    }

    @Override
    public void setViewsValue() {
        mRecyclerView.setLayoutManager(initLayoutManager());
        RecyclerView.ItemDecoration decoration = initItemDecoration();
        // A null from initItemDecoration means no decoration is added.
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mAdapter = initAdapter();
        // Set before setAdapter so this activity receives onItemClick and onItemLongClick; their
        // empty defaults do nothing until a subclass overrides them.
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public MultiRecyclerAdapterEx getAdapter() {
        return mAdapter;
    }

    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        mAdapter.setData(data);
    }

    public void invalidate() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    public void onItemLongClick(View v, int position) {
    }
}
