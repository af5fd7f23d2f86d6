/*
 * Followed-city record holding a zone id and a zone name, each read by its TFocusCities constant.
 */
package lib.hd.bean.city;

import lib.self.bean.EnumsValue;

/**
 * 关注城市封装类
 * 
 *  
 */
public class FocusCities extends EnumsValue<FocusCities.TFocusCities> {

    public enum TFocusCities {
        zone_id,
        zone_name,
    }
}
