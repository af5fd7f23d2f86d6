package com.ixtetix.calc.lib.interfaces;

import android.os.Bundle;

/**
 * The result page a Result draws into; detail screens opened from a result report back to it.
 */
public interface ICalcResult {

    void startActivityForResult(Bundle bundle, Class<?> clz, int requestCode);
}
