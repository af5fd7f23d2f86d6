/*
 * Loads the tax table and the regional insurance list once and hands the same object to every
 * caller. getInstance prefers a JSON file from the cache location. It falls back to the bundled
 * raw resource when that file is missing or fails to parse. It then sorts the regional items by
 * their letter key before returning. The loaded object pairs the TaxSection brackets with the
 * CityIFItem list.
 */
package com.ixtetix.calc.lib.bean.persntax;

import com.ixtetix.calc.lib.CacheCalcUtil;
import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.parser.JsonParser;
import com.ixtetix.calc.lib.util.InputStreamUtil;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PersonalIncomeTax implements Serializable {

	private static final long serialVersionUID = 2721963056517745505L;

	private static PersonalIncomeTax sPersonalIncomeTax;

	/**
	 * The synchronized method and the inner block both lock the class monitor, so loading and
	 * sorting run under one lock. Once the field is set, later calls go straight to the return
	 * without reading either source again.
	 */
	public static synchronized PersonalIncomeTax getInstance() {
		if (sPersonalIncomeTax == null) {
			synchronized (PersonalIncomeTax.class) {
				// 是否读取SD卡的json
				if (CacheCalcUtil.getPersonalTaxInfoFile().exists()) {
					if (!parserPersonalTxaFromSDcard()) {// 如果解析错误则用default的json解析
						sPersonalIncomeTax = JsonParser
								.parsePersonalIncomeTax(R.raw.personal_tax_rate);
					}
				} else {
					sPersonalIncomeTax = JsonParser
							.parsePersonalIncomeTax(R.raw.personal_tax_rate);
				}
				// Sorts the loaded object's own list in place, so every later caller of getCityIF
				// sees the items in letter order.
				Collections.sort(sPersonalIncomeTax.getCityIF(),
						new Comparator<CityIFItem>() {
							@Override
							public int compare(CityIFItem lhs, CityIFItem rhs) {
								return lhs.getZoneLetter().compareTo(
										rhs.getZoneLetter());
							}
						});
			}
		}
		return sPersonalIncomeTax;
	}

	/**
	 * Reads the cached file and parses it into the shared field. It returns false when parsing
	 * throws or yields null, which makes getInstance load the bundled resource instead.
	 */
	private static boolean parserPersonalTxaFromSDcard() {
		InputStream stream = InputStreamUtil
				.filePathToInputStram(CacheCalcUtil.getPersonalTaxInfoFile());
		try {
			sPersonalIncomeTax = JsonParser
					.parserPersonalTaxFromString(InputStreamUtil
							.InputStreamToString(stream));
		} catch (Exception e) {
			return false;
		}
		return sPersonalIncomeTax != null;
	}

	/**
	 * 个人所得税区间
	 */
	private TaxSection tax_section;
	private ArrayList<CityIFItem> city_if;

	private String version;

	public PersonalIncomeTax() {
		super();
	}

	public PersonalIncomeTax(TaxSection taxSection, ArrayList<CityIFItem> cityIF) {
		super();
		this.tax_section = taxSection;
		this.city_if = cityIF;
	}

	public TaxSection getTaxSection() {
		return tax_section;
	}

	public void setTaxSection(TaxSection taxSection) {
		this.tax_section = taxSection;
	}

	public ArrayList<CityIFItem> getCityIF() {
		return city_if;
	}

	public void setCityIF(ArrayList<CityIFItem> cityIF) {
		this.city_if = cityIF;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return "PersonalIncomeTax [taxSection=" + tax_section + ", cityIF=" + city_if + "]";
	}

}
