/*
 * Fetches full-screen ad data when started, and saves the ad list in SpAd under KFullAd only once
 * the first ad's image is present locally. onTaskResponse parses the request's text into a
 * GetGuideAdsResponse. onTaskSuccess keeps it in adResponse and then either saves at once, if the
 * image file exists, or starts a download. When that download completes, onTaskProgress does the
 * save, reading the same adResponse.
 */
package lib.hd.services;

import android.content.Intent;

import java.io.File;

import lib.hd.bean.ad.GuideAd;
import lib.hd.network.JsonParser;
import lib.hd.network.response.GetGuideAdsResponse;
import lib.hd.sp.SpAd;
import lib.self.LogMgr;
import lib.self.ex.ServiceEx;
import lib.volley.network.NetworkTask;
import lib.volley.network.bean.NetworkResult;

import org.json.JSONException;

public abstract class BaseFullAdService extends ServiceEx {
    private final int requestTaskId = 0;
    private final int downloadTaskId = 1;

    private int downloading = 0; //  0:请求数据  1:下载     这个变量标注现在的状态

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


    /**
     * Parses only the ad request. A JSON error is logged and the partly filled response is still
     * returned, while any other task id yields null.
     */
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
            if (progress == 100) {
                LogMgr.log(TAG, "下载完成");
                SpAd.getInstance().save("KFullAd", adResponse.getData());
            }
        }
    }

    @Override
    public void onTaskSuccess(int taskId, Object data) {
        if (taskId == requestTaskId) {
            adResponse = (GetGuideAdsResponse) data;
            if (!adResponse.getData().isEmpty()) {
                String netAdimgUrl = adResponse.getData().get(0).getString(GuideAd.TGuideAd.img);
                // The file name is whatever follows the last slash. For img/a/p.jpg the last slash
                // is at 5, so filePosition is 6 and p.jpg is appended straight onto
                // getAdDirectory(). A url with no slash gives 0 and keeps its whole text.
                int filePosition = netAdimgUrl.lastIndexOf("/") + 1;
                String netAdimgFilePath = getAdDirectory() + netAdimgUrl.substring(filePosition, netAdimgUrl.length());
                if (!new File(netAdimgFilePath).exists()) {
                    downloading = 1;
                    exeNetworkTask(downloadTaskId, NetworkTask.createFileDownload(netAdimgUrl, netAdimgFilePath));
                } else {
                    SpAd.getInstance().save("KFullAd", adResponse.getData());
                }
            }
        }
    }

    public abstract NetworkTask createAdRequest();

    public abstract String getAdDirectory();
}
