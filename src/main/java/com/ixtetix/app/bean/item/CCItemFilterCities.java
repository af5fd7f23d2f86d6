/*
 * A city filter item that opens CitiesListActivity for choosing zones. Any current selection is
 * rebuilt from the stored id and val tokens and sent as a list of zone id and name pairs. The
 * returned zone ids and names are saved back. The right-hand text shows the saved text.
 */
package com.ixtetix.app.bean.item;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.activity.CitiesListActivity;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.model.GroupCityModel;

import java.util.ArrayList;
import java.util.StringTokenizer;

import lib.hd.bean.Unit;
import lib.hd.bean.Unit.TUnit;
import lib.hd.bean.item.BaseFormItem.TFormItem;
import lib.self.utils.TextUtil;

public class CCItemFilterCities extends CCItem {


    @Override
    public TCCItemType getType() {
        return TCCItemType.filter_cities;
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

        Intent intent = new Intent(frag.getActivity(), CitiesListActivity.class);
        // The focus_city list is only sent when ids are already stored, so a first pick opens with
        // nothing preselected.
        if (!TextUtil.isEmpty(getString(TFormItem.id))) {

            // Ids and names are split separately and paired by position: the first id token goes
            // with the first val token, and so on.
            StringTokenizer idTokenize1 = split(getString(TFormItem.id));
            StringTokenizer idTokenize2 = split(getString(TFormItem.val));

            ArrayList<GroupCityModel.ChildCityModel> childCityModels = new ArrayList<>();
            // The loop is driven by the id tokens. The val string must hold at least as many
            // tokens, or nextToken throws NoSuchElementException.
            for (; idTokenize1.hasMoreTokens(); ) {

                GroupCityModel.ChildCityModel childCityModel = new GroupCityModel.ChildCityModel();
                String id = idTokenize1.nextToken();
                String val = idTokenize2.nextToken();

                childCityModel.setZone_id(id);
                childCityModel.setZone_name(val);

                childCityModels.add(childCityModel);
            }
            intent.putExtra("focus_city", childCityModels);
        }
        intent.putExtra("where_from_city", 2);

        // The item's position is used as the request code.
        frag.startActivityForResult(intent, getPosition());
    }


    @Override
    protected void onActivityResult(int position, Intent intent) {
        // The zone_ids extra is saved as the first value, and zone_names fills both remaining
        // values.
        save(intent.getStringExtra("zone_ids"), intent.getStringExtra("zone_names"),
                intent.getStringExtra("zone_names"));
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);

        // Only overwrites when super.setUnit left a non-empty id and the unit's val is non-empty.
        // That val is then passed as both arguments.
        String id = getString(TFormItem.id);
        if(TextUtil.isEmpty(id))
            return;

        if(!TextUtil.isEmpty(unit.getString(TUnit.val)))
            save(unit.getString(TUnit.val), unit.getString(TUnit.val));
    }
}
