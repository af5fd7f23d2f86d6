// Stand-in for the image picker's com.lzy.imagepicker.ui.ImageGridActivity (not served): lists the device's
// pictures (MediaStore) by path, optionally with a camera row, and answers ImagePicker.RESULT_CODE_ITEMS with
// the chosen ImageItems under ImagePicker.EXTRA_RESULT_ITEMS. Crop settings are not applied.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    /** Boolean extra: open the camera at once instead of the list. */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final int REQUEST_PERMISSION_STORAGE = 0x01;
    public static final int REQUEST_PERMISSION_CAMERA = 0x02;
    private static final int REQUEST_CODE_TAKE = 1001;
    private static final String CAMERA_ROW = "拍照";

    private final ImagePicker mPicker = ImagePicker.getInstance();
    private final ArrayList<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private ListView mListView;
    private Button mBtnOk;
    private boolean mMulti;
    private boolean mTakeOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMulti = mPicker.isMultiMode() && mPicker.getSelectLimit() > 1;
        mTakeOnly = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mBtnOk = new Button(this);
        mBtnOk.setVisibility(mMulti ? View.VISIBLE : View.GONE);
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> paths = new ArrayList<>();
                SparseBooleanArray checked = mListView.getCheckedItemPositions();
                for (int i = 0; i < checked.size(); i++) {
                    if (checked.valueAt(i)) {
                        paths.add(mRows.get(checked.keyAt(i)));
                    }
                }
                if (!paths.isEmpty()) {
                    answer(paths);
                }
            }
        });
        root.addView(mBtnOk);
        mListView = new ListView(this);
        mListView.setChoiceMode(mMulti ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        // Rows are the path strings shown as plain text; the library's grid draws each picture
        // through ImagePicker's ImageLoader, which this screen never calls.
        mAdapter = new ArrayAdapter<>(this, mMulti ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, mRows);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(position);
            }
        });
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateOkText();
        if (mTakeOnly) {
            openCamera();
        } else if (granted(storagePermission())) {
            loadImages();
        } else {
            requestPermissions(new String[]{storagePermission()}, REQUEST_PERMISSION_STORAGE);
        }
    }

    private void onRowClick(int position) {
        if (mPicker.isShowCamera() && position == 0) {
            mListView.setItemChecked(0, false);
            openCamera();
        } else if (!mMulti) {
            ArrayList<String> one = new ArrayList<>();
            one.add(mRows.get(position));
            answer(one);
        } else if (mListView.getCheckedItemCount() > mPicker.getSelectLimit()) {
            mListView.setItemChecked(position, false);
            Toast.makeText(this, "最多选择" + mPicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            updateOkText();
        }
    }

    private void updateOkText() {
        mBtnOk.setText("完成(" + mListView.getCheckedItemCount() + "/" + mPicker.getSelectLimit() + ")");
    }

    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private boolean granted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void loadImages() {
        mRows.clear();
        if (mPicker.isShowCamera()) {
            mRows.add(CAMERA_ROW);
        }
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) {
                    mRows.add(path);
                }
            }
            c.close();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void openCamera() {
        if (granted(Manifest.permission.CAMERA)) {
            mPicker.takePicture(this, REQUEST_CODE_TAKE);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean ok = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            if (ok) {
                loadImages();
            } else {
                Toast.makeText(this, "权限被禁止，无法选择本地图片", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (ok) {
                mPicker.takePicture(this, REQUEST_CODE_TAKE);
            } else {
                Toast.makeText(this, "权限被禁止，无法打开相机", Toast.LENGTH_SHORT).show();
                if (mTakeOnly) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE) {
            return;
        }
        Uri uri = mPicker.getTakeImageUri();
        String path = resultCode == RESULT_OK && uri != null ? copyToCache(uri) : null;
        if (uri != null) {
            // Deleting the MediaStore entry after the copy means the shot is not kept in shared
            // storage and the answer carries a cache path, whereas the library answers with the
            // file it had the camera write.
            getContentResolver().delete(uri, null, null);
            mPicker.clear();
        }
        if (path != null) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            answer(one);
        } else if (mTakeOnly) {
            finish();
        }
    }

    /** Copies the camera's shot to a private file, since callers read a plain path. */
    private String copyToCache(Uri uri) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return file.length() > 0 ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void answer(ArrayList<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String p : paths) {
            items.add(new ImageItem(p));
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }
}
