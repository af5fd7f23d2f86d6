/*
 * Shows a dialog that names a free order and its deadline, lets the user share it, and reports the
 * share to the server. initData reads the order id, name and deadline from the intent, and
 * setViewsValue formats the message from them. The share tap starts RedSharePopup for a result.
 * Only a RESULT_OK reply from it sends the shareOrder request, and a succeeding response sets
 * RESULT_OK and closes the dialog. The formatted message is also the share text, so it must be set
 * before the share button is used.
 */
package com.ixtetix.app.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.RedSharePopup;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.sp.SpUser;

import org.json.JSONException;

import lib.hd.activity.base.BaseDialogActivity;
import lib.hd.network.BaseJsonParser;
import lib.hd.network.response.BaseResponse;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

/**
 * 免费抢单: the grab succeeded on a free order that is kept only when shared before its
 * deadline (dead_line, minutes). Sharing reports the order's share status and answers RESULT_OK
 * to the screen that grabbed (OrderMgr.KRequestFree), which then shows the share success.
 */
public class FreeOrderDialogActivity extends BaseDialogActivity {

    /**
     * Request code for RedSharePopup; onActivityResult reacts only to this code paired with
     * RESULT_OK.
     */
    private static final int KRequestShare = 1;
    /**
     * Network request id of the shareOrder call; the response callbacks here do not branch on the
     * id.
     */
    private static final int KShareStatus = 2;

    private TextView mTvMsg;
    private String mOid;
    private String mName;
    /**
     * Minutes taken from the intent; 0 when the extra is missing, and that 0 is then shown in the
     * message as is.
     */
    private int mDeadLine;

    @Override
    public int getContentViewId() {
        return R.layout.activity_free_order_dialog;
    }

    @Override
    public void initData() {
        mOid = getIntent().getStringExtra("oid");
        mName = getIntent().getStringExtra(Extra.KFreeOrderName);
        mDeadLine = getIntent().getIntExtra(Extra.KFreeOrderDeadLine, 0);
    }

    @Override
    public void findViews() {
        mTvMsg = (TextView) findViewById(R.id.free_order_dialog_tv_msg);
    }

    @Override
    public void setViewsValue() {
        // Arguments are passed name first, then deadline, so the resource's placeholders must
        // follow that order.
        mTvMsg.setText(getString(R.string.free_order_dialog_msg, mName, mDeadLine));
        setOnClickListener(R.id.free_order_dialog_tv_share);
        setOnClickListener(R.id.free_order_dialog_tv_close);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.free_order_dialog_tv_share) {
            Intent intent = new Intent(this, RedSharePopup.class);
            intent.putExtra("url", "");
            intent.putExtra("title", getString(R.string.free_order_dialog_share_title));
            // The shown message, already filled with name and deadline, becomes the share text.
            intent.putExtra("content", mTvMsg.getText().toString());
            intent.putExtra("avatar", "");
            startActivityForResult(intent, KRequestShare);
        } else if (v.getId() == R.id.free_order_dialog_tv_close) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == KRequestShare && resultCode == RESULT_OK) {
            showLoadingDialog();
            // The share is reported with the signed-in user's id; a cancelled or failed share
            // sends nothing.
            exeNetworkRequest(KShareStatus, NetworkRequestFactory.shareOrder(SpUser.getInstance().getUserModel().getXid(), mOid));
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        BaseResponse r = new BaseResponse();
        try {
            // Only the error code is parsed; on malformed JSON the exception is printed and the
            // unfilled BaseResponse is still returned.
            BaseJsonParser.parseErrorCode(nr.getText(), r);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return r;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        dismissLoadingDialog();
        BaseResponse r = (BaseResponse) result;
        if (r.isSucceed()) {
            // RESULT_OK tells the caller the share was recorded; on failure the dialog stays open
            // with the error toast, so the user can share again.
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(r.getError());
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        // The base handling runs first, then the loading dialog opened before the request is
        // closed.
        dismissLoadingDialog();
    }
}
