/*
 * Device id and key values, read through EnumsValue using TDevice constants as keys.
 */
package lib.hd.bean;

import lib.self.bean.EnumsValue;

/**
 * 设备id和key
 */
public class Device extends EnumsValue<Device.TDevice> {
    
    public enum TDevice {
        /**
         * 设备id
         */
        did,
        /**
         * key
         */
        key;
    }
}
