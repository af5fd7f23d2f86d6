/*
 * Parses server and bundled JSON into the calculator's response and config beans. The tax and
 * config response parsers copy the content and status fields into the response object they are
 * given. parserConfigContent builds a Config from the version, a required constants object, and
 * optional annual and fund rate arrays; each rate entry goes through parseRateConfig and
 * parseRateConfigs, down to discount entries. Personal income tax data and the recommended app
 * list are mapped with Gson instead of enum-keyed save calls. JSON errors in the org.json parsers
 * propagate to the caller.
 */
package com.ixtetix.calc.lib.parser;

import com.google.gson.Gson;
import com.ixtetix.calc.lib.bean.config.Config;
import com.ixtetix.calc.lib.bean.config.ConstantsConfig;
import com.ixtetix.calc.lib.bean.config.DiscountValueConfig;
import com.ixtetix.calc.lib.bean.config.Rate;
import com.ixtetix.calc.lib.bean.config.RateConfig;
import com.ixtetix.calc.lib.bean.persntax.PersonalIncomeTax;
import com.ixtetix.calc.lib.http.bean.RecommendAppList;
import com.ixtetix.calc.lib.http.response.ConfigContentResponse;
import com.ixtetix.calc.lib.http.response.ConfigResponse;
import com.ixtetix.calc.lib.http.response.TaxResponse;
import com.ixtetix.calc.lib.util.InputStreamUtil;

import java.io.InputStream;
import java.util.ArrayList;

