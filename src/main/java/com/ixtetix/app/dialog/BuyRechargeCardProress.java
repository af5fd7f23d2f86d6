/*
 * Shows a dialog-style purchase summary for a recharge card passed in the "recharge_card" intent
 * extra, with a voucher row, a red envelope row, totals and a paid-progress bar. setViewsValue
 * fills the card layout from mCardInfo and then calls updateData, which derives the totals and
 * progress from that same object. When SelectCouponActivity returns, it hands back a replacement
 * card, and updateData runs again on it. The pay button forwards the current card and the
 * pay-limit extras to RechargeDetailActivity and then closes this screen.
 */
package com.ixtetix.app.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.vip.RechargeDetailActivity;
import com.ixtetix.app.activity.vip.SelectCouponActivity;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.bean.action.Coupon.TCoupon;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardInfo.TRechargeCardInfo;
import com.ixtetix.app.views.SeekView;

import lib.self.ex.activity.DialogActivityEx;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.NumberUtil;
import lib.self.utils.TextUtil;

public class BuyRechargeCardProress extends DialogActivityEx {

	private TextView mViewPaymentProgress;
	
	
	private View mViewCity;
	private TextView mTvCityName;
	
	
	private View mViewGold;
	private NetworkImageView mIvGoldIcon;
	private ImageView mIvHeaderIcon;
	private TextView mTvGoldName;
	private TextView mTvGoldPrice;
	private TextView mTvGoldDesc;
	private TextView mTvGoldSave;
	
	private View mViewVip;
	private NetworkImageView mIvVipIcon;
	private TextView mTvVipName;
	private TextView mTvVipPrice;
	private TextView mTvVipDesc;
	private TextView mTvVipSave;
	
	private View mViewVoucher;
	private ImageView mIvVoucherIcon;
	private TextView mTvVoucherPrice;
	private ImageView mIvVoucherArrow;

	private View mViewRedEnvelope;
	private ImageView mIvRedEnvelopeIcon;
	private TextView mTvRedEnvelopePrice;
	private ImageView mIvRedEnvelopeArrow;
	
	private View mViewCannotVoucher;
	private TextView mTvCannotVoucherPrice;
	private View mViewCannotRedEnvelope;
	private TextView mTvCannotRedEnvelopePrice;
	private TextView mTvNeedPaidPrice;
	private TextView mTvTotalPrice;
	private TextView mTvPaidPrice;
	private TextView mTvPayment;
	
	private ImageView mIvClose;
	private SeekView mSeekview;
	
//	选择优惠券
	private final int KKeepCount=2;	
	/**
	 * Request codes let onActivityResult tell a voucher choice (1) from a red envelope choice (2);
	 * both launch the same selection activity.
	 */
	private final int KREQUEST_CODE_COUPON=1;
	private final int KREQUEST_CODE_RED_BAG=2;
	
	
	private View mViewSeekview;

	

	/**
	 * Every display method reads this object, and onActivityResult replaces it whole with the card
	 * returned by the selection screen.
	 */
	private RechargeCardInfo mCardInfo;
	/**
	 * When true, the city row is hidden and the payment-progress label is shown instead.
	 */
	private boolean mPaymentPage=false;
	@Override
	public int getContentViewId() {
		return R.layout.dialog_buy_recharge_card_progress;
	}

	@Override
	public void initData() {
		// This may be null, in which case setViewsValue closes the screen instead of filling it.
		mCardInfo=(RechargeCardInfo) getIntent().getSerializableExtra("recharge_card");
		
		mPaymentPage=getIntent().getBooleanExtra("payment_page", false);
	}

