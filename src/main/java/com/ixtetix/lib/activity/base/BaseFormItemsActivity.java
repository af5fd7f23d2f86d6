/*
 * Base for form screens whose items are BaseFormItem subtypes, with T passed on to
 * FormItemsActivityEx. It adds a back icon to the title bar, closes the loading dialog and logs on
 * HTTP failure or abort, and supplies the shared loading dialog. It registers with the
 * EventManager singleton in onCreate and unregisters in onDestroy; onGlobalNotify and
 * getDataFromNet are empty hooks, and the onUmentEvent overloads forward to MobclickAgent.
 */
package com.ixtetix.lib.activity.base;

import android.app.Activity;
import android.os.Bundle;

import com.ex.lib.Logger;
import com.ex.lib.ex.dialog.LoadingDialog;
import com.ex.lib.ex.formItem.FormItemsActivityEx;
import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.bean.item.BaseFormItem;
import com.ixtetix.lib.event.EventManager;
import com.ixtetix.lib.utils.LoadingDialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public abstract class BaseFormItemsActivity<T extends BaseFormItem> extends FormItemsActivityEx<T> implements
        EventManager.GlobalListener {

    @Override
    public void initTitleBar() {
        // The cast selects the setLeftIcon overload that takes an Activity instead of a click
        // listener.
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
        // Registration lasts only until onDestroy, so the singleton drops this screen once it is
        // destroyed.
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
     * Reports a custom analytics event for this screen; the second overload adds string
     * attributes.
     */
    protected void onUmentEvent(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    protected void onUmentEvent(String eventId, HashMap<String, String> attributes) {
        MobclickAgent.onEvent(this, eventId, attributes);
    }
}
