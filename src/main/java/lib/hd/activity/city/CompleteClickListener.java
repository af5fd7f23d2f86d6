package lib.hd.activity.city;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * "完成" of multi choice: with the followed-cities header the choice is saved to the server first
 * (the save reply returns the result); otherwise it is returned at once.
 */
public class CompleteClickListener implements View.OnClickListener {
    private final CitiesListActivity mAct;

    public CompleteClickListener(CitiesListActivity act) {
        mAct = act;
    }

    @Override
    public void onClick(View v) {
        if (mAct.cityAdapter.isEmpty()) {
            mAct.showToast("请至少添加一个城市");
        } else if (mAct.hasCityHelper() && mAct.hasFocusHelper()) {
            mAct.loadState = 2;
            mAct.showLoadingDialog();
            mAct.getDataFromNet();
        } else {
            Intent data = new Intent();
            data.putExtra("zone_ids", mAct.zoneIds());
            data.putExtra("zone_names", mAct.zoneNames());
            data.putExtra("selected_cities", mAct.selectedCities);
            mAct.setResult(Activity.RESULT_OK, data);
            mAct.finish();
        }
    }
}
