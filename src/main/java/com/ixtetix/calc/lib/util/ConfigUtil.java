/*
 * Lazily created singleton holding the parsed loan configuration. On the first getInstance call it
 * loads the cached config file if that file exists, and otherwise the bundled raw data resource.
 * Both paths read the stream into a string and parse it through loadConfigFromText. updateConfig
 * later replaces the held Config in memory from new text, and every getter reads whichever Config
 * is current.
 */
package com.ixtetix.calc.lib.util;

import com.ixtetix.calc.lib.CacheCalcUtil;
import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.bean.config.Config;
import com.ixtetix.calc.lib.bean.config.ConstantsConfig;
import com.ixtetix.calc.lib.bean.config.RateConfig;
import com.ixtetix.calc.lib.http.response.ConfigContentResponse;
import com.ixtetix.calc.lib.parser.JsonParser;

import java.io.InputStream;
import java.util.ArrayList;

import lib.self.LogMgr;

public class ConfigUtil {
    private static final String TAG = ConfigUtil.class.getSimpleName();
    private static ConfigUtil mInstance;
    private Config mConfig = null;

    public void updateConfig(final String content) {
        try {
            // On a parse error the previous Config is kept, since the assignment happens only
            // after loadConfigFromText returns. The new text is not written to the cache file
            // here.
            mConfig = loadConfigFromText(content);
        } catch (Exception e) {
            LogMgr.e(TAG, e);
        }
    }

    private ConfigUtil() {
        try {
            // Any failure here is only logged and leaves mConfig null. getConfig then returns
            // null, and the three config getters throw NullPointerException.
            if (CacheCalcUtil.getConfigInfoFile().exists()) {
                mConfig = loadConfigFromSdcard();
            } else {
                mConfig = loadConfigFromRaw();
            }
        } catch (Exception e) {
            LogMgr.e(TAG, e);
        }
    }

    /**
     * synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized ConfigUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ConfigUtil();
        }
        return mInstance;
    }

    public ConstantsConfig getConstansConfig() {
        return mConfig.getConstantsConfig();
    }

    public ArrayList<RateConfig> getRateConfigAnnuals() {
        return mConfig.getRateConfigAnnuals();
    }

    public ArrayList<RateConfig> getRateConfigFunds() {
        return mConfig.getRateConfigFunds();
    }

    private Config loadConfigFromRaw() throws Exception {
        InputStream inputStream = InputStreamUtil.getRawFileStream(R.raw.data);
        return loadConfigFromText(InputStreamUtil
                .InputStreamToString(inputStream));
    }

    private Config loadConfigFromSdcard() throws Exception {
        InputStream inputStream = InputStreamUtil
                .filePathToInputStram(CacheCalcUtil.getConfigInfoFile());
        return loadConfigFromText(InputStreamUtil
                .InputStreamToString(inputStream));
    }

    private Config loadConfigFromText(final String content) throws Exception {
        ConfigContentResponse response = new ConfigContentResponse();
        JsonParser.parserConfigContent(content, response);
        return response.getConfig();
    }

    public Config getConfig() {
        return mConfig;
    }

    public void setConfig(Config config) {
        this.mConfig = config;
    }
}
