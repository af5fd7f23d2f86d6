/*
 * Base for grouped pull-to-refresh list screens built on PullGroupListActivityEx, with T as the
 * item type. It is registered with the EventManager singleton from onCreate to onDestroy, creates
 * its loading dialog through LoadingDialogFactory, and puts a back icon in the title bar.
 * onGlobalNotify is an empty hook, and the onUmentEvent overloads report events through
 * MobclickAgent.
 */
package com.ixtetix.lib.activity.base;

import android.app.Activity;
import android.os.Bundle;

import com.ex.lib.ex.activity.PullGroupListActivityEx;
import com.ex.lib.ex.dialog.LoadingDialog;
import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.event.EventManager;
import com.ixtetix.lib.utils.LoadingDialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public abstract class BasePullGroupListActivity<T> extends PullGroupListActivityEx<T> implements EventManager.GlobalListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Undone in onDestroy, so the singleton stops holding this screen once it is destroyed.
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    @Override
    protected LoadingDialog initLoadingDialog() {
        return LoadingDialogFactory.create(this);
    }

    @Override
    public void onGlobalNotify(EventManager.EventType eventType, Object param) {

    }

    @Override
    public void initTitleBar() {
        getTitlebar().setLeftIcon(AppConstants.drawable.titlebar_icon_back_selector, (Activity) this);
    }

    /**
     * Reports a custom analytics event; the next overload adds string attributes.
     */
    protected void onUmentEvent(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    protected void onUmentEvent(String eventId, HashMap<String, String> attributes) {
        MobclickAgent.onEvent(this, eventId, attributes);
    }
}
