/*
 * Supplies the list-config request, its cache file name and request id 604 to the base config
 * fetch, which downloads and saves the file.
 */
package lib.hd.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.utils.BaseCacheUtil;
import lib.network.bean.NetworkRequest;

/**
 * 列表配置文件拉取
 */
public class ListConfigWorker extends BaseConfigWorker {

	public ListConfigWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@Override
	protected NetworkRequest getHttpTask() {
		return BaseNetworkRequestFactory.getNewConfig();
	}

	@Override
	protected String getFilePath() {
		return BaseCacheUtil.getListConfigFileName();
	}

	@Override
	protected int getWhat() {
		// This id comes back as what in the network callbacks for this request.
		return 604;
	}
}
