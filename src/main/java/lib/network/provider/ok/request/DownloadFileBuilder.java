/*
 * Builds a download request: a plain get, filled like any other. The save location is read from
 * the same NetworkRequest by DownloadFileCallback.
 */
package lib.network.provider.ok.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;

/**
 * 下载文件: get, 保存位置由{@link NetworkRequest#getDir()}和{@link NetworkRequest#getFileName()}给出
 */
public class DownloadFileBuilder extends BaseBuilder {

    public DownloadFileBuilder(NetworkRequest request, Object tag, int id, NetworkListener lsn) {
        super(request, tag, id, lsn);
    }

    @Override
    protected RequestCall buildCall() {
        // Same call as GetBuilder's; only the callback decides that the body is written to a file.
        return fill(OkHttpUtils.get()).build();
    }
}
