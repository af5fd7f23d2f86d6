/*
 * Lets a customer view and submit a star rating, tag choices and a text review for the order whose
 * id arrives in the "oid" extra. initData fetches the existing review (request id 1).
 * onNetworkResponse parses it into a CommentListModel, and setCommnetData fills the stars, text,
 * phone row and tag checkboxes for the stored level. Only after that fetch does a rating change
 * update level and rebuild the tags. Submitting (request id 0) turns the checked tags into a
 * comma-separated id list, requires non-empty text, and closes the screen once the server reports
 * success. A red-packet icon is shown or hidden from SpUser data and hidden again on a global
 * notification.
 */
package com.ixtetix.app.activity.microShop;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.CommentListModel;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.model.UnitModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.GsonQuick;
import com.ixtetix.app.utils.Utils;
import com.ixtetix.app.views.MultiLineRadioGroup;
import com.ixtetix.app.views.MyRatingBar;

import java.util.List;

import lib.hd.activity.base.BaseActivity;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;

import org.json.JSONException;

/*-
 * 微店 -- 点评
 */
public class MSCommentActivity extends BaseActivity {

	private MyRatingBar mRatingBar;
	private TextView mTxtStats, mTvNumber,texCallPhone;
	/**
	 * The star level as a string, "1" to "5". It picks the tag list on submit and is sent with the
	 * review. It starts at "5" to match the rating bar's default of 5 stars.
	 */
	private String level = "5";
	private EditText mEtContent;
	private MultiLineRadioGroup customerIdentity;
	private LinearLayout mLayoutPhone;
	/**
	 * Reused buffer holding the checked tag ids. setLabelId clears it before each submit, so
	 * earlier attempts leave nothing behind.
	 */
	private StringBuffer stringLabelID = new StringBuffer();
	private NetworkImageView mIvRedPacket;

	/**
	 * Maximum review length in characters, enforced in afterTextChanged and shown in the counter.
	 */
	public static final int MAX_NUM = 150;
	/**
	 * Stays null until the detail request succeeds. Submit and the call-phone click do nothing
	 * while it is null.
	 */
	private CommentListModel commentListModel;

	@Override
	public int getContentViewId() {
		return R.layout.activity_ms_comment;
	}

