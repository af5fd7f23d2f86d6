/*
 * Searches the peer contacts of one city by keyword on the server and shows the results in pages.
 * Typing only updates an overlay that echoes the text in a filter row. The search runs when the
 * keyboard search action fires or the filter row is tapped, and either path copies the field into
 * keyword and refreshes the list. Because keyword and cityId feed each list request, later pages
 * keep the same search. A change reported by a peer homepage, or a contact added here, sets
 * needRefresh, and finish returns it as "need_refresh" and broadcasts a contact refresh.
 */
package com.ixtetix.app.activity.peerCircle;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.CircleContactAdapter;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.im.CircleContactListResponse;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.network.response.BaseResponse;
import lib.hd.notify.IMNotifier;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.ex.ParamsEx;
import lib.self.ex.interfaces.IRefresh;
import lib.self.ex.response.ListResponse;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

public class SearchAllPeersActivity extends BaseSRListActivity<CircleContactListItem> {
    // data
    private EditText searchEdit;
    private View listLayout;
    private View detailsLayout;
    private View filterLayout;
    private View splitLine;
    private TextView contentText;
    private View deleteButton;
    View deleteLayout;
    /**
     * Set only when a search starts, so it stays null until the first search and then keeps the
     * last submitted text while the user types.
     */
    String keyword;
    /**
     * Taken from the "city_id" extra and sent with every list request.
     */
    private String cityId;
    TextView emptyView;
    /**
     * Set by an added contact or a homepage change; finish turns it into a result.
     */
    private boolean needRefresh = false;

    int selectedIndex;
    /**
     * Chooses the request in getDataFromNet and serves as its request id; initData sets MODE_LIST.
     */
    int searchMode;

