/*
 * Failure view that inflates failed_view and handles its own retry clicks, with no extra views to
 * look up.
 */
package lib.self.ex.instance;

import android.content.Context;
import android.util.AttributeSet;

import lib.self.R;
import lib.self.ex.decor.FailureDecorEx;

public class DefaultFailureDecor extends FailureDecorEx {


    public DefaultFailureDecor(Context context) {
        super(context);
    }

    public DefaultFailureDecor(Context context, AttributeSet arg) {
        super(context, arg);
    }

    @Override
    public int getContentViewId() {
        return R.layout.failed_view;
    }

    @Override
    public void findViews() {
    }

    @Override
    public void setViewsValue() {
        // Passes itself as the retry click handler, so retry behaviour comes from FailureDecorEx.
        setOnRetryClick(this);
    }
}
