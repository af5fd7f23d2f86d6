/*
 * Callback receiving a position and the clicked view from an adapter.
 */
package lib.self.adapter.interfaces;

import android.view.View;

public interface OnAdapterClickListener {
    void onAdapterClick(int pos, View v);
}
