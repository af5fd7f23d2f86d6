/*
 * Shows the business cooperation screen: a banner image plus sections of label and value rows
 * fetched from the server, and an envelope icon shown only when a cached value allows it.
 * setViewsValue starts the fetch, onNetworkResponse parses the reply into a SetUpMarketResponse,
 * and onNetworkSuccess either fills the layout or switches to the failed state. From the failed
 * state a retry repeats the fetch. setContent builds the content by adding one inflated section
 * per entry through addContent, and each section holds one row per Unit added through addItem.
 */
package com.ixtetix.app.activity.setup;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.bean.SetUpMarket;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.SetUpMarketResponse;
import com.ixtetix.app.sp.SpUser;

import java.util.ArrayList;

import lib.hd.activity.base.BaseActivity;
import lib.hd.bean.Unit;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;
import lib.self.network.image.NetworkImageView;
import lib.self.util.autoFit.FitViewParamsUtil;

import org.json.JSONException;

public class SetupMarketActivity extends BaseActivity {

    /**
     * Banner image, filled from the response's img field, with homepage_icon_default_banner passed
     * as the default image.
     */
    private NetworkImageView mIvIcon;
    /**
     * Container to which each section is appended, one per SetUpMarket entry.
     */
    private LinearLayout mViewContent;
    private NetworkImageView mIvRedPacket;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setup_market;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().addTextViewMid(R.string.titlebar_business_cooperation, getResources().getColor(R.color.text_333));
    }

    @Override
    public void findViews() {
        mIvIcon = (NetworkImageView) findViewById(R.id.setup_market_iv_icon);
        mViewContent = (LinearLayout) findViewById(R.id.setup_market_layout_content);
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);
    }

    @Override
    public void setViewsValue() {
        // The fetch starts first, so the loading state is already showing while the envelope icon
        // is set up.
        getDataFromNet();
        String url = SpUser.getInstance().getString("red_icon");
        if (!"".equals(url) && url != null) {
            mIvRedPacket.load(url);
        }
        RedEnvelopesModel.BegListModel list = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        // Same rule as the settings screen but keyed on red_setup_business: only the string "0"
        // shows the icon and attaches its click handler, while a null model or any other value
        // hides it.
        if (list != null && "0".equals(list.getRed_setup_business())) {
            showView(mIvRedPacket);

            mIvRedPacket.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SetupMarketActivity.this, RedEnvelopeDialogActivity.class);
                    intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_setup_business.toString());
                    startActivity(intent);
                }
            });
        } else {
            goneView(mIvRedPacket);
        }
    }

    @Override
    public void getDataFromNet() {
        // The decor stays in its loading state until onNetworkSuccess or onNetworkError sets it to
        // normal or failed.
        setViewState(DecorViewEx.TViewState.loading);
        exeNetworkRequest(1, NetworkRequestFactory.setupMarket());
    }

    @Override
    public Object onNetworkResponse(int actionId, NetworkResponse nr) {
        // A JSONException during parsing is only logged; the response is still returned, and
        // onNetworkSuccess decides by isSucceed.
        SetUpMarketResponse response = new SetUpMarketResponse();
        try {
            JsonParser.parseSutUpMarket(nr.getText(), response);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }
        return response;
    }

    @Override
    public void onNetworkSuccess(int actionId, Object actionResponse) {
        SetUpMarketResponse response = (SetUpMarketResponse) actionResponse;
        if (response.isSucceed()) {
            setViewState(DecorViewEx.TViewState.normal);
            mIvIcon.load(response.getString(SetUpMarketResponse.TSetUpMarketResponse.img), R.mipmap.homepage_icon_default_banner);
            // The data field is read as the list of SetUpMarket sections; a null list adds
            // nothing.
            setContent(mViewContent, (ArrayList<SetUpMarket>) response.getSerializable(SetUpMarketResponse.TSetUpMarketResponse.data));
        } else
            setViewState(DecorViewEx.TViewState.failed);
    }

    @Override
    public void onNetworkError(int actionId, NetError error) {
        super.onNetworkError(actionId, error);
        setViewState(DecorViewEx.TViewState.failed);
    }

    /**
     * If the base class does not take the retry, the fetch runs again; returning true marks the
     * click as handled in both cases.
     */
    @Override
    public boolean onRetryClick() {
        if (!super.onRetryClick())
            getDataFromNet();
        return true;
    }

    /**
     * Adds every section first and then runs autoFitAll once over the whole layout, so the fitting
     * covers all inflated rows.
     */
    private void setContent(LinearLayout layout, ArrayList<SetUpMarket> list) {
        if (list == null)
            return;
        for (int i = 0; i < list.size(); i++) {
            addContent(layout, list.get(i));
        }
        FitViewParamsUtil.autoFitAll(layout);
    }

    /**
     * Inflates one section, sets its title and fills its inner layout with one row per Unit in the
     * entry's data list before attaching it; a null entry is skipped. For example, an entry with
     * three Units yields one title and three rows.
     */
    private void addContent(LinearLayout layoutContent, SetUpMarket data) {
        if (data == null)
            return;
        View v = getLayoutInflater().inflate(R.layout.setup_market_title, null);
        TextView title = (TextView) v.findViewById(R.id.setup_market_title_tv_title);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.setup_market_title_layout_content);
        title.setText(data.getString(SetUpMarket.TSetUpMarket.title));
        ArrayList<Unit> list = (ArrayList<Unit>) data.getSerializable(SetUpMarket.TSetUpMarket.data);
        for (int i = 0; i < list.size(); i++) {
            addItem(layout, list.get(i));
        }
        layoutContent.addView(v);
    }

    /**
     * Each row shows the Unit's id field as its label and its val field as its text.
     */
    private void addItem(LinearLayout layoutContent, Unit unit) {
        View v = getLayoutInflater().inflate(R.layout.setup_market_item, null);
        TextView title = (TextView) v.findViewById(R.id.setup_market_item_tv_title);
        TextView content = (TextView) v.findViewById(R.id.setup_market_item_tv_content);
        title.setText(unit.getString(Unit.TUnit.id));
        content.setText(unit.getString(Unit.TUnit.val));
        layoutContent.addView(v);
    }

    /**
     * Hides the envelope icon once a red_setup_business notification arrives.
     */
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        super.onGlobalNotify(type, obj);

        if (type == GlobalNotifier.TNotifyType.red_setup_business) {
            goneView(mIvRedPacket);
        }
    }
}
