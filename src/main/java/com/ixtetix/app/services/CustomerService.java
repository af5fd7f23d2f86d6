/*
 * Runs one customer request per start. onStart copies type, filingType, id and isSet from the
 * intent, and requestByType builds a request from type and filingType, sending it with filingType
 * as the what code. Each reply is parsed into a BaseResponse. On success, and only for type 1,
 * notifyFiling publishes a GlobalNotifier event chosen by filingType when isSet is 1.
 */
package com.ixtetix.app.services;

import android.content.Intent;

import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;

import lib.hd.network.response.BaseResponse;
import lib.hd.notify.GlobalNotifier;
import lib.self.LogMgr;
import lib.self.ex.ServiceEx;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

public class CustomerService extends ServiceEx {

    private NetworkRequest task;

    /**
     * 0, the default when the extra is absent, and any value other than 1 to 3 send no request.
     */
    private int type = 0;
    private final int typeNone = 0;
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    private final String typeKey = "type";

    /**
     * Only value 3 changes which request types 1 and 2 build; other values take the else branches.
     */
    private int filingType = 0;
    private final String filingTypeKey="filingType";

    private String id;
    private final String idKey="id";

    private int isSet = 0;
    private final String isSetKey = "isSet";

    private final int filingTypeOrder = 1;
    private final int filingTypeImport = 2;
    private final int filingTypeMs = 3;

    private final int setFlag = 1;

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if(intent!=null){
            type = intent.getIntExtra(typeKey,0);
            filingType = intent.getIntExtra(filingTypeKey,0);
            id = intent.getStringExtra(idKey);
            isSet = intent.getIntExtra(isSetKey,0);

            requestByType();
        }
    }

    private void requestByType(){
        switch (type){
            case typeNone:
                return;
            case typeOne:
                if(filingType == filingTypeMs){
                    task = NetworkRequestFactory.customerMSFiling(id, isSet);
                }
                else {
                    task = NetworkRequestFactory.customerFiling(id, isSet);
                }
                break;
            case typeTwo:
                if(filingType == filingTypeMs){
                    task = NetworkRequestFactory.customerMSFiling(id, isSet);
                }
                else {
                    // Unlike type 1, the non-MS case passes isSet as a string and null as the
                    // second argument.
                    task = NetworkRequestUtils.setToppingOrFiling(id, null, String.valueOf(isSet));
                }
                break;
            case typeThree:
                // Type 3 ignores filingType and isSet and sends only the id.
                task = NetworkRequestUtils.getCustomerOrderDetail(id);
                break;
            default:
                return;
        }

        // The what code is filingType, but the success callback reads the fields instead of it.
        exeNetworkRequest(filingType,task);
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse networkResponse) {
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
        BaseResponse commonResponse = (BaseResponse) response;

        // Types 2 and 3 succeed silently; the fields read here are those of the latest start.
        if(commonResponse.isSucceed()&& type == typeOne){
            notifyFiling(filingType,isSet);
        }
    }

    private void notifyFiling(int filingKind,int setValue){

        // Clearing, or a filing kind outside 1 to 3, publishes nothing.
        if(setValue == setFlag){
            switch (filingKind){
                case filingTypeOrder:
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_filing);
                    break;
                case filingTypeImport:
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.import_filing);
                    break;
                case filingTypeMs:
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.ms_filing);
                    break;
            }
        }
    }
}
