/*
 * Lists the phone's contacts so the user can tick some and upload them as customers. initData
 * loads the contacts once into localContacts, which feeds the adapter and also fills listContacts.
 * listContacts is the full set that the search watcher filters from and the import button submits
 * from. A filtered view shows the same OrderContact objects, so ticks made while filtered survive
 * a new search. Tapping a row flips its checked flag. Submitting builds a JSON array of names and
 * mobiles and sends it as task 1; on success the screen publishes import_all, returns RESULT_OK
 * and closes.
 */
package com.ixtetix.app.activity.order;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.order.OrderNumberAdapter;
import com.ixtetix.app.bean.order.OrderContact;
import com.ixtetix.app.bean.order.OrderContact.TOrderContact;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.services.UpdateContactService;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ContactUtil;
import com.ixtetix.app.utils.Utils;
import lib.hd.activity.base.BaseListActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import lib.hd.network.BaseJsonParser;
import lib.hd.notify.GlobalNotifier;
import lib.hd.network.response.BaseResponse;
import lib.network.bean.NetworkResponse;

// 本地客户
public class OrderNumberAtLocalActivity extends BaseListActivity<OrderContact> {
	ArrayList<OrderContact> pendingContacts = new ArrayList<OrderContact>();
	ArrayList<OrderContact> localContacts;
	ArrayList<OrderContact> listContacts = new ArrayList<OrderContact>();
	ArrayList<OrderContact> uploadQueue = new ArrayList<OrderContact>();

	@Override
	public void initData() {
		
		// The service starts while the stored first_update_contact flag is true, and also when
		// that flag was never stored, since the default is true.
		if (SpUser.getInstance().getBoolean("first_update_contact", true)) {
			startService(new Intent(this, UpdateContactService.class));
		}
		localContacts = ContactUtil.getPhoneContacts(this);
		setData(localContacts);
		// listContacts holds the same contact objects in its own list, so passing filtered lists
		// to setData later never shrinks the set used for search and import.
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
	public AdapterEx<OrderContact, ?> initAdapter() {
		return new OrderNumberAdapter();
	}

	
	// 提交被选中数据到服务器
	protected void submitSelected(ArrayList<OrderContact> selectedPersonalList) {
		
		ArrayList<OrderContact> list = new ArrayList<OrderContact>();
		for (int i = 0; i < selectedPersonalList.size(); i++) {
			
			if (selectedPersonalList.get(i).getBoolean(
					TOrderContact.checked)) {
				list.add(selectedPersonalList.get(i));
			}
		}
		// list is never null here; an empty selection shows a toast and sends nothing.
		if(list!=null&&list.size()>0){
			// Task id 1 is the only request this screen sends, so the response handlers below do
			// not branch on taskId.
			exeNetworkRequest(1, NetworkRequestFactory.orderUploadContacts(buildContactsJson(list)));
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
			BaseJsonParser.parseErrorCode(json, result);
			
		} catch (JSONException e) {
			LogMgr.debug(TAG, e);
		}
		return result;
	}
	
	@Override
	public void onNetworkSuccess(int taskId, Object result) {
		super.onNetworkSuccess(taskId, result);

		BaseResponse httpResult = (BaseResponse) result;

		// On failure the screen stays open with the ticks kept, so the user can submit again.
		if (httpResult.isSucceed()) {
			
			// The imported list (ImportListAllFragment) reloads on this.
			GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.import_all);
			setResult(RESULT_OK);
			finish();
		
		} else {
			showToast(httpResult.getError());

		}
	}

	

	@Override
	public View getEmptyView() {
		return Utils.getSRListEmptyView(R.string.empty_order_connect);
	}

	
	/**
	 * Builds a JSON array with one object per contact holding username and mobile. For example,
	 * two ticked contacts give [{"username":…,"mobile":…},{"username":…,"mobile":…}]. uploadQueue
	 * is cleared first so it holds only this call's contacts.
	 */
	private String buildContactsJson(ArrayList<OrderContact> data) {
		// The array is built from every entry in uploadQueue after it has been refilled with data.
		uploadQueue.clear();
		uploadQueue.addAll(data);
		JSONObject currentObj;
		ArrayList<String> arr = new ArrayList<String>();
		JSONArray jsonArr = new JSONArray();

		try {

			for (int i = 0; i < uploadQueue.size(); i++) {
				currentObj = new JSONObject();
				currentObj.put("username",
						uploadQueue.get(i).getString(TOrderContact.username));
				currentObj.put("mobile",
						uploadQueue.get(i).getString(TOrderContact.mobile));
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
		
		// Flips the checked flag on the contact object itself, so the tick stays in listContacts
		// when the search filter changes.
		getItem(position).save(
				TOrderContact.checked,
				!getItem(position).getBoolean(
						TOrderContact.checked));
		// Redraws the list so the new tick state shows.
		invalidate();
	
	}

	/** 导入: sends the contacts ticked in the whole list, whatever the search shows. */
	private static class LeadClickListener implements View.OnClickListener {
		private final OrderNumberAtLocalActivity mAct;

		LeadClickListener(OrderNumberAtLocalActivity act) {
			mAct = act;
		}

		@Override
		public void onClick(View v) {
			mAct.submitSelected(mAct.listContacts);
		}
	}

	/** Shows the contacts whose name or number holds the typed text (all of them for none). */
	private static class SearchTextWatcher implements TextWatcher {
		private final OrderNumberAtLocalActivity mAct;

		SearchTextWatcher(OrderNumberAtLocalActivity act) {
			mAct = act;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The text is trimmed, so input of only spaces counts as empty and shows the whole
			// list.
			String key = s.toString().trim();
			ArrayList<OrderContact> shown = new ArrayList<OrderContact>();
			for (OrderContact c : mAct.listContacts) {
				String name = c.getString(TOrderContact.username);
				String mobile = c.getString(TOrderContact.mobile);
				// Plain case-sensitive substring match on either field, with null fields skipped.
				// For example, key "138" keeps a contact whose mobile contains 138 anywhere.
				if (key.isEmpty() || (name != null && name.contains(key)) || (mobile != null && mobile.contains(key))) {
					shown.add(c);
				}
			}
			// Replaces only the shown data; listContacts keeps the full set.
			mAct.setData(shown);
			mAct.invalidate();
		}
	}
}
