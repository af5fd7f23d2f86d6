/*
 * Exposes the label and the check image of a multi-selector row; the check is typed ImageView, so
 * the layout must not declare it as another widget.
 */
package com.ixtetix.app.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class MultiSelectorPopupViewHolder extends ViewHolderEx {

	public MultiSelectorPopupViewHolder(View baseView) {
		super(baseView);
	}

	public TextView getTv() {
		return (TextView) getView(R.id.ms_multi_selector_tv);
	}

    public ImageView getCb() {
        return (ImageView) getView(R.id.ms_multi_selector_cb);
    }

}
