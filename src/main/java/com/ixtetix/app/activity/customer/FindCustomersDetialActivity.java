/*
 * Shows one order's customer details and lets a verified user grab the order. initData calls
 * getDataFromNet, which sends request 0 with the intent's "oid" extra. onNetworkResponse parses
 * the reply into a response class chosen by task id, and onNetworkSuccess fills the header, three
 * info sections, credit score and footer button from it. The footer button is clickable only when
 * the status id is "0"; a click from a verified user sets loadState to 2 and sends request 2,
 * whose result code picks the dialog shown. downloadAudio, audioFileExists and togglePlayback
 * share audioFileName (built from the order id), audioFile and the single audioPlayer that
 * onDestroy releases.
 */
package com.ixtetix.app.activity.customer;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.utils.NumberUtil;
import lib.self.util.view.LayoutUtil;
import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.ApiResponse;
import com.ixtetix.app.api.response.OrderDetailResponse;
import com.ixtetix.app.bean.order.OrderInTimeDetialData;
import com.ixtetix.app.bean.order.OrderInTimeDetialData.TOrderInTimeDetialData;
import com.ixtetix.app.dialog.CommonDialog;
import com.ixtetix.app.dialog.TipDialog;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.TextViewUtils;
import com.ixtetix.app.views.RecordView;
import lib.hd.activity.base.BaseActivity;
import lib.hd.bean.Unit.TUnit;
import lib.hd.notify.GlobalNotifier;
import lib.hd.notify.GlobalNotifier.TNotifyType;
import lib.hd.view.ZhiMaArcView;

import java.io.File;

import org.json.JSONException;
import lib.hd.network.response.BaseResponse;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

public class FindCustomersDetialActivity extends BaseActivity
{

	/**
	 * Containers filled by onNetworkSuccess: the header takes the user info and record header, the
	 * three parts take info items, and the footer takes the submit button.
	 */
	private LinearLayout headerLayout,
			part1Layout,
			part2Layout,
			part3Layout,
			footerLayout;

	/**
	 * Status id from the detail reply; only NONE_CODE makes the footer button clickable.
	 */
	private String statusId;
	/**
	 * Label for the footer button. addFooterButton reads this field rather than a parameter, so it
	 * must be set before that call.
	 */
	private String buttonText;

	// 订单信息所需数据
	String	username;

	Double	money;
	Integer	month;
	String	useCompany;
	/**
	 * Order type id from the reply. TYPE_OTHER selects the company layout and shows money divided
	 * by 10000; any other value selects the personal layout.
	 */
	Integer	type;
	// 录播信息所用数据
	TextView	playRecordView;
	TextView	playTimeView;
	TextView	commLineView;
	RecordView	recordView;
	int				 loadFlag;
	/**
	 * One player for the activity's lifetime. togglePlayback resets it before each new source and
	 * onDestroy releases it.
	 */
	MediaPlayer	 audioPlayer;
	Handler			 handler;
	String			 audioDuration;
	private String			 audioUrl;
	/**
	 * Local file name "<orderId>.amr", set once the detail loads. downloadAudio and
	 * audioFileExists both build their path from it, so they need task 0 to have succeeded first.
	 */
	String	 audioFileName;
	/**
	 * Assigned only as a side effect of audioFileExists.
	 */
	File	 audioFile;
	// 订单详情id
	private String	 orderId;
	String	 tag;
	private TextView	part2TitleView;
	/**
	 * Of these ids, only TYPE_OTHER is compared against type here.
	 */
	private final int	TYPE_NONE	 = 0;
	private final int	TYPE_SELF	 = 1;
	private final int	TYPE_OTHER = 2;
	// code = "0"，表示能显示的状态
	private final String	NONE_CODE	= "0";
	private TextView	zhimaInfoView;
	TextView	zhimaPointView;
	private ZhiMaArcView	zhimaArcView;
	private TextView	zhimaNoProvideView;
	private View	 zhimaLayout;
	boolean	loaded;

	// 加载状态: 0 1 2
	int loadState;

