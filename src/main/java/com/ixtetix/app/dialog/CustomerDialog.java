/*
 * Shows a vertical list of text options and reports which one the user tapped. The constructor
 * stores a position and listener, and setData builds the rows inside the container that findViews
 * located, so it must run after findViews. A tap maps the row's label to a TOnChoesType, passes it
 * with the stored position to the listener and dismisses the dialog.
 */
package com.ixtetix.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

import java.util.ArrayList;

import lib.self.util.autoFit.FitViewParamsUtil;

public class CustomerDialog extends BaseDialog {

    /**
     * Actions recognised from a row's label; default_type covers any label that getType does not
     * match.
     */
    public enum TOnChoesType {
        top,
        no_top,
        filling,
        no_filling,
        delete,
        default_type
    }

    public interface OnChooseListener {
        void onChosen(TOnChoesType type, int position);
    }

    protected LinearLayout mViewPart;

    protected OnChooseListener mOnChooseListener;

    /**
     * Passed back unchanged in every onChosen call; stays 0 when the one-argument constructor is
     * used, and that constructor also leaves the listener null.
     */
    protected int mPosition;

    public CustomerDialog(Context act) {
        super(act);
    }

    public CustomerDialog(Context act, int position, OnChooseListener listener) {
        super(act);
        mOnChooseListener = listener;
        mPosition = position;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_customer;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {
        mViewPart = (LinearLayout) findViewById(R.id.dialog_view_part);
    }

    @Override
    public void setViewsValue() {
    }

    /**
     * Appends one row per label in list order and never clears earlier rows; only the final row
     * hides its divider, so with three labels rows 0 and 1 show it and row 2 does not. An empty
     * list adds nothing.
     */
    public void setData(ArrayList<String> list) {
        for (int i = 0; list.size() > i; i++) {
            if (i == (list.size() - 1)) {
                addItem(true, list.get(i));
            } else {
                addItem(false, list.get(i));
            }
        }
    }

    /**
     * Compares the trimmed row text with five fixed labels, each mapped to one constant; any other
     * text returns default_type.
     */
    private TOnChoesType getType(View v) {
        TextView tv = (TextView) v;
        String str = tv.getText().toString().trim();
        if (str.equals("置顶")) {
            return TOnChoesType.top;
        }
        if (str.equals("取消置顶")) {
            return TOnChoesType.no_top;
        }
        if (str.equals("删除")) {
            return TOnChoesType.delete;
        }
        if (str.equals("归档")) {
            return TOnChoesType.filling;
        }
        if (str.equals("取消归档")) {
            return TOnChoesType.no_filling;
        }

        return TOnChoesType.default_type;
    }

    private void addItem(boolean isLast, String text) {
        View view = getLayoutInflater().inflate(R.layout.dialog_item, null);

        View driver = view.findViewById(R.id.dialog_driver);
        if (isLast) {
            goneView(driver);
        } else {
            showView(driver);
        }

        TextView tv = (TextView) view.findViewById(R.id.dialog_tv);
        tv.setText(text);
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is optional, but dismiss still runs, so every tap closes the
                // dialog.
                if (mOnChooseListener != null) {
                    mOnChooseListener.onChosen(getType(v), mPosition);
                }
                dismiss();
            }
        });

        FitViewParamsUtil.autoFitAll(view);

        mViewPart.addView(view);
    }

}
