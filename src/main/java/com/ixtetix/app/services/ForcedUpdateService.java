/*
 * Checks the server for a new version and, for a forced update, downloads and installs it without
 * asking. onStart deletes any earlier package and requests version info tagged KGetUpdate.
 * onNetworkResponse parses that reply into an AppVersionResponse, which onNetworkSuccess reads.
 * Only a successful reply with data, update type 1, Wi-Fi and an online network leads to the
 * KDownload request, whose success opens the installer and stops the service. Every other outcome
 * of either request, including any error, ends with stopForeground(true) and stopSelf().
 */
package com.ixtetix.app.services;

import android.content.Intent;

import com.ixtetix.app.bean.setup.AppVersion;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.setup.AppVersionResponse;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.Utils;

import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.ServiceEx;
import lib.self.utils.NotificationUtil;

import org.json.JSONException;

public class ForcedUpdateService extends ServiceEx{

    private final int KDownload = 1;
    private final int KGetUpdate = 112;


    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        if (CacheUtil.getAppVersionUpdate().exists()){
            CacheUtil.getAppVersionUpdate().delete();
        }
        exeNetworkRequest(KGetUpdate, NetworkRequestFactory.appVersionUpdate());
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        super.onNetworkError(requestType, error);
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onNetworkSuccess(int requestType, Object data) {

        if (requestType == KGetUpdate) {
            // The cast holds because onNetworkResponse returns an AppVersionResponse for
            // KGetUpdate.
            AppVersionResponse resp = (AppVersionResponse) data;
            if (resp.isSucceed()) {
                AppVersion info = resp.getData();
                if (null == info) {
                    stopForeground(true);
                    stopSelf();
                    return;
                }
                int updateType = info.getInt(AppVersion.TAppVersion.uptype);
                // Example: uptype 1 on Wi-Fi starts the download, while uptype 1 on mobile data,
                // or any other uptype, stops the service.
                if (Utils.isWifi(this)
                        && Utils.isNetworkOnline()
                        && updateType == 1) {//强制更新
                    if (CacheUtil.getAppVersionUpdate().exists()){
                        CacheUtil.getAppVersionUpdate().delete();
                    }
                    exeNetworkRequest(KDownload, NetworkRequestFactory.downloadRecord(
                            info.getString(AppVersion.TAppVersion.url),
                            CacheUtil.getApKPath(), CacheUtil.getAppVersionUpdate().getName()));
                } else {
                    stopForeground(true);
                    stopSelf();
                }
            } else {
                stopForeground(true);
                stopSelf();
            }
        } else if (requestType == KDownload) {
            NotificationUtil.getInstance().installerApk(CacheUtil.getAppVersionUpdate(), this);
            stopForeground(true);
            stopSelf();
        }

    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {
        LogMgr.d(TAG, response.getText());

        if (requestType == KGetUpdate) {
            AppVersionResponse resp = new AppVersionResponse();
            try {
                // On a JSONException the trace is printed and the partly filled resp is still
                // returned, so onNetworkSuccess decides by its isSucceed().
                JsonParser.parseAppVersionUpdate(response.getText(), resp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resp;
        } else if (requestType == KDownload) {
            // Download replies are handled by the base class, and any other request type yields
            // null.
            return super.onNetworkResponse(requestType, response);
        } else {
            return null;
        }

    }
}
