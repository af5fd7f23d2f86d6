/*
 * View-holder contract: the root item view plus direct and cached child lookups by id.
 */
package lib.self.adapter.interfaces;

import android.view.View;

public interface IViewHolder {

    View getConvertView();

    <T extends View> T findViewById(int id);

    <T extends View> T getView(int id);
}
