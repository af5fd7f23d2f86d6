/*
 * Shows one popup chosen by the numeric type of the `HomeDialogModel.ListModel` passed in the
 * intent extra "home_dialog". Each type inflates its own layout into a single root container.
 * Buttons do one of three things: finish, route a URL through `ActivityUtil`, or post a request to
 * the model's request_url under a request id. The network callbacks then branch on that id to
 * finish, open a page, or swap the container's content for a follow-up layout (a gift list, a
 * prize result, or the rebuilt city prompt). The fields `isClose` and `mMessage2` carry state from
 * a click or a parsed response into those callbacks, and `mType` drives `onBackPressed`.
 */
package com.ixtetix.app.activity.dialog;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.CitiesListActivity;
import com.ixtetix.app.activity.webview.WebViewActivity;
import com.ixtetix.app.model.HomeDialogModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.services.AppVersionService;
import com.ixtetix.app.services.ServiceMgr;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.ScaleUtils;

import java.util.ArrayList;
import java.util.List;

import lib.hd.activity.base.BaseDialogActivity;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every layout builder clears `mLlRootView` before adding its own view, so calling a builder
 * again, as the city-failure path does, replaces the content rather than stacking it.
 */
public class HomeDialogActivity extends BaseDialogActivity {

    /**
     * Set only when the KGetRedEnvelopes response detail holds a "message2" key;
     * `onNetworkSuccess` needs it non-null before it can show the prize layout.
     */
    private String          mMessage2;
    /**
     * Copy of the model type, read by `onBackPressed`; it stays 0 when the "home_dialog" extra is
     * missing, which makes back fall through to the default handling.
     */
    private int             mType;

    private LinearLayout    mLlRootView;
    private LayoutInflater  mInflater;

    /**
     * Request ids passed to `exeNetworkRequest` and matched in all three network callbacks, so
     * each must be distinct. Type 4 uses KSetUserCityId, type 2 KHeavyGiftCloseDialog, type 5
     * KGetRedEnvelopes, type 1 KInviteFriend, type 3 KGeneralVolume and type 7 KAgreementCode.
     */
    private final int       KSetUserCityId               = 1108;
    private final int       KHeavyGiftCloseDialog        = 1110;
    private final int       KGetRedEnvelopes             = 1111;
    private final int       KInviteFriend                = 1112;
    private final int       KGeneralVolume               = 1113;
    private final int       KAgreementCode               = 1114;
    /**
     * Set in `setViewsValue`. Click handlers and network callbacks read it without a null check,
     * but they only exist on paths that start after it was found non-null.
     */
    private HomeDialogModel.ListModel   homeDialogModel;
    /**
     * True when a close icon or cancel button started the request, false for confirm and for back
     * press. The KInviteFriend and KHeavyGiftCloseDialog callbacks read it to tell a dismissal
     * from an acceptance, so it must be assigned before the request is sent.
     */
    private boolean         isClose;


    @Override
    public int getContentViewId() {
        // The layout must contain red_bag_ll_rootView, the container every builder fills.
        return R.layout.activity_dialog_red_envelope_win;
    }

    @Override
    public void initData() {}

    @Override
    public void findViews() {
        // Both fields must be assigned before any setHomeDialog builder runs, since each one
        // inflates with `mInflater` into `mLlRootView`.
        mLlRootView = (LinearLayout) findViewById(R.id.red_bag_ll_rootView);
        mInflater = LayoutInflater.from(this);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // A missing or differently typed extra leaves the model null, and no layout or listener is
        // set up at all.
        homeDialogModel = (HomeDialogModel.ListModel) getIntent().getSerializableExtra("home_dialog");
        if (homeDialogModel != null) {
            mType = homeDialogModel.getType();
            // Types outside 1 to 8 leave the container as the base layout defines it.
            switch (homeDialogModel.getType()) {
                case 1:
                    setHomeDialogOne();
                    break;
                case 2:
                    setHomeDialogTwo();
                    break;
                case 3:
                    setHomeDialogThree();
                    break;
                case 4:
                    setHomeDialogFour();
                    break;
                case 5:
                    setHomeDialogFive();
                    break;
                case 6://单图弹窗
                    setHomeDialogSix();
                    break;
                case 7:
                    setHomeDialogSeven();
                    break;
                case 8:
                    setHomeDialogEight();
                    // Saves true only when status is 2, the same condition under which back press
                    // may close the type 8 dialog.
                    SpUser.getInstance().save("auth_status", homeDialogModel.getStatus() == 2);
                    break;
            }
        }
    }