	@Override
	public void initData() {
		// 获取点评列表信息
		getOrderCommonData();
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.titlebar_customer_comment);
	}

	@Override
	public void findViews() {
		mEtContent = (EditText) findViewById(R.id.ms_comment_et_content);
		mRatingBar = (MyRatingBar) findViewById(R.id.star);
		mTxtStats = (TextView) findViewById(R.id.txt_stats);
		mTvNumber = (TextView) findViewById(R.id.tv_right_num);
		mLayoutPhone = (LinearLayout) findViewById(R.id.ll_call_phone);
		texCallPhone = (TextView) findViewById(R.id.txt_call_phone);
		customerIdentity = (MultiLineRadioGroup) findViewById(R.id.customer_identity);
		mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);

		// The icon URL is loaded only when it is non-empty.
		String url = SpUser.getInstance().getString("red_icon");
		if (!"".equals(url) && url != null) {
			mIvRedPacket.load(url);
		}

		// The icon is visible only when a saved red-envelope record exists and its remake field is
		// "0". In every other case it is hidden.
		RedEnvelopesModel.BegListModel redEnvelope = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
		if (redEnvelope != null) {
			if ("0".equals(redEnvelope.getRed_customerrecord_remake())) {
				mIvRedPacket.setVisibility(View.VISIBLE);
			} else {
				mIvRedPacket.setVisibility(View.GONE);
			}
		} else {
			mIvRedPacket.setVisibility(View.GONE);
		}
	}

	@Override
	public void setViewsValue() {
		setOnClickListener(R.id.ms_comment_tv_submit);
		setOnClickListener(R.id.txt_call_phone);
		setOnClickListener(R.id.img_ren_packet);

		mRatingBar.setClickable(true);
		mRatingBar.setStar(5f);


		mTvNumber.setText("0/150");

		mEtContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Text longer than the limit is cut back to it. For example, pasting 160
				// characters deletes characters 150 to 159 and the counter shows "150/150". The
				// delete itself runs this callback again, which then finds 150 characters and
				// deletes nothing.
				if (s.length() > MAX_NUM) {
					s.delete(MAX_NUM, s.length());
				}

				int num = s.length();
				mTvNumber.setText(String.format("%s/%s", num, MAX_NUM));
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
			case R.id.ms_comment_tv_submit:
				// Ignores taps before the review detail has loaded, because the tag lists come
				// from it.
				if (commentListModel == null) {
					break;
				}
				// The tag list is chosen by the current level. Any value other than "1" to "4"
				// falls back to the 5-star list.
				if (level.equals("1")) {
					setLabelId(commentListModel.getLabel().getStar1());
				} else if (level.equals("2")) {
					setLabelId(commentListModel.getLabel().getStar2());
				} else if (level.equals("3")) {
					setLabelId(commentListModel.getLabel().getStar3());
				} else if (level.equals("4")) {
					setLabelId(commentListModel.getLabel().getStar4());
				} else {
					setLabelId(commentListModel.getLabel().getStar5());
				}
				// A non-empty buffer means at least one tag is checked.
				if (stringLabelID.length() > 0) {
					// Drops the trailing comma, so checked ids 7 and 12 give "7,12".
					stringLabelID.deleteCharAt(stringLabelID.length() - 1);
					if (mEtContent.getText().toString().isEmpty()) {
						showToast("请输入评价内容");
					} else {
						getDataFromNet();
					}
				} else {
					showToast("请选择标签");
				}
				break;
			case R.id.img_ren_packet:
				Intent intent = new Intent(MSCommentActivity.this, RedEnvelopeDialogActivity.class);
				intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_customerrecord_remake.toString());
				startActivity(intent);
				break;
			case R.id.txt_call_phone:
				if (commentListModel != null) {
					onCallPhoneDialog(this,commentListModel.getCustomerphone());
				}
				break;
		}
	}


	/**
	 * Pairs position i of the label list with the checkbox at position i in the group, so the
	 * group must have been built from the same list. This holds because setCostomerIdentityData
	 * and its unchecked variant insert labels in list order.
	 */
	private void setLabelId(List<UnitModel> labelID) {
		stringLabelID.setLength(0);
		// The view list is checked on every pass. If it is null, the loop ends with the buffer
		// empty.
		for (int i = 0; customerIdentity.getViewList() != null && i < labelID.size(); i++) {
			if (((CheckBox) customerIdentity.getViewList().get(i)).isChecked()) {
				stringLabelID.append(labelID.get(i).getId() + ",");
			}
		}
	}

	// 微店订单获取点评详情
	private void getOrderCommonData() {
		showLoadingDialog();
		exeNetworkRequest(1, NetworkRequestUtils.customerContentList(getIntent().getStringExtra("oid")));
	}

	// 提交点评
	@Override
	public void getDataFromNet() {
		showLoadingDialog();
		// Sends the order id, level, comma-separated tag ids and review text as the new review.
		exeNetworkRequest(0, NetworkRequestUtils.customerContentAdd(getIntent().getStringExtra("oid"),
		                  level, stringLabelID.toString(), mEtContent.getText().toString()));
	}

	@Override
	public Object onNetworkResponse(int id, NetworkResponse nr) {
		LogMgr.d(TAG, nr.getText());

		// Request 1 also parses the data part into a CommentListModel. If the JSON is malformed,
		// the model is returned without data.
		if (id == 1) {
			BaseModel<CommentListModel> baseModel = new BaseModel<>();

			try {
				// getGlobalDetailObject fills the common result fields and returns the data part,
				// which GsonQuick then maps.
				String data = JsonParserUtil.getGlobalDetailObject(nr.getText(), baseModel);
				CommentListModel list = GsonQuick.toObject(data, CommentListModel.class);
				baseModel.setData(list);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return baseModel;
		}

		BaseModel baseModel = new BaseModel();

		try {
			JsonParserUtil.getGlobalDetailObject(nr.getText(), baseModel);
		} catch (JSONException e) {
			LogMgr.e(TAG, e);
		}
		return baseModel;
	}

	@Override
	public void onNetworkSuccess(int id, Object data) {
		super.onNetworkSuccess(id, data);
		dismissLoadingDialog();

		// Request 1 is the detail fetch. Any other id is the submit, which closes the screen on
		// success.
		if (id == 1) {
			BaseModel<CommentListModel> baseModel = (BaseModel) data;

			if (baseModel.isSucceed()) {
				CommentListModel dataModel = baseModel.getData();
				setCommnetData(dataModel);
			} else {
				showToast(baseModel.getError());
			}
		} else {
			BaseModel baseModel = (BaseModel) data;

			if (baseModel.isSucceed()) {
				showToast("点评成功");
				finish();
			} else {
				showToast(baseModel.getError());
			}
		}
	}


	// 设置点评详情
	private void setCommnetData(final CommentListModel commentListModel) {
		// Stored here so that submit, the call dialog and the rating listener all use the loaded
		// detail.
		this.commentListModel = commentListModel;
		// An empty level keeps the default 5 stars. Any other value must parse as a float.
		if (!"".equals(commentListModel.getLevel())) {
			mRatingBar.setStar(Float.parseFloat(commentListModel.getLevel()));
		}

		if (!"".equals(commentListModel.getInfo())) {
			mEtContent.setText(commentListModel.getInfo());
			mTvNumber.setText(String.format("%s/%s", mEtContent.getText().length(), MAX_NUM));
		}

		texCallPhone.setText(commentListModel.getCustomerphone());
		CommentListModel.LabelInfoModel labelResponse = commentListModel.getLabel();

		// For stored levels 1 and 2 the labels are shown with their saved checks, and the phone
		// row appears when a phone number exists. Levels 3 to 5 hide the row.
		if ("1".equals(commentListModel.getLevel())) {
			setCostomerIdentityData(labelResponse.getStar1());
			level = "1";
			if (!"".equals(commentListModel.getCustomerphone())) {
				mLayoutPhone.setVisibility(View.VISIBLE);
			}
		} else if ("2".equals(commentListModel.getLevel())) {
			setCostomerIdentityData(labelResponse.getStar2());
			level = "2";
			if (!"".equals(commentListModel.getCustomerphone())) {
				mLayoutPhone.setVisibility(View.VISIBLE);
			}
		} else if ("3".equals(commentListModel.getLevel())) {
			setCostomerIdentityData(labelResponse.getStar3());
			level = "3";
			mLayoutPhone.setVisibility(View.GONE);
		} else if ("4".equals(commentListModel.getLevel())) {
			setCostomerIdentityData(labelResponse.getStar4());
			level = "4";
			mLayoutPhone.setVisibility(View.GONE);
		} else if ("5".equals(commentListModel.getLevel())) {
			setCostomerIdentityData(labelResponse.getStar5());
			level = "5";
			mLayoutPhone.setVisibility(View.GONE);
		} else {
			// Any other level, for example an empty one, shows the 5-star labels unchecked. In
			// that case level keeps its current value.
			setCostomerIdentityDataTo(labelResponse.getStar5());
		}

		// Registered only here, so rating changes made before the detail loads do not change level
		// or the tags.
		mRatingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
			@Override
			public void onRatingChange(float ratingCount) {

				// Half stars round down, so 4.5 counts as level "4". A value that matches no
				// branch, such as 0, changes nothing. Each change rebuilds the tags with none
				// checked.
				if (ratingCount == 5.0) {
					level = "5";
					mLayoutPhone.setVisibility(View.GONE);
					mTxtStats.setText("非常好");
					setCostomerIdentityDataTo(commentListModel.getLabel().getStar5());
				} else if (ratingCount == 4.0 || ratingCount == 4.5) {
					mLayoutPhone.setVisibility(View.GONE);
					mTxtStats.setText("好");
					level = "4";
					setCostomerIdentityDataTo(commentListModel.getLabel().getStar4());
				} else if (ratingCount == 3.0 || ratingCount == 3.5) {
					mLayoutPhone.setVisibility(View.GONE);
					mTxtStats.setText("一般");
					level = "3";
					setCostomerIdentityDataTo(commentListModel.getLabel().getStar3());
				} else if (ratingCount == 2.0 || ratingCount == 2.5) {
					// At levels 1 and 2 the phone row is shown only if a phone number exists.
					// Otherwise its visibility is left as it was.
					if (!"".equals(commentListModel.getCustomerphone())) {
						mLayoutPhone.setVisibility(View.VISIBLE);
					}
					mTxtStats.setText("差");
					level = "2";
					setCostomerIdentityDataTo(commentListModel.getLabel().getStar2());
				} else if (ratingCount == 1.0 || ratingCount == 1.5) {
					if (!"".equals(commentListModel.getCustomerphone())) {
						mLayoutPhone.setVisibility(View.VISIBLE);
					}
					mTxtStats.setText("非常差");
					level = "1";
					setCostomerIdentityDataTo(commentListModel.getLabel().getStar1());
				}
			}
		});

	}


	//设置点评标签
	private void setCostomerIdentityData(List<UnitModel> labelID) {
		// Rebuilds the group from scratch in list order, checking each label whose is_true is not
		// "0".
		customerIdentity.removeAllViews();
		for (int i = 0; i < labelID.size(); i++) {
			customerIdentity.insert(i, labelID.get(i).getVal());
			if (!"0".equals(labelID.get(i).getIs_true())) {
				customerIdentity.setItemChecked(i);
			}
		}
	}

	/**
	 * Same rebuild without restoring any checks.
	 */
	private void setCostomerIdentityDataTo(List<UnitModel> labelID) {
		customerIdentity.removeAllViews();
		for (int i = 0; i < labelID.size(); i++) {
			customerIdentity.insert(i, labelID.get(i).getVal());
		}
	}

	/**
	 * Shows the phone number in a two-button dialog. The confirm event places the call through
	 * Utils.call, and cancel does nothing.
	 */
	public static void onCallPhoneDialog(Context context,final String phone) {
		GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(context, null, phone, "取消", "呼叫");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
			@Override
			public void onDialogClick(BaseDialog.TDialogClickEvent event) {
				switch (event) {
					case confirm:
						Utils.call(phone);
						break;
					case cancel:
						break;
				}
			}
		});
	}

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
		super.onGlobalNotify(type, data);
		// This notification type is the same one passed to RedEnvelopeDialogActivity when the icon
		// is tapped. When it arrives, the icon is hidden.
		if (type == GlobalNotifier.TNotifyType.red_customerrecord_remake) {
			mIvRedPacket.setVisibility(View.GONE);
		}
	}
}
