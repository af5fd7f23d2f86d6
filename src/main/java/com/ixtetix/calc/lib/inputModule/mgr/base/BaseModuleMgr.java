/*
 * Base for calculator screens that build a list of input modules, check them, and turn their
 * values into a calculation input. The constructor runs a fixed sequence: subclass data setup,
 * module creation through addModule, listener wiring, then each module's onCreate. So every module
 * exists before any listener or create hook runs. Modules are kept in a list, which fixes display,
 * validation and reset order, and in a map keyed by class, which the typed getters and result
 * handling use for lookup. One popup window is shared with the validation holder and closed on
 * reset and on destroy.
 */
package com.ixtetix.calc.lib.inputModule.mgr.base;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.ixtetix.calc.lib.CalcApp;
import com.ixtetix.calc.lib.adpater.request.RequestAdapter;
import com.ixtetix.calc.lib.bean.value.BaseValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.interfaces.IOpeningFunction;
import com.ixtetix.calc.lib.calculator.methodHolder.ModuleTextWatcher;
import com.ixtetix.calc.lib.calculator.methodHolder.OnCheckLsn;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.calculator.methodHolder.ValidationMethodHolder;
import com.ixtetix.calc.lib.inputModules.ThreeRatesModule;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;
import com.ixtetix.calc.lib.inputModules.base.Module;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.calc.lib.views.AlertPopupWin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.self.LogMgr;
import lib.self.utils.ReflectionUtil;

public abstract class BaseModuleMgr implements IOpeningFunction , IModuleMgr {

	/**
	 * Lookup by module class; if a class is added twice, only its last instance is kept here,
	 * while the list holds both.
	 */
	protected HashMap<Class<?>, Module<? extends BaseValue>> mModuleKeeper;
	/**
	 * Holds modules in the order initModules adds them; views, validation, reset and focus
	 * clearing all walk this list.
	 */
	protected List<Module<? extends BaseValue>> mModuleList;

	protected ICalculatorActivityOpeningMethod mCActivity;
	private Context mContext;

	private ValidationMethodHolder mValValidationMethodHolder;
	private AlertPopupWin mAlertPopupWin;
	/**
	 * Only modules created after this is set receive it, so a subclass must set it in initData,
	 * which runs before initModules.
	 */
	private Handler mHandler;

	public void setHandler(Handler handler) {
		this.mHandler = handler;
	}

	public Handler getHandler()
	{
		return this.mHandler;
	}
	
	public void hidePopup() {
		if (mAlertPopupWin!=null) {
			this.mAlertPopupWin.hide();
		}
	}
	
	public void showPopup() {
		this.mAlertPopupWin.show();
	}

	/**
	 * initData runs inside this super call, before any subclass field initializers, so a subclass
	 * field assigned there must not also have an initializer or it is overwritten afterwards.
	 */
	public BaseModuleMgr(ICalculatorActivityOpeningMethod cactivity) {
		this.mCActivity = cactivity;
		this.mContext = CalcApp.ct();
		this.mModuleKeeper = new HashMap<Class<?>, Module<? extends BaseValue>>();
		this.mModuleList = new ArrayList<Module<? extends BaseValue>>();
		this.mAlertPopupWin = new AlertPopupWin(mContext);
		this.mValValidationMethodHolder = new ValidationMethodHolder(this , mAlertPopupWin);

		initData();
		initModules();
		setModuleListeners();
		RunModuleCreate();
	}

	protected void initData() {

	}

	protected abstract void initModules();

	// Modules are created reflectively through a (Context, IModuleMgr) constructor
	@SuppressWarnings("unchecked")
	protected void addModule(Class<?> moduleClass) {
		Module<BaseValue> m = (Module<BaseValue>) ReflectionUtil.newInstance(moduleClass , mContext , this);

		// When the instance cannot be created, nothing is added, so that class is absent and
		// getModule returns null for it.
		if (m == null)
			return;
		
		if (mHandler!=null) {
			m.setHandler(this.mHandler);
		}

		addModule(moduleClass, m);
	}

	protected void addModule(Class<?> moduleClass, Module<BaseValue> module) {
		mModuleKeeper.put(moduleClass, module);
		mModuleList.add(module);
	}

	protected void setModuleListeners() {

		for (Module<?> m : mModuleList) {
			m.setListener();
		}
	}

	protected void RunModuleCreate() {

		for (Module<?> m : mModuleList) {
			m.onCreate();
		}
	}

