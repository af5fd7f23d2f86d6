/*
 * Holds a process-wide SpBase singleton over the "data" preferences file, created lazily with the
 * app context. It throttles update checks: canCheckUpdate compares the current time with the
 * timestamp that saveUpdateTime stored. free drops the singleton, so the next getInstance builds a
 * new one.
 */
package com.ixtetix.calc.lib.util;

import android.content.Context;

import com.ixtetix.calc.lib.CalcApp;

import lib.self.util.sp.SpBase;

public class SpData extends SpBase {
  private static final String mFileName = "data";
  private static SpData mSelf = null;

  private SpData(Context context, String fileName) {
    super(context, fileName);
  }

  public synchronized static SpData getInstance() {
    if (null == mSelf) {
      mSelf = new SpData(CalcApp.ct(), mFileName);
    }
    return mSelf;
  }

  /**
   * 24 * 60 * 60 * 1000 milliseconds.
   */
  private static final long K24Hours = 86400000;
  public static final String KSpKeyUpdateInterval = "update_interval";

  public boolean canCheckUpdate() {
    long now = System.currentTimeMillis();
    // The value stored under this key is the last check time in milliseconds, not an interval
    // length.
    long updateInterval = getLong(KSpKeyUpdateInterval);

    return now - updateInterval >= K24Hours;
  }

  public void saveUpdateTime() {
    save(KSpKeyUpdateInterval, System.currentTimeMillis());
  }


  @Override
  public void free() {
    mSelf = null;
  }

}
