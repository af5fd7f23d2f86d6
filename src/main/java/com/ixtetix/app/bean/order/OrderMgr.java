/*
 * Builds the order-detail screens from server data, plays the order's call recording, and turns
 * grab-order and get-order API results into dialogs and navigation. Each instance is made for one
 * order: the timestamp names the cached recording file, and the constructor prepares a MediaPlayer
 * if that file already exists. addGroupView lays out groups of rows; the first audio row of a
 * group goes to addRecordChild, which wires a toggle button, a one-second Handler ticker and the
 * player through shared fields (mPosition, mCountTime, mIsPlayerReady). Toggling either plays or
 * pauses, or downloads the file and then plays it. stopPlayRecord releases the player, so it must
 * be the last call on an instance; the static helpers fill shared header and footer layouts and
 * need no instance.
 */
package com.ixtetix.app.bean.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.OrderCallEndActivity;
import com.ixtetix.app.activity.order.OrderInfoAndUserFollowActivity;
import com.ixtetix.app.activity.user.review.UserReviewInfoActivity;
import com.ixtetix.app.dialog.CommonDialog;
import com.ixtetix.app.dialog.TipDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.ApiResponse;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.Utils;
import com.ixtetix.app.bean.TPathTag;

import java.io.File;
import java.util.List;

import lib.hd.notify.GlobalNotifier;
import com.ixtetix.app.views.RecordView;
import lib.self.LogMgr;
import lib.self.utils.TextUtil;
import lib.self.utils.ToastUtil;
import lib.self.network.NetworkTask;
import lib.self.network.QueueCreator;
import lib.self.network.image.NetworkImageView;
import lib.self.util.view.LayoutUtil;
import lib.self.util.view.ViewUtil;
import lib.volley.network.bean.NetworkResult;
import lib.volley.origin.error.VolleyError;
import lib.volley.network.callback.ATaskCallBack;
import lib.network.error.NetError;

/***
 * 公用订单详情的管理类
 * 包括对手机 录音 等进行操作
 */
@SuppressLint("InflateParams")
public class OrderMgr {
	private final String TAG = OrderMgr.class.getSimpleName();

	/**
	 * Kept in a field so stopPlay can detach it, reset the toggle, and attach it again without the
	 * reset starting playback or a download.
	 */
	private CompoundButton.OnCheckedChangeListener mCheckChangeLsn;

	/**
	 * Created in addRecordChild; changPlayStatus and stopPlay post to it and remove its messages,
	 * so they rely on addRecordChild having run first.
	 */
	private Handler mHandlerSetTime; // 控制录音时间
	/**
	 * Resolved under CacheUtil.getRecordPath() both for the existence check and as the download
	 * target, so a finished download is found by the next check.
	 */
	private String mFileName; // 录音文件名

	private MediaPlayer mPlayer; // 音频播放器

	/**
	 * Milliseconds from getCurrentPosition, saved on pause and restored with seekTo on the next
	 * start; stopPlay sets it back to 0.
	 */
	private int mPosition; // 录音中断后 存储音频中断位置 用于重新播放后接着播放

	private RecordView mRecordView; // 播放时候的动画图片

	TextView mTvPlayTime; // 正在播放的进度时间
	private TextView mTvTotalTime; // 录音的总时间

	private TextView mTvCommLine; // 控制 播放静态/动态图 的指示器

	private ToggleButton mTbPlayRecord;// 播放按钮

	/**
	 * Values of the server's back_order_status field as matched in addOrderFormFooter's switch.
	 */
	private final int KChargebacking = 0; // 可申请退单
	private final int KChargebackSuccess = 1; // 退单处理成功
	private final int KChargebackProcessing = 2; // 申请退单处理中
	private final int KChargebackFailure = 3; // 退单失败
	private final int KNoChargeback = 4; // 不显示退单

	private final int KWhatSetTime = 0;

	/**
	 * Compared against the group type in getGroupView; KAudio and KPhone are compared against each
	 * child row's type.
	 */
	private final int KNoTitle = 0; // 无抬头
	public final int KAudio = 1; // 录音
	private final int KPhone = 2; // 手机号码

	/**
	 * True only after setDataSource and prepare both succeeded; playRecord and stopPlay return at
	 * once while it is false.
	 */
	boolean mIsPlayerReady;// 录音文件是否存在
	/**
	 * Seconds shown in the play-time label. The ticker increments it and stopPlay sets it to 0; a
	 * pause keeps it, so a resume continues counting from where it stopped.
	 */
	int mCountTime = 0; // 正在播放的总时间

