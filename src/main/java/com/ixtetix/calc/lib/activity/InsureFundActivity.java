/*
 * Shows and edits a city's social-insurance and housing-fund settings, grouped as individual
 * ratios, enterprise ratios and contribution bases. initListData reads the city item and the local
 * bases from the shared LocalInsureFundInfo instance and turns each setting into a NameValueItem
 * that carries its display value, limits, percent flag and the name of the setter to call. Tapping
 * a row opens InputRatioActivity with that item. When the result comes back, the named setter is
 * called by reflection on the city item or on the local info, and the whole list is rebuilt from
 * the updated data and redrawn.
 */
package com.ixtetix.calc.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;
import com.ixtetix.calc.lib.adapter.InsureFundAdapter;
import com.ixtetix.calc.lib.bean.incomeTax.InsureFundPayRatio;
import com.ixtetix.calc.lib.bean.incomeTax.LocalInsureFundInfo;
import com.ixtetix.calc.lib.bean.incomeTax.NameValueItem;
import com.ixtetix.calc.lib.bean.incomeTax.NameValueItem.TNameValueItem;
import com.ixtetix.calc.lib.bean.persntax.CityIFItem;

import java.lang.reflect.Method;
import java.util.ArrayList;

import lib.self.LogMgr;
import lib.self.utils.NumberUtil;
import lib.self.views.FloatingGroupListView;

public class InsureFundActivity extends BaseActivity {
	/**
	 * Limits given to every ratio row, in percent, since ratios are shown multiplied by 100.
	 */
	private static final double KPercentMax = 100.0f;
	private static final double KPercentMin = 0.0f;

	private static final int KRequestCode = 1;

	private FloatingGroupListView mElvInsureFund;
	private InsureFundAdapter mAdapterInsureFund;
	private LocalInsureFundInfo mLocalInsureFundInfo;
	private ArrayList<InsureFundPayRatio> mInsureFundPayRatios;

	/**
	 * Read from the "CalcMode" extra, defaulting to true; when true, a negative stored base is
	 * shown as the marker text instead of a number.
	 */
	private boolean mMode;

	@Override
	public int getContentViewId() {
		return R.layout.activity_insure_fund;
	}

	@Override
	public void initData() {
		mMode = getIntent().getBooleanExtra("CalcMode", true);

		mLocalInsureFundInfo = LocalInsureFundInfo.getInstance();
		mAdapterInsureFund = new InsureFundAdapter();
		mInsureFundPayRatios = new ArrayList<InsureFundPayRatio>();

		initListData();
	}