	public List<View> getViews() {
		List<View> views = new ArrayList<View>();

		for (Module<?> m : mModuleList) {
			views.add(m);
		}

		// Backgrounds are recomputed from current visibility each time the views are requested.
		refreshViewBg();

		return views;
	}

	protected abstract Object calcMethod();
	
	public abstract String getCalcTitleName();

	public Object calculate() {
		
		// Modules are checked in list order and checking stops at the first failure, which makes
		// the result null; calcMethod runs only when every module passes.
		return validateAllModule(mAlertPopupWin) ? calcMethod() : null;
	}

	public void reset() {
		dismissPopupWin();
		for (Module<?> m : mModuleList) {
			m.reset();
		}
		// Focus is cleared after the resets so no edit field stays focused on the emptied values.
		unFocusAllEditText();
	}

	private boolean validateAllModule(AlertPopupWin popupWin) {

		for (Module<?> m : mModuleList) {

			if (!m.validate())
			{
				LogMgr.i("Module not pass name=", m.getClass().getSimpleName());
				return false;
			}
		}

		return true;
	}

	public void handleActivityResult(RequestAdapter adapter){
		// A null result is ignored; otherwise the module registered under the adapter's key
		// handles it.
		if(adapter.getResult() != null){
			getModule(adapter.getModuleKey()).handleResult(adapter.getResult());			
		}
	}

	public void onDestory(){
		mAlertPopupWin.dismiss();
	}

	@Override
	public Context getContext() {
		return this.mContext;
	}
	
	@Override
	public void dismissPopupWin() {
		mAlertPopupWin.dismiss();
	}
	
	@Override
	public void dismissPopupWin(View v){
		if(v == null)
			return;
		mAlertPopupWin.dismiss(v);
	}

	@Override
	public Module<? extends BaseValue> getModule(Class<?> moduleClass) {
		return mModuleKeeper.get(moduleClass);
	}
	
	@Override
	public ICalculatorActivityOpeningMethod getCalculatorActivity() {
		return this.mCActivity;
	}

	@Override
	public void unFocusAllEditText() {
		for (Module<?> m : mModuleList) {
			
			// Only these two module kinds have edit fields to unfocus; other modules are left
			// untouched.
			if(m instanceof BasePlainTextModule)
				((BasePlainTextModule)m).setFocus(false);
			
			if(m instanceof ThreeRatesModule)
				((ThreeRatesModule)m).unFocusEt();

		}
	}

	@Override
	public void refreshViewBg() {

		List<View> visibleViews = new ArrayList<View>();

		for (Module<?> m : mModuleList) {

			// INVISIBLE and GONE modules are both skipped, so the activity styles only the modules
			// that are shown.
			if (m.getVisibility() == View.VISIBLE)
				visibleViews.add(m);
		}

		mCActivity.setViewBackground(visibleViews);
	}

	@Override
	public OnModuleClickLsn getOnModuleClickLsnInstance(final OnModuleClickLsn.TMethodId methodId, Class<?> moduleClass) {
		return new OnModuleClickLsn(methodId, moduleClass, this);
	}

	@Override
	public OnCheckLsn getOnCheckListenerInstance(final OnCheckLsn.TMethodId methodId, Class<?> moduleClass) {
		return new OnCheckLsn(methodId, moduleClass, this);
	}

	@Override
	public ModuleTextWatcher getModuleTextWatcherInstance(final ModuleTextWatcher.TMethodId methodId, Class<?> moduleClass) {
		return new ModuleTextWatcher(methodId, moduleClass, this);
	}

	@Override
	public ValidationMethodHolder getValidationMethodHolder() {
		return this.mValValidationMethodHolder;
	}
	
	/**
	 * The class must have been added in initModules, since getModule returns null for any other
	 * class; the same holds for the other typed getters.
	 */
	protected int getInteger(Class<?> clz)
	{
		LogMgr.i("===", "=========getInteger(Class<?> clz)===="+clz);
		return getModule(clz).getInteger();
	}
	
	protected double getDouble(Class<?> clz)
	{
		return getModule(clz).getDouble();
	}
	
	protected long getLong(Class<?> clz)
	{
		return getModule(clz).getLong();
	}

	protected boolean getBoolean(Class<?> clz)
	{
		return getModule(clz).getBoolean();
	}
	
	protected Object getValue(Class<?> clz) {
		return getModule(clz).getValue();
	}

}
