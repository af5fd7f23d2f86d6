// Stand-in for the Easemob UI kit's com.easemob.chatuidemo.utils.SmileUtils (not served): the text as a
// Spannable; emoticon codes stay as typed (no emoticon images are bundled).
package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class SmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text, float textSize) {
        return new SpannableString(text);
    }
}
