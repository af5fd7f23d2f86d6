/*
 * Declares dp-to-px conversion and view size fitting.
 */
package lib.self.ex.interfaces;

import android.view.View;

/**
 * Ex标识适配
 */
public interface IFitParams {

    /**
     * dp转px
     */
    public int dpToPx(float value);

    /**px适配*/
    public void fitAbsParamsPx(View view,int absWidth,int absHeight);

    /**使用Ex标识的所有能够适配的属性*/
    public void autoFitAll(View view);

    /**
     * -2 and -1 match ViewGroup.LayoutParams WRAP_CONTENT and MATCH_PARENT.
     */
    public final int WRAP_CONTENT = -2;
    public final int MATCH_PARENT = -1;
    public final int CENTER_HORIZONTAL = -11;
    public final int CENTER_VERTICAL = -12;
}
