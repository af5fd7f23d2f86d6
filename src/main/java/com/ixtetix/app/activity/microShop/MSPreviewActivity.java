/*
 * Shows the user's micro shop preview in a web view and lets the user share the shop or change its
 * theme. The is_from_preview intent flag decides whether the title bar offers the theme screen and
 * whether the share button's visibility depends on the stored product flag. onActivityResult tells
 * the share popup's result from the theme screen's result: the first refreshes the share text, the
 * second reloads the preview with the newly saved theme.
 */
package com.ixtetix.app.activity.microShop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.modify.MSInfoActivity;
import com.ixtetix.app.activity.popup.MSShareCommontPopup;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.bean.DialogData;
import com.ixtetix.app.bean.DialogData.TDialogData;
import com.ixtetix.app.bean.Homepage;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.DialogUtil;

import java.util.HashMap;

import lib.hd.notify.GlobalNotifier;

public class MSPreviewActivity extends ActionWebViewActivity{
	private TextView mTvShareMS;
	/**
	 * Request code for the share popup. The theme screen is started with 0, so the two results can
	 * be told apart. KCanShare is the is_card value that allows sharing.
	 */
	private final int KMSShare = 1,KCanShare = 1;

	private boolean mIsFromPreview = true;

	@Override
	public int getContentViewId() {
		return R.layout.activity_mspreview;
	}

	@Override
	public void initData() {
		super.initData();
		// Defaults to true when the extra is absent. In that case the theme button is shown and
		// the share button keeps the visibility set by the layout.
		this.mIsFromPreview = getIntent().getBooleanExtra("is_from_preview", true);
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();

		if(mIsFromPreview){

			getTitleBar().addTextViewRight(R.string.titlebar_my_ms_preview_theme, R.color.titlebar_text_selector, true,new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivityForResult(MSPreviewThemeActivity.class, 0);
				}
			});
		}

	}

	@Override
	public void findViews() {
		super.findViews();
		this.mTvShareMS = (TextView) findViewById(R.id.ms_prieview_tv_share);


	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		this.mTvShareMS.setText(ActivityUtil.getInstance().getMSShareText());

		// Outside preview mode, the share button is shown only when the flag stored under the user
		// model's is_product key is true.
		if(!this.mIsFromPreview) {
			if(SpUser.getInstance().getBoolean(SpUser.getInstance().getUserModel().getIs_product())){
				showView(mTvShareMS);
			}else {
				goneView(mTvShareMS);
			}

		}

		this.mTvShareMS.setOnClickListener(this);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ms_prieview_tv_share:
			// Sharing needs the product flag and a cached ms_share map whose is_card equals
			// KCanShare. If the map is missing, the click does nothing.
			if(SpUser.getInstance().getBoolean(SpUser.getInstance().getUserModel().getIs_product())){

				HashMap<String, Object> msMap = (HashMap<String, Object>) SpConfig.getInstance().getSerializable("ms_share");
				if(msMap != null) {
					if((Integer)msMap.get(Homepage.THomepage.is_card) == KCanShare){
						startActivityForResult(MSShareCommontPopup.class, KMSShare);
					}else{
						DialogUtil.getSingleBtnDialog(this, "微店正在升级中，敬请期待！", "知道了");
					}
				}
			}else {
				// Without products the user gets a two-button dialog. Only the confirm event opens
				// MSInfoActivity.
				DialogData data = new DialogData();
				data.save(TDialogData.content, "您需要添加微店产品后才能分享哦～添加产品后贷款客户能在线向您申请贷款，您还能获得更精确的客户资料。");
				data.save(TDialogData.btn_left, "暂时忽略");
				data.save(TDialogData.btn_right, "立即添加");
				GlobalDialog addProductDialog = DialogUtil.getDialog(this, data);
				addProductDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
					public void onDialogClick(BaseDialog.TDialogClickEvent event) {
						if(event == BaseDialog.TDialogClickEvent.confirm) {
							startActivity(MSInfoActivity.class);
						}
					}
				});

			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share popup's return refreshes the text whatever its result code. Any other request
		// needs RESULT_OK plus the theme extra that MSPreviewThemeActivity sets after a successful
		// save.
		if(requestCode == KMSShare){
			this.mTvShareMS.setText(ActivityUtil.getInstance().getMSShareText());
		}else if(resultCode == Activity.RESULT_OK) {
			if (null != data && data.getBooleanExtra("theme", false)) {
				UserModel ui = SpUser.getInstance().getUserModel();
				// The URL is rebuilt from the stored user model, so the freshly saved theme is
				// previewed. For example, theme 3 gives "&preview=1&theme=3".
				loadUrl(UrlUtil.getDomainName() + "home/home_page?u=" + ui.getU() + "&preview=1&theme=" + ui.getTheme());
			}
		}
	}

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object param) {
		if(type == GlobalNotifier.TNotifyType.refresh_newcomer_task_ms){
			UserModel ui = SpUser.getInstance().getUserModel();
			loadUrl(UrlUtil.getDomainName()+"home/home_page?u="+ui.getU()+"&preview=1&theme="+ui.getTheme());
		}
	}
}
