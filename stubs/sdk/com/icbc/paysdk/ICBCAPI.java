// Stand-in for the ICBC payment SDK: the ICBC app is not there to take the request, so sendReq
// leaves a request error in PayResultHandler and no payment response (unpaid).
package com.icbc.paysdk;

import android.content.Context;

import com.icbc.pay.PayResultHandler;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.ReqErr;

public class ICBCAPI {

    public void sendReq(Context context, PayReq req) {
        PayResultHandler.b = null;
        PayResultHandler.c = new ReqErr();
    }
}
