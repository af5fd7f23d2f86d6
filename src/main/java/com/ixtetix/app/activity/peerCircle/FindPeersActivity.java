/*
 * Shows a paged list of peer contacts for one city, starting from the zone stored on the app user
 * and switching city when a city picker returns a result. getDataFromNet sends the request chosen
 * by loadMode and uses that same mode as the request id, so onNetworkResponse and onNetworkSuccess
 * branch on it to tell a list page from an add-contact reply. Search and peer homepage screens are
 * opened for a result. When either reports a change, the list reloads and needRefresh is set, so
 * that finish hands the same flag back to the caller and broadcasts a contact refresh.
 */
package com.ixtetix.app.activity.peerCircle;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.CircleContactAdapter;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.microShop.MSCheck;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.im.CircleContactListResponse;
import com.ixtetix.app.views.DrawableCenterTextView;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.bean.Unit;
import lib.hd.bean.city.City;
import lib.hd.network.response.BaseResponse;
import lib.hd.notify.IMNotifier;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.utils.TextUtil;
import lib.self.ex.ParamsEx;
import lib.self.ex.interfaces.IRefresh;
import lib.self.ex.response.ListResponse;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

public class FindPeersActivity extends BaseSRListActivity<CircleContactListItem> {
    // data members
    private TextView titleView;
    private DrawableCenterTextView searchButton;

    private String cityName;
    private String cityId;
    /**
     * Set when a contact was added here or a child screen reported a change; finish reads it to
     * decide whether to return a result.
     */
    private boolean needRefresh = false;
    private static final int MODE_LIST = 1;
    private static final int MODE_ADD_CONTACT = 2;
    /**
     * Picks which request getDataFromNet builds and doubles as the request id, so it must equal
     * MODE_LIST or MODE_ADD_CONTACT for the response branches to apply.
     */
    int loadMode;
    /**
     * Position in the adapter of the contact targeted by the add-contact request; the success
     * handler marks the item at this same position.
     */
    int selectedIndex;
    private City selectedCity;

    // static members
    private static final int REQUEST_CITY = 101;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int REQUEST_CHECK = 102;
    private static final int REQUEST_SEARCH = 103;
    private static final int REQUEST_HOMEPAGE = 104;

    @Override
    public int getContentHeaderViewId() {
        return R.layout.find_peers_header;
    }

    @Override
    public lib.self.adapter.interfaces.IAdapter initAdapter() {
        return createListAdapter();
    }

