/*
 * Turns deposit JSON text into bean objects keyed by enum constants. Each parser builds a JSON
 * object or array, then for each constant of the bean's key enum looks up the field named by the
 * constant's toString and stores it with save. Single-object parsers use getItem or a direct loop;
 * the array parsers use getItemList, which makes one bean per object element by reflection. JSON
 * errors are caught inside the public methods, so callers get a default bean or null instead of an
 * exception.
 */
package com.ixtetix.calc.lib.parser;

import com.ixtetix.calc.lib.bean.deposit.CallDeposit;
import com.ixtetix.calc.lib.bean.deposit.DemandDeposit;
import com.ixtetix.calc.lib.bean.deposit.DepositAndWithdrawal;
import com.ixtetix.calc.lib.bean.deposit.DepositConfig;
import com.ixtetix.calc.lib.bean.deposit.InstallmentFixedDeposit;
import com.ixtetix.calc.lib.util.InputStreamUtil;

import java.io.InputStream;
import java.util.ArrayList;

import lib.self.LogMgr;
import lib.self.bean.EnumsValue;
import lib.self.utils.JsonUtil;
import lib.self.utils.ReflectionUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class DepositConfigParser {
	private static final String TAG = DepositConfigParser.class.getSimpleName();

	public static DepositConfig parseDepositConfig(String string) {
		DepositConfig config = new DepositConfig();

		try {
			// Malformed text throws here, and the empty catch below then lets the still-empty
			// DepositConfig be returned rather than null.
			JSONObject json = new JSONObject(string);

			DepositConfig.TDepositConfig[] values = DepositConfig.TDepositConfig.values();
			for (int i = 0; i < values.length; i++) {
				config.save(values[i], getObject(json, values[i]));
			}			
		} catch (Exception e) {
		}
		
		return config;
	}
	
	public static DemandDeposit parseDemandDeposit(String string) {
		DemandDeposit config = new DemandDeposit();

		try {
			JSONObject json = new JSONObject(string);

			// The key list holds only deposit_rate, so no other TDepositRate constant is looked up
			// here.
			DemandDeposit.TDepositRate[] values = {DemandDeposit.TDepositRate.deposit_rate};
			for (int i = 0; i < values.length; i++) {
				config.save(values[i], getObject(json, values[i]));
			}
		} catch (Exception e) {
		}
		
		return config;
	}
	
	public static CallDeposit parseCallDeposit(String string) {
		CallDeposit config = null;

		try {
			JSONObject json = new JSONObject(string);

			// getItem creates the bean by reflection from the class passed in, so the cast to
			// CallDeposit holds; every TDayRate key is then saved into it.
			config = (CallDeposit) getItem(CallDeposit.TDayRate.values(), 
					CallDeposit.class, json);
		} catch (Exception e) {
			// On failure config stays null, so callers must handle a null CallDeposit.
			LogMgr.i("www", "==parseCallDeposit==" + e);
		}
		
		return config;
	}
	
	public static ArrayList<InstallmentFixedDeposit> parseInstallmentFixedDeposit(
			String string) {
		// The result is null both when the text fails to parse and when the array is empty,
		// because getItemList creates its list only on the first element.
		ArrayList<InstallmentFixedDeposit> array = null;

		try {
			JSONArray jsonArr = new JSONArray(string);

			array = (ArrayList<InstallmentFixedDeposit>) getItemList(
					InstallmentFixedDeposit.TInstallFixedDeposit.values(), InstallmentFixedDeposit.class,
					jsonArr);
		} catch (Exception e) {
		}
		
		return array;
	}
	
	public static ArrayList<DepositAndWithdrawal> parseDepositAndWithdrawals(
			String string) {
		ArrayList<DepositAndWithdrawal> array = null;

		try {
			JSONArray jsonArr = new JSONArray(string);

			// Same flow as the installment parser: each object element becomes a
			// DepositAndWithdrawal, and null means unparseable text or an empty array.
			array = (ArrayList<DepositAndWithdrawal>) getItemList(
					DepositAndWithdrawal.TDepositAndWithdrawable.values(),
					DepositAndWithdrawal.class, jsonArr);
		} catch (Exception e) {
		}
		
		return array;
	}
	
	public static DepositConfig parseDepositConfig(int id) {
		// If reading the raw resource fails, json stays null. The JSONObject constructor in the
		// string parser then throws, its catch swallows that, and an empty DepositConfig comes
		// back.
		InputStream is = InputStreamUtil.getRawFileStream(id);
		
		String json = null;
		
		try {
			json = InputStreamUtil.InputStreamToString(is);
		} catch (Exception e) {
			LogMgr.i("json", e.toString());
		}

		return parseDepositConfig(json);
	}
	
	
	/**
	 * Keys are looked up by the enum constant's toString, so JSON field names must match the
	 * constants as they print.
	 */
	private static Object getObject(JSONObject json, Enum<?> tag) {
		return getObject(json, tag.toString());
	}

	private static Object getObject(JSONObject json, String tag) {
		return JsonUtil.getObject(json, tag);
	}

	private static EnumsValue getItem(Enum[] values,
			Class<? extends EnumsValue> clazz, JSONObject json) {
		EnumsValue dest = (EnumsValue) ReflectionUtil.newInstance(clazz);

		for (int j = 0; j < values.length; j++) {
			dest.save(values[j], getObject(json, values[j]));
		}
		return dest;
	}

	private static Object getItemList(Enum[] values,
			Class<? extends EnumsValue> clazz,
			JSONArray array) {
		// A null array yields null, not an empty list.
		if (array == null) {
			return null;
		}
		
		ArrayList<EnumsValue> arrayList = null;
		for (int i = 0; i < array.length(); i++) {
			// The list is created lazily on the first pass, so "[]" returns null rather than an
			// empty list.
			if (arrayList == null) {
				arrayList = new ArrayList<EnumsValue>();
			}

			// optJSONObject gives null for elements that are not objects, so those elements are
			// skipped; for example, [1, {...}] yields a one-item list.
			JSONObject jsonItem = array.optJSONObject(i);

			if (jsonItem != null) {
				EnumsValue item = (EnumsValue) ReflectionUtil.newInstance(clazz);
				for (int j = 0; j < values.length; j++) {
					item.save(values[j], getObject(jsonItem, values[j]));
				}

				arrayList.add(item);
			}
		}

		return arrayList;
	}
}
