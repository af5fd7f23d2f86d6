/*
 * Shows the picture from the "pic_path" extra full screen, rotated upright from its EXIF
 * orientation, under a fixed crop frame. The left button cancels. The right one captures the
 * window's drawing cache, crops the area inside cutView, and saves it as a JPEG to
 * ConfigPaths.getCutPicFilePath. It sets RESULT_OK only if saving succeeded, and the activity
 * finishes either way.
 */
package com.ixtetix.lib.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;

import com.ex.lib.AppEx;
import com.ex.lib.Logger;
import com.ex.lib.ex.activity.ActivityEx;
import com.ex.lib.util.bitmap.BitmapDecoder;
import com.ex.lib.util.bitmap.BitmapSaver;
import com.ex.lib.utils.UiUtil;
import com.ex.lib.view.photoViewer.AsyncPhotoView;
import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.storage.ConfigPaths;

import java.io.File;
import java.io.IOException;

public class CutPicActivity extends ActivityEx {
	
	private String picPath;
	
	private AsyncPhotoView photoView;
	private View cutView;
	
	@Override
	public int getContentViewId() {
		return AppConstants.layout.activity_cut_pic;
	}
	
	@Override
	public void initData() {
		picPath = getIntent().getStringExtra("pic_path");
		setBackgroundColor(0xFF000000);
	}
	
	@Override
	public void initTitleBar() {
		getTitlebar().hide();
	}
	
	@Override
	public void findViews() {
		photoView=(AsyncPhotoView)findViewById(AppConstants.id.set_portrait_photo_view);
		cutView=findViewById(AppConstants.id.set_portrait_v_cut);
	}

	@Override
	public void setViewsValue() {
		setOnClickListener(AppConstants.id.cut_pic_tv_left);
		setOnClickListener(AppConstants.id.cut_pic_tv_right);
		
		//处理顺时针旋转引起的图片翻转问题
		Bitmap bmp=null;
		try {
			ExifInterface exifInterface = new ExifInterface(picPath);
			if (exifInterface != null) {
				int degree=0;
				int orientation = exifInterface.getAttributeInt(
						ExifInterface.TAG_ORIENTATION,
						ExifInterface.ORIENTATION_UNDEFINED);
				// Only the 90, 180 and 270 degree orientations are handled. Mirrored or undefined
				// orientations leave degree at 0, and the file is then loaded unrotated.
				switch (orientation) {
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
				
				if(degree!=0){
					Matrix matrix = new Matrix();
		            matrix.postRotate(degree);
		            // The file is decoded with a limit of screen width times height, for example
		            // 1080 × 1920 = 2073600, then rotated into a new bitmap. The decoded copy is
		            // recycled afterwards.
		            Bitmap tmpBmp=BitmapDecoder.decodeFile(picPath, AppEx.getScreenParams().width*AppEx.getScreenParams().height);
		            bmp = Bitmap.createBitmap(tmpBmp,0,0,tmpBmp.getWidth(),tmpBmp.getHeight(),matrix,true);
		            tmpBmp.recycle();
				}
			}
		} catch (IOException e) {
			Logger.e(TAG, e);
		}
		
		// bmp stays null when no rotation is needed or EXIF reading failed, and the file is then
		// loaded directly with the same limit.
		if(bmp==null){
			photoView.loadFile(picPath, AppEx.getScreenParams().width*AppEx.getScreenParams().height, 0);
		}else{
			photoView.setImageBitmap(bmp);
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==AppConstants.id.cut_pic_tv_left){
			finish();
		}else{
			getDecorView().setDrawingCacheEnabled(true);
			getDecorView().buildDrawingCache();
			Bitmap screenView=getDecorView().getDrawingCache();
			int pos[] = new int[2];
			cutView.getLocationOnScreen(pos);
			// The status bar height is subtracted to turn the frame's screen position into
			// coordinates in the cached window bitmap.
			pos[1] -= UiUtil.getStatusBarHeight(this);
			// One pixel is trimmed from each edge. A 300 by 300 frame at (10, 100) gives a 298 by
			// 298 crop starting at (11, 101).
			Bitmap cutBitmap = Bitmap.createBitmap(screenView, pos[0]+1, pos[1]+1,
					cutView.getWidth()-2, cutView.getHeight()-2);
			boolean success=BitmapSaver.save(cutBitmap, new File(ConfigPaths.getCutPicFilePath()), 100, Bitmap.CompressFormat.JPEG);
			if(success)setResult(RESULT_OK);
			cutBitmap.recycle();
	        // The drawing cache is released before finishing, whether or not the save succeeded.
	        getDecorView().destroyDrawingCache();
	        finish();
		}
	}

}
