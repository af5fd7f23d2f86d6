// Stand-in for the ICBC payment SDK: makes and releases the payment API.
package com.icbc.icbcfactory;

import android.content.Context;

import com.icbc.paysdk.ICBCAPI;

public class ICBCPAPIFactory {

    public ICBCAPI createICBCAPI(Context context) {
        return new ICBCAPI();
    }

    public void releaseICBCAPI(Context context) {
    }
}
