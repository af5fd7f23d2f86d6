/*
 * Base for pull lists built on PullListActivityEx, with T as the item type. It registers with the
 * EventManager singleton in onCreate and unregisters in onDestroy, builds its loading dialog
 * through LoadingDialogFactory, and adds the title bar back icon. onGlobalNotify is left empty for
 * subclasses, and the onUmentEvent overloads pass events to MobclickAgent.
 */
package com.ixtetix.lib.activity.base;

import android.app.Activity;
import android.os.Bundle;

import com.ex.lib.ex.activity.PullListActivityEx;
import com.ex.lib.ex.dialog.LoadingDialog;
import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.event.EventManager;
import com.ixtetix.lib.utils.LoadingDialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 下拉刷新和上拉加载列表
 */
public abstract class BasePullListActivity<T> extends PullListActivityEx<T> implements EventManager.GlobalListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so the singleton does not keep a destroyed screen.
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
     * Public, while the overload with attributes below stays protected.
     */
    public void onUmentEvent(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    protected void onUmentEvent(String eventId, HashMap<String, String> attributes) {
        MobclickAgent.onEvent(this, eventId, attributes);
    }
}
