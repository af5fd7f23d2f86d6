/*
 * Shows a dialog activity at the bottom of the screen as a full-width, content-height window on a
 * transparent background. It slides in from the bottom when its attributes are set and slides back
 * out when finish is called.
 */
package lib.hd.activity.base;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;

import lib.self.R;
import lib.self.util.res.ResLoader;
import lib.self.utils.UiUtil;

public abstract class BasePopupActivity extends BaseDialogActivity
{
	@Override
	protected void setAttrs()
	{
		getWindow().setBackgroundDrawable(ResLoader.getDrawable(R.drawable.transparent));
		UiUtil.setWindowAttr(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		startActSwitchAnim(lib.hd.R.anim.push_bottom_in, lib.hd.R.anim.no_effct);
	}

	@Override
	public void finish()
	{
		super.finish();
		startActSwitchAnim(lib.hd.R.anim.no_effct, lib.hd.R.anim.push_bottom_out);
	}
}
