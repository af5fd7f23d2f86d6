/*
 * Search screen that fetches nearby people while ripple views animate, then hands the list it
 * found to DiscoveryResultActivity. setViewsValue starts the animations and the request, and every
 * reply stops the main ripple. The main ripple's stop callback, or the return from the input
 * screen, calls openResultPage. That method opens the result page only when the list is not empty,
 * this screen is not finishing and no input screen is open, and then it closes this screen.
 */
package com.ixtetix.app.activity.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.RippleDataDetails;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.RippleResponse;
import com.ixtetix.app.views.RippleView;

import java.util.ArrayList;
import java.util.List;

import lib.hd.activity.base.BaseActivity;
import lib.hd.bean.Unit;
import lib.hd.bean.city.GpsCity;
import lib.self.LogMgr;
import lib.self.utils.TextUtil;
import lib.self.ex.decor.DecorViewEx;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.AvatarRenderer;
import lib.self.util.res.ResLoader;
import lib.self.util.res.ResUtil;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class DiscoveryRippleActivity extends BaseActivity {

	private RippleView rippleView;
	private List<RippleView> rippleViews;
	private NetworkImageView avatarView;
	private TextView descText;
	private RippleResponse response;

	/**
	 * Paging cursor sent with each request. It comes from the "ripple_last_id" extra, is "0" when
	 * that extra is absent or empty, and is then replaced by the pin_id of each successful reply.
	 */
	private String lastId;
	private ArrayList<RippleDataDetails> rippleList;
	/**
	 * True while the input screen launched from the title bar is open. It holds back
	 * openResultPage until onActivityResult clears it.
	 */
	boolean resultPending;

	private final String rippleViewIdPrefix = "discovery_ripple_rv";
	private final String defaultLastId = "0";
	private final int pageSize = 20;
	private final int initialIndex = 0;
	private final String emptyTip = "暂时没有新发现，稍后再来看看吧";

	@Override
	public int getContentViewId() {
		return R.layout.activity_discovery_ripple;
	}

	@Override
	public void initData() {
		rippleViews = new ArrayList<RippleView>();
		lastId = getIntent().getStringExtra("ripple_last_id");
		if (TextUtil.isEmpty(lastId)) {
			lastId = defaultLastId;
		}
	}

	@Override
	protected DecorViewEx.TTitleBarState getTitleBarState() {
		return DecorViewEx.TTitleBarState.above;
	}

	@Override
	public void initTitleBar() {
		getTitleBar().setBackgroundResource(R.mipmap.ripple_titlebar);
		getTitleBar().addBackIcon(R.mipmap.ripple_close, this);
		getTitleBar().addImageViewRight(R.mipmap.ripple_push, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// the result page opens once the input page returns
				resultPending = true;
				startActivityForResult(new Intent(DiscoveryRippleActivity.this, DiscoveryInputActivity.class), 0);
			}
		});
	}

	@Override
	public void findViews() {
		// collect the numbered ripple views until no id is found
		for (int i = initialIndex;; ++i) {
			int id = ResLoader.getIdentifier(rippleViewIdPrefix + i, ResUtil.TResType.id);
			// The loop stops at the first number with no id, so a gap in the numbering leaves
			// every later view out of the list.
			if (id != 0) {
				rippleViews.add((RippleView) findViewById(id));
			} else {
				break;
			}
		}
		// The unnumbered discovery_ripple_rv is the main ripple, and its stop callback leads to
		// the result page.
		rippleView = (RippleView) findViewById(R.id.discovery_ripple_rv);
		avatarView = (NetworkImageView) findViewById(R.id.discovery_ripple_iv_photo);
		descText = (TextView) findViewById(R.id.discovery_ripple_tv_desc);
	}

	@Override
	public void setViewsValue() {
		for (int i = initialIndex; i < rippleViews.size(); ++i) {
			rippleViews.get(i).start();
		}
		rippleView.start();
		rippleView.setListener(new RippleView.RippleListener() {

			@Override
			public void onRipplerStop() {
				openResultPage();
			}
		});
		avatarView.load(App.getAppUser().getUnit(User.TUser.avatar_img).getString(Unit.TUnit.val),
				R.mipmap.icon_avatar_default, new AvatarRenderer());
		loadData();
	}

	public void loadData() {
		GpsCity gpsCity = App.getGpsCity();
		// With a GPS city, the location goes as a two-element array, longitude first and latitude
		// second; without one, an empty array is sent. Either way the request asks for pageSize
		// (20) items, with lastId as the cursor.
		if (gpsCity != null) {
			exeNetworkRequest(0,
					NetworkRequestFactory.getRipples(lastId, pageSize, new String[]{gpsCity.getString(GpsCity.TGpsCity.longitude),
							gpsCity.getString(GpsCity.TGpsCity.latitude)}));
		} else {
			exeNetworkRequest(0, NetworkRequestFactory.getRipples(lastId, pageSize, new String[0]));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every ripple is stopped and the list is cleared, so no animation keeps running after the
		// screen is destroyed.
		rippleView.stop();
		for (int i = initialIndex; i < rippleViews.size(); ++i) {
			rippleViews.get(i).stop();
		}
		rippleViews.clear();
	}

	@Override
	public Object onNetworkResponse(int taskType, NetworkResponse response) {
		RippleResponse rippleResponse = new RippleResponse();
		try {
			// A parse failure is only logged, and the empty RippleResponse is still returned.
			JsonParser.parse(response.getText(), rippleResponse);
		} catch (JSONException e) {
			LogMgr.e(TAG, e);
		}
		return rippleResponse;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onNetworkSuccess(int taskType, Object data) {
		response = (RippleResponse) data;
		if (response.isSucceed()) {
			rippleList = (ArrayList<RippleDataDetails>) response.getData();
			lastId = response.getString(RippleResponse.TRippleRespones.pin_id);
			// An empty or missing list keeps the user on this screen with a tip, because
			// openResultPage will not leave without items. A failed reply shows the server's error
			// text instead.
			if (isRippleEmpty()) {
				descText.setText(emptyTip);
			}
		} else {
			descText.setText(response.getError());
		}
		// The main ripple is stopped on every reply, successful or not, and the network error path
		// does the same.
		rippleView.stop();
	}

	@Override
	public void onNetworkError(int taskType, NetError error) {
		super.onNetworkError(taskType, error);
		descText.setText(emptyTip);
		rippleView.stop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the request code is checked, so a return from the input screen with any result code
		// tries to open the result page again.
		if (requestCode == 0) {
			resultPending = false;
			openResultPage();
		}
	}

	final void openResultPage() {
		if (!isRippleEmpty() && !isFinishing() && !resultPending) {
			Intent intent = new Intent(DiscoveryRippleActivity.this, DiscoveryResultActivity.class);
			intent.putExtra("ripple_last_id", lastId);
			intent.putExtra("rippleData", rippleList);
			startActivity(intent);
			finish();
		}
	}

	private boolean isRippleEmpty() {
		return rippleList == null || rippleList.isEmpty();
	}
}
