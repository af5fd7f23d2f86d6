/*
 * Dialog content: title, text, and two buttons with bold flags and links.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class DialogData extends EnumsValue<DialogData.TDialogData> {

	public DialogData() {
        // Each new instance starts with the right button bold, so only saving false turns it off.
        save(DialogData.TDialogData.btn_right_bold, true);//默认字体加粗
    }
	
	public enum TDialogData {
		title,
		content,
		btn_left,
		btn_right,
		btn_left_bold,
        btn_right_bold,
        btn_left_jump_url,
        btn_right_jump_url
	}
	
}
