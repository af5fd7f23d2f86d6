/*
 * Nested place record holding an id, a name and child data, each read by its TPCACity constant.
 */
package lib.hd.bean.city;

import lib.self.bean.EnumsValue;

public class PCACity extends EnumsValue<PCACity.TPCACity> {
    
    public enum TPCACity {
        /**
         * id值
         */
        id,
        /**
         * 名称
         */
        val,
        /**
         * 子数据
         */
        data,
    }
}