    private static final int MODE_LIST = 1;
    private static final int MODE_ADD_CONTACT = 2;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean enableInitRefresh() {
        // No list request is made on open; the first load waits for a search, so keyword is set
        // before any request goes out.
        return false;
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public lib.self.adapter.interfaces.IAdapter initAdapter() {
        return createListAdapter();
    }

    @Override
    public void initData() {
        cityId = getIntent().getStringExtra("city_id");
        searchMode = MODE_LIST;
    }

    @Override
    public void findViews() {
        super.findViews();
        searchEdit = (EditText) findViewById(R.id.search_et_content);
        deleteLayout = findViewById(R.id.search_layout_delete);
        listLayout = findViewById(R.id.search_layout_lv);
        emptyView = (TextView) findViewById(R.id.search_tv_empty_view);
        detailsLayout = findViewById(R.id.search_layout_details);
        contentText = (TextView) findViewById(R.id.search_tv_content);
        filterLayout = findViewById(R.id.search_layout_filter);
        splitLine = findViewById(R.id.split_abs_online_search_item);
        deleteButton = findViewById(R.id.search_bt_delete);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // The cancel button, the filter row and both delete targets all go through onClick below.
        setOnClickListener(R.id.search_bt_cancel);
        filterLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit hides the results and shows the overlay, even while results from an
                // earlier search are loaded.
                showKeywordFilter(s.toString());
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener returns true for every action, so the field consumes all editor
                // actions, not only search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setResultVisible(true);
                    goneView(emptyView);
                    // The keyword is read from the field here and on a tap on the filter row.
                    keyword = searchEdit.getText().toString();
                    refresh(IRefresh.TRefreshWay.dialog);
                }
                return true;
            }
        });
        setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View v) {
            }
        });
    }

    /**
     * The result list and the overlay with its filter row never show together: true shows only the
     * list, false shows the overlay and the filter row.
     */
    private void setResultVisible(boolean visible) {
        if (visible) {
            showView(listLayout);
            goneView(detailsLayout);
            goneView(filterLayout);
        } else {
            goneView(listLayout);
            showView(detailsLayout);
            showView(filterLayout);
        }
    }

    private void showKeywordFilter(String text) {
        setResultVisible(false);
        // Empty text leaves a half-transparent dark overlay with no filter row; any other text
        // switches to a white panel and repeats the text in the filter row, so typing "wang" shows
        // "wang" there.
        if (TextUtils.isEmpty(text)) {
            detailsLayout.setBackgroundColor(getResources().getColor(R.color.black_alpha_fifty_percent));
            goneView(filterLayout);
            goneView(splitLine);
        } else {
            detailsLayout.setBackgroundColor(getResources().getColor(R.color.white));
            showView(filterLayout);
            contentText.setText(text);
            showView(splitLine);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.search_bt_cancel:
            finish();
            break;
        case R.id.search_layout_delete:
        case R.id.search_bt_delete:
            // Clearing the field fires the text watcher, which hides the results and, because the
            // text is now empty, hides the filter row and the split line.
            deleteButton.setPressed(true);
            detailsLayout.setBackgroundColor(getResources().getColor(R.color.black_alpha_fifty_percent));
            searchEdit.setText("");
            break;
        case R.id.search_layout_filter:
            goneView(emptyView);
            keyword = searchEdit.getText().toString();
            refresh(IRefresh.TRefreshWay.dialog);
            break;
        }
    }

    @Override
    public void getDataFromNet() {
        switch (searchMode) {
        case MODE_LIST:
            // Passes the keyword along with the last item id and the page size, so each page of
            // results keeps the same filter.
            exeNetworkRequest(searchMode, NetworkRequestFactory.getCircleContactList(cityId, getLastItemId(), getLimit(), keyword));
            break;
        case MODE_ADD_CONTACT:
            showLoadingDialog();
            exeNetworkRequest(searchMode, NetworkRequestFactory.addContact(((CircleContactListItem) getItem(selectedIndex)).getString(CircleContactListItem.TCircleContactListItem.uid)));

        default:
            break;
        }
    }

    @Override
    public Object onNetworkResponse(int num, NetworkResponse networkResponse) {
        LogMgr.debug(TAG, networkResponse.getText());
        Object response = null;
        switch (num) {
        case MODE_ADD_CONTACT:
            response = new BaseResponse();
            try {
                JsonParser.parse(networkResponse.getText(), (BaseResponse) response);
            } catch (JSONException e) {
                LogMgr.debug(TAG, e);
            }
            break;
        default:
            response = super.onNetworkResponse(num, networkResponse);
            break;
        }
        return response;
    }

    @Override
    public ListResponse<CircleContactListItem> parseNetworkResponse(int num, String response) throws JSONException {
        CircleContactListResponse listResponse = new CircleContactListResponse();
        JsonParser.parse(response, listResponse);
        return listResponse;
    }

    @Override
    public void onNetRefreshSuccess() {
        super.onNetRefreshSuccess();
        // The empty view is shown when a refresh returns no items; both search paths hide it again
        // before the next search.
        if (isListEmpty()) {
            showView(emptyView);
        }
        setResultVisible(true);
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(this, XDMgrHomepageActivity.class);
        intent.putExtra("peer_info", getItem(position));
        // The request code 1 here is the only code onActivityResult handles.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (data != null) {
                // The local flag is the homepage's answer; the field is set only when a reload
                // follows, so finish can pass it on.
                boolean needRefresh = data.getBooleanExtra("need_refresh", false);
                if (needRefresh) {
                    refresh(IRefresh.TRefreshWay.dialog);
                    this.needRefresh = true;
                }
            }
        }
    }

    
    public AdapterEx<CircleContactListItem, ?> createListAdapter() {
        return new CircleContactAdapter();
    }

    @Override
    public void onNetworkSuccess(int actionId, Object response) {
        if (actionId == MODE_ADD_CONTACT) {
            BaseResponse resp = (BaseResponse) response;
            if (resp.isSucceed()) {
                ((CircleContactListItem) getItem(selectedIndex)).save(CircleContactListItem.TCircleContactListItem.is_add, 1);
                invalidate();
                needRefresh = true;
            } else {
                showToast(resp.getError());
            }
            // Both outcomes of the add-contact reply end the refresh state before returning.
            stopRefresh();
        } else {
            super.onNetworkSuccess(actionId, response);
        }
    }

    @Override
    public void finish() {
        if (needRefresh) {
            Intent intent = new Intent();
            intent.putExtra("need_refresh", true);
            setResult(RESULT_OK, intent);
            IMNotifier.inst().notify(IMNotifier.TIMNotifyType.refresh_contact);
        }
        super.finish();
    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
        return ParamsEx.ListParams.TListPageUpType.last_item_id;
    }
}