import lib.self.LogMgr;
import lib.self.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
	/**
	 * Fills the caller's TaxResponse in place; bad text throws JSONException before any field is
	 * saved.
	 */
	public static void parserTaxFromNet(String taxResponseConfig,TaxResponse taxResponse) throws JSONException{
		JSONObject taxJsonObject = new JSONObject(taxResponseConfig);
		taxResponse.save(TaxResponse.TTaxResponse.content, getObject(taxJsonObject, TaxResponse.TTaxResponse.content));
		taxResponse.save(TaxResponse.TTaxResponse.status, getObject(taxJsonObject, TaxResponse.TTaxResponse.status));
		
	}
	public static void parserConfig(String originalConfig, ConfigResponse response) throws JSONException {
		JSONObject jsonObject = new JSONObject(originalConfig);
		response.save(ConfigResponse.TConfigResponse.content, getObject(jsonObject, ConfigResponse.TConfigResponse.content));
		// status goes through the String overload, which resolves to the same toString key the
		// enum overload would use.
		response.save(ConfigResponse.TConfigResponse.status, getObject(jsonObject, ConfigResponse.TConfigResponse.status.toString()));
	}
	public static void parserConfigContent(String originalConfigContent, ConfigContentResponse configContentResponse) throws Exception {
		JSONObject jsonObject = new JSONObject(originalConfigContent);
		Config config = new Config();
		config.setVersion(JsonUtil.getString(jsonObject, ConfigContentResponse.TConfigContentResponse.version.toString()));
		// getJSONObject throws if constants is missing or is not an object, so this section is
		// required, unlike the rate arrays read with optJSONArray below.
		JSONObject constantsObject = jsonObject.getJSONObject(ConfigContentResponse.TConfigContentResponse.constants.toString());
		ConstantsConfig constantsconfig = new ConstantsConfig();
		ConstantsConfig.TConstantsConfig[] cEnum = ConstantsConfig.TConstantsConfig.values();
		for(int i = 0; i < cEnum.length; i++){
			constantsconfig.save(cEnum[i], getObject(constantsObject, cEnum[i]));
		}
		config.setConstantsConfig(constantsconfig);
		// optJSONArray gives null when annual_rate is absent, leaving the Config with no annual
		// rates; fund_rate below is handled the same way.
		JSONArray annualRateArray = jsonObject.optJSONArray(ConfigContentResponse.TConfigContentResponse.annual_rate.toString());
		if(annualRateArray != null){
			for(int i = 0; i < annualRateArray.length(); i++){
				// getJSONObject throws for any element that is not an object, and that aborts the
				// whole parse.
				JSONObject annualObject = annualRateArray.getJSONObject(i);
				config.addRateConfigAnnual(parseRateConfig(annualObject));
			}
		}
		JSONArray fundRateArray = jsonObject.optJSONArray(ConfigContentResponse.TConfigContentResponse.fund_rate.toString());
		if(fundRateArray != null){
			for(int i = 0; i < fundRateArray.length(); i++){
				JSONObject fundObject = fundRateArray.getJSONObject(i);
				config.addRateConfigFund(parseRateConfig(fundObject));
			}
		}
		// The Config is attached only after every section has parsed, so a throw leaves
		// configContentResponse without this Config.
		configContentResponse.setConfig(config);
	}
	private static RateConfig parseRateConfig(JSONObject object) throws JSONException{
		RateConfig rc = new RateConfig();
		// enums is indexed by ordinal, so the loop reads every constant declared before rate. For
		// example, with rate at ordinal 3 it saves constants 0, 1 and 2, and any constant declared
		// after rate is never read.
		RateConfig.TRateConfig[] enums = RateConfig.TRateConfig.values();
		// fields before "rate" are plain values; "rate" itself is a nested array
		for(int i = 0; i < RateConfig.TRateConfig.rate.ordinal(); i++){
			rc.save(enums[i], getObject(object, enums[i]));
		}
		ArrayList<Rate> rates = parseRateConfigs(object, RateConfig.TRateConfig.rate.toString());
		rc.setRateConfigs(rates);
		return rc;
	}
	private static ArrayList<Rate> parseRateConfigs(JSONObject object, String tag) throws JSONException{
		// A missing or non-array field returns null rather than an empty list, so setRateConfigs
		// can receive null.
		JSONArray array = object.optJSONArray(tag);
		if(array == null){
			return null;
		}
		ArrayList<Rate> rates = new ArrayList<Rate>();
		for(int i = 0; i < array.length(); i++){
			JSONObject rateoObject = array.getJSONObject(i);
			Rate rate = new Rate();
			Rate.TRate[] rateEnums = Rate.TRate.values();
			for(int j = 0; j < rateEnums.length; j++){
				// This covers every TRate constant, including discount_value, whose raw JSON value
				// is saved first.
				rate.save(rateEnums[j], getObject(rateoObject, rateEnums[j]));
			}
			// Replaces that raw discount_value with an empty string; parsed discounts are kept
			// only through addDisCountValueConfig below.
			rate.save(Rate.TRate.discount_value, "");
			JSONArray discountArray = rateoObject.optJSONArray(Rate.TRate.discount_value.toString());
			if(discountArray != null){
				for(int j = 0; j < discountArray.length(); j++){
					JSONObject discountObject = discountArray.getJSONObject(j);
					DiscountValueConfig disVaConfig = new DiscountValueConfig();
					DiscountValueConfig.TDiscountValueConfig[] discountEnums = DiscountValueConfig.TDiscountValueConfig.values();
					for(int k = 0; k < discountEnums.length; k++){
						disVaConfig.save(discountEnums[k], getObject(discountObject, discountEnums[k]));
					}
					rate.addDisCountValueConfig(disVaConfig);
				}
			}
			rates.add(rate);
		}
		return rates;
	}
	public static void parserConfig(String string,
		ConfigContentResponse contentResponse) throws JSONException{
		
	}
	private static Object getObject(JSONObject json, Enum<?> tag) {
		return getObject(json, tag.toString());
	}

	private static Object getObject(JSONObject json, String tag) {
		return JsonUtil.getObject(json, tag);
	}
	
	/**
	 * 加载本地文件
	 */
	public static PersonalIncomeTax parsePersonalIncomeTax(int id) {
		// If reading fails, json stays null; Gson.fromJson returns null for null input, so the
		// method then returns null.
		InputStream is = InputStreamUtil.getRawFileStream(id);
		String json = null;
		try {
			json = InputStreamUtil.InputStreamToString(is);
		} catch (Exception e) {
			LogMgr.i("json", e.toString());
		}
		
		PersonalIncomeTax personalIncomeTax;
		Gson gson = new Gson();
		personalIncomeTax = gson.fromJson(json, PersonalIncomeTax.class);
		
		return personalIncomeTax;
	}

	public static PersonalIncomeTax parserPersonalTaxFromString(String content){
		PersonalIncomeTax personalIncomeTax;
		Gson gson = new Gson();
		// Gson maps JSON fields onto PersonalIncomeTax by name; null or empty content yields null,
		// and malformed content throws JsonSyntaxException.
		personalIncomeTax = gson.fromJson(content, PersonalIncomeTax.class);
	
		return personalIncomeTax;
		
	}

	public static RecommendAppList parseAppList(String json) {
		RecommendAppList recommendAppList;
		Gson gson = new Gson();
		// Same Gson mapping for the recommended app list, with a new Gson instance built on each
		// call.
		recommendAppList = gson.fromJson(json, RecommendAppList.class);
		return recommendAppList;

	}
}
