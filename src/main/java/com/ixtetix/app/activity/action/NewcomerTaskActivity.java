/*
 * Shows three newcomer tasks, certification, opening a shop and importing contacts, built locally
 * from the logged-in user rather than fetched. initData adds them in that order, so they sit at
 * item indexes 0, 1 and 2, which onActivityResult and onGlobalNotify use to update a task in
 * place. Each task's done flag and button label are always set together. A SignInDialog is shown
 * on the first visit only, guarded by a flag saved in SpConfig.
 */
package com.ixtetix.app.activity.action;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.action.NewcomerTaskAdapter;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.action.NewcomerTask;
import com.ixtetix.app.dialog.SignInDialog;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;

import lib.hd.activity.base.BaseListActivity;
import lib.hd.notify.GlobalNotifier;
import lib.self.adapter.AdapterEx;

/**
 * 新手任务
 */
public class NewcomerTaskActivity extends BaseListActivity<NewcomerTask> {

    static final String TASK_URL = "http://www.app.example/h5/task.html";
    private String productStatusText;
    private String authStatusText;
    private String mailListStatusText;
    /**
     * Button labels for each task in its pending and done state; the same constants are reused
     * when a task is marked done later.
     */
    private final String certifyLabel = "我要认证";
    private final String certifiedLabel = "已认证";
    private final String openShopLabel = "我要开微店";
    private final String shopOpenedLabel = "已开微店";
    private final String importContactsLabel = "我要导入通讯录";
    private final String contactsImportedLabel = "已导入通讯录";

    @Override
    public AdapterEx initAdapter() {
        return createAdapter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.listview_no_divider;
    }

    @Override
    public void initData() {

        // Each flag read from user sets both a task's label here and its done flag in the addTask
        // calls below, whose order fixes item indexes 0, 1 and 2.
        User user = App.getAppUser();

        // Certification counts as done only for status pass; any other status shows the pending
        // label.
        if (user.getStatus() == User.TCheckStatus.pass) {
            authStatusText = certifiedLabel;
        } else {
            authStatusText = certifyLabel;
        }

        if (user.getBoolean(User.TUser.is_product)) {
            productStatusText = shopOpenedLabel;
        } else {
            productStatusText = openShopLabel;
        }

        if (user.getBoolean(User.TUser.task_mail_list)) {
            mailListStatusText = contactsImportedLabel;
        } else {
            mailListStatusText = importContactsLabel;
        }

        //实名认证
        addTask(R.mipmap.newcomer_task_certification, "实名认证", "奖励20积分",
                "通过认证审核", R.mipmap.newcomer_task_tip1, authStatusText, user.getStatus() == User.TCheckStatus.pass);

        //开启微店
        addTask(R.mipmap.newcomer_task_create_ms, "开通微店", "奖励10积分",
                "开通微店且至少有1款产品", R.mipmap.newcomer_task_tip2, productStatusText, user.getBoolean(User.TUser.is_product));

        //导入通讯录
        addTask(R.mipmap.newcomer_task_address_book, "导入通讯录", "奖励10积分",
                "首次成功导入通讯录", R.mipmap.newcomer_task_tip3, mailListStatusText, user.getBoolean(User.TUser.task_mail_list));

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_newcomer_task);
        getTitleBar().addTextViewRight(R.string.titlebar_desp, new NewcomerTaskRulesClickListener(this));
    }

    @Override
    public void findViews() {
        super.findViews();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The flag is saved right after show, so the dialog appears only on the first visit, even
        // if it is closed at once.
        if (!SpConfig.getInstance().getBoolean("newcomer_task_dialog")) {
            SignInDialog dialog = new SignInDialog(this);
            dialog.setType(-1);
            dialog.show();

            SpConfig.getInstance().save("newcomer_task_dialog", true);
        }

        setOnAdapterClickListener(new NewcomerTaskItemClickListener(this));
    }

    public AdapterEx<NewcomerTask, ?> createAdapter() {
        return new NewcomerTaskAdapter();
    }

    @Override
    public void getDataFromNet() {
    }

    @Override
    public View createHeaderView() {
        return getLayoutInflater().inflate(R.layout.newcomer_task_header, null);
    }

    @Override
    public View createFooterView() {
        return getLayoutInflater().inflate(R.layout.newcomer_task_footer, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 2 matches the contacts task at index 2; only a RESULT_OK return
                // marks it done, and the flag is also written to the app user and saved, so
                // initData reads it as done next time.
                case 2:
                    NewcomerTask contactsTask = getItem(2);
                    contactsTask.save(NewcomerTask.TNewcomerTask.status, true);
                    contactsTask.save(NewcomerTask.TNewcomerTask.btn_content, contactsImportedLabel);

                    App.getAppUser().save(User.TUser.task_mail_list, true);
                    App.saveUser();
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Builds one NewcomerTask and appends it, so call order decides its list index; icon and tip
     * are resource ids.
     */
    private void addTask(int icon, String title, String award, String content, int tip, String btn_content, boolean status) {
        NewcomerTask task = new NewcomerTask();
        task.save(NewcomerTask.TNewcomerTask.icon, icon);
        task.save(NewcomerTask.TNewcomerTask.title, title);
        task.save(NewcomerTask.TNewcomerTask.award, award);
        task.save(NewcomerTask.TNewcomerTask.content, content);
        task.save(NewcomerTask.TNewcomerTask.tip, tip);
        task.save(NewcomerTask.TNewcomerTask.btn_content, btn_content);
        task.save(NewcomerTask.TNewcomerTask.status, status);

        addItem(task);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        switch (type) {
            case refresh_newcomer_task_authentication:
                // Index 0 is the certification task, marked done with the certified label.
                NewcomerTask task = getItem(0);
                task.save(NewcomerTask.TNewcomerTask.status, true);
                task.save(NewcomerTask.TNewcomerTask.btn_content, certifiedLabel);
                break;
            case refresh_newcomer_task_ms:
                NewcomerTask shopTask = getItem(1);
                // Task 1's status comes from the is_product flag that the product forms set in the
                // stored user model before they send this notify; the label follows it.
                boolean product = SpUser.getInstance().getBoolean(SpUser.getInstance().getUserModel().getIs_product());
                shopTask.save(NewcomerTask.TNewcomerTask.status, product);
                shopTask.save(NewcomerTask.TNewcomerTask.btn_content, product ? shopOpenedLabel : openShopLabel);
                break;
        }
        // Runs for every notify type, including ones not handled above, so the list redraws after
        // any change.
        notifyDataSetChanged();
    }
}
