/*
 * Builds a Shanghai house-duty input from seven registered modules and five config values. Two
 * price-and-area module pairs are registered, and calcMethod picks one pair by the native flag.
 * True takes NewHousePrice and NewHouseArea; false takes HousePrice and HouseArea; the other pair
 * goes unread. The single ShanghaiHouseDutyInput is refilled and returned on each call.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import com.ixtetix.calc.lib.bean.config.ConstantsConfig;
import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.FamilyMemberModule;
import com.ixtetix.calc.lib.inputModules.HaveAreaModule;
import com.ixtetix.calc.lib.inputModules.HouseAreaModule;
import com.ixtetix.calc.lib.inputModules.HousePriceModule;
import com.ixtetix.calc.lib.inputModules.IsNativeModule;
import com.ixtetix.calc.lib.inputModules.NewHouseAreaModule;
import com.ixtetix.calc.lib.inputModules.NewHousePriceModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.calc.lib.util.ConfigUtil;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.ShanghaiHouseDutyInput;

public class ShangHaiHouseDutyModuleMgr extends BaseModuleMgr
{
	/**
	 * Reused: each calcMethod call overwrites its fields and returns this same object.
	 */
	ShanghaiHouseDutyInput input = new ShanghaiHouseDutyInput();

	public ShangHaiHouseDutyModuleMgr(ICalculatorActivityOpeningMethod cactivity)
	{
		super(cactivity);
	}

	@Override
	protected void initModules()
	{
		// 添加每个模块,显示的布局即根据这里的内容显示
		addModule(IsNativeModule.class);
		addModule(HaveAreaModule.class);
		addModule(FamilyMemberModule.class);
		addModule(NewHousePriceModule.class);
		addModule(NewHouseAreaModule.class);
		
		addModule(HousePriceModule.class);
		addModule(HouseAreaModule.class);
	}

	@Override
	protected  Input calcMethod()
	{
		input.setNative(getBoolean(IsNativeModule.class));
		input.setOwnedArea(getDouble(HaveAreaModule.class));
		input.setNumPeople(getInteger(FamilyMemberModule.class));
		
		// The flag is read from the module a second time rather than taken from input. For
		// example, with the flag false, price and area come from HousePriceModule and
		// HouseAreaModule even though the NewHouse modules also hold values.
		if (getBoolean(IsNativeModule.class))
		{
			input.setNewHousePrice(getDouble(NewHousePriceModule.class));
			input.setNewHouseArea(getDouble(NewHouseAreaModule.class));
		}
		else
		{
			input.setNewHousePrice(getDouble(HousePriceModule.class));
			input.setNewHouseArea(getDouble(HouseAreaModule.class));
		}

		// The average price, average free area and three tax rates come only from the constants
		// config and are passed through unchanged.
		ConstantsConfig cc = ConfigUtil.getInstance().getConstansConfig();
		
		input.setAveragePrice(cc.getDouble(ConstantsConfig.TConstantsConfig.shanghai_average_price));
		input.setAverageFreeArea(cc.getDouble(ConstantsConfig.TConstantsConfig.average_free_area));
		input.setBiggerTaxRate(cc.getDouble(ConstantsConfig.TConstantsConfig.bigger_tax_rate));
		input.setSmallerTaxRate(cc.getDouble(ConstantsConfig.TConstantsConfig.smaller_tax_rate));
		input.setRealTotalTaxRate(cc.getDouble(ConstantsConfig.TConstantsConfig.real_total_tax_rate));
		
		return input;
	}

	@Override
	public String getCalcTitleName()
	{
		return "上海房产税";
	}
}
