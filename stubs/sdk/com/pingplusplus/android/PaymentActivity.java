// Stand-in for the Ping++ payment SDK: no payment channel is reachable, so the charge is never paid;
// the screen returns at once with pay_result "fail".
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", "fail");
        setResult(RESULT_OK, result);
        finish();
    }
}
