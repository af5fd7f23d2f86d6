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

/**
 * Lists the commercial insurance items with their computed prices. Three rows open an option
 * picker, and each checkbox toggles its item's flag in the input.
 */
public class CommerialInsuranceActivity extends CarFullBaseActivity<CI> {

    private static final int KRequestCodeDszzrxPaidAmount = 1;
    private static final int KRequestCodeProductionPlace = 2;
    private static final int KRequestCodeCshhxPaidAmount = 3;

    private ArrayList<CI> mListCI;

    @Override
    public BaseAdapter getAdapter() {
        return new CommerialInsuranceAdapter();
    }

    @Override
    public void handleAdapterClickEvent(int position, View view) {
        LogMgr.i("====", "====position=" + position);
        // Row clicks only act on items whose canModify is true. The picker is chosen by comparing
        // the item name with the same string resources used in getListData, and a name matching
        // none opens nothing.
        if (view.getId() == R.id.car_full_ci_layout) {
            CI ci = mListCI.get(position);
            
            LogMgr.i("====", "====getCanModify=" + ci.getCanModify());
            if (ci.getCanModify()) {
                Intent intent = new Intent(this, CarFullOptionsActivity.class);
                intent.putExtra("car_full_list_options", ci.getOptions());

                String name = ci.getName();
                LogMgr.i("====", "====handleAdapterClickEvent=" + name);
                if (name.equals(ResLoader
                        .getString(R.string.car_full_di_san_zhe_ze_ren_xian))) {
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
                    intent.putExtra("单位", "同时有千和万");
                    startActivityForResult(intent, KRequestCodeCshhxPaidAmount);
                }
            }
        } else if (view.getId() == R.id.ci_selected_cb) {
            // The checkbox tag is expected to hold the item name. A matching name flips only that
            // item's check flag, an unknown name changes nothing, and a null tag throws on equals.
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
            // The picked value is in 万 (10,000): "50" is stored as 500000. getListData divides by
            // 10000 to build the note.
            getInput().setSelectDszzrxPeiFuEDu(StringUtil.toInteger(data) * 10000);

            break;
        }
        case KRequestCodeProductionPlace: {
            // Any value other than "进口" is stored as not imported.
            getInput().setJinKou(data.equals("进口") ? true : false);
            
            break;
        }
        case KRequestCodeCshhxPaidAmount: {
            // The picked value is in 千 (1,000): "5" becomes 5000, and "20" becomes 20000, which
            // getListData shows as "2万".
            getInput().setSelectCshkxPeiFuEDu(StringUtil.toInteger(data) * 1000);
            
            break;
        }
        default:
            break;
        }
    }

    @Override
    public ArrayList<CI> getListData() {
        // The same list instance is cleared and refilled from the current input and output. The
        // click handler indexes it by adapter position.
        if (mListCI == null) {
            mListCI = new ArrayList<>();
        } else {
            mListCI.clear();
        }

        CI item1;
        CI item2;
        CI item3;
        CI item4;
        CI item5;
        CI item6;
        CI item7;
        CI item8;
        CI item9;

        // 第三者责任险
        item1 = new CI();
        item1.setName(ResLoader
                .getString(R.string.car_full_di_san_zhe_ze_ren_xian));
        int price = getOutput().getDiSanZheZeRenXian();
        item1.setValue(StringUtil.toString(price));
        // A zero price forces the row unchecked whatever the stored check flag says. The flag
        // itself is left unchanged.
        if (price == 0) {
            item1.setSelected(false);
        } else {
            item1.setSelected(getInput().isCheckDiSanZheZeRenXian());
        }
        // Integer division: 150000 shows as "15万", and any amount below 10000 shows as "0万".
        item1.setNotes((getInput().getSelectDszzrxPeiFuEDu() / 10000) + "万");
        item1.setOptions(Util.objArray2ArrayList(ResLoader.getStringArray(R.array.car_full_dszzrx_paid_amount)));
        item1.setCanModify(true);

        // 车辆损失险
        item2 = new CI();
        item2.setName(ResLoader
                .getString(R.string.car_full_che_liang_sun_shi_xian));
        price = getOutput().getCheLiangSunShiXian();
        item2.setValue(StringUtil.toString(price));
        if (price == 0) {
            item2.setSelected(false);
        } else {
            item2.setSelected(getInput().isCheckCheLiangSunShiXian());
        }
        item2.setNotes("");
        item2.setCanModify(false);

        // 全车盗抢险
        item3 = new CI();
        item3.setName(ResLoader
                .getString(R.string.car_full_quan_che_dao_qiang_xian));
        price = getOutput().getQuanCheDaoQiangXian();
        item3.setValue(StringUtil.toString(price));
        if (price == 0) {
            item3.setSelected(false);
        } else {
            item3.setSelected(getInput().isCheckQuanCheDaoQiangXian());
        }
        item3.setNotes("");
        item3.setCanModify(false);

        // 玻璃单独破碎险
        item4 = new CI();
        item4.setName(ResLoader
                .getString(R.string.car_full_bo_li_dan_du_po_sui_xian));
        price = getOutput().getBoLiDanDuPoSuiXian();
        item4.setValue(StringUtil.toString(price));
        if (price == 0) {
            item4.setSelected(false);
        } else {
            item4.setSelected(getInput().isCheckBoLiDanDuPoSuiXian());
        }
        item4.setNotes(getInput().isJinKou() ? "进口" : "国产");
        item4.setOptions(Util.objArray2ArrayList(ResLoader.getStringArray(R.array.car_full_select_production_place)));
        item4.setCanModify(true);

        // 自然损失险
        item5 = new CI();
        item5.setName(ResLoader
                .getString(R.string.car_full_zi_ran_sun_shi_xian));
        price = getOutput().getZiRanSunShiXian();
        item5.setValue(StringUtil.toString(price));
        if (price == 0) {
            item5.setSelected(false);
        } else {
            item5.setSelected(getInput().isCheckZiRanSunShiXian());
        }
        item5.setNotes("");
        item5.setCanModify(false);

        // 不计免赔特约险
        item6 = new CI();
        item6.setName(ResLoader
                .getString(R.string.car_full_bu_ji_mian_pei_te_yue_xian));
        price = getOutput().getBuJiMianPeiTeYueXian();
        item6.setValue(StringUtil.toString(price));
        if (price == 0) {
            item6.setSelected(false);
        } else {
            item6.setSelected(getInput().isCheckBuJiMianPeiTeYueXian());
        }
        item6.setNotes("");
        item6.setCanModify(false);

        // 无过责任险
        item7 = new CI();
        item7.setName(ResLoader
                .getString(R.string.car_full_wu_guo_ze_ren_xian));
        price = getOutput().getWuGuoZeRenXian();
        item7.setValue(StringUtil.toString(price));
        if (price == 0) {
            item7.setSelected(false);
        } else {
            item7.setSelected(getInput().isCheckWuGuoZeRenXian());
        }
        item7.setNotes("");
        item7.setCanModify(false);

        // 车上人员责任险
        item8 = new CI();
        item8.setName(ResLoader.getString(R.string.car_full_che_shang_ren_yuan_ze_ren_xian));
        price = getOutput().getCheShangRenYuanZeRenXian();
        item8.setValue(StringUtil.toString(price));
        if (price == 0) {
            item8.setSelected(false);
        } else {
            item8.setSelected(getInput().isCheckCheShangRenYuanZeRenXian());
        }
        item8.setNotes("");
        item8.setCanModify(false);

        // 车身划痕险
        item9 = new CI();
        item9.setName(ResLoader
                .getString(R.string.car_full_che_shen_hua_hen_xian));
        price = getOutput().getCheShenHuaHenXian();
        item9.setValue(StringUtil.toString(price));
        if (price == 0) {
            item9.setSelected(false);
        } else {
            item9.setSelected(getInput().isCheckCheShenHuaHenXian());
        }
        
        // Example: 5000 gives 5, shown as "5千". 20000 gives 20, shown as "2万". 15000 gives 15,
        // also shown as "1万", because the thousand is dropped.
        int amount = getInput().getSelectCshkxPeiFuEDu() / 1000;
        item9.setNotes(amount < 10 ? (amount + "千") : ((amount/10) + "万"));
        
        item9.setOptions(Util.objArray2ArrayList(ResLoader.getStringArray(R.array.car_full_cshhx_paid_amount)));
        item9.setCanModify(true);

        // This order fixes the row positions that mListCI.get(position) relies on in
        // handleAdapterClickEvent.
        mListCI.add(item1);
        mListCI.add(item2);
        mListCI.add(item3);
        mListCI.add(item4);
        mListCI.add(item5);
        mListCI.add(item6);

        mListCI.add(item7);
        mListCI.add(item8);
        mListCI.add(item9);

        return mListCI;
    }

    @Override
    public String getLabelText() {
        return ResLoader.getString(R.string.car_full_ci_list_label);
    }

}
