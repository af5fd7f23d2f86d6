/*
 * Reports the push client id, taken from the start intent's "cid" extra, to the server as network
 * task 0. The service stops itself once the server reports success or once retryNetworkTask
 * refuses another attempt. onTaskResponse turns each reply into a BaseResponse, and onTaskSuccess
 * and onTaskError share the same retry-or-stop logic.
 */
package lib.hd.getui;

import android.content.Intent;

import lib.hd.network.JsonParser;
import lib.hd.network.NetworkApi;
import lib.hd.network.response.BaseResponse;
import lib.self.LogMgr;
import lib.self.ex.ServiceEx;
import lib.volley.network.NetworkCallback;
import lib.volley.network.bean.NetworkResult;
import lib.volley.origin.error.VolleyError;

import org.json.JSONException;

/**
 * 更新个推ID服务
 */
public class PushCidService extends ServiceEx {

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		final String clientId = intent.getStringExtra("cid");
		// 更新个推ID
		exeNetworkTask(0, NetworkApi.updatePushCid(clientId),
				new NetworkCallback(3, 200, 3 * 1000L));
	}

	@Override
	public Object onTaskResponse(int id, NetworkResult response) {
		BaseResponse bean = new BaseResponse();
		try {
			// A parse failure is only logged; the unfilled bean is still returned and judged by
			// isSucceed in onTaskSuccess.
			JsonParser.parseResponse(response.getText(), bean);
		} catch (JSONException e) {
			LogMgr.e(TAG, e);
		}
		return bean;
	}

	@Override
	public void onTaskSuccess(int id, Object object) {
		// A reply that does not report success is handled like a network error: the task is
		// retried, and the service stops when no retry is allowed.
		boolean isSucceed = ((BaseResponse) object).isSucceed();
		if (isSucceed) {
			// 停止服务
			stopSelf();
		} else if (!retryNetworkTask(id)) {
			// 停止服务
			stopSelf();
		}
	}

	@Override
	public void onTaskError(int id, VolleyError error) {
		super.onTaskError(id, error);
		if (!retryNetworkTask(id)) {
			// 停止服务
			stopSelf();
		}
	}
}
