/*
 * Base form for micro-shop product editing and order filters, built on BaseModifyFragment rows.
 * Subclasses call the add…Items groups to build rows. Product groups are bound to TMsData keys and
 * filter groups to TOrderFilter keys. Subclasses override the header, footer and background hooks.
 * Saving runs in this order: getDataFromNet serializes through getJson and writeJson, which merges
 * MSInfoFragment's static info data with this form's data, then sends msSaveProduct as request 0.
 * Every reply is parsed as an error code. On success the shared info data is cleared, the
 * saveProduct and lastMovement hooks run, a ms_refresh notice is published and the screen
 * finishes. The back icon asks for confirmation before discarding.
 */
package com.ixtetix.app.fragment.base;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.MSProductAddTipActivity;
import com.ixtetix.app.bean.item.CCItem;
import com.ixtetix.app.bean.microShop.MSData.TMsData;
import com.ixtetix.app.bean.order.OrderFilterData.TOrderFilter;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.UmengStatsUtil;

import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.notify.GlobalNotifier;
import lib.hd.notify.GlobalNotifier.TNotifyType;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.util.view.ViewUtil;
import lib.self.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MSBaseModifyFrag extends BaseModifyFragment {

	private TextView mTvHeader;
	private TextView mTvFooter;

	private TextView mTvOrderFilterHeader;

	@Override
	public void initTitleBar() {
		// The left title button does not close directly; it goes through the discard confirmation.
		getTitleBar().addImageViewLeft(R.drawable.titlebar_icon_back_selector,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showQuitDialog();
					}
				});
	}

	@Override
	public void findViews() {
		super.findViews();

		// Any of these may be null when the inflated layout lacks the id, which is why
		// setViewsValue and setPushOffState test for null.
		mTvHeader = (TextView) findViewById(R.id.ms_list_header_tv);
		mTvFooter = (TextView) findViewById(R.id.ms_list_footer_tv);
		mTvOrderFilterHeader = (TextView) findViewById(R.id.order_filter_hint);
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();

		// The header is overwritten only when a subclass returns non-empty text; the default null
		// keeps the layout's own text.
		if (mTvHeader != null && !TextUtil.isEmpty(getHeaderText())) {
			mTvHeader.setText(getHeaderText());
		}

		if (mTvFooter != null) {
			// Footer taps go to this fragment's onClick.
			mTvFooter.setOnClickListener(this);

			if (!TextUtil.isEmpty(getFooterText())) {
				mTvFooter.setText(getFooterText());
			}

			// 0 means no override; any other value is used as a drawable resource id.
			if (getFooterViewBackground() != 0) {
				ViewUtil.setBackground(mTvFooter, getMyResource().getDrawable(
						getFooterViewBackground()));
			}
		}
	}

	@Override
	public View getHeaderView() {
		return getLayInflater().inflate(R.layout.ms_modify_header, null);
	}

	@Override
	public View getFooterView() {
		return getLayInflater().inflate(R.layout.ms_modify_footer, null);
	}

	/**
	 * Hooks for subclasses; the null and 0 defaults leave the header and footer as laid out.
	 */
	protected CharSequence getHeaderText() {
		return null;
	}

	protected int getFooterViewBackground() {
		return 0;
	}

	protected CharSequence getFooterText() {
		return null;
	}

	@Override
	protected void writeJson(JSONObject jobj) throws JSONException {
		// The shared info data from MSInfoFragment is written first, and this form's own data is
		// written second into the same object.
		if (MSInfoFragment.getInfoData() != null) {
			writeJsonContent(jobj, MSInfoFragment.getInfoData());
		}

		writeJsonContent(jobj, getData());
	}

	@Override
	public void getDataFromNet() {
		try {
			// Uses a single request id 0; onNetworkResponse and onNetworkSuccess ignore the id.
			exeNetworkRequest(0,
					NetworkRequestFactory.msSaveProduct(getJson()));
		} catch (JSONException e) {
			LogMgr.e(TAG, e);
		}
	}

	@Override
	public Object onNetworkResponse(int id, NetworkResponse nr) {
		LogMgr.d(TAG, nr.getText());
		ErrorCodeResponse response = new ErrorCodeResponse();
		// A parse failure is logged and the unfilled response is still returned.
		try {
			JsonParser.parseErrorCode(nr.getText(), response);
		} catch (JSONException e) {
			LogMgr.e(TAG, e);
		}
		return response;
	}

	@Override
	public void onNetworkSuccess(int id, Object result) {
		super.onNetworkSuccess(id, result);
		ErrorCodeResponse response = (ErrorCodeResponse) result;
		if (response.isSucceed()) {
			// Clearing the shared info data means a later writeJson no longer merges these saved
			// values.
			if (MSInfoFragment.getInfoData() != null) {

				MSInfoFragment.getInfoData().clear();
			}

			// Order matters here: subclass save hook, then the follow-up action, then the refresh
			// notice, then finish.
			saveProduct();
			lastMovement();
			
			GlobalNotifier.getInstance().publish(TNotifyType.ms_refresh);
			finish();
		} else {
			showToast(response.getError());
		}
	}

	protected void saveProduct() {

	};

	/**
	 * Default follow-up opens the add-tip screen and records a stats event; subclasses override it
	 * to change what happens after a save.
	 */
	protected void lastMovement() {
		startActivity(MSProductAddTipActivity.class);
		UmengStatsUtil.onUmengEvent(getActivity(), "CreateVshop_FromExpToSuccess");
	};

	@Override
	public void onNetworkError(int id, NetError error) {
		super.onNetworkError(id, error);
		// One generic failure toast is used for any error.
		showToast("失败");
	}

	/**
	 * Product basic-terms group: name, cities, service target, amount, timing, rate, term, fee and
	 * repayment, each bound to a TMsData key.
	 */
	protected void addInfoItems() {
		addItem(CCItem.TCCItemType.et, "产品名称", 15, TMsData.xd_name, true);

		addItem(CCItem.TCCItemType.cities, "服务覆盖城市",
				TMsData.zone_ids, true);

		addItemSelector("服务对象", TMsData.service_object, true);

		addItem(CCItem.TCCItemType.wheel_loan_scope, "放款额度",
				TMsData.loan_scope, true);

		addItem(CCItem.TCCItemType.wheel_loan_time, "放款时间",
				TMsData.loan_time, true);

		addItem(CCItem.TCCItemType.wheel_rate_limie, "月利率范围",
				TMsData.m_rate_limit, true);

		addItem(CCItem.TCCItemType.wheel_time_limit, "贷款期限",
				TMsData.time_limit, true);

		addItem(CCItem.TCCItemType.wheel_o_fee, "一次性收费", TMsData.o_fee,
				true);

		addItemSelector("还款方式", TMsData.repayment_mode, true);
	}

	/**
	 * Borrower-requirement group for personal loans; it ends with a 300-size description field
	 * that carries an example hint.
	 */
	protected void addLoanPersonItems() {
		addItemMultiSelector("工资发放形式", TMsData.the_payment_of_wages, true);

		addItem(CCItem.TCCItemType.wheel_age_limit, "年龄要求",
				TMsData.age_limit, true);

		addItemEtNumberSymbol("月收入要求", 6, "元以上",
				TMsData.income, true);

		addItemMultiSelector("信用记录要求", TMsData.credit_record, true);

		addItemMultiSelector("职业要求",
				TMsData.occupation_requirements, true);

		addItemMultiSelector("无法放款职业",
				TMsData.no_lender_occupation, true);

		addItemMultiSelector("贷款方式", TMsData.loan_classification,
				true);

		addItemMultiSelector("贷款用途", TMsData.the_use_of_the_loans,
				true);

		addItemSelector("社保缴纳要求", TMsData.social_lnsurance, true);

		addItemEtNumberSymbol("当前公司工作时间要求", 2, "个月以上",
				TMsData.work_time, true);

		addItemSelector("公积金要求", TMsData.accumulation_fund, true);

		addItem(CCItem.TCCItemType.text,
				"产品描述",
				"示例：社保或公积金缴费1年以上；需准备工作证明、地址证明、银行卡最近三个月的流水、身份证复印件",
				300, TMsData.gr_detail, true);
	}

	/**
	 * Requirement group for company loans, with a money field for each monthly flow and a
	 * description field that carries an example hint.
	 */
	protected void addLoanCompanyItems() {
		addItemMultiSelector("企业类型", TMsData.type_of_enterprise, true);

		addItemMultiSelector("担保方式", TMsData.guarantee, true);

		addItemEtMoney("每月对私流水", 4, "万元以上",
				TMsData.to_person_limit, true);

		addItemEtMoney("每月对公流水", 4, "万元以上",
				TMsData.to_company_limit, true);

		addItemEtNumberSymbol("营业执照要求", 2, "个月以上",
				TMsData.licence_limit, true);

		addItemMultiSelector("无法放款行业",
				TMsData.not_lending_industry, true);

		addItem(CCItem.TCCItemType.text,
				"产品描述",
				"示例：1、申请人必须是公司法人或占股20%以上的股东；2、要求法人或者股东名下有房产；3、征信近半年不能出现连续2次逾期",
				300, TMsData.company_detail, true);
	}

	/**
	 * Filter groups use TOrderFilter keys instead of TMsData. The person and company groups share
	 * city, amount and term rows, and the rest of each group differs by borrower type.
	 */
	protected void addPersonFilterItems() {

		addItem(CCItem.TCCItemType.filter_cities, "城市",
				TOrderFilter.zone_id, true);

		addItem(CCItem.TCCItemType.wheel_loan_scope, "贷款额度",
				TOrderFilter.loan_scope, true);

		addItem(CCItem.TCCItemType.wheel_time_limit, "贷款期限",
				TOrderFilter.time_limit, true);

		addItemSelector("工资发放形式",
				TOrderFilter.the_payment_of_wages, true);

		addItem(CCItem.TCCItemType.wheel_age_limit, "年龄区间",
				TOrderFilter.age_limit, true);

		addItemSelector("贷款方式", TOrderFilter.loan_classification,
				true);

		addItemSelector("社保缴纳要求", TOrderFilter.social_lnsurance,
				true);

		addItemSelector("公积金要求", TOrderFilter.accumulation_fund,
				true);

		addItemSelector("微粒贷要求",
				TOrderFilter.weixin_loan_amount, true);
	}

	protected void addCompanyFilterItems() {

		addItem(CCItem.TCCItemType.filter_cities, "城市",
				TOrderFilter.zone_id, true);

		addItem(CCItem.TCCItemType.wheel_loan_scope, "贷款额度",
				TOrderFilter.loan_scope, true);

		addItem(CCItem.TCCItemType.wheel_time_limit, "贷款期限",
				TOrderFilter.time_limit, true);

		addItemSelector("企业类型", TOrderFilter.type_of_enterprise,
				true);

		addItem(CCItem.TCCItemType.wheel_to_person_limit, "月对私流水",
				TOrderFilter.to_person_limit, true);

		addItem(CCItem.TCCItemType.wheel_to_company_limit, "月对公流水",
				TOrderFilter.to_company_limit, true);

		addItem(CCItem.TCCItemType.wheel_licence_limit, "营业执照要求",
				TOrderFilter.licence_limit, true);

		addItemSelector("担保方式", TOrderFilter.guarantee, true);

	}

	/**
	 * Only the confirm event finishes the screen; every other event leaves the form open.
	 */
	protected void showQuitDialog() {
		GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(
				MSBaseModifyFrag.this.getActivity(),
				"您的资料还未保存，是否确定放弃？", getString(R.string.dialog_cancel),
				getString(R.string.dialog_confirm));

		dialog.setOnDialogClickListener(new OnDialogClickListener() {
			@Override
			public void onDialogClick(TDialogClickEvent event) {
				switch (event) {
				case confirm:
					finish();
					break;
				default:
					break;
				}
			}
		});
	}

	protected TextView getOrerFilterHeader() {
		return mTvOrderFilterHeader;
	}

	protected TextView getmTvFooter() {
		return mTvFooter;
	}

	/**
	 * Makes the filter header visible, then sets its text in the grey text color.
	 */
	protected void fitertipMsg(String string) {
		showView(getOrerFilterHeader());
		getOrerFilterHeader().setText(string);
		getOrerFilterHeader().setTextColor(
				App.ct().getResources().getColor(R.color.text_999));
	}

	/**
	 * Applies alpha to the item layout and intercepts its touch events when isClick is false. It
	 * also sets the footer's clickability and background; each view is skipped when absent.
	 */
	public void setPushOffState(float alpa, int resid, boolean isClick) {
		if (this.getmLayoutItem() != null) {
			this.getmLayoutItem().setAlpha(alpa);
			this.getmLayoutItem().setInterceptEvent(!isClick);
		}

		if (this.getmTvFooter() != null) {
			this.getmTvFooter().setClickable(isClick);
			this.getmTvFooter().setBackgroundResource(resid);
		}
	}
}