	/**
	 * The completion listener is set before the source is prepared, so any playback that reaches
	 * the end runs stopPlay. When no cached file exists yet, mIsPlayerReady stays false until a
	 * download succeeds.
	 */
	public OrderMgr(String timeStamp) {
		mFileName = timeStamp + ".amr"; // 录音默认命名;

		mPlayer = new MediaPlayer();

		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				stopPlay(); // 录音播放完毕后停止播放
			}
		});

		mIsPlayerReady = initPlayerSource();
	}

	/**
	 * Returns true only when the cached file exists and both setDataSource and prepare complete;
	 * any exception is logged and gives false. It is called again after each successful download.
	 */
	final boolean initPlayerSource() {
		boolean isSuc = false;
		if (isExistRecord()) {
			try {//有可能录音文件还没下载成功,就去播放, 所以这样捕获异常
				mPlayer.setDataSource(CacheUtil.getRecordPath() + mFileName);// 音频文件播放源
				mPlayer.prepare();
				isSuc = true;
			} catch (Exception e) {
				LogMgr.error(TAG, e);
			}

		}
		return isSuc;
	}

	/***
	 * 根据服务器给的数据创建文本界面
	 * 
	 * @param addLayout
	 *            添加的最根布局
	 * @param odfd
	 *            服务器给的数据
	 * @param isChargeback
	 *            是否需要退单
	 * @param onClickLsn
	 *            点击事件
	 */
	public void addOrderFormFooter(LinearLayout addLayout,
			OrderFooterData odfd, boolean isChargeback,
			View.OnClickListener onClickLsn) {
		// The footer shows the order number and, when chargebacks apply, a button whose text and
		// background follow back_order_status.
		View footer = LayoutInflater.from(App.ct()).inflate(
				R.layout.order_info_footer, null);
		TextView orderNumTv = (TextView) footer
				.findViewById(R.id.order_number); // 订单号码
		TextView orderBtn = (TextView) footer.findViewById(R.id.order_status_btn);
		orderNumTv.setText(odfd
				.getString(OrderFooterData.TOrderFooterData.c_id));

		// With isChargeback false, the button is hidden and no click listener is attached.
		if (!isChargeback) {
			goneView(orderBtn); // 不显示 退单
		} else {
			final int status = odfd
					.getInt(OrderFooterData.TOrderFooterData.back_order_status);

			// A status outside 0–4 matches no case, so the button keeps its layout text and
			// background but still gets the listener below.
			switch (status) {
			case KChargebacking: // 可申请退单
				orderBtn.setText("申请退单");
				break;
			case KChargebackSuccess: // 退单成功 可再次点击
				orderBtn.setText("退单成功");
				orderBtn.setBackgroundResource(R.drawable.btn_339999_selector);
				break;
			case KChargebackProcessing: // 申请退单（待处理状态）
				orderBtn.setText("退单处理中");
				break;
			case KChargebackFailure: // 退单失败
				orderBtn.setText("退单失败");
				orderBtn.setBackgroundResource(R.drawable.btn_orange_selector);
				break;
			case KNoChargeback: // 不显示退单
				goneView(orderBtn);
				break;
			}

			// One listener serves every status, including the hidden KNoChargeback button; the
			// caller must read the status itself to decide what a click means.
			orderBtn.setOnClickListener(onClickLsn);
		}

		addLayout.addView(footer);
	}

	/***
	 * 动态添加订单详情信息
	 * 
	 * @param addLayout
	 *            添加的最根布局
	 * @param groupInfo
	 *            订单信息对象
	 */
	public void addGroupView(LinearLayout addLayout,
			OrderDetailGroupInfo groupInfo) {
		List<OrderDetailChildInfo> childInfos = groupInfo.getChildInfos();
		// A group with no rows adds nothing, not even its title.
		if (!childInfos.isEmpty()) {
			View partLayout = getGroupView(groupInfo);

			LinearLayout contentLayout = (LinearLayout) partLayout
					.findViewById(R.id.order_info_layout_part);

			for (int i = 0; i < childInfos.size(); i++) {
				OrderDetailChildInfo childInfo = childInfos.get(i);
				// An audio row becomes the recording player only at index 0. An audio row at index
				// 1, for example, is not a phone row, so it falls through to addChildView and
				// shows as a plain title/value row.
				if (childInfo.getInt(OrderDetailChildInfo.TOrderDetailDataInfo.type) == KAudio && i == 0) {// 自动包含在 基本信息中 判断是否录音

					addRecordChild(contentLayout, childInfo);

				} else if (childInfo.getInt(OrderDetailChildInfo.TOrderDetailDataInfo.type) == KPhone) {
					addPhoneChildView(contentLayout, // 添加电话item
							childInfo
									.getString(OrderDetailChildInfo.TOrderDetailDataInfo.value));
				} else {// 一般添加
					addChildView(contentLayout, childInfo);
				}
			}
			// -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT: full width, height
			// wrapping the content.
			addLayout.addView(partLayout, LayoutUtil.createParams(-1, -2));
		}
	}

	/**
	 * 获取根布局
	 */
	private View getGroupView(OrderDetailGroupInfo groupInfo) {
		View partLayout = LayoutInflater.from(App.ct()).inflate(
				R.layout.order_info_layout_part, null);
		View partView = partLayout.findViewById(R.id.order_info_layout_title);

		// A group of type KNoTitle hides the title bar; any other type shows it.
		if (groupInfo
				.getInt(OrderDetailGroupInfo.TOrderDetailGroupInfo.type) == KNoTitle) {
			goneView(partView);
		} else {
			showView(partView);
			TextView orderPartTitleTv = (TextView) partLayout
					.findViewById(R.id.order_info_tv_part);

			String groupTitle = groupInfo
					.getString(OrderDetailGroupInfo.TOrderDetailGroupInfo.title);
			int drawableId = 0;

			// The icon is chosen by exact title text. "工作信息" selects order_detial_work, and
			// "资产信用信息" and "企业信息" share one icon.
			if (groupTitle.equals("基本信息")) {
				drawableId = R.mipmap.order_detial_infor;
			} else if (groupTitle.equals("工作信息")) {
				drawableId = R.mipmap.order_detial_work;
			} else if (groupTitle.equals("资产信用信息")
					|| groupTitle.equals("企业信息")) {
				drawableId = R.mipmap.order_detial_property;
			} else if (groupTitle.equals("补充资产信息")) {
				drawableId = R.mipmap.order_detial_replenish;
			} else if (groupTitle.equals("附加证明信息")) {
				drawableId = R.mipmap.order_detial_addition;
			} else if (groupTitle.equals("手机号码")) {
				drawableId = R.mipmap.order_detial_phone;
			}

			// The title text is set only together with an icon, so an unmatched title leaves the
			// bar visible with the layout's own text.
			if (drawableId != 0) {
				Drawable drawable = App.ct().getResources()
						.getDrawable(drawableId);
				// setCompoundDrawables draws with the drawable's existing bounds, so the bounds
				// are set to its minimum size first; without bounds the icon would not appear.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				orderPartTitleTv.setCompoundDrawables(drawable, null, null,
						null);
				orderPartTitleTv
						.setText(groupInfo
								.getString(OrderDetailGroupInfo.TOrderDetailGroupInfo.title));
			}
		}
		return partLayout;
	}

	/**
	 * Inflates one title/value row for a child entry and appends it at full width.
	 */
	private void addChildView(LinearLayout addLayout,
			OrderDetailChildInfo childInfo) {
		View childTextView = LayoutInflater.from(App.ct()).inflate(
				R.layout.order_info_item, null);
		TextView orderItemTitleTv = (TextView) childTextView
				.findViewById(R.id.order_info_item_title);
		orderItemTitleTv
				.setText(childInfo
						.getString(OrderDetailChildInfo.TOrderDetailDataInfo.title));
		TextView orderItemContentTv = (TextView) childTextView
				.findViewById(R.id.order_info_item_content);
		orderItemContentTv
				.setText(childInfo
						.getString(OrderDetailChildInfo.TOrderDetailDataInfo.value));
		addLayout.addView(childTextView, LayoutUtil.createParams(-1, -2));
	}

	private void addPhoneChildView(LinearLayout addLayout, String phoneNum) {
		View childTextView = LayoutInflater.from(App.ct()).inflate(
				R.layout.order_detial_phone_item, null);
		TextView phoneTv = (TextView) childTextView
				.findViewById(R.id.order_detial_tv_phone);

		// A final copy lets both anonymous click listeners capture the number.
		final String phoneNum2 = phoneNum;

		phoneTv.setText(phoneNum2);
		// 短信
		childTextView.findViewById(R.id.order_detial_tv_msg_tag)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens a text message to the number with an empty body.
						Utils.sendMsg(phoneNum2, "");
					}
				});
		// 电话
		childTextView.findViewById(R.id.order_detial_tv_phone_tag)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Utils.call(phoneNum2);
					}
				});
		addLayout.addView(childTextView, LayoutUtil.createParams(-1, -2));
	}

	/**
	 * Only checks that the file exists; a partly written file also passes.
	 */
	final boolean isExistRecord() {
		File file = CacheUtil.getRecordFile(mFileName);
		return file.exists();
	}

	/**
	 * Formats whole seconds as m:ss for 0 to 60: 5 gives "0:05", 42 gives "0:42", 60 gives "1:00".
	 * Any value not 60 and not below 10 takes the last branch.
	 */
	final void setTime(int nowTime, TextView showTextTv) {
		if (nowTime == 60) {
			showTextTv.setText("1:00");
		} else if (nowTime < 10) {
			showTextTv.setText("0:0" + nowTime);
		} else {
			showTextTv.setText("0:" + nowTime);
		}
	}

	/***
	 * 添加录音等相关信息
	 */
	private void addRecordChild(LinearLayout addLayout,
			final OrderDetailChildInfo childInfo) {
		View recordView = LayoutInflater.from(App.ct()).inflate(
				R.layout.order_record_header, null);

		mTbPlayRecord = (ToggleButton) recordView
				.findViewById(R.id.order_tv_play_record);

		mTvTotalTime = (TextView) recordView.findViewById(R.id.order_tv_sum_time);
		mTvPlayTime = (TextView) recordView.findViewById(R.id.order_tv_play_time);

		mTvCommLine = (TextView) recordView.findViewById(R.id.order_tv_comm_line);

		mRecordView = (RecordView) recordView
				.findViewById(R.id.order_iv_play_record_anim);

		// Length in seconds from audio_tlen; -1 means the server gave none, which disables both
		// the total label and the ticker.
		final int totalTime = childInfo
				.getInt(OrderDetailChildInfo.TOrderDetailDataInfo.audio_tlen);

		// Each tick reposts itself one second later, then shows and increments mCountTime while it
		// does not exceed totalTime. With totalTime 3 the label shows 0:00, 0:01, 0:02, 0:03, and
		// the fifth tick posts nothing more.
		mHandlerSetTime = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (totalTime != -1) { // -1 表示没总时间 所以不用走下面
					if (mCountTime <= totalTime) {
						sendEmptyMessageDelayed(KWhatSetTime, 1000);
						setTime(mCountTime, mTvPlayTime);
						mCountTime++;
					}
				}
			}
		};

		// The file is checked on every toggle. When it is missing, the toggle state is ignored and
		// a download starts; each toggle made while the file is still missing starts another one.
		mCheckChangeLsn = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isExistRecord()) {
					playRecord(isChecked);
				} else {
					String recordUrl = childInfo
							.getString(OrderDetailChildInfo.TOrderDetailDataInfo.audio_url);
					downLoadRecord(recordUrl);
				}
			}
		};

		mTbPlayRecord.setOnCheckedChangeListener(mCheckChangeLsn);// 播放音频动画控制

		if (totalTime != -1) {
			setTime(totalTime, mTvTotalTime);
		}

		addLayout.addView(recordView);
	}

	/**
	 * Downloads the recording on the background queue to the same path that isExistRecord checks.
	 * On success, it prepares the player again and starts playback whatever the toggle state.
	 */
	final void downLoadRecord(String url) {
		ToastUtil.makeToast("录音下载中...");

		ATaskCallBack callBack = new ATaskCallBack() {

			@Override
			public void onTaskProgress(int requestId, float progress) {
			}

			@Override
			public void onTaskError(int requestId, VolleyError error) {
				ToastUtil.makeToast("下载失败");
			}

			@Override
			public Object onTaskResponse(int requestId, NetworkResult result) {
				// Returning null passes no parsed result on; onTaskSuccess does not use its result
				// argument.
				return null;
			}

			@Override
			public void onTaskSuccess(int requestId, Object result) {
				mIsPlayerReady = initPlayerSource();
				playRecord(true);
			}
		};

		new NetworkTask(TAG, QueueCreator.TQueueType.background, callBack).execute(
				0,
				lib.volley.network.NetworkTask.createFileDownload(url, CacheUtil.getRecordPath() + mFileName));

	}

	/**
	 * isPlayRecord only drives the views and ticker through changPlayStatus; whether to pause or
	 * start is decided by mPlayer.isPlaying(). A pause at 12,340 ms stores that position, and the
	 * next start seeks to 12,340 before playing.
	 */
	final void playRecord(boolean isPlayRecord) {
		if(!mIsPlayerReady)
			return; //没有资源的话 就结束吧

		changPlayStatus(isPlayRecord);

		try {
			if (mPlayer.isPlaying()) {
				mPlayer.pause();
				mPosition = mPlayer.getCurrentPosition();
				mRecordView.stopTimer();

			} else {
				mPlayer.seekTo(mPosition);
				mPlayer.start();
			}
		} catch (Exception e) {
			LogMgr.error(TAG,e);//有可能  录音还没下载完, 就去播放, 所以捕获异常
		}
	}

	/**
	 * Starting shows the animation, hides the indicator line and sends a tick at once, so the
	 * current count shows without a one-second wait. Stopping reverses this and removes pending
	 * ticks, which freezes mCountTime.
	 */
	private void changPlayStatus(boolean isPlayRecord) {
		if (isPlayRecord) {
			showView(mRecordView);
			goneView(mTvCommLine);
			mHandlerSetTime.sendEmptyMessage(KWhatSetTime);
			mRecordView.restart();// 播放动画
		} else {
			showView(mTvCommLine);
			goneView(mRecordView);
			mHandlerSetTime.removeMessages(KWhatSetTime);
			mRecordView.stopTimer(); // 停止动画
		}
	}

	/**
	 * 停止录音播放
	 */
	final void stopPlay() {
		// Runs on playback completion and from stopPlayRecord, and puts the views, counter and
		// resume position back to their start state.
		if(!mIsPlayerReady) 	return; //没有资源的话 就结束吧

		showView(mTvCommLine);
		hideView(mRecordView);
		mHandlerSetTime.removeMessages(KWhatSetTime);

		// Resets the counter and shows "0:00" right away, since no ticks remain to update the
		// label.
		mCountTime = 0;
		setTime(mCountTime, mTvPlayTime);// 点击后 显示最初的时间状态

		mTbPlayRecord.setSelected(false);
		mRecordView.stopTimer();// 停止播放

		mPosition = 0; // 重置中断位置
		// setChecked(false) would otherwise fire onCheckedChanged and call playRecord(false) or
		// start a download; the listener is removed for the reset and attached again afterwards.
		mTbPlayRecord.setOnCheckedChangeListener(null); // 清空播放按钮状态
		mTbPlayRecord.setChecked(false);
		mTbPlayRecord.setOnCheckedChangeListener(mCheckChangeLsn);
	}

	/***
	 * 停止播放并停止播放器
	 */
	public void stopPlayRecord() {
		stopPlay(); // 停止播放
		// stopPlay returns early when no source was prepared, but the player is stopped and
		// released either way. After this the player cannot be used again.
		try {
			mPlayer.stop(); // 把播放资源也清空
		} catch (IllegalStateException e) {
			LogMgr.error(TAG, e);
		}
		mPlayer.release();
	}

	/***
	 * 显示View
	 * 
	 * @param view
	 *            要显示的View
	 */
	public void showView(View view) {
		ViewUtil.showView(view);
	}

	/***
	 * 隐藏View
	 * 
	 * @param view
	 *            要隐藏的View
	 */
	public void hideView(View view) {
		ViewUtil.hideView(view);
	}

	/**
	 * 隐藏View 在布局中不占位置
	 */
	public void goneView(View view) {
		ViewUtil.goneView(view);
	}

	////////////////////////////////////////////////////
	///////////////////获取抢单接口回调////////////////
	//////////////////////////////////////////////////	

	public static void afterGetTAO(final Activity ctx, final ApiResponse res,
			final boolean isDetail, final Object data) {
		// Handles the grab-order result by response code. 1000 refreshes the list, then offers to
		// call the customer now or later. 7005 offers the review screen, 7006 refreshes the list
		// on confirm, 7010 and 7011 show the server message, and every other code shows a fixed
		// failure message with a call option.
		switch (res.getCode()) {
		case 1000:
			// Publishes tao_list_refresh with the caller's data before the dialog opens, so the
			// list refreshes whatever button is pressed.
			GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.tao_list_refresh, data);
			CommonDialog orderSucDialog = creatDialog(ctx, res.getError(),
					R.string.order_contact, R.string.order_contact_soon);
			orderSucDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
				@Override
				public void onDialogClick(BaseDialog.TDialogClickEvent event) {
					switch (event) {
					case confirm:
						// On code 1000 the response data is expected to be GetOrderData; both
						// branches cast it to read the mobile number and order id.
						String phone = ((GetOrderData) res.getData()).getString(
								GetOrderData.TGetOrderData.mobile);
						String oid = ((GetOrderData) res.getData()).getString(
								GetOrderData.TGetOrderData.oid);
						// 去拨打电话
						Utils.call(phone);
						// 拨打电话接收后提示评定
						Intent intent = OrderCallEndActivity.getInstance(ctx, oid, phone, OrderCallEndActivity.TActivateType.get_order_detail);
						// 拨打电话接收后提示评定
						ctx.startActivity(intent);
						// The call-end screen is started first; the current screen is finished
						// only when isDetail is false.
						finishActivity(ctx, isDetail);

						break;
					case cancel:
						oid = ((GetOrderData) res.getData()).getString(GetOrderData.TGetOrderData.oid);
						// 去率情汇报页
						intent = OrderInfoAndUserFollowActivity.getInstance(ctx, oid);
						ctx.startActivity(intent);
						finishActivity(ctx, isDetail);

						break;
					default:
						break;
					}
				}
			});
			orderSucDialog.show();
			break;
		case 7005:
			CommonDialog userReviewDialog = creatDialog(ctx, // 去评价的另一种不同情况 给家提示
					res.getError(), R.string.order_msg, R.string.order_talk_later);
			userReviewDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
				@Override
				public void onDialogClick(BaseDialog.TDialogClickEvent event) {
					switch (event) {
					case confirm:
						Intent intent = new Intent(ctx,
								UserReviewInfoActivity.class);
						ctx.startActivity(intent);
						break;
					default:
						break;
					}
				}
			});
			userReviewDialog.show();
			break;
		case 7006:
			TipDialog closedDialog = new TipDialog(ctx);
			closedDialog.setButtonText(R.string.order_close);
			closedDialog.setContent(res.getError());
			closedDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
				@Override
				public void onDialogClick(BaseDialog.TDialogClickEvent event) {
					if (event == BaseDialog.TDialogClickEvent.confirm) {
						GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.tao_list_refresh);
					}
				}
			});
			closedDialog.show();
			break;
		case 7010:
			TipDialog dialog = new TipDialog(ctx);
			dialog.setButtonText(R.string.order_close);
			dialog.setContent(res.getError());
			dialog.show();
			break;
		case 7011:
			dialog = new TipDialog(ctx);
			dialog.setButtonText(R.string.order_close);
			dialog.setContent(res.getError());
			dialog.show();
			break;
		default:
			CommonDialog commanErrorDialog = creatDialog(ctx,
					"抢单失败，请联系客服400-0000-000",
					R.string.order_contact_service, R.string.order_talk_later);
			commanErrorDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
				@Override
				public void onDialogClick(BaseDialog.TDialogClickEvent event) {
					switch (event) {
					case confirm:
						Utils.call("400-0000-000");
						break;
					default:
						break;
					}
				}
			});
			commanErrorDialog.show();
			break;
		}
	}

	/**
	 * The left button maps to the positive (confirm) text and the right to the negative (cancel)
	 * text. The setters take them in the opposite order from the parameters.
	 */
	public static CommonDialog creatDialog(Context ctx, String msg, int btnLeft,
			int btnRight) {
		CommonDialog dialog = new CommonDialog(ctx);
		dialog.setContent(msg);
		dialog.setNegativeText(btnRight);
		dialog.setPositiveText(btnLeft);
		return dialog;
	}

	public static CommonDialog creatDialog(Context ctx, String msg,
			String btnLeft, String btnRight) {
		CommonDialog dialog = new CommonDialog(ctx);
		dialog.setContent(msg);
		dialog.setNegativeText(btnRight);
		dialog.setPositiveText(btnLeft);
		return dialog;
	}

	////////////////////////////////////////////////////
	///////////////////填充公共部分的基本信息////////////////
	//////////////////////////////////////////////////	

	/***
	 * 可抢单中的基本信息(头部)
	 * 
	 * @param viewGroup
	 *            父视图的布局
	 * @param data
	 *            填充的具体数据
	 */
	public static void setHeaderInfo(ViewGroup viewGroup, OrderHeaderData data) {
		// Fills an already inflated header found through viewGroup; every id looked up here must
		// exist in that layout.
		TextView timeTv = (TextView) viewGroup
				.findViewById(R.id.order_intime_detial_date1); // 显示的时间

		TextView nameTv = (TextView) viewGroup
				.findViewById(R.id.order_intime_detial_name);

		TextView moneyTv = (TextView) viewGroup
				.findViewById(R.id.order_intime_detial_money); // 具体金额

		TextView moneyTipTv = (TextView) viewGroup
				.findViewById(R.id.order_intime_detial_money_tag); // 金额后面的万元或者元

		TextView yearTv = (TextView) viewGroup
				.findViewById(R.id.order_intime_detial_year);// 具体时间

		TextView yearTipTv = (TextView) viewGroup
				.findViewById(R.id.order_intime_detial_year_tag); // 具体的年或月

		TextView describeTv1 = (TextView) viewGroup
				.findViewById(R.id.order_intime_detial_discribe1);
		TextView describeTv2 = (TextView) viewGroup
				.findViewById(R.id.order_intime_detial_discribe2);
		TextView describeTv3 = (TextView) viewGroup
				.findViewById(R.id.order_intime_detial_discribe3);
		NetworkImageView icon = (NetworkImageView) viewGroup
				.findViewById(R.id.order_intime_detial_photo);

		// 若是金额为带校正的,那么后果会直接带单位过来
		String[] monies = data.getString(OrderHeaderData.TOrderHeaderData.money)
				.split(",");

		// Money and month arrive as "value,unit". "5,万元" sets 5 in the amount and 万元 in the unit
		// label. "5" sets only the amount and leaves the unit label as it was, and three or more
		// parts set neither.
		String[] times = data.getString(OrderHeaderData.TOrderHeaderData.month)
				.split(",");
		timeTv.setText(data.getString(OrderHeaderData.TOrderHeaderData.c_time));
		nameTv.setText(data
				.getString(OrderHeaderData.TOrderHeaderData.username));

		if (monies.length == 2) {
			moneyTv.setText(monies[0]);
			moneyTipTv.setText(monies[1]);
		} else if (monies.length == 1) {
			moneyTv.setText(monies[0]);
		}

		if (times.length == 2) {
			yearTv.setText(times[0]);
			yearTipTv.setText(times[1]);
		} else if (times.length == 1) {
			yearTv.setText(times[0]);
		}

		String cityName = data.getString(OrderHeaderData.TOrderHeaderData.city_name);
		String workDetial = data.getString(OrderHeaderData.TOrderHeaderData.identity);
		String companyName = data.getString(OrderHeaderData.TOrderHeaderData.use_company_name);

		// Each optional description line shows when its field has text and is removed from the
		// layout when the field is empty.
		if (!TextUtil.isEmpty(cityName)) {
			describeTv1.setText(cityName);
		} else {
			ViewUtil.goneView(describeTv1);
		}
		if (!TextUtil.isEmpty(workDetial)) {
			describeTv2.setText(workDetial);
		} else {
			ViewUtil.goneView(describeTv2);
		}
		if (!TextUtil.isEmpty(companyName)) {
			describeTv3.setText(companyName);
		} else {
			ViewUtil.goneView(describeTv3);
		}

		String iconUrl = data.getString(OrderHeaderData.TOrderHeaderData.use_company);
		// The image from use_company loads with the default avatar as its placeholder image.
		icon.load(iconUrl, R.mipmap.icon_avatar_default);
	}

	////////////////////////////////////////////////////
	///////////////////填充公共部分的脚部信息////////////////
	//////////////////////////////////////////////////	
	/***
	 * 该功能接到订单列表和列表中的底部信息
	 * 
	 * @param ctx
	 *            上下文
	 * @param layout
	 *            父视图布局
	 * @param data
	 *            脚部填充的具体数据
	 * @param clickLsn
	 *            点击事件
	 */
	public static void addOrderFooter(Context ctx, LinearLayout layout,
			OrderFooterData data, View.OnClickListener clickLsn) {
		// Inflated with the caller's context, unlike the instance methods, which use App.ct().
		View footer = LayoutInflater.from(ctx).inflate(
				R.layout.get_order_detial_footer, null);
		TextView btnTv = (TextView) footer
				.findViewById(R.id.order_common_submit_btn);
		btnTv.setText(data
				.getString(OrderFooterData.TOrderFooterData.button_text));
		// 是否需要显示 金牌 提示特惠
		if (data.getBoolean(OrderFooterData.TOrderFooterData.is_show_gold)) {
			ViewUtil.showView(footer.findViewById(R.id.order_common_golb_vip_tag));
		} else {
			ViewUtil.goneView(footer.findViewById(R.id.order_common_golb_vip_tag));
		}

		// A false status greys the button and attaches no listener, so clicks do nothing.
		if (data.getBoolean(OrderFooterData.TOrderFooterData.status)) { // true
																		// 可点击
			btnTv.setOnClickListener(clickLsn);
		} else {
			btnTv.setBackgroundColor(ctx.getResources().getColor(
					R.color.text_999));
		}
		layout.addView(footer);
	}

	////////////////////////////////////////////////////
	///////////////////获取订单接口回调////////////////
	//////////////////////////////////////////////////

	/***
	 * 获取订单接口 请求后的回调
	 * @param ctx
	 *            上下文
	 * @param res
	 *            请求返回的全部对象
	 * @param isDetail
	 *            是否为详情界面调用
	 * @param data
	 *            带过来给list的数据
	 */
	public static void getOrderAfter(final Context ctx, final ApiResponse res,
			final boolean isDetail, final Object data) {
		// Handles the get-order result. 7001, 7002 and 7008 share one recharge dialog. 1000
		// refreshes the order list and offers a call. 7005 offers the review screen, 7006 closes
		// the current screen on confirm, and any other code shows the server message in a tip
		// dialog.
		switch (res.getCode()) {
		case 7002:
		case 7001:
		case 7008:
			CommonDialog gobackRechargeDialog = creatDialog(ctx, res.getError(), R.string.order_recharge, R.string.order_talk_later);
			gobackRechargeDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
				@Override
				public void onDialogClick(BaseDialog.TDialogClickEvent event) {
					switch (event) {
					case confirm:
						// Confirm opens the screen class held by TPathTag.BuyCardCenter.
						ctx.startActivity(new Intent(ctx, TPathTag.BuyCardCenter.getClz()));
						break;
					default:
						break;
					}
				}
			});
			gobackRechargeDialog.show();
			break;
		case 1000: // 抢单成功
			// Unlike afterGetTAO, this refreshes order_list_refresh; the call and follow-up
			// choices otherwise match.
			GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_list_refresh, data);
			CommonDialog orderSucDialog = creatDialog(ctx, res.getError(), R.string.order_contact, R.string.order_contact_soon);

			orderSucDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
				@Override
				public void onDialogClick(BaseDialog.TDialogClickEvent event) {
					switch (event) {
					case confirm: // 获取电话号码 拨打 , 拨打完成后到订单完成界面 ,详情在电话接通后才能返回
						String phone = ((GetOrderData) res.getData()).getString(
								GetOrderData.TGetOrderData.mobile);
						String oid = ((GetOrderData) res.getData()).getString(
								GetOrderData.TGetOrderData.oid);
						// 拨打电话
						Utils.call(phone);

						Intent intent = OrderCallEndActivity.getInstance(ctx, oid, phone, OrderCallEndActivity.TActivateType.get_order_detail);
						ctx.startActivity(intent); // 打开另一个Act
						finishActivity(ctx, isDetail); // 直接结束当前act

						break;
					case cancel:
						// 去率情汇报页
						intent = OrderInfoAndUserFollowActivity.getInstance(ctx,((GetOrderData) res.getData()).getString(GetOrderData.TGetOrderData.oid));
						ctx.startActivity(intent);
						finishActivity(ctx, isDetail);
						break;
					default:
						break;
					}
				}
			});

			orderSucDialog.show();
			break;
		case 7005: // 评分点击后的回调
			CommonDialog userReviewDialog = creatDialog(ctx, res.getError(),// 去评价的另一种不同情况 给家提示
							R.string.order_msg, R.string.order_talk_later);
			userReviewDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
				@Override
				public void onDialogClick(BaseDialog.TDialogClickEvent event) {
					switch (event) {
					case confirm:
						Intent intent = new Intent(ctx,UserReviewInfoActivity.class);
						ctx.startActivity(intent);
						break;
					default:
						break;
					}
				}
			});
			userReviewDialog.show();
			break;
		case 7006: // 已经关闭
			TipDialog closedDialog = new TipDialog(ctx);
			closedDialog.setButtonText(R.string.order_close);
			closedDialog.setContent(res.getError());

			closedDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
				@Override
				public void onDialogClick(BaseDialog.TDialogClickEvent event) {
					if (event == BaseDialog.TDialogClickEvent.confirm) { // 结束当前界面
						finishActivity(ctx, isDetail);
					}
				}
			});
			closedDialog.show();
			break;
		default:
			TipDialog dialog = new TipDialog(ctx);
			dialog.setButtonText(R.string.order_close);
			dialog.setContent(res.getError());
			dialog.show();
			break;
		}
	}

	/***
	 * 抢单成功后结束当前activity
	 * @param ctx
	 *            上下文
	 * @param isDetail
	 *            是否为详情界面调用
	 */
	static void finishActivity(Context ctx, boolean isDetail) {
		if (!isDetail)
			((Activity) ctx).finish();
	}
}
