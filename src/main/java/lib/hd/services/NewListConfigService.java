package lib.hd.services;

import lib.hd.network.NetworkApi;
import lib.hd.path.FilePaths;
import lib.volley.network.NetworkTask;

/**
 * Config service for the new list config, stored at FilePaths.getNewListConfigFileName() and
 * fetched with NetworkApi.newListConfig().
 */
public class NewListConfigService extends BaseConfigService {

    @Override
    protected String getConfigFilePath() {//文件
        return FilePaths.getNewListConfigFileName();
    }

    @Override
    protected NetworkTask createConfigTask() {//网络请求
        return NetworkApi.newListConfig();
    }
}
