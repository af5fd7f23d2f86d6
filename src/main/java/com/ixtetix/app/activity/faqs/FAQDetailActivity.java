/*
 * Shows one question with its paged list of answers and lets the user post an answer. The question
 * id arrives in the "aid" intent extra, and getDataFromNet builds either a detail page request or
 * an answer submission, chosen by the requestType field. A detail response is parsed by
 * parseNetworkResponse, which stores the question and the answer count in fields. onNetworkSuccess
 * then fills the header from those fields and hands the list to the base class. A submission sets
 * requestType to TYPE_REPLY; the reply branch of onNetworkSuccess and onNetworkError set it back
 * to TYPE_DETAIL, so later refreshes and page loads fetch details again.
 */
package com.ixtetix.app.activity.faqs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.faqs.AnswerListAdapter;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.faqs.FAQsDetailAnswer;
import com.ixtetix.app.bean.faqs.FAQsDetailQuestion;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.faqs.FAQsDetailResponse;

import java.util.ArrayList;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.bean.Unit;
import lib.hd.network.response.BaseResponse;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.response.IListResponse;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.TextUtil;
import lib.self.views.FlowRadioGroup;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class FAQDetailActivity extends BaseSRListActivity<FAQsDetailAnswer> {

	private EditText answerInput;
	private TextView questionTitle, questionContent, questionName, answerSum,
			zoneView, timeView;
	private View questionLine, replyLayout;

	private NetworkImageView avatarView;
	private FlowRadioGroup tagGroup;

	/**
	 * Question bean saved by parseNetworkResponse and read afterwards by onNetworkSuccess; it
	 * holds what the latest detail response carried.
	 */
	private FAQsDetailQuestion detailQuestion;
	/**
	 * Answer count string from the same response, shown in the answer-sum text.
	 */
	private String answerCount;

	// replyMode stays null until the reply layout is shown
	private String faqId, replyMode;

	/**
	 * Used both as request codes for exeNetworkRequest and as values of requestType, so
	 * onNetworkResponse and onNetworkSuccess can tell a detail page from a submitted answer.
	 */
	private static final int TYPE_DETAIL = 0;
	private static final int TYPE_REPLY = 1;

	/**
	 * Selects which request getDataFromNet sends; onClick sets it to TYPE_REPLY just before
	 * submitting, and it is reset to TYPE_DETAIL afterwards so base-class refreshes keep loading
	 * details.
	 */
	private int requestType;

	/**
	 * Source value sent with every submitted answer.
	 */
	private static final String SOURCE_ANDROID = "1";
	/**
	 * Stored in replyMode by enterReplyMode and sent as the mode argument of detail requests.
	 */
	private static final String SOURCE_APP = "1";

	@Override
	public IAdapter initAdapter() {
		return createAdapter();
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_faqs_detail;
	}

	@Override
	public void initData() {
		requestType = TYPE_DETAIL;

		Intent intent = getIntent();
		// Key "aid" matches the one SearchResultActivity.onItemClick writes; the id is sent with
		// both the detail request and the answer submission.
		faqId = intent.getStringExtra("aid");

	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid("问答详情");
		getTitleBar().addImageViewRight(
				R.drawable.faqs_search_result_icon_selector,
				new OpenSearchClickListener(this));
	}

	@Override
	public void findViews() {
		super.findViews();
		answerInput = (EditText) findViewById(R.id.faqs_detail_et_send_content);
		questionContent = (TextView) findViewById(R.id.faqs_detail_tv_question_content);
		questionTitle = (TextView) findViewById(R.id.faqs_detail_tv_question_title);
		answerSum = (TextView) findViewById(R.id.faqs_detail_tv_answer_sum);
		questionName = (TextView) findViewById(R.id.faqs_detail_tv_question_name);
		questionLine = findViewById(R.id.faqs_detail_v_question_line);
		avatarView = (NetworkImageView) findViewById(R.id.faqs_detail_title_iv_avatar);
		replyLayout = findViewById(R.id.faqs_detail_layout_reply);
		tagGroup = (FlowRadioGroup) findViewById(R.id.faqs_detail_header_flow_radio_group);
		zoneView = (TextView) findViewById(R.id.faqs_detail_header_tv_zone);
		timeView = (TextView) findViewById(R.id.faqs_detail_header_tv_time);
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		setOnClickListener(R.id.faqs_detail_tv_send);
		
		// The reply bar starts hidden and is shown only through enterReplyMode.
		goneView(replyLayout);
	}

	@Override
	public void getDataFromNet() {
		// Both requests read the logged-in user's xid, so a user must be available here.
		User user = App.getAppUser();
		if (requestType == TYPE_DETAIL) {
			// Besides the question id, the detail request carries replyMode (null until
			// enterReplyMode) and the base class's page index and size for paging the answers.
			exeNetworkRequest(
					TYPE_DETAIL,
					NetworkRequestFactory.getFAQDetail(user.getString(User.TUser.xid), faqId, replyMode,
							getPageIndex(), getPageSize()));
		} else if (requestType == TYPE_REPLY) {
			// The submission sends the user's name, the typed text, the question id, the zone id,
			// the phone value and SOURCE_ANDROID; an empty zone id is sent as "0".
			exeNetworkRequest(
					TYPE_REPLY,
					NetworkRequestFactory.submitAnswer(user.getString(User.TUser.xid),
							user.getUnit(User.TUser.name).getString(
									Unit.TUnit.val), answerInput.getText()
									.toString(), faqId,
							TextUtil.isEmpty(user.getUnit(User.TUser.zone_id)
									.getString(Unit.TUnit.id)) ? "0" : user.getUnit(User.TUser.zone_id)
									.getString(Unit.TUnit.id), user.getUnit(User.TUser.tel)
									.getString(Unit.TUnit.val), SOURCE_ANDROID));
		}
	}

	@Override
	public Object onNetworkResponse(int requestCode, NetworkResponse response) {
		Object result = null;
		if (requestCode == TYPE_DETAIL) {
			// Detail responses go to the base class. Reply responses are parsed here into a
			// BaseResponse. A parse error is logged and null is returned.
			result = super.onNetworkResponse(requestCode, response);
		} else {
			BaseResponse replyResponse = new BaseResponse();
			result = replyResponse;
			try {
				JsonParser.parse(response.getText(), replyResponse);
			} catch (JSONException e) {
				LogMgr.e(TAG, e);
				result = null;
			}
		}
		return result;
	}

	@Override
	public IListResponse<FAQsDetailAnswer> parseNetworkResponse(
			int requestCode, String res) throws JSONException {
		// Besides returning the list response, this stores the question and the answer count in
		// fields, because onNetworkSuccess reads them afterwards to fill the header.
		FAQsDetailResponse data = new FAQsDetailResponse();
		JsonParser.parse(res, data);
		detailQuestion = data.getDetailQuestion();
		answerCount = data
				.getString(FAQsDetailResponse.TFAQsDetailResponse.count);
		return data;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onNetworkSuccess(int requestCode, Object response) {
		if (requestCode == TYPE_DETAIL) {
			// Runs on every detail page result, so the count is rewritten with each page that
			// loads.
			answerSum.setText("已有回复共：" + answerCount + "条");
			// The header is filled only while replyMode is null; after enterReplyMode, later
			// detail results leave the header as it is.
			if ((detailQuestion != null) && replyMode == null) {
				String realName = detailQuestion
						.getString(FAQsDetailQuestion.TFAQsDetailQuestion.real_name);
				String nickName = detailQuestion
						.getString(FAQsDetailQuestion.TFAQsDetailQuestion.nickname);

				// The shown name falls back from real name to nickname to a fixed anonymous label;
				// for example, an empty real name and the nickname "Bob" shows "Bob".
				if (!TextUtil.isEmpty(realName)) {
					questionName.setText(realName);
				} else {
					if (!TextUtil.isEmpty(nickName)) {
						questionName.setText(nickName);
					} else {
						questionName.setText("匿名用户");
					}
				}

				zoneView.setText(detailQuestion
						.getString(FAQsDetailQuestion.TFAQsDetailQuestion.zone_name));
				timeView.setText(detailQuestion
						.getString(FAQsDetailQuestion.TFAQsDetailQuestion.c_time));
				questionTitle.setText(detailQuestion
						.getString(FAQsDetailQuestion.TFAQsDetailQuestion.title));
				avatarView.load(
						detailQuestion.getString(FAQsDetailQuestion.TFAQsDetailQuestion.avatar),
						R.mipmap.icon_avatar_default);
				// With no question body, both the body text and its divider line are hidden.
				if (TextUtil.isEmpty(detailQuestion.getString(FAQsDetailQuestion.TFAQsDetailQuestion.content))) {
					goneView(questionContent);
					goneView(questionLine);
				} else {
					questionContent.setText(detailQuestion
							.getString(FAQsDetailQuestion.TFAQsDetailQuestion.content));
				}

				
				// Tags are read as an ArrayList of strings, and the group is cleared first so that
				// a refresh does not append a second copy of the tags.
				ArrayList<String> tags = (ArrayList<String>) detailQuestion
						.getObject(FAQsDetailQuestion.TFAQsDetailQuestion.tags_arr);

				tagGroup.removeAllViews();
				for (int i = 0; i < tags.size(); i++) {
					// Each tag gets its own inflated flow item, scaled with autoFitAll and given
					// blue text before being added.
					ViewGroup vg = (ViewGroup) getLayoutInflater().inflate(
							R.layout.faqs_search_flow_item, null);
					autoFitAll(vg);

					TextView tv = (TextView) vg.findViewById(R.id.tv_flwo);
					tv.setTextColor(App.ct().getResources().getColor(R.color.blue));
					tv.setText(tags.get(i));
					tagGroup.addView(vg);
				}
				
			}
			// The base class then takes care of the answer list itself.
			super.onNetworkSuccess(requestCode, response);
		} else {
			// Closes the dialog opened in onClick and shows the server message. It then switches
			// back to detail mode and refreshes so the list is reloaded; only a success clears the
			// input.
			dismissLoadingDialog();
			// A null response comes from a parse failure in onNetworkResponse; the mode is reset,
			// but no refresh is made.
			if (response == null) {
				requestType = TYPE_DETAIL;
				showToast("提交失败");
				return;
			}
			showToast(((BaseResponse) response).getError());
			requestType = TYPE_DETAIL;
			refresh();
			if (((BaseResponse) response).isSucceed()) {
				answerInput.setText("");
			}
		}
	}

	@Override
	public void onNetworkError(int requestCode, NetError error) {
		// The mode is reset after the base class handles the error; otherwise the next refresh or
		// retry would send the submission again.
		super.onNetworkError(requestCode, error);
		requestType = TYPE_DETAIL;
	}

	
	public AdapterEx<FAQsDetailAnswer, ?> createAdapter() {
		return new AnswerListAdapter();
	}

	@Override
	public View createHeaderView() {
		// Inflated without a parent and handed to the base list as its header.
		return getLayoutInflater().inflate(R.layout.faqs_detail_header, null);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.faqs_detail_tv_send) {
			// 做提交数据的请求
			if (TextUtil.isEmpty(answerInput.getText())) {
				showToast("请输入回答");
			} else {
				requestType = TYPE_REPLY;
				showLoadingDialog();
				getDataFromNet();
				onEvent("QaSubmitAnswerAmount");
			}
		}
	}

	/**
	 * Sets replyMode, which is then sent with detail requests and stops onNetworkSuccess from
	 * refilling the header, and shows the reply bar.
	 */
	public void enterReplyMode() {
		replyMode = SOURCE_APP;
		showView(replyLayout);
	}

}
