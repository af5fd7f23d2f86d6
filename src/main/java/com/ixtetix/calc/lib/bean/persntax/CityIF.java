/*
 * Wraps a list of CityIFItem regional entries so the whole set can be passed around or serialized
 * as one object.
 */
package com.ixtetix.calc.lib.bean.persntax;

import java.io.Serializable;
import java.util.ArrayList;

public class CityIF implements Serializable {

	private static final long serialVersionUID = 2760189082252114179L;

	/**
	 * The constructor and the setter store the caller's list reference itself, so later changes to
	 * that list show through getCityIF.
	 */
	private ArrayList<CityIFItem> city_if;

	public CityIF() {
		super();
	}

	public CityIF(ArrayList<CityIFItem> cityIF) {
		super();
		this.city_if = cityIF;
	}

	/**
	 * @return the cityIF
	 */
	public ArrayList<CityIFItem> getCityIF() {
		return city_if;
	}

	/**
	 * @param cityIF
	 *            the cityIF to set
	 */
	public void setCityIF(ArrayList<CityIFItem> cityIF) {
		this.city_if = cityIF;
	}

	@Override
	public String toString() {
		return "CityIF [cityIF=" + city_if + "]";
	}

}
