/*
 * Adapts the Umeng share SDK's post listener to the app's own ShareCallback. onComplete turns the
 * SDK status code into onSuccess or onFailure on the callback last given to setCallback, then
 * records completion in ShareStats whatever the code was.
 */
package lib.um.share;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class UMSnsPostLsn implements SocializeListeners.SnsPostListener {

    private Context context;

    private ShareCallback listener;

    public UMSnsPostLsn(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
        // Status 200 counts as success and 40000 calls no callback; -101 and every other code go
        // to onFailure, and a null listener is skipped.
        switch (stCode) {
        case 200:
            if (listener != null) listener.onSuccess();
            break;
        case -101:
            if (listener != null) listener.onFailure();
            break;
        case 40000:
            break;
        default:
            if (listener != null) listener.onFailure();
            break;
        }
        ShareStats.onShareComplete();
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void setCallback(ShareCallback callback) {
        this.listener = callback;
    }
}
