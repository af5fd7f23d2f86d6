/*
 * Swipeable viewer for a list of pictures, opened for a result with the list and a starting index.
 * initData reads both extras and gives the list to a new adapter. setViewsValue attaches that
 * adapter to the pager found in findViews and jumps to the start index, so it depends on mAdapter
 * already existing.
 */
package com.ixtetix.app.imagePreview;

import android.app.Activity;
import android.content.Intent;

import com.ixtetix.app.R;

import java.util.ArrayList;

import lib.hd.activity.base.BaseActivity;
import lib.self.view.photoViewer.MultiTouchViewPager;

public class ImagePreviewActivity extends BaseActivity {

    /**
     * Request code the caller gets back in onActivityResult for this screen.
     */
    public static final int REQUEST_PREVIEW = 68;

    public static void startPreview(Activity activity, ArrayList<ImageData> images,int position) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // The list travels as a Serializable extra under "data", the same key initData reads back.
        intent.putExtra("data",images);
        intent.putExtra("position",position);
        activity.startActivityForResult(intent,REQUEST_PREVIEW);
    }


    private ArrayList<ImageData> images=new ArrayList<>();

    private int position;

    private ImagePerviewAdapter mAdapter;

    private MultiTouchViewPager mViewPager;

    @Override
    public int getContentViewId() {

        return R.layout.activity_image_picker_preview;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid("图片预览");
    }

    @Override
    public void initData() {

        images= (ArrayList<ImageData>) getIntent().getSerializableExtra("data");
        // With no position extra, the pager starts at index 1, the second picture.
        position=getIntent().getIntExtra("position",1);

        mAdapter = new ImagePerviewAdapter();

        setData(images);



    }

    @Override
    public void findViews() {

        mViewPager = (MultiTouchViewPager) findViewById(R.id.activity_viewpager);
    }

    @Override
    public void setViewsValue() {

        mViewPager.setAdapter(mAdapter);
        // This comes after setAdapter because the pager can only move to a page its adapter
        // supplies.
        mViewPager.setCurrentItem(position);
    }

    public ImagePerviewAdapter getAdapter() {
        return mAdapter;
    }

    public MultiTouchViewPager getViewPager() {
        return mViewPager;
    }

    public void setData(ArrayList<ImageData> data) {
        mAdapter.setData(data);
    }


}
