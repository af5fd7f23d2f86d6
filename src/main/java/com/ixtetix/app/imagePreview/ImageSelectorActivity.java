/*
 * Grid picker that shows local pictures four per row, lets the user tick up to a limit, and
 * returns the ticked ones to the caller. start passes the limit and a preview switch, which
 * initData reads with defaults of 9 and true. setViewsValue loads pictures through a
 * LocalMediaLoader callback, and it routes taps on each cell's selection area to selected. Tapping
 * the cell itself either opens ImagePreviewActivity or also toggles, depending on mShowBigImg.
 * selected keeps mSelectedImages, the submit area and the count label in step, and a submit tap
 * hands the list to setResult.
 */
package com.ixtetix.app.imagePreview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetix.app.R;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.ArrayList;

import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.activity.list.RecycleActivityEx;
import lib.self.view.recycler.DividerGridItemDecoration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 图片选择图
 *
 * @see ImagePreviewActivity
 */


public class ImageSelectorActivity extends RecycleActivityEx {

    /**
     * Request code the caller matches in onActivityResult to recognise this picker's result.
     */
    public static final int REQUEST_IMAGE = 66;

    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";

    public static final String EXTRA_ENABLE_PREVIEW = "EnablePreview";

    /**
     * maxSelectNum caps how many pictures can be ticked; enablePreview decides whether tapping a
     * cell opens the full-size preview.
     */
    public static void start(Activity activity, int maxSelectNum, boolean enablePreview) {

        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_ENABLE_PREVIEW, enablePreview);
        activity.startActivityForResult(intent, REQUEST_IMAGE);

    }

    /**
     * Pictures ticked so far, in tick order; this exact list is what submit returns.
     */
    private ArrayList<ImageData> mSelectedImages;

    /**
     * When true, a cell tap previews and only the selection area toggles; when false, both toggle.
     */
    private boolean mShowBigImg;

    private int mMaxImgs;

    /**
     * Assigned only in the loader callback, so it is null until loading completes; onItemClick
     * hands it to the preview.
     */
    private ArrayList<ImageData> mAllImages;

    private TextView mTvSelectedNum;

    private View mViewSubmit;

    private static JoinPoint.StaticPart onClickPoint=null;

    static {
        // Runs once at class load so onClickPoint is ready before any click arrives.
        preClinit();
    }

    // Static join point used by the click tracking aspect
    private static void preClinit() {
        Factory factory=new Factory("ImageSelectorActivity.java",ImageSelectorActivity.class);
        onClickPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick",
                "com.ixtetix.app.imagePreview.ImageSelectorActivity","android.view.View","v","", "void"),105);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_image_selector;
    }


    @Override
    public void initData() {

        mSelectedImages = new ArrayList<>();

        // These defaults apply when the intent lacks the extras: preview on and at most 9
        // pictures.
        mShowBigImg = getIntent().getBooleanExtra(EXTRA_ENABLE_PREVIEW, true);

        mMaxImgs = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
    }


    /**
     * Left empty without calling super, so the inherited title bar setup does not run here.
     */
    @Override
    public void initTitleBar() {


    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {

        // Four cells per grid row.
        return new GridLayoutManager(this,4);
    }

    @Override
    public void findViews() {
        super.findViews();

        mViewSubmit = findViewById(R.id.imae_selector_layout_submit);

        mTvSelectedNum = (TextView) findViewById(R.id.imae_selector_tv_sum);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        new LocalMediaLoader(this, 1).loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(ArrayList<LocalMediaFolder> folders) {

                // Only the first folder's images entry is shown; get(0) throws
                // IndexOutOfBoundsException if the loader reports no folders.
                mAllImages = (ArrayList<ImageData>) folders.get(0).getSerializable(LocalMediaFolder.TLocalMediaFolder.images);

                setData(mAllImages);

                getAdapter().notifyDataSetChanged();

            }
        });

        // This fires for the selection area that ImagesAdapter registers in refreshView, so that
        // area toggles selection whatever mShowBigImg is.
        getAdapter().setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View container) {

                selected(container,position);

            }
        });

    }

    /**
     * Builds a join point for this call and passes it to the click aspect in finally, so tracking
     * happens even if the body throws; any throwable is then rethrown as is.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPoint,this,this,v);
            try {
                // The submit area is the only view handled; it carries this listener only while at
                // least one picture is ticked.
                if (v.getId() == R.id.imae_selector_layout_submit) {
                    setResult(mSelectedImages);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onItemClick(View container, int position) {

        if (mShowBigImg) {

            // position is the grid index, which matches mAllImages because that same list was
            // given to setData.
            ImagePreviewActivity.startPreview(this, mAllImages, position);

        } else {

            selected(container,position);

        }

    }

    /**
     * The flag is flipped first and flipped back if the limit is already reached. For example,
     * with mMaxImgs 9 and 9 ticked, a tenth tick sets select true, sees 9 >= 9, resets it to
     * false, shows a toast and returns before any view or list changes.
     */
    private void selected(View container,int position){
        ImageData image = (ImageData) getItem(position);

        image.save(ImageData.TImageData.select, !image.getBoolean(ImageData.TImageData.select));

        if (image.getBoolean(ImageData.TImageData.select)) {

            if (mSelectedImages.size() >= mMaxImgs) {

                image.save(ImageData.TImageData.select, false);

                showToast("只能选择" + mMaxImgs + "张");

                return;
            }

            mSelectedImages.add(image);


        } else {

            mSelectedImages.remove(image);

        }

        // Submit is marked selected and clickable only while the list is non-empty, so an empty
        // result cannot be submitted.
        if (mSelectedImages.size() > 0) {

            mViewSubmit.setSelected(true);

            mViewSubmit.setOnClickListener(this);

        } else {

            mViewSubmit.setSelected(false);

            mViewSubmit.setOnClickListener(null);

        }


        // Only the touched cell is rebound, so its mark picks up the new flag.
        getAdapter().notifyItemChanged(position);


        // The count label is hidden at zero; otherwise it shows the count, such as "3" after three
        // ticks.
        if (mSelectedImages.size() <= 0) {

            goneView(mTvSelectedNum);

        } else {

            showView(mTvSelectedNum);

            // Appending "" makes a String, because TextView.setText(int) would treat the number as
            // a string resource id.
            mTvSelectedNum.setText(mSelectedImages.size() + "");

        }

    }

    @Override
    protected RecyclerView.ItemDecoration initItemDecoration() {
        return  new DividerGridItemDecoration(this,R.drawable.recyle_dreiver);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new ImagesAdapter();
    }

    /**
     * Puts the list under "data" with RESULT_OK and closes the picker; it has a list parameter,
     * unlike the Activity.setResult(int, Intent) it calls.
     */
    public void setResult(ArrayList<ImageData> images) {

        Intent intent = new Intent();

        intent.putExtra("data", images);

        setResult(RESULT_OK, intent);

        finish();

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape; the RuntimeException return
        // type only lets callers write throw rethrow(...) so the compiler sees the method end.
        throw (T) thrown;
    }


}
