package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.Module;

/**
 * Picture-only module built from module_plain_pic with a transparent background. It takes no
 * input: getValue always returns true, validate always passes and reset, setListener and
 * handleResult do nothing. onCreate gives it the fixed id KViewId.
 */
public class CarFullPicModule extends Module<BooleanValue> {

	/**
	 * Base id; CarFullCarPriceModule uses this value plus one.
	 */
	public static final int KViewId = -123322;

	/**
	 * Looked up in the constructor after super has run; nothing else in this class reads it.
	 */
	ImageView mImageView;
	public CarFullPicModule(Context context, IModuleMgr calc) {
		super(context, calc);
		mImageView =(ImageView) findViewById(R.id.image_module_plain_pic);
	}
	

	@Override
	public void reset() {

	}

	@Override
	protected String getName() {
		// No name is returned, since this module only shows an image.
		return null;
	}

	@Override
	protected int getViewResId() {
		return R.layout.module_plain_pic;
	}

	@Override
	public BooleanValue getValue() {
		// Constant true, so code that reads this module always gets the same value whatever its
		// state.
		return BooleanValue.valueOf(true);
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public void setListener() {

	}

	@Override
	public void handleResult(Object result) {

	}

	@Override
	public void onCreate() {
		setBackgroundColor(Color.TRANSPARENT);
		setId(CarFullPicModule.KViewId);
	}
	
	@Override
	public int getContentRightEdgeOffsetX() {
		return 0;
	}
}
