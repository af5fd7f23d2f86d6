/*
 * Deletes one unfinished order and retries on failure. onStart sends the delete request for the
 * intent's id and counts the attempt. A successful reply publishes refresh_recharge and stops the
 * service. A failed reply or a network error resends until the retry limit is reached, then resets
 * the counter and stops.
 */
package com.ixtetix.app.services;

import android.content.Intent;

import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;

import lib.hd.network.response.BaseResponse;
import lib.hd.notify.GlobalNotifier;
import lib.self.LogMgr;
import lib.self.ex.ServiceEx;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class DeleteOrderService extends ServiceEx{

    /**
     * Incremented after each send, so the <= 3 check allows four sends in all: counts 1, 2 and 3
     * each permit one more, and 4 stops.
     */
    private int retryCount = 0; //网络连接尝试次数
    private String unfinishedOrderId;

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Kept in a field because every retry rebuilds the request from it.
        unfinishedOrderId = intent.getStringExtra("unfinished_order_id");
        exeNetworkRequest(0, NetworkRequestFactory.deleteOrder(unfinishedOrderId));
        retryCount++;
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse networkResponse) {
        LogMgr.print(TAG, networkResponse.getText());
        BaseResponse response = new BaseResponse();
        try {
            JsonParser.parse(networkResponse.getText(), response);
        } catch (JSONException e) {
            LogMgr.printError(TAG, e);
        }
        return response;
    }

    @Override
    public void onNetworkSuccess(int what, Object response) {
        BaseResponse commonResponse = (BaseResponse)response;
        if (commonResponse.isSucceed()) {
            retryCount = 0;
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_recharge);
            stopSelf();
        }
        else {
            if (retryCount <= 3) {
                exeNetworkRequest(0, NetworkRequestFactory.deleteOrder(unfinishedOrderId));
                retryCount++;
            }
            else {
                retryCount = 0;
                stopSelf();
            }
        }
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        if (retryCount <= 3) {
            exeNetworkRequest(0, NetworkRequestFactory.deleteOrder(unfinishedOrderId));
            retryCount++;
        }
        else {
            retryCount = 0;
            stopSelf();
        }
    }

}
