/*
 * Builds a multipart post: the ordinary params come from fill, then each file param is added as a
 * file part read from its local path.
 */
package lib.network.provider.ok.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;
import lib.network.param.NameValuePair;

/**
 * 上传: multipart, 参数和文件参数(值为本地路径)一起发
 */
public class UploadBuilder extends BaseBuilder {

    public UploadBuilder(NetworkRequest request, Object tag, int id, NetworkListener lsn) {
        super(request, tag, id, lsn);
    }

    @Override
    protected RequestCall buildCall() {
        PostFormBuilder b = fill(OkHttpUtils.post());
        for (NameValuePair p : request().getFileParams()) {
            // File params with a null path are skipped, just as fill skips null values.
            if (p.getValue() == null) {
                continue;
            }
            File f = new File(p.getValue());
            // The part's file name is the last path segment, so "/sdcard/a/img.png" is sent as
            // "img.png".
            b.addFile(p.getName(), f.getName(), f);
        }
        return b.build();
    }
}
