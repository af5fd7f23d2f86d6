/*
 * Multi-city row: tapping opens the city list in multi mode with current selections pre-marked,
 * the returned cities are joined into comma-separated id and name strings and saved, and setUnit
 * fills in names from CitiesConfig when only ids are stored. The comma-separated ids in
 * TFormItem.id are the format shared by all three paths.
 */
package com.ixtetix.app.bean.item;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.activity.CCCitiesListActivity;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import lib.hd.activity.city.CitiesConfig;
import lib.hd.activity.city.HdCitiesListActivity;
import lib.hd.bean.Unit;
import lib.hd.bean.city.City;
import lib.self.utils.TextUtil;

public class CCItemCities extends CCItem {

    @Override
    public TCCItemType getType() {
        return TCCItemType.cities;
    }

    @Override
    public boolean check() {
        return checkSelect();
    }

    @Override
    public void fresh(CCItemViewHolder vh) {
        super.fresh(vh);
        vh.getTvRight().setText(getString(TFormItem.text));
    }

    @Override
    public void onItemClick(Fragment frag) {
        Intent intent = new Intent(frag.getActivity(), CCCitiesListActivity.class);
        // Current ids become map keys with empty values, passed as selected_ids so the list can
        // mark them; with no ids the extra is omitted.
        if (!TextUtil.isEmpty(getString(TFormItem.id))) {
            HashMap<String, String> map = new HashMap<>();
            StringTokenizer idTokenizer = split(getString(TFormItem.id));
            while (idTokenizer.hasMoreTokens()) {
                String id = idTokenizer.nextToken();
                map.put(id, "");
            }
            intent.putExtra("selected_ids", map);
        }
        intent.putExtra("city_list_type", HdCitiesListActivity.TCitiesListType.multi);
        intent.putExtra("isOnlyShowCities", true);
        frag.startActivityForResult(intent, getPosition());
    }

    @Override
    protected void onActivityResult(int position, Intent data) {
        // Builds parallel strings with commas only between entries, e.g. ids 1 and 2 named A and B
        // give "1,2" and "A,B"; an empty list gives two empty strings.
        ArrayList<City> cities = (ArrayList<City>) data.getSerializableExtra("selected_cities");

        StringBuffer sbIds = new StringBuffer();
        StringBuffer sbNames = new StringBuffer();
        int count = cities.size();
        for (int i = 0; i < count; i++) {
            sbIds.append(cities.get(i).getString(City.TCity.zone_id));
            sbNames.append(cities.get(i).getString(City.TCity.zone_name));
            if (i != count - 1) {
                sbIds.append(",");
                sbNames.append(",");
            }
        }
        save(sbIds.toString(), sbNames.toString(), sbNames.toString());
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);
        String id = getString(TFormItem.id);
        if (TextUtil.isEmpty(id)) {
            return;
        }

        // Looks names up only when text is missing, so text already set from the unit is not
        // overwritten.
        if (TextUtil.isEmpty(getString(TFormItem.text))) {
            StringBuffer sbText = new StringBuffer();

            CitiesConfig config = CitiesConfig.getInstance();

            String ids[] = id.split(",");
            if (ids.length == 0) {
                return;
            }

            for (int i = 0; i < ids.length; i++) {
                String name = config.getName(ids[i]);

                sbText.append(name);
                sbText.append(",");
            }

            // Removes the trailing comma the loop leaves, e.g. "A,B," becomes "A,B".
            int index = sbText.lastIndexOf(",");
            if (index != -1) {
                sbText.deleteCharAt(index);
            }

            save(sbText.toString(), sbText.toString());
        }

    }

}
