/*
 * Registers the device when started and stores the returned device id and key in SpOauth. The
 * single request runs as task 0, and onTaskResponse parses every reply. onTaskSuccess then either
 * saves the credentials, marks the device registered and starts CitiesListService, or chooses
 * between retrying and stopping.
 */
package lib.hd.services;

import android.content.Intent;

import lib.hd.bean.Device;
import lib.hd.network.JsonParser;
import lib.hd.network.NetworkApi;
import lib.hd.network.response.RegisterDeviceResponse;
import lib.hd.oauth.SpOauth;
import lib.self.LogMgr;
import lib.self.ex.ServiceEx;
import lib.volley.network.NetworkCallback;
import lib.volley.network.bean.NetworkResult;
import lib.volley.origin.error.VolleyError;

import org.json.JSONException;

public class RegisterDeviceService extends ServiceEx {

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        requestRegistration();
    }

    @Override
    public Object onTaskResponse(int taskId, NetworkResult result) {
        RegisterDeviceResponse response = new RegisterDeviceResponse();
        try {
            JsonParser.parse(result.getText(), response);
        } catch (JSONException e) {
            LogMgr.log(TAG, e);
        }
        return response;
    }

    @Override
    public void onTaskSuccess(int taskId, Object data) {
        RegisterDeviceResponse response = (RegisterDeviceResponse) data;
        if (response.isSucceed()) {
            SpOauth.getInstance().setDid(response.getData().getString(Device.TDevice.did));
            SpOauth.getInstance().setDKey(response.getData().getString(Device.TDevice.key));

            startService(new Intent(this, CitiesListService.class));
            // stopSelf only asks for a stop, so the registered flag on the next line is still
            // saved.
            stopSelf();
            SpOauth.getInstance().save("sp_key_is_device_registered", true);
        } else {
            LogMgr.log(TAG, response.getError());
            // Error code 9022 stops the service with no retry. Any other failed reply is retried
            // until retryNetworkTask returns false.
            if (response.getCode() == 9022) {
                stopSelf();
            } else if (!this.retryNetworkTask(taskId)) {
                stopSelf();
            }
        }
    }

    @Override
    public void onTaskError(int taskId, VolleyError e) {
        super.onTaskError(taskId, e);
        // Network errors follow the same retry-or-stop rule as failed replies, but without the
        // 9022 exception.
        if (!this.retryNetworkTask(taskId)) {
            this.stopSelf();
        }
    }

    @Override
    public void onTaskRetry(int taskId) {
        LogMgr.log(TAG, "onTaskRetry: what = " + taskId);
    }

    private void requestRegistration() {
        exeNetworkTask(0, NetworkApi.registerDevice(), new NetworkCallback(3, 200, 3000L));

    }
}
