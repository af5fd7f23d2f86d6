/*
 * Fills in the config download with the list-config request, saved to the list-config file from
 * BaseCacheUtil.
 */
package lib.hd.services;

import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.utils.BaseCacheUtil;
import lib.network.bean.NetworkRequest;

/**
 * 获取最新列表配置信息
 */
 public class ListConfigService extends BaseConfigService {
    @Override
    protected String getFilePath() {
        return BaseCacheUtil.getListConfigFileName();
    }

    @Override
    protected NetworkRequest getHttpTask() {
        return BaseNetworkRequestFactory.getNewConfig();
    }
}
