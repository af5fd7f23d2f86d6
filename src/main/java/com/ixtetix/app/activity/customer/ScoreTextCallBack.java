package com.ixtetix.app.activity.customer;

import lib.hd.view.ZhiMaArcView;

/**
 * 芝麻分 arc: the number follows the arc while it runs and ends on the score.
 */
class ScoreTextCallBack implements ZhiMaArcView.OnChangeTextCallBack {
    private final FindCustomersDetialActivity mActivity;
    private final int mScore;

    ScoreTextCallBack(FindCustomersDetialActivity activity, int score) {
        mActivity = activity;
        mScore = score;
    }

    @Override
    public void onChangeText(float progress) {
        mActivity.zhimaPointView.setText(String.valueOf(Math.min(mScore, Math.round(progress))));
    }
}
