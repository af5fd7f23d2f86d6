/*
 * Records view ids in one static list that is created on the first add. Duplicates are kept.
 * isNoBg scans the list linearly and returns false before any add. clear empties the list but
 * keeps it.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import java.util.ArrayList;

public class InputModuleBgMgr
{

	private static ArrayList<Integer> mNoBgViewIdKeeper;
	
	public static void addNoBgViewId(int viewId)
	{
		if (null == mNoBgViewIdKeeper)
		{
			mNoBgViewIdKeeper = new ArrayList<Integer>();
		}
		
		mNoBgViewIdKeeper.add(viewId);
	}
	
	public static boolean isNoBg(int viewId)
	{
		if (null == mNoBgViewIdKeeper)
		{
			return false;
		}
		
		for (int id : mNoBgViewIdKeeper)
		{
			if (id == viewId)
			{
				return true;
			}
		}
		
		return false;
	}
	
	public static void clear()
	{
		if (null != mNoBgViewIdKeeper)
		{
			mNoBgViewIdKeeper.clear();
		}
	}
	
	
	
}
