/*
 * EnumsValue subclass keyed by TMyCenterBanner, pairing a link with an image.
 */
package com.ixtetix.app.bean.me;

import lib.self.bean.EnumsValue;

public class MyCenterBanner extends EnumsValue<MyCenterBanner.TMyCenterBanner> {
    public MyCenterBanner() {
    }

    public enum TMyCenterBanner {
        url, img
    }
}
