/*
 * Concrete FragmentPagerAdapterEx for androidx Fragments, usable without writing a subclass.
 */
package lib.self.ex.instance;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import lib.self.adapter.FragmentPagerAdapterEx;

public class PagerAdapterInstance extends FragmentPagerAdapterEx<Fragment> {

	public PagerAdapterInstance(FragmentManager fm) {
		super(fm);
	}
}
