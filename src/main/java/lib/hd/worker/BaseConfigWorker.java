/*
 * Fetches a remote file in a background worker and writes the response text to a file at a path
 * the subclass supplies. doWork starts the request using the subclass's id and request, then
 * returns success regardless of the response. onNetworkResponse logs the text, deletes any
 * existing file, saves the new text and returns null. onNetworkSuccess then cancels this worker's
 * work by its id, and retryNetworkRequest reissues the same request.
 */
package lib.hd.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import java.io.File;

import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.self.LogMgr;
import lib.self.ex.WorkerEx;
import lib.self.utils.FileUtil;

/**
 * 配置文件拉取
 */
public abstract class BaseConfigWorker extends WorkerEx {

	public BaseConfigWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@NonNull
	@Override
	public ListenableWorker.Result doWork() {
		exeNetworkRequest(getWhat(), getHttpTask());
		return ListenableWorker.Result.success();
	}

	@Override
	public Object onNetworkResponse(int what, NetworkResponse nr) {
		LogMgr.d(TAG, nr.getText());
		File saveFile = new File(getFilePath());
		if (saveFile.exists()) {
			saveFile.delete();
		}
		FileUtil.saveFile(saveFile, nr.getText());
		return null;
	}

	@Override
	public void onNetworkSuccess(int what, Object rsp) {
		WorkManager.getInstance().cancelWorkById(getId());
	}

	@Override
	public void retryNetworkRequest() {
		exeNetworkRequest(getWhat(), getHttpTask());
	}

	/**
	 * 获取接口对应的 http 请求
	 */
	protected abstract NetworkRequest getHttpTask();

	/**
	 * 保存文件的路径
	 */
	protected abstract String getFilePath();

	protected abstract int getWhat();
}
