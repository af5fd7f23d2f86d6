/*
 * Base for screens built on FragMgrActivityEx. It sets the title bar back icon, closes the loading
 * dialog and logs the request id and code when an HTTP task fails or is aborted, and creates the
 * loading dialog through LoadingDialogFactory. It is registered with the EventManager singleton
 * between onCreate and onDestroy, with empty onGlobalNotify and getDataFromNet hooks for
 * subclasses and two MobclickAgent event helpers.
 */
package com.ixtetix.lib.activity.base;

import android.app.Activity;
import android.os.Bundle;

import com.ex.lib.Logger;
import com.ex.lib.ex.activity.FragMgrActivityEx;
import com.ex.lib.ex.dialog.LoadingDialog;
import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.event.EventManager;
import com.ixtetix.lib.utils.LoadingDialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public abstract class BaseFragMgrActivity extends FragMgrActivityEx implements EventManager.GlobalListener {

    @Override
    public void initTitleBar() {
        // The cast picks the setLeftIcon overload taking an Activity rather than a click listener.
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
        // Matched by unregister in onDestroy so the singleton does not keep a destroyed activity.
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
     * Sends a custom analytics event; the overload below adds string attributes.
     */
    protected void onUmentEvent(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    protected void onUmentEvent(String eventId, HashMap<String, String> attributes) {
        MobclickAgent.onEvent(this, eventId, attributes);
    }
}
