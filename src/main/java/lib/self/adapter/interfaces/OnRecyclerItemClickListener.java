/*
 * Callback for click and long click on a RecyclerView item, with its view and position.
 */
package lib.self.adapter.interfaces;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
