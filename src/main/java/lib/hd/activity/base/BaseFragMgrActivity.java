/*
 * Fragment-manager activity base that adds the title-bar back icon, the shared loading dialog,
 * empty getDataFromNet and onGlobalNotify hooks, and onEvent reporting to Stats and TDStats.
 * Unlike the sibling bases, it subscribes to GlobalNotifier in initData instead of onCreate, and
 * unsubscribes in onDestroy.
 */
package lib.hd.activity.base;

import android.os.Bundle;

import com.td.stats.TDStats;

import java.util.HashMap;

import lib.hd.R;
import lib.hd.notify.GlobalNotifier;
import lib.hd.utils.PublicUtil;
import lib.self.ex.activity.FragMgrActivityEx;
import lib.self.ex.dialog.DialogEx;
import lib.self.stats.Stats;

public abstract class BaseFragMgrActivity extends FragMgrActivityEx implements GlobalNotifier.OnGlobalNotifier
{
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
	}

	@Override
	public void initData()
	{
		super.initData();
		// Runs after the parent's initData. onDestroy calls unSubscribe whether or not this line
		// was reached.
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
