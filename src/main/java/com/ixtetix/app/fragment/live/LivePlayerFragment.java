/*
 * Runs the viewer side of a live stream. It plays the stream on a surface, shows the anchor's
 * header, and exchanges comments and gifts over a socket connection inherited from
 * BasePlayerFragment. initData builds the login parameters, connects and starts the heartbeat;
 * setViewsValue then sets up the player and registers this fragment with the keyboard-state
 * observer. onMessageReceived parses each socket message into latestComment and hands it to
 * heartbeatHandler as msgPopularityUpdate, msgCommentRefresh or msgGiftAnimation. The user's own
 * comments and gifts are posted locally when sent, and their echoes are filtered out by xid. A
 * per-gift date in SpConfig limits each of the three gifts to one send per day.
 */
package com.ixtetix.app.fragment.live;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.bean.live.InteractiveSquare.TInteractiveSquare;
import com.ixtetix.app.bean.live.LiveComment;
import com.ixtetix.app.bean.live.LiveComment.TLiveComment;
import com.ixtetix.app.utils.AppUtils;
import com.ixtetix.app.utils.GsonQuick;
import com.ixtetix.app.utils.KeyboardUtils;
import com.ixtetix.app.views.gift.RefreshGiftLayout;

import java.util.HashMap;
import java.util.Map;

