/*
 * Handles taps on hot cities by reading the city from the screen's hot adapter: single choice
 * returns its zone name, zone id and the city itself as the result and closes the screen, multi
 * choice adds it through addCity. It also provides activityOf, which the followed-city listeners
 * use to reach the screen from any view it shows.
 */
package lib.hd.activity.city;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import lib.hd.bean.city.City;

/**
 * 热门城市点击: single choice returns the city at once, multi choice adds it to the selection.
 */
public class HotCityItemClickListener implements AdapterView.OnItemClickListener {

    public HotCityItemClickListener(CitiesListActivity.HotCitiesHelper helper) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CitiesListActivity act = activityOf(parent);
        City city = (City) act.hotAdapter.getItem(position);
        // Any select type other than single takes the addCity branch.
        if (act.selectType == CitiesListActivity.TCitiesListType.single) {
            Intent data = new Intent();
            data.putExtra("zone_names", city.getString(City.TCity.zone_name));
            data.putExtra("zone_ids", city.getString(City.TCity.zone_id));
            data.putExtra("city", city);
            act.setResult(Activity.RESULT_OK, data);
            act.finish();
        } else {
            act.addCity(city);
        }
    }

    /**
     * The city screen that shows v.
     */
    static CitiesListActivity activityOf(View v) {
        Context c = v.getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper, until the screen itself is
        // reached; a context that is neither makes the cast below throw, and a null base context
        // ends the loop and returns null.
        while (!(c instanceof CitiesListActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (CitiesListActivity) c;
    }
}
