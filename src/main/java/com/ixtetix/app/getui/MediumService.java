/*
 * Forwards a start request to a screen picked by the int extra "fragment_flag": 101 and 103 open
 * MainActivity at main_index 3 and 1, while 109 and 120 open customer detail for the extra "oid".
 * Any other value, including the default -1 when the extra is missing, starts nothing.
 */
package com.ixtetix.app.getui;

import android.content.Intent;
import android.os.Bundle;

import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.utils.ActivityUtil;

import lib.self.ex.ServiceEx;

/**
 * 中转服务
 */
public class MediumService extends ServiceEx {

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Intent jumpIntent=new Intent();
        switch (intent.getIntExtra("fragment_flag",-1)){
            case 101:
                jumpIntent.setClass(this, MainActivity.class);
                // NEW_TASK is needed because a Service has no activity task to start into.
                jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                jumpIntent.putExtra("main_index", 3);
                startActivity(jumpIntent);
                break;
            case 109:
            case 120:
                Bundle bundle=new Bundle();
                bundle.putString("oid",intent.getStringExtra("oid"));
                bundle.putBoolean("from_order_list",true);
                // The key is stored with a null value, so customer detail receives no activate
                // type.
                bundle.putSerializable("order_infor_activate_type", null);
                ActivityUtil.getInstance().startCustomerDetail(bundle);
                break;
            case 103:
                jumpIntent.setClass(this, MainActivity.class);
                jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                jumpIntent.putExtra("main_index", 1);
                startActivity(jumpIntent);
                break;

        }
    }

}
