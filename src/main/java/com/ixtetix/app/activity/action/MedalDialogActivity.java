/*
 * Shows a medal award as a dialog filled entirely from intent extras: image URL, name, coin count,
 * and the next medal's coin reward and rule. The medal id picks one of two layouts: ids 3 and 4
 * use the special layout, and any other id, including a missing one read as -1, uses the normal
 * one. findViews binds the views of the chosen layout and setViewsValue shows and fills it, so
 * both must test the id the same way. Either confirm button closes the dialog.
 */
package com.ixtetix.app.activity.action;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.hd.notify.GlobalNotifier;
import lib.self.ex.activity.DialogActivityEx;
import lib.self.network.image.NetworkImageView;

public class MedalDialogActivity extends DialogActivityEx {

    /**
     * An id equal to this also tells the home page to refresh its banner, as soon as initData
     * runs.
     */
    private static final int BANNER_REFRESH_ID = 1;
    private final int SPECIAL_TYPE_A = 3;
    private final int SPECIAL_TYPE_B = 4;
    private View specialLayout, normalLayout;
    private Intent intent;
    private int medalId;
    private NetworkImageView medalImage;
    private TextView medalNameView, coinView, nextCoinView, nextRuleView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_dialog_medal;
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void initData() {
        intent = getIntent();
        medalId = intent.getIntExtra("id", -1);

        if (medalId == BANNER_REFRESH_ID) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_homepage_banner);
        }
    }

    @Override
    public void findViews() {
        specialLayout = findViewById(R.id.activity_dialog_layout_special);
        normalLayout = findViewById(R.id.activity_dialog_layout);

        // coinView is bound only in the normal branch, and setViewsValue uses it only there too;
        // it stays null for the special layout.
        if (medalId == SPECIAL_TYPE_A || medalId == SPECIAL_TYPE_B) {
            medalImage = (NetworkImageView) findViewById(R.id.activity_dialog_aiv_medal_special);
            medalNameView = (TextView) findViewById(R.id.activity_dialog_tv_medal_name_special);
            nextCoinView = (TextView) findViewById(R.id.activity_dialog_tv_next_get_coin_special);
            nextRuleView = (TextView) findViewById(R.id.activity_dialog_tv_next_medal_rule_special);
        } else {
            medalImage = (NetworkImageView) findViewById(R.id.activity_dialog_aiv_medal);
            medalNameView = (TextView) findViewById(R.id.activity_dialog_tv_medal_name);
            coinView = (TextView) findViewById(R.id.activity_dialog_tv_haidaibi);
            nextCoinView = (TextView) findViewById(R.id.activity_dialog_tv_next_get_coin);
            nextRuleView = (TextView) findViewById(R.id.activity_dialog_tv_next_medal_rule);
        }
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.activity_medal_dialog_confim);
        setOnClickListener(R.id.activity_medal_dialog_confim_special);

        if (medalId == SPECIAL_TYPE_A ||  medalId == SPECIAL_TYPE_B) {
            goneView(normalLayout);
            showView(specialLayout);
        } else {
            showView(normalLayout);
            goneView(specialLayout);
            coinView.setText(intent.getStringExtra("coin_count"));
        }

        // Extras that are absent are passed on to the views as null.
        medalImage.load(intent.getStringExtra("medal_img"));
        medalNameView.setText(intent.getStringExtra("medal_name"));
        nextCoinView.setText(intent.getStringExtra("next_coin"));
        nextRuleView.setText(intent.getStringExtra("next_str"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_medal_dialog_confim:
            case R.id.activity_medal_dialog_confim_special:
                finish();
                break;
        }

    }

}
