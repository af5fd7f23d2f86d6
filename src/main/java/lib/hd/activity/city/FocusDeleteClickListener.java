package lib.hd.activity.city;

import android.view.View;

/**
 * "删除关注"/"完成": switches the followed cities in and out of delete mode; the label names what
 * the next tap does.
 */
public class FocusDeleteClickListener implements View.OnClickListener {

    public FocusDeleteClickListener(CitiesListActivity.FocusHeaderHelper helper) {
    }

    @Override
    public void onClick(View v) {
        CitiesListActivity act = HotCityItemClickListener.activityOf(v);
        if (!act.multiSelectFlag) {
            act.focusDelView.setText("完成");
        } else {
            act.focusDelView.setText("删除关注");
            act.invalidate();
        }
        act.multiSelectFlag = !act.multiSelectFlag;
        act.cityAdapter.setDelState(act.multiSelectFlag);
        act.cityAdapter.notifyDataSetChanged();
    }
}
