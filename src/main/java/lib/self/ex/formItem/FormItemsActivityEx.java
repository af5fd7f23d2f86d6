/*
 * Builds a scrollable form out of FormItemEx rows. Subclasses register each row with addItem,
 * giving its layout resource and a lookup key; the row is inflated, appended to the items layout,
 * bound to a view holder created by reflection and wired for clicks. Four collections share the
 * state: the ordered item list, a key-to-item map, an item-to-layout map, and a view-to-index map
 * that row clicks are resolved through. A result returned to the activity goes to the item whose
 * index equals the request code, and that row is then redrawn. Optional header and footer views
 * come from overridable hooks.
 */
package lib.self.ex.formItem;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.self.R;
import lib.self.adapter.ViewHolderEx;
import lib.self.ex.activity.ActivityEx;
import lib.self.util.view.LayoutUtil;
import lib.self.utils.ReflectionUtil;

/**
 * 表单项列表界面
 */
public abstract class FormItemsActivityEx<T extends FormItemEx> extends ActivityEx implements OnFormItemViewClickListener {

	private LinearLayout mLayoutHeader;

	/**
	 * 存放各个item内容
	 */
	private LinearLayout mLayoutItems;

	private LinearLayout mLayoutFooter;

	/**
	 * 存放所有的数据
	 */
	private List<T> mItems;

	/**
	 * 存放标示和对应item的内容
	 */
	private HashMap<Serializable, T> mMapConfig;

	/**
	 * 存放标示 和对应id值
	 */
	private HashMap<T, Integer> mMapResId;

	/**
	 * 存放item的View 和对应位置
	 */
	private HashMap<View, Integer> mMapClick;

	/**
	 * 监听item点击事件
	 */
	private ItemClickListener mListener;

	private ScrollView mScrollView;

	@Override
	public int getContentViewId() {
		return R.layout.activity_items;
	}

	@Override
	public void initData() {
		mItems = new ArrayList<>();
		mMapClick = new HashMap<>();
		mMapResId = new HashMap<>();
		mMapConfig = new HashMap<>();
		mListener = new ItemClickListener();
	}

	@Override
	public void findViews() {
		mLayoutHeader = (LinearLayout) findViewById(R.id.base_modify_layout_header);
		mLayoutItems = (LinearLayout) findViewById(R.id.base_modify_layout_items);
		mLayoutFooter = (LinearLayout) findViewById(R.id.base_modify_layout_footer);
		mScrollView = (ScrollView) findViewById(R.id.base_modify_scroll_view);

		View header = getHeaderView();
		if (header != null)
			mLayoutHeader.addView(header, LayoutUtil.getLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		View footer = getFooterView();
		if (footer != null)
			mLayoutFooter.addView(footer, LayoutUtil.getLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void setViewsValue() {
		for (int i = 0; i < mItems.size(); i++) {
			T item = getItem(i);
			// Inflates the layout recorded for each item registered during setup. An item
			// registered twice keeps only its last layout id, because that map is keyed by item.
			View v = getLayoutInflater().inflate(mMapResId.get(item), null);
			addItemView(item, v, i);
		}
	}

	/**
	 * 执行添加动作
	 * 
	 * @param item
	 * @param v
	 */
	private void addItemView(T item, View v, int position) {
		if (v == null)
			return;

		mLayoutItems.addView(v, LayoutUtil.getLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// 初始化ViewHolder并实现内容显示 以及监听
		ViewHolderEx vh = (ViewHolderEx) ReflectionUtil.newInstance(getViewHolderClz(), v);
		if (vh == null)
			return;
		item.setAttrs(vh, position, this);
		v.setTag(vh);
		v.setOnClickListener(mListener);

		// 存放点击显示
		mMapClick.put(v, position);
	}

	/**
	 * 获得ViewHolder的类
	 * 
	 * @return
	 */
	protected abstract Class<? extends ViewHolderEx> getViewHolderClz();

	protected int getCount() {
		return mItems.size();
	}

	@SuppressWarnings("unchecked")
	protected T getItem(Serializable config) {
		return (T) mMapConfig.get(config);
	}

	protected T getItem(int position) {
		return mItems.get(position);
	}

	protected List<T> getData() {
		return mItems;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The collections are cleared and released, so no item method may be used after destroy.
		mMapConfig.clear();
		mMapConfig = null;
		mMapClick.clear();
		mMapClick = null;
		mItems.clear();
		mItems = null;
	}

	// 子类拥有重载空方法

	/**
	 * 获得尾部布局
	 * 
	 * @return 为null 表示去掉footView
	 */
	public View getFooterView() {
		return null;
	}

	/**
	 * 获得头部布局
	 * 
	 * @return 为null 表示去掉headerView
	 */
	public View getHeaderView() {
		return null;
	}

	/**
	 * 添加item
	 * 
	 * @param item
	 * @param resId
	 * @param key
	 * @param isInit
	 *            是否为初始化阶段, 为true时不立即添加View
	 */
	protected void addItem(T item, int resId, Serializable key, boolean isInit) {
		// Items without a positive layout id are silently ignored. A repeated key replaces the
		// earlier lookup entry, while the list keeps both items.
		if (item != null && resId > 0) {
			mItems.add(item);
			mMapResId.put(item, resId);
			mMapConfig.put(key, item);
			// Inflating now requires findViews to have run so that the items layout exists; the
			// new row's index is the list size minus one.
			if (!isInit) {
				View v = getLayoutInflater().inflate(resId, null);
				addItemView(item, v, mItems.size() - 1);
			}
		}
	}

	/**
	 * item点击事件
	 * 
	 * @param position
	 */
	protected abstract void onItemClick(int position);

	/**
	 * 点击事件
	 */
	private class ItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Every view that gets this listener was stored in the map first, so the lookup
			// resolves to its index.
			onItemClick(mMapClick.get(v));
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled or failed results are dropped; otherwise the request code must be a valid item
		// index or getItem throws.
		if (resultCode != RESULT_OK)
			return;
		getItem(requestCode).onActivityResult(requestCode, resultCode, data);
		freshItem(requestCode);
	}

	/**
	 * 刷新对应位置的布局
	 * 
	 * @param position
	 */
	protected void freshItem(int position) {
		getItem(position).fresh();
	}

	protected void freshItem(Serializable config) {
		T item = getItem(config);
		if (item != null)
			item.fresh();
	}

	protected ViewHolderEx getViewHolder(int position) {
		return getItem(position).getViewHolder();
	}

	protected ViewHolderEx getViewHolder(Serializable config) {
		return getItem(config).getViewHolder();
	}

	/**
	 * 滑动到scrollView到底部
	 */
	public void scrollToBottom() {
		// Posting defers the scroll to a later message on this thread's looper, after the pending
		// layout of newly added rows.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}

	@Override
	public void onItemViewClick(View v, int position) {

	}
}
