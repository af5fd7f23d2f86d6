// Stand-in for okhttputils' com.zhy.http.okhttp.callback.FileCallBack (not served): saves the body to
// destFileDir/destFileName, reporting inProgress on the main thread.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        return saveFile(response, id);
    }

    public File saveFile(Response response, final int id) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        byte[] buf = new byte[4096];
        long sum = 0;
        InputStream is = response.body().byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                long before = total > 0 ? sum * 100 / total : 0;
                sum += len;
                final float progress = total > 0 ? sum * 1.0f / total : 0;
                // Unlike okhttputils, whose FileCallBack posts inProgress after every read, this
                // stub posts only when the whole percent rises, or after every read with progress
                // 0 when the length is unknown.
                if (total > 0 && sum * 100 / total == before) {
                    continue; // report once per whole percent
                }
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total, id);
                    }
                });
            }
            fos.flush();
        } finally {
            fos.close();
            is.close();
        }
        return file;
    }
}
