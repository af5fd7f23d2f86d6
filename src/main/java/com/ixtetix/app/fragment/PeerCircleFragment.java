/*
 * Shows the user's contacts as an expandable list with one group per letter, plus a letter sidebar
 * for jumping to a group. Tapping a contact opens its homepage, and a long press deletes it after
 * confirmation. getDataFromNet sends either the list load or a delete, chosen by currentTask. The
 * result is parsed in onNetworkResponse or parseNetworkResponse and applied in onNetworkSuccess.
 * updateContacts turns the groups into a flat list and a letter string, which the sidebar, footer
 * count and search screen read. IM notices for contact changes trigger reloads while the fragment
 * is between onCreate and onDestroy.
 */
package com.ixtetix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.im.AddPhoneContactActivity;
import com.ixtetix.app.activity.peerCircle.SearchMyPeersActivity;
import com.ixtetix.app.activity.peerCircle.XDMgrHomepageActivity;
import com.ixtetix.app.adapter.contact.ContactListAdapter;
import com.ixtetix.app.bean.im.GroupContact;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;
import com.ixtetix.app.dialog.ConfirmDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.im.GroupContactListResponse;
import com.ixtetix.app.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.hd.fragment.base.BaseSRGroupListFragment;
import lib.hd.network.response.BaseResponse;
import lib.hd.notify.IMNotifier;
import lib.hd.view.SideBar;
import lib.self.LogMgr;
import lib.self.adapter.BaseExpandAdapter;
import lib.self.adapter.IExpandAdapter;
import lib.self.adapter.interfaces.IGroupAdapter;
import lib.self.ex.interfaces.IRefresh;
import lib.self.ex.response.IListResponse;
import lib.self.util.autoFit.FitDpUtil;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

public class PeerCircleFragment extends BaseSRGroupListFragment<GroupContact> implements AdapterView.OnItemLongClickListener, IMNotifier.OnIMNotifyListener {

    /**
     * onResultData handles both codes alike: a true need_refresh extra in the result starts a
     * reload.
     */
    public static final int REQUEST_CODE_SEARCH = 3;
    public static final int REQUEST_CODE_HOMEPAGE = 4;
    /**
     * Flat list of every contact across all groups, rebuilt by updateContacts. It is null until
     * the first successful load, and it is handed to the search screen.
     */
    private ArrayList<CircleContactListItem> allContacts;
    private View addLayout;
    private View searchLayout;
    private SideBar sideBar;
    /**
     * Each group's letter followed by one space. For groups A, B and D it is "A B D ". The sidebar
     * gets it split on spaces, and indexOf maps a touched letter back to a group.
     */
    private String letters = "";
    private TextView footerNumText;

    /**
     * Both this and initAdapter build a new ContactListAdapter on every call.
     */
    public IExpandAdapter createExpandAdapter() {
        return createAdapter();
    }

    @Override
    public IGroupAdapter initAdapter() {
        return createAdapter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_peer_circle;
    }

    @Override
    public void initData() {
        // currentTask decides which request reloadContacts sends. It starts as the list load and
        // is switched to delete only while a confirmed deletion is being sent.
        currentTask = TASK_CONTACT_LIST;
    }
    /**
     * These values are both request choices and network task tags, so responses are routed by the
     * tag they were sent with.
     */
    private static final int TASK_CONTACT_LIST = 1;
    private static final int TASK_DELETE_CONTACT = 2;
    int currentTask;

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        super.findViews();

        footerNumText = (TextView)findViewById(R.id.contact_footer_num);
        sideBar = (SideBar) findViewById(R.id.contact_sidebar);

        addLayout = findViewById(R.id.peer_circle_layout_add);
        searchLayout = findViewById(R.id.peer_circle_layout_search);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        setOnClickListener(R.id.peer_circle_layout_add);
        setOnClickListener(R.id.tv_main_circle_search);