    @Override
    public void initData() {
        // falls back to Beijing when the user has no valid zone
        Unit unit = App.getAppUser().getUnit(User.TUser.zone_id);
        // A zone counts as missing when the unit is null, when its id string is empty, or when the
        // id reads as the number 0, so an id of "0" also falls back to the default city.
        if (unit == null || TextUtil.isEmpty(unit.getString(Unit.TUnit.id)) || unit.getInt(Unit.TUnit.id) == 0) {
            cityId = "110100";
            cityName = "北京市";
        } else {
            cityId = unit.getString(Unit.TUnit.id);
            cityName = unit.getString(Unit.TUnit.val);
        }
        // The screen always opens in list mode, so the first load fetches contacts and does not
        // make an add-contact call.
        loadMode = MODE_LIST;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The click listener is empty, so the middle title view only displays text.
        getTitleBar().addViewMid(getLayoutInflater().inflate(R.layout.find_peers_titlebar_mid, null),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    @Override
    public void findViews() {
        super.findViews();
        titleView = (TextView) findViewById(R.id.find_peers_titlebar_mid);
        searchButton=(DrawableCenterTextView)findViewById(R.id.tv_main_circle_search);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.tv_main_circle_search);
        searchButton.setText(getString(R.string.peer_circle_search_com));
        // The title string is a format pattern with one slot, filled with the city name chosen in
        // initData.
        String title = String.format(getString(R.string.titlebar_find_peers), cityName);
        titleView.setText(title);
        setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View v) {
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(this,XDMgrHomepageActivity.class);
        // The whole list item is passed through the intent, so the homepage gets the peer's data
        // without a new request.
        intent.putExtra("peer_info", getItem(position));
        startActivityForResult(intent, REQUEST_HOMEPAGE);
    }

    @Override
    public ListResponse<CircleContactListItem> parseNetworkResponse(int num, String response) throws JSONException {
        CircleContactListResponse listResponse = new CircleContactListResponse();
        JsonParser.parse(response, listResponse);
        return listResponse;
    }

    @Override
    public Object onNetworkResponse(int num, NetworkResponse networkResponse) {
        LogMgr.debug(TAG, networkResponse.getText());
        Object response = null;
        switch (num) {
        // The add-contact reply is parsed as a plain BaseResponse, and every other id goes to
        // the base class handling.
        case MODE_ADD_CONTACT:
            response = new BaseResponse();
            try {
                // On a parse failure the exception is only logged and the partly filled
                // BaseResponse is still returned, so onNetworkSuccess receives it and decides from
                // isSucceed.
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
    public void onNetworkSuccess(int actionId, Object response) {
        if (actionId == MODE_ADD_CONTACT) {
            BaseResponse resp = (BaseResponse) response;
            // On success the item is flagged as added in place and the list is redrawn, without
            // reloading from the server.
            if (resp.isSucceed()) {
                ((CircleContactListItem) getItem(selectedIndex)).save(CircleContactListItem.TCircleContactListItem.is_add, 1);
                invalidate();
                needRefresh = true;
            } else {
                showToast(resp.getError());
            }
            // The loading dialog opened in getDataFromNet is closed on both the success path and
            // the error-message path.
            dismissLoadingDialog();
        } else {
            super.onNetworkSuccess(actionId, response);
        }
    }

    @Override
    public void getDataFromNet() {
        switch (loadMode) {
        case MODE_LIST:
            // Paging uses the id of the last loaded item, matching the last_item_id page-up type,
            // and the null keyword asks for the whole city without a search filter.
            exeNetworkRequest(loadMode, NetworkRequestFactory.getCircleContactList(cityId, getLastItemId(), getLimit(), null));
            break;
        case MODE_ADD_CONTACT:
            showLoadingDialog();
            exeNetworkRequest(loadMode, NetworkRequestFactory.addContact(((CircleContactListItem) getItem(selectedIndex)).getString(CircleContactListItem.TCircleContactListItem.uid)));
        default:
            break;
        }
    }

    
    public AdapterEx<CircleContactListItem, ?> createListAdapter() {
        return new CircleContactAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
            // A new city changes cityId and the title, then reloads in list mode; cityName keeps
            // the value from initData.
            case REQUEST_CITY:
                selectedCity = (City) data.getSerializableExtra("city");
                String title = String.format(getString(R.string.titlebar_find_peers),
                        selectedCity.getString(City.TCity.zone_name));
                titleView.setText(title);
                cityId = selectedCity.getString(City.TCity.zone_id);
                loadMode = MODE_LIST;
                refresh(IRefresh.TRefreshWay.dialog);
                break;
            case REQUEST_CHECK:
                MSCheck check = (MSCheck) data.getSerializableExtra("data");
                showToast("点击" + check.getString(MSCheck.TMSCheck.val));
                break;
            case REQUEST_SEARCH:
            case REQUEST_HOMEPAGE:
                // The local flag is the child's answer; the field of the same name is set only
                // when a reload is triggered, so finish can pass it on.
                boolean needRefresh = data.getBooleanExtra("need_refresh", false);
                if (needRefresh) {
                    refresh(IRefresh.TRefreshWay.dialog);
                    this.needRefresh = true;
                }
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_main_circle_search:
            // Search opens only once the list holds at least one item, and it carries the current
            // cityId so the search covers the same city.
            if(getData()!=null&&getData().size()!=0){
                Intent intent = new Intent(FindPeersActivity.this, SearchAllPeersActivity.class);
                intent.putExtra("city_id", cityId);
                startActivityForResult(intent, REQUEST_SEARCH);
            }else{
                showToast("列表为空");
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void finish() {
        // Without a change no result is set, so the caller gets no "need_refresh" flag.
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
