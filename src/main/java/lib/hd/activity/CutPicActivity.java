/*
 * Shows an image file full screen on black and lets the user save the area under a cut frame as a
 * JPEG. The path arrives as the "pic_path" extra in initData. setViewsValue displays the image,
 * turned upright when its EXIF says so. A cut_pic_tv_right click snapshots the window, crops the
 * frame's area and writes it to the shared cut-picture path; the left button only closes.
 */
package lib.hd.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;

import java.io.File;
import java.io.IOException;

import lib.hd.R;
import lib.hd.utils.BaseCacheUtil;
import lib.self.AppEx;
import lib.self.LogMgr;
import lib.self.ex.activity.ActivityEx;
import lib.self.util.bmp.BmpUtil;
import lib.self.utils.UiUtil;
import lib.self.view.photoViewer.NetworkPhotoView;

public class CutPicActivity extends ActivityEx
{
	private View mViewCut;

	private NetworkPhotoView mPhotoView;

	private String mPicPath;

	@Override
	public int getContentViewId()
	{
		return R.layout.activity_cut_pic;
	}

	@Override
	public void initData()
	{
		mPicPath = getIntent().getStringExtra("pic_path");
		setBackgroundColor(Color.BLACK);
	}

	@Override
	public void initTitleBar()
	{
	}

	@Override
	public void findViews()
	{
		mPhotoView = (NetworkPhotoView) findViewById(R.id.set_portrait_photo_view);
		mViewCut = findViewById(R.id.set_portrait_v_cut);
	}

	@Override
	public void setViewsValue()
	{
		setOnClickListener(R.id.cut_pic_tv_left);
		setOnClickListener(R.id.cut_pic_tv_right);

		Bitmap bmp = null;

		try
		{
			ExifInterface exifInterface = new ExifInterface(mPicPath);
			// A missing orientation tag reads as 0, which matches no case below, so the image is
			// shown unrotated.
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

			int degree = 0;
			switch (orientation)
			{
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;

				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;

				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;

			}

			// Only rotated images are decoded here; for degree 0, bmp stays null and the view
			// loads the file by URL itself.
			if (degree != 0)
			{
				Matrix matrix = new Matrix();
				matrix.postRotate(degree);

				// The second argument is the screen's width times its height, e.g. 1080 x 1920 =
				// 2,073,600. The source bitmap is recycled once the rotated copy exists.
				Bitmap tmpBmp = BmpUtil.loadBitmap(mPicPath, AppEx.getScreenParams().mWidth * AppEx.getScreenParams().mHeight);
				bmp = Bitmap.createBitmap(tmpBmp, 0, 0, tmpBmp.getWidth(), tmpBmp.getHeight(), matrix, true);

				tmpBmp.recycle();
			}
		}
		catch (IOException e)
		{
			LogMgr.e(TAG, e);
		}

		// Also reached when ExifInterface throws, so an unreadable file falls back to plain URL
		// loading.
		if (bmp == null)
			mPhotoView.load("file://" + mPicPath);
		else
			mPhotoView.setImageBitmap(bmp);
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.cut_pic_tv_left)
		{
			finish();
		}
		else
		{
			// Any click other than cut_pic_tv_left lands here and captures everything currently
			// drawn in the window.
			getDecorView().setDrawingCacheEnabled(true);
			getDecorView().buildDrawingCache();
			Bitmap bitmap = getDecorView().getDrawingCache();

			int[] location = new int[2];
			mViewCut.getLocationOnScreen(location);

			// Shifts the frame's screen y up by the status bar height before it is used as a
			// bitmap coordinate.
			location[1] -= UiUtil.getStatusBarHeight(this);

			// Insets one pixel on every side. For example, a 600x600 frame at (100, 400) with a 60
			// px status bar crops 598x598 starting at (101, 341).
			Bitmap output = Bitmap.createBitmap(bitmap, location[0] + 1,
					location[1] + 1, mViewCut.getWidth() - 2,
					mViewCut.getHeight() - 2);

			boolean ok = BmpUtil.compress(output, new File(BaseCacheUtil.getCutPicFilePath()), 100, Bitmap.CompressFormat.JPEG);

			// Without RESULT_OK the caller gets the activity's default result, so a failed write
			// reads as cancelled.
			if (ok)
				setResult(RESULT_OK);

			output.recycle();

			getDecorView().destroyDrawingCache();

			finish();
		}
	}
}