        // Add, search and the sidebar stay hidden until a list load succeeds and onNetworkSuccess
        // shows them.
        goneView(addLayout);
        goneView(searchLayout);
        goneView(sideBar);

        // Each sidebar letter gets 16dp, converted to pixels for this activity.
        sideBar.setSingleHeight(FitDpUtil.dpToPx(16.0F, getActivity()));
        sideBar.setPaintColor(getResources().getColor(R.color.color_377bee));
        sideBar.setOnTouchLetterChangeListenner(new SideBar.OnTouchLetterChangeListener() {
            @Override
            public void onTouchLetterChange(View view, String letter, float y) {
                LogMgr.debug(TAG, "onTouchLetterChange: letter = " + letter);
                // With letters "A B D ", touching D gives index 4, and 4 / 2 selects group 2, the
                // third one. This holds only while every group letter is one character long.
                int position = letters.indexOf(letter);
                LogMgr.debug(TAG, "position = " + position);
                if (position > -1) {
                    // every group takes one letter and one space in letters
                    getListView().setSelectedGroup(position / 2);
                }
            }
        });

        // A long press goes to onItemLongClick, which offers deletion for child rows only.
        getListView().setOnItemLongClickListener(this);

        ((IExpandAdapter) getAdapter()).setOnExpandItemClickListener(new BaseExpandAdapter.OnExpandItemClickListener() {
            @Override
            public void onChildClick(BaseExpandAdapter adapter, View view, int groupPos, int childPos) {
                Intent intent = new Intent(getActivity(), XDMgrHomepageActivity.class);
                intent.putExtra("peer_info", (Serializable) getGroup(groupPos).getData().get(childPos));
                startActivityForResult(intent, REQUEST_CODE_HOMEPAGE);
            }

            @Override
            public void onGroupClick(BaseExpandAdapter adapter, View view, int groupPos) {

            }
        });
    }

    @Override
    public int getLimit() {
        // No paging limit, so the whole contact list arrives in one load, matching the limit sent
        // in getDataFromNet.
        return Integer.MAX_VALUE;
    }

    @Override
    public View createFooterView() {
        return getLayoutInflater().inflate(R.layout.contact_footer, null);
    }

    /**
     * Same action as the adapter's child click. Returning true marks the click as handled.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(getActivity(), XDMgrHomepageActivity.class );
        intent.putExtra("peer_info", (Serializable) getGroup(groupPosition).getData().get(childPosition));
        startActivityForResult(intent, REQUEST_CODE_HOMEPAGE);

        return true;
    }

    /**
     * Returning true consumes group taps, so groups are not collapsed by tapping; expandAllGroups
     * keeps them open.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    
    
    /**
     * A null intent, such as from backing out without a result, is ignored, as is any other
     * request code. An empty list reloads with a loading dialog, and a filled one with the swipe
     * indicator.
     */
    @Override
    protected void onResultData(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SEARCH:
                case REQUEST_CODE_HOMEPAGE:
                    boolean needRefresh = data.getBooleanExtra("need_refresh", false);
                    if (needRefresh) {
                        if (isEmpty()) {
                            refresh(IRefresh.TRefreshWay.dialog);
                        } else {
                            refresh(IRefresh.TRefreshWay.swipe);
                        }
                    }
                    break;
            }
        }
    }
    
    /**
     * For contact changes, an empty list gets a dialog refresh plus an explicit load, while a
     * filled list gets only a swipe refresh. The silent notice loads without any refresh
     * indicator. Other notice types are ignored.
     */
    @Override
    public void onIMNotify(IMNotifier.TIMNotifyType timNotifyType, Object obj) {
        switch (timNotifyType) {
            case refresh_contact:
            case delete_friend:
                if (isEmpty()) {
                    refresh(IRefresh.TRefreshWay.dialog);
                    getDataFromNet();
                }else {
                    refresh(IRefresh.TRefreshWay.swipe);
                }
                break;
            case refresh_silently_peer_list:
                getDataFromNet();
                break;
        }
    }

    /**
     * Registration here is paired with the unregister in onDestroy, so notices arrive for the
     * fragment's whole lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMNotifier.inst().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMNotifier.inst().unregister(this);
    }

    @Override
    public Object onNetworkResponse(int taskTag, NetworkResponse responseData) {
        // A parse failure is logged and null is returned instead of the partly filled response.
        // Every other tag is handled by the base class.
        if (taskTag == TASK_DELETE_CONTACT) {
            LogMgr.debug(TAG, responseData.getText());
            BaseResponse response = new BaseResponse();
            try {
                JsonParser.parse(responseData.getText(), response);
            } catch (JSONException e) {
                LogMgr.error(TAG, "onTaskResponse", e);
                return null;
            }
            return response;
        }
        return super.onNetworkResponse(taskTag, responseData);
    }

    /**
     * A parse error is only logged, and the possibly partly filled response is still returned.
     * isSucceed in onNetworkSuccess then decides what is shown.
     */
    @Override
    public IListResponse<GroupContact> parseNetworkResponse(int loadSign, String json) throws JSONException {
        GroupContactListResponse response = new GroupContactListResponse();
        try {
            JsonParser.parse(json, response);
        } catch (JSONException e) {
            LogMgr.debugException(TAG, e);
        }
        return response;
    }

    @Override
    public void onNetworkSuccess(int taskTag, Object obj) {
        // A null delete response, from a parse failure, stops the refresh but shows no toast.
        if (taskTag == TASK_DELETE_CONTACT) {
            currentTask = TASK_CONTACT_LIST; // the next refresh loads the list again, not a second delete
            stopRefresh();
            BaseResponse response = (BaseResponse) obj;
            if (response != null && response.isSucceed()) {
                showToast("删除成功");
                // This removes by the indexes saved at the long press, so they must still point at
                // the same contact when the response arrives. After removal the flat list, letters
                // and footer count are rebuilt from the remaining groups.
                getGroup(selectedGroup).getData().remove(selectedChild);
                updateContacts(getData());
                
                footerNumText.setText(allContacts.size() + "");
                invalidate();
                // The chat list is told to reload quietly, without a refresh indicator.
                IMNotifier.inst().notify(IMNotifier.TIMNotifyType.refresh_silently_chat_list);
            }else if (response != null) {
                showToast(response.getError());
            }
        } else {
            // The base class handles the list data first; add and search appear after any list
            // response, even a failed one.
            super.onNetworkSuccess(taskTag, obj);
            showView(addLayout);
            showView(searchLayout);
            
            GroupContactListResponse response = (GroupContactListResponse) obj;
            if (response.isSucceed()) {
                // An empty list clears allContacts and letters and hides the sidebar.
                updateContacts(response.getData());
                // The footer shows the total number of contacts across all groups, not the number
                // of groups.
                footerNumText.setText(allContacts.size() + "");
                if (response.getData().size() > 0) {
                    showView(sideBar);
                    // split drops the trailing empty piece, so "A B " gives two letters, A and B.
                    sideBar.setData(letters.split(" "));
                    expandAllGroups();
                } else {
                    goneView(sideBar);
                }
            }
            // Dismissed whether or not the response succeeded.
            dismissLoadingDialog();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Regrouping on refresh could leave groups collapsed, so every group is opened again.
        expandAllGroups();
    }

    @Override
    public void getDataFromNet() {
        switch (currentTask) {
            case TASK_CONTACT_LIST:
                // The limit matches getLimit, so the server is asked for the whole list at once.
                NetworkRequest networkTask = NetworkRequestFactory.getContactList("", Integer.MAX_VALUE);
                exeNetworkRequest(currentTask, networkTask);
                break;
            case TASK_DELETE_CONTACT:
                // Uses the uid of the contact at the saved long-press position.
                networkTask = NetworkRequestFactory.deleteFriend(getGroup(selectedGroup).getData().get(selectedChild)
                        .getString(CircleContactListItem.TCircleContactListItem.uid));
                exeNetworkRequest(currentTask, networkTask);
                break;
        }
    }

    public BaseExpandAdapter<GroupContact> createAdapter() {
        return new ContactListAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.peer_circle_layout_add:
            startActivity(AddPhoneContactActivity.class);
            break;
        case R.id.tv_main_circle_search:
            // An empty list shows a notice instead of opening search. Otherwise the flat contact
            // list goes along as "peer_data".
            if (getGroupCount() == 0) {
                showToast("您的联系人列表还是空的");
            } else {
                Intent searchIntent = new Intent(getActivity(), SearchMyPeersActivity.class);
                searchIntent.putExtra("peer_data", allContacts);
                startActivity(searchIntent);
            } 
            break;
        }
    }

    /**
     * Groups A with two contacts and B with one give letters "A B " and three entries in
     * allContacts. An empty input leaves letters "" and an empty list. The list object is created
     * once and then reused.
     */
    private void updateContacts(List<GroupContact> contacts) {
        if (allContacts == null) {
            allContacts = new ArrayList<>();
        }
        
        allContacts.clear();
        letters = "";
        for (int i=0; i < contacts.size(); i++) {
            GroupContact gc = contacts.get(i);
            letters += gc.getLetter() + " ";
            allContacts.addAll(gc.getData());
        }
    }
    
    @Override
    public View createEmptyView() {
        return Utils.getSRListEmptyView(R.string.empty_peer_circle);
    }

    /**
     * Position of the contact being deleted, set on long press and read when the delete is sent
     * and when it succeeds.
     */
    private int selectedGroup;
    private int selectedChild;
    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, View view, int position, long l) {
        // Turns the flat row position into a packed group/child position. Type 1 is
        // ExpandableListView's child type, so group rows return false and the long press is not
        // consumed.
        long temp = getListView().getExpandableListPosition(position);
        int type = ExpandableListView.getPackedPositionType(temp);
        LogMgr.debug(TAG, "onItemLongClick: type = " + type);

        int group = ExpandableListView.getPackedPositionGroup(temp);
        LogMgr.debug(TAG, "onItemLongClick: groupPos = " + group);

        if (type == 1) {
            int child = ExpandableListView.getPackedPositionChild(temp);
            LogMgr.debug(TAG, "onItemLongClick: childPos = " + child);
            selectedGroup = group;
            selectedChild = child;
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.setContentText("确定要删除"
                    + getGroup(selectedGroup).getData().get(selectedChild)
                            .getString(CircleContactListItem.TCircleContactListItem.nickname)
                    + "吗？删除后将无法恢复。");
            confirmDialog
                    .setOnBtnClickListener(new ConfirmDialog.OnBtnClickListener() {

                        @Override
                        public void onBtnPositiveClick(
                                ConfirmDialog confirmDialog) {
                            // The task is switched to delete only to build and send this request,
                            // then set back to the list right away. The response is matched by the
                            // tag passed here, so later refreshes reload the list.
                            currentTask = TASK_DELETE_CONTACT;
                            NetworkRequest networkTask = NetworkRequestFactory.deleteFriend(getGroup(selectedGroup).getData().get(selectedChild)
                                    .getString(CircleContactListItem.TCircleContactListItem.uid));
                            showLoadingDialog();
                            exeNetworkRequest(currentTask, networkTask);
                            currentTask = TASK_CONTACT_LIST;
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onBtnNegativeClick(
                                ConfirmDialog confirmDialog) {
                            // Cancel only closes the dialog, and the saved position stays unused.
                            confirmDialog.dismiss();
                        }
                    });
            confirmDialog.show();
            return true;
        }
        
        return false;
    }
}