	@Override
	public int getContentViewId()
	{
		return R.layout.fragment_order_info;
	}

	@Override
	public void initTitleBar()
	{
		super.initTitleBar();
		getTitleBar().addTextViewMid("订单详情");
	}

	@Override
	public void initData()
	{
		// loadState still holds its default 0 at this point, so the first call always requests the
		// detail (task 0).
		getDataFromNet();

		setBackgroundColor(Color.WHITE);

		loaded = true;

		audioPlayer = new MediaPlayer();
		handler = new CancelClickListener(this);
	}

	@Override
	public void findViews()
	{
		headerLayout = (LinearLayout) findViewById(R.id.order_info_layout_header);
		part1Layout = (LinearLayout) findViewById(R.id.order_info_layout_part1);
		part2Layout = (LinearLayout) findViewById(R.id.order_info_layout_part2);
		part3Layout = (LinearLayout) findViewById(R.id.order_info_layout_part3);
		footerLayout = (LinearLayout) findViewById(R.id.order_info_layout_footer);
		part2TitleView = (TextView) findViewById(R.id.order_info_tv_part2);
		zhimaPointView = (TextView) findViewById(R.id.zhima_tv_point);
		zhimaInfoView = (TextView) findViewById(R.id.zhima_tv_info);
		zhimaLayout = findViewById(R.id.zhima_layout);
		zhimaArcView = (ZhiMaArcView) findViewById(R.id.zhima_arc);
		zhimaNoProvideView = (TextView) findViewById(R.id.zhima_tv_no_provide);
	}

