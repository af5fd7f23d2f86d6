/*
 * Reads the phone's address book, posts it to the server as one JSON array of name/mobile objects,
 * and lists the parsed PhoneContactResponse. rowRequest builds the add-contact request for one row
 * and onRowDone marks that row added; the mAdded flag set there makes finish ask the contact list
 * to refresh.
 */
package com.ixtetix.app.activity.im;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.contact.PhoneContactAdapter;
import com.ixtetix.app.bean.im.PhoneContact;
import com.ixtetix.app.bean.im.PhoneContact.TPhoneContact;
import com.ixtetix.app.bean.order.OrderContact;
import com.ixtetix.app.bean.order.OrderContact.TOrderContact;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.im.PhoneContactResponse;
import com.ixtetix.app.utils.ContactUtil;
import com.ixtetix.app.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lib.hd.notify.IMNotifier;
import lib.self.LogMgr;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.response.IListResponse;
import lib.network.bean.NetworkRequest;

/**
 * 添加手机联系人 (the peer circle's add row): the phone's address book matched against the peers.
 * A contact who is a peer not yet added (status 2) gets 添加 (a friend request); peers already
 * added show 已添加 (1); the others are plain address-book entries (-1).
 */
public class AddPhoneContactActivity extends PeerRequestListActivity<PhoneContact> {

    /**
     * Set by onRowDone; finish publishes refresh_contact only when it is true.
     */
    private boolean mAdded;

    /**
     * Nothing to prepare: the list comes wholly from getDataFromNet.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_add_phone_contact);
    }

    @Override
    public IAdapter initAdapter() {
        return new PhoneContactAdapter();
    }

    @Override
    protected NetworkRequest rowRequest(PhoneContact item) {
        return NetworkRequestFactory.addContact(item.getString(TPhoneContact.uid));
    }

    @Override
    public void getDataFromNet() {
        JSONArray contacts = new JSONArray();
        try {
            for (OrderContact c : ContactUtil.getPhoneContacts(this)) {
                // Each contact becomes {"name": username, "mobile": mobile}, the shape
                // getPhoneContacts sends.
                contacts.put(new JSONObject().put("name", c.getString(TOrderContact.username)).put("mobile", c.getString(TOrderContact.mobile)));
            }
        } catch (JSONException | SecurityException e) {
            // A failure while reading or building stops the loop. The request below still goes out
            // with the entries gathered so far, or "[]" if there are none.
            LogMgr.e(TAG, e);
        }
        exeNetworkRequest(KTaskList, NetworkRequestFactory.getPhoneContacts(contacts.toString()));
    }

    @Override
    public View createEmptyView() {
        return Utils.getSRListEmptyView(R.string.empty_phone_contact);
    }

    @Override
    public IListResponse<PhoneContact> parseNetworkResponse(int id, String text) throws JSONException {
        PhoneContactResponse response = new PhoneContactResponse();
        JsonParser.parse(text, response);
        return response;
    }

    @Override
    protected void onRowDone(PhoneContact item) {
        // Status 1 makes the row show 已添加 instead of 添加; invalidate redraws the list with the
        // change.
        item.save(TPhoneContact.status, 1);
        invalidate();
        mAdded = true;
        showToast("已发送添加请求");
    }

    @Override
    public void finish() {
        // Only after at least one added row does leaving publish refresh_contact; leaving without
        // adding sends nothing.
        if (mAdded) {
            IMNotifier.inst().notify(IMNotifier.TIMNotifyType.refresh_contact);
        }
        super.finish();
    }
}