    /**
     * Type 1 has a title, a message, two buttons and a close icon. All three controls post the
     * same close request under KInviteFriend and differ only in `isClose`. Close and cancel set it
     * true, so the callback just finishes. Confirm sets it false, so the callback also routes
     * right_url. Without a request_url each control simply finishes.
     */
    private void setHomeDialogOne() {
        mLlRootView.removeAllViews();
        View groupView = mInflater.inflate(R.layout.dialog_home_type_one, null);
        TextView tvTitle = (TextView) groupView.findViewById(R.id.dialog_home_one_title);
        TextView tvMsg = (TextView) groupView.findViewById(R.id.dialog_home_one_msg);
        TextView tvCancel = (TextView) groupView.findViewById(R.id.dialog_home_cancel);
        TextView tvConfirm = (TextView) groupView.findViewById(R.id.dialog_home_confirm);
        ImageView ivClose = (ImageView) groupView.findViewById(R.id.dialog_home_close);

        tvTitle.setText(homeDialogModel.getTitle());
        tvMsg.setText(homeDialogModel.getMessage());
        tvCancel.setText(homeDialogModel.getLeft_msg());
        tvConfirm.setText(homeDialogModel.getRight_msg());

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(homeDialogModel.getRequest_url())) {
                    // Must precede the request because the callback reads the flag when the
                    // response arrives.
                    isClose = true;
                    exeNetworkRequest(KInviteFriend, NetworkRequestUtils.closeDialog(homeDialogModel.getRequest_url(),
                            homeDialogModel.getRequest_data()));
                } else {
                    finish();
                }
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(homeDialogModel.getRequest_url())) {
                    isClose = true;
                    exeNetworkRequest(KInviteFriend, NetworkRequestUtils.closeDialog(homeDialogModel.getRequest_url(),
                            homeDialogModel.getRequest_data()));
                } else {
                    finish();
                }
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(homeDialogModel.getRequest_url())) {
                    // False marks acceptance, so the KInviteFriend callback opens right_url if one
                    // is set.
                    isClose = false;
                    exeNetworkRequest(KInviteFriend, NetworkRequestUtils.closeDialog(homeDialogModel.getRequest_url(),
                            homeDialogModel.getRequest_data()));
                } else {
                    finish();
                }
            }
        });
        // The view is attached only after every listener is wired, so it never appears half set
        // up.
        mLlRootView.addView(groupView);
    }

    /**
     * 单button交互
     */
    private void setHomeDialogTwo() {
        // Type 2 has one confirm button and a close icon. Confirm sends the close request with
        // `isClose` false, and the KHeavyGiftCloseDialog callback then replaces this view with the
        // gift list built from the model's info via `setChildTwoView`.
        mLlRootView.removeAllViews();
        View groupView = mInflater.inflate(R.layout.dialog_home_type_two, null);
        TextView tvTitle = (TextView) groupView.findViewById(R.id.dialog_home_two_title);
        TextView tvMsg = (TextView) groupView.findViewById(R.id.dialog_home_two_msg);
        TextView tvConfirm = (TextView) groupView.findViewById(R.id.dialog_home_confirm);
        ImageView ivClose = (ImageView) groupView.findViewById(R.id.dialog_home_close);

        tvTitle.setText(homeDialogModel.getTitle());
        tvMsg.setText(homeDialogModel.getMessage());
        // The single button takes its label from left_msg, not right_msg.
        tvConfirm.setText(homeDialogModel.getLeft_msg());

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(homeDialogModel.getRequest_url())) {
                    isClose = true;
                    // With `isClose` true the callback only finishes, whether the request succeeds
                    // or fails.
                    exeNetworkRequest(KHeavyGiftCloseDialog, NetworkRequestUtils.closeDialog(homeDialogModel.getRequest_url(),
                            homeDialogModel.getRequest_data()));
                } else {
                    finish();
                }
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(homeDialogModel.getRequest_url())) {
                    isClose = false;
                    exeNetworkRequest(KHeavyGiftCloseDialog, NetworkRequestUtils.closeDialog(homeDialogModel.getRequest_url(),
                            homeDialogModel.getRequest_data()));
                } else {
                    finish();
                }
            }
        });
        mLlRootView.addView(groupView);

    }

    /**
     * 活动图片 单button交互
     */
    private void setHomeDialogThree() {
        // Type 3 reuses the image layout of type 6 but hides the close icon, and back press is
        // ignored for this type. Tapping the image is therefore the only way out.
        mLlRootView.removeAllViews();
        View groupView = mInflater.inflate(R.layout.dialog_home_type_six, null);
        NetworkImageView ivImage = (NetworkImageView) groupView.findViewById(R.id.dialog_home_six_img);
        ImageView ivClose = (ImageView) groupView.findViewById(R.id.dialog_home_close);
        ivClose.setVisibility(View.GONE);
        // The title field holds the image address here, not display text.
        ivImage.load(homeDialogModel.getTitle());

        ivImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(homeDialogModel.getRequest_url())) {
                    // `isClose` is not set, because the KGeneralVolume callback does not read it.
                    // On success or error it routes right_url if present, otherwise it finishes.
                    exeNetworkRequest(KGeneralVolume, NetworkRequestUtils.closeDialog(homeDialogModel.getRequest_url(),
                            homeDialogModel.getRequest_data()));
                } else {
                    finish();
                }
            }
        });
        mLlRootView.addView(groupView);

    }

    /**
     * Type 4 asks the user to confirm a city. Cancel opens the city list with where_from_city 1
     * and finishes. Confirm posts setUserCity under KSetUserCityId. On failure or a network error
     * the prompt is rebuilt by calling this method again.
     */
    private void setHomeDialogFour() {
        mLlRootView.removeAllViews();
        View groupView = mInflater.inflate(R.layout.dialog_home_type_four, null);
        TextView tvTitle = (TextView) groupView.findViewById(R.id.dialog_home_four_title);
        TextView tvMsg = (TextView) groupView.findViewById(R.id.dialog_home_four_msg);
        TextView tvCancel = (TextView) groupView.findViewById(R.id.dialog_home_cancel);
        TextView tvConfirm = (TextView) groupView.findViewById(R.id.dialog_home_confirm);

        tvTitle.setText(homeDialogModel.getTitle());
        tvMsg.setText(homeDialogModel.getMessage());
        tvCancel.setText(homeDialogModel.getLeft_msg());
        // The confirm button and the location icon on the title appear only when right_msg is
        // non-empty. Otherwise the city list is the only choice, because back press just shows a
        // toast for this type.
        if (!TextUtil.isEmpty(homeDialogModel.getRight_msg())) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText(homeDialogModel.getRight_msg());
            setTextViewLeftIcon(tvTitle, R.mipmap.location_icon);
        } else {
            tvConfirm.setVisibility(View.GONE);
        }

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeDialogActivity.this, CitiesListActivity.class);
                intent.putExtra("where_from_city", 1);
                startActivity(intent);
                finish();

            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is dismissed in both the success and error branches for
                // KSetUserCityId.
                showLoadingDialog();
                // Unlike the other types, there is no empty check on request_url here, and
                // `setUserCity` is used instead of `closeDialog`.
                exeNetworkRequest(KSetUserCityId, NetworkRequestUtils.setUserCity(homeDialogModel.getRequest_url(),
                        homeDialogModel.getRequest_data()));

            }
        });
        mLlRootView.addView(groupView);
    }

    /**
     * Type 5 shows one message and one button. The button posts under KGetRedEnvelopes, and a
     * successful response whose detail carries message2 turns the view into the prize layout built
     * by `setHomeDialogFiveDouble`.
     */
    private void setHomeDialogFive() {
        mLlRootView.removeAllViews();
        View groupView = mInflater.inflate(R.layout.dialog_home_type_five, null);
        TextView tvMsg = (TextView) groupView.findViewById(R.id.dialog_home_five_msg);
        TextView tvConfirm = (TextView) groupView.findViewById(R.id.dialog_home_five_confirm);

        tvMsg.setText(homeDialogModel.getMessage());
        tvConfirm.setText(homeDialogModel.getLeft_msg());

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(homeDialogModel.getRequest_url())) {
                    exeNetworkRequest(KGetRedEnvelopes, NetworkRequestUtils.closeDialog(homeDialogModel.getRequest_url(),
                            homeDialogModel.getRequest_data()));
                } else {
                    finish();
                }
            }
        });

        mLlRootView.addView(groupView);
    }

    /**
     * Prize layout for type 5, built from the model's info after the server supplied message2.
     * Close finishes. Each button routes its own URL and then finishes, or just finishes when the
     * URL is empty.
     */
    private void setHomeDialogFiveDouble(final HomeDialogModel.InfoModel infoModel) {
        mLlRootView.removeAllViews();
        View groupView = mInflater.inflate(R.layout.dialog_home_type_five_double, null);
        TextView tvTitle = (TextView) groupView.findViewById(R.id.dialog_home_five_double_title);
        TextView tvMsg = (TextView) groupView.findViewById(R.id.dialog_home_five_double_msg);
        TextView tvCancel = (TextView) groupView.findViewById(R.id.dialog_home_five_double_cancel);
        TextView tvConfirm = (TextView) groupView.findViewById(R.id.dialog_home_five_double_confirm);
        ImageView ivClose = (ImageView) groupView.findViewById(R.id.dialog_home_close);

        // The styled range runs from index 6 up to, but not including, the last character, so the
        // title must be at least 7 characters long for the span range to be valid. Example:
        // message1 "abcde" puts the newline at index 5, so index 6 is the first character of
        // message2. With message2 "12.50" the title length is 11, and the span covers indices 6 to
        // 9, "12.5", while the final "0" stays plain.
        String title = infoModel.getMessage1() + "\n" + infoModel.getMessage2();
        Spannable span = new SpannableString(title);
        // The true argument makes 28 a dip size rather than pixels.
        span.setSpan(new AbsoluteSizeSpan(28, true), 6, title.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(0xFFFBE218), 6, title.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 6, title.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(span);
        // The third line is hidden entirely when message3 is empty, rather than shown blank.
        if (!TextUtil.isEmpty(infoModel.getMessage3())) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(infoModel.getMessage3());
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        tvCancel.setText(infoModel.getLeft_msg());
        tvConfirm.setText(infoModel.getRight_msg());

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(infoModel.getLeft_url())) {
                    try {
                        // `finish` sits inside the try, so a `JSONException` from routing leaves
                        // the dialog open.
                        ActivityUtil.getInstance().startActivityByUrl(HomeDialogActivity.this, infoModel.getLeft_url());
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    finish();
                }
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(infoModel.getRight_url())) {
                    try {
                        ActivityUtil.getInstance().startActivityByUrl(HomeDialogActivity.this, infoModel.getRight_url());
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    finish();
                }
            }
        });
        mLlRootView.addView(groupView);
    }

    /**
     * 单图弹窗
     */
    private void setHomeDialogSix() {
        // Type 6 is a single image with a close icon. Tapping the image starts the app version
        // service when left_url is set, passing it as update_url. Otherwise it routes right_url.
        // The dialog finishes in both cases.
        mLlRootView.removeAllViews();
        View groupView = mInflater.inflate(R.layout.dialog_home_type_six, null);
        NetworkImageView ivImage = (NetworkImageView) groupView.findViewById(R.id.dialog_home_six_img);
        ImageView ivClose = (ImageView) groupView.findViewById(R.id.dialog_home_close);

        ivImage.load(homeDialogModel.getTitle());

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(homeDialogModel.getLeft_url())) {
                    Intent intent = new Intent(HomeDialogActivity.this, AppVersionService.class);
                    intent.putExtra("update_url", homeDialogModel.getLeft_url());
                    // The app name passed to the service is a fixed string, not taken from the
                    // model.
                    intent.putExtra("app_name", "示例应用");
                    ServiceMgr.startService(ServiceMgr.TService.app_version_service, intent);
                } else {
                    try {
                        ActivityUtil.getInstance().startActivityByUrl(HomeDialogActivity.this, homeDialogModel.getRight_url());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // This call is outside the try, so the dialog closes even when routing throws.
                finish();
            }
        });
        mLlRootView.addView(groupView);
    }

    /**
     * Type 7 shows an agreement with clickable links in the message. Cancel closes the dialog and
     * publishes main_finish. Confirm posts under KAgreementCode, and both the success and error
     * callbacks just finish. Back press is ignored for this type, so one of the two buttons must
     * be used.
     */
    private void setHomeDialogSeven() {
        mLlRootView.removeAllViews();
        View groupView = mInflater.inflate(R.layout.dialog_home_type_seven, null);
        TextView tvTitle = (TextView) groupView.findViewById(R.id.dialog_home_seven_tv_title);
        TextView tvMsg = (TextView) groupView.findViewById(R.id.dialog_home_seven_tv_msg);
        TextView tvCancel = (TextView) groupView.findViewById(R.id.dialog_home_seven_cancel);
        TextView tvConfirm = (TextView) groupView.findViewById(R.id.dialog_home_seven_confirm);

        tvTitle.setText(homeDialogModel.getTitle());
        // Goes through `setTextViewClick` so links in the HTML message open a web page or the
        // dialer.
        setTextViewClick(tvMsg, homeDialogModel.getMessage());
        tvCancel.setText(homeDialogModel.getLeft_msg());
        tvConfirm.setText(homeDialogModel.getRight_msg());

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exitApp();
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(homeDialogModel.getRequest_url())) {
                    exeNetworkRequest(KAgreementCode, NetworkRequestUtils.closeDialog(homeDialogModel.getRequest_url(),
                            homeDialogModel.getRequest_data()));
                } else {
                    finish();
                }
            }
        });
        mLlRootView.addView(groupView);
    }

    /**
     * Type 8 reuses the type 7 layout. The title is parsed as HTML. The message and left button
     * are hidden when their text is empty. Both buttons pass their URL to `jumpPage`.
     */
    private void setHomeDialogEight() {
        mLlRootView.removeAllViews();
        View groupView = mInflater.inflate(R.layout.dialog_home_type_seven, null);
        TextView tvTitle = (TextView) groupView.findViewById(R.id.dialog_home_seven_tv_title);
        TextView tvMsg = (TextView) groupView.findViewById(R.id.dialog_home_seven_tv_msg);
        TextView tvCancel = (TextView) groupView.findViewById(R.id.dialog_home_seven_cancel);
        TextView tvConfirm = (TextView) groupView.findViewById(R.id.dialog_home_seven_confirm);

        // HTML parsing lets the server style parts of the title, unlike the plain text titles of
        // other types.
        tvTitle.setText(Html.fromHtml(homeDialogModel.getTitle()));

        if (!TextUtil.isEmpty(homeDialogModel.getMessage())) {
            showView(tvMsg);
            setTextViewClick(tvMsg, homeDialogModel.getMessage());
        } else {
            goneView(tvMsg);
        }

        if (!TextUtil.isEmpty(homeDialogModel.getLeft_msg())) {
            showView(tvCancel);
            tvCancel.setText(homeDialogModel.getLeft_msg());
            tvCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpPage(homeDialogModel.getLeft_url());
                }
            });
        } else {
            goneView(tvCancel);
        }

        // The right button is always shown and wired, even when right_msg is empty.
        tvConfirm.setText(homeDialogModel.getRight_msg());
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpPage(homeDialogModel.getRight_url());
            }
        });
        mLlRootView.addView(groupView);
    }

    /**
     * Picks an action from markers inside the URL. "close_app" is checked first, so a URL
     * containing both markers ends the app. An empty URL finishes. Any other URL is routed through
     * `ActivityUtil`, and this branch does not finish the dialog.
     */
    private void jumpPage(String url) {
        if (!TextUtil.isEmpty(url)) {
            if (url.contains("close_app")) {
                exitApp();
            } else if (url.contains("close_popup")) {
                finish();
            } else {
                try {
                    ActivityUtil.getInstance().startActivityByUrl(HomeDialogActivity.this, url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Builds the one-item gift layout. Row i shows arr[i].title, and its submit button routes
     * arr[i].url and finishes. `setChildTwoView` calls this only when arr holds exactly one item,
     * so the index never passes the list end.
     */
    private View fourHeavyGift1(final HomeDialogModel.InfoModel infoModel) {
        View view = getLayoutInflater().inflate(R.layout.dialog_home_type_two_heavy_gifts1, null);
        TextView tvName = (TextView) view.findViewById(R.id.four_heavy2_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.four_heavy2_msg);

        List<TextView> tvTexts = new ArrayList<>();
        List<TextView> tvSubmits = new ArrayList<>();
        tvTexts.add((TextView) view.findViewById(R.id.four_heavy2_text1));
        tvSubmits.add((TextView) view.findViewById(R.id.four_heavy2_submit1));
        ImageView ivClose = (ImageView) view.findViewById(R.id.close);
        tvName.setText(infoModel.getTitle());
        tvMsg.setText(infoModel.getMessage());
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loop bound comes from the view lists, not arr, so arr must hold at least as many
        // items as there are rows.
        for (int i = 0; i < tvTexts.size(); i++) {
            tvTexts.get(i).setText(infoModel.getArr().get(i).getTitle());
            // The loop variable is copied into a final local so each listener keeps its own index.
            final int finalI = i;
            tvSubmits.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ActivityUtil.getInstance().startActivityByUrl(HomeDialogActivity.this, infoModel.getArr().get(finalI).getUrl());
                        // Finishes only after a successful route, so a `JSONException` leaves the
                        // list open.
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return view;
    }

    /**
     * Two-row variant of the gift list, called only when arr holds exactly two items.
     */
    private View fourHeavyGift2(final HomeDialogModel.InfoModel infoModel) {
        View view = getLayoutInflater().inflate(R.layout.dialog_home_type_two_heavy_gifts2, null);
        TextView tvName = (TextView) view.findViewById(R.id.four_heavy2_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.four_heavy2_msg);

        List<TextView> tvTexts = new ArrayList<>();
        List<TextView> tvSubmits = new ArrayList<>();
        tvTexts.add((TextView) view.findViewById(R.id.four_heavy2_text1));
        tvTexts.add((TextView) view.findViewById(R.id.four_heavy2_text2));
        tvSubmits.add((TextView) view.findViewById(R.id.four_heavy2_submit1));
        tvSubmits.add((TextView) view.findViewById(R.id.four_heavy2_submit2));
        ImageView ivClose = (ImageView) view.findViewById(R.id.close);
        tvName.setText(infoModel.getTitle());
        tvMsg.setText(infoModel.getMessage());
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int i = 0; i < tvTexts.size(); i++) {
            tvTexts.get(i).setText(infoModel.getArr().get(i).getTitle());
            final int finalI = i;
            tvSubmits.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ActivityUtil.getInstance().startActivityByUrl(HomeDialogActivity.this, infoModel.getArr().get(finalI).getUrl());
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return view;
    }

    /**
     * Three-row variant of the gift list, called only when arr holds exactly three items.
     */
    private View fourHeavyGift3(final HomeDialogModel.InfoModel infoModel) {
        View view = getLayoutInflater().inflate(R.layout.dialog_home_type_two_heavy_gifts3, null);
        TextView tvName = (TextView) view.findViewById(R.id.four_heavy2_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.four_heavy2_msg);

        List<TextView> tvTexts = new ArrayList<>();
        List<TextView> tvSubmits = new ArrayList<>();
        tvTexts.add((TextView) view.findViewById(R.id.four_heavy2_text1));
        tvTexts.add((TextView) view.findViewById(R.id.four_heavy2_text2));
        tvTexts.add((TextView) view.findViewById(R.id.four_heavy2_text3));
        tvSubmits.add((TextView) view.findViewById(R.id.four_heavy2_submit1));
        tvSubmits.add((TextView) view.findViewById(R.id.four_heavy2_submit2));
        tvSubmits.add((TextView) view.findViewById(R.id.four_heavy2_submit3));

        ImageView ivClose = (ImageView) view.findViewById(R.id.close);
        tvName.setText(infoModel.getTitle());
        tvMsg.setText(infoModel.getMessage());
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int i = 0; i < tvTexts.size(); i++) {
            tvTexts.get(i).setText(infoModel.getArr().get(i).getTitle());
            final int finalI = i;
            tvSubmits.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ActivityUtil.getInstance().startActivityByUrl(HomeDialogActivity.this, infoModel.getArr().get(finalI).getUrl());
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return view;
    }

    /**
     * Four-row variant of the gift list, called only when arr holds exactly four items.
     */
    private View fourHeavyGift4(final HomeDialogModel.InfoModel infoModel) {
        View view = getLayoutInflater().inflate(R.layout.dialog_home_type_two_heavy_gifts4, null);
        TextView tvName = (TextView) view.findViewById(R.id.four_heavy2_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.four_heavy2_msg);

        List<TextView> tvTexts = new ArrayList<>();
        List<TextView> tvSubmits = new ArrayList<>();
        tvTexts.add((TextView) view.findViewById(R.id.four_heavy2_text1));
        tvTexts.add((TextView) view.findViewById(R.id.four_heavy2_text2));
        tvTexts.add((TextView) view.findViewById(R.id.four_heavy2_text3));
        tvTexts.add((TextView) view.findViewById(R.id.four_heavy2_text4));
        tvSubmits.add((TextView) view.findViewById(R.id.four_heavy2_submit1));
        tvSubmits.add((TextView) view.findViewById(R.id.four_heavy2_submit2));
        tvSubmits.add((TextView) view.findViewById(R.id.four_heavy2_submit3));
        tvSubmits.add((TextView) view.findViewById(R.id.four_heavy2_submit4));

        ImageView ivClose = (ImageView) view.findViewById(R.id.close);
        tvName.setText(infoModel.getTitle());
        tvMsg.setText(infoModel.getMessage());
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int i = 0; i < tvTexts.size(); i++) {
            tvTexts.get(i).setText(infoModel.getArr().get(i).getTitle());
            final int finalI = i;
            tvSubmits.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ActivityUtil.getInstance().startActivityByUrl(HomeDialogActivity.this, infoModel.getArr().get(finalI).getUrl());
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return view;
    }

    /**
     * Replaces the content with the gift layout that matches the item count of arr, from 1 to 4. A
     * null or empty list finishes instead. With more than four items the container is cleared and
     * nothing is added, because view stays null.
     */
    public void setChildTwoView(HomeDialogModel.InfoModel infoBean) {
        View view = null;
        if (infoBean.getArr() != null && infoBean.getArr().size() != 0) {
            // Clearing happens before the size switch, so the old content is gone even when no
            // case matches.
            mLlRootView.removeAllViews();

            switch (infoBean.getArr().size()) {
                case 1:
                    view = fourHeavyGift1(infoBean);
                    break;
                case 2:
                    view = fourHeavyGift2(infoBean);
                    break;
                case 3:
                    view = fourHeavyGift3(infoBean);
                    break;
                case 4:
                    view = fourHeavyGift4(infoBean);
                    break;
            }

            if (view != null) {
                mLlRootView.addView(view);
            }
        } else {
            finish();
        }

    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        if (id == KSetUserCityId) {
            BaseModel model = new BaseModel<>();
            try {
                JsonParserUtil.getGlobalDetailObject(nr.getText(), model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return model;
        } else if (id == KGetRedEnvelopes) {
            BaseModel model = new BaseModel<>();
            try {
                // The returned string is parsed as a JSON object. message2 is copied only when the
                // key exists, so an absent key leaves the field as it was and blocks the prize
                // layout.
                String json = JsonParserUtil.getGlobalDetailObject(nr.getText(), model);
                if (json != null) {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("message2")) {
                        mMessage2 = jsonObject.optString("message2");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return model;
        } else {
            // All remaining ids are parsed the same way as KSetUserCityId. Their callbacks do not
            // check isSucceed.
            BaseModel model = new BaseModel<>();
            try {
                JsonParserUtil.getGlobalDetailObject(nr.getText(), model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return model;
        }
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        super.onNetworkSuccess(id, result);
        if (id == KSetUserCityId) {
            dismissLoadingDialog();
            BaseModel model = (BaseModel) result;
            if (model.isSucceed()) {
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.select_city);
                showToast("城市选择成功");
                finish();
            } else {
                // A failed save rebuilds the city prompt, so the user can confirm again or pick
                // from the list.
                setHomeDialogFour();
            }
        } else if (id == KGetRedEnvelopes) {
            BaseModel model = (BaseModel) result;
            if (model.isSucceed()) {
                // Both the info block and message2 are needed to build the prize layout; missing
                // either one simply closes the dialog.
                if (homeDialogModel.getInfo() != null && mMessage2 != null) {
                    HomeDialogModel.InfoModel infoModel = homeDialogModel.getInfo();
                    infoModel.setMessage2(mMessage2);
                    setHomeDialogFiveDouble(infoModel);
                } else {
                    finish();
                }

            } else {
                // Shows the server's error text before closing.
                showToast(model.getError());
                finish();
            }
        } else if (id == KInviteFriend) {
            // Routes right_url only for an acceptance (`isClose` false) with a non-empty URL; the
            // dialog finishes either way.
            if (!isClose && !TextUtil.isEmpty(homeDialogModel.getRight_url())) {
                try {
                    ActivityUtil.getInstance().startActivityByUrl(this, homeDialogModel.getRight_url());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            finish();
        } else if (id == KHeavyGiftCloseDialog) {
            // A dismissal closes the dialog. An acceptance swaps in the gift list, and with no
            // info block the current view stays as it is.
            if (isClose) {
                finish();
            } else {
                HomeDialogModel.InfoModel infoBean = homeDialogModel.getInfo();
                if (infoBean != null) {
                    setChildTwoView(infoBean);
                }
            }
        } else if (id == KGeneralVolume) {
            // Finishes only after a successful route, so a `JSONException` here leaves the image
            // dialog open.
            if (!TextUtil.isEmpty(homeDialogModel.getRight_url())) {
                try {
                    ActivityUtil.getInstance().startActivityByUrl(this, homeDialogModel.getRight_url());
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                finish();
            }

        } else if (id == KAgreementCode) {
            finish();
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        if (id == KSetUserCityId) {
            dismissLoadingDialog();
            showToast("网络异常，请检查网络");
            setHomeDialogFour();
        } else if (id == KGetRedEnvelopes) {
            showToast("网络异常，请稍后重试");
            finish();
        } else if (id == KInviteFriend) {
            if (!isClose && !TextUtil.isEmpty(homeDialogModel.getRight_url())) {
                try {
                    ActivityUtil.getInstance().startActivityByUrl(this, homeDialogModel.getRight_url());
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            finish();
        } else if (id == KHeavyGiftCloseDialog) {
            if (isClose) {
                finish();
            } else {
                HomeDialogModel.InfoModel infoBean = homeDialogModel.getInfo();
                if (infoBean != null) {
                    setChildTwoView(infoBean);
                }
            }
        } else if (id == KGeneralVolume) {
            if (!TextUtil.isEmpty(homeDialogModel.getRight_url())) {
                try {
                    ActivityUtil.getInstance().startActivityByUrl(this, homeDialogModel.getRight_url());
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                finish();
            }
        } else if (id == KAgreementCode) {
            finish();
        }
    }

    public void setTextViewLeftIcon(TextView texView, int resid) {
        // `setCompoundDrawables` draws nothing unless bounds are set, so the bounds are sized to
        // the drawable's minimum width and height. Example: a 48×48 px image gets bounds (0, 0,
        // 48, 48).
        Drawable img = App.ct().getResources().getDrawable(resid);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        texView.setCompoundDrawables(img, null, null, null);
        // Converts a gap of 10 dip to pixels for the current screen density.
        texView.setCompoundDrawablePadding(ScaleUtils.dip2px(App.ct(), 10));
    }

    @Override
    public void onBackPressed() {
        if (mType == 1) {
            if (!TextUtil.isEmpty(homeDialogModel.getRequest_url())) {
                isClose = false;
                exeNetworkRequest(KInviteFriend, NetworkRequestUtils.closeDialog(homeDialogModel.getRequest_url(),
                        homeDialogModel.getRequest_data()));
            } else {
                finish();
            }
        } else if (mType == 2) {
            if (!TextUtil.isEmpty(homeDialogModel.getRequest_url())) {
                isClose = false;
                exeNetworkRequest(KHeavyGiftCloseDialog, NetworkRequestUtils.closeDialog(homeDialogModel.getRequest_url(),
                        homeDialogModel.getRequest_data()));
            } else {
                finish();
            }
        } else if (mType == 4) {
            showToast("请选择城市并保存");
        } else if (mType == 3) {
            // back press is ignored
        } else if (mType == 7) {
            // back press is ignored
        } else if (mType == 8) {
            // only closes when status is 2
            if (homeDialogModel.getStatus() == 2) {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Closes the dialog and publishes main_finish to whatever is subscribed to that notification.
     */
    private void exitApp() {
        finish();
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.main_finish);
    }

    /**
     * Renders HTML into the view and rebuilds its spans. Each URLSpan is replaced by a
     * `MyURLSpan`, a `NoUnderlineSpan` and the text_5886ee color, so taps follow this class's
     * routing. `LinkMovementMethod` is what makes the clickable spans respond to touches.
     */
    private void setTextViewClick(TextView textView, String msg) {
        textView.setText(Html.fromHtml(msg));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        // Only a Spannable text is rewritten; any other text keeps what `Html.fromHtml` produced.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Clearing the copy removes every span, including bold or other styling from the HTML,
            // so only the link styling added below remains.
            style.clearSpans();// should clear old spans

            // Offsets are read from the original text and applied to the copy; both hold the same
            // characters, so the ranges line up.
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                style.setSpan(new NoUnderlineSpan(), sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(App.ct().getResources().getColor(R.color.text_5886ee)), sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A transparent highlight color hides the tap highlight on the links.
            textView.setHighlightColor(App.ct().getResources().getColor(R.color.transparent));
            textView.setText(style);
        }
    }

    /**
     * Paints link text in the paint's linkColor and turns off the underline.
     */
    public class NoUnderlineSpan extends UnderlineSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Click target for links from the HTML message. Links starting with "http" open in
     * `WebViewActivity`, and links containing "tel" open the dialer with that URI. Anything else
     * is ignored.
     */
    private class MyURLSpan extends ClickableSpan {

        private String mUrl;

        MyURLSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            // The "http" prefix already matches "https" links, so the second test never changes
            // the result.
            if (mUrl.startsWith("http") || mUrl.startsWith("https")) {
                Intent intent = new Intent(HomeDialogActivity.this, WebViewActivity.class);
                // The page title is looked up in url_desc using the exact link URL as the key.
                intent.putExtra("title", homeDialogModel.getUrl_desc().get(mUrl));
                intent.putExtra("url", mUrl);
                startActivity(intent);
            } else if (mUrl.contains("tel")) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(mUrl));
                startActivity(dialIntent);
            }
        }
    }
}
