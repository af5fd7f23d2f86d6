/*
 * Search screen that shows hot tags when it opens, a list of suggestions whose items carry
 * question titles, and a way to open SearchResultActivity for a chosen keyword or tag. initData
 * sets requestType to TYPE_HOT and fetches the hot tags; any other value makes getDataFromNet
 * fetch suggestions for the keyword field. onNetworkResponse and onNetworkSuccess pick the parser
 * and the handling by requestType rather than by the request code, so requestType must still hold
 * the value that was used when the request was sent. A tapped tag, a tapped suggestion and the
 * keyboard search action all go through openResult.
 */
package com.ixtetix.app.activity.faqs;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.faqs.SearchThinkAdapter;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.faqs.SearchHotTag;
import com.ixtetix.app.bean.faqs.SearchThink;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.faqs.SearchHotTagResponse;
import com.ixtetix.app.network.response.faqs.SearchThinkResponse;

import java.util.ArrayList;
import java.util.List;

import lib.hd.activity.base.BaseListActivity;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.util.view.LayoutUtil;
import lib.self.views.FlowRadioGroup;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

public class SearchFAQsActivity extends BaseListActivity<SearchThink> implements
		TextView.OnEditorActionListener {

	private FlowRadioGroup hotTagGroup;
	private EditText searchInput;

	/**
	 * Decides both which request getDataFromNet sends and how its response is parsed and handled.
	 */
	int requestType;
	/**
	 * TYPE_KEYWORD and TYPE_TAG are also passed as the search type to SearchResultActivity, which
	 * compares them with its own values 1 and 2.
	 */
	private static final int TYPE_HOT = 0;
	private static final int TYPE_KEYWORD = 1;
	private static final int TYPE_TAG = 2;

	/**
	 * Limit and type arguments passed unchanged to the hot-tag request.
	 */
	private int hotTagLimit = 10, hotTagType = 2;
	String keyword;
	ImageView deleteButton;

	List<SearchThink> list;

	@Override
	public IAdapter initAdapter() {
		return createAdapter();
	}

	@Override
	public void initData() {
		list = new ArrayList<SearchThink>();
		requestType = TYPE_HOT;
		getDataFromNet();
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_faqs_search;
	}

	@Override
	public void initTitleBar() {
		View v = getLayoutInflater().inflate(R.layout.faqs_search_header, null);
		getTitleBar().addViewMid(v,
				LayoutUtil.createParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT), null);
	}

	@Override
	public void findViews() {
		super.findViews();

		hotTagGroup = (FlowRadioGroup) findViewById(R.id.custom_flow_radio_group);
		searchInput = (EditText) findViewById(R.id.faqs_search_et);
		deleteButton = (ImageView) findViewById(R.id.faqs_search_iv_delete);
		searchInput.setOnEditorActionListener(this);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		getListView().setDividerHeight(0);
		setOnClickListener(R.id.faqs_search_btn_cancle);
		deleteButton.setOnClickListener(this);
	}

	
	public AdapterEx<SearchThink, ?> createAdapter() {
		return new SearchThinkAdapter();
	}

	@Override
	public View createFooterView() {
		return getLayoutInflater().inflate(R.layout.faqs_search_footer, null);
	}

	@Override
	public void onItemClick(View view, int position) {
		// A suggestion is searched by its question title, as a keyword search.
		openResult((getItem(position)).getString(SearchThink.TSearchThink.ask_title),
				TYPE_KEYWORD);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// showHotTags makes this activity the click listener of each tag's text view, so a tag
		// click lands here and the tag's text starts a tag search.
		case R.id.tv_flwo:
			openResult(
					((TextView) v.findViewById(R.id.tv_flwo)).getText()
							.toString(), TYPE_TAG);
			break;
		case R.id.faqs_search_btn_cancle:
			finish();
			break;
		case R.id.faqs_search_iv_delete:
			searchInput.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		// Search or Done actions, or an Enter key-down, open the result screen; event is checked
		// for null because it can be absent for editor actions. Returning true consumes every
		// editor action, including those that match none of these.
		if ((actionId == EditorInfo.IME_ACTION_SEARCH)
				|| (actionId == EditorInfo.IME_ACTION_DONE)|| ((event != null)
				&& (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (event
				.getAction() == KeyEvent.ACTION_DOWN))) {
			openResult(searchInput.getText().toString(), TYPE_KEYWORD);
		}
		return true;
	}

	/**
	 * The text goes under Extra.KContent and the type under Extra.KType; empty text is passed on
	 * as it is.
	 */
	public void openResult(String content, int type) {
		Intent intent = new Intent(this, SearchResultActivity.class);
		intent.putExtra(Extra.KContent, content);
		intent.putExtra(Extra.KType, type);
		startActivity(intent);
	}

	@Override
	public Object onNetworkResponse(int requestCode, NetworkResponse response) {
		Object result = null;
		// A parse error is only logged, and the partly filled response is still returned, so
		// onNetworkSuccess receives an object in both cases.
		if (requestType == TYPE_HOT) {
			SearchHotTagResponse hotTagResponse = new SearchHotTagResponse();
			result = hotTagResponse;
			try {
				JsonParser.parse(response.getText(), hotTagResponse);
			} catch (JSONException e) {
				LogMgr.e(TAG, e);
			}
		} else {
			SearchThinkResponse thinkResponse = new SearchThinkResponse();
			result = thinkResponse;
			try {
				JsonParser.parse(response.getText(), thinkResponse);
			} catch (JSONException e) {
				LogMgr.e(TAG, e);
			}
		}
		return result;
	}

	@Override
	public void onNetworkSuccess(int requestCode, Object response) {
		if (requestType == TYPE_HOT) {
			SearchHotTagResponse result = (SearchHotTagResponse) response;
			if (result.isSucceed()) {
				showHotTags(result.getData());
			} else {
				showToast(result.getError());
			}
		} else {
			// The suggestion list replaces the current data, and the list view is redrawn.
			list = ((SearchThinkResponse) response).getData();
			setData(list);
			invalidate();
		}
	}

	@Override
	public boolean onRetryClick() {
		// If the base class does not handle the retry, the hot tags are fetched again; true is
		// returned either way.
		if (!super.onRetryClick()) {
			requestType = TYPE_HOT;
			getDataFromNet();
		}
		return true;
	}

	@Override
	public void getDataFromNet() {
		if (requestType == TYPE_HOT) {
			exeNetworkRequest(TYPE_HOT,
					NetworkRequestFactory.getHotTags(hotTagLimit, hotTagType));
		} else {
			// The suggestion request uses the current keyword field with the fixed arguments 3 and
			// 0.
			exeNetworkRequest(requestType,
					NetworkRequestFactory.searchThink(keyword, 3, 0));
		}
	}

	private void showHotTags(List<SearchHotTag> data) {
		// Tag names are collected first, then each is added as a flow item in order.
		List<String> hotTags = new ArrayList<String>();
		for (SearchHotTag iter : data) {
			hotTags.add(iter.getString(SearchHotTag.TSearchHotTag.name));
		}

		for (int i = 0; i < hotTags.size(); i++) {
			ViewGroup vg = (ViewGroup) getLayoutInflater().inflate(
					R.layout.faqs_search_flow_item, null);
			TextView tv = (TextView) vg.findViewById(R.id.tv_flwo);
			tv.setOnClickListener(this);
			tv.setText(hotTags.get(i));
			// Backgrounds cycle through five selectors by position; for example, the sixth tag (i
			// = 5) uses the first selector again.
			switch (i % 5) {
			case 0:
				tv.setBackgroundResource(R.drawable.faqs_search_result_hot_tag1_selector);
				break;
			case 1:
				tv.setBackgroundResource(R.drawable.faqs_search_result_hot_tag2_selector);
				break;
			case 2:
				tv.setBackgroundResource(R.drawable.faqs_search_result_hot_tag3_selector);
				break;
			case 3:
				tv.setBackgroundResource(R.drawable.faqs_search_result_hot_tag4_selector);
				break;
			case 4:
				tv.setBackgroundResource(R.drawable.faqs_search_result_hot_tag5_selector);
				break;
			default:
				break;
			}
			// Items are appended without clearing the group, so each successful hot-tag load adds
			// to what is already shown.
			hotTagGroup.addView(vg);
		}

	}
}
