package com.zenbevio.secure.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

/**
 * Where the bank's app returns after a hand-off: keeps the return link and closes.
 */
public class PayReturnCMBActivity extends Activity {
    public static String returnUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null) {
            returnUrl = data.toString();
        }
        finish();
    }
}
