/*
 * Label row with fixed text: it always shows the calc_result_content_label string with its first
 * character red and bold.
 */
package com.ixtetix.calc.lib.resultModules;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.ixtetix.calc.lib.R;

import lib.self.util.res.ResLoader;

public class NoteResultModule extends LabelResultModule {

    @Override
    protected void init() {
        // super.init binds the label view before setLabel writes to it. The override ignores its
        // argument, so null is enough.
        super.init();
        setLabel(null);
    }

    @Override
    public void setLabel(CharSequence text) {
        // The spans cover only index 0 to 1, so the resource string must not be empty.
        SpannableString ss = new SpannableString(
                ResLoader.getString(R.string.calc_result_content_label));
        ss.setSpan(new ForegroundColorSpan(Color.RED), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setLabel(ss);
    }
}
