/*
 * A multiple-choice selector. A click sends MultiSelectorActivity a title, the config style, the
 * option list that MSConfig holds for that style, and the current id and value. The result is
 * joined into comma-separated ids and texts, with free "other" text appended. setUnit rebuilds the
 * text by looking up each stored id in the same MSConfig list.
 */
package com.ixtetix.app.bean.item;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.activity.microShop.MultiSelectorActivity;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.bean.config.MSConfig;
import com.ixtetix.app.bean.microShop.MSCheck;
import com.ixtetix.app.bean.microShop.MSData;

import java.util.ArrayList;
import java.util.StringTokenizer;

import lib.hd.bean.Unit;
import lib.hd.bean.Unit.TUnit;
import lib.hd.bean.item.BaseFormItem.TFormItem;
import lib.self.utils.TextUtil;

public class CCItemMultiSelector extends CCItemSelector {

    /**
     * The id saved when the picker returns no checked entries.
     */
    public static final String KIdZero = "0";

    @Override
    public TCCItemType getType() {
        return TCCItemType.multi_selector;
    }


    @Override
    public void fresh(CCItemViewHolder vh) {
        super.fresh(vh);

        vh.getTvRight().setText(getString(TFormItem.text));
    }


    @Override
    public boolean check() {

        return checkInput();
    }


    @Override
    public void onItemClick(Fragment frag) {

        Intent intent = new Intent(frag.getActivity(), MultiSelectorActivity.class);
        intent.putExtra("title", getString(TFormItem.key));
        // The config is sent raw as style and also cast to TMsData to fetch the data list; a
        // config of another type makes that cast throw ClassCastException.
        intent.putExtra("style", (java.io.Serializable) getSerializable(TFormItem.config));

        MSData.TMsData style = (MSData.TMsData) getSerializable(TFormItem.config);
        intent.putExtra("data", getArrayData(MSConfig.getInstance().getSerializable(style)));

        intent.putExtra("id", getString(TFormItem.id));
        intent.putExtra("value", getString(TFormItem.val));


        frag.startActivityForResult(intent, getPosition());
    }

	@Override
    protected void onActivityResult(int position, Intent data) {

        String textOther = data.getStringExtra("ms_other_content");
        ArrayList<MSCheck> checks = (ArrayList<MSCheck>) data.getSerializableExtra("ms_checks");
        // With no checks, the id becomes KIdZero and the free text fills both other values.
        if (checks == null || checks.isEmpty()) {
            save(KIdZero, textOther, textOther);
            return;
        }

        StringBuffer sbId = new StringBuffer();
        StringBuffer sbText = new StringBuffer();
        if (checks != null) {
            final int count = checks.size();
            for (int i = 0; i < count; i++) {

                // Every id is appended, but commas and texts are only added for entries whose val
                // is not "其他". For example, checks A(1) and 其他(9) with free text "x" give ids
                // "1,9" and text "A,x".
                sbId.append(checks.get(i).getString(MSCheck.TMSCheck.id));
                String val = checks.get(i).getString(MSCheck.TMSCheck.val);
                if(!val.equals("其他")) {
                    sbText.append(val);

                    if (i != count - 1) {
                        sbId.append(",");
                        sbText.append(",");
                    }
                }
            }
            if(!TextUtil.isEmpty(textOther))
                sbText.append(textOther);
        }

        // Saves the id list, the raw free text, and the joined display text through the
        // three-argument save.
        save(sbId.toString(), textOther, sbText.toString());
	}

    @Override
    public void setUnit(Unit unit) {
        // A null unit is ignored. Unlike the parent class, super.setUnit is not called here at
        // all.
        if(unit == null)
            return;

        String id = unit.getString(TUnit.id);
        // The id is saved before the "0" check, so even the empty choice keeps id "0".
        save(TFormItem.id, id);
        // Id "0", matching KIdZero, means nothing was picked, and "无" is saved as both values.
        if(id.equals("0")) {
            save("无", "无");
            return;
        }

        MSData.TMsData style = (MSData.TMsData) getSerializable(TFormItem.config);
        ArrayList<Unit> units = (ArrayList<Unit>) MSConfig.getInstance().getSerializable(style);

        StringBuffer sbText = new StringBuffer();
        StringTokenizer idToken = split(id);
        // Each id token is searched linearly in the option list. Ids with no match add nothing,
        // and each match is followed by a comma.
        for(;idToken.hasMoreTokens();) {
            String idStr = idToken.nextToken();

            for(int i = 0; i <units.size(); i++) {
                Unit curUnit = units.get(i);
                if(curUnit.getString(TUnit.id).equals(idStr)) {
                    String val = curUnit.getString(TUnit.val);
                    // The "其他" option shows the unit's own val, the free text, in place of the
                    // option label.
                    if(!val.equals("其他"))
                        sbText.append(val);
                    else
                        sbText.append(unit.getString(TUnit.val));

                    sbText.append(",");
                    break;
                }
            }
        }
        // Removes only the trailing comma, so "A,B," becomes "A,B". When nothing matched,
        // lastIndexOf gives -1 and the text stays empty.
        int index = sbText.lastIndexOf(",");
        if(index != -1)
            sbText.deleteCharAt(index);

        save(TFormItem.text, sbText.toString());
    }
}
