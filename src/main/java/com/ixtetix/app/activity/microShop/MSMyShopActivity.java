/*
 * Displays the seller's micro-shop home: a list screen whose header shows the seller's name,
 * avatar, service area and like and view counts, with a footer that depends on how many customer
 * records exist. One request (id 0) fetches everything. parseNetworkResponse turns the JSON into
 * an MSMyShopResponse, onNetworkSuccess keeps that response in mResponse, and onNetRefreshSuccess
 * reads it to fill the header and footer. Taps on the header and menu rows open editing, product,
 * preview, statistics, ranking and card-sharing screens. A global ms_main_refresh notification
 * reloads the page.
 */
package com.ixtetix.app.activity.microShop;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.modify.MSInfoActivity;
import com.ixtetix.app.activity.microShop.modify.MSUserEditActivity;
import com.ixtetix.app.adapter.microShop.MSCustomerAdapter;
import com.ixtetix.app.bean.microShop.MSCustomer;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.network.response.microShop.MSMyShopResponse;
import com.ixtetix.app.network.response.microShop.MSMyShopResponse.TMSMyShopResponse;
import com.ixtetix.app.sp.SpUser;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.interfaces.IRefresh;
import lib.self.ex.response.IListResponse;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.CircleRenderer;
import lib.self.utils.TextUtil;

import org.json.JSONException;

public class MSMyShopActivity extends BaseSRListActivity<MSCustomer> {
    /**
     * Last response received, read by the header, the footer and the title-bar button; null until
     * the first load succeeds.
     */
    private MSMyShopResponse mResponse;

    private TextView mTvName;
    private TextView mTvLocations;
    private TextView mTvGoodNumber;
    private TextView mTvViewNumber;

    private LinearLayout mLayoutNoData;
    private TextView mTvViewMore;

    private NetworkImageView mIvAvatar;

