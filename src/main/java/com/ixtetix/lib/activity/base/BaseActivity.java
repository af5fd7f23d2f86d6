/*
 * Base for screens built on ActivityEx. It puts a back icon in the title bar, closes the loading
 * dialog and logs when an HTTP task fails or is aborted, and supplies the shared loading dialog.
 * It stays registered with the EventManager singleton from onCreate to onDestroy, leaves
 * onGlobalNotify and getDataFromNet as empty hooks for subclasses, and forwards analytics events
 * to MobclickAgent.
 */
package com.ixtetix.lib.activity.base;

import android.app.Activity;
import android.os.Bundle;

import com.ex.lib.Logger;
import com.ex.lib.ex.activity.ActivityEx;
import com.ex.lib.ex.dialog.LoadingDialog;
import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.event.EventManager;
import com.ixtetix.lib.utils.LoadingDialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public abstract class BaseActivity extends ActivityEx implements EventManager.GlobalListener {

    @Override
    public void initTitleBar() {
        // The cast makes this call resolve to the setLeftIcon overload that takes an Activity
        // rather than a click listener.
        getTitlebar().setLeftIcon(AppConstants.drawable.titlebar_icon_back_selector, (Activity) this);
    }

    @Override
    public void onHttpTaskFailed(int what, int failedCode) {
        dismissLoadingDialog();

        Logger.log(TAG, "onHttpTaskFailed what = " + what);
        Logger.log(TAG, "onHttpTaskFailed failedCode = " + failedCode);
    }

    @Override
    public void onHttpTaskAborted(int what) {
        dismissLoadingDialog();

        Logger.log(TAG, "onHttpTaskAborted what = " + what);
    }

    protected void getDataFromNet() {

    }

    @Override
    protected LoadingDialog initLoadingDialog() {
        return LoadingDialogFactory.create(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so the singleton does not keep this activity after
        // it is destroyed.
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    @Override
    public void onGlobalNotify(EventManager.EventType eventType, Object param) {
    }

    /**
     * Records a custom analytics event for this screen; the overload below also sends string
     * attributes.
     */
    protected void onUmentEvent(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    protected void onUmentEvent(String eventId, HashMap<String, String> attributes) {
        MobclickAgent.onEvent(this, eventId, attributes);
    }
}