	@Override
	public void findViews() {
		mViewCity=findViewById(R.id.dialog_viewCity);
		mTvCityName=(TextView) findViewById(R.id.dialog_tvCityName);
		//支付进度
		mViewPaymentProgress=(TextView) findViewById(R.id.dialog_ViewPaymentProgress);
		
		mViewGold=findViewById(R.id.dialog_viewGold);
		mIvGoldIcon=(NetworkImageView) findViewById(R.id.dialog_ivGoldIcon);
		mIvHeaderIcon=(ImageView) findViewById(R.id.dialog_ivHeaderIcon);
		
		mTvGoldName=(TextView) findViewById(R.id.dialog_tvGoldName);
		mTvGoldPrice=(TextView) findViewById(R.id.dialog_tvGoldPrice);
		mTvGoldDesc=(TextView) findViewById(R.id.dialog_tvGoldDesc);
		mTvGoldSave=(TextView) findViewById(R.id.dialog_tvGoldSave);
		
		mViewVip=findViewById(R.id.dialog_viewVip);
		mIvVipIcon=(NetworkImageView) findViewById(R.id.dialog_ivVipIcon);
		mTvVipName=(TextView) findViewById(R.id.dialog_tvVipName);
		mTvVipPrice=(TextView) findViewById(R.id.dialog_tvVipPrice);
		mTvVipDesc=(TextView) findViewById(R.id.dialog_tvVipDesc);
		mTvVipSave=(TextView) findViewById(R.id.dialog_tvVipSave);
		
		mViewVoucher=findViewById(R.id.dialog_viewVoucher);
		mIvVoucherIcon=(ImageView) findViewById(R.id.dialog_ivVoucherIcon);
		mTvVoucherPrice=(TextView) findViewById(R.id.dialog_tvVoucherPrice);
		mIvVoucherArrow=(ImageView) findViewById(R.id.dialog_ivVoucherArrow);
		
		mViewRedEnvelope=findViewById(R.id.dialog_viewRedEnvelope);
		mIvRedEnvelopeIcon=(ImageView) findViewById(R.id.dialog_ivRedEnvelopeIcon);
		mTvRedEnvelopePrice=(TextView) findViewById(R.id.dialog_tvRedEnvelopePrice);
		mIvRedEnvelopeArrow=(ImageView) findViewById(R.id.dialog_ivRedEnvelopeArrow);
		
		mViewCannotVoucher=findViewById(R.id.dialog_ViewCannotVoucher);
		mTvCannotVoucherPrice=(TextView) findViewById(R.id.dialog_TvCannotVoucherPrice);
		mViewCannotRedEnvelope=findViewById(R.id.dialog_ViewCannotRedEnvelope);
		mTvCannotRedEnvelopePrice=(TextView) findViewById(R.id.dialog_TvCannotRedEnvelopePrice);
		
		mTvNeedPaidPrice=(TextView) findViewById(R.id.dialog_tvNeedPaidPrice);
		mTvTotalPrice=(TextView) findViewById(R.id.dialog_tvTotalPrice);	
		mTvPaidPrice=(TextView) findViewById(R.id.dialog_tvPaidPrice);
		mTvPayment=(TextView) findViewById(R.id.dialog_tvPayment);
		
		mSeekview=(SeekView) findViewById(R.id.dialog_seekview);
		
		mIvClose=(ImageView) findViewById(R.id.dialog_ivClose);
		
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		if(mCardInfo!=null){
			// A grade_type of 1 gives the two-tier layout: the city, the gold card, and a vip
			// block filled from getVipInfo() when present. Any other value fills only the vip
			// block, from the card itself.
			if(mCardInfo.getInt(TRechargeCardInfo.grade_type)==1){
				showView(mViewCity);
				mTvCityName.setText(mCardInfo.getString(TRechargeCardInfo.zone_name));
				
				showView(mViewGold);
				showView(mIvHeaderIcon);
				mTvGoldName.setText(mCardInfo.getString(TRechargeCardInfo.name));
				mTvGoldDesc.setText(mCardInfo.getString(TRechargeCardInfo.desc));
				mTvGoldPrice.setText(mCardInfo.getString(TRechargeCardInfo.price));
				// The savings label is shown only when the save text is non-empty, so a card
				// without savings leaves no blank badge.
				if(!TextUtil.isEmpty(mCardInfo.getString(TRechargeCardInfo.save))){
					showView(mTvGoldSave);
					mTvGoldSave.setText(mCardInfo.getString(TRechargeCardInfo.save));
				}else{
					goneView(mTvGoldSave);
				}
				mIvGoldIcon.load(mCardInfo.getString(TRechargeCardInfo.img), R.mipmap.ic_avatar_default);
				RechargeCardInfo vipCardInfo=mCardInfo.getVipInfo();
				if(vipCardInfo!=null){
					showView(mViewVip);
					mTvVipName.setText(vipCardInfo.getString(TRechargeCardInfo.name));
					mIvVipIcon.load(vipCardInfo.getString(TRechargeCardInfo.img), R.mipmap.ic_avatar_default);
					mTvVipDesc.setText(vipCardInfo.getString(TRechargeCardInfo.desc));
					mTvVipPrice.setText(vipCardInfo.getString(TRechargeCardInfo.price));
					if(!TextUtil.isEmpty(vipCardInfo.getString(TRechargeCardInfo.save))){
						showView(mTvVipSave);
						mTvVipSave.setText(vipCardInfo.getString(TRechargeCardInfo.save));
					}else{
						goneView(mTvVipSave);
					}
				}else{
					goneView(mViewVip);
				}
				
			}else {
				//当前的状态只有vip级别
				goneView(mViewCity);
				goneView(mViewGold);
				goneView(mIvHeaderIcon);
				showView(mViewVip);
				mTvVipName.setText(mCardInfo.getString(TRechargeCardInfo.name));
				mIvVipIcon.load(mCardInfo.getString(TRechargeCardInfo.img), R.mipmap.ic_avatar_default);
				mTvVipDesc.setText(mCardInfo.getString(TRechargeCardInfo.desc));
				mTvVipPrice.setText(mCardInfo.getString(TRechargeCardInfo.price));
				if(!TextUtil.isEmpty(mCardInfo.getString(TRechargeCardInfo.save))){
					showView(mTvVipSave);
					mTvVipSave.setText(mCardInfo.getString(TRechargeCardInfo.save));
				}else{
					goneView(mTvVipSave);
				}
			}
			
					Coupon coup_height=(Coupon) mCardInfo.getSerializable(TRechargeCardInfo.coup_height);
					// The voucher area appears only if a coupon exists with a non-zero val. is_use
					// then picks either the clickable row or the greyed "cannot use" row. Clearing
					// the listener stops the greyed case from opening the selection screen.
					if(coup_height!=null&&coup_height.getInt(TCoupon.val, 0)!=0){		
						//用户可使用券	is_use用户券是否使用  true可使用false不可使用 
						if(mCardInfo.getBoolean(TRechargeCardInfo.is_use, false)){
							showView(mViewVoucher);
							goneView(mViewCannotVoucher);
							mViewVoucher.setOnClickListener(this);
							mTvVoucherPrice.setText(String.format("-¥%s", coup_height.getString(TCoupon.val)));
						}else{
							showView(mViewCannotVoucher);
							goneView(mViewVoucher);
							mViewVoucher.setOnClickListener(null);
							mTvCannotVoucherPrice.setText(String.format("-¥%s", coup_height.getString(TCoupon.val)));
						}
					}else{
						//用户金额券时不存在		
						goneView(mViewVoucher);
						goneView(mViewCannotVoucher);
					}
					// Red envelopes follow the same rules as vouchers, using red_height and
					// is_red_bag_use.
					Coupon red_height=(Coupon) mCardInfo.getSerializable(TRechargeCardInfo.red_height);
					if(red_height!=null&&red_height.getInt(TCoupon.val, 0)!=0){				
								
								//用户可使用红包	is_red_bag_use用户券是否使用  true可使用false不可使用 
								if(mCardInfo.getBoolean(TRechargeCardInfo.is_red_bag_use, false)){
									showView(mViewRedEnvelope);
									goneView(mViewCannotRedEnvelope);
									mViewRedEnvelope.setOnClickListener(this);
									mTvRedEnvelopePrice.setText(String.format("-¥%s", red_height.getString(TCoupon.val)));
								}else{
									showView(mViewCannotRedEnvelope);
									goneView(mViewRedEnvelope);
									mViewRedEnvelope.setOnClickListener(null);
									mTvCannotRedEnvelopePrice.setText(String.format("-¥%s", red_height.getString(TCoupon.val)));
								}
							}else{
								//用户金额券时不存在		
								goneView(mViewRedEnvelope);
								goneView(mViewCannotRedEnvelope);
							}
			// This runs after the grade-based branch, so a payment-page entry always hides the
			// city row, even for grade_type 1.
			if(mPaymentPage){
				//来自支付页面
				goneView(mViewCity);
				showView(mViewPaymentProgress);
			}else{
				goneView(mViewPaymentProgress);
				if(mCardInfo.getInt(TRechargeCardInfo.grade_type, 0)==1){
					showView(mViewCity);
				}else{
					goneView(mViewCity);
				}
			}
			
			
			
			setOnClickListener(R.id.dialog_tvPayment);
			setOnClickListener(R.id.dialog_ivClose);
			// This must run after the null check above, because updateData dereferences mCardInfo
			// without checking it.
			updateData();
				double paid=mCardInfo.getDouble(TRechargeCardInfo.paid, 0);
				
			// The gold styling is used only for grade_type 1; every other grade gets the blue
			// button and the vip voucher icons.
			if(mCardInfo.getInt(TRechargeCardInfo.grade_type, 0)==1){
				mTvPayment.setBackgroundResource(R.drawable.bg_gold_card_round);
				mIvVoucherIcon.setImageResource(R.mipmap.gold_voucher);
				mIvRedEnvelopeIcon.setImageResource(R.mipmap.gold_voucher);
			}else{
				mTvPayment.setBackgroundResource(R.drawable.bg_blue_radient);
				mIvVoucherIcon.setImageResource(R.mipmap.vip_voucher);
				mIvRedEnvelopeIcon.setImageResource(R.mipmap.vip_voucher);
			}
		
			// The button reads "continue paying" once some amount has been paid and good_id is not
			// the empty string; otherwise it reads "pay now".
			if(paid>0&&!"".equals(mCardInfo.getString(TRechargeCardInfo.good_id))){
				mTvPayment.setText("继续支付");
			}else{
				mTvPayment.setText("立即支付");
			}
		}else{
			finish();
		}
		
		
	}

