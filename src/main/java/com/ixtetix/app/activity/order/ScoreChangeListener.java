package com.ixtetix.app.activity.order;

import lib.hd.view.ZhiMaArcView;

/**
 * 芝麻分 arc: the number follows the arc while it runs and ends on the score.
 */
class ScoreChangeListener implements ZhiMaArcView.OnChangeTextCallBack {
    private final OrderInTimeDetialActivity mActivity;
    private final int mScore;

    ScoreChangeListener(OrderInTimeDetialActivity activity, int score) {
        mActivity = activity;
        mScore = score;
    }

    @Override
    public void onChangeText(float progress) {
        mActivity.zhimaPointText.setText(String.valueOf(Math.min(mScore, Math.round(progress))));
    }
}
