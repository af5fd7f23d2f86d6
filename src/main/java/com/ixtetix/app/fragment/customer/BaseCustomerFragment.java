/*
 * Base list fragment for customer lists whose rows can be pinned, archived or deleted from a
 * long-press dialog. A long press records the row and its object in shared fields, picks a request
 * builder by the list type set through setType, and sends the request under one of three action
 * ids. onNetworkResponse parses those replies into a BaseModel, and onNetworkSuccess then edits
 * the local list using the saved position, object and mIsSet flag, so these fields describe only
 * the most recent choice. Pinned rows are kept at the front, and the class is also the comparator
 * used to re-sort the import list.
 */
package com.ixtetix.app.fragment.customer;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixtetix.app.dialog.CustomerDialog;
import com.ixtetix.app.interfaces.IOrderOption;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;

import org.json.JSONException;

public abstract class BaseCustomerFragment<T extends IOrderOption> extends BaseSRListFragment<T> implements Comparator<IOrderOption> {
    /**
     * List types passed to setType; they pick the pin and archive request builders and which
     * global notification is published after a successful change.
     */
    protected static final int KOrder = 1;
    protected static final int KImport = 2;
    protected static final int KMS = 3;
    protected final int KWhatShare = 999;
    protected final int KGetCustomerList = 998;
    protected final int KGetImportList = 997;
    /**
     * Action ids for exeNetworkRequest and the response callbacks; they share values with the list
     * types above but are compared only against action ids.
     */
    protected static final int KCustomerFiling = 1;
    protected static final int KCustomerTop = 2;
    protected static final int KCustomerDelete = 3;
    /**
     * Flag values sent to the server: 1 turns pinning or archiving on, 2 turns it off.
     */
    protected static final int KSet = 1;
    protected static final int KNoSet = 2;
    /**
     * mIsSet, mPosition and mData are written when a dialog option is chosen and read back in
     * onNetworkSuccess to know which row to change and in which direction.
     */
    private boolean mIsSet = false;
    private int mPosition;
    private T mData;
    private int mType;

    @Override
    public void initData() {
    }

    @Override
    public void onItemLongClick(View v, final int position) {
        final T object = getItem(position);
        // Items whose isShowDialog is false get no menu at all.
        if (!object.isShowDialog()) {
            return;
        }
        // Each option stores the row, sets mIsSet to the target state and sends the request. For
        // list types other than KMS the shared topping/filing call takes the pin flag first and
        // the archive flag second, with the unused one null; KMS lists have their own builders.
        final CustomerDialog dialog = new CustomerDialog(getActivity(), position, new CustomerDialog.OnChooseListener() {
            @Override
            public void onChosen(CustomerDialog.TOnChoesType type, int position) {
                mPosition = position;
                mData = object;
                if (type == CustomerDialog.TOnChoesType.no_top) {
                    mIsSet = false;
                    NetworkRequest networkRequest;
                    if (getType() != KMS) {
                        networkRequest = NetworkRequestUtils.setToppingOrFiling(getId(object), String.valueOf(KNoSet), null);
                    } else {
                        networkRequest = NetworkRequestFactory.customerMSTop(getId(object), KNoSet);
                    }
                    showLoadingDialog();
                    exeNetworkRequest(KCustomerTop, networkRequest);
                } else if (type == CustomerDialog.TOnChoesType.top) {
                    mIsSet = true;
                    NetworkRequest networkRequest;
                    if (getType() != KMS) {
                        networkRequest = NetworkRequestUtils.setToppingOrFiling(getId(object), String.valueOf(KSet), null);
                    } else {
                        networkRequest = NetworkRequestFactory.customerMSTop(getId(object), KSet);
                    }
                    showLoadingDialog();
                    exeNetworkRequest(KCustomerTop, networkRequest);
                } else if (type == CustomerDialog.TOnChoesType.no_filling) {
                    mIsSet = false;
                    NetworkRequest networkRequest;
                    if (getType() != KMS) {
                        networkRequest = NetworkRequestUtils.setToppingOrFiling(getId(object), null, String.valueOf(KNoSet));
                    } else {
                        networkRequest = NetworkRequestFactory.customerMSFiling(getId(object), KNoSet);
                    }
                    showLoadingDialog();
                    exeNetworkRequest(KCustomerFiling, networkRequest);
                } else if (type == CustomerDialog.TOnChoesType.filling) {
                    mIsSet = true;
                    NetworkRequest networkRequest;
                    if (getType() != KMS) {
                        networkRequest = NetworkRequestUtils.setToppingOrFiling(getId(object), null, String.valueOf(KSet));
                    } else {
                        networkRequest = NetworkRequestFactory.customerMSFiling(getId(object), KSet);
                    }
                    showLoadingDialog();
                    exeNetworkRequest(KCustomerFiling, networkRequest);
                } else if (type == CustomerDialog.TOnChoesType.delete) {
                    showLoadingDialog();
                    NetworkRequest networkRequest = NetworkRequestFactory.importDelete(getId(object));
                    exeNetworkRequest(KCustomerDelete, networkRequest);
                }
            }
        });
        // The dialog is shown only when the subclass supplies at least one option text; a null or
        // empty list makes the long press do nothing.
        ArrayList<String> list = contentList(getItem(position));
        if (list != null && list.size() > 0) {
            dialog.setData(list);
            dialog.show();
        }
    }

