package com.ixtetix.app.activity.setup;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.ShowBigImageActivity;
import com.ixtetix.app.bean.setup.FeedBackDetail;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.setup.FeedBackDetailResponse;

import lib.hd.activity.base.BaseActivity;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.ex.decor.DecorViewEx;
import lib.self.network.image.NetworkImageView;

import org.json.JSONException;

/**
 * Shows one feedback message, its reply and up to three images. The message id comes from the
 * "msg_id" extra.
 */
public class FeedBackDetailActivity extends BaseActivity {
    private TextView feed_back_tv_reply;
    private TextView feed_back_tv_rtime;
    private TextView feed_back_tv_ctime;
    private TextView feed_back_tv_content;
    private TextView feed_back_tv_ustomer_service;
    private NetworkImageView feed_back_ll_iv_image1;
    private NetworkImageView feed_back_ll_iv_image2;
    private NetworkImageView feed_back_ll_iv_image3;
    private LinearLayout feed_back_ll_pic;
    private int KFeedbackDetail = 11010;
    private FeedBackDetail feedBackDetail;

    @Override
    public int getContentViewId() {
        return R.layout.activity_feed_back_detail;
    }

    @Override
    public void findViews() {
        feed_back_tv_content = (TextView) findViewById(R.id.feed_back_tv_content);
        feed_back_tv_ctime = (TextView) findViewById(R.id.feed_back_tv_ctime);
        feed_back_tv_reply = (TextView) findViewById(R.id.feed_back_tv_reply);
        feed_back_tv_rtime = (TextView) findViewById(R.id.feed_back_tv_rtime);
        feed_back_tv_ustomer_service = (TextView) findViewById(R.id.feed_back_tv_ustomer_service);
        feed_back_ll_pic = (LinearLayout) findViewById(R.id.feed_back_ll_pic);
        feed_back_ll_iv_image1 = (NetworkImageView) findViewById(R.id.feed_back_ll_iv_image1);
        feed_back_ll_iv_image2 = (NetworkImageView) findViewById(R.id.feed_back_ll_iv_image2);
        feed_back_ll_iv_image3 = (NetworkImageView) findViewById(R.id.feed_back_ll_iv_image3);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.feed_back_ll_iv_image1);
        setOnClickListener(R.id.feed_back_ll_iv_image2);
        setOnClickListener(R.id.feed_back_ll_iv_image3);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The available width is the screen width minus two margins of each dimension; each image
        // then takes a third. Example: 1080 px with dimensions of 48 px and 30 px gives 1080 - 96
        // - 60 = 924, so each image is 308 px wide.
        int width = (int) (dm.widthPixels - getResources().getDimension(R.dimen.text_large_size_16dp) * 2 - getResources().getDimension(R.dimen.calc_item_margin_symbol_10) * 2);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 3, (int) getResources().getDimension(R.dimen.feedback_detail_height));
        // All three images share one LayoutParams instance, so they get the same size and the same
        // left margin.
        layoutParams.setMargins((int) getResources().getDimension(R.dimen.calc_item_margin_symbol_10), 0, 0, 0);
        feed_back_ll_iv_image1.setLayoutParams(layoutParams);
        feed_back_ll_iv_image2.setLayoutParams(layoutParams);
        feed_back_ll_iv_image3.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        super.initData();
        // The view stays in the loading state until the response sets normal, or failed on error.
        setViewState(DecorViewEx.TViewState.loading);
        getDataFromNet();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().addTextViewMid(R.string.titlebar_feedback_detail, getResources().getColor(R.color.text_333));
    }

    @Override
    public void getDataFromNet() {
        super.getDataFromNet();
        exeNetworkRequest(KFeedbackDetail, NetworkRequestFactory.feedbackDetail(getIntent().getStringExtra("msg_id")));
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        FeedBackDetailResponse feedBackDetailResponse = new FeedBackDetailResponse();
        try {
            JsonParser.parseFeedBackDetailResponse(nr.getText(), feedBackDetailResponse);
            // On a parse error this returns null rather than a partly filled response.
            return feedBackDetailResponse;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        super.onNetworkSuccess(id, result);
        final FeedBackDetailResponse detailResponse = (FeedBackDetailResponse) result;
        if (detailResponse.isSucceed()) {
            feedBackDetail = detailResponse.getData();
            feed_back_tv_content.setText(feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.content));
            feed_back_tv_ctime.setText(feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.c_time));

            //未读信息进来页面需要更改标题未读消息数量
            if (getIntent().getBooleanExtra("msg_unRead", false)) {
                // Lowers the stored unread count by one for each unread message opened; the
                // published notice makes the list reload.
                SpOauth.getInstance().save("msg_count", SpOauth.getInstance().getInt("msg_count") - 1);
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_feed_back_unread_msg);
            }
            // The reply, service label and reply time are shown or hidden together, keyed only on
            // the reply text.
            if (!"".equals(feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.reply))) {
                showView(feed_back_tv_reply);
                showView(feed_back_tv_ustomer_service);
                showView(feed_back_tv_rtime);
                feed_back_tv_reply.setText(feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.reply));
                feed_back_tv_rtime.setText(feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.r_time));
            } else {
                goneView(feed_back_tv_reply);
                goneView(feed_back_tv_ustomer_service);
                goneView(feed_back_tv_rtime);
            }
            // An empty first image hides the whole picture row; images 2 and 3 are toggled one by
            // one inside it.
            if ("".equals(feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.feedback_img1))) {
                goneView(feed_back_ll_pic);
            } else {
                showView(feed_back_ll_pic);
                feed_back_ll_iv_image1.load(feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.feedback_img1));
            }

            if (!"".equals(feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.feedback_img2))) {
                showView(feed_back_ll_iv_image2);
                feed_back_ll_iv_image2.load(feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.feedback_img2));
            } else {
                goneView(feed_back_ll_iv_image2);
            }

            if (!"".equals(feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.feedback_img3))) {
                showView(feed_back_ll_iv_image3);
                feed_back_ll_iv_image3.load(feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.feedback_img3));
            } else {
                goneView(feed_back_ll_iv_image3);
            }

        }
        // Runs even when isSucceed is false, so the view leaves the loading state either way.
        setViewState(DecorViewEx.TViewState.normal);
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        setViewState(DecorViewEx.TViewState.failed);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // "pic" carries the URL of the image that was tapped.
        Intent intent = new Intent(this, ShowBigImageActivity.class);

        switch (v.getId()) {
            case R.id.feed_back_ll_iv_image1:
                intent.putExtra("pic", feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.feedback_img1));

                break;
            case R.id.feed_back_ll_iv_image2:
                intent.putExtra("pic", feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.feedback_img2));

                break;
            case R.id.feed_back_ll_iv_image3:
                intent.putExtra("pic", feedBackDetail.getString(FeedBackDetail.TFeedBackDetail.feedback_img3));

                break;
        }
        startActivity(intent);
    }

    @Override
    public boolean onRetryClick() {
        // Reloads only when the base class did not handle the retry; always reports the click as
        // handled.
        if (!super.onRetryClick()) {
            getDataFromNet();
        }
        return true;
    }
}
