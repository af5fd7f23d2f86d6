/*
 * Lets the user pick one of four shop themes from a gallery, shows a blurred copy of the chosen
 * theme's background, and saves the choice to the server. The stored theme number counts from 1
 * and is turned into the zero-based mCurrItem. Both the gallery click handler and the background
 * blur worker read mCurrItem. The title bar's complete button sends the request. On success, the
 * theme is written back to the user model and RESULT_OK is returned with a theme extra.
 */
package com.ixtetix.app.activity.microShop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.microShop.MSPreviewThemeAdapter;
import com.ixtetix.app.bean.microShop.MSPreviewTheme;
import com.ixtetix.app.bean.microShop.MSPreviewTheme.TMSPreviewTheme;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.sp.SpUser;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.hd.activity.base.BaseActivity;
import lib.hd.network.response.ErrorCodeResponse;
import lib.network.bean.NetworkResponse;
import lib.self.util.res.ResLoader;
import lib.self.util.bmp.BmpUtil;

import org.json.JSONException;

public class MSPreviewThemeActivity extends BaseActivity{
	private Gallery mGallery;
	private MSPreviewThemeAdapter mAdapter;
	/**
	 * Zero-based index of the checked theme. It is volatile because the blur worker reads it off
	 * the UI thread.
	 */
	private volatile int mCurrItem;
	private ImageView mIvBackground;
	private ExecutorService mExecutorService;
	private Runnable mRunnable;
	
	@Override
	public int getContentViewId() {
		return R.layout.activity_ms_preview_theme;
	}

	@Override
	public void initData() {
		int type = SpUser.getInstance().getUserModel().getTheme();
		// Themes are numbered from 1, so stored theme 2 selects index 1.
		this.mCurrItem = type-1;
		this.mAdapter = new MSPreviewThemeAdapter();
		
		add("默认", R.mipmap.ms_preview_theme_icon_theme1);
		add("示例版", R.mipmap.ms_preview_theme_icon_theme2);
		add("星空", R.mipmap.ms_preview_theme_icon_theme3);
		add("潮彩", R.mipmap.ms_preview_theme_icon_theme4);
		
		// This runs after the four adds so the index exists. It expects a stored theme between 1
		// and 4.
		final MSPreviewTheme item = this.mAdapter.getItem(this.mCurrItem);
		item.save(TMSPreviewTheme.checked, true);
	}
	
	private void add(String name, Integer bgResId){
		MSPreviewTheme item = new MSPreviewTheme();
		item.save(TMSPreviewTheme.name, name);
		item.save(TMSPreviewTheme.bg_res_id, bgResId);
		
		this.mAdapter.add(item);
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		
		getTitleBar().addTextViewMid(R.string.titlebar_my_ms_preview_theme);
		getTitleBar().addTextViewRight(R.string.titlebar_complete, R.color.titlebar_text_selector, true,new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getDataFromNet();
			}
		});
	}

	@Override
	public void findViews() {
		this.mIvBackground = (ImageView) findViewById(R.id.ms_preview_theme_iv_bg);
		this.mGallery = (Gallery) findViewById(R.id.ms_preview_theme_gallery);
	}
	
	@Override
	public void setViewsValue() {
		this.mGallery.setAdapter(this.mAdapter);
		this.mGallery.setSelection(this.mCurrItem);
		this.mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mCurrItem = position;
				
				// Clears every check mark before setting the tapped one, so exactly one item ends
				// up checked.
				for (int i = 0; i < mAdapter.getCount(); i++) {
					final MSPreviewTheme item = mAdapter.getItem(i);
					item.save(TMSPreviewTheme.checked, false);
				}
				final MSPreviewTheme item = mAdapter.getItem(mCurrItem);
				item.save(TMSPreviewTheme.checked, true);
				
				setBg();
				
				mAdapter.notifyDataSetChanged();
			}
		});
		
		setBg();
	}

	@Override
	public void getDataFromNet() {
		// Sends the one-based theme number. For example, gallery position 2 is sent as 3.
		exeNetworkRequest(1, NetworkRequestFactory.changeTheme(this.mCurrItem+1));
	}

	@Override
	public Object onNetworkResponse(int requestId, NetworkResponse response) {
		ErrorCodeResponse result = new ErrorCodeResponse();
		try {
			// If parsing throws, the unfilled result is still returned and passed on to
			// onNetworkSuccess.
			JsonParser.parseErrorCode(response.getText(), result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	@Override
	public void onNetworkSuccess(int requestId, Object data) {
		final ErrorCodeResponse result = (ErrorCodeResponse) data;
		if(result.isSucceed()){
			showToast("保存成功");
			UserModel m = SpUser.getInstance().getUserModel();
			// The theme is stored locally only after the server confirms it, using the same
			// index-plus-one mapping as the request.
			m.setTheme(this.mCurrItem+1);
			SpUser.getInstance().setUserModel(m);
			Intent resultData=new Intent();
			resultData.putExtra("theme",true);
			setResult(RESULT_OK,resultData);
			finish();
		}else{
			showToast(result.getError());
		}
	}
	
	@Override
	public boolean onRetryClick() {
		// Refetches only when the base class did not handle the retry. The method returns true in
		// every case.
		if(!super.onRetryClick()){
			getDataFromNet();
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The single worker thread never times out, so it is ended with the screen.
		if(null != this.mExecutorService){
			this.mExecutorService.shutdown();
		}
	}

	// Blurs the selected theme's background off the UI thread, then shows it
	private void setBg() {
		// The executor and runnable are created on the first call and reused afterwards. The
		// single thread runs blurs one at a time, in call order.
		if(null == this.mRunnable){
			this.mExecutorService = Executors.newSingleThreadExecutor();
			this.mRunnable = new Runnable() {
				public void run() {
					// mCurrItem is read when the task runs, not when it was queued. After quick
					// taps, several queued tasks may all blur the latest selection.
					Bitmap bm = ResLoader.getBitmap(mAdapter.getItem(mCurrItem).getInt(TMSPreviewTheme.bg_res_id));
					// If no bitmap is loaded, the current background stays unchanged.
					if(null == bm) return;
					
					final Bitmap result = BmpUtil.fastBlur(bm, 10);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The view must be updated on the UI thread, so the blurred bitmap is
							// posted back to it.
							mIvBackground.setImageBitmap(result);
						}
					});
				}
			};
		}
		this.mExecutorService.execute(this.mRunnable);
	}
}
