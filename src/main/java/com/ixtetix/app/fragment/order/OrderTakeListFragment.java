package com.ixtetix.app.fragment.order;

import com.ixtetix.app.network.ApiRequests;

/**
 * List of taken orders. It pages by last item id and sends no type, zone or route parameters.
 */
public class OrderTakeListFragment extends OrderBaseListFragment {

    @Override
    public void loadData() {
        exeNetworkTask(1, ApiRequests.getOrderTakeList(getLastItemId(),
                getLimit()));
    }

}
