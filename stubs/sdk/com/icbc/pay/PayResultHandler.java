// Stand-in for the ICBC payment SDK: where the last request's outcome is left (c: request error,
// b: payment response); the obfuscated field names are the ones the app reads.
package com.icbc.pay;

import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;

public class PayResultHandler {

    public static ReqErr c;

    public static PayResp b;
}
