package lib.hd.bean.city;

import lib.self.bean.EnumsValue;

/**
 * gps定位的city封装
 * 
 */
public class GpsCity extends EnumsValue<GpsCity.TGpsCity> {

    /**
     * Shares zone_id, zone_name and EN with City; the fields below add location data.
     */
    public enum TGpsCity {
        zone_id,
        zone_name,
        EN,
        is_used,
        /**
         * 高炉转换到这个字段 cityname
         */
        CN,
        /**
         * 高炉转换到这个字段 en
         */
        low_en,
        /**
         * 高炉转换到这个字段 longitude 经度
         */
        longitude,
        /**
         * 高炉转换到这个字段 latitude 纬度
         */
        latitude
    }
}
