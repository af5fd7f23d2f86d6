/*
 * Shows the chosen city and supplies it as a CityIFItem. A click requests the calculator's
 * KGetCity handler. The picked item comes back through handleResult, which resets
 * LocalInsureFundInfo, stores the city there and shows its zone name. Until a city is picked, or
 * after reset(), getValue() falls back to the singleton's default item.
 */
package com.ixtetix.calc.lib.inputModules.tax;

import android.content.Context;

import com.ixtetix.calc.lib.bean.incomeTax.LocalInsureFundInfo;
import com.ixtetix.calc.lib.bean.persntax.CityIFItem;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BaseSelectShowTextModule;

public class SelectCityModule extends BaseSelectShowTextModule<CityIFItem> {
	/**
	 * Read once when the class loads, so later changes to the singleton's default item are not
	 * seen here.
	 */
	private static final CityIFItem KDefaultCityIFItem = LocalInsureFundInfo
			.getInstance().getDefaultItem();

	private CityIFItem mCityIFItem = null;

	public SelectCityModule(Context context, IModuleMgr calc) {
		super(context, calc);
		setLastText(KDefaultCityIFItem.getZoneName());
		showTip(false);
	}

	@Override
	protected String getName() {
		return "城市";
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public void setListener() {
		setOnClickListener(getCalc().getOnModuleClickLsnInstance(
				OnModuleClickLsn.TMethodId.KGetCity, getClass()));
	}

	@Override
	public void handleResult(Object result) {
		// A null result changes nothing: neither the stored city nor the shared singleton.
		if (result != null) {
			mCityIFItem = (CityIFItem) result;
			// The full reset runs before setCityIFItem so that it cannot clear the new city.
			LocalInsureFundInfo.reset();
			LocalInsureFundInfo.getInstance().setCityIFItem(mCityIFItem);
			setLastText(mCityIFItem.getZoneName());
		}
	}

	@Override
	public void onCreate() {
	}

	@Override
	public CityIFItem getValue() {
		// Caches the default on the first call; reset() sets the field back to null.
		if (mCityIFItem == null)
			mCityIFItem = KDefaultCityIFItem;
		return mCityIFItem;
	}

	@Override
	public void reset() {
		setLastText(KDefaultCityIFItem.getZoneName());
		showTip(false);
		mCityIFItem = null;
	}
}