	private void initListData() {
		// Cleared first because onActivityResult calls this again after each edit, and the rows
		// would otherwise be appended twice.
		mInsureFundPayRatios.clear();

		String groupIndivRatio = getString(R.string.insure_fund_indiv_ratio);
		String groupEnterpriseRatio = getString(R.string.insure_fund_enterprise_ratio);
		String groupBasePay = getString(R.string.insure_fund_base_pay);

		CityIFItem cityIFItem = mLocalInsureFundInfo.getCityIFItem();

		double pensionP = cityIFItem.getPensionP();
		double medicalP = cityIFItem.getMedicalP();
		double unemploymentP = cityIFItem.getUnemploymentP();
		double fundP = cityIFItem.getFundP();
		double majorMedicalP = cityIFItem.getMajorMedicalP();

		double pensionC = cityIFItem.getPensionC();
		double medicalC = cityIFItem.getMedicalC();
		double unemploymentC = cityIFItem.getUnemploymentC();
		double injuryC = cityIFItem.getInjuryC();
		double fertilityC = cityIFItem.getFertilityC();
		double fundC = cityIFItem.getFundC();
		double majorMedicalC = cityIFItem.getMajorMedicalC();

		double pensionBase = mLocalInsureFundInfo.getPensionBase();
		double medicalBase = mLocalInsureFundInfo.getMedicalBase();
		double unemploymentBase = mLocalInsureFundInfo.getUnemploymentBase();
		double injuryBase = mLocalInsureFundInfo.getInjuryBase();
		double fertilityBase = mLocalInsureFundInfo.getFertilityBase();
		double majorMedicalBase = mLocalInsureFundInfo.getMajorMedicalBase();
		double fundBase = mLocalInsureFundInfo.getFundBase();

		double salary = LocalInsureFundInfo.getInstance().getSalary();

		double pensionBaseMax = cityIFItem.getPensionBaseMax();
		double pensionBaseMin = cityIFItem.getPensionBaseMin();

		double medicalBaseMax = cityIFItem.getMedicalBaseMax();
		double medicalBaseMin = cityIFItem.getMedicalBaseMin();

		double unemploymentBaseMax = cityIFItem.getUnemploymentBaseMax();
		double unemploymentBaseMin = cityIFItem.getUnemploymentBaseMin();

		double injuryBaseMax = cityIFItem.getInjuryBaseMax();
		double injuryBaseMin = cityIFItem.getInjuryBaseMin();

		double fertilityBaseMax = cityIFItem.getFertilityBaseMax();
		double fertilityBaseMin = cityIFItem.getFertilityBaseMin();

		double majorMedicalBaseMax = cityIFItem.getMajorMedicalBaseMax();
		double majorMedicalBaseMin = cityIFItem.getMajorMedicalBaseMin();

		double fundBaseMax = cityIFItem.getFundBaseMax();
		double fundBaseMin = cityIFItem.getFundBaseMin();

		addNameValueItem(groupIndivRatio, getString(R.string.insure_fund_pension), pensionP, pensionP, false, "setPensionP", KPercentMax, KPercentMin, true);
		addNameValueItem(groupIndivRatio, getString(R.string.insure_fund_medical), medicalP, medicalP, false, "setMedicalP", KPercentMax, KPercentMin, true);
		addNameValueItem(groupIndivRatio, getString(R.string.insure_fund_unemploy), unemploymentP, unemploymentP, false, "setUnemploymentP", KPercentMax, KPercentMin, true);
		addNameValueItem(groupIndivRatio, getString(R.string.insure_fund_fund), fundP, fundP, false, "setFundP", KPercentMax, KPercentMin, true);
		// The major-medical ratio rows are added only when the ratio is above zero, while the base
		// row below depends on its minimum being zero or more.
		if (majorMedicalP > 0) {
			addNameValueItem(groupIndivRatio, getString(R.string.insure_fund_major_medical), majorMedicalP, majorMedicalP, false, "setMajorMedicalP", KPercentMax, KPercentMin, true);
		}

		addNameValueItem(groupEnterpriseRatio, getString(R.string.insure_fund_pension), pensionC, pensionC, false, "setPensionC", KPercentMax, KPercentMin, true);
		addNameValueItem(groupEnterpriseRatio, getString(R.string.insure_fund_medical), medicalC, medicalC, false, "setMedicalC", KPercentMax, KPercentMin, true);
		addNameValueItem(groupEnterpriseRatio, getString(R.string.insure_fund_unemploy), unemploymentC, unemploymentC, false, "setUnemploymentC", KPercentMax, KPercentMin, true);
		addNameValueItem(groupEnterpriseRatio, getString(R.string.insure_fund_work_injury), injuryC, injuryC, false, "setInjuryC", KPercentMax, KPercentMin, true);
		addNameValueItem(groupEnterpriseRatio, getString(R.string.insure_fund_maternity), fertilityC, fertilityC, false, "setFertilityC", KPercentMax, KPercentMin, true);
		if (majorMedicalC > 0) {
			addNameValueItem(groupEnterpriseRatio, getString(R.string.insure_fund_major_medical), majorMedicalC, majorMedicalC, false, "setMajorMedicalC", KPercentMax, KPercentMin, true);
		}
		addNameValueItem(groupEnterpriseRatio, getString(R.string.insure_fund_fund), fundC, fundC, false, "setFundC", KPercentMax, KPercentMin, true);

		// A positive stored base is shown as is; otherwise the salary clamped to the city's limits
		// is shown, while the raw stored base still decides whether the marker text appears.
		addNameValueItem(groupBasePay, getString(R.string.insure_fund_pension), pensionBase > 0 ? pensionBase : getBaseValue(salary, pensionBaseMax, pensionBaseMin), pensionBase, mMode, "setPensionBase", pensionBaseMax, pensionBaseMin, false);
		addNameValueItem(groupBasePay, getString(R.string.insure_fund_medical), medicalBase > 0 ? medicalBase : getBaseValue(salary, medicalBaseMax, medicalBaseMin), medicalBase, mMode, "setMedicalBase", medicalBaseMax, medicalBaseMin, false);
		addNameValueItem(groupBasePay, getString(R.string.insure_fund_unemploy), unemploymentBase > 0 ? unemploymentBase : getBaseValue(salary, unemploymentBaseMax, unemploymentBaseMin), unemploymentBase, mMode, "setUnemploymentBase", unemploymentBaseMax, unemploymentBaseMin, false);
		addNameValueItem(groupBasePay, getString(R.string.insure_fund_work_injury), injuryBase > 0 ? injuryBase : getBaseValue(salary, injuryBaseMax, injuryBaseMin), injuryBase, mMode, "setInjuryBase", injuryBaseMax, injuryBaseMin, false);
		addNameValueItem(groupBasePay, getString(R.string.insure_fund_maternity), fertilityBase > 0 ? fertilityBase : getBaseValue(salary, fertilityBaseMax, fertilityBaseMin), fertilityBase, mMode, "setFertilityBase", fertilityBaseMax, fertilityBaseMin, false);
		if (majorMedicalBaseMin >= 0) {
			addNameValueItem(groupBasePay, getString(R.string.insure_fund_major_medical), majorMedicalBase > 0 ? majorMedicalBase : getBaseValue(salary, majorMedicalBaseMax, majorMedicalBaseMin), majorMedicalBase, mMode, "setMajorMedicalBase", majorMedicalBaseMax, majorMedicalBaseMin, false);
		}
		addNameValueItem(groupBasePay, getString(R.string.insure_fund_fund), fundBase > 0 ? fundBase : getBaseValue(salary, fundBaseMax, fundBaseMin), fundBase, mMode, "setFundBase", fundBaseMax, fundBaseMin, false);

		// Groups come out in the order they were first used: individual ratios, enterprise ratios,
		// then bases.
		mAdapterInsureFund.setData(mInsureFundPayRatios);
	}

