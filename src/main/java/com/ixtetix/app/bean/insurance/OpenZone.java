/*
 * EnumsValue keyed by the id, name, open, province and car_code constants.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.bean.EnumsValue;

public class OpenZone extends EnumsValue<OpenZone.TOpenZone> {
    public enum TOpenZone {
        id, name, open, province, car_code
    }
}
