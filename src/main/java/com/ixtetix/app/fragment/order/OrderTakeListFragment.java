/*
 * List of taken orders, paged by the last item's id through base request id 1.
 */
package com.ixtetix.app.fragment.order;

import com.ixtetix.app.network.NetworkRequestFactory;

public class OrderTakeListFragment extends OrderBaseListFragment {

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(1, NetworkRequestFactory.newtakeOrderList(getLastItemId(),
                getLimit()));
    }

}
