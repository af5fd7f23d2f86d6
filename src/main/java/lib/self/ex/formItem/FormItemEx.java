/*
 * Base for one row of a form: the host passes in a view holder, the row's index and a click
 * listener through setAttrs, which then calls init and fresh in that order, so subclasses set up
 * their views before data is drawn. The stored holder lets later no-argument fresh() calls redraw
 * the row. The stored index goes out with clicks on child views. check reports whether the row's
 * input is acceptable, and mustFillIn is a flag subclasses can read.
 */
package lib.self.ex.formItem;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import lib.self.adapter.ViewHolderEx;
import lib.self.bean.EnumsValue;

/**
 * 功能: 一项
 *
 * 使用:
 *
 * 1. 放置在要收集信息的Activity中
 *
 */
public abstract class FormItemEx<E extends Enum<E>> extends EnumsValue<E>
		implements View.OnClickListener {

	private int mPosition;

	private ViewHolderEx mViewHolder;

	private OnFormItemViewClickListener mListener;

	/**
	 * @param vh
	 *            使用者自行解析{@link FormItemsActivityEx#getViewHolderClz()}
	 * @param position
	 * @param listener
	 */
	public void setAttrs(ViewHolderEx vh, int position,
			OnFormItemViewClickListener listener) {
		mPosition = position;
		mListener = listener;
		mViewHolder = vh;
		// 初始化
		init(vh);
		// 显示数据
		fresh(vh);
	}

	public int getPosition() {
		return mPosition;
	}

	/**
	 * 初始化, 在显示数据之前回调
	 */
	protected void init(ViewHolderEx vh) {
	}

	/**
	 * 刷新布局
	 */
	protected void fresh() {
		// Does nothing until setAttrs has stored a holder.
		if (mViewHolder != null)
			fresh(mViewHolder);
	}

	/**
	 * 刷新布局
	 */
	protected abstract void fresh(ViewHolderEx vh);

	/**
	 * 获得存放 各个组建
	 * 
	 */
	public ViewHolderEx getViewHolder() {
		return mViewHolder;
	}

	/**
	 * 获得当前内容的类型
	 * 
	 * @return
	 */
	public abstract Enum getType();

	/**
	 * @param act
	 */
	public void onItemClick(Activity act) {
	}
	
	public void onItemClick(Fragment frag) {
	}
	
	/**
	 * The request code is passed on as the position argument, because the host uses each item's
	 * index as its request code.
	 */
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		onActivityResult(requestCode, data);
	}
	
	protected void onActivityResult(int position, Intent data) {}

	/**
	 * 是否必需填写,默认是true
	 */
	private boolean mustFillIn = true;

	public void setMustFillIn(boolean must) {
		mustFillIn = must;
	}

	protected boolean mustFillIn() {
		return mustFillIn;
	}

	/**
	 * 视图是否正常
	 */
	public abstract boolean check();

	@Override
	public void onClick(View v) {
		if (mListener != null)
			mListener.onItemViewClick(v, mPosition);
	}

	protected void setOnClickListener(View v) {
		v.setOnClickListener(this);
	}
}
