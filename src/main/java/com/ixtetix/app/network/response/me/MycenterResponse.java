/*
 * Personal-center response holding one MyCenterHeader and a list of MyCenterDetail through plain
 * getters and setters; its BaseResponse type argument is its own enum TMycenterResponse.
 */
package com.ixtetix.app.network.response.me;

import com.ixtetix.app.bean.me.MyCenterDetail;
import com.ixtetix.app.bean.me.MyCenterHeader;

import java.util.ArrayList;

import lib.hd.network.response.BaseResponse;

public class MycenterResponse extends BaseResponse<MycenterResponse.TMycenterResponse> {

    private MyCenterHeader centerHeader;
    private ArrayList<MyCenterDetail> details;

    public MyCenterHeader getCenterHeader() {
        return centerHeader;
    }

    public void setCenterHeader(MyCenterHeader centerHeader) {
        this.centerHeader = centerHeader;
    }

    /**
     * Hands back the stored list itself, so edits by a caller change this response.
     */
    public ArrayList<MyCenterDetail> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<MyCenterDetail> details) {
        this.details = details;
    }

    public enum TMycenterResponse {
        header,
        detail,
    }
}
