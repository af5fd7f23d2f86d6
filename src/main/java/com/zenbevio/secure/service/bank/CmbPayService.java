/*
 * Shows a bank payment page in a full-screen vertical layout holding a title bar and the inherited
 * WebView, and picks a payment path from the mType code given to pay. The constructor builds and
 * installs the layout hidden, and pay reveals it only when it posts form data to the bank URL.
 * Otherwise pay stores a fixed result on the shared PayInfo or hands a URL to another app. In this
 * class isAppInstalled is always false, so mode "3" also takes the web post.
 */
package com.zenbevio.secure.service.bank;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.zenbevio.secure.activity.PayReturnCMBActivity;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.util.PayInfoFactory;
import com.zenbevio.secure.util.ResourceHelper;
import com.zenbevio.secure.util.UrlBuilder;
import com.zenbevio.secure.widget.TitleView;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * 招商银行支付服务
 */
public class CmbPayService extends BasePayService {

	// tag
	static String TAG = "MobileCMBPayService";

	private LinearLayout layout;

	/**
	 * initLayout uses the context and webView supplied by BasePayService, so it must run after
	 * super.
	 */
	public CmbPayService(Context context, String payChannel) {
		super(context, payChannel);

		// init layout
		initLayout();
	}

	/**
	 * Fires an ACTION_VIEW intent so whichever app handles the URL opens it; any failure, such as
	 * no matching activity, is only logged and never reaches the caller.
	 */
	private void openUrl(String url) {
		try {
			Intent localIntent = new Intent();
			localIntent.setData(Uri.parse(url));
			localIntent.setAction("android.intent.action.VIEW");
			context.startActivity(localIntent);
		} catch (Exception localException1) {
			Log.d(TAG, "Exception", localException1);
		}
	}

	/**
	 * @Title: Init Layout
	 */
	private void initLayout() {
		// root layout
		layout = new LinearLayout(context);
		LayoutParams rootParam = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		layout.setLayoutParams(rootParam);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(ResourceHelper.getColor(context,
				"ll_bg_activity"));

		// title
		TitleView title = new TitleView(context, "邮政储蓄银行");
		layout.addView(title);

		// add webview
		webView.setLayoutParams(rootParam);
		layout.addView(webView);

		// set layout
		context.setContentView(layout);

		// 初始化不可见
		layout.setVisibility(View.GONE);
	}

	@Override
	public String getPayUrl() {
		return null;
	}

	@Override
	public void pay(JSONObject headers, String strUrl, JSONObject params,
			String mType) {
		super.pay(headers, strUrl, params, mType);

		// Mode "0" posts into the WebView; "1" stores the unsupported-channel result LE1022; "3"
		// prefers the bank app; other non-empty codes do nothing; null or empty stores the generic
		// 9999 failure.
		if ("0".equals(mType)) {

			try {
				// post方式
				layout.setVisibility(View.VISIBLE);
				String strPost = buildPostData(params);
				webView.postUrl(strUrl, strPost.getBytes("UTF-8"));// data先转化为字符串再转化为UTF-8
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else if(mType !=null && mType.equals("1")){
			PayInfo payInfo = PayInfoFactory.getPayInfo(context.payData);
			payInfo.setPayResult(new PayResult(
					"{'ret_code':'LE1022','ret_msg':'该银行渠道暂不支持！'}"));
		}else if("3".equals(mType)){
		
			if (isAppInstalled()) {
				this.openUrl(UrlBuilder.build(strUrl, params, null));

				// This flag is what makes getPayResult return LE0003 instead of null.
				payStarted = true;
			}
			else {
				// post方式
				layout.setVisibility(View.VISIBLE);
				String strPost = buildPostData(params);
				try {
					webView.postUrl(strUrl, strPost.getBytes("UTF-8"));// data先转化为字符串再转化为UTF-8
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

		
		} else if (mType != null && !TextUtils.isEmpty(mType)) {
			// other channels: nothing to do
		} else {
			PayInfo payInfo = PayInfoFactory.getPayInfo(context.payData);
			payInfo.setPayResult(new PayResult(
					"{'ret_code':'9999','ret_msg':'交易异常，请联系客服'}"));
		}
	}

	@Override
	public boolean isAppInstalled() {
		return false;
	}

	@Override
	public PayResult getPayResult() {
		// Null means no app hand-off was made, for example after a web post or an ignored mode.
		if (payStarted) {
			Uri.parse(PayReturnCMBActivity.returnUrl);
			return new PayResult(
					"{'ret_code':'LE0003','ret_msg':'交易在APP中处理完成'}");
		}
		return null;
	}

}
