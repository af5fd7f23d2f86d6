/*
 * Combines four user inputs with eight rate and bound values from the shared constants config into
 * one SecondHandHouseTradeTaxInput. The user inputs are two boolean flags plus the house area and
 * price. initModules registers the modules, and calcMethod reads each back by class and then pulls
 * the config values. Changing a tax rate therefore means changing the config, not this class. The
 * same input object is refilled and returned on each call.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import com.ixtetix.calc.lib.bean.config.ConstantsConfig;
import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.HouseAreaModule;
import com.ixtetix.calc.lib.inputModules.HousePriceModule;
import com.ixtetix.calc.lib.inputModules.HouseTypeModule;
import com.ixtetix.calc.lib.inputModules.IsFiveYearModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.calc.lib.util.ConfigUtil;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.SecondHandHouseTradeTaxInput;

public class SecondHandHouseTradeTaxModuleMgr extends BaseModuleMgr
{
	/**
	 * Created once per manager; calcMethod hands back this instance every time.
	 */
	SecondHandHouseTradeTaxInput input = new SecondHandHouseTradeTaxInput();

	public SecondHandHouseTradeTaxModuleMgr(ICalculatorActivityOpeningMethod cactivity)
	{
		super(cactivity);
	}

	@Override
	protected void initModules()
	{
		// 添加每个模块,显示的布局即根据这里的内容显示
		addModule(HouseTypeModule.class);//普通住宅
		addModule(IsFiveYearModule.class);//5年以上
		addModule(HouseAreaModule.class);
		addModule(HousePriceModule.class);
	}

	@Override
	protected  Input calcMethod()
	{
		input.setHouseArea(getDouble(HouseAreaModule.class));
		input.setHousePrice(getDouble(HousePriceModule.class));
		
		input.setFiveYeah(getBoolean(IsFiveYearModule.class));
		
		input.setNormal(getBoolean(HouseTypeModule.class));
		
		// The config is fetched on each call rather than held in a field.
		ConstantsConfig cc = ConfigUtil.getInstance().getConstansConfig();
		
		// Eight values are copied unchanged by their TConstantsConfig keys; no rate is computed
		// here.
		input.setDeedTaxAreaBound(cc.getDouble(ConstantsConfig.TConstantsConfig.deed_tax_area_bound));
		input.setUnderRate(cc.getDouble(ConstantsConfig.TConstantsConfig.under_rate));
		input.setAboveRate (cc.getDouble(ConstantsConfig.TConstantsConfig.above_rate));
		input.setSpecialRate(cc.getDouble(ConstantsConfig.TConstantsConfig.special_rate));
		input.setBusinessTaxRate(cc.getDouble(ConstantsConfig.TConstantsConfig.business_tax_rate));
		input.setConstructionTaxRate(cc.getDouble(ConstantsConfig.TConstantsConfig.construction_tax_rate));
		input.setEducationFeeRate(cc.getDouble(ConstantsConfig.TConstantsConfig.education_fee_rate));
		input.setIncomeTaxRate (cc.getDouble(ConstantsConfig.TConstantsConfig.income_tax_rate));
		
		return input;
	}

	@Override
	public String getCalcTitleName()
	{
		return "二手房交易税费";
	}
}
