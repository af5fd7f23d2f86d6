/*
 * A single-choice selector whose option list comes from one of three config sources, picked by the
 * type of the config value. A TMsData config reads MSConfig, a TUser config reads the global
 * bank-type list, and a TOrderFilter config reads OrderFilterConfig. onItemClick converts the
 * chosen list into MSCheck entries for SelectorPopup, and onActivityResult saves the picked entry.
 * setUnit maps an incoming id back to its label.
 */
package com.ixtetix.app.bean.item;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.activity.popup.SelectorPopup;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.config.GlobalConfig;
import com.ixtetix.app.bean.config.GlobalConfig.TGlobalConfig;
import com.ixtetix.app.bean.config.MSConfig;
import com.ixtetix.app.bean.config.OrderFilterConfig;
import com.ixtetix.app.bean.microShop.MSCheck;
import com.ixtetix.app.bean.microShop.MSCheck.TMSCheck;
import com.ixtetix.app.bean.microShop.MSData;
import com.ixtetix.app.bean.order.OrderFilterData;

import java.io.Serializable;
import java.util.ArrayList;

import lib.hd.bean.Unit;
import lib.hd.bean.Unit.TUnit;
import lib.hd.bean.item.BaseFormItem.TFormItem;
import lib.self.utils.TextUtil;

public class CCItemSelector extends CCItem {

    @Override
    public TCCItemType getType() {
        return TCCItemType.selector;
    }


    @Override
    public void fresh(CCItemViewHolder vh) {
        super.fresh(vh);

        // Stored text wins, and the hint is only set when the text is empty.
        if (!TextUtil.isEmpty(getString(TFormItem.text)))
            vh.getTvRight().setText(getString(TFormItem.text));
        else if (!TextUtil.isEmpty(getString(TFormItem.hint)))
            vh.getTvRight().setHint(getString(TFormItem.hint));
    }


    @Override
    public boolean check() {

        return checkSelect();
    }


    @Override
    public void onItemClick(Fragment frag) {

        Intent intent = new Intent(frag.getActivity(), SelectorPopup.class);

        Object object = getSerializable(TFormItem.config);
        // A config that matches none of these types launches the popup with no data extra.
        if (object instanceof MSData.TMsData) {
            intent.putExtra("data", getArrayData(MSConfig.getInstance().getSerializable((MSData.TMsData)
                    object)));
        } else if (object instanceof User.TUser) {


            // Only b_type adds data; any other TUser value sends no list.
            switch ((User.TUser) object) {
                case b_type:
                    intent.putExtra("data", getArrayData(GlobalConfig.getInstance()
                            .getSerializable(TGlobalConfig.g_bank_type)));
                    break;
            }
        } else if(object instanceof OrderFilterData.TOrderFilter) {

            intent.putExtra("data", getArrayData(OrderFilterConfig.getInstance()
                    .getSerializable((OrderFilterData.TOrderFilter) object)));
        }

        frag.startActivityForResult(intent, getPosition());
    }


    @Override
    protected void onActivityResult(int position, Intent data) {

        // The popup returns one MSCheck under "data". Its id is saved first, and its val fills
        // both remaining values.
        MSCheck item = (MSCheck) data.getSerializableExtra("data");
        save(item.getString(TMSCheck.id), item.getString(TMSCheck.val), item.getString(TMSCheck
                .val));
    }


    /**
     * Copies the id and val strings of each Unit into a new MSCheck. Anything that is not an
     * ArrayList, including null, yields an empty list rather than null.
     */
    protected ArrayList<MSCheck> getArrayData(Serializable serializable) {
        ArrayList<MSCheck> data = new ArrayList<MSCheck>();
        if (serializable instanceof ArrayList<?>) {

            ArrayList<Unit> array = (ArrayList<Unit>) serializable;
            MSCheck item;
            for (int i = 0; i < array.size(); i++) {
                item = new MSCheck();
                item.save(TMSCheck.id, array.get(i).getString(TUnit.id));
                item.save(TMSCheck.val, array.get(i).getString(TUnit.val));
                data.add(item);
            }
        }
        return data;
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);

        Object object = getSerializable(TFormItem.config);

        ArrayList<Unit> units = null;
        if (object instanceof MSData.TMsData) {
            units  = (ArrayList<Unit>) MSConfig.getInstance().getSerializable((MSData.TMsData) object);
        } else if (object instanceof User.TUser) {

            // Any TUser value, not only b_type, uses the bank-type list here.
            units = (ArrayList<Unit>) GlobalConfig.getInstance()
                            .getSerializable(TGlobalConfig.g_bank_type);
        } else if(object instanceof OrderFilterData.TOrderFilter) {

            units = (ArrayList<Unit>) OrderFilterConfig.getInstance()
                    .getSerializable((OrderFilterData.TOrderFilter) object);

            // For order filters, a unit id of 0 makes isCover true on the first entry, so the
            // first option's val is saved. Otherwise the first exact id match is used.
            if (units != null) {
                for(int i = 0; i <units.size(); i++) {
                    boolean isSame = units.get(i).getInt(TUnit.id) == unit.getInt(TUnit.id);
                    boolean isCover = unit.getInt(TUnit.id) == 0;

                    if (isSame || isCover) {
                        save(TFormItem.val, units.get(i).getObject(TUnit.val));
                        save(TFormItem.text, units.get(i).getObject(TUnit.val));
                        break;
                    }
                }
            }
        }

        // The general loop also runs for order filters. An exact id match found here saves the
        // same values again, and for unit id 0 an option with id 0 overrides the first-entry
        // choice.
        if(units == null)
            return;

        for(int i = 0; i <units.size(); i++) {
            // Ids are compared as ints and the first match wins. With no match, val and text stay
            // as super.setUnit left them.
            if(units.get(i).getInt(TUnit.id) == unit.getInt(TUnit.id)) {
                save(TFormItem.val, units.get(i).getObject(TUnit.val));
                save(TFormItem.text, units.get(i).getObject(TUnit.val));
                break;
            }
        }
    }
}
