/*
 * Gives typed access to the widgets of a generic item row: left and right labels, an avatar image,
 * an input field, a symbol, a fill-in label, a countdown view, paired name and phone labels and a
 * split label. Each getter looks its ID up through the inherited getView and casts the result, so
 * a layout whose view has another type fails at the cast.
 */
package com.ixtetix.app.adapter.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;
import lib.self.views.CountDownView;

public class CCItemViewHolder extends ViewHolderEx {

	public CCItemViewHolder(View baseView) {
		super(baseView);
	}

    public TextView getTvLeft() {
        return (TextView) getView(R.id.item_tv_left);
    }
    public TextView getTvRight() {
        return (TextView) getView(R.id.item_tv_right);
    }
    public NetworkImageView getIvAvatar() {
        return (NetworkImageView) getView(R.id.item_iv_avatar);
    }
    public EditText getEt() {
        return (EditText) getView(R.id.item_et);
    }
    public TextView getTvSymbol() {
        return (TextView) getView(R.id.item_tv_symbol);
    }
    public TextView getTvFillIn() {
        return (TextView) getView(R.id.item_tv_fill_in);
    }
    public CountDownView getCountDownView(){
        return (CountDownView)getView(R.id.item_count_down_view);
    }
    public TextView getTvDoubleLeftName(){
        return (TextView)getView(R.id.item_double_name_tv_left);
    }
    public TextView getTvDoubleLeftPhone(){
        return (TextView)getView(R.id.item_double_phone_tv_left);
    }
    public TextView getTvSplitText(){
        return (TextView)getView(R.id.item_split_tv_text);
    }

}
