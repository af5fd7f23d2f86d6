/*
 * Lays out image cards whose size depends on a type code fixed at construction. The constructor
 * measures the default display once and derives a usable width. Each bind recomputes one shared
 * LayoutParams for that type and applies it to the card image before loading the picture. For type
 * 4 the expired overlay is also shown when the item is marked expired.
 */
package com.ixtetix.app.adapter.find;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.find.FindChildViewHolder;
import com.ixtetix.app.model.FindListModel.InfoModel;

import lib.self.adapter.AdapterEx;

public class FindChildActiviesAdapter extends AdapterEx<InfoModel, FindChildViewHolder> {

    /**
     * One instance is reused for every row, and its width and height are overwritten on each bind.
     */
    private FrameLayout.LayoutParams layoutParam;
    /**
     * A float, so each type's height ratio is divided before truncation.
     */
    private float width;
    /**
     * Only 1, 3 and 4 change the size. Any other value leaves the params as last set, which starts
     * as MATCH_PARENT by WRAP_CONTENT, and leaves the overlay's visibility unchanged.
     */
    private int mType;

    public FindChildActiviesAdapter(int type) {
        mType = type;
        layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        WindowManager wm = (WindowManager) App.ct().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point sizePoint = new Point();
        display.getSize(sizePoint);
        // Example with a 1080-pixel display and an 18-pixel dimension: 1080 − 36 − 6 = 1038.
        width = sizePoint.x - App.ct().getResources().getDimension(R.dimen.main_header_text_size) * 2 - App.ct().getResources().getDimension(R.dimen.main_header_text_size) / 3;
    }


    @Override
    public int getConvertViewResId() {
        return R.layout.item_find_child_activies;
    }

    @Override
    protected void refreshView(int position, FindChildViewHolder holder) {
        final InfoModel model = getItem(position);
        // With width 1038, type 1 gives 326 by 519, type 3 gives 405 by 519, and type 4 gives 288
        // by 1038.
        switch (mType) {
            case 1:
                layoutParam.height = (int) (width / 3.18);
                // The cast binds before the division, so width is truncated first and then
                // integer-halved: 1038 becomes 519.
                layoutParam.width = (int) width / 2;
                goneView(holder.getFindChildExPire());
                break;
            case 3:
                layoutParam.height = (int) (width / 2.56);
                layoutParam.width = (int) width / 2;
                goneView(holder.getFindChildExPire());
                break;
            case 4:
                layoutParam.height = (int) (width / 3.6);
                layoutParam.width = (int) width;
                // The overlay gets the same params as the image, so it covers the full card size.
                if (model.getExpire() == 1) {
                    showView(holder.getFindChildExPire());
                    holder.getFindChildExPire().setLayoutParams(layoutParam);
                } else {
                    goneView(holder.getFindChildExPire());
                }
                break;
        }
        // Runs for every type, so the image always uses whatever size the params hold after the
        // switch.
        holder.getFindChildIvActiviesImage().setLayoutParams(layoutParam);
        holder.getFindChildIvActiviesImage().load(model.getImg(), R.mipmap.default_cert);
    }

    @Override
    protected FindChildViewHolder initViewHolder(View convertView) {
        return new FindChildViewHolder(convertView);
    }
}
