/*
 * Lazily builds one shared order-filter configuration object keyed by
 * OrderFilterData.TOrderFilter, which JsonParser fills through an OrderFilterConfigResponse
 * wrapping it. Construction parses the cached file at getOrederConfigFilePath when it exists. It
 * uses the bundled raw order_filter_config resource when that file does not exist, or when reading
 * or parsing the cache throws.
 */
package com.ixtetix.app.bean.config;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.order.OrderFilterData;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.order.OrderFilterConfigResponse;
import com.ixtetix.app.utils.CacheUtil;

import java.io.File;

import lib.self.LogMgr;
import lib.self.bean.EnumsValue;
import lib.self.util.res.ResLoader;
import lib.self.utils.FileUtil;

import org.json.JSONException;

public class OrderFilterConfig extends EnumsValue<OrderFilterData.TOrderFilter> {

    private static OrderFilterConfig orderFilterSelf = null;

    private OrderFilterConfig() {
        // Created once before any parsing, so the cache path and the fallback share one response
        // bound to this instance.
        OrderFilterConfigResponse response = new OrderFilterConfigResponse(
                this);
        File configFile = new File(CacheUtil.getOrederConfigFilePath());
        if (configFile.exists()) {
            String content;
            try {
                content = FileUtil.readFilePath(CacheUtil
                        .getOrederConfigFilePath());
                JsonParser.parseOrderFilterConfig(content, response);
            } catch (Exception e1) {
                LogMgr.e(TAG, e1);
                parseRawContent(response);
            }
        } else {
            parseRawContent(response);
        }
    }

    private void parseRawContent(OrderFilterConfigResponse response) {
        String content = ResLoader.getRawContent(R.raw.order_filter_config);
        // Only JSONException is caught here; the bundled resource is the last source tried, with
        // no further fallback.
        try {
            JsonParser.parseOrderFilterConfig(content, response);
        } catch (JSONException e1) {
            LogMgr.e(TAG, e1);
        }
    }

    /**
     * 获取本单例
     */
    public static synchronized OrderFilterConfig getInstance() {
        if (null == orderFilterSelf) {
            orderFilterSelf = new OrderFilterConfig();
        }
        return orderFilterSelf;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        orderFilterSelf = null;
    }
}
