/*
 * Runs a payment through the ICBC SDK or the WebView depending on the mType code, and turns the
 * SDK's outcome into a PayResult. Mode "3" resets state, builds a PayReq from the params JSON and
 * sends it through a lazily created SDK API. Whether the bank app is installed then decides if
 * getPayResult reads PayResultHandler's static fields or reports a WAP completion. release frees
 * the SDK factory so the next getApi call builds a new one, and isSdkAvailable lets callers check
 * for the SDK classes first.
 */
package com.zenbevio.secure.service.bank;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.icbc.icbcfactory.ICBCPAPIFactory;
import com.icbc.pay.PayResultHandler;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.constants.Constants;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;
import com.icbc.paysdk.services.ICBCLaunchAppServices;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.util.PayInfoFactory;
import com.zenbevio.secure.util.ResourceHelper;
import com.zenbevio.secure.widget.TitleView;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * 工商银行支付服务
 */
public class IcbcPayService extends BasePayService {

	private LinearLayout layout;
	private ICBCPAPIFactory factory;
	private ICBCAPI api;
	/**
	 * Set when mode "3" ran without the bank app; makes getPayResult answer LE0002 without looking
	 * at the SDK fields.
	 */
	private boolean wapDone = false;

	public IcbcPayService(Context context, String payChannel) {
		super(context, payChannel);

		// init layout
		initLayout();
	}

	/**
	 * Creates the factory and API only on first use and also sets the SDK's static host constants
	 * then; because release nulls factory, the next call rebuilds both.
	 */
	private ICBCAPI getApi() {
		if (factory == null) {
			factory = new ICBCPAPIFactory();
			api = factory.createICBCAPI(context);


			Constants.PAY_LIST_IP = "https://b2c.icbc.com.cn";
			Constants.Start_B2C_IP = "https://mywap2.icbc.com.cn";


		}
		return api;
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
		TitleView title = new TitleView(context, "中国工商银行");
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
	public void pay(JSONObject headers, String strUrl, JSONObject params,
			String mType) {
		super.pay(headers, strUrl, params, mType);

		// Null or empty mType falls to the final 9999 failure, while an unknown non-empty code
		// does nothing.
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
			// Both flags and the static handler fields are cleared first so getPayResult cannot
			// report a previous payment's outcome.
			payStarted = false;
			wapDone = false;

			PayResultHandler.c = null;
			PayResultHandler.b = null;

			PayReq payReq = new PayReq();
			// optString yields an empty string for a missing key, so absent fields are sent empty
			// rather than throwing here.
			payReq.setInterfaceName(params.optString("interfaceName"));
			payReq.setInterfaceVersion(params.optString("interfaceVersion"));
			payReq.setTranData(params.optString("tranData"));
			payReq.setMerSignMsg(params.optString("merSignMsg"));
			payReq.setMerCert(params.optString("merCert"));

			getApi().sendReq(context, payReq);

			// The install check runs after sendReq and only selects how getPayResult will read the
			// outcome.
			if (isAppInstalled()) {
				payStarted = true;
			}
			else {
				wapDone = true;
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
		String strPayPackageName;
		try {
			// Any exception from the package lookup is treated like a null name, so the method
			// then returns false.
			ICBCLaunchAppServices LaunchAppServices = new ICBCLaunchAppServices();
			strPayPackageName = LaunchAppServices.getPayPackageName(context);
		} catch (Exception e) {
			e.printStackTrace();
			strPayPackageName = null;
		}
		return strPayPackageName != null;
	}

	@Override
	public PayResult getPayResult() {
		if (!payStarted && !wapDone)
			return null;
		if (wapDone) {
			return new PayResult(
					"{'ret_code':'LE0002','ret_msg':'交易在WAP中处理完成'}");
		}

		// process the result
		ReqErr reqErr = PayResultHandler.c;
		PayResp payResp = PayResultHandler.b;

		// Neither field set after an app payment counts as the user backing out (LE0001); an error
		// object takes precedence over a response.
		if ((reqErr == null) && (payResp == null)) {
			return new PayResult("{'ret_code':'LE0001','ret_msg':'用户中途取消支付操作'}");
		} else if (reqErr != null) {
			return new PayResult(
					"{'ret_code':'LE1001','ret_msg':'支付处理失败!'}");
		} else if (payResp != null) {
			String tranCode = payResp.getTranCode();
			// Response codes map as: "1" to LE0000 success, "4" to LE0001 cancel, anything else to
			// LE1001 failure.
			if (tranCode.equals("1")) {
				return new PayResult(
						"{'ret_code':'LE0000','ret_msg':'交易成功!'}");
			} else if (tranCode.equals("4")) {
				return new PayResult(
						"{'ret_code':'LE0001','ret_msg':'用户中途取消支付操作'}");
			} else {
				return new PayResult(
						"{'ret_code':'LE1001','ret_msg':'支付处理失败!'}");
			}
		} else {
			return new PayResult(
					"{'ret_code':'LE1001','ret_msg':'支付处理失败!'}");
		}
	}

	@Override
	public void release() {
		super.release();

		// ICBC pay
		if (factory != null) {
			factory.releaseICBCAPI(context);
			factory = null;
		}
	}

	@Override
	public boolean isSdkAvailable() {
		boolean b = false;
		try {
			// Only probes whether the SDK factory class can be loaded at runtime; if it is
			// missing, the result is false and a debug line is logged.
			Class.forName("com.icbc.icbcfactory.ICBCPAPIFactory");
			b = true;
		} catch (ClassNotFoundException e) {
			b = false;
			Log.d("MobileICBC", "checkEnv: ICBCJar Not Found");
		}

		return b;
	}

}
