/*
 * Lists the user's products in a refreshable list, and reuses the same request pipeline to delete
 * one, switched by the mWhat mode flag. Deleting works in steps. The user confirms a dialog, the
 * item's id is stored and the mode is set to delete. A refresh then makes getDataFromNet send the
 * delete request. Its reply is parsed as an error-code response and its message is shown as a
 * toast, after which the mode resets and the list reloads. The edit and share buttons open other
 * screens; share first checks a stored "ms_share" map. After each list load, the stored user
 * model's is_product flag is updated to match whether any products exist.
 */
package com.ixtetix.app.activity.microShop;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.modify.MSInfoActivity;
import com.ixtetix.app.activity.microShop.modify.MSProductEditActivity;
import com.ixtetix.app.activity.popup.MSShareCommontPopup;
import com.ixtetix.app.adapter.microShop.MSMyShopAdapter;
import com.ixtetix.app.bean.DialogData;
import com.ixtetix.app.bean.Homepage;
import com.ixtetix.app.bean.microShop.MSData;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.microShop.MSMyProductResponse;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;

import java.util.HashMap;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.bean.Unit;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiAdapterEx;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.ex.interfaces.IRefresh;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

public class MSMyProductActivity extends BaseSRListActivity<MSData> {

    private View       mTvAdd;

    /**
     * The xd_id value of the product waiting to be deleted; it is set just before the delete
     * request is issued.
     */
    private String     mXdId;

    /**
     * The mode flag read by getDataFromNet, onNetworkResponse and onNetworkSuccess. It tells
     * whether the current request loads the list or deletes a product, and it starts as
     * KShowProduct.
     */
    private int        mWhat;

    /**
     * The value of is_card in the stored share map that allows sharing.
     */
    private final int  KCanShare  = 1;

    /**
     * Used both as a mode value for mWhat and as the request id passed to exeNetworkRequest.
     */
    private final static int KShowProduct = 0;

