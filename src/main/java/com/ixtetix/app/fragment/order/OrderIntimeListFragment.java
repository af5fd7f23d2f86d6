/*
 * Live order list with three filter controls in its header: an order type popup, a city picker and
 * a custom filter screen. Choosing a type changes orderType and reloads the list through the base
 * request id 1. A custom filter result is sent as request id 3, and the base class resets the type
 * once that succeeds. A city result is written into the stored filter record before the list
 * reloads. The three header buttons are recoloured so that only the last one used appears
 * selected.
 */
package com.ixtetix.app.fragment.order;

import com.ixtetix.app.sp.SpConfig;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.CCCitiesListActivity;
import com.ixtetix.app.activity.order.OrderInTimeFilterActivity;
import com.ixtetix.app.activity.popup.OrderTypePopup;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.order.OrderFilterData;
import com.ixtetix.app.network.NetworkRequestFactory;

import lib.hd.bean.Unit;
import lib.self.ex.interfaces.IRefresh;
import lib.self.utils.TextUtil;

public class OrderIntimeListFragment extends OrderBaseListFragment
        implements OrderTypePopup.OnTypeSelectedListener {
    private OrderTypePopup filterPopup;
    private OrderFilterData filterData;
    private String typeLabel;
    /**
     * Filter kind read from preferences by loadFilter: 1 selects the person record and 0 the
     * company record.
     */
    private Integer filterType;
    private String zoneIds;
    private String zoneNames;

    private int routeType;
    private final int personFilterType = 1;
    private final int companyFilterType = 2;
    /**
     * Request code for the custom filter screen; the city picker uses zeroValue (0) instead.
     */
    private final int filterRequestCode = 10;
    private final int noneType = 0;
    private final int companyTypeValue = 2;
    private final int personTypeValue = 1;
    private final int zeroValue = 0;

    @Override
    public void initData() {
        // The popup reports choices back through onTypeSelected.
        filterPopup = new OrderTypePopup(getActivity(), this);

        orderType = typeAll;
        typeLabel = orderTypeTitle;
        routeType = getIntent().getIntExtra("route_type", 0);

        // Load filter data for this fragment.
        loadFilter();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        setOnClickListener(R.id.order_in_time_type_layout);
        setOnClickListener(R.id.order_in_time_city_layout);
        setOnClickListener(R.id.order_in_time_custom_filter_layout);
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.order_in_time_filter_header;
    }

    @Override
    public void getDataFromNet() {
        // Search orders.
        exeNetworkRequest(1, NetworkRequestFactory.newOrderInTime(getLastItemId(),
                getLimit(),
                orderType));
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Scrolls back to the first row only after a filter change, then clears the flag so normal
        // returns keep their position.
        if (needRefresh) {
            setSelection(0);
            needRefresh = false;
        }
    }

    @Override
    public void onTypeSelected(int type) {
        // Zero or less means no choice was made, so nothing changes; a value above 4 that matches
        // no case keeps the old type but still reloads.
        if (type > noneType) {
            // Set order type.
            switch (type) {
                case listModeAll:
                    orderType = typeAll;
                    typeLabel = allOrdersLabel;
                    break;
                case listModeGold:
                    orderType = typeGold;
                    typeLabel = goldOrdersLabel;
                    break;
                case listModeMemberCard:
                    orderType = typeMemberCard;
                    typeLabel = memberCardOrdersLabel;
                    break;
                // Choice 4 selects grabbable orders and sends type 4.
                case typeGrab:
                    orderType = typeGrab;
                    typeLabel = grabbableOrdersLabel;
                    break;
            }

            // Marks the change so onVisible scrolls to the top, then reloads with a dialog.
            needRefresh = true;
            refresh(IRefresh.TRefreshWay.dialog);

            // Update filter buttons state.
            updateFilterState(typeText, typeImage, true);
            updateFilterState(customFilterText, customFilterImage, false);
            updateFilterState(cityText, cityImage, false);
            typeText.setText(typeLabel);
        }
    }

    @Override
    protected void onResultData(int requestCode, int resultCode, Intent data) {
        if (requestCode == filterRequestCode) {
            String filterSn = null;
            // Result code 1 reads person_json and 2 reads company_json; any other code leaves
            // filterSn null, so no request is sent.
            if (resultCode == personFilterType) {
                filterSn = data.getStringExtra("person_json");
            } else if (resultCode == companyFilterType) {
                filterSn = data.getStringExtra("company_json");
            }

            if (!TextUtil.isEmpty(filterSn)) {
                // Update filter buttons state.
                updateFilterState(customFilterText, customFilterImage, true);
                updateFilterState(typeText, typeImage, false);
                updateFilterState(cityText, cityImage, false);
                // Request filter order by configuration.
                showLoadingDialog();
                // Sends the filter string as request id 3; the base class resets the type and
                // reloads once it succeeds.
                exeNetworkRequest(3, NetworkRequestFactory.orderListFilter(filterSn));
            }
        } else if (requestCode == zeroValue) {
            if (data != null) {
                loadFilter();
                // Reloads the stored record first, so the zone is written into the latest saved
                // filter; with no saved record only the type reset below happens.
                if (filterData != null) {
                    zoneIds = data.getStringExtra("zone_ids");
                    zoneNames = data.getStringExtra("zone_names");
                    // Create unit data to hold city information.
                    final Unit unit = new Unit();
                    unit.save(Unit.TUnit.id, zoneIds);
                    unit.save(Unit.TUnit.val, zoneNames);
                    filterData.save(OrderFilterData.TOrderFilter.zone_id, unit);
                    // Save current filter configuration locally.
                    if (filterType == personTypeValue) {
                        // The record goes back under the same key it was read from, so that
                        // loadFilter sees the new zone.
                        SpConfig.getInstance().save("person_filter", filterData);
                    } else if (filterType == noneType) {
                        SpConfig.getInstance().save("company_filter", filterData);
                    }
                    // Reads back what was just saved, so filterData matches the preferences.
                    loadFilter();
                }
                // The type and its label reset to all on every city change.
                orderType = typeAll;
                typeLabel = orderTypeTitle;
                needRefresh = true;
                refresh(IRefresh.TRefreshWay.dialog);

                // Update filter buttons state.
                updateFilterState(typeText, typeImage, false);
                updateFilterState(customFilterText, customFilterImage, false);
                updateFilterState(cityText, cityImage, true);
            }
        }
        // Runs for every result, including unrelated request codes, so the type button always
        // shows typeLabel.
        typeText.setText(typeLabel);
    }

    private void updateFilterState(TextView filterText, ImageView filterImage, boolean selected) {
        if (selected) {
            // Selected buttons get the blue text colour and unselected ones grey, and the arrow
            // image follows the same state.
            filterText.setTextColor(getResources().getColor(R.color.text_3f80ef));
        } else {
            filterText.setTextColor(getResources().getColor(R.color.text_666));
        }
        filterImage.setSelected(selected);
    }

    private void loadFilter() {
        // The filter kind is re-read each call, since the filter screens may change it.
        filterType = SpConfig.getInstance().getInt("get_order_filter_type");
        // A kind other than 1 or 0 leaves filterData as it was.
        if (filterType == personFilterType) {
            filterData =
                    (OrderFilterData) SpConfig.getInstance().getEnumsValue("person_filter",
                            OrderFilterData.class);
        } else if (filterType == noneType) {
            filterData =
                    (OrderFilterData) SpConfig.getInstance().getEnumsValue("company_filter",
                            OrderFilterData.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_in_time_type_layout:
                filterPopup.setDimEnabled(true);
                filterPopup.setTouchOutsideDismissEnabled(true);
                // The popup drops down under the type header and dims the screen; touching outside
                // closes it.
                filterPopup.showAsDropDown(typeLayout);
                break;
            case R.id.order_in_time_city_layout:
                final Intent intent = new Intent(getActivity(), CCCitiesListActivity.class);
                intent.putExtra("where_from", 1);
                // Opened with request code 0 so that onResultData handles the result as a city
                // change.
                startActivityForResult(intent, zeroValue);
                break;
            case R.id.order_in_time_custom_filter_layout:
                final Intent filterIntent = new Intent(getActivity(), OrderInTimeFilterActivity.class);
                filterIntent.putExtra("from_filter", 2);
                filterIntent.putExtra("where_from", 1);
                filterIntent.putExtra("from_where", 2);
                // Uses request code 10, so the chosen filter comes back through the
                // filterRequestCode branch.
                startActivityForResult(filterIntent, filterRequestCode);
                break;
            default:
                break;
        }
    }

}
