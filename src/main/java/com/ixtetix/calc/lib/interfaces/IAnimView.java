/*
 * Interface for animating a View: it computes an intermediate value between start and end from an
 * InterpolatorUtil, then applies that value to the view.
 */
package com.ixtetix.calc.lib.interfaces;

import android.view.View;

import lib.self.timer.InterpolatorUtil;

public interface IAnimView<T> {
	public void setViewValue(View anim, T item);

	public T getCurrentValue(T start, T end, InterpolatorUtil timeUtil);
}
