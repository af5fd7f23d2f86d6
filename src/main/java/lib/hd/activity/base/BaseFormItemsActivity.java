/*
 * Form-items activity base, typed to BaseFormItem rows, with a back icon in the title bar and the
 * shared loading dialog. Each instance is subscribed to GlobalNotifier after super.onCreate and
 * unsubscribed in onDestroy. getDataFromNet and onGlobalNotify are empty hooks for subclasses, and
 * onEvent reports events to Stats and TDStats.
 */
package lib.hd.activity.base;

import android.os.Bundle;

import com.td.stats.TDStats;

import java.util.HashMap;

import lib.hd.R;
import lib.hd.bean.item.BaseFormItem;
import lib.hd.notify.GlobalNotifier;
import lib.hd.utils.PublicUtil;
import lib.self.ex.dialog.DialogEx;
import lib.self.ex.formItem.FormItemsActivityEx;
import lib.self.stats.Stats;

public abstract class BaseFormItemsActivity<T extends BaseFormItem> extends FormItemsActivityEx<T> implements GlobalNotifier.OnGlobalNotifier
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
		// Overrides must call super so that this subscription, and its removal in onDestroy, still
		// happen.
		super.onCreate(savedInstanceState);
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
