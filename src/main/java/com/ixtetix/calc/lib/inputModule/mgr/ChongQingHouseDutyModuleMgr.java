/*
 * Collects the inputs for the Chongqing property tax. Three modules supply the price, the area and
 * the flag passed to setHouseNew. calcMethod copies these into a ChongqingHouseDutyInput kept as a
 * field, then fills the average price, the four tier rates and the two free areas from the
 * ConfigUtil singleton's constants config. The input object is reused, so each call returns the
 * same instance with refreshed values.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import com.ixtetix.calc.lib.bean.config.ConstantsConfig;
import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.HouseAreaModule;
import com.ixtetix.calc.lib.inputModules.HousePriceModule;
import com.ixtetix.calc.lib.inputModules.TaxTargetModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.calc.lib.util.ConfigUtil;
import com.ixtetix.loancalculator.ChongqingHouseDutyInput;
import com.ixtetix.loancalculator.Input;

public class ChongQingHouseDutyModuleMgr extends BaseModuleMgr {
	
	ChongqingHouseDutyInput input = new ChongqingHouseDutyInput();
	
	public ChongQingHouseDutyModuleMgr(ICalculatorActivityOpeningMethod cactivity) {
		super(cactivity);
	}
	
	@Override
	protected void initModules() {
		addModule(TaxTargetModule.class);
		addModule(HousePriceModule.class);
		addModule(HouseAreaModule.class);
	}
	
	@Override
	protected Input calcMethod() {
		input.setHousePrice(getDouble(HousePriceModule.class));
		input.setHouseArea(getDouble(HouseAreaModule.class));
		// The boolean from TaxTargetModule becomes the new-house flag on the input.
		input.setHouseNew(getBoolean(TaxTargetModule.class));
		
		// Read on each call, so the average price, tier rates and free areas come from whatever
		// constants config is current. These values can then change without any change to this
		// class.
		ConstantsConfig cc = ConfigUtil.getInstance().getConstansConfig();
        // 初始值-重庆平均价
        input.setAveragePrice(cc.getDouble(
                ConstantsConfig.TConstantsConfig.chongqing_average_price));

        // 初始值-小于2倍
        input.setLess2Rate(cc.getDouble(ConstantsConfig.TConstantsConfig.less2_rate));
        // 初始值-2~3倍
        input.setLess3Rate(cc.getDouble(ConstantsConfig.TConstantsConfig.less3_rate));
        // 初始值-3~4倍
        input.setLess4Rate(cc.getDouble(ConstantsConfig.TConstantsConfig.less4_rate));
        // 初始值-大于4倍
        input.setMore4Rate(cc.getDouble(ConstantsConfig.TConstantsConfig.more4_rate));

        // 初始值-住宅首次购买免面积
        input.setApartmentFreeArea(cc.getDouble(
                ConstantsConfig.TConstantsConfig.apartment_free_area));
        // 初始值-别墅首次购买免面积
        input.setHouseFreeArea(cc.getDouble(
                ConstantsConfig.TConstantsConfig.house_free_area));
	
		return input;
	}
	
	@Override
	public String getCalcTitleName() {
		return "重庆房产税";
	}
}
