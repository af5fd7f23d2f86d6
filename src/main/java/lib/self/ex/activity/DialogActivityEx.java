package lib.self.ex.activity;

import android.os.Bundle;
import android.view.WindowManager;

/**
 * ActivityEx shown as a dialog (its theme comes from the manifest): the background is dimmed by
 * {@link #getDimAmount()} and {@link #setAttrs()} sizes and places the window.
 */
public abstract class DialogActivityEx extends ActivityEx {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = getDimAmount();
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setAttrs();
    }

    /**
     * A dialog has no title bar unless a subclass adds one.
     */
    @Override
    public void initTitleBar() {
    }

    /**
     * Nothing to set by default; subclasses add their listeners and values.
     */
    @Override
    public void setViewsValue() {
    }

    /**
     * Window size, gravity, background and animations.
     */
    protected void setAttrs() {
    }

    /**
     * 0 leaves what is behind as it is, 1 makes it black.
     */
    protected float getDimAmount() {
        return 0.5f;
    }
}
