/*
 * Pages through the images saved in the result cache folder, opening on the last one and showing a
 * "page/total" counter. initData collects the absolute path of each file, in the order listFiles
 * returns them. setViewsValue passes that list to the adapter and keeps the counter in step with
 * the pager.
 */
package com.ixtetix.calc.lib.activity;

import android.graphics.Color;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtetix.calc.lib.CacheCalcUtil;
import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;
import com.ixtetix.calc.lib.adapter.PhotoViewerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.self.view.photoViewer.MultiTouchViewPager;

public class HistoryViewerActivity extends BaseActivity {

    private MultiTouchViewPager mViewPager;
    private PhotoViewerAdapter mAdapter;

    private List<String> mImages;

    private TextView mTvPage;

    @Override
    public int getContentViewId() {
        return R.layout.activity_history_viewer;
    }

    @Override
    public void initData() {
        mAdapter = new PhotoViewerAdapter();

        mImages = new ArrayList<>();
        File file = CacheCalcUtil.getResultSaveFolderDir();
        // A missing folder or a failed listing leaves the list empty, so the pager has no pages.
        File[] files = file != null ? file.listFiles() : null;
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                mImages.add(files[i].getAbsolutePath());
            }
        }

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_check_history_saved);
    }

    @Override
    public void findViews() {
        mViewPager = (MultiTouchViewPager) findViewById(R.id.history_viewer_view_pager);
        mTvPage = (TextView) findViewById(R.id.history_viewer_tv_page);
    }

    @Override
    public void setViewsValue() {
        mAdapter.setData(mImages);
        mViewPager.setAdapter(mAdapter);

        final int size = mImages.size();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // File.separator serves as the divider, e.g. position 0 of 4 images shows "1/4".
                mTvPage.setText((position + 1) + File.separator + size);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Opens on the last file in the listing order.
        mViewPager.setCurrentItem(size - 1);
        // Sets the counter for the starting page and is skipped when there are no images.
        if (size > 0) {
            mTvPage.setText(size + File.separator + size);
        }

        // Black background behind the photos.
        setBackgroundColor(Color.BLACK);
    }

}
