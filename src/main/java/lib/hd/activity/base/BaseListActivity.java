/*
 * List activity base for items of type T, with a back icon in the title bar and the shared loading
 * dialog. It is registered with GlobalNotifier between onCreate and onDestroy, leaves
 * onGlobalNotify empty for subclasses, and sends onEvent calls to both Stats and TDStats.
 */
package lib.hd.activity.base;

import android.os.Bundle;

import com.td.stats.TDStats;

import java.util.HashMap;

import lib.hd.R;
import lib.hd.notify.GlobalNotifier;
import lib.hd.utils.PublicUtil;
import lib.self.ex.activity.list.ListActivityEx;
import lib.self.ex.dialog.DialogEx;
import lib.self.stats.Stats;

public abstract class BaseListActivity<T> extends ListActivityEx<T> implements GlobalNotifier.OnGlobalNotifier
{
	@Override
	public void initTitleBar()
	{
		getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, this);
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
		// Pairs with the unSubscribe in onDestroy; overrides must call super to keep both.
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
