package lib.hd.services;

import lib.hd.network.NetworkApi;
import lib.hd.path.FilePaths;
import lib.volley.network.NetworkTask;

/**
 * Config service whose file is the all-cities list, fetched with NetworkApi.citiesList().
 */
public class CitiesListService extends BaseConfigService {

    @Override
    protected String getConfigFilePath() {//文件
        return FilePaths.getCitiesListAllPath();
    }

    @Override
    protected NetworkTask createConfigTask() {//网络请求
        return NetworkApi.citiesList();
    }
}