	@Override
	public void setViewsValue()
	{
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.order_common_submit_btn:
			// This listener is attached only when statusId equals NONE_CODE. The user's
			// verification status decides the action: pass sends the grab request, never and
			// failed offer verification dialogs, and wait shows a tip.
			switch (App.getAppUser().getStatus())
			{
			case pass:
				// Switching loadState to 2 makes getDataFromNet send the grab request (task 2)
				// instead of reloading the detail.
				loadState = 2;
				getDataFromNet();
				break;

			case never:
				final CommonDialog neverDialog = createDialog("未实名认证！",
						"去认证", "以后再说");
				neverDialog.setOnDialogClickListener(new UnverifiedDialogListener(this));
				neverDialog.show();
				break;
			case failed:
				final CommonDialog failedDialog = createDialog("实名认证未通过！",
						"去认证", "以后再说");
				failedDialog.setOnDialogClickListener(new VerifyFailedDialogListener(this));
				failedDialog.show();
				break;
			case wait:
				TipDialog wait = new TipDialog(this);
				wait.setButtonText(R.string.order_close);
				wait.setContent("实名认证审核中！");
				wait.show();
				break;
			}
			// Logged on every submit click, whatever the verification status and whether or not a
			// request was sent.
			onEvent("OrderPageSeckillAmount");
			break;
		}
	}

	@Override
	public void getDataFromNet()
	{
		// loadState picks the request: 0 loads the detail behind a full-page loading state, and 2
		// sends the grab request behind a loading dialog. Both use the "oid" intent extra as the
		// order id.
		if (loadState == 0)
		{
			setViewState(TViewState.loading);
			exeNetworkRequest(0, NetworkRequestFactory.newFindCustomersDetial(getIntent().getStringExtra("oid")));
		}
		else if (loadState == 1)
		{
		}
		else
		{
			showLoadingDialog();
			// Task id 2 falls into the final else branches of onNetworkResponse and
			// onNetworkSuccess. Both trailing arguments are passed as null.
			exeNetworkRequest(2, NetworkRequestFactory.getFindCustomersOrder(getIntent()
					.getStringExtra("oid"), null, null));
		}
	}

	@Override
	public boolean onRetryClick()
	{
		// Reloads only when the base class did not handle the retry, yet returns the base result,
		// so the caller sees false even after this reload. getDataFromNet follows the current
		// loadState, so after a grab click a retry resends the grab request rather than the
		// detail.
		boolean handled = super.onRetryClick();
		if (!handled)
		{
			getDataFromNet();
		}
		return handled;
	}

	@Override
	public Object onNetworkResponse(int taskId, NetworkResponse nr)
	{
		// The class chosen here must match the cast in onNetworkSuccess: OrderDetailResponse for
		// 0, BaseResponse for 1 and ApiResponse for anything else. A JSON parse error is only
		// logged, and the partly filled object is still returned.
		String content = nr.getText();
		BaseResponse resp = null;
		if (taskId == 0)
		{
			// 获取详情
			OrderDetailResponse temp = new OrderDetailResponse();
			resp = temp;
			try
			{
				JsonParser.parse(content, temp);
			}
			catch (JSONException e)
			{
				LogMgr.error(TAG, e);
			}
		}
		else if (taskId == 1)
		{
			BaseResponse temp = new BaseResponse();
			resp = temp;
			try
			{
				JsonParser.parse(content, temp);
			}
			catch (JSONException e)
			{
				LogMgr.debug(TAG, e);
			}
		}
		else
		{
			// 抢单
			ApiResponse temp = new ApiResponse();
			resp = temp;
			try
			{
				JsonParser.parse(content, temp);
			}
			catch (JSONException e)
			{
				LogMgr.debug(TAG, e);
			}
		}
		return resp;
	}

	private void showCreditScore(int creditScore)
	{
		// Picks a rating label by range; for example, 620 falls in (600, 650] and shows 信用良好. A
		// score outside 350–950 leaves the label untouched, but the arc still gets the score as
		// progress and starts animating.
		if (creditScore >= 350 && creditScore <= 550)
		{
			zhimaInfoView.setText("信用较差");
		}
		else if (creditScore > 550 && creditScore <= 600)
		{
			zhimaInfoView.setText("信用中等");
		}
		else if (creditScore > 600 && creditScore <= 650)
		{
			zhimaInfoView.setText("信用良好");
		}
		else if (creditScore > 650 && creditScore <= 700)
		{
			zhimaInfoView.setText("信用优秀");
		}
		else if (creditScore > 700 && creditScore <= 950)
		{
			zhimaInfoView.setText("信用极好");
		}
		zhimaArcView.setProgress(creditScore);
		zhimaArcView.setOnChangeTextCallBack(new ScoreTextCallBack(this, creditScore));
		zhimaArcView.start();
	}

	@Override
	public void onNetworkSuccess(int taskId, Object resp)
	{
		if (taskId == 0)
		{
			// Task 0 leaves the loading state as soon as any reply arrives. If isSucceed is false
			// or data is null, nothing is added to the page.
			setViewState(TViewState.normal);

			OrderDetailResponse r = (OrderDetailResponse) resp;
			if(r.isSucceed())
			{
				OrderInTimeDetialData data = r.getData();
				if (data != null)
				{
					// These fields keep reply values for later steps: statusId and buttonText feed
					// the footer, audioDuration and audioUrl the record header, and orderId the
					// audio file name.
					statusId = data.getUnit(TOrderInTimeDetialData.status).getString(TUnit.id);
					username = data.getVal(TOrderInTimeDetialData.username);
					money = data.getDouble(TOrderInTimeDetialData.money);
					month = data.getInt(TOrderInTimeDetialData.month);
					useCompany = data.getVal(TOrderInTimeDetialData.use_company);
					type = data.getUnit(TOrderInTimeDetialData.type).getInt(TUnit.id);
					buttonText = data.getString(TOrderInTimeDetialData.button_text);
					audioDuration = data.getString(TOrderInTimeDetialData.audio_tlen);
					audioUrl = data.getString(TOrderInTimeDetialData.audio_url);
					orderId = data.getString(TOrderInTimeDetialData.id);

					// 芝麻信用分为 0 时显示未提供
					if (data.getInt(TOrderInTimeDetialData.zmxy_score) == 0)
					{
						showView(zhimaNoProvideView);
						goneView(zhimaLayout);
					}
					else
					{
						goneView(zhimaNoProvideView);
						showView(zhimaLayout);
						showCreditScore(data.getInt(TOrderInTimeDetialData.zmxy_score));
					}
					// For order id 123 this yields 123.amr, the name later looked up under
					// CacheUtil.getRecordPath().
					audioFileName = orderId + ".amr";
					// TYPE_OTHER builds the company layout and retitles part 2; every other type
					// builds the personal layout. The same reply fields carry different labels per
					// layout: salary_bank_public is labelled as public bank flow here but as
					// monthly income below.
					if (type == TYPE_OTHER)
					{
						addInfoItem(part1Layout,
								"婚姻状况",
								data.getVal(TOrderInTimeDetialData.marriage));
						addInfoItem(part1Layout,
								"有无贷款成功记录",
								data.getVal(TOrderInTimeDetialData.has_loan));
						addInfoItem(part2Layout,
								"企业实际经营所在地",
								data.getVal(TOrderInTimeDetialData.city_name));
						addInfoItem(part2Layout,
								"企业类型",
								data.getVal(TOrderInTimeDetialData.use_company_name));
						addInfoItem(part2Layout,
								"负债情况",
								data.getVal(TOrderInTimeDetialData.has_debt));
						addInfoItem(part2Layout,
								"公司行业",
								data.getVal(TOrderInTimeDetialData.industry));
						addInfoItem(part3Layout,
								"名下房产",
								data.getVal(TOrderInTimeDetialData.house_type));
						addInfoItem(part3Layout,
								"名下车产",
								data.getVal(TOrderInTimeDetialData.car_type));
						// Passing false formats these values as plain numbers through
						// TextViewUtils.setNum; only the personal 月收入 item uses the money format.
						addInfoItemWithFormat(
								part3Layout,
								"每月银行对私流水",
								data.getVal(TOrderInTimeDetialData.salary_bank_private),
								false);
						addInfoItemWithFormat(
								part3Layout,
								"每月银行对公流水",
								data.getVal(TOrderInTimeDetialData.salary_bank_public),
								false);
						// The month string resource is appended to the raw value, so the value is
						// shown followed by that suffix.
						addInfoItem(
								part3Layout,
								"营业执照",
								data.getVal(TOrderInTimeDetialData.work_license)
										+ getString(R.string.order_month));
						part2TitleView.setText("企业信息");
					}
					else
					{
						addInfoItem(part1Layout,
								"出生年月",
								data.getVal(TOrderInTimeDetialData.birth));
						addInfoItem(part1Layout,
								"婚姻状况",
								data.getVal(TOrderInTimeDetialData.marriage));
						addInfoItem(
								part2Layout,
								"工作所在城市",
								data.getVal(TOrderInTimeDetialData.city_name));
						addInfoItem(part2Layout,
								"职业身份",
								data.getVal(TOrderInTimeDetialData.profession));
						addInfoItemWithFormat(
								part2Layout,
								"月收入",
								data.getVal(TOrderInTimeDetialData.salary_bank_public),
								true);
						addInfoItem(part2Layout,
								"工资发放形式",
								data.getVal(TOrderInTimeDetialData.salary_bank_private));
						addInfoItem(part2Layout,
								"公司工作时间",
								data.getVal(TOrderInTimeDetialData.work_license)
										+ getString(R.string.order_month));
						addInfoItem(
								part3Layout,
								"是否有信用卡",
								data.getVal(TOrderInTimeDetialData.credit_card));
						addInfoItem(part3Layout,
								"名下房产",
								data.getVal(TOrderInTimeDetialData.house_type));
						addInfoItem(part3Layout,
								"名下车产",
								data.getVal(TOrderInTimeDetialData.car_type));
						addInfoItem(
								part3Layout,
								"有无连续半年以上缴纳公积金",
								data.getVal(TOrderInTimeDetialData.is_fund));
						addInfoItem(
								part3Layout,
								"有无连续半年以上缴纳社保",
								data.getVal(TOrderInTimeDetialData.is_security));
					}
					// Added in this order: footer, then user info, then record header, so inside
					// headerLayout the record header sits after the user info.
					addFooterButton(footerLayout, statusId);
					addUserInfoPart(headerLayout, data.getVal(TOrderInTimeDetialData.username), data.getVal(TOrderInTimeDetialData.use_company_name), data.getDouble(TOrderInTimeDetialData.money), data.getInt(TOrderInTimeDetialData.month), data.getVal(TOrderInTimeDetialData.c_time), data.getVal(TOrderInTimeDetialData.mobile), data.getVal(TOrderInTimeDetialData.use_company), type);
					// An empty URL adds no record header. isEmpty is called directly, so audioUrl
					// must be non-null here.
					if(!audioUrl.isEmpty())
					{
						addRecordHeader(headerLayout, audioDuration, audioUrl);
					}
					// Called only after every item, the footer and the header have been added, so
					// each container reaches autoFitAll with its full contents.
					autoFitAll(part1Layout);
					autoFitAll(part2Layout);
					autoFitAll(part3Layout);
					autoFitAll(footerLayout);
					autoFitAll(headerLayout);
				}
			}
		}
		else if (taskId == 1)
		{
			// On success, publishes tao_list_refresh through GlobalNotifier; otherwise shows the
			// server's error text.
			BaseResponse r = (BaseResponse) resp;
			if (r.isSucceed())
			{
				GlobalNotifier.getInstance().publish(TNotifyType.tao_list_refresh);
			}
			else
			{
				showToast(r.getError());
			}
		}
		else
		{
			// The loading dialog opened for the grab request is closed before any result code is
			// examined.
			dismissLoadingDialog();
			ApiResponse r = (ApiResponse) resp;
			// The result code picks the dialog. 1000 publishes tao_refresh and offers to contact
			// the customer, passing the response to the listener. 7004 and 7006 show the server
			// message in a tip, 7006 with a close listener. 7005 offers a review of information.
			// Any other code shows a fixed failure message with a contact-service option.
			switch (r.getCode())
			{
			case 1000:
				GlobalNotifier.getInstance().publish(TNotifyType.tao_refresh);
				final CommonDialog dlg = createDialog(r.getError(), "联系客户", "稍后联系");
				dlg.setOnDialogClickListener(new ContactCustomerListener(this, r));
				dlg.show();
				break;
			case 7004:
				TipDialog close = new TipDialog(this);
				close.setButtonText(R.string.order_close);
				close.setContent(r.getError());
				close.show();
				break;
			case 7005:
				final CommonDialog submit = createDialog(r.getError(), "复核信息", "以后再说");
				submit.setOnDialogClickListener(new ReviewInfoListener(this));
				submit.show();
				break;
			case 7006:
				TipDialog quit = new TipDialog(this);
				quit.setButtonText(R.string.order_close);
				quit.setContent(r.getError());
				quit.setOnDialogClickListener(new CloseDialogListener(this));
				quit.show();
				break;
			default:
				final CommonDialog failed = createDialog("抢单失败，请联系客服400-0000-000", "联系客服", "以后再说");
				failed.setOnDialogClickListener(new ContactServiceListener(this));
				failed.show();
				break;
			}
		}
	}

	@Override
	public void onNetworkError(int taskId, NetError error)
	{
		// Only a failed detail request switches the page to the failed state, which leads to
		// onRetryClick; errors on other tasks get only the base handling.
		super.onNetworkError(taskId, error);
		if (taskId == 0)
		{
			setViewState(TViewState.failed);
		}
	}

	/**
	 * Handles an aborted detail request the same way as a network error on it.
	 */
	public void onHttpTaskAborted(int taskId)
	{
		if (taskId == 0)
		{
			setViewState(TViewState.failed);
		}
	}

	@Override
	protected void onDestroy()
	{
		// The player is stopped if it is playing, then always released.
		if (audioPlayer != null)
		{
			if (audioPlayer.isPlaying())
			{
				audioPlayer.stop();
			}
			audioPlayer.release();
		}
		super.onDestroy();
	}

	private CommonDialog createDialog(final String msg, final String sureCtx,
			final String cancelCtx)
	{
		// Sets only the texts, with sureCtx on the positive button and cancelCtx on the negative
		// one; each caller attaches its own click listener.
		final CommonDialog dlg = new CommonDialog(this);
		dlg.setContent(msg);
		dlg.setNegativeText(cancelCtx);
		dlg.setPositiveText(sureCtx);
		return dlg;
	}

	private void addInfoItem(final LinearLayout layout, final String title,
			final String content)
	{
		// Inflated with a null root, so the layout params come from the addView call below.
		View item = getLayoutInflater().inflate(R.layout.order_info_item, null);
		((TextView) item.findViewById(R.id.order_info_item_title)).setText(title);
		((TextView) item.findViewById(R.id.order_info_item_content)).setText(content);
		layout.addView(item, LayoutUtil.getLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	private void addInfoItemWithFormat(final LinearLayout layout,
			final String title,
			final String formatstring,
			final boolean asMoney)
	{
		// Inflated the same way as addInfoItem, but the content goes through TextViewUtils:
		// setMoney when asMoney is true, setNum otherwise.
		View item = getLayoutInflater().inflate(R.layout.order_info_item, null);
		((TextView) item.findViewById(R.id.order_info_item_title)).setText(title);
		TextView contentView = ((TextView) item.findViewById(R.id.order_info_item_content));
		if (true == asMoney)
		{
			TextViewUtils.setMoney(contentView, formatstring);
		}
		else
		{
			TextViewUtils.setNum(contentView, formatstring);
		}
		layout.addView(item, LayoutUtil.getLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	private void addFooterButton(final LinearLayout layout,
			final String statusId)
	{
		View footer = getLayoutInflater().inflate(R.layout.get_order_detial_footer, null);
		TextView buttonView = (TextView) footer.findViewById(R.id.order_common_submit_btn);
		buttonView.setText(buttonText);
		// Only NONE_CODE gets this activity as click listener and the orange selector. Any other
		// status, including null, gets the grey text_ccc background and no listener from this
		// code.
		if (NONE_CODE.equals(statusId))
		{
			buttonView.setOnClickListener(this);
			buttonView.setBackgroundResource(R.drawable.btn_orange_selector);
		}
		else
		{
			buttonView.setBackgroundColor(getResources().getColor(R.color.text_ccc));
		}
		layout.addView(footer);
	}

	private void addUserInfoPart(final LinearLayout layout,
			final String username,
			final String useText,
			final Double money,
			final int month,
			final String createTime,
			final String tel,
			final String useCompany,
			final int type)
	{
		View userInfo = getLayoutInflater().inflate(R.layout.common_user_information_part, null);
		TextView createView = (TextView) userInfo.findViewById(R.id.order_intime_detial_date1);
		createView.setText(createTime);
		TextView nameView = (TextView) userInfo.findViewById(R.id.order_intime_detial_name);
		TextView moneyView = (TextView) userInfo.findViewById(R.id.order_intime_detial_money);
		TextView moneyTagView = (TextView) userInfo.findViewById(R.id.order_intime_detial_money_tag);
		TextView monthView = (TextView) userInfo.findViewById(R.id.order_intime_detial_year);
		TextView monthTagView = (TextView) userInfo.findViewById(R.id.order_intime_detial_year_tag);
		TextView useView = (TextView) userInfo.findViewById(R.id.order_intime_detial_discribe);
		NetworkImageView companyStatus = (NetworkImageView) userInfo.findViewById(R.id.order_intime_detial_photo);
		nameView.setText(username);
		useView.setText(useText);
		// If either value is negative, both the money and month views are hidden. Otherwise month
		// gets its unit, and money depends on type. For TYPE_OTHER, 250000 is passed as
		// NumberUtil.format(25.0, 1) and the tag view is left unset; other types use
		// setMoneyWithUnit with the raw value.
		if (money < 0 || month < 0)
		{
			hideView(moneyView);
			hideView(monthView);
		}
		else
		{
			showView(monthView);
			showView(moneyView);
			TextViewUtils.setMonthWithUnit(monthView, monthTagView, month
					+ "");
			if (type != TYPE_OTHER)
			{
				TextViewUtils.setMoneyWithUnit(moneyView, moneyTagView, money
						+ "");
			}
			else
			{
				moneyView.setText(NumberUtil.format(money / 10000.0, 1));
			}
		}
		// useCompany is passed to load as the image source, together with the default avatar
		// drawable resource.
		companyStatus.load(useCompany, R.drawable.icon_avatar_default);
		layout.addView(userInfo);
	}

	private void addRecordHeader(final LinearLayout layout,
			final String play_time,
			final String url)
	{
		// Keeps the header's views in fields so they stay reachable after this method returns, and
		// gives the play button's listener the audio URL.
		View recordHeader = getLayoutInflater().inflate(R.layout.order_record_header, null);
		this.playRecordView = (TextView) (recordHeader.findViewById(R.id.order_tv_play_record));
		TextView sumTimeView = (TextView) (recordHeader.findViewById(R.id.order_tv_sum_time));
		this.playTimeView = (TextView) (recordHeader.findViewById(R.id.order_tv_play_time));
		this.commLineView = (TextView) (recordHeader.findViewById(R.id.order_tv_comm_line));
		this.recordView = (RecordView) recordHeader.findViewById(R.id.order_iv_play_record_anim);
		this.playRecordView.setOnClickListener(new PlayRecordClickListener(this, url));
		// The duration comes from the audioDuration field, not the play_time parameter. When
		// non-empty it must be a whole number of seconds, or Integer.valueOf throws.
		if (!audioDuration.equals(""))
		{
			setRecordDuration(sumTimeView, Integer.valueOf(audioDuration));
		}
		layout.addView(recordHeader);
	}

	void downloadAudio(String url)
	{
		// Runs on the background queue and writes to the record cache path joined directly with
		// audioFileName; AudioDownloadListener receives the outcome.
		new lib.self.network.NetworkTask(TAG, lib.self.network.QueueCreator.TQueueType.background, new AudioDownloadListener(this))
				.execute(0, lib.volley.network.NetworkTask.createFileDownload(url, CacheUtil.getRecordPath() + audioFileName));
	}

	void togglePlayback(MediaPlayer player, RecordView view, String path)
	{
		try
		{
			// A playing player is paused and the view timer stopped. Otherwise reset returns the
			// player to idle, which MediaPlayer requires before setDataSource, then it is prepared
			// synchronously and started, so playing again after a pause starts from the beginning.
			// Any exception, such as an unreadable path, is only logged.
			if (player.isPlaying())
			{
				player.pause();
				view.stopTimer();
			}
			else
			{
				player.reset();
				player.setDataSource(path);
				player.prepare();
				player.start();
				player.setOnCompletionListener(new PlayCompletionListener(this, view));
			}
		}
		catch (Exception e)
		{
			LogMgr.error(TAG, e);
		}
	}

	final boolean audioFileExists()
	{
		// Rebuilds audioFile from the record path and audioFileName on each call, so the field
		// reflects the most recent check.
		audioFile = new File(CacheUtil.getRecordPath(), audioFileName);
		return audioFile.exists();
	}

	private void setRecordDuration(TextView view, int time)
	{
		// Formats seconds for clips up to a minute: 7 gives 0:07 and 45 gives 0:45. Because of
		// integer division, any value from 60 to 119 gives 1:00.
		if (time / 60 == 1)
		{
			view.setText("1:00");
		}
		else if (time / 10 < 1)
		{
			view.setText("0:0" + time);
		}
		else
		{
			view.setText("0:" + time);
		}
	}

	@Override
	public void finish()
	{
		// Stops the score arc animation before finishing, but only if the arc view was found.
		if (null != zhimaArcView)
		{
			zhimaArcView.stop();
		}
		super.finish();
	}

}
