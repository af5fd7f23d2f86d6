/*
 * Popup that lets the user pick a photo from the gallery or take one with the camera, crops it if
 * needed, and returns its path as the pic_path extra with RESULT_OK. The up_what extra chooses the
 * title and which example images or id-card tips are shown. pic_need_cut decides whether a picked
 * or taken photo goes to cropping first. photoPath is kept in the saved instance state so the
 * camera result can still be found after recreation.
 */
package com.ixtetix.app.activity.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;
import lib.hd.activity.base.BasePopupActivity;
import lib.hd.utils.BaseCacheUtil;
import lib.hd.utils.PhotoUtil;

public class SelectPhotoPopu extends BasePopupActivity {

	private View threeExampleLayout;// 示例图区域
	private ImageView verticalExample;// "竖"例
	private ImageView horizontalExample;// "横"例

	private boolean needCut;// 是否需要裁剪

	@Override
	public int getContentViewId() {
		return R.layout.popup_review_select_photo;
	}

	@Override
	public void initData() {
		needCut = getIntent().getBooleanExtra("pic_need_cut", true);// 如果不写则默认需要裁剪
		// With no up_what extra the value is -1, which matches no case, so no title text is added
		// and no example views are toggled.
		uploadType = getIntent().getIntExtra("up_what", -1);// 上传的是什么
	}

	// 关于上传类型的常量
	private int uploadType;// 当前的上传类型
	private final int TYPE_VERTICAL_EXAMPLE = 1;// 竖型
	private final int TYPE_HORIZONTAL_EXAMPLE = 2;// 横型
	private final int TYPE_ID_CARD_FRONT = 3;// 身份证
	private final int TYPE_ID_CARD_BACK = 4;// 身份证
	private final int TYPE_OTHER = 5;

	@Override
	public void initTitleBar() {
		getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector,
				this);

		switch (uploadType) {
		// 需要展示"例"的
		case TYPE_VERTICAL_EXAMPLE:
		case TYPE_HORIZONTAL_EXAMPLE:
			getTitleBar().addTextViewMid("工牌&名片");
			break;

		case TYPE_ID_CARD_FRONT:
		case TYPE_ID_CARD_BACK:
		case TYPE_OTHER:
			getTitleBar().addTextViewMid("身份证上传");
			break;

		default:
			break;
		}
	}

	@Override
	public void findViews() {
		verticalExample = (ImageView) findViewById(R.id.popup_iv_example_v);
		horizontalExample = (ImageView) findViewById(R.id.popup_iv_example_h);
		threeExampleLayout = findViewById(R.id.popup_layout_example_three);

		tipOne = (TextView) findViewById(R.id.popup_tv_example_one);
		tipTwo = (TextView) findViewById(R.id.popup_tv_example_two);

		idCardLayout = findViewById(R.id.popup_layout_id_card_all_content);
		otherLayout = findViewById(R.id.popup_layout_other_content);
	}

	private View idCardLayout, otherLayout;
	private TextView tipOne, tipTwo;

	@Override
	public void setViewsValue() {
		findViewById(R.id.popup_tv_cancel).setOnClickListener(this);
		findViewById(R.id.popup_tv_select).setOnClickListener(this);
		findViewById(R.id.popup_tv_take_photo).setOnClickListener(this);

		switch (uploadType) {
		case TYPE_VERTICAL_EXAMPLE:// 竖-工牌，竖横都用例子
			showView(verticalExample);
			hideView(horizontalExample);
			break;

		case TYPE_HORIZONTAL_EXAMPLE:// 横-名片
			hideView(verticalExample);
			showView(horizontalExample);
			break;

		// 以下类型,为身份证专用
		case TYPE_ID_CARD_FRONT:
			showIdCardTips();
			hideView(verticalExample);
			showView(horizontalExample);
			horizontalExample.setBackground(getResources().getDrawable(
					R.drawable.review_id_card_up_example));
			break;

		case TYPE_ID_CARD_BACK:
			showIdCardTips();
			hideView(verticalExample);
			showView(horizontalExample);
			// Uses the same example drawable as the front case.
			horizontalExample.setBackground(getResources().getDrawable(
					R.drawable.review_id_card_up_example));
			break;

		case TYPE_OTHER:
			// For TYPE_OTHER only these two layouts change; the example images keep their layout
			// state.
			showView(idCardLayout);
			hideView(otherLayout);
			break;

		default:
			break;
		}

	}

	private String photoPath;// 文件路径

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved because this activity can be destroyed while the camera runs, and onActivityResult
		// needs the path again.
		outState.putString("photo_path", photoPath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		photoPath = savedInstanceState.getString("photo_path");
	}

	private static final int REQUEST_PICK = 1;// 挑选照片
	private static final int REQUEST_TAKE_PHOTO = 2;// 拍照
	private static final int REQUEST_CROP = 3;// 裁剪

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.popup_tv_cancel) {
			finish();
		}

		// 从相册选择照片
		else if (id == R.id.popup_tv_select) {
			PhotoUtil.fromLocal(this, REQUEST_PICK);
		}
		// 拍摄照片
		else if (id == R.id.popup_tv_take_photo) {
			// The path is chosen before the camera starts, so the result handler knows where the
			// photo was written.
			photoPath = BaseCacheUtil.getPhotographPath();
			PhotoUtil.photograph(this, photoPath, REQUEST_TAKE_PHOTO);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancel or failure at any step (pick, camera or crop) closes the popup without setting
		// a result.
		if (resultCode != Activity.RESULT_OK) {
			finish();
			return;
		}

		if (needCut) {// 需要裁剪
			switch (requestCode) {
			case REQUEST_PICK:
				// With no data the pick result is ignored and the popup stays open.
				if (data != null) {
					photoPath = PhotoUtil.decodePicUri(data.getData());
					PhotoUtil.startCutPicActivity(this, photoPath, REQUEST_CROP);
				}
				break;

			case REQUEST_TAKE_PHOTO:
				// The camera wrote to the photoPath set in onClick, so no intent data is needed.
				PhotoUtil.startCutPicActivity(this, photoPath, REQUEST_CROP);
				break;

			case REQUEST_CROP:
				Intent intent = new Intent();
				// Returns the cache path of the cropped file, not photoPath.
				intent.putExtra("pic_path", BaseCacheUtil.getCutPicFilePath());
				setResult(RESULT_OK, intent);
				finish();
				break;
			}
		} else {// 不需裁剪
			switch (requestCode) {
			case REQUEST_PICK:
				
				if (data != null) {
					photoPath = PhotoUtil.decodePicUri(data.getData());
				} else {
					// Returning here leaves the popup open with no result.
					return;
				}
				break;

			case REQUEST_TAKE_PHOTO:
				// photoPath already holds the camera's file from onClick.
				break;
			}

			Intent intent = new Intent();
			// For a picked photo this is the decoded gallery path; for a taken photo it is the
			// camera path.
			intent.putExtra("pic_path", photoPath);
			setResult(RESULT_OK, intent);
			finish();
		}

	}

	

	private void showIdCardTips() {
		hideView(threeExampleLayout);
		tipOne.setText("请按照示例提交身份证");
		tipTwo.setText("尽量保持照片清晰，不模糊，不反光。");
	}

}
