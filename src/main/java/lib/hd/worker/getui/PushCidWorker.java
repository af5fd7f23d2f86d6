/*
 * Uploads the push client id, read from the worker's input data under key "cid", to the server's
 * up_push_code endpoint. doWork builds the request with a retry policy and sends it with id 0.
 * onNetworkResponse parses the reply's error code into an ErrorCodeResponse and logs malformed
 * JSON instead of throwing. onNetworkSuccess cancels the work when the code reports success;
 * otherwise it asks the base class for a retry.
 */
package lib.hd.worker.getui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import lib.hd.network.BaseJsonParser;
import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.network.BaseUrlUtil;
import lib.hd.network.response.ErrorCodeResponse;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.bean.NetworkRetry;
import lib.self.LogMgr;
import lib.self.ex.WorkerEx;

import org.json.JSONException;

/**
 * 上传推送 cid
 */
public class PushCidWorker extends WorkerEx {

	public PushCidWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@NonNull
	@Override
	public ListenableWorker.Result doWork() {
		// Without input data there is no cid to send, so the work fails at once.
		if (getInputData() == null) {
			return ListenableWorker.Result.failure();
		}
		String cid = getInputData().getString("cid");
		NetworkRequest request = BaseNetworkRequestFactory.uploadCid(cid, BaseUrlUtil.getDomainName() + "bapi/sys/up_push_code");
		request.setRetry(new NetworkRetry(3, 20, 3000L));
		exeNetworkRequest(0, request);
		return ListenableWorker.Result.success();
	}

	@Override
	public Object onNetworkResponse(int what, NetworkResponse nr) {
		LogMgr.d(TAG, nr.getText());
		ErrorCodeResponse dataResponse = new ErrorCodeResponse();
		try {
			BaseJsonParser.parseErrorCode(nr.getText(), dataResponse);
		} catch (JSONException e) {
			LogMgr.e(TAG, e);
		}
		return dataResponse;
	}

	@Override
	public void onNetworkSuccess(int what, Object rsp) {
		ErrorCodeResponse dataRsp = (ErrorCodeResponse) rsp;
		if (dataRsp.isSucceed()) {
			WorkManager.getInstance().cancelWorkById(getId());
		} else {
			// When the base retry call returns false, this worker's work is cancelled so no
			// further attempts are made.
			if (!retryNetworkRequest(what)) {
				WorkManager.getInstance().cancelWorkById(getId());
			}
		}
	}

	@Override
	public void retryNetworkRequest() {
		// Rebuilds the request from the same input cid, URL and retry settings as doWork, so a
		// retry sends an identical upload.
		String cid = getInputData().getString("cid");
		NetworkRequest request = BaseNetworkRequestFactory.uploadCid(cid, BaseUrlUtil.getDomainName() + "bapi/sys/up_push_code");
		request.setRetry(new NetworkRetry(3, 20, 3000L));
		exeNetworkRequest(0, request);
	}
}
