/*
 * Lazily builds one shared micro-shop configuration object, keyed by MSData.TMsData rather than
 * its own enum and filled by JsonParser through an MSConfigResponse that wraps it. The cached
 * config file is parsed first. When it is missing, or reading or parsing it throws, the bundled
 * raw ms_config resource is parsed instead.
 */
package com.ixtetix.app.bean.config;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.microShop.MSData;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.microShop.MSConfigResponse;
import com.ixtetix.app.utils.CacheUtil;

import java.io.File;

import lib.self.LogMgr;
import lib.self.bean.EnumsValue;
import lib.self.util.res.ResLoader;
import lib.self.utils.FileUtil;

import org.json.JSONException;

public class MSConfig extends EnumsValue<MSData.TMsData> {

    private static MSConfig mSelf = null;

    private MSConfig() {
        MSConfigResponse response = new MSConfigResponse(this);
        File configFile = new File(CacheUtil.getMSConfigFilePath());
        if (configFile.exists()) {
            String content;
            try {
                content = FileUtil.readFilePath(CacheUtil.getMSConfigFilePath());
                JsonParser.parseMSConfig(content, response);
            } catch (Exception e1) {
                LogMgr.e(TAG, e1);
                parseRawContent(response);
            }
        } else {
            parseRawContent(response);
        }
    }

    private void parseRawContent(MSConfigResponse response) {
        String content = ResLoader.getRawContent(R.raw.ms_config);
        try {
            JsonParser.parseMSConfig(content, response);
        } catch (JSONException e1) {
            LogMgr.e(TAG, e1);
        }
    }

    /**
     * 获取本单例
     */
    public static synchronized MSConfig getInstance() {
        // Runs under the class lock, so only one instance is constructed even on concurrent first
        // calls.
        if (null == mSelf) {
            mSelf = new MSConfig();
        }
        return mSelf;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        mSelf = null;
    }
}