    /**
     * Subclasses return the menu labels for a row; the dialog is skipped for a null or empty
     * result.
     */
    protected abstract ArrayList<String> contentList(@NonNull T item);

    @Override
    public boolean enableLongClick() {
        return true;
    }

    /**
     * For order and MS lists the row is inserted in front of the first unpinned row, or after the
     * last row if every row is pinned, and the entry at position is removed. The import list
     * instead clears the flag and re-sorts with compare, which puts the row back in letter order.
     */
    private void cancelTop(T object, int position) {
        if (getType() != KImport) {
            for (int i = 0; i < getCount(); i++) {
                IOrderOption data = getItem(i);
                if (!(data).isTop()) {
                    addItem(i, object);
                    remove(position);
                    break;
                } else {
                    if (i == getCount() - 1) {
                        addItem(i + 1, object);
                        remove(position);
                        break;
                    }
                }
            }
            object.setTop(false);
        } else {
            object.setTop(false);
            Collections.sort(getData(), this);
        }
        invalidate();
    }

    /**
     * Pinned rows sit at the front, so with five or more rows a pinned row at index 4 means five
     * pins already exist, and only a toast is shown. For example, a list of 7 rows with rows 0 to
     * 4 pinned refuses a sixth pin.
     */
    private void top(T object, int position) {
        if (getCount() >= 5) {
            T fiveData = getItem(4);
            if (fiveData.isTop()) {
                showToast("最多允许5个客户置顶操作");
            } else {
                forTop(position, object);
            }
        } else {
            forTop(position, object);
        }
    }

    /**
     * Inserting at 0 shifts every row down by one, so the original entry is now at position + 1.
     * For position 3 the row is copied to 0 and index 4 is removed.
     */
    private void forTop(int position, T object) {
        object.setTop(true);
        addItem(0, object);
        remove(position + 1);
        invalidate();
    }

    /**
     * Archiving and unarchiving both drop the row from this list, as deletion does.
     */
    private void filing(T object, int position) {
        remove(position);
        invalidate();
    }

    private void delete(int position) {
        remove(position);
        invalidate();
    }

    private void cancelFiling(T object, int position) {
        remove(position);
        invalidate();
    }

    private String getId(T object) {
        return object.getId();
    }

    protected void setType(int type) {
        mType = type;
    }

    private int getType() {
        return mType;
    }

    /**
     * Pinned rows sort before unpinned ones, two pinned rows compare equal, and unpinned rows are
     * ordered by getLetter. Collections.sort is stable, so pinned rows keep their current relative
     * order.
     */
    @Override
    public int compare(IOrderOption lhs, IOrderOption rhs) {
        Boolean topLeft = lhs.isTop();
        Boolean topRight = rhs.isTop();
        if (topLeft && topRight) {
            return 0;
        } else if (topLeft) {
            return -1;
        } else if (topRight) {
            return 1;
        } else {
            return lhs.getLetter().compareTo(rhs.getLetter());
        }
    }

    @Override
    public Object onNetworkResponse(int actionId, NetworkResponse response) {
        LogMgr.d(TAG, response.getText());
        if (actionId == KCustomerFiling || actionId == KCustomerTop || actionId == KCustomerDelete) {
            BaseModel base = new BaseModel();
            // A JSON error is only logged and the new BaseModel is still returned, so
            // onNetworkSuccess always receives a BaseModel for these three ids.
            try {
                JsonParserUtil.getGlobalDetailObject(response.getText(), base);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return base;
        }
        return super.onNetworkResponse(actionId, response);
    }

    @Override
    public void onNetworkSuccess(int actionId, Object resultObj) {
        if (actionId == KCustomerFiling || actionId == KCustomerTop || actionId == KCustomerDelete) {
            BaseModel response = (BaseModel) resultObj;
            // On success the loading dialog closes, listeners are notified through GlobalNotifier,
            // and the local list is edited to match the server. On failure only the server's error
            // text is shown.
            if (response.isSucceed()) {
                switch (actionId) {

                    case KCustomerFiling:
                        dismissLoadingDialog();
                        updateDataNotice();
                        if (mIsSet) {
                            filing(mData, mPosition);
                        } else {
                            cancelFiling(mData, mPosition);
                        }
                        break;
                    case KCustomerTop:
                        dismissLoadingDialog();
                        updateDataNotice();
                        if (mIsSet) {
                            top(mData, mPosition);
                        } else {
                            cancelTop(mData, mPosition);
                        }
                        break;
                    case KCustomerDelete:
                        dismissLoadingDialog();
                        updateDataNotice();
                        delete(mPosition);
                        break;

                }
            } else {
                dismissLoadingDialog();
                showToast(response.getError());
            }
        } else {
            super.onNetworkSuccess(actionId, resultObj);
        }
    }

    @Override
    public void onNetworkError(int actionId, NetError error) {
        // The base class handles the error first; this override only closes the loading dialog
        // opened for the three row actions.
        super.onNetworkError(actionId, error);
        switch (actionId) {
            case KCustomerFiling:
            case KCustomerTop:
            case KCustomerDelete:
                dismissLoadingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Publishes the notification that matches the list type; a type set to none of the three
     * constants publishes nothing.
     */
    private void updateDataNotice() {
        switch (getType()) {
            case KOrder:
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_filing);
                break;
            case KImport:
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.import_filing);
                break;
            case KMS:
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.ms_filing);
                break;

        }
    }
}
