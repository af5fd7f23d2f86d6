/*
 * Gives radio-group behaviour by walking the whole view tree below it. Every RadioButton found
 * gets one shared listener, and check() walks the tree again, setting each button to whether its
 * id matches. The checked id, the guard flag and the listener are the shared state; while check()
 * rewrites the buttons, the guard stops the per-button listener from calling back into check().
 * Buttons are found when inflation finishes and when a direct child is added later.
 */
package lib.self.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit at any depth inside it (in rows, cards...). Checking
 * one unchecks the others; the listener hears each change of the checked id.
 */
public class NestRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkedId);
    }

    /**
     * View.NO_ID means nothing is checked.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * True only while uncheckAllBut runs, so the setChecked calls it makes are not taken as new
     * checks.
     */
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored; only a button turning checked moves the selection.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            check(buttonView.getId());
        }
    };

    public NestRadioGroup(Context context) {
        super(context);
        init();
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Only direct children reach this callback; hook then walks the child's own
                // subtree.
                hook(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Starting from this group makes hook recurse through every inflated descendant once.
        hook(this);
    }

    /**
     * Listens to every RadioButton under v; a button checked in the layout becomes the checked one.
     */
    private void hook(View v) {
        if (v instanceof RadioButton) {
            if (v.getId() == View.NO_ID) {
                // check() matches buttons by id, so each one needs an id; two buttons sharing an
                // id would both end up checked.
                v.setId(View.generateViewId());
            }
            RadioButton rb = (RadioButton) v;
            rb.setOnCheckedChangeListener(mChildListener);
            if (rb.isChecked()) {
                // If several buttons are checked in the layout, the last one walked wins, because
                // each check() unchecks the rest.
                check(rb.getId());
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                hook(g.getChildAt(i));
            }
        }
    }

    /**
     * Checks the button with id and unchecks the rest; View.NO_ID clears all.
     */
    public void check(int id) {
        // Checking the current id again does nothing and does not call the listener. NO_ID always
        // goes through, so clearCheck reports even when nothing was checked.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        // The guard must cover the whole walk: setChecked fires mChildListener, and without the
        // guard the target button turning checked would re-enter check() before mCheckedId is
        // updated.
        mProtectFromCheckedChange = true;
        uncheckAllBut(this, id);
        mProtectFromCheckedChange = false;
        // The id is stored before the listener runs, so getCheckedRadioButtonId already returns
        // the new id inside the callback.
        mCheckedId = id;
        if (mListener != null) {
            mListener.onCheckedChanged(this, id);
        }
    }

    private void uncheckAllBut(View v, int id) {
        if (v instanceof RadioButton) {
            ((RadioButton) v).setChecked(v.getId() == id);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                uncheckAllBut(g.getChildAt(i), id);
            }
        }
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }
}
