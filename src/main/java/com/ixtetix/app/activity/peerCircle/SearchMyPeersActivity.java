/*
 * Filters the user's own peers locally, with no network request. The full list arrives as the
 * "peer_data" extra, and a search replaces the adapter data with the peers whose bank name,
 * nickname or remark contains the keyword. Typing only records keyword and shows the overlay; the
 * keyboard search action runs filterPeers and switches back to the list. updateEmptyView judges
 * emptiness from the matches of the previous search, so the empty view reflects the last completed
 * filter, not the text being typed.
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
import com.ixtetix.app.adapter.MyPeersAdapter;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;

import java.util.ArrayList;

import lib.hd.activity.base.BaseListActivity;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.adapter.interfaces.OnAdapterClickListener;

public class SearchMyPeersActivity extends BaseListActivity<CircleContactListItem> {
    // data
    private EditText searchEdit;
    private View listLayout;
    private View detailsLayout;
    private View deleteButton;
    View deleteLayout;
    String keyword;
    /**
     * The complete list from the caller; filterPeers reads it on every search and does not change
     * it.
     */
    private ArrayList<CircleContactListItem> allPeers;
    /**
     * Result of the last filterPeers call, or null before the first search; updateEmptyView reads
     * it.
     */
    private ArrayList<CircleContactListItem> matchedPeers;
    TextView emptyView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_my_peer;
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
        allPeers = (ArrayList<CircleContactListItem>) getIntent().getSerializableExtra("peer_data");
    }

    @Override
    public void findViews() {
        super.findViews();
        searchEdit = (EditText) findViewById(R.id.search_et_content);
        deleteLayout = findViewById(R.id.search_layout_delete);
        listLayout = findViewById(R.id.search_layout_lv);
        emptyView = (TextView) findViewById(R.id.search_tv_empty_view);
        detailsLayout = findViewById(R.id.search_layout_details);
        deleteButton = findViewById(R.id.search_bt_delete);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        setOnClickListener(R.id.search_bt_cancel);
        deleteButton.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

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
                // Unlike the server search screen, keyword here follows the field on every edit.
                keyword = s.toString();
                setResultVisible(false);
                updateEmptyView(keyword);
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setResultVisible(true);
                    goneView(emptyView);
                    keyword = searchEdit.getText().toString();
                    // The list is rebuilt from allPeers each time, so a shorter keyword can bring
                    // back peers that a longer one removed.
                    filterPeers();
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

    // matches the keyword against bank name, nickname and remark
    final void filterPeers() {
        // Matching uses case-sensitive String.contains on each of the three fields, so "Li"
        // matches the nickname "Lily" but not "lily", and an empty keyword matches every peer. All
        // three fields must be non-null for contains to be called on them.
        matchedPeers = new ArrayList<CircleContactListItem>();

        for (int i = 0; i < allPeers.size(); i++) {
            CircleContactListItem peer = allPeers.get(i);
            if (peer.getString(CircleContactListItem.TCircleContactListItem.bank_name).contains(keyword)
                    || peer.getString(CircleContactListItem.TCircleContactListItem.nickname).contains(keyword)
                    || peer.getString(CircleContactListItem.TCircleContactListItem.remark).contains(keyword)) {
                matchedPeers.add(peer);
            }
        }
        // The matches replace the adapter data, and invalidate redraws the list with them.
        setData(matchedPeers);
        invalidate();
    }

    private void setResultVisible(boolean visible) {
        if (visible) {
            showView(listLayout);
            goneView(detailsLayout);
        } else {
            goneView(listLayout);
            showView(detailsLayout);
        }
    }

    protected void updateEmptyView(String key) {
        // Empty text gives the dark overlay; otherwise the panel turns white, and the empty view
        // is shown when the last search found nothing or no search has run yet. This method only
        // shows the empty view and never hides it.
        if (TextUtils.isEmpty(key)) {
            detailsLayout.setBackgroundColor(getResources().getColor(R.color.black_alpha_fifty_percent));
        } else {
            detailsLayout.setBackgroundColor(getResources().getColor(R.color.white));
            if (matchedPeers == null || matchedPeers.size() == 0) {
                showView(emptyView);
            }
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
            // Clearing the field triggers the text watcher, which sets keyword to "" and shows the
            // overlay.
            deleteButton.setPressed(true);
            detailsLayout.setBackgroundColor(getResources().getColor(R.color.black_alpha_fifty_percent));
            searchEdit.setText("");
            break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(this, XDMgrHomepageActivity.class);
        intent.putExtra("peer_info", getItem(position));
        // The homepage is started without a result, so changes made there do not come back to this
        // screen.
        startActivity(intent);
    }

    
    public AdapterEx<CircleContactListItem, ?> createListAdapter() {
        return new MyPeersAdapter();
    }
}
