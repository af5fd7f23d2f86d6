/*
 * Builds the list of nine commercial car insurance items, each with its premium from getOutput()
 * and its ticked state from getInput(). Tapping a check box flips one of the input check flags.
 * Tapping a row opens CarFullOptionsActivity for the three items that allow it.
 * handleActivityResult then turns the picked string into an amount or an imported/domestic flag on
 * the input. Items are told apart by comparing display names with string resources, so the name,
 * the check-box tag and the request code of an item must stay in step.
 */
package com.ixtetix.calc.lib.activity;

import android.content.Intent;
import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.popup.CarFullOptionsActivity;
import com.ixtetix.calc.lib.adapter.BaseAdapter;
import com.ixtetix.calc.lib.adapter.CommerialInsuranceAdapter;
import com.ixtetix.calc.lib.bean.CI;
import com.ixtetix.calc.lib.util.StringUtil;

import java.util.ArrayList;

import lib.self.LogMgr;
import lib.self.util.res.ResLoader;
import lib.self.utils.Util;

public class CommerialInsuranceActivity extends CarFullBaseActivity<CI> {

    /**
     * Request codes tell handleActivityResult which input field the picker's answer belongs to, so
     * each must be distinct.
     */
    private static final int KRequestCodeDszzrxPaidAmount = 1;
    private static final int KRequestCodeProductionPlace = 2;
    private static final int KRequestCodeCshhxPaidAmount = 3;

    /**
     * Kept between rebuilds because adapter click positions index into it; the order of the add
     * calls at the end of getListData fixes each item's position.
     */
    private ArrayList<CI> mListCI;

    @Override
    public BaseAdapter getAdapter() {
        return new CommerialInsuranceAdapter();
    }

    @Override
    public void handleAdapterClickEvent(int position, View view) {
        LogMgr.i("====", "====position=" + position);
        // A click on the row layout may open a picker; a click on the check box only toggles that
        // item's check flag.
        if (view.getId() == R.id.car_full_ci_layout) {
            CI ci = mListCI.get(position);
            
            LogMgr.i("====", "====getCanModify=" + ci.getCanModify());
            // Only third-party liability, glass breakage and body scratch set canModify true in
            // getListData, so a row click on any other item does nothing.
            if (ci.getCanModify()) {
                Intent intent = new Intent(this, CarFullOptionsActivity.class);
                // The options offered are the string-array entries that getListData attached to
                // this item.
                intent.putExtra("car_full_list_options", ci.getOptions());

                String name = ci.getName();
                LogMgr.i("====", "====handleAdapterClickEvent=" + name);
                if (name.equals(ResLoader
                        .getString(R.string.car_full_di_san_zhe_ze_ren_xian))) {
                    // The picked value is in units of ten thousand and is multiplied by 10000 when
                    // the result comes back.
                    intent.putExtra("title_options", "选择赔付额度");
                    intent.putExtra("单位", "万");
                    startActivityForResult(intent, KRequestCodeDszzrxPaidAmount);
                } else if (name.equals(ResLoader
                        .getString(R.string.car_full_bo_li_dan_du_po_sui_xian))) {
                    intent.putExtra("title_options", "选择进口/国产");
                    startActivityForResult(intent, KRequestCodeProductionPlace);
                } else if (name.equals(ResLoader
                        .getString(R.string.car_full_che_shen_hua_hen_xian))) {
                    intent.putExtra("title_options", "选择赔付额度");
                    // Tells the picker that the scratch amounts are a mix of thousands and
                    // ten-thousands; the returned number is multiplied by 1000.
                    intent.putExtra("单位", "同时有千和万");
                    startActivityForResult(intent, KRequestCodeCshhxPaidAmount);
                }
            }
        } else if (view.getId() == R.id.ci_selected_cb) {
            // The check box carries its item's name as its tag; a name matching none of the
            // branches below changes nothing.
            String name = (String) view.getTag();

            if (name.equals(ResLoader
                    .getString(R.string.car_full_di_san_zhe_ze_ren_xian))) {
                getInput().setCheckDiSanZheZeRenXian(
                        !getInput().isCheckDiSanZheZeRenXian());
            } else if (name.equals(ResLoader
                    .getString(R.string.car_full_che_liang_sun_shi_xian))) {
                getInput().setCheckCheLiangSunShiXian(
                        !getInput().isCheckCheLiangSunShiXian());
            } else if (name.equals(ResLoader
                    .getString(R.string.car_full_quan_che_dao_qiang_xian))) {
                getInput().setCheckQuanCheDaoQiangXian(
                        !getInput().isCheckQuanCheDaoQiangXian());
            } else if (name.equals(ResLoader
                    .getString(R.string.car_full_bo_li_dan_du_po_sui_xian))) {
                getInput().setCheckBoLiDanDuPoSuiXian(
                        !getInput().isCheckBoLiDanDuPoSuiXian());
            } else if (name.equals(ResLoader
                    .getString(R.string.car_full_zi_ran_sun_shi_xian))) {
                getInput().setCheckZiRanSunShiXian(
                        !getInput().isCheckZiRanSunShiXian());
            } else if (name.equals(ResLoader
                    .getString(R.string.car_full_bu_ji_mian_pei_te_yue_xian))) {
                getInput().setCheckBuJiMianPeiTeYueXian(
                        !getInput().isCheckBuJiMianPeiTeYueXian());
            } else if (name.equals(ResLoader
                    .getString(R.string.car_full_wu_guo_ze_ren_xian))) {
                getInput().setCheckWuGuoZeRenXian(
                        !getInput().isCheckWuGuoZeRenXian());
            } else if (name.equals(ResLoader
                    .getString(R.string.car_full_che_shang_ren_yuan_ze_ren_xian))) {
                getInput().setCheckCheShangRenYuanZeRenXian(
                        !getInput().isCheckCheShangRenYuanZeRenXian());
            } else if (name.equals(ResLoader
                    .getString(R.string.car_full_che_shen_hua_hen_xian))) {
                getInput().setCheckCheShenHuaHenXian(
                        !getInput().isCheckCheShenHuaHenXian());
            }
            
        }
    }