	/**
	 * Clamps the salary into [min, max]: with min 3000 and max 20000, a salary of 25000 gives
	 * 20000 and 2000 gives 3000; if max is below min, min is returned.
	 */
	private double getBaseValue(double salary, double max, double min) {
		return Math.max(Math.min(salary, max), min);
	}

	/**
	 * A group is created the first time its name is seen, and later rows with the same group name
	 * are appended to it.
	 */
	private void addNameValueItem(String groupName, String name, double value, double baseValue, boolean calcMode, String method, double max, double min, boolean isPercent) {
		NameValueItem nameValueItem = new NameValueItem();
		nameValueItem.save(TNameValueItem.EName, name);
		if (isPercent) {
			// Ratios are held as fractions and shown as percentages, so 0.08 becomes 8 before
			// being cut to two decimals.
			value = value * 100;
		}
		Object displayValue;
		if (calcMode && baseValue < 0) {
			displayValue = "默认";
		} else {
			displayValue = NumberUtil.limitValue(value, 2);
		}
		nameValueItem.save(TNameValueItem.EValue, displayValue);
		// The setter name stored here is looked up again by onActivityResult to write the edited
		// value back.
		nameValueItem.save(TNameValueItem.EMethod, method);
		nameValueItem.save(TNameValueItem.EMin, NumberUtil.limitValue(min, 2));
		nameValueItem.save(TNameValueItem.EMax, NumberUtil.limitValue(max, 2));
		nameValueItem.save(TNameValueItem.EIsPercent, isPercent);
		InsureFundPayRatio insureFundPayRatio = getInsureFundPayRatioByGroup(groupName);
		if (insureFundPayRatio != null) {
			insureFundPayRatio.getItems().add(nameValueItem);
		} else {
			insureFundPayRatio = new InsureFundPayRatio();
			insureFundPayRatio.setName(groupName);
			insureFundPayRatio.getItems().add(nameValueItem);
			mInsureFundPayRatios.add(insureFundPayRatio);
		}
	}

