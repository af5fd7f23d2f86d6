/*
 * Fetches window ad data when started, and publishes the first ad through GlobalNotifier as
 * window_ad_content once its image file exists under getAdDirectory(). The request comes from
 * createAdRequest and is parsed in onTaskResponse. onTaskSuccess keeps the result in adResponse,
 * then publishes at once if the file is already present, or downloads it and leaves publishing to
 * onTaskProgress. An empty ad list means nothing is downloaded or published.
 */
package lib.hd.services;

import android.content.Intent;

import java.io.File;

import lib.hd.bean.ad.GuideAd;
import lib.hd.network.JsonParser;
import lib.hd.network.response.GetGuideAdsResponse;
import lib.hd.notify.GlobalNotifier;
import lib.self.LogMgr;
import lib.self.ex.ServiceEx;
import lib.volley.network.NetworkTask;
import lib.volley.network.bean.NetworkResult;

import org.json.JSONException;

public abstract class BaseWindowAdService extends ServiceEx {
    private final int requestTaskId = 0;

    private int downloading = 0; //  0:请求数据  1:下载     这个变量标注现在的状态

    private final int downloadTaskId = 1;

    private GetGuideAdsResponse adResponse;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        requestAds();
    }


    private void requestAds() {
        exeNetworkTask(requestTaskId, createAdRequest());
    }


    @Override
    public Object onTaskResponse(int taskId, NetworkResult result) {
        GetGuideAdsResponse response = null;
        if (taskId == requestTaskId) {
            LogMgr.log(TAG, result.getText());
            response = new GetGuideAdsResponse();
            try {
                JsonParser.parse(result.getText(), response);
            } catch (JSONException e) {
                LogMgr.error(TAG, "onTaskResponse", e);
            }
        }
        return response;
    }

    @Override
    public void onTaskProgress(int taskId, float progress) {
        super.onTaskProgress(taskId, progress);
        if (taskId == downloadTaskId) {
            // Publishes only when the download task reports progress of exactly 100, reading the
            // first ad from the adResponse kept by onTaskSuccess.
            if (progress == 100) {
                LogMgr.log(TAG, "下载完成");
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.window_ad_content, adResponse.getData().get(0));
            }
        }
    }

    @Override
    public void onTaskSuccess(int taskId, Object data) {
        if (taskId == requestTaskId) {
            adResponse = (GetGuideAdsResponse) data;
            if (!adResponse.getData().isEmpty() && adResponse.getData().size() > 0) {
                String netAdimgUrl = adResponse.getData().get(0).getString(GuideAd.TGuideAd.img);
                // The local path keeps the url's name after its last slash. For ads/p.png
                // filePosition is 4, and the path is getAdDirectory() plus p.png, joined with no
                // separator added.
                int filePosition = netAdimgUrl.lastIndexOf("/") + 1;
                String netAdimgFilePath = getAdDirectory() + netAdimgUrl.substring(filePosition, netAdimgUrl.length());
                File file = new File(netAdimgFilePath);
                if (!file.exists()) {
                    downloading = 1;
                    exeNetworkTask(downloadTaskId, NetworkTask.createFileDownload(netAdimgUrl, netAdimgFilePath));
                } else {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.window_ad_content, adResponse.getData().get(0));
                }
            }
        }
    }

    public abstract NetworkTask createAdRequest();

    public abstract String getAdDirectory();
}
