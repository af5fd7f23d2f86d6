/*
 * Builds a bank service by class name from the "pay_data" JSON, checks that its SDK is available
 * and starts the payment in onCreate. The result comes from the PayInfoFactory entry for this
 * payData right after the pay call, or from the service in onResume after the user leaves and
 * comes back. done stores the result in that entry, returns it with RESULT_OK and finishes.
 * onDestroy releases the service and removes the entry.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.util.PayInfoFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts one bank payment. The extra "pay_data" is JSON {pay_channel, url, type, params, headers};
 * the channel names the service class (service.bank.&lt;pay_channel&gt;PayService), loaded by name.
 * Finishes with RESULT_OK and the extras ret_code / ret_msg once the service reports a result.
 */
public class PayActivity extends Activity {
    public static final String KPayData = "pay_data";
    public static final String KRetCode = "ret_code";
    public static final String KRetMsg = "ret_msg";

    public String payData;
    private BasePayService mService;
    private boolean mLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payData = getIntent().getStringExtra(KPayData);
        try {
            JSONObject o = new JSONObject(payData);
            // For example, pay_channel "Abc" loads the class AbcPayService in the bank subpackage
            // of BasePayService's package. That class needs a public (Context, String)
            // constructor, which also receives the channel string.
            String cls = BasePayService.class.getPackage().getName() + ".bank." + o.getString("pay_channel") + "PayService";
            mService = (BasePayService) Class.forName(cls).getConstructor(android.content.Context.class, String.class)
                    .newInstance(this, o.getString("pay_channel"));
            if (!mService.isSdkAvailable()) {
                done(new PayResult("{'ret_code':'LE1022','ret_msg':'该银行渠道暂不支持！'}"));
                return;
            }
            mService.pay(o.optJSONObject("headers"), o.optString("url"), o.optJSONObject("params"), o.optString("type", null));
        } catch (JSONException | ReflectiveOperationException | ClassCastException e) {
            // Bad JSON, an unknown channel class or a class that is not a BasePayService all
            // finish with code 9999.
            done(new PayResult("{'ret_code':'9999','ret_msg':'交易异常，请联系客服'}"));
            return;
        }
        // If the entry for payData already holds a result once pay has returned, the screen
        // finishes at once.
        PayResult r = PayInfoFactory.getPayInfo(payData).getPayResult();
        if (r != null) {
            done(r);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLeft = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mLeft is set only after a pause, so the first onResume after onCreate does not query the
        // service. isFinishing blocks a second done once finish has been called.
        if (mLeft && mService != null && !isFinishing()) {
            PayResult r = mService.getPayResult();
            if (r != null) {
                done(r);
            }
        }
    }

    private void done(PayResult r) {
        PayInfoFactory.getPayInfo(payData).setPayResult(r);
        Intent i = new Intent();
        i.putExtra(KRetCode, r.getRetCode());
        i.putExtra(KRetMsg, r.getRetMsg());
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mService != null) {
            mService.release();
        }
        PayInfoFactory.remove(payData);
        super.onDestroy();
    }
}
