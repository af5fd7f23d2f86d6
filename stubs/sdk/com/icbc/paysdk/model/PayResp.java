// Stand-in for the ICBC payment SDK: a payment response with its transaction code.
package com.icbc.paysdk.model;

public class PayResp {

    private final String tranCode;

    public PayResp(String tranCode) {
        this.tranCode = tranCode;
    }

    public String getTranCode() {
        return tranCode;
    }
}
