/*
 * Handles taps on followed cities: only while multiSelectFlag is on (delete mode) does a tap take
 * the city out of the shared map, the selection and the list, then redraw the adapters.
 */
package lib.hd.activity.city;

import android.view.View;
import android.widget.AdapterView;

import lib.hd.bean.city.City;
import lib.hd.bean.city.MapUtils;

/**
 * 已关注城市点击: in delete mode a tap drops the city (it can then be added again).
 */
public class FocusCityItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The helper is not kept; the screen is found from the tapped list's context.
     */
    public FocusCityItemClickListener(CitiesListActivity.FocusHeaderHelper helper) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CitiesListActivity act = HotCityItemClickListener.activityOf(parent);
        if (act.multiSelectFlag) {
            // The city is read before the adapter removal, since afterwards this position points
            // at the next item.
            City city = act.cityAdapter.getItem(position);
            MapUtils.getInstance().remove(city.getString(City.TCity.zone_id));
            act.selectedCities.remove(city);
            act.cityAdapter.remove(position);
            act.refreshAdapters();
        }
    }
}