    /**
     * Label prefixes put in front of the like and view counts in onNetRefreshSuccess.
     */
    private final String KGetGoods = "点赞：";
    private final String kBrowse = "浏览：";

    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_bold_divider;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_my_ms);
        // Taps on the marketing-guide button do nothing until a response exists, because the card
        // flag passed on as "data" comes from mResponse.
        getTitleBar().addTextViewRight(R.string.titlebar_my_ms_how_to_marketing, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mResponse == null) {
                    return;
                }

                Intent intent = new Intent(MSMyShopActivity.this, MSMarketingActivity.class);
                intent.putExtra("data", mResponse.getInt( TMSMyShopResponse.is_have_card));
                startActivity(intent);
            }
        });
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvName = (TextView) findViewById(R.id.ms_my_shop_header_tv_name);
        mIvAvatar = (NetworkImageView) findViewById(R.id.ms_my_shop_header_iv_avatar);
        mTvLocations = (TextView) findViewById(R.id.ms_my_shop_header_tv_server_locations);
        mTvGoodNumber = (TextView) findViewById(R.id.ms_my_shop_header_tv_good_number);
        mTvViewNumber = (TextView) findViewById(R.id.ms_my_shop_header_tv_view_number);

        mLayoutNoData = (LinearLayout) findViewById(R.id.ms_my_shop_footer_layout_nodata);
        mTvViewMore = (TextView) findViewById(R.id.ms_my_shop_footer_tv_more);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        setOnClickListener(R.id.ms_my_shop_header_layout_user);
        setOnClickListener(R.id.ms_my_shop_layout_customer_apply);
        setOnClickListener(R.id.ms_my_shop_layout_ms_product);
        setOnClickListener(R.id.ms_my_shop_layout_share_ms);
        setOnClickListener(R.id.ms_my_shop_layout_ms_statistics);
        setOnClickListener(R.id.ms_my_shop_layout_ms_rank);

        setOnClickListener(R.id.ms_my_shop_tv_share);
        setOnClickListener(R.id.ms_my_shop_footer_tv_more);
        setOnClickListener(R.id.ms_my_shop_layout_share_card);
    }

    @Override
    public View getHeaderView() {
        return inflate(R.layout.ms_my_shop_header, null);
    }

    @Override
    public View getFooterEmptyView() {
        return inflate(R.layout.ms_my_shop_empty, null);
    }

    @Override
    public void getDataFromNet() {
        // The only request this screen sends; parseNetworkResponse ignores the id because no other
        // request exists.
        exeNetworkRequest(0, NetworkRequestFactory.msShowAll());
    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new MSCustomerAdapter();
    }

    @Override
    public IListResponse<MSCustomer> parseNetworkResponse(int what, String json) throws JSONException {
        MSMyShopResponse response = new MSMyShopResponse();
        // The JSON fills this response object, which supplies the customer list to the base class
        // and the header values later read from mResponse.
        JsonParser.parseMSRecent(json, response);
        return response;
    }

    @Override
    public void onNetRefreshSuccess() {
        super.onNetRefreshSuccess();
        // The footer follows the total customer count: for example 5 shows the "view more" link, 2
        // hides both the link and the empty layout because the list shows them all, and 0 shows
        // only the empty layout.
        if (mResponse.getInt(TMSMyShopResponse.all_intent_num) > 3) {
            goneView(mLayoutNoData);
            showView(mTvViewMore);
        } else if (mResponse.getInt(TMSMyShopResponse.all_intent_num) > 0) {
            goneView(mLayoutNoData);
            goneView(mTvViewMore);
        } else {
            showView(mLayoutNoData);
            goneView(mTvViewMore);
        }
        String city = mResponse.getString(TMSMyShopResponse.city_names);
        // An empty city leaves the location text as it was instead of showing the label with
        // nothing after it.
        if (!TextUtil.isEmpty(city)) {
            mTvLocations.setText("服务地区：" + city);
        }

        mTvGoodNumber.setText(KGetGoods + mResponse.getString(TMSMyShopResponse.praise_num));
        mTvViewNumber.setText(kBrowse + mResponse.getString(TMSMyShopResponse.pageview));


        mTvName.setText(mResponse.getString(MSMyShopResponse.TMSMyShopResponse.user_name));

        mIvAvatar.load(mResponse.getString(MSMyShopResponse.TMSMyShopResponse.avatar_img),
                R.mipmap.icon_avatar_default, new CircleRenderer());

        // The avatar URL from this response is written back into the stored user model, so screens
        // that read SpUser get the current picture.
        UserModel userModel = SpUser.getInstance().getUserModel();
        userModel.setAvatar_img(mResponse.getString(MSMyShopResponse.TMSMyShopResponse.avatar_img));
        SpUser.getInstance().setUserModel(userModel);

    }

    @Override
    public void onNetworkSuccess(int what, Object obj) {
        // mResponse is set before the superclass handles the result, so code reached from that
        // call reads this response rather than the previous one.
        mResponse = (MSMyShopResponse) obj;
        super.onNetworkSuccess(what, obj);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //编辑资料
            case R.id.ms_my_shop_header_layout_user:
                Intent intent = new Intent(this, MSUserEditActivity.class);
                intent.putExtra("ms_update_user", true);
                startActivity(intent);

                break;
            //微销话术
            case R.id.ms_my_shop_layout_customer_apply:
                startActivity(MSCustomerActivity.class);
                break;
            //微销产品
            case R.id.ms_my_shop_layout_ms_product:
                // The boolean is looked up in SpUser using the user model's is_product value as
                // the key; true opens the product list, otherwise the shop info form.
                if (SpUser.getInstance().getBoolean(SpUser.getInstance().getUserModel().getIs_product())) {
                    startActivity(MSMyProductActivity.class);
                } else {
                    startActivity(MSInfoActivity.class);
                }
                break;
            //微销管理
            case R.id.ms_my_shop_layout_share_ms:
                Intent preview = new Intent(this, MSPreviewActivity.class);
                preview.putExtra("title", getString(R.string.titlebar_my_ms_preview));
                preview.putExtra("is_from_preview", true);

                // The preview page is addressed by the user's u value and theme, with preview=1
                // added to the query.
                preview.putExtra("url", UrlUtil.getDomainName() + "home/home_page?u=" + SpUser.getInstance().getUserModel().getU() + "&preview=1"
                +"&theme=" +SpUser.getInstance().getUserModel().getTheme() );

                startActivity(preview);
                break;
            //微销统计
            case R.id.ms_my_shop_layout_ms_statistics:
                // The statistics and ranking pages are keyed by the OAuth uid. They open with
                // is_from_preview false and js_title true, where the shop preview uses a fixed
                // title.
                Intent shopInfo = new Intent(this, MSPreviewActivity.class);
                shopInfo.putExtra("is_from_preview", false);
                shopInfo.putExtra("js_title", true);
                shopInfo.putExtra("url", UrlUtil.getDomainName() + "home/home_page/getSta?uid=" + SpOauth.getInstance().getUid());
                startActivity(shopInfo);

                break;
            //微销排名
            case R.id.ms_my_shop_layout_ms_rank:
                Intent shopRank = new Intent(this, MSPreviewActivity.class);
                shopRank.putExtra("is_from_preview", false);
                shopRank.putExtra("js_title", true);
                shopRank.putExtra("url", UrlUtil.getDomainName() + "home/home_page/getRank?uid=" + SpOauth.getInstance().getUid());
                startActivity(shopRank);

                break;
            //查看更多访谈
            case R.id.ms_my_shop_footer_tv_more:
                startActivity(MSCustomerActivity.class);
                break;
            //名片分享
            case R.id.ms_my_shop_layout_share_card:
                startActivity(MSNameCardPreViewActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        // Other notification types are ignored; this one reloads the page with a dialog shown
        // while it loads.
        if (type == GlobalNotifier.TNotifyType.ms_main_refresh)
            refresh(IRefresh.TRefreshWay.dialog);
    }
}
