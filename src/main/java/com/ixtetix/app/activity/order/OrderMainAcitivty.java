/*
 * Runs a two-tab order-grabbing screen: the left tab holds the real-time order list and the right
 * tab the pushed-order list, and a title-bar button opens a filter screen for the active tab.
 * mIsPush records the active tab (1 for left, 2 for right). It is set by tab clicks and by the
 * launch intent, drives the title-bar label and icon, decides which red-envelope type the floating
 * icon opens, and is saved under "order_push" after every change. findViews reads children of the
 * view inflated in initTitleBar, so initTitleBar has to run first. Any global notification hides
 * the red-envelope icon.
 */
package com.ixtetix.app.activity.order;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.base.BaseTabActivity;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.fragment.order.OrderMainFragment;
import com.ixtetix.app.fragment.order.PushOrderListFragment;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;

import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.self.network.image.NetworkImageView;

public class OrderMainAcitivty extends BaseTabActivity {
    /**
     * Value of the user's is_auto_grab flag that shows the auto-order button; any other value
     * hides it in setViewsValue.
     */
    private final int KStart = 1;
    private ImageView mIvAutoOrder;
    private int mIsAutoOrder;
    private View       mViewTitleBarRight;
    /**
     * Taken from the "order_current" extra; 1 opens the screen on the push tab, and the default 0
     * keeps the left tab.
     */
    private int        mCurrent = 0;
    private TextView   mTvTitleText;
    private View       mViewTitleIcon;
    /**
     * 1 means the left (filter) tab and 2 the right (push) tab; it starts at 1 to match the left
     * tab being highlighted.
     */
    private int mIsPush = 1;
    private NetworkImageView mIvRedPacket;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_intime_list_tab;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The left tab starts highlighted in blue and the right one in grey; clickTabItem swaps
        // these colours when the tab changes.
        mTvTabLeft.setTextColor(0xff377bee);
        mTvTabLeft.setBackgroundDrawable(null);
        mTvTabLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        mTvTabRight.setTextColor(getResources().getColor(R.color.text_333));
        mTvTabRight.setBackgroundDrawable(null);
        mTvTabRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back,this);

        // This view is inflated here without a parent so that findViews can later look up the
        // title text and icon inside it.
        mViewTitleBarRight = getLayoutInflater().inflate(R.layout.order_titlebar_right, null);
        getTitleBar().addViewRight(mViewTitleBarRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.ct(), OrderFilterActivity.class);
                // Passes the current mode (1 or 2) so the filter screen knows which list it
                // filters.
                intent.putExtra(Extra.KCategory, mIsPush);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        UserModel user = SpUser.getInstance().getUserModel();
        mIsAutoOrder = user.getIs_auto_grab();
        // A missing extra gives 0, which leaves the screen on the left tab.
        mCurrent = getIntent().getIntExtra("order_current", 0);
    }

    @Override
    public void findViews() {
        super.findViews();

        mIvAutoOrder = (ImageView) findViewById(R.id.auto_order_iv_btn);
        mTvTitleText = (TextView) mViewTitleBarRight.findViewById(R.id.order_title_text);
        mViewTitleIcon = mViewTitleBarRight.findViewById(R.id.order_title_icon);
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);
        mIvRedPacket.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // This switches to the right tab on request, but it does not touch mIsPush here; only the
        // mCurrent branch below sets it to 2 explicitly.
        if (getIntent().getBooleanExtra("show_right_fragment", false)) {
            performClickTabRight();
        }
        if (mIsAutoOrder == KStart) {
            setOnClickListener(R.id.auto_order_iv_btn);
        } else {
            mIvAutoOrder.setVisibility(View.GONE);
        }

        setOnClickListener(R.id.img_ren_packet);

        //根据显示推送红包
        String url = SpUser.getInstance().getString("red_icon");
        // The icon image is loaded only when a non-empty URL is stored; otherwise the view keeps
        // whatever it shows by default.
        if(!"".equals(url) && url != null){
            mIvRedPacket.load(url);
        }

        // mIsPush is set to 2 before the tab click so that the title text and icon chosen just
        // below show push mode.
        if (mCurrent == 1) {
            mIsPush = 2;
            performClickTabRight();
        }
        if (mIsPush == 1) {
            mTvTitleText.setText("筛选");
            mViewTitleIcon.setBackgroundResource(R.mipmap.shaixuan);
        } else {
            mTvTitleText.setText("推送");
            mViewTitleIcon.setBackgroundResource(R.mipmap.tuisong);
        }
        // Persists the starting mode under "order_push"; clickTabItem overwrites it on every tab
        // change.
        SpOauth.getInstance().save("order_push", mIsPush);
    }

    @Override
    protected Fragment initTabLeftFragment() {
        return new OrderMainFragment();
    }

    @Override
    protected Fragment initTabRightFragment() {
        return new PushOrderListFragment();
    }

    @Override
    protected CharSequence getTabTextLeft() {
        return "实时抢单";
    }

    @Override
    protected CharSequence getTabTextRight() {
        return "推送抢单";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_order_iv_btn:
                startActivity(AutoOrderSetupActivity.class);
                break;
            case R.id.img_ren_packet:
                // For example, on the push tab (mIsPush 2) the dialog receives "what_red_bag" =
                // red_push; on the left tab it receives red_rob.
                if (mIsPush == 2) {
                    Intent intent = new Intent(this, RedEnvelopeDialogActivity.class);
                    intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_push.toString());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, RedEnvelopeDialogActivity.class);
                    intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_rob.toString());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored before any request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Request code 0 shows a share-success dialog. Confirming publishes an order-list refresh,
        // opens MainActivity with main_index 2 and finishes this screen; any other dialog event
        // does nothing.
        if (requestCode == 0) {
            BaseDialog dialog = DialogUtil.getDoubleBtnDialog(this, "分享成功！", "您可以去我的客户查看", getString(R.string.order_delayed_check),
                    getString(R.string.order_at_once_check));
            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                    switch (event) {
                        case confirm:
                            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_list_refresh);
                            Intent intent = new Intent(OrderMainAcitivty.this, MainActivity.class);
                            intent.putExtra("main_index",2);
                            startActivity(intent);
                            finish();
                            break;
                    }

                }
            });
        }
    }

    @Override
    protected void clickTabItem(int index) {
        super.clickTabItem(index);

        // The cached red-envelope status is read again on each tab click. The icon is shown only
        // when that tab's flag is exactly "0", and it is hidden when nothing is cached.
        RedEnvelopesModel.BegListModel beg_list = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        if (index == 0) {
            mIsPush = 1;
            mTvTabLeft.setTextColor(0xff377bee);
            mTvTabRight.setTextColor(getResources().getColor(R.color.text_333));
            mTvTitleText.setText("筛选");
            mViewTitleIcon.setBackgroundResource(R.mipmap.shaixuan);
            if (null != beg_list && "0".equals(beg_list.getRed_rob())) {
                showView(mIvRedPacket);
            } else {
                goneView(mIvRedPacket);
            }
        } else {
            mIsPush = 2;
            mTvTabRight.setTextColor(0xff377bee);
            mTvTabLeft.setTextColor(getResources().getColor(R.color.text_333));
            mTvTitleText.setText("推送");
            mViewTitleIcon.setBackgroundResource(R.mipmap.tuisong);
            if (null != beg_list && "0".equals(beg_list.getRed_push())) {
                showView(mIvRedPacket);
            } else {
                goneView(mIvRedPacket);
            }
        }
        // Saves the new mode after every switch so that the stored "order_push" value follows the
        // visible tab.
        SpOauth.getInstance().save("order_push", mIsPush);

    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType tNotifyType, Object data) {
        super.onGlobalNotify(tNotifyType, data);
        // The icon is hidden for every notification type, since tNotifyType is not checked.
        goneView(mIvRedPacket);
    }
}
