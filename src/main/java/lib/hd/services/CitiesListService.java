/*
 * Gives BaseConfigService the cache path and the network request for the full city list.
 */
package lib.hd.services;

import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.utils.BaseCacheUtil;
import lib.network.bean.NetworkRequest;

public class CitiesListService extends BaseConfigService {

    @Override
    protected String getFilePath() {//文件
        return BaseCacheUtil.getCitiesListAllPath();
    }

    @Override
    protected NetworkRequest getHttpTask() {//网络请求
        return BaseNetworkRequestFactory.getCitiesListAll();
    }
}
