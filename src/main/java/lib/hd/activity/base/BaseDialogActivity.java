/*
 * Dialog-style activity base whose only addition is onEvent, which reports each event id, with
 * optional arguments, to both Stats and TDStats.
 */
package lib.hd.activity.base;

import com.td.stats.TDStats;

import java.util.HashMap;

import lib.self.ex.activity.DialogActivityEx;
import lib.self.stats.Stats;

public abstract class BaseDialogActivity extends DialogActivityEx
{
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
