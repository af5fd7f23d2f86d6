/*
 * Screen for writing and submitting a nearby promotion. initData loads the current promotion state
 * as task 0, and the status in that reply decides whether the text box and submit button can be
 * used. A tap on submit sends the text as task 1. onNetworkResponse parses each reply into a
 * DataResponse by its task type, and onNetworkSuccess then either fills the form or shows a result
 * dialog built by the two static factories. setViewsValue needs the fields that findViews sets.
 */
package com.ixtetix.app.activity.discovery;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.DiscoveryInputDownData;
import com.ixtetix.app.bean.DiscoveryInputUpData;
import com.ixtetix.app.dialog.PromotionDialogStep;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.DataResponse;

import lib.hd.activity.base.BaseActivity;
import lib.self.LogMgr;
import lib.self.utils.TextUtil;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

public class DiscoveryInputActivity extends BaseActivity {

	/**
	 * Task types passed to exeNetworkRequest and checked again in onNetworkResponse and
	 * onNetworkSuccess to tell the submit reply from the load reply.
	 */
	private final int submitTaskType = 1;
	private final int loadTaskType = 0;
	/**
	 * Status value in the load reply that unlocks the form; any other value locks it and shows the
	 * stored promotion text.
	 */
	private final int defaultStatus = 0;
	private final String firstBizId = "100003";
	private final String secondBizId = "100004";

	private TextView submitButton;
	private EditText contentEdit;
	private TextView timeText;
	TextView numText;

	@Override
	public int getContentViewId() {
		return R.layout.activity_wholecitypromotion;
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid("在附近推广");
	}

	@Override
	public void initData() {
		loadData();
	}

	@Override
	public void findViews() {
		contentEdit = (EditText) findViewById(R.id.activity_promotion_et_content);
		numText = (TextView) findViewById(R.id.activity_promotion_et_num);
		submitButton = (TextView) findViewById(R.id.activity_promotion_tv_submit);
		timeText = (TextView) findViewById(R.id.discovery_input_tv_time);
	}

	public void loadData() {
		exeNetworkRequest(loadTaskType, NetworkRequestFactory.getDiscoveryInput());
	}

