package com.ixtetix.calc.lib.interfaces;

import android.view.View;

import com.ixtetix.calc.lib.adpater.request.RequestAdapter;

import java.util.List;

/**
 * The screen hosting a calculator: opens pickers for a result, styles the rows, moves the root.
 */
public interface ICalculatorActivityOpeningMethod {

    /**
     * @return false when a request with the same request code is still pending
     */
    boolean startRequestActivity(RequestAdapter request);

    void setViewBackground(List<View> viewList);

    void setRootViewMarginBottom(int marginDP);
}
