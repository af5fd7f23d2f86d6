package com.ixtetix.app.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.order.OrderNumberAdapter;
import com.ixtetix.app.api.OrderApi;
import com.ixtetix.app.api.ResponseParser;
import com.ixtetix.app.bean.order.OrderNumber;
import com.ixtetix.app.bean.order.OrderNumber.TOrderNumber;
import com.ixtetix.app.config.AppPreferences;
import com.ixtetix.app.services.UpdateContactService;
import com.ixtetix.app.utils.ContactLoader;
import com.ixtetix.app.utils.EmptyViewFactory;
import lib.hd.activity.base.BaseListActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import lib.hd.network.response.BaseResponse;
import lib.network.bean.NetworkResponse;

// 本地客户
public class OrderNumberAtLocalActivity extends BaseListActivity<OrderNumber> {
	ArrayList<OrderNumber> pendingContacts = new ArrayList<OrderNumber>();
	ArrayList<OrderNumber> localContacts;
	ArrayList<OrderNumber> listContacts = new ArrayList<OrderNumber>();
	ArrayList<OrderNumber> uploadQueue = new ArrayList<OrderNumber>();

	@Override
	public void initData() {
		
		// The contact update service starts only while "first_update_contact" is true, and a
		// missing flag counts as true.
		if (AppPreferences.getInstance().getBoolean("first_update_contact", true)) {
			startService(new Intent(this, UpdateContactService.class));
		}
		localContacts = ContactLoader.loadContacts(this);
		setData(localContacts);
		// listContacts holds its own copy of the loaded entries, so later changes to the adapter's
		// list do not change it.
		listContacts.addAll(localContacts);
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.titlebar_import_customs);
		getTitleBar().addTextViewRight(R.string.titlebar_to_lead,
				R.color.titlebar_text_selector, true, new LeadClickListener(this));
	}

	private EditText searchInput;

	@Override
	public void findViews() {
		super.findViews();
		searchInput = (EditText) findViewById(R.id.home_search_input);
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	public View getHeaderView() {
		return getLayoutInflater().inflate(R.layout.order_number_title, null);
	}

	@Override
	public AdapterEx<OrderNumber, ?> initAdapter() {
		return new OrderNumberAdapter();
	}

	
	// 提交被选中数据到服务器
	protected void submitSelected(ArrayList<OrderNumber> selectedPersonalList) {
		
		ArrayList<OrderNumber> list = new ArrayList<OrderNumber>();
		// Only entries with the checked flag set are sent. If none are checked, no request is made
		// and a toast asks for at least one customer.
		for (int i = 0; i < selectedPersonalList.size(); i++) {
			
			if (selectedPersonalList.get(i).getBoolean(
					TOrderNumber.checked)) {
				list.add(selectedPersonalList.get(i));
			}
		}
		if(list!=null&&list.size()>0){
			// Task id 1 is the only request this screen makes.
			exeNetworkRequest(1, OrderApi.importContacts(buildContactsJson(list)));
		}else{
			showToast("至少要选择一位客户~");
		}

	}

	
	@Override
	public Object onNetworkResponse(int taskId, NetworkResponse nr) {
		String json = nr.getText();
		BaseResponse result = new BaseResponse();

		// A JSON error is only logged. The BaseResponse is still returned with whatever parse filled
		// in before the error.
		try {
			ResponseParser.parse(json, result);
			ResponseParser.parseData(json, false);
			
		} catch (JSONException e) {
			LogMgr.debug(TAG, e);
		}
		return result;
	}
	
	@Override
	public void onNetworkSuccess(int taskId, Object result) {
		super.onNetworkSuccess(taskId, result);

		BaseResponse httpResult = (BaseResponse) result;

		// On success the screen closes with RESULT_OK. On a server-side failure its message is
		// shown and the screen stays open.
		if (httpResult.isSucceed()) {
			
			setResult(RESULT_OK);
			finish();
		
		} else {
			showToast(httpResult.getError());

		}
	}

	

	@Override
	public View getEmptyView() {
		return EmptyViewFactory.create(R.string.empty_order_connect);
	}

	
	/**
	 * Returns a JSON array with one {"username", "mobile"} object per entry; for example, two
	 * contacts give a two-element array. Returns null if a put throws.
	 */
	private String buildContactsJson(ArrayList<OrderNumber> data) {
		// The array is built from every entry in uploadQueue after data has been appended to it.
		uploadQueue.addAll(data);
		JSONObject currentObj;
		ArrayList<String> arr = new ArrayList<String>();
		JSONArray jsonArr = new JSONArray();

		try {

			for (int i = 0; i < uploadQueue.size(); i++) {
				currentObj = new JSONObject();
				currentObj.put("username",
						uploadQueue.get(i).getString(TOrderNumber.username));
				currentObj.put("mobile",
						uploadQueue.get(i).getString(TOrderNumber.mobile));
				arr.add(currentObj.toString());
				jsonArr.put(currentObj);
			}
			return jsonArr.toString();
		} catch (JSONException e) {
			LogMgr.error(TAG, e);
		}
		return null;
	}

	@Override
	public void onItemClick(View view, int position) {
		
		// Tapping a row flips the checked flag stored on the item itself. invalidate then redraws
		// the list so the check mark matches.
		getItem(position).save(
				TOrderNumber.checked,
				!getItem(position).getBoolean(
						TOrderNumber.checked));
		invalidate();
	
	}
}
