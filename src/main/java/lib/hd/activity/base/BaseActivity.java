/*
 * Base activity that adds a back icon to the title bar, uses the shared loading dialog and keeps
 * each instance subscribed to GlobalNotifier from onCreate until onDestroy. initData,
 * getDataFromNet and onGlobalNotify are empty defaults for subclasses to fill in. onEvent sends
 * each tracked event to both Stats and TDStats.
 */
package lib.hd.activity.base;

import android.os.Bundle;

import com.td.stats.TDStats;

import java.util.HashMap;

import lib.hd.R;
import lib.hd.notify.GlobalNotifier;
import lib.hd.utils.PublicUtil;
import lib.self.ex.activity.ActivityEx;
import lib.self.ex.dialog.DialogEx;
import lib.self.stats.Stats;

public abstract class BaseActivity extends ActivityEx implements GlobalNotifier.OnGlobalNotifier
{
	@Override
	public void initData()
	{
	}

	@Override
	public void initTitleBar()
	{
		getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, this);
	}

	public void getDataFromNet()
	{

	}

	@Override
	protected DialogEx initLoadingDialog()
	{
		return PublicUtil.getLoadingDialog(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Subclasses overriding onCreate or onDestroy must call super, or subscribe and
		// unSubscribe fall out of step.
		GlobalNotifier.getInstance().subscribe(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		GlobalNotifier.getInstance().unSubscribe(this);
	}

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data)
	{

	}

	protected void onEvent(String id)
	{
		Stats.onEvent(this, id);
		TDStats.onEvent(this, id);
	}

	protected void onEvent(String id, HashMap<String, String> args)
	{
		Stats.onEvent(this, id, args);
		TDStats.onEvent(this, id, "", args);
	}
}
