package com.zenbevio.secure.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bank channel's outcome, given as JSON text {ret_code, ret_msg}: LE0000 paid, LE0001 cancelled,
 * LE0002/LE0003 finished in the bank's web page or app, other codes failed.
 */
public class PayResult {
    private String retCode;
    private String retMsg;

    public PayResult(String json) {
        try {
            JSONObject o = new JSONObject(json);
            retCode = o.optString("ret_code");
            retMsg = o.optString("ret_msg");
        } catch (JSONException e) {
            retCode = "9999";
            retMsg = json;
        }
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public boolean isSuccess() {
        return "LE0000".equals(retCode);
    }
}
