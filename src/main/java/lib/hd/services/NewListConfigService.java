/*
 * Gives BaseConfigService the list-config cache file name and the new-config request to fetch it.
 */
package lib.hd.services;

import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.utils.BaseCacheUtil;
import lib.network.bean.NetworkRequest;

public class NewListConfigService extends BaseConfigService {

    @Override
    protected String getFilePath() {//文件
        return BaseCacheUtil.getListConfigFileName();
    }

    @Override
    protected NetworkRequest getHttpTask() {//网络请求
        return BaseNetworkRequestFactory.getNewConfig();
    }
}
