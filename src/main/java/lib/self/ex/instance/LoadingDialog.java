package lib.self.ex.instance;

import android.content.Context;
import android.view.View;

import lib.self.R;
import lib.self.ex.decor.IDecorProgressView;
import lib.self.ex.dialog.DialogEx;

/**
 * Default loading dialog of the Ex screens: dim background, cancelled by back but not by an
 * outside touch; its progress view animates only while shown.
 */
public class LoadingDialog extends DialogEx {
    private IDecorProgressView mProgressView;

    public LoadingDialog(Context context) {
        super(context);
        setDimAmount(0.5f);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
        View v = findViewById(R.id.progress_view);
        if (v instanceof IDecorProgressView) {
            mProgressView = (IDecorProgressView) v;
        }
    }

    @Override
    public void setViewsValue() {
    }

    @Override
    public void show() {
        super.show();
        if (mProgressView != null) {
            mProgressView.start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mProgressView != null) {
            mProgressView.stop();
        }
    }
}