import lib.hd.bean.Unit;
import lib.hd.notify.GlobalNotifier;
import lib.hd.utils.TimeUtils;
import lib.live.mediaplayer.input.InputStateListener;
import lib.live.mediaplayer.input.InputStateObserver;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.utils.JsonUtil;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.AvatarRenderer;
import lib.self.util.res.ResLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePlayerFragment extends BasePlayerFragment implements
		View.OnTouchListener, InputStateListener {

	/**
	 * Created in initData and given this fragment as listener in setViewsValue, so initData must
	 * run first; it reports keyboard open and close through onInputOpened and onInputClosed.
	 */
	private InputStateObserver liveClient;
	/**
	 * Used only to build the share title and share content in onClick.
	 */
	private final String liveTitlePrefix = "【直播】", titleSeparator = "-";
	/**
	 * Holds the keys "gift1" to "gift3", each storing the date string of the day that gift was
	 * last sent.
	 */
	private com.ixtetix.app.sp.SpConfig giftRecord;

	private NetworkImageView headerImage;
	private TextView nameView, titleView;
	private LinearLayout toolsLayout, commentLayout;
	private EditText commentInput;

	/**
	 * The gift panel container; back presses and touches on the video decide what to do from its
	 * visibility.
	 */
	private RelativeLayout giftLayout4;
	private LinearLayout giftLayout1, giftLayout2, giftLayout3, endLayout;
	private ImageView giftImage1, giftImage2, giftImage3;
	/**
	 * 0 means no gift is selected and 1 to 3 name a gift; the value is sent as gift_id.
	 */
	private int selectedGiftId = 0;

	/**
	 * Reused on every send: cleared if they already exist rather than reallocated.
	 */
	private Map<String, Object> commentParams, giftParams;

	@Override
	public int getContentViewId() {
		return R.layout.activity_live_player;
	}

	@Override
	public void initData() {
		super.initData();

		LogMgr.d(TAG, "mZbUrl = " + streamUrl);

		giftRecord = com.ixtetix.app.sp.SpConfig.getInstance();
		liveClient = new InputStateObserver(getActivity());

		// The login parameters for videoId are built before the socket is connected and the
		// heartbeat started.
		buildLoginParams(videoId);

		connectWebSocket();
		startHeartbeat();

		setBackgroundColor(ResLoader.getColor(R.color.transparent));
	}

	@Override
	public void findViews() {
		// surfaceView, popularityView, commentList and giftLayout are declared outside this class;
		// the other views are this class's own fields.
		surfaceView = (SurfaceView) findViewById(R.id.liveplayer_sv_player);
		headerImage = (NetworkImageView) findViewById(R.id.liveplayer_iv_himg);
		nameView = (TextView) findViewById(R.id.liveplayer_tv_name);
		titleView = (TextView) findViewById(R.id.liveplayer_tv_vtitle);
		popularityView = (TextView) findViewById(R.id.liveplayer_tv_client_count);
		commentList = (ListView) findViewById(R.id.liveplayer_lv_comment);
		giftLayout = (RefreshGiftLayout) findViewById(R.id.liveplayer_ll_gift);

		toolsLayout = (LinearLayout) findViewById(R.id.liveplayer_layout_tools);
		commentLayout = (LinearLayout) findViewById(R.id.liveplayer_layout_comment);
		commentInput = (EditText) findViewById(R.id.liveplayer_et_content);

		giftLayout4 = (RelativeLayout) findViewById(R.id.liveplayer_layout_gift_content);
		giftLayout1 = (LinearLayout) findViewById(R.id.liveplayer_layout_gift1);
		giftLayout2 = (LinearLayout) findViewById(R.id.liveplayer_layout_gift2);
		giftLayout3 = (LinearLayout) findViewById(R.id.liveplayer_layout_gift3);

		giftImage1 = (ImageView) findViewById(R.id.liveplayer_iv_gift1);
		giftImage2 = (ImageView) findViewById(R.id.liveplayer_iv_gift2);
		giftImage3 = (ImageView) findViewById(R.id.liveplayer_iv_gift3);
		endLayout = (LinearLayout) findViewById(R.id.liveplayer_layout_end);
	}

	@Override
	public void setViewsValue() {
		setOnClickListener(R.id.liveplayer_iv_close);
		setOnClickListener(R.id.liveplayer_tv_show_comment);
		setOnClickListener(R.id.liveplayer_iv_share);
		setOnClickListener(R.id.liveplayer_iv_gift);
		setOnClickListener(R.id.live_tv_send_comment);

		setOnClickListener(R.id.liveplayer_layout_gift1);
		setOnClickListener(R.id.liveplayer_layout_gift2);
		setOnClickListener(R.id.liveplayer_layout_gift3);
		setOnClickListener(R.id.live_tv_send_gift);
		setOnClickListener(R.id.liveplayer_tv_see_others);

		// Touches on the video go to onTouch, which closes any open panel.
		surfaceView.setOnTouchListener(this);

		setViewState(TViewState.loading);

		showHeaderInfo();

		initPlayer();
		liveClient.setListener(this);

		// Applies the stored gift dates at start, so gifts already sent today show grey from the
		// first frame.
		updateGiftIcons();
	}

	private void showHeaderInfo() {
		headerImage.load(
				interactiveSquare.getString(TInteractiveSquare.himg),
				R.mipmap.icon_avatar_default,
				new AvatarRenderer());

		nameView.setText(interactiveSquare.getString(TInteractiveSquare.name));
		// append adds vtitle after whatever text the title view already holds instead of replacing
		// it.
		titleView.append(interactiveSquare.getString(TInteractiveSquare.vtitle));
	}

	// a gift already sent today is shown grey
	private void updateGiftIcons() {
		// The icon is grey only when the stored string equals today's getDate() string exactly; a
		// null stored value makes equals false and leaves the normal icon.
		String today = TimeUtils.getDate();

		if (today.equals(giftRecord.getString("gift1"))) {
			giftImage1.setImageResource(R.mipmap.live_gift_1_grey);
		} else {
			giftImage1.setImageResource(R.mipmap.live_gift_1_normal);
		}

		if (today.equals(giftRecord.getString("gift2"))) {
			giftImage2.setImageResource(R.mipmap.live_gift_2_grey);
		} else {
			giftImage2.setImageResource(R.mipmap.live_gift_2_normal);
		}

		if (today.equals(giftRecord.getString("gift3"))) {
			giftImage3.setImageResource(R.mipmap.live_gift_3_grey);
		} else {
			giftImage3.setImageResource(R.mipmap.live_gift_3_normal);
		}
	}

	@Override
	public void onMessageReceived(String message) {

		try {

			// A malformed message throws JSONException, which the catch prints; that message is
			// then dropped.
			JSONObject jsonObject = new JSONObject(message);

			latestComment = new LiveComment();

			// Every TLiveComment key is copied from the JSON, so latestComment carries all fields
			// whatever the message type.
			for (LiveComment.TLiveComment c : LiveComment.TLiveComment
					.values()) {
				latestComment.save(c, JsonUtil.getObject(jsonObject, c.toString()));
			}

			String type = latestComment
					.getString(TLiveComment.type);
			LogMgr.d(TAG, "type = " + type);

			if (type.equals("ping")) {
				// answer the server's heartbeat
				sendMessage("\"type\":\"pong\"");
			} else if (type.equals("login")) {
				// the first login carrying the current user's id gives this client's id
				if (TextUtils.isEmpty(clientId)
						&& currentUser.getString(
								TUser.xid).equals(
								latestComment.getString(
										TLiveComment.xdy_id))) {
					// clientId is later sent as client_id with every comment and gift.
					clientId = latestComment.getString(
							TLiveComment.client_id);
				}

				// client_count becomes popularityValue for both login and logout; the handler
				// message then refreshes the display.
				popularityValue = latestComment.getInt(
						TLiveComment.client_count);
				heartbeatHandler.sendEmptyMessage(msgPopularityUpdate);
			} else if (type.equals("logout")) {
				popularityValue = latestComment.getInt(
						TLiveComment.client_count);
				heartbeatHandler.sendEmptyMessage(msgPopularityUpdate);
			} else if (type.equals("say")) {
				// own comments are already shown when sent
				if (!currentUser.getString(
						TUser.xid).equals(
						latestComment.getString(
								TLiveComment.xdy_id)))
					heartbeatHandler.obtainMessage(msgCommentRefresh, latestComment).sendToTarget();
			} else if (type.equals("gift")) {
				// Gifts from other users are animated; the user's own gifts are animated in
				// switchGiftPanel when sent.
				if (!currentUser.getString(
						TUser.xid).equals(
						latestComment.getString(
								TLiveComment.xdy_id)))
					heartbeatHandler.obtainMessage(msgGiftAnimation, latestComment).sendToTarget();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void sendComment(String content) {
		if (commentParams == null)
			commentParams = new HashMap<>();
		else
			commentParams.clear();
		commentParams.put("type", "say");
		commentParams.put("content", content);
		// "peroid" is always sent as 0.
		commentParams.put("peroid", 0);
		commentParams.put("client_id", clientId);

		// latestComment is replaced and handed on with message 4. onMessage uses the same pairing
		// for comments it receives from others.
		latestComment = new LiveComment();
		latestComment.save(
				TLiveComment.from_client_name,
				currentUser.getUnit(TUser.name).getString(Unit.TUnit.val));
		latestComment.save(
				TLiveComment.avatar,
				currentUser.getUnit(TUser.avatar_img).getString(Unit.TUnit.val));
		latestComment.save(TLiveComment.content, content);
		// The user's own comment appears in the list before the socket send.
		heartbeatHandler.obtainMessage(msgCommentRefresh, latestComment).sendToTarget();

		sendMessage(GsonQuick.toJsonFromMap(commentParams));

		commentInput.setText("");
		// Starts the cooldown that onClick checks through commentCooldownLeft before allowing
		// another comment.
		heartbeatHandler.sendEmptyMessage(msgCommentCooldown);
	}

	@Override
	public void onInputOpened(int height) {
		switchCommentPanel(true);

		// While the keyboard is open the gift animation layout is hidden; onInputClosed shows it
		// again.
		goneView(giftLayout);
	}

	@Override
	public void onInputClosed(int height) {
		showView(giftLayout);

		switchCommentPanel(false);
	}

	// true opens the gift panel, false sends the selected gift and closes it
	private void switchGiftPanel(boolean show) {

		if (show) {
			showView(giftLayout4);
			goneView(toolsLayout);
		} else {

			if (giftParams == null)
				giftParams = new HashMap<>();
			else
				giftParams.clear();
			giftParams.put("type", "gift");
			// anchorId is sent under the key "zhubo_id" along with the selected gift number.
			giftParams.put("zhubo_id", anchorId);
			giftParams.put("gift_id", selectedGiftId);
			giftParams.put("client_id", clientId);

			sendMessage(GsonQuick.toJsonFromMap(giftParams));

			// Today's date is stored per gift. A later equality check against TimeUtils.getDate()
			// then marks that gift as sent today. For example, "gift2" holding today's date turns
			// its icon grey and refuses a new selection until the date changes.
			if (selectedGiftId == 1)
				giftRecord.save("gift1", TimeUtils.getDate());
			else if (selectedGiftId == 2)
				giftRecord.save("gift2", TimeUtils.getDate());
			else if (selectedGiftId == 3)
				giftRecord.save("gift3", TimeUtils.getDate());

			// Refreshing right after saving greys the sent gift immediately.
			updateGiftIcons();

			latestComment = new LiveComment();
			latestComment.save(
					TLiveComment.from_client_name,
					currentUser.getUnit(TUser.name).getString(Unit.TUnit.val));
			latestComment.save(
					TLiveComment.avatar,
					currentUser.getUnit(TUser.avatar_img).getString(Unit.TUnit.val));
			latestComment.save(TLiveComment.gift_id, selectedGiftId);
			heartbeatHandler.obtainMessage(msgGiftAnimation, latestComment).sendToTarget();

			// Clears the selection so the next send needs a new choice.
			selectGift(0);

			goneView(giftLayout4);
			showView(toolsLayout);
		}
	}

	private void switchCommentPanel(boolean show) {
		if (show) {
			showView(commentLayout);
			goneView(toolsLayout);

			// The input is made focusable before requestFocus, and the keyboard is then shown for
			// that input.
			commentInput.setFocusable(true);
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			KeyboardUtils.showKeyboard(getActivity(),
					commentInput);
		} else {
			showView(toolsLayout);
			goneView(commentLayout);

			KeyboardUtils.hideKeyboard(getActivity());
		}
	}

	// 0 clears the selection, otherwise a gift layout's view id
	private void selectGift(int id) {
		// For example, selectGift(R.id.liveplayer_layout_gift2) marks only the second layout as
		// selected and sets selectedGiftId to 2. Any unknown id reaches default and changes
		// nothing.
		switch (id) {
		case 0:
			giftLayout1.setSelected(false);
			giftLayout2.setSelected(false);
			giftLayout3.setSelected(false);
			selectedGiftId = 0;
			break;
		case R.id.liveplayer_layout_gift1:
			giftLayout1.setSelected(true);
			giftLayout2.setSelected(false);
			giftLayout3.setSelected(false);
			selectedGiftId = 1;
			break;
		case R.id.liveplayer_layout_gift2:
			giftLayout1.setSelected(false);
			giftLayout2.setSelected(true);
			giftLayout3.setSelected(false);
			selectedGiftId = 2;
			break;
		case R.id.liveplayer_layout_gift3:
			giftLayout1.setSelected(false);
			giftLayout2.setSelected(false);
			giftLayout3.setSelected(true);
			selectedGiftId = 3;
			break;
		default:
			break;
		}
	}

	@Override
	public void onPlayerReady() {
		showView(endLayout);
	}

	@Override
	public void startPlayback() {
		// Both objects are released and set to null, so onDestroy skips them after finish().
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

		if (playerHelper != null) {
			playerHelper.release();
			playerHelper = null;
		}
		finish();
	}

	public void handleBackPressed() {
		// Only the gift panel's visibility is checked: when it is open, back closes the panels and
		// restores the tools bar; otherwise the playback dialog is shown.
		if (giftLayout4.getVisibility()==View.VISIBLE) {
			goneView(giftLayout4);
			goneView(commentLayout);
			showView(toolsLayout);
		} else {
			showPlaybackDialog();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mediaPlayer != null) {
			// The player is paused while the fragment is paused and restarted in onResume.
			mediaPlayer.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Releasing and nulling here and in startPlayback lets each path run without releasing
		// twice; the socket is closed last.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

		if (playerHelper != null) {
			playerHelper.release();
			playerHelper = null;
		}

		disconnectSocket();
	}

	@Override
	public void onClick(View v) {
		// Computed once per click and used by the three gift cases.
		String today = TimeUtils.getDate();

		switch (v.getId()) {
		case R.id.liveplayer_iv_close:
			showPlaybackDialog();
			break;
		case R.id.liveplayer_tv_see_others:
			// Publishes a refresh of the interactive square before closing.
			GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_interact_square);
			finish();
			break;
		case R.id.live_tv_send_comment:
			String text = commentInput.getText().toString().trim();

			// Text that is empty after trimming is refused, as is any send while
			// commentCooldownLeft is nonzero.
			if (TextUtils.isEmpty(text)) {
				showToast("发送内容不能为空");
			} else if (commentCooldownLeft != 0) {
				showToast("两次评论时间间隔不能少于5秒");
			} else {
				sendComment(text);
				switchCommentPanel(false);
			}
			break;
		case R.id.liveplayer_layout_gift1:
			// A gift whose stored date equals today cannot be selected and only shows a toast.
			if (today.equals(giftRecord.getString("gift1"))) {
				showToast("一种礼物一天只能送一次");
			} else {
				selectGift(R.id.liveplayer_layout_gift1);
			}
			break;
		case R.id.liveplayer_layout_gift2:
			if (today.equals(giftRecord.getString("gift2"))) {
				showToast("一种礼物一天只能送一次");
			} else {
				selectGift(R.id.liveplayer_layout_gift2);
			}
			break;
		case R.id.liveplayer_layout_gift3:
			if (today.equals(giftRecord.getString("gift3"))) {
				showToast("一种礼物一天只能送一次");
			} else {
				selectGift(R.id.liveplayer_layout_gift3);
			}
			break;
		case R.id.live_tv_send_gift:
			// Sending needs a selected gift; switchGiftPanel(false) performs the send and closes
			// the panel.
			if (selectedGiftId == 0) {
				showToast("您还没有选择礼物");
			} else {
				switchGiftPanel(false);
			}
			break;
		case R.id.liveplayer_tv_show_comment:
			switchCommentPanel(true);
			break;
		case R.id.liveplayer_iv_share:
			String shareURL = interactiveSquare.getString(TInteractiveSquare.share_url);
			// For example, a vtitle of "Talk" and an app name of "App" give the title
			// "【直播】Talk-App"; the content is name, then "-", then sinfo.
			String shareTitle = liveTitlePrefix
					+ interactiveSquare.getString(TInteractiveSquare.vtitle)
					+ titleSeparator + getString(R.string.app_name);
			String shareContent = interactiveSquare.getString(TInteractiveSquare.name)
					+ titleSeparator
					+ interactiveSquare.getString(TInteractiveSquare.sinfo);
			AppUtils
					.share(getActivity(), shareURL, shareTitle,
							shareContent);

			break;
		case R.id.liveplayer_iv_gift:
			switchGiftPanel(true);

			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Tapping the video closes whichever panel is open and clears the gift selection;
		// returning false leaves the event unconsumed.
		if (giftLayout4.getVisibility() == View.VISIBLE
				|| commentLayout.getVisibility() == View.VISIBLE) {
			goneView(giftLayout4);
			selectGift(0);
			switchCommentPanel(false);
		}
		return false;
	}
}
