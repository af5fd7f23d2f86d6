/*
 * Shows the base class's city list, configured from intent extras, and adds a leave check and a
 * red-packet icon. In multi mode the back button calls compareOldToNewData, which closes at once
 * when the selected ids are unchanged and otherwise asks whether to leave or save. The icon's
 * image and visibility come from SpUser. Tapping it opens RedEnvelopeDialogActivity, and a
 * red_city global notification hides it.
 */
package com.ixtetix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;

import java.util.Arrays;

import lib.hd.activity.city.HdCitiesListActivity;
import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.notify.GlobalNotifier;

public class CCCitiesListActivity extends HdCitiesListActivity implements GlobalNotifier.OnGlobalNotifier{
    @Override
    public void initData() {
        super.initData();
        GlobalNotifier.getInstance().subscribe(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalNotifier.getInstance().unSubscribe(this);
    }

    /**
     * When extras are absent, these fall back to origin 1, focus shown and not cities-only. A
     * missing list type yields null.
     */
    @Override
    public int initWhatFrom() {
        return getIntent().getIntExtra("where_from" , 1) ;
    }

    @Override
    public boolean initIsShowFocus() {
        return getIntent().getBooleanExtra("isShowFocus" , true) ;
    }

    @Override
    public TCitiesListType initTCitiesListType() {
        return (TCitiesListType)getIntent().getSerializableExtra("city_list_type") ;
    }

    @Override
    public boolean initIsOnlyShowCities() {
        return getIntent().getBooleanExtra("isOnlyShowCities" , false) ;
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        if (mType.equals(TCitiesListType.multi)){
            // The existing left-side views are cleared first, so the new back icon replaces the
            // default one rather than sitting beside it.
            LinearLayout mLayoutLeft = (LinearLayout) getTitleBar().getLayoutLeft();
            mLayoutLeft.removeAllViews();
            getTitleBar().addImageViewLeft(R.drawable.titlebar_icon_back_selector, new View.OnClickListener() {
                @Override
                public void onClick(View v) { compareOldToNewData(); }
            });
        }
        String redIcon = SpUser.getInstance().getString("red_icon");
        // A null value fails the second check, so only a non-empty stored value is loaded.
        if( !"".equals(redIcon) && redIcon != null) {
            mIvRedPacket.load(redIcon);
        }
        RedEnvelopesModel.BegListModel redEnvelopes = (RedEnvelopesModel.BegListModel)SpUser.getInstance().getSerializable("Red_Envelopes");
        if (redEnvelopes != null) {
            // The packet is shown only when a stored envelope model exists and its red_city field
            // is the string "0". Anything else, including no model, hides it.
            if ("0".equals(redEnvelopes.getRed_city())) {
                showRedPacket();
            } else {
                hideRedPacket();
            }
        }else {
            hideRedPacket();
        }
    }

    public void compareOldToNewData(){
        if ( zoneIds != null ) {
            // Sorting makes the comparison ignore order, and zoneIds is sorted in place. For
            // example, starting ids {"3","1"} and current ids "1,3" both become [1, 3], so the
            // screen just closes.
            Arrays.sort( zoneIds ) ;
        }
        String[] newData = null ;
        if (concatIds() != null) {
            newData = concatIds().split(",");
            Arrays.sort( newData ) ;
        }
        // Arrays.equals treats two null arrays as equal, so having no starting ids and no current
        // ids also closes the screen.
        if (Arrays.equals( zoneIds , newData )) {
            finish() ;
        }
        else{  //重载返回键弹窗
            GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(CCCitiesListActivity.this, null, "确定离开？\n您设置的城市还未保存", "直接离开", "保存");
            // Touching outside does not dismiss the dialog, so the user must pick one of the two
            // buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(BaseDialog.TDialogClickEvent tDialogClickEvent) {
                    switch (tDialogClickEvent){
                        case cancel:
                            finish() ;
                            break;
                        case confirm:
                            // Save sends request code 63 with the current ids and names, and this
                            // branch does not call finish itself.
                            exeNetworkRequest(63 ,
                                    BaseNetworkRequestFactory.httpAddFocusCity(mWhatFrom , concatIds() , concatNames())) ;
                            break;
                    }
                }
            }) ;
        }
    }

    @Override
    protected void saveCitiesSuccess() {
        super.saveCitiesSuccess();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, so its own clicks still work alongside the red-packet case.
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_ren_packet:
                Intent intent = new Intent(this, RedEnvelopeDialogActivity.class);
                intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_city.toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        switch (type){
            case red_city:
                hideRedPacket();
                break;
        }
    }
}
