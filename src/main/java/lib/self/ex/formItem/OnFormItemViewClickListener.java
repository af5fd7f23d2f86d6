/*
 * Reports a click on a form row's child view, with the row's index.
 */
package lib.self.ex.formItem;

import android.view.View;

/**
 * 点击监听项目
 *
 */
public interface OnFormItemViewClickListener {

	void onItemViewClick(View v, int position);
}
