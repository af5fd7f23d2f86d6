package lib.hd.bean;

import lib.self.bean.EnumsValue;

/**
 * this is public class to descript val+id template
 *  
 */
public class Unit extends EnumsValue<Unit.TUnit> {
    /**
     * The list configs read TUnit.val as a comma-separated string and split it.
     */
    public enum TUnit {
        /**
         * 名ID
         */
        id,
        /**
         * 名称
         */
        val;
    }

}