	/**
	 * Linear search by group name; returns null when no group with that name exists yet.
	 */
	private InsureFundPayRatio getInsureFundPayRatioByGroup(String groupName) {
		if (mInsureFundPayRatios != null) {
			for (int i = 0; i < mInsureFundPayRatios.size(); i++) {
				if (groupName.equals(mInsureFundPayRatios.get(i).getName())) {
					return mInsureFundPayRatios.get(i);
				}
			}
		}
		return null;
	}

	@Override
	public void findViews() {
		mElvInsureFund = (FloatingGroupListView) findViewById(R.id.elv_insure_fund);
	}

	@Override
	public void setViewsValue() {
		mElvInsureFund.setAdapter(mAdapterInsureFund);
		// All groups start expanded, and the group-click listener below returns true to consume
		// the tap, so they cannot be collapsed.
		for (int i = 0; i < mInsureFundPayRatios.size(); i++) {
			mElvInsureFund.expandGroup(i);
		}

		mElvInsureFund.setOnGroupClickListener(new OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});

		mElvInsureFund.setOnChildClickListener(new OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// The item sent to the editor is the same object stored in the list; the edited
				// copy comes back through onActivityResult.
				NameValueItem nameValueItem = mInsureFundPayRatios.get(groupPosition).getItems().get(childPosition);

				Intent intent = new Intent(InsureFundActivity.this, InputRatioActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("name_value_item", nameValueItem);
				intent.putExtras(bundle);
				startActivityForResult(intent, KRequestCode);
				return true;
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == KRequestCode && resultCode == RESULT_OK) {
			NameValueItem nameValueItem = (NameValueItem) data.getSerializableExtra("name_value_item");
			boolean isPercent = nameValueItem.getBoolean(TNameValueItem.EIsPercent);
			// Call the setter named by the item; percentages are stored as fractions
			Class<?> clz = (isPercent ? mLocalInsureFundInfo.getCityIFItem() : mLocalInsureFundInfo).getClass();
			try {
				// The setter must be declared on that exact class with a single double parameter;
				// any lookup or invoke failure is only logged, and the list is still rebuilt.
				Method method = clz.getDeclaredMethod(nameValueItem.getString(TNameValueItem.EMethod), new Class[]{double.class});
				double value = nameValueItem.getDouble(TNameValueItem.EValue);
				if (method != null) {
					// An edited ratio of 8 is stored as 0.08, and bases are stored unchanged,
					// including -1 for an unset base.
					method.invoke(isPercent ? mLocalInsureFundInfo.getCityIFItem() : mLocalInsureFundInfo, isPercent ? value / 100 : value);
				}
			} catch (Exception e) {
				LogMgr.d(TAG, e);
			}
			// The list is rebuilt from the updated model objects rather than patched row by row,
			// so display values and default choices are worked out again.
			initListData();
			mAdapterInsureFund.notifyDataSetChanged();
		}
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.insure_fund_title_mid_text);
	}

	@Override
	public void finish() {
		// Always returns RESULT_OK without data; the edited values live in the shared
		// LocalInsureFundInfo instance.
		setResult(RESULT_OK);
		super.finish();
	}
}
