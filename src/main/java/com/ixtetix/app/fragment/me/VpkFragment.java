package com.ixtetix.app.fragment.me;

import com.ixtetix.app.network.response.GetMyVipResponse;

/**
 * Gold card pack: the first page of MyVIPActivity (BuyCardCenter's gold row opens it). Its rows use
 * the full card layout and open the card's usage details.
 */
public class VpkFragment extends BaseMyVipFragment {
    private final int mVpk = 0;

    @Override
    public int getCardType() {
        return mVpk;//金牌卡包
    }

    @Override
    public void getResponseData(GetMyVipResponse response) {
        // The gold pack has no header or footer to show.
    }
}
