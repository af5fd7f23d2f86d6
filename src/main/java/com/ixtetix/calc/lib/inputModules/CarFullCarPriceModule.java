/*
 * Car price field restyled for a full-screen layout. It takes a fixed view id and a background
 * image. The name and entry text start in grey and the name turns black while the field has focus.
 * Value reading and validation come unchanged from CarPriceModule.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;

import lib.self.util.res.ResLoader;

public class CarFullCarPriceModule extends CarPriceModule {

	public CarFullCarPriceModule(Context context, IModuleMgr calc) {
		super(context, calc);
	}
	
	/**
	 * One more than CarFullPicModule.KViewId, so the price field and the picture get adjacent but
	 * distinct ids.
	 */
	public static final int KViewId = -123322 + 1;

	/**
	 * Java runs field initialisers after the superclass constructor returns, so this lookup
	 * happens only after CarPriceModule's constructor has finished.
	 */
	private TextView mName=(TextView) findViewById(R.id.module_name);
	
	private void setNameColor(int id){
		mName.setTextColor(ResLoader.getColor(id));
	}
	
	@Override
	public void setFocus(boolean focus) {
		super.setFocus(focus);
		// Focus turns the name black; losing focus returns it to the same text_ccc grey that
		// onCreate sets.
		setNameColor(focus?R.color.black:R.color.text_ccc);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		setId(KViewId);
		setBackgroundResource(R.mipmap.module_car_price_bg);
		
		setNameColor(R.color.text_ccc);
		getEtContent().setTextColor(ResLoader.getColor(R.color.text_ccc));
		setChangeColor(true);
	}
}
