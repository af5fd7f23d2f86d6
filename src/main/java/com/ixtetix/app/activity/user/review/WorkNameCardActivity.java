/*
 * Lets the user pick up to four photos (work card, name card, contract, company logo), uploads
 * each picked one on submit, and returns RESULT_OK once every picked photo has uploaded. Each
 * slot's int code is the picker request code and also the network task id, so onActivityResult,
 * uploadPic, the network callbacks and showUploadFailed all branch on the same value. A pick
 * stores a rotated bitmap, marks the slot picked and not uploaded, and records the slot in
 * pickedTypes. A successful upload writes the returned URL into the cached map and shows the
 * succeed shade, while errors show the failed shade. Upload progress goes from onTaskProgress to a
 * Handler.
 */
package com.ixtetix.app.activity.user.review;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.SelectPhotoPopup;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.UploadPicResponse;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.UploadUrlCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.hd.activity.base.BaseActivity;
import lib.self.network.image.NetworkImageView;
import lib.self.util.bmp.BmpUtil;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class WorkNameCardActivity extends BaseActivity{

	// Used both as request codes for the photo picker and as network task ids
	private final int workCardType = 1;
	private final int nameCardType = 2;
	private final int contractType = 6;
	private final int companyLogoType = 7;
	
	/**
	 * Placed in the result Intent under Extra.KType when every picked photo has uploaded.
	 */
	private final String resultType = "work_name_card";
	
	/**
	 * Receives progress messages built by sendProgressMessage, with the slot code in what and the
	 * percentage in obj.
	 */
	private Handler handler;
	
	private NetworkImageView workCardImage;
	private ImageView workCardImageView;
	
	private View workProgressLayout;
	TextView workProgressText;
	ProgressBar workProgressBar;

	private NetworkImageView nameCardImage;
	private ImageView nameCardImageView;
	
	private View nameProgressLayout;
	TextView nameProgressText;
	ProgressBar nameProgressBar;

	private NetworkImageView contractImage;
	private ImageView contractImageView;

	private View contractProgressLayout;
	TextView contractProgressText;
	ProgressBar contractProgressBar;

	private NetworkImageView companyLogoImage;
	private ImageView companyLogoImageView;

	private View companyLogoProgressLayout;
	TextView companyLogoProgressText;
	ProgressBar companyLogoProgressBar;

	
	private View workCardFailedShade;
	private View nameCardFailedShade;
	private View contractFailedShade;
	private View companyLogoFailedShade;
	
	private View workCardSucceedShade;
	private View nameCardSucceedShade;
	private View contractSucceedShade;
	private View companyLogoSucceedShade;
	
	private TextView submitText;
	
	/**
	 * Decoded and rotated photos, one per slot. They are kept so onResume can show them again and
	 * uploadPic can compress them, and onDestroy recycles them.
	 */
	private Bitmap workCardBitmap;
	private Bitmap nameCardBitmap;
	private Bitmap contractBitmap;
	private Bitmap companyLogoBitmap;
	
	/**
	 * Set when a slot gets a usable bitmap, and never cleared here. Submit uploads only picked
	 * slots.
	 */
	private boolean workCardPicked;
	private boolean nameCardPicked;
	private boolean contractPicked;
	private boolean companyLogoPicked;
	
	/**
	 * Set by onNetworkSuccess and cleared whenever a new photo is picked for that slot, so a
	 * re-picked photo is uploaded again on the next submit.
	 */
	private boolean workCardUploaded;
	private boolean nameCardUploaded;
	private boolean contractUploaded;
	private boolean companyLogoUploaded;
	
	/**
	 * Distinct slot codes picked so far. Its size enables submit and is compared with the number
	 * of uploaded slots to decide when to finish.
	 */
	private List<Integer> pickedTypes;
	
	/**
	 * URLs returned by the server, keyed by the TUser field each photo was uploaded as. Entries go
	 * into the map taken from UploadUrlCache, not into a local copy.
	 */
	private Map<User.TUser, String> uploadedUrls;
	
	/**
	 * Recomputed from the four uploaded flags on each successful response rather than incremented,
	 * so a repeated success for one slot cannot count twice.
	 */
	private int uploadCount = 0;
	
	@Override
	public int getContentViewId() {
		return R.layout.activity_review_work_car_name_tag;
	}

	@Override
	public void initData() {
		uploadedUrls = UploadUrlCache.getInstance().getImageUrls();
		pickedTypes = new ArrayList<Integer>();
		
		// Created here, before any upload can start, because sendProgressMessage uses it without a
		// null check.
		handler = new UploadHandler(this);
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid("资质证明");
	}
	
	@Override
	public void findViews() {
		workCardImage = (NetworkImageView)findViewById(R.id.review_aiv_work_card);
		workCardImageView = (ImageView)findViewById(R.id.review_iv_work_card);
		workCardFailedShade = findViewById(R.id.review_layout_work_card_shade_failed);
		workCardSucceedShade = findViewById(R.id.review_layout_work_card_shade_succeed);
		workProgressLayout = findViewById(R.id.review_layout_work_progress);
		workProgressText = (TextView)findViewById(R.id.review_tv_work_progress);
		workProgressBar = (ProgressBar)findViewById(R.id.review_pgb_work_progress);
		
		nameCardImage = (NetworkImageView)findViewById(R.id.review_aiv_name_card);
		nameCardImageView = (ImageView)findViewById(R.id.review_iv_name_card);
		nameCardFailedShade = findViewById(R.id.review_layout_name_card_shade_failed);
		nameCardSucceedShade = findViewById(R.id.review_layout_name_card_shade_succeed);
		nameProgressLayout = findViewById(R.id.review_layout_name_progress);
		nameProgressText = (TextView)findViewById(R.id.review_tv_name_progress);
		nameProgressBar = (ProgressBar)findViewById(R.id.review_pgb_name_progress);
		
		contractImage = (NetworkImageView)findViewById(R.id.review_aiv_contract);
		contractImageView = (ImageView)findViewById(R.id.review_iv_contract);
		contractFailedShade = findViewById(R.id.review_layout_contract_shade_failed);
		contractSucceedShade = findViewById(R.id.review_layout_contract_shade_succeed);
		contractProgressLayout = findViewById(R.id.review_layout_contract_progress);
		contractProgressText = (TextView)findViewById(R.id.review_tv_contract_progress);
		contractProgressBar = (ProgressBar)findViewById(R.id.review_pgb_contract_progress);
		
		companyLogoImage = (NetworkImageView)findViewById(R.id.review_aiv_company_logo);
		companyLogoImageView = (ImageView)findViewById(R.id.review_iv_company_logo);
		companyLogoFailedShade = findViewById(R.id.review_layout_company_logo_shade_failed);
		companyLogoSucceedShade = findViewById(R.id.review_layout_company_logo_shade_succeed);
		companyLogoProgressLayout = findViewById(R.id.review_layout_company_logo_progress);
		companyLogoProgressText = (TextView)findViewById(R.id.review_tv_company_logo_progress);
		companyLogoProgressBar = (ProgressBar)findViewById(R.id.review_pgb_company_logo_progress);
		
		
		submitText = (TextView)findViewById(R.id.review_tv_name_card_submit);
	}

	@Override
	public void setViewsValue() {
		// The network image and the placeholder image of each slot both open the picker, whichever
		// one is visible.
		workCardImage.setOnClickListener(this);
		workCardImageView.setOnClickListener(this);
		nameCardImage.setOnClickListener(this);
		nameCardImageView.setOnClickListener(this);
		contractImage.setOnClickListener(this);
		contractImageView.setOnClickListener(this);
		companyLogoImage.setOnClickListener(this);
		companyLogoImageView.setOnClickListener(this);
		
		submitText.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Each slot's image, placeholder or failed shade leads to the same picker call with that
		// slot's code, and that code returns as requestCode in onActivityResult.
		switch (v.getId()) {
		case R.id.review_aiv_work_card:
		case R.id.review_iv_work_card:
		case R.id.review_layout_work_card_shade_failed:
			openPhotoSelector(workCardType);
			break;
		case R.id.review_aiv_name_card:
		case R.id.review_iv_name_card:
		case R.id.review_layout_name_card_shade_failed:
			openPhotoSelector(nameCardType);
			break;
		case R.id.review_aiv_contract:
		case R.id.review_iv_contract:
		case R.id.review_layout_contract_shade_failed:
			openPhotoSelector(contractType);
			break;
		case R.id.review_aiv_company_logo:
		case R.id.review_iv_company_logo:
		case R.id.review_layout_company_logo_shade_failed:
			openPhotoSelector(companyLogoType);
			break;
		case R.id.review_tv_name_card_submit:
			
			// Each slot is handled on its own. Slots not picked, or already uploaded, are skipped,
			// so pressing submit again after a partial failure resends only the slots that have
			// not succeeded.
			if ( workCardPicked && !workCardUploaded ) {
				uploadPic(workCardType);
				goneView(workCardFailedShade);
				showView(workProgressLayout);
			}
			
			if ( nameCardPicked && !nameCardUploaded) {
				uploadPic(nameCardType);
				goneView(nameCardFailedShade);
				showView(nameProgressLayout);
			}
			
			if ( contractPicked && !contractUploaded ) {
				uploadPic(contractType);
				goneView(contractFailedShade);
				showView(contractProgressLayout);
			}
			if ( companyLogoPicked && !companyLogoUploaded ) {
				uploadPic(companyLogoType);
				goneView(companyLogoFailedShade);
				showView(companyLogoProgressLayout);
			}
			
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String imagePath;
		Bitmap bitmap;
		// A cancelled or failed pick changes nothing: earlier bitmaps, flags and the submit state
		// stay as they were.
		if (resultCode == RESULT_OK) {
			// The picker returns the file path under "pic_path".
			imagePath = data.getStringExtra("pic_path");
			switch (requestCode) {
			case workCardType:
				// Loads the file with 1280 * 800 = 1,024,000 as BmpUtil's size argument, then
				// rotates the result 90 degrees.
				bitmap = BmpUtil.rotateBitmap(BmpUtil.loadBitmap(imagePath, 1280 * 800), 90, true);
				// A null bitmap is reported as a bad photo; the slot keeps its earlier photo, if any.
				if (bitmap != null) {
					workCardBitmap = bitmap;
					// Shows the network image view with the new bitmap and hides the placeholder
					// and both shades, so a previous success or failure mark does not stay on a
					// new photo.
					workCardImage.setImageBitmap(workCardBitmap);
					goneView(workCardFailedShade);
					goneView(workCardSucceedShade);
					goneView(workCardImageView);
					showView(workCardImage);
					workCardPicked = true;
					// A new photo must be uploaded again even if an earlier one for this slot
					// succeeded.
					workCardUploaded = false;
					// The contains check keeps the list free of duplicates when the same slot is
					// picked again.
					if (!pickedTypes.contains(workCardType)) {
						pickedTypes.add(workCardType);
					}
				} else {
					showToast("照片有问题");
				}
				break;
			case nameCardType:
				bitmap = BmpUtil.rotateBitmap(BmpUtil.loadBitmap(imagePath, 1280 * 800), 90, true);
				if (bitmap != null) {
					nameCardBitmap = bitmap;
					goneView(nameCardImageView);
					showView(nameCardImage);
					goneView(nameCardFailedShade);
					goneView(nameCardSucceedShade);
					nameCardImage.setImageBitmap(nameCardBitmap);
					nameCardPicked = true;
					nameCardUploaded = false;
					if (!pickedTypes.contains(nameCardType)) {
						pickedTypes.add(nameCardType);
					}
				} else {
					showToast("照片有问题");
				}
				break;
			case contractType:
				bitmap = BmpUtil.rotateBitmap(BmpUtil.loadBitmap(imagePath, 1280 * 800), 90, true);
				if (bitmap != null) {
					contractBitmap = bitmap;
					goneView(contractImageView);
					showView(contractImage);
					goneView(contractFailedShade);
					goneView(contractSucceedShade);
					contractImage.setImageBitmap(contractBitmap);
					contractPicked = true;
					contractUploaded = false;
					if (!pickedTypes.contains(contractType)) {
						pickedTypes.add(contractType);
					}
				} else {
					showToast("照片有问题");
				}
				break;
			case companyLogoType:
				bitmap = BmpUtil.rotateBitmap(BmpUtil.loadBitmap(imagePath, 1280 * 800), 90, true);
				if (bitmap != null) {
					companyLogoBitmap = bitmap;
					goneView(companyLogoImageView);
					showView(companyLogoImage);
					goneView(companyLogoFailedShade);
					goneView(companyLogoSucceedShade);
					companyLogoImage.setImageBitmap(companyLogoBitmap);
					companyLogoPicked = true;
					companyLogoUploaded = false;
					if (!pickedTypes.contains(companyLogoType)) {
						pickedTypes.add(companyLogoType);
					}
				} else {
					showToast("照片有问题");
				}
				break;
			default:
				break;
			}
			
			// Checked after every accepted pick. For example, work card plus contract gives size 2
			// and enables submit. Picking the work card twice still gives size 1, because the list
			// holds no duplicates.
			if ( pickedTypes.size() >= 2 ) {
				submitText.setEnabled(true);
			}
		}
	}
	
	/**
	 * Writes the slot's bitmap to its cache file as JPEG at quality 60, then starts an upload
	 * under the slot's code. Each slot names its TUser field and places the file path at a
	 * different argument position of uploadPic, with every other file argument null.
	 */
	protected void uploadPic(int pickType){
		if ( pickType == workCardType ) {
			// The bitmap is saved before the request is built, because the request reads the file
			// at that path.
			BmpUtil.save(workCardBitmap, CacheUtil.getReviewWorkCardFile(), Bitmap.CompressFormat.JPEG, 60);
			exeNetworkRequest(workCardType, NetworkRequestFactory.uploadPic(User.TUser.p_img.toString(), null, null, null, null, null, CacheUtil.getReviewWorkCardFile().getAbsolutePath(), null, null, null, null));
		} else if ( pickType == nameCardType ) {
			BmpUtil.save(nameCardBitmap, CacheUtil.getReviewNameCardFile(), Bitmap.CompressFormat.JPEG, 60);
			exeNetworkRequest(nameCardType, NetworkRequestFactory.uploadPic(User.TUser.c_img.toString(), CacheUtil.getReviewNameCardFile().getAbsolutePath(), null, null, null, null, null, null, null, null, null));
		} else if ( pickType == contractType) {
			BmpUtil.save(contractBitmap, CacheUtil.getReviewContractFile(), Bitmap.CompressFormat.JPEG, 60);
			exeNetworkRequest(contractType, NetworkRequestFactory.uploadPic(User.TUser.contract_img.toString(), null, null, null, null, null, null,null, null, CacheUtil.getReviewContractFile().getAbsolutePath(), null));
		} else if ( pickType == companyLogoType ) {
			BmpUtil.save(companyLogoBitmap, CacheUtil.getReviewCompanyFile(), Bitmap.CompressFormat.JPEG, 60);
			exeNetworkRequest(companyLogoType, NetworkRequestFactory.uploadPic(User.TUser.group_img.toString(), null, null, null, null, null, null, null,null, null, CacheUtil.getReviewCompanyFile().getAbsolutePath()));
		}
	}
	
	@Override
	public Object onNetworkResponse(int taskId, NetworkResponse response) {
		// If parsing throws, the stack trace is printed and the partly filled result is still
		// returned, so onNetworkSuccess decides through isSucceed.
		UploadPicResponse result = new UploadPicResponse();
		try {
			JsonParser.parseUploadPic(response.getText(), result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public void onNetworkSuccess(int taskId, Object result) {
		UploadPicResponse uploadPicResponse = (UploadPicResponse) result;
		// A response that is not marked succeeded is treated like a network error for that slot.
		if ( uploadPicResponse.isSucceed() ) {
			if ( taskId == workCardType ) {
				// The URL is stored under the same TUser field that was sent with the upload.
				uploadedUrls.put(User.TUser.p_img, uploadPicResponse.getData());
				goneView(workProgressLayout);
				workCardUploaded = true;
				showView(workCardSucceedShade);
			} else if ( taskId == nameCardType ) {
				uploadedUrls.put(User.TUser.c_img, uploadPicResponse.getData());
				nameCardUploaded = true;
				goneView(nameProgressLayout);
				showView(nameCardSucceedShade);
			} else if ( taskId == contractType ) {
				uploadedUrls.put(User.TUser.contract_img, uploadPicResponse.getData());
				goneView(contractProgressLayout);
				contractUploaded = true;
				showView(contractSucceedShade);
			} else if ( taskId == companyLogoType ) {
				uploadedUrls.put(User.TUser.group_img, uploadPicResponse.getData());
				goneView(companyLogoProgressLayout);
				companyLogoUploaded = true;
				showView(companyLogoSucceedShade);
			}
			// For example, with work card and contract picked and both succeeded, the sum is 1 + 0
			// + 1 + 0 = 2.
			uploadCount = (workCardUploaded ? 1 : 0) + (nameCardUploaded ? 1 : 0)
					+ (contractUploaded ? 1 : 0) + (companyLogoUploaded ? 1 : 0);
			// Equal counts mean every picked slot has uploaded. For example, size 2 and a count of
			// 2 finish the activity with the result Intent, and a count of 1 keeps it open.
			if ( pickedTypes.size() == uploadCount) {
				Intent intent = new Intent();
				intent.putExtra(Extra.KType, resultType);
				setResult(RESULT_OK, intent);
				finish();
			}
		} else {
			showUploadFailed(taskId);
		}
	}
	
	@Override
	public void onNetworkError(int taskId,NetError error) {
		// The base class handles the error first, and then this slot's failure shade is shown.
		super.onNetworkError(taskId, error);
		showUploadFailed(taskId);
	}
	
	@Override
	public void onTaskProgress(int taskId,float progress) {
		// Only the four slot codes are forwarded. Other task ids are ignored.
		switch (taskId) {
		case workCardType:
		case nameCardType:
		case contractType:
		case companyLogoType:
			// The float is truncated to an int, so 42.7 is sent as 42.
			sendProgressMessage((int) progress, taskId);
			break;
		default:
			break;
		}
	}
	
	private void sendProgressMessage(int progress,int what){
		// The progress value goes into obj as a boxed Integer and the slot code into what, so the
		// handler can tell which slot's progress to update.
		Message message = new Message();
		message.obj = progress;
		message.what = what;
		handler.sendMessage(message);
		
	}
	
	@Override
	public  void onResume() {
		super.onResume();
		// Sets the kept bitmaps on the network image views again whenever the activity comes back
		// to the foreground.
		if (nameCardBitmap != null) {
			nameCardImage.setImageBitmap(nameCardBitmap);
		}
		if (workCardBitmap != null) {
			workCardImage.setImageBitmap(workCardBitmap);
		}
		if ( contractBitmap != null ) {
			contractImage.setImageBitmap(contractBitmap);
		}
		if ( companyLogoBitmap != null ) {
			companyLogoImage.setImageBitmap(companyLogoBitmap);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each bitmap is recycled and its field set to null, so later code that checks for null
		// skips it.
		BmpUtil.recycle(nameCardBitmap);
		nameCardBitmap = null;
		BmpUtil.recycle(workCardBitmap);
		workCardBitmap = null;
		BmpUtil.recycle(contractBitmap);
		contractBitmap = null;
		BmpUtil.recycle(companyLogoBitmap);
		companyLogoBitmap = null;
	}

	
	private void openPhotoSelector(int what) {
		Intent intent = new Intent(this, SelectPhotoPopup.class);
		// The picker is asked not to crop, and it receives the slot code under "up_what" as well
		// as the request code.
		intent.putExtra("pic_need_cut", false);
		intent.putExtra("up_what", what);
		startActivityForResult(intent, what);
	}

	
	/**
	 * Hides the progress layout and the succeed shade and shows the failed shade for the slot. For
	 * the work card and name card it also clears the uploaded flag, so the next submit retries
	 * that slot.
	 */
	private void showUploadFailed(int taskId) {
		if ( taskId == workCardType) {
			showView(workCardFailedShade);
			goneView(workCardSucceedShade);
			goneView(workProgressLayout);
			workCardUploaded = false;
		} else if ( taskId == nameCardType) {
			nameCardUploaded = false;
			goneView(nameProgressLayout);
			showView(nameCardFailedShade);
			goneView(nameCardSucceedShade);
		} else if ( taskId == contractType ) {
			showView(contractFailedShade);
			goneView(contractProgressLayout);
			goneView(contractSucceedShade);
		} else if ( taskId == companyLogoType ) {
			showView(companyLogoFailedShade);
			goneView(companyLogoProgressLayout);
			goneView(companyLogoSucceedShade);
		}
	}
}
