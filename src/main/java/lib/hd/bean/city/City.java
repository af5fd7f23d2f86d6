/*
 * City record held in an EnumsValue: zone id, zone name, EN, initial letter and a selection
 * marker. Each value is read by its TCity constant.
 */
package lib.hd.bean.city;

import lib.self.bean.EnumsValue;

/**
 * 城市信息
 * 
 */
public class City extends EnumsValue<City.TCity> {
    private static final long serialVersionUID = 1L;

    public enum TCity {
        /**
         * 城市id
         */
        zone_id,
        /**
         * 城市名称
         */
        zone_name,

        EN,
        /**
         * 拼音首字母
         */
        letter,
        /**
         * 是否选中
         */
        selected,
    }
}
