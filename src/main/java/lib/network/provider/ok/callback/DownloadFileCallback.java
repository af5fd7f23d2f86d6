/*
 * Download callback: the response body is written to the request's directory and file name, and
 * the saved file's absolute path is then handed to the listener as if it were the response text.
 * Progress goes through ObjectCallback, so it reaches the listener on the main thread.
 */
package lib.network.provider.ok.callback;

import android.os.Handler;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.provider.IRequestBuilder;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 下载文件: 保存后把文件路径作为返回文本交给监听解析
 */
public class DownloadFileCallback extends ObjectCallback {

    private final FileCallBack mSaver;

    public DownloadFileCallback(IRequestBuilder builder, Handler delivery) {
        super(builder, delivery);
        NetworkRequest r = builder.request();
        // The FileCallBack is used only to write the body and report progress; its result
        // callbacks stay empty because success and failure reach the listener through this class's
        // own onResponse and onError.
        mSaver = new FileCallBack(r.getDir(), r.getFileName()) {
            @Override
            public void inProgress(float progress, long total, int id) {
                DownloadFileCallback.this.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(File response, int id) {
            }
        };
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        // Runs on the worker thread: saveFile writes the body first, so parse only ever sees the
        // path of a file already on disk.
        File f = mSaver.saveFile(response, id);
        return parse(new NetworkResponse(f.getAbsolutePath()));
    }
}
