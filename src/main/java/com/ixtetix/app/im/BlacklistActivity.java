/*
 * Shows the blacklisted chat contacts loaded from the network, and lets a tap open a contact's
 * detail screen or a long press ask to remove the contact. Both screens are started for a result,
 * with the row position as the request code. mIsLongClick records which screen was opened, so
 * onActivityResult knows which extra to read. A confirmed removal deletes the contact from the
 * chat server's blacklist on a background thread, then drops the row from the adapter on the UI
 * thread.
 */
package com.ixtetix.app.im;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.ex.response.IListResponse;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.chat.ChatInfoAdapter;
import com.ixtetix.app.bean.im.ChatInfo;
import com.ixtetix.app.bean.im.ChatInfo.TChatInfo;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.im.ChatListResponse;
import lib.hd.activity.base.BaseSRListActivity;

import org.json.JSONException;

public class BlacklistActivity  extends BaseSRListActivity<ChatInfo>{
	
	/**
	 * Set by both click handlers before a screen is launched; onActivityResult reads it to tell
	 * which screen answered.
	 */
	private boolean mIsLongClick;
	
	@Override
	public void initData() {
		
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.titlebar_black_list);
	}

	@Override
	public void getDataFromNet() {
		this.exeNetworkRequest(1, NetworkRequestFactory.getBlacklist());
	}

	@Override
	public void onItemClick(View view, int position) {
		mIsLongClick = false;
		Intent it=new Intent(BlacklistActivity.this,LoanDetailActivity.class);
  		it.putExtra("loan_detail", getItem(position));
  		it.putExtra("black_list", true);
  		// The row position doubles as the request code, so the result can remove that same row;
  		// for example, tapping row 3 comes back as requestCode 3.
  		this.startActivityForResult(it,position);
	}
	
	public boolean enableLongClick() {
		return true;
	}

	@Override
	public void onItemLongClick(View view, int position) {
		mIsLongClick = true;
		Intent it = new Intent(BlacklistActivity.this, PullBlackPopup.class);
		it.putExtra("remove_black_list", true);
		this.startActivityForResult(it, position);
	}

	@Override
	public IListResponse<ChatInfo> parseNetworkResponse(int reqId, String response)
			throws JSONException {
		ChatListResponse body = new ChatListResponse();
		JsonParser.parse(response, body);
		return body;
	}
	
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
		// When no data comes back, for example after backing out, nothing changes.
		if (data != null) {
			if (mIsLongClick) {
				if (data.getBooleanExtra("confirm_pull_black", false)) {
					showLoadingDialog();
					new Thread(new Runnable() {
						public void run() {
							try {
								// This server call blocks, so it runs off the UI thread; the im_id
								// comes from the adapter item at requestCode.
								EMContactManager.getInstance().deleteUserFromBlackList(getItem(requestCode).getString(TChatInfo.im_id));
								runOnUiThread(new Runnable() {
									public void run() {
										// 重新给黑名单列表赋值
										getAdapter().remove(requestCode);
										invalidate();
										dismissLoadingDialog();
										showToast("移出黑名单成功");
									}
								});
							} catch (EaseMobException e) {
								LogMgr.e(TAG, e);
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										dismissLoadingDialog();
										showToast("移出黑名单失败");
									}
								});
							}
						}
					}).start();
				}
			} else {
				// The detail screen reports a removal through this extra; here only the local row
				// is dropped, and no server call is made.
				if (data.getBooleanExtra("remove_black_list", false)) {
					getAdapter().remove(requestCode);
					invalidate();
				}

			}
		}
	}

	@Override
	public AdapterEx<ChatInfo, ?> initAdapter() {
		return new ChatInfoAdapter();
	}
}
