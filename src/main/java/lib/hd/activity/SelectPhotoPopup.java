/*
 * Bottom popup that gets a picture path from the gallery or the camera and returns it to the
 * caller as the "pic_path" extra. When the "pic_need_cut" extra is true (the default), the file
 * first goes through the crop screen, and the returned path is the fixed cut-picture file.
 * mCurrPath carries the path from the click or result to the crop launch and is kept in instance
 * state so it survives recreation. Any non-OK result closes the popup.
 */
package lib.hd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import lib.hd.R;
import lib.hd.activity.base.BasePopupActivity;
import lib.hd.utils.BaseCacheUtil;
import lib.hd.utils.PhotoUtil;

public class SelectPhotoPopup extends BasePopupActivity
{
	/**
	 * Request codes that tell onActivityResult which launched screen answered.
	 */
	private final static int KCodeGetPicFromLocal = 0x1;
	private final static int KCodeGetPicFromPhotograph = 0x2;
	private final static int KCodeCutPic = 0x3;

	private boolean mNeedCut;
	private String mCurrPath;

	@Override
	public int getContentViewId()
	{
		return R.layout.popup_select_photo;
	}

	@Override
	public void initData()
	{
		mNeedCut = getIntent().getBooleanExtra("pic_need_cut", true);
	}

	@Override
	public void findViews()
	{
	}

	@Override
	public void setViewsValue()
	{
		findViewById(R.id.popup_tv_cancel).setOnClickListener(this);
		findViewById(R.id.popup_tv_select).setOnClickListener(this);
		findViewById(R.id.popup_tv_take_photo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();

		if (id == R.id.popup_tv_cancel)
		{
			finish();
		}
		else if (id == R.id.popup_tv_select)
		{
			PhotoUtil.fromLocal(this, KCodeGetPicFromLocal);
		}

		else if (id == R.id.popup_tv_take_photo)
		{
			// The capture path is fixed before the camera starts, because the camera result is
			// handled by reading mCurrPath, not the returned intent.
			mCurrPath = BaseCacheUtil.getPhotographPath();

			PhotoUtil.photograph(this, mCurrPath, KCodeGetPicFromPhotograph);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("curr_path", mCurrPath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		mCurrPath = savedInstanceState.getString("curr_path");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK)
		{
			if (mNeedCut)
			{
				switch (requestCode)
				{
					case KCodeGetPicFromLocal:

						// A missing intent returns without finishing, which leaves the popup open;
						// the no-cut branch below does the same.
						if (data == null)
							return;

						mCurrPath = PhotoUtil.decodePicUri(data.getData());
						PhotoUtil.startCutPicActivity(this, mCurrPath, KCodeCutPic);
						break;

					case KCodeGetPicFromPhotograph:
						PhotoUtil.startCutPicActivity(this, mCurrPath, KCodeCutPic);
						break;
					case KCodeCutPic:
						Intent intent = new Intent();
						// The crop screen wrote its output to the shared cut path, so that path is
						// returned rather than mCurrPath.
						intent.putExtra("pic_path", BaseCacheUtil.getCutPicFilePath());
						setResult(RESULT_OK, intent);
						finish();
						break;
				}
			}
			else
			{
				// For a camera capture, mCurrPath already holds the path chosen at click time.
				if (requestCode == KCodeGetPicFromLocal)
				{
					if (data == null)
						return;

					mCurrPath = PhotoUtil.decodePicUri(data.getData());
				}

				Intent intent = new Intent();
				intent.putExtra("pic_path", mCurrPath);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
		else
			finish();
	}

}