	@Override
	public void setViewsValue() {
		View contentText = findViewById(R.id.activity_discovery_tv_content);
		goneView(contentText);
		showView(timeText);
		submitButton.setText("发布推广");
		submitButton.setOnClickListener(this);
		// The form starts locked and unlocks only when a successful load reply carries the default
		// status, so nothing can be sent before the state is known.
		setSubmitEnabled(false);
		contentEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The counter shows the length of the whole text in chars and is updated on every
				// edit.
				numText.setText(String.valueOf(s.length()));
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.activity_promotion_tv_submit:
			// Empty text is turned away here with a toast, and no request is made.
			if (TextUtil.isEmpty(contentEdit.getText().toString())) {
				showToast("推广内容不能为空");
			} else {
				exeNetworkRequest(submitTaskType, NetworkRequestFactory.submitDiscoveryInput(contentEdit.getText().toString()));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public Object onNetworkResponse(final int taskType, final NetworkResponse response) {
		DataResponse dataResponse = new DataResponse();
		try {
			if (taskType == submitTaskType) {
				// A JSONException is only logged, so the DataResponse that is returned may be left
				// unfilled. A reply with any other task type is returned unparsed.
				JsonParser.parseSubmit(response.getText(), dataResponse);
			} else if (taskType == loadTaskType) {
				JsonParser.parse(response.getText(), dataResponse);
			}
		} catch (JSONException e) {
			LogMgr.e(TAG, e);
		}
		return dataResponse;
	}

	@Override
	public void onNetworkSuccess(final int taskType, final Object data) {
		super.onNetworkSuccess(taskType, data);
		DataResponse dataResponse = (DataResponse) data;
		// An unsuccessful reply does nothing at all, so a failed load leaves the form locked.
		if (dataResponse.isSucceed()) {
			if (taskType == submitTaskType) {
				DiscoveryInputUpData discoveryInputUpData = (DiscoveryInputUpData) dataResponse.getData();
				// With no button_one text, a single-button dialog labelled with button_two is
				// shown, and its button closes this screen. Otherwise a two-button dialog is
				// shown, and either of its buttons closes the screen.
				if (TextUtils.isEmpty(discoveryInputUpData
						.getString(DiscoveryInputUpData.TDiscoveryInputUpData.button_one))) {
					PromotionDialogStep dialog = createSingleButtonDialog(this,
							discoveryInputUpData.getString(DiscoveryInputUpData.TDiscoveryInputUpData.msg_one),
							discoveryInputUpData.getString(DiscoveryInputUpData.TDiscoveryInputUpData.msg_two),
							discoveryInputUpData.getString(DiscoveryInputUpData.TDiscoveryInputUpData.button_two));
					dialog.setOnButtonClickListener(new PromotionDialogStep.OnButtonClickListener() {

						@Override
						public void onSingleButtonClick() {
							finish();
						}

						@Override
						public void onLeftButtonClick() {
						}

						@Override
						public void onRightButtonClick() {
						}
					});
					dialog.show();
				} else {
					PromotionDialogStep dialog = createMultiButtonDialog(
							this,
							discoveryInputUpData.getString(DiscoveryInputUpData.TDiscoveryInputUpData.msg_one),
							discoveryInputUpData.getString(DiscoveryInputUpData.TDiscoveryInputUpData.msg_two),
							discoveryInputUpData.getString(DiscoveryInputUpData.TDiscoveryInputUpData.button_two),
							discoveryInputUpData.getString(DiscoveryInputUpData.TDiscoveryInputUpData.button_one));
					dialog.setOnButtonClickListener(new PromotionDialogStep.OnButtonClickListener() {

						@Override
						public void onLeftButtonClick() {
							finish();
						}

						@Override
						public void onRightButtonClick() {
							finish();
						}

						@Override
						public void onSingleButtonClick() {
						}
					});
					dialog.show();
				}
			} else if (taskType == loadTaskType) {
				DiscoveryInputDownData discoveryInputDownData = (DiscoveryInputDownData) dataResponse.getData();
				// The promotion_state text is shown whatever the status. For any non-default
				// status, the stored promotion_msg is put into the locked text box.
				int status = discoveryInputDownData.getInt(DiscoveryInputDownData.TDiscoveryInputDownData.status);
				timeText.setText(discoveryInputDownData
						.getString(DiscoveryInputDownData.TDiscoveryInputDownData.promotion_state));
				if (status != defaultStatus) {
					setSubmitEnabled(false);
					contentEdit
							.setText(discoveryInputDownData
									.getString(DiscoveryInputDownData.TDiscoveryInputDownData.promotion_msg));
				} else {
					setSubmitEnabled(true);
				}
			}
		}
	}

	/**
	 * Keeps the button's background and its enabled state in step. It also switches focus and the
	 * enabled state of the text box, so locked text cannot be edited.
	 */
	private void setSubmitEnabled(boolean enable) {
		if (enable) {
			submitButton.setBackgroundResource(R.drawable.btn_recontact);
		} else {
			submitButton.setBackgroundResource(R.drawable.btn_no_grab);
		}
		submitButton.setEnabled(enable);
		contentEdit.setFocusable(enable);
		contentEdit.setFocusableInTouchMode(enable);
		contentEdit.setEnabled(enable);
	}

	/**
	 * Builds a two-button PromotionDialogStep. rightButtonText goes on the dialog's left button
	 * and leftButtonText on its right, so for the submit reply button_one ends up on the left and
	 * button_two on the right.
	 */
	public static PromotionDialogStep createMultiButtonDialog(Context context, String title, String content,
			String leftButtonText, String rightButtonText) {
		PromotionDialogStep dialog = new PromotionDialogStep(context);
		// The dialog window has no title bar, so the title goes into the dialog's own title text.
		dialog.setTitleText(title);
		dialog.setContentText(content);
		dialog.setLeftText(rightButtonText);
		dialog.setRightText(leftButtonText);
		dialog.setButtonType(PromotionDialogStep.TButtonType.multi);
		return dialog;
	}

	/**
	 * Builds a PromotionDialogStep in single-button mode. The caller attaches the click listener
	 * and shows the dialog.
	 */
	public static PromotionDialogStep createSingleButtonDialog(Context context, String title, String content,
			String buttonText) {
		// Only the title, the content and the left text are set.
		PromotionDialogStep dialog = new PromotionDialogStep(context);
		dialog.setTitleText(title);
		dialog.setContentText(content);
		dialog.setLeftText(buttonText);
		dialog.setButtonType(PromotionDialogStep.TButtonType.single);
		return dialog;
	}

}
