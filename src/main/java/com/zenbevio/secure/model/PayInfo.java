package com.zenbevio.secure.model;

/**
 * One payment (keyed by its pay data) and the result a bank service left for it.
 */
public class PayInfo {
    private final String payData;
    private PayResult payResult;

    public PayInfo(String payData) {
        this.payData = payData;
    }

    public String getPayData() {
        return payData;
    }

    public PayResult getPayResult() {
        return payResult;
    }

    public void setPayResult(PayResult payResult) {
        this.payResult = payResult;
    }
}
