/*
 * Writes a download response into a file and returns that file's absolute path as the result text;
 * the path must be set with setDownloadPath before parse runs.
 */
package lib.volley.network.bean.request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import lib.volley.network.bean.NetworkResult;
import lib.volley.network.listener.NetworkLogger;
import okhttp3.Response;

/**
 * 下载到文件: 返回文本为文件路径
 */
public class FileDownloadRequest extends DownloadRequest {

    private String mDownloadPath;

    public FileDownloadRequest(int method, String url, int resId, NetworkLogger logger) {
        super(method, url, resId, logger);
    }

    public void setDownloadPath(String path) {
        mDownloadPath = path;
    }

    @Override
    protected NetworkResult parse(Response response) throws IOException {
        File f = new File(mDownloadPath);
        // A bare file name has no parent, so no directories are made for it.
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        OutputStream out = new FileOutputStream(f);
        try {
            copy(response, out);
        } finally {
            // Closed in finally so that a failed copy still releases the file.
            out.close();
        }
        return new NetworkResult(f.getAbsolutePath());
    }
}
