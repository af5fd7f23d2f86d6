/*
 * Dimmed, dialog-style screen that shows the people found by the ripple search as a stack of
 * draggable cards. The list arrives as the serializable "rippleData" extra and is handed to
 * DragLayout. The chat button turns the current card into a chat contact. The screen closes from
 * its close icon or when the cards run out.
 */
package com.ixtetix.app.activity.discovery;

import com.ixtetix.app.sp.SpConfig;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.im.ChatActivity;
import com.ixtetix.app.bean.RippleDataDetails;
import com.ixtetix.app.bean.RippleDataDetails.TRippleDataDetails;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem.TCircleContactListItem;
import com.ixtetix.app.views.discovery.DragLayout;

import java.util.ArrayList;

import lib.hd.activity.base.BaseDialogActivity;
import lib.self.ex.decor.DecorViewEx;

public class DiscoveryResultActivity extends BaseDialogActivity {

	DragLayout cardLayout;
	private ArrayList<RippleDataDetails> rippleData;

	@Override
	public int getContentViewId() {
		return R.layout.activity_discovery_result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initData() {
		// Unchecked cast: the extra must be an ArrayList of RippleDataDetails, which is how
		// DiscoveryRippleActivity puts it.
		rippleData = (ArrayList<RippleDataDetails>) getIntent().getSerializableExtra("rippleData");
	}

	@Override
	protected float getDimAmount() {
		return 0.8f;
	}

	@Override
	protected DecorViewEx.TTitleBarState getTitleBarState() {
		return DecorViewEx.TTitleBarState.above;
	}

	@Override
	public void initTitleBar() {
		getTitleBar().setBackgroundResource(R.color.transparent);
		getTitleBar().addImageViewLeft(R.mipmap.drag_card_close, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// The right icon opens the promotion input screen on top of this one without closing it.
		getTitleBar().addImageViewRight(R.mipmap.drag_card_me, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				startActivity(DiscoveryInputActivity.class);
			}
		});
	}

	@Override
	public void findViews() {
		cardLayout = (DragLayout) findViewById(R.id.discovery_result_drag_cards);
	}

	@Override
	public void setViewsValue() {
		cardLayout.setData(rippleData);
		SpConfig appPreferences = SpConfig.getInstance();
		// The guide opens only while the "discovery_result_guide" flag is not set. The flag is
		// saved as true straight away, so the guide appears on the first visit only.
		if (!appPreferences.getBoolean("discovery_result_guide")) {
			startActivity(DiscoveryResultGuideActivity.class);
			appPreferences.save("discovery_result_guide", true);
		}
		setOnClickListener(R.id.discovery_result_chat);
		cardLayout.setOnSlideListener(new DragLayout.OnSlideListener() {
			@Override
			public void onSlideRight() {
			}

			@Override
			public void onCardsEmpty() {
				// The screen closes as soon as the last card has been dragged away.
				finish();
			}
		});
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.discovery_result_chat:
			CircleContactListItem circleContactItem = new CircleContactListItem();
			// The chat target is the card that DragLayout reports as current. Its fields are
			// copied under the contact item's keys: name becomes nickname, avatar_img becomes icon
			// and friend_status becomes is_friend.
			RippleDataDetails rippleDataDetails = cardLayout.getItem();
			circleContactItem.save(TCircleContactListItem.uid,
					rippleDataDetails.getString(TRippleDataDetails.uid));
			circleContactItem.save(TCircleContactListItem.nickname,
					rippleDataDetails.getString(TRippleDataDetails.name));
			circleContactItem.save(TCircleContactListItem.icon,
					rippleDataDetails.getString(TRippleDataDetails.avatar_img));
			circleContactItem.save(TCircleContactListItem.im_id,
					rippleDataDetails.getString(TRippleDataDetails.im_id));
			circleContactItem.save(TCircleContactListItem.is_friend,
					rippleDataDetails.getBoolean(TRippleDataDetails.friend_status));
			circleContactItem.save(TCircleContactListItem.zone_name,
					rippleDataDetails.getString(TRippleDataDetails.zone_name));
			Intent intent = new Intent(this, ChatActivity.class);
			intent.putExtra("contact", true);
			intent.putExtra("peer_info", circleContactItem);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

}
