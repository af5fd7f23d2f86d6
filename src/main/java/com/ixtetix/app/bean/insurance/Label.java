/*
 * EnumsValue keyed by the title and data constants.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.bean.EnumsValue;

/**
 * 标签
 */
public class Label extends EnumsValue<Label.TLabel> {
    public enum TLabel {
        title, data
    }
}
