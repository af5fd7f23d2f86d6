/*
 * EnumsValue subclass keyed by TMSPreviewTheme: background resource id, name and checked state.
 */
package com.ixtetix.app.bean.microShop;

import lib.self.bean.EnumsValue;

public class MSPreviewTheme extends EnumsValue<MSPreviewTheme.TMSPreviewTheme> {

    public enum TMSPreviewTheme {
        bg_res_id, name, checked;
    }
}