	//	更新UpdateData
	public void updateData(){
		// The amount due is order_price minus the coupon val minus the red envelope val; a missing
		// coupon counts as 0. For example, order 100, coupon 10, red envelope 5 and paid 30 give a
		// total of 85 and a remainder of 55, and the progress is round(30/85*100) = 35.
		int couponPrice=0;//金额券
		double redPrice=0;//红包
		//		先获取价格
		Coupon couponObj=(Coupon) mCardInfo.getSerializable(TRechargeCardInfo.coup_height);
		if(couponObj!=null){
			couponPrice=couponObj.getInt(TCoupon.val, 0) ;
			
		}
		Coupon redPriceOj=(Coupon) mCardInfo.getSerializable(TRechargeCardInfo.red_height);
		if(redPriceOj!=null){
			redPrice=redPriceOj.getInt(TCoupon.val, 0);
			
		}
		double totalPrice=mCardInfo.getDouble(TRechargeCardInfo.order_price, 0)-couponPrice-redPrice;//总支付价格减去优惠券后的价格
		
		double paidprice=mCardInfo.getDouble(TRechargeCardInfo.paid, 0);//已经支付的钱数
		
		mTvTotalPrice.setText(NumberUtil.limitDoubleDecimal(totalPrice, 2));
		double needPaid=totalPrice-paidprice;//需要支付的
		mTvNeedPaidPrice.setText(NumberUtil.limitDoubleDecimal(needPaid, 2));

		
//		增加还剩已经支付的钱
		mTvPaidPrice.setText(NumberUtil.limitDoubleDecimal(paidprice, 2));
//		进度
		double i=paidprice/totalPrice*100;
		// A zero total makes the ratio NaN or infinite, and the int cast then yields 0 or -1, so
		// the branch below shows 1.
		int progress=(int)Math.round(i);
		// A non-positive progress, as when nothing has been paid, still shows 1 so the bar is
		// never empty. If rounding reaches 100 while money is still owed, for example 99.6 paid of
		// 100, the bar shows 99. Values above 100 are clamped.
		if(progress>0){
			if(progress==100&&paidprice<totalPrice){
				mSeekview.setProgress(99);
			}else
				mSeekview.setProgress(progress<=100?progress:100);
		}else{
			mSeekview.setProgress(1);
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled selection leaves mCardInfo and every label unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case KREQUEST_CODE_COUPON:
			//选择券
			//返回
			mCardInfo=(RechargeCardInfo) data.getSerializableExtra("recharge_card");
			Coupon coupon=(Coupon) mCardInfo.getSerializable(TRechargeCardInfo.coup_height);
			mTvVoucherPrice.setText(String.format("-¥%s", coupon.getString(TCoupon.val)));
			updateData();
			break;
		case KREQUEST_CODE_RED_BAG:
			// 选择红包
			mCardInfo=(RechargeCardInfo) data.getSerializableExtra("recharge_card");
			Coupon redbag=(Coupon) mCardInfo.getSerializable(TRechargeCardInfo.red_height);
			mTvRedEnvelopePrice.setText(String.format("-¥%s", redbag.getString(TCoupon.val)));
			updateData();
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = null;
		switch (v.getId()) {
		// The "data" extra is true for a voucher selection and false for a red envelope selection;
		// both requests send the current card.
		case R.id.dialog_viewVoucher:
			intent=new Intent(BuyRechargeCardProress.this,SelectCouponActivity.class);
			intent.putExtra("recharge_card", mCardInfo);
			intent.putExtra("data", true);
			startActivityForResult(intent, KREQUEST_CODE_COUPON);
			break;
		case R.id.dialog_viewRedEnvelope:
			intent=new Intent(BuyRechargeCardProress.this,SelectCouponActivity.class);
			intent.putExtra("recharge_card", mCardInfo);
			intent.putExtra("data", false);
			startActivityForResult(intent, KREQUEST_CODE_RED_BAG);
			break;
		case R.id.dialog_tvPayment:	
			//立即支付
			intent=new Intent(BuyRechargeCardProress.this,RechargeDetailActivity.class);
			intent.putExtra("recharge_card", mCardInfo);
//			限额
			intent.putExtra("pay_limit", getIntent().getIntExtra("pay_limit", 3000));
		    intent.putExtra("pay_limit_desc", getIntent().getStringExtra("pay_limit_desc"));
			startActivity(intent);
			// Finishing after the launch means pressing back from the detail screen does not
			// return to this summary.
			finish();
			break;
		case R.id.dialog_ivClose:
			finish();
			break;
		default:
			break;
		}
	}


	

}
