/*
 * Evaluation response: a BaseListResponse over MyEvaluateData items, typed by an enum holding
 * count and data.
 */
package com.ixtetix.app.network.response.action;

import com.ixtetix.app.bean.action.MyEvaluateData;

import lib.hd.network.response.BaseListResponse;

public class MyEvaluateResponse extends BaseListResponse<MyEvaluateData,MyEvaluateResponse.TMyEvalauteResponse> {

    public enum TMyEvalauteResponse{
        count,
        data,
    }
}
