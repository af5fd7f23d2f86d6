/*
 * Downloads a configuration text once per service start and saves it to a file that subclasses
 * choose. onStartCommand sends the request from getHttpTask with request id 0. onNetworkResponse
 * replaces any existing file at getFilePath with the response text. The service then stops itself
 * on both success and error, so a start request runs at most one download.
 */
package lib.hd.services;

import android.content.Intent;

import java.io.File;

import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.ServiceEx;
import lib.self.utils.FileUtil;

/**
 * 获取配置信息.注意：繼承時需要清單注册
 */
 public abstract class BaseConfigService extends ServiceEx {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        exeNetworkRequest(0, getHttpTask());
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) {
        LogMgr.d(TAG, response.getText());
        // The path is asked for again on every response, so a subclass may return a path that
        // changes between calls.
        File saveFile = new File(getFilePath());
        // An old file is deleted before saving, so the saved file holds only the latest response
        // text.
        if (saveFile.exists()) {
            saveFile.delete();
        }
        FileUtil.saveFile(saveFile, response.getText());
        return null;
    }

    @Override
    public void onNetworkSuccess(int what, Object object) {
        stopSelf();
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
        // The service stops after the base class has handled the error, so a failed request leaves
        // the old config file untouched and is not retried here.
        stopSelf();
    }

    /**
     * 獲取文件路径
     */
    protected abstract String getFilePath();

    /**
     * 获取请求任务
     */
    protected abstract NetworkRequest getHttpTask();
}
