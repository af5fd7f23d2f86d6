// Stand-in for the ICBC payment SDK: looks for the ICBC app; it is never installed here.
package com.icbc.paysdk.services;

import android.content.Context;

public class ICBCLaunchAppServices {

    public String getPayPackageName(Context context) {
        return null;
    }
}
