/*
 * Paged list of questions that match either a keyword or a tag passed in by SearchFAQsActivity.
 * initData reads Extra.KType and stores Extra.KContent in keyword for type 1 or in tag_name for
 * type 2, leaving the other field null. getDataFromNet sends both fields with the page index and
 * size, and tapping a row opens FAQDetailActivity with that row's id under "aid".
 */
package com.ixtetix.app.activity.faqs;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.faqs.SearchResultAdapter;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.faqs.SearchResult;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.faqs.SearchResultResponse;

import lib.hd.activity.base.BaseSRListActivity;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.response.IListResponse;
import lib.self.util.res.ResLoader;

import org.json.JSONException;

public class SearchResultActivity extends BaseSRListActivity<SearchResult> {

	private String keyword;
	private String tag_name;

	private int TYPE_KEYWORD = 1;
	private int TYPE_TAG = 2;
	private int searchType;

	@Override
	public IAdapter initAdapter() {
		return createAdapter();
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		// A missing type gives -1, which matches neither case, so both search fields stay null.
		searchType = intent.getIntExtra(Extra.KType, -1);
		if (searchType == TYPE_KEYWORD) {
			keyword = intent.getStringExtra(Extra.KContent);
		} else if (searchType == TYPE_TAG) {
			tag_name = intent.getStringExtra(Extra.KContent);
		}
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.faqs_search_list,
				ResLoader.getColor(R.color.text_333));
	}

	@Override
	public void getDataFromNet() {
		// A single request code, 0, is used because this screen sends only one kind of request.
		exeNetworkRequest(0, NetworkRequestFactory.searchFAQs(getPageIndex(), getPageSize(),
				keyword, tag_name));
	}

	
	public AdapterEx<SearchResult, ?> createAdapter() {
		return new SearchResultAdapter();
	}

	@Override
	public IListResponse<SearchResult> parseNetworkResponse(
			int requestCode, String res) throws JSONException {
		// The parsed response object is itself the list response that the base class pages
		// through.
		SearchResultResponse data = new SearchResultResponse();
		JsonParser.parse(res, data);
		return data;
	}

	@Override
	public void onItemClick(View view, int position) {
		Intent intent = new Intent(this, FAQDetailActivity.class);
		intent.putExtra("aid", getItem(position).getString(SearchResult.TSearchResult.id));
		startActivity(intent);
	}

}
