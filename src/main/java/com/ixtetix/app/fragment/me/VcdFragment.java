/*
 * Lists cards of kind 2 with its own layout and adapter. When a loaded page holds any cards, it
 * reveals a header and a footer found in the host activity and makes the footer send an upgrade
 * request. Success of that request, told apart by kUpdateCardRequest, shows a confirmation dialog.
 * Every other success goes to the base handling.
 */
package com.ixtetix.app.fragment.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.vip.NormalVIPAdapter;
import com.ixtetix.app.bean.vip.MyVip;
import com.ixtetix.app.network.response.GetMyVipResponse;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;

import java.util.List;

import lib.self.adapter.MultiAdapterEx;
import lib.self.util.view.ViewUtil;

public class VcdFragment extends BaseMyVipFragment {
    private final int mVcd = 2;
    /**
     * Request id for the upgrade call, distinct from the 0 the base class uses for list loads.
     */
    protected final int kUpdateCardRequest = 0x2537;
    @Override
    public int getCardType() {
        // Kind 2 differs from the base class's constant 1, so taps in this list still open the
        // details screen.
        return mVcd;//老卡包
    }

    @Override
    public void getResponseData(GetMyVipResponse response) {
        // The host activity's layout must contain tv_header and layout_footer. The lookups go
        // through the activity, not this fragment's view, so a missing id leaves a null that
        // setVisibility would dereference.
        if (response.getData().size() > 0) {
            TextView tvHeader = (TextView) getActivity().findViewById(R.id.tv_header);
            tvHeader.setVisibility(View.VISIBLE);
            LinearLayout layout = (LinearLayout) getActivity().findViewById(R.id.layout_footer);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateOlderCard();
                }
            });
            layout.setVisibility(View.VISIBLE);
        }
        Log.e("a", "b");
    }

    private void updateOlderCard() {
        exeNetworkRequest(kUpdateCardRequest, NetworkRequestUtils.updateOldCardRequest());
    }

    @Override
    public View getHeaderView() {
        return ViewUtil.inflateSpaceViewByDp(10);
    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new NormalVIPAdapter();
    }

    @Override
    public List<MyVip> getData() {
        return super.getData();
    }

    @Override
    public void onNetworkSuccess(int what, Object data) {
        if (what == kUpdateCardRequest) {
            new AlertDialog.Builder(getContext()).setTitle("操作成功").setMessage("您的老卡包升级申请已提交，很快会有专属客服为您服务，请保持通话畅通")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 仅关闭对话框
                        }
                    }).show();
        } else {
            super.onNetworkSuccess(what, data);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_old_card;
    }
}