    private final static int KDeleteProduct = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ms_my_product;
    }

    @Override
    public void initData() {
        mWhat = KShowProduct;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid(R.string.titlebar_my_ms_product);
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvAdd = findViewById(R.id.ms_my_product_tv_add);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.ms_my_product_tv_add);

        setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onAdapterClick(final int position, View v) {
                // Adapter clicks are dispatched by the id of the tapped child view: delete, edit
                // or share.
                switch (v.getId()) {
                case R.id.ms_my_shop_tv_delete:
                    DialogData data = new DialogData();
                    data.save(DialogData.TDialogData.content, "确定删除该产品？");
                    data.save(DialogData.TDialogData.btn_left, getString(R.string.dialog_cancel));
                    data.save(DialogData.TDialogData.btn_right, getString(R.string.dialog_confirm));

                    GlobalDialog dialog = DialogUtil.getDialog(MSMyProductActivity.this, data);

                    dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                            // Only the confirm event acts; cancelling leaves the mode and the list
                            // unchanged.
                            switch (event) {
                            case confirm:
                                // The item's xd_id is stored as a Unit, and the id to delete is in
                                // its val field.
                                Unit unit = (Unit) getItem(position).getObject(MSData.TMsData.xd_id);

                                mXdId = unit.getString(Unit.TUnit.val);

                                // The mode must change before refresh so that getDataFromNet sends
                                // the delete request instead of reloading the list.
                                mWhat = KDeleteProduct;
                                refresh(IRefresh.TRefreshWay.dialog);
                                break;
                            default:
                                break;
                            }
                        }
                    });
                    break;
                case R.id.ms_my_shop_tv_edit:
                    // The id of the item's service_object Unit is sent as the "type" extra, along
                    // with the whole item under "product".
                    Unit unit = (Unit) getItem(position).getObject(MSData.TMsData.service_object);

                    Intent intent = new Intent(MSMyProductActivity.this, MSProductEditActivity.class);
                    intent.putExtra("type", unit.getString(Unit.TUnit.id));
                    intent.putExtra("product", getItem(position));

                    startActivity(intent);
                    break;
                case R.id.ms_my_shop_tv_share:
                    //判断是否可以分享
                    SpConfig sc = SpConfig.getInstance();

                    HashMap<Homepage.THomepage, Integer> msMap = (HashMap<Homepage.THomepage, Integer>) sc.getSerializable("ms_share");

                    // If nothing is stored under "ms_share", tapping share does nothing.
                    if (msMap != null) {
                        // The share popup opens only when is_card equals KCanShare (1), with
                        // "is_share_ms" set to false; any other value shows a single-button notice
                        // dialog instead.
                        if (msMap.get(Homepage.THomepage.is_card) == KCanShare) {
                            Intent inShare = new Intent(MSMyProductActivity.this, MSShareCommontPopup.class);
                            inShare.putExtra("data", getItem(position));
                            inShare.putExtra("is_share_ms", false);

                            startActivity(inShare);
                        } else {
                            DialogUtil.getSingleBtnDialog(MSMyProductActivity.this, "微店正在升级中，敬请期待！", "知道了");
                        }
                    }

                    break;
                default:
                    break;
                }
            }
        });
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        if (mWhat == KShowProduct) {
            return super.onNetworkResponse(id, nr);
        } else {
            // In delete mode the reply is parsed only as an error-code response, not as a list. A
            // parse failure is logged and the response returned has not been filled from the
            // reply.
            ErrorCodeResponse ecr = new ErrorCodeResponse();

            try {
                JsonParser.parseErrorCode(nr.getText(), ecr);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }

            return ecr;
        }
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        if (mWhat == KShowProduct) {
            super.onNetworkSuccess(id, result);
        } else {
            // After a delete, the server's message is shown as a toast. The mode is reset before
            // the refresh, so the refresh reloads the list instead of sending the delete again.
            ErrorCodeResponse ecr = (ErrorCodeResponse) result;

            showToast(ecr.getError());

            mWhat = KShowProduct;
            refresh(IRefresh.TRefreshWay.dialog);
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        // Resetting the mode on failure makes the next refresh reload the list rather than retry
        // the delete.
        mWhat = KShowProduct;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ms_my_product_tv_add:
            startActivity(MSInfoActivity.class);
            break;
        default:
            break;
        }
    }

    @Override
    public void getDataFromNet() {
        if (mWhat == KShowProduct) {
            // The mode value is also the request id, so KShowProduct (0) loads all products and
            // KDeleteProduct (1) deletes mXdId.
            exeNetworkRequest(KShowProduct, NetworkRequestFactory.msShowAllProduct());
        } else {
            exeNetworkRequest(KDeleteProduct, NetworkRequestFactory.msDeleteProduct(mXdId));
        }
    }

    @Override
    public View getFooterView() {
        return inflate(R.layout.ms_my_shop_empty, null);
    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new MSMyShopAdapter();
    }

    @Override
    public IListResponse<MSData> parseNetworkResponse(int what, String text) throws JSONException {
        MSMyProductResponse response = new MSMyProductResponse();
        JsonParser.parseMSMyProduct(text, response);

        return response;
    }

    @Override
    public void onNetRefreshSuccess() {
        super.onNetRefreshSuccess();
        // The empty-shop footer is hidden once the list has any items.
        if (!isEmpty()) {
            hideFooterView();
        }

        // Keeps the stored user flag in step with the list. For example, if the last product is
        // deleted and the reload returns 0 items, is_product becomes 0; any item sets it to 1. The
        // model is then saved back.
        UserModel  userModel = SpUser.getInstance().getUserModel();
        if (getCount() == 0) {
            userModel.setIs_product(0);
        } else {
            userModel.setIs_product(1);
        }
        SpUser.getInstance().setUserModel(userModel);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);

        // ms_refresh reloads the list with a dialog, and ms_finish_product closes this screen.
        if (type == GlobalNotifier.TNotifyType.ms_refresh) {
            refresh(IRefresh.TRefreshWay.dialog);
        } else if(type == GlobalNotifier.TNotifyType.ms_finish_product) {
            finish();
        }
    }

    @Override
    public View getFooterEmptyView() {
        return inflate(R.layout.ms_my_shop_empty, null);
    }
}