    @Override
    public void handleActivityResult(int requestCode, String data) {
        switch (requestCode) {
        case KRequestCodeDszzrxPaidAmount: {
            // Converts the picked ten-thousand count to a full amount, e.g. "50" becomes 500000.
            getInput().setSelectDszzrxPeiFuEDu(StringUtil.toInteger(data) * 10000);

            break;
        }
        case KRequestCodeProductionPlace: {
            // Only the exact string "进口" (imported) sets true; any other answer counts as
            // domestic.
            getInput().setJinKou(data.equals("进口") ? true : false);
            
            break;
        }
        case KRequestCodeCshhxPaidAmount: {
            // Converts the picked thousand count to a full amount, e.g. "5" becomes 5000.
            getInput().setSelectCshkxPeiFuEDu(StringUtil.toInteger(data) * 1000);
            
            break;
        }
        default:
            break;
        }
    }

    @Override
    public ArrayList<CI> getListData() {
        // The list is reused and cleared rather than replaced, so the list the adapter holds stays
        // the same object and a rebuild does not append duplicates.
        if (mListCI == null) {
            mListCI = new ArrayList<>();
        } else {
            mListCI.clear();
        }

        CI diSanZheZeRenXian;
        CI cheLiangSunShiXian;
        CI quanCheDaoQiangXian;
        CI boLiDanDuPoSuiXian;
        CI ziRanSunShiXian;
        CI buJiMianPeiTeYueXian;
        CI wuGuoZeRenXian;
        CI cheShangRenYuanZeRenXian;
        CI cheShenHuaHenXian;

        // 第三者责任险
        diSanZheZeRenXian = new CI();
        diSanZheZeRenXian.setName(ResLoader
                .getString(R.string.car_full_di_san_zhe_ze_ren_xian));
        // For each of the nine items, a premium of 0 forces the row unselected whatever its check
        // flag says; only a non-zero premium shows the user's tick.
        int price = getOutput().getDiSanZheZeRenXian();
        diSanZheZeRenXian.setValue(StringUtil.toString(price));
        if (price == 0) {
            diSanZheZeRenXian.setSelected(false);
        } else {
            diSanZheZeRenXian.setSelected(getInput().isCheckDiSanZheZeRenXian());
        }
        // Integer division shows the amount in ten-thousands, e.g. 500000 shows as "50万"; an
        // amount under 10000 would show "0万".
        diSanZheZeRenXian.setNotes((getInput().getSelectDszzrxPeiFuEDu() / 10000) + "万");
        // Attaching options and canModify true lets a row click open the picker for this item.
        diSanZheZeRenXian.setOptions(Util.objArray2ArrayList(ResLoader.getStringArray(R.array.car_full_dszzrx_paid_amount)));
        diSanZheZeRenXian.setCanModify(true);

        // 车辆损失险
        cheLiangSunShiXian = new CI();
        cheLiangSunShiXian.setName(ResLoader
                .getString(R.string.car_full_che_liang_sun_shi_xian));
        price = getOutput().getCheLiangSunShiXian();
        cheLiangSunShiXian.setValue(StringUtil.toString(price));
        if (price == 0) {
            cheLiangSunShiXian.setSelected(false);
        } else {
            cheLiangSunShiXian.setSelected(getInput().isCheckCheLiangSunShiXian());
        }
        // Items with no options get an empty note and canModify false, so only their check box
        // responds.
        cheLiangSunShiXian.setNotes("");
        cheLiangSunShiXian.setCanModify(false);

        // 全车盗抢险
        quanCheDaoQiangXian = new CI();
        quanCheDaoQiangXian.setName(ResLoader
                .getString(R.string.car_full_quan_che_dao_qiang_xian));
        price = getOutput().getQuanCheDaoQiangXian();
        quanCheDaoQiangXian.setValue(StringUtil.toString(price));
        if (price == 0) {
            quanCheDaoQiangXian.setSelected(false);
        } else {
            quanCheDaoQiangXian.setSelected(getInput().isCheckQuanCheDaoQiangXian());
        }
        quanCheDaoQiangXian.setNotes("");
        quanCheDaoQiangXian.setCanModify(false);

        // 玻璃单独破碎险
        boLiDanDuPoSuiXian = new CI();
        boLiDanDuPoSuiXian.setName(ResLoader
                .getString(R.string.car_full_bo_li_dan_du_po_sui_xian));
        price = getOutput().getBoLiDanDuPoSuiXian();
        boLiDanDuPoSuiXian.setValue(StringUtil.toString(price));
        if (price == 0) {
            boLiDanDuPoSuiXian.setSelected(false);
        } else {
            boLiDanDuPoSuiXian.setSelected(getInput().isCheckBoLiDanDuPoSuiXian());
        }
        // The note reflects the imported flag that the production-place picker sets.
        boLiDanDuPoSuiXian.setNotes(getInput().isJinKou() ? "进口" : "国产");
        boLiDanDuPoSuiXian.setOptions(Util.objArray2ArrayList(ResLoader.getStringArray(R.array.car_full_select_production_place)));
        boLiDanDuPoSuiXian.setCanModify(true);

        // 自然损失险
        ziRanSunShiXian = new CI();
        ziRanSunShiXian.setName(ResLoader
                .getString(R.string.car_full_zi_ran_sun_shi_xian));
        price = getOutput().getZiRanSunShiXian();
        ziRanSunShiXian.setValue(StringUtil.toString(price));
        if (price == 0) {
            ziRanSunShiXian.setSelected(false);
        } else {
            ziRanSunShiXian.setSelected(getInput().isCheckZiRanSunShiXian());
        }
        ziRanSunShiXian.setNotes("");
        ziRanSunShiXian.setCanModify(false);

        // 不计免赔特约险
        buJiMianPeiTeYueXian = new CI();
        buJiMianPeiTeYueXian.setName(ResLoader
                .getString(R.string.car_full_bu_ji_mian_pei_te_yue_xian));
        price = getOutput().getBuJiMianPeiTeYueXian();
        buJiMianPeiTeYueXian.setValue(StringUtil.toString(price));
        if (price == 0) {
            buJiMianPeiTeYueXian.setSelected(false);
        } else {
            buJiMianPeiTeYueXian.setSelected(getInput().isCheckBuJiMianPeiTeYueXian());
        }
        buJiMianPeiTeYueXian.setNotes("");
        buJiMianPeiTeYueXian.setCanModify(false);

        // 无过责任险
        wuGuoZeRenXian = new CI();
        wuGuoZeRenXian.setName(ResLoader
                .getString(R.string.car_full_wu_guo_ze_ren_xian));
        price = getOutput().getWuGuoZeRenXian();
        wuGuoZeRenXian.setValue(StringUtil.toString(price));
        if (price == 0) {
            wuGuoZeRenXian.setSelected(false);
        } else {
            wuGuoZeRenXian.setSelected(getInput().isCheckWuGuoZeRenXian());
        }
        wuGuoZeRenXian.setNotes("");
        wuGuoZeRenXian.setCanModify(false);

        // 车上人员责任险
        cheShangRenYuanZeRenXian = new CI();
        cheShangRenYuanZeRenXian.setName(ResLoader.getString(R.string.car_full_che_shang_ren_yuan_ze_ren_xian));
        price = getOutput().getCheShangRenYuanZeRenXian();
        cheShangRenYuanZeRenXian.setValue(StringUtil.toString(price));
        if (price == 0) {
            cheShangRenYuanZeRenXian.setSelected(false);
        } else {
            cheShangRenYuanZeRenXian.setSelected(getInput().isCheckCheShangRenYuanZeRenXian());
        }
        cheShangRenYuanZeRenXian.setNotes("");
        cheShangRenYuanZeRenXian.setCanModify(false);

        // 车身划痕险
        cheShenHuaHenXian = new CI();
        cheShenHuaHenXian.setName(ResLoader
                .getString(R.string.car_full_che_shen_hua_hen_xian));
        price = getOutput().getCheShenHuaHenXian();
        cheShenHuaHenXian.setValue(StringUtil.toString(price));
        if (price == 0) {
            cheShenHuaHenXian.setSelected(false);
        } else {
            cheShenHuaHenXian.setSelected(getInput().isCheckCheShenHuaHenXian());
        }
        
        // Amount in thousands: under 10 it shows as "N千", otherwise it is divided by ten into
        // "N万", e.g. 5000 gives 5 and "5千", 20000 gives 20 and "2万", and 15000 gives 15 and "1万"
        // because integer division drops the remainder.
        int amount = getInput().getSelectCshkxPeiFuEDu() / 1000;
        cheShenHuaHenXian.setNotes(amount < 10 ? (amount + "千") : ((amount/10) + "万"));
        
        cheShenHuaHenXian.setOptions(Util.objArray2ArrayList(ResLoader.getStringArray(R.array.car_full_cshhx_paid_amount)));
        cheShenHuaHenXian.setCanModify(true);

        // Click positions in handleAdapterClickEvent rely on this order.
        mListCI.add(diSanZheZeRenXian);
        mListCI.add(cheLiangSunShiXian);
        mListCI.add(quanCheDaoQiangXian);
        mListCI.add(boLiDanDuPoSuiXian);
        mListCI.add(ziRanSunShiXian);
        mListCI.add(buJiMianPeiTeYueXian);

        mListCI.add(wuGuoZeRenXian);
        mListCI.add(cheShangRenYuanZeRenXian);
        mListCI.add(cheShenHuaHenXian);

        return mListCI;
    }

    @Override
    public String getLabelText() {
        // Text for the label shown with the list.
        return ResLoader.getString(R.string.car_full_ci_list_label);
    }

}
