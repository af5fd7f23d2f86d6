/*
 * Shows a dialog-style card for one recommended peer, read from a RippleDataDetails extra, with
 * photo, name, title, zone, bank and promotion message. Each click builds a CircleContactListItem
 * from those details. The close icon just finishes. The left button opens the peer's homepage and
 * the right button opens a chat; both pass the item as "peer_info" and then finish.
 */
package com.ixtetix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.im.ChatActivity;
import com.ixtetix.app.activity.peerCircle.XDMgrHomepageActivity;
import com.ixtetix.app.bean.RippleDataDetails;
import com.ixtetix.app.bean.RippleDataDetails.TRippleDataDetails;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem.TCircleContactListItem;

import lib.hd.activity.base.BaseDialogActivity;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.PhotoRenderer;

public class RecommendDialogActivity extends BaseDialogActivity {

    private NetworkImageView photoView;
    private TextView nameView;
    private TextView titleView;
    private TextView locationView;
    private TextView organizationView;
    private TextView contentView;
    private RippleDataDetails rippleDetails;
    private String peerUid;
    private String peerImId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_dialog_recommend;
    }

    @Override
    public void initData() {
        // The launching intent must carry "rippleDataDetails"; the uid and IM id are read once
        // here for the click handler.
        rippleDetails = (RippleDataDetails) getIntent().getSerializableExtra("rippleDataDetails");
        peerUid = rippleDetails.getString(TRippleDataDetails.uid);
        peerImId = rippleDetails.getString(TRippleDataDetails.im_id);
    }

    @Override
    public void initTitleBar() {
        // The title bar is hidden; the dialog offers its own close icon instead.
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        photoView = (NetworkImageView) findViewById(R.id.dialog_recommend_iv_photo);
        nameView = (TextView) findViewById(R.id.dialog_recommend_tv_name);
        titleView = (TextView) findViewById(R.id.dialog_recommend_tv_title);
        locationView = (TextView) findViewById(R.id.dialog_recommend_tv_promoter_location);
        organizationView = (TextView) findViewById(R.id.dialog_recommend_tv_organization);
        contentView = (TextView) findViewById(R.id.dialog_recommencd_tv_content);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.dialog_recommencd_iv_delete);
        setOnClickListener(R.id.dialog_recommencd_tv_left);
        setOnClickListener(R.id.dialog_recommencd_tv_right);

        // Loads the avatar URL with a local default picture and the PhotoRenderer.
        photoView.load(rippleDetails.getString(TRippleDataDetails.avatar_img), R.mipmap
                .dialog_recommend_pic, new PhotoRenderer());

        nameView.setText(rippleDetails.getString(TRippleDataDetails.name));
        titleView.setText(rippleDetails.getString(TRippleDataDetails.title));
        locationView.setText(rippleDetails.getString(TRippleDataDetails.zone_name));
        organizationView.setText(rippleDetails.getString(TRippleDataDetails.bank_name));
        contentView.setText(rippleDetails.getString(TRippleDataDetails.promotion_msg));

    }

    @Override
    public void onClick(View view) {
        // Built on every click; only the two action buttons pass it on.
        CircleContactListItem peerinfo = new CircleContactListItem();
        peerinfo.save(TCircleContactListItem.uid, peerUid);
        peerinfo.save(TCircleContactListItem.icon, rippleDetails.getString(TRippleDataDetails
                .avatar_img));
        peerinfo.save(TCircleContactListItem.nickname, rippleDetails.getString(TRippleDataDetails
                .name));
        peerinfo.save(TCircleContactListItem.im_id, peerImId);
        // The friend status from the recommendation is copied into is_friend, so the next screen
        // receives it.
        peerinfo.save(TCircleContactListItem.is_friend, rippleDetails.getString(TRippleDataDetails
                .friend_status));
        peerinfo.save(TCircleContactListItem.zone_name, rippleDetails.getString
                (TRippleDataDetails.zone_name));
        // Every handled branch finishes the dialog, so it also closes after opening either target
        // screen.
        switch (view.getId()) {
            case R.id.dialog_recommencd_iv_delete:
                finish();
                break;
            case R.id.dialog_recommencd_tv_left:
                Intent startXDMgr = new Intent(this, XDMgrHomepageActivity.class);
                startXDMgr.putExtra("peer_info", peerinfo);
                startActivity(startXDMgr);
                finish();
                break;
            case R.id.dialog_recommencd_tv_right:
                Intent startChat = new Intent(this, ChatActivity.class);
                startChat.putExtra("peer_info", peerinfo);
                // The "contact" flag is set to true only on the chat path; the homepage intent
                // carries just the peer item.
                startChat.putExtra("contact", true);
                startActivity(startChat);
                finish();
                break;
        }
    }
}
