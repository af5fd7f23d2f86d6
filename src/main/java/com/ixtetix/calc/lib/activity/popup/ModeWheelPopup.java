/*
 * Offers two prepayment choices on a wheel: shorten the repayment term with about the same monthly
 * payment, or lower the monthly payment with the same term. The chosen text is returned under
 * "mode". The confirm button is the way the popup returns, and finish reads the wheel's current
 * row.
 */
package com.ixtetix.calc.lib.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BasePopupActivity;
import com.ixtetix.calc.lib.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.self.view.wheel.OnWheelClickedListener;
import lib.self.view.wheel.WheelView;

public class ModeWheelPopup extends BasePopupActivity {

    /**
     * Callers can compare the returned string against these constants, since the result is the
     * text itself, not an index.
     */
    public static final String KTrue  = "减少月还款额，还款期不变";
    public static final String KFalse = "缩短还款年限，月还款额基本不变";
    
    List<String>    mData;
    private WheelView    mWv;
    private WheelAdapter mAdapter;
    private Button       mConfirmBtn;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mode_wheel;
    }

    @Override
    public void initData() {
        this.mAdapter = new WheelAdapter(R.layout.wheel_item);
        
        // KFalse is added first, so it sits at index 0, which setViewsValue selects by default.
        this.mData = new ArrayList<String>();
        this.mData.add(KFalse);
        this.mData.add(KTrue);
    }

    @Override
    public void findViews() {
        this.mWv = (WheelView) this.findViewById(R.id.mode_wv_activity_mode_wheel);
        this.mConfirmBtn = (Button) this.findViewById(R.id.confirm_btn_activity_mode_wheel);
    }

    @Override
    public void setViewsValue() {
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        this.mAdapter.setData(mData);
        this.mWv.setViewAdapter(mAdapter);
        this.mWv.setCurrentItem(0);
        this.mWv.addClickingListener(new OnWheelClickedListener() {

            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                mWv.setCurrentItem(itemIndex, true);
            }
        });
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        // Returns the text of whichever row is current when the popup closes, whether confirmed by
        // the button or closed some other way.
        data.putExtra("mode", mData.get(mWv.getCurrentItem()));
        setResult(RESULT_OK, data);
        super.finish();
        startActSwitchAnim(R.anim.no_effct, R.anim.push_bottom_out);
    }
}
