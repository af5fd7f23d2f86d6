/*
 * Fetches order-list filter data once per start and caches it in SpConfig. onNetworkResponse
 * parses the reply with parseOrderFilterResponse. onNetworkSuccess picks a person or company key
 * from the id of the data's type unit and also saves a filter-type flag. The service stops itself
 * after every reply or error.
 */
package com.ixtetix.app.services;

import android.content.Intent;

import com.ixtetix.app.bean.order.OrderFilterData;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.order.OrderListFilterResponse;
import com.ixtetix.app.sp.SpConfig;

import lib.hd.bean.Unit;
import lib.self.LogMgr;
import lib.self.ex.ServiceEx;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class FindCustomersFilterService extends ServiceEx {

    /**
     * Id "1" saves under the person key with flag 1, and id "2" under the company key with flag 0.
     */
    private final String personTypeCode = "1";
    private final String companyTypeCode = "2";

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        requestFilter();
    }

    private void requestFilter(){
        exeNetworkRequest(0, NetworkRequestFactory.pushOrderListFilterData());
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse networkResponse) {
        OrderListFilterResponse response = new OrderListFilterResponse();
        try {
            JsonParser.parseOrderFilterResponse(networkResponse.getText(), response);
        } catch (JSONException e) {
            LogMgr.printError(TAG, e);
        }
        return response;
    }

    @Override
    public void onNetworkSuccess(int what, Object response) {
        OrderListFilterResponse result = (OrderListFilterResponse) response;
        if(result.isSucceed()){
            OrderFilterData data = result.getData();

            // Any other id stores nothing; a null data or type unit would throw before the
            // comparison.
            if(data.getUnit(OrderFilterData.TOrderFilter.type).getString(Unit.TUnit.id).equals(personTypeCode)){//个人，非企业类型
                SpConfig.getInstance().save("person_filter_from_customers",data);
                SpConfig.getInstance().save("find_customer_filter_type",Integer.valueOf(1));
            }
            else if(data.getUnit(OrderFilterData.TOrderFilter.type).getString(Unit.TUnit.id).equals(companyTypeCode)){
                SpConfig.getInstance().save("company_filter_from_customers",data);
                SpConfig.getInstance().save("find_customer_filter_type",Integer.valueOf(0));
            }
        }
        // Stops whether or not the reply succeeded, so nothing is retried.
        stopSelf();
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
        // Errors go only to the base handler, and no cached value changes.
        stopSelf();
    }

}
