/*
 * Makes a DialogEx span the screen width by returning layout params whose width is Screen.mWidth
 * for the current context and whose height wraps the content.
 */
package lib.self.ex.dialog;

import android.content.Context;
import android.view.ViewGroup;

import lib.self.bean.Screen;

public abstract class MatchScreenDialog extends DialogEx {
    public MatchScreenDialog(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup.LayoutParams getParams() {
        Screen screen = new Screen(getContext());
        return new ViewGroup.LayoutParams(screen.mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
