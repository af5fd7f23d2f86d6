/*
 * Runs the third certification step: it takes an AuthUserBean from the launching intent, shows
 * licence slots (the Jr or Dl layout, chosen by bank_type), up to three photos in each of five
 * groups and loan-product rows, and locks or unlocks them by status and recheck_status. A photo
 * tap starts a picker under a request code. onActivityResult passes the chosen file to
 * getDataFromNet, which uploads it with that same code as the network id, and onNetworkSuccess
 * stores the returned URL in authUserBean or in the image view's tag. getCanSubmitData copies tags
 * and rows back into the bean, and submitAllData sends everything under KSubmitCert.
 */
package com.ixtetix.app.activity.user.newReview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.activity.popup.BubblePopupWindow;
import com.ixtetix.app.activity.popup.SelectPhotoPopup;
import com.ixtetix.app.activity.webview.WebViewActivity;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.bean.userReview.AuthUserBean;
import com.ixtetix.app.bean.userReview.LoanProductBean;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.UserReviewDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.UploadPicResponse;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

import lib.hd.activity.base.BaseActivity;
import lib.hd.model.BaseModel;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.TextUtil;

import org.json.JSONException;

/**
 * 用户-评审资质认证三
 *
 */
public class UserReviewQualityCertActivity extends BaseActivity {
    /**
     * Confirmation text that initTitleBar passes to showDialog under KBackType when the back arrow
     * is pressed while the bean's status still allows editing.
     */
    private static final String BackContent = "确定返回上一步？";

    /**
     * Header image; setViewsValue sets it to the step-three progress drawable.
     */
    private ImageView ivHeaderProgress;        // 进度条

    /**
     * Submit button. btnEnbaleClick swaps its background, clickability and label, and every status
     * branch and text watcher goes through that method instead of touching the button directly.
     */
    private TextView mBtnCertSubmit;            //认证提交
    private LinearLayout mLlAgreement;            //协议
    /**
     * Container for the loan-product rows inflated by addProduct. getLoanProduct walks its
     * children in order, so any child added here must contain the two EditText ids that it looks
     * up.
     */
    private LinearLayout mProductDetail;            //信贷产品详情

    /**
     * Red-packet icon. It is shown only when the cached Red_Envelopes model reports red_authstep3
     * as "0", and it is hidden again when that notification arrives through onGlobalNotify.
     */
    private NetworkImageView mIvRedPacket;        //红包
    private TextView mQualityCertProtocol;        //服务协议
    /**
     * Agreement tick. Its selected state is the only gate submitNetData checks before any other
     * validation, and several status branches pre-select it.
     */
    private ImageView mIvAgree;                    //选择

    /**
     * Bound in findViews but not otherwise read here; scrolling is left to the layout.
     */
    private ScrollView scrollView;                //报告内容
    private LinearLayout viewBottom;            //底部提交

    //金融机构
    private LinearLayout llJinrongJigou;        //金融机构
    private LinearLayout jrLlZhizhao, jrLlPaizhao, jrLlChengruoshu;        //金融机构营业执照、牌照、承若书

    private NetworkImageView jrIvZhizhao, jrIvPaizhao, jrIvChengruoshu;        //金融机构营业执照、牌照、承若书
    private TextView jrTvZhizhao, jrTvPaizhao, jrTvChengruoshu;                //金融机构营业执照、牌照、承若书
    /**
     * Both share TextViews get the same HTML built from commitment_msg, because only one of the Jr
     * and Dl layouts is visible at a time.
     */
    private TextView jrTvShareTxt, dlTvShareTxt;

    //代理机构
    private LinearLayout llDailiJigou;            //代理机构
    private LinearLayout llDlZhizhao, llDlPaiZhao;                //公司营业执照、公司金融牌照
    private LinearLayout llDlShouQuanZhizhao, llDlShouQuanPaizhao, llDlShouQuanChengRuoShu;

    private NetworkImageView ivDlZhizhao, ivDlPaiZhao;            //公司营业执照、公司金融牌照
    private NetworkImageView ivDlShouQuanZhizhao, ivDlShouQuanPaizhao, ivDlShouQuanChengRuoshu;
    private TextView txtDlZhizhao, txtDlPaiZhao;            //公司营业执照、公司金融牌照
    private TextView txtDlShouqQanZhizhao, txtDlShouQuanPaizhao, txtDlShouQuanChengruoshu;

    //貸款合同和证明图片
    private LinearLayout llContractOne, llContractTwo, llContractThree;        //合同图片
    private NetworkImageView ivContractOne, ivContractTwo, ivContractThree;    //合同图片
    /**
     * Warning shown when contract_img_status is 2. Any successful upload into the contract, proof,
     * Shebao, Gjj or Other groups sets that status to 1 and hides the warning.
     */
    private TextView contractWarning;//合同警告信息
    private LinearLayout llProveOne, llProveTwo, llProveThree;                //证明图片
    private NetworkImageView ivProveOne, ivProveTwo, ivProveThree;            //证明图片

    //新增信贷产品
    private ImageView iVProductAdd;

    //新增其他贷款证明图片
    private LinearLayout llShebaoOne, llShebaoTwo, llSHebaoThree;
    private NetworkImageView imgShebaoOne, imgShebaoTwo, imgShebaoThree;

    private LinearLayout llGjjOne, llGjjTwo, llGjjThree;
    private NetworkImageView imgGjjOne, imgGjjTwo, imgGjjThree;

    private LinearLayout llOtherOne, llOtherTwo, llOtherThree;
    private NetworkImageView imgOtherOne, imgOtherTwo, imgOtherThree;

    /**
     * Request codes for the three contract slots. The same value is reused as the upload's network
     * id, so onActivityResult, getDataFromNet and onNetworkSuccess all route by it, and it must
     * stay distinct from every other code here, from KSubmitCert and from ids 34 and 35.
     */
    private final int KContractOneRequestCode = 115;    //合同图片一
    private final int KContractTwoRequestCode = 116;    //合同图片二
    private final int KContractThreeRequestCode = 117;    //合同图片三
    /**
     * Request codes for the three proof slots. They follow the contract codes and are routed the
     * same way, ending up in the ivProve views' tags.
     */
    private final int KProveOneRequestCode = 118;        //证明图片一
    private final int KProveTwoRequestCode = 119;        //证明图片二
    private final int KProveThreeRequestCode = 120;      //证明图片三

    /**
     * Request codes for the Shebao, Gjj and Other slots. In getDataFromNet all nine upload under
     * the same form field name, so only the code tells onNetworkSuccess which view receives the
     * URL.
     */
    private final int kShebaoCode1 = 9527;      //社保图片1
    private final int kShebaoCode2 = 9528;      //社保图片2
    private final int kShebaoCode3 = 9529;      //社保图片3
    private final int kGjjCode1 = 9530;      //公积金图片1
    private final int kGjjCode2 = 9531;      //公积金图片2
    private final int kGjjCode3 = 9532;      //公积金图片3
    private final int kOther1 = 9533;      //其他图片1
    private final int kOther2 = 9534;      //其他图片2
    private final int kOther3 = 9535;      //其他图片3

    /**
     * startSelectPicAct forwards only these first two codes as the "up_what" extra. Any other
     * code, including both licence slots on this screen, is sent as KBusinessLicenseRequestCode
     * instead.
     */
    private static final int KWorkCardRequestCode = 1;
    private static final int KCompanyLogoRequestCode = 7;
    private static final int KBusinessLicenseRequestCode = 8;


    /**
     * Licence slot codes. KJrZhiZhaoRequestCode and KDlZhizhaoRequestCode go through
     * SelectPhotoPopup and come back as RESULT_OK with a "pic_path" extra. The rest use
     * ImageGridActivity and come back as ImagePicker.RESULT_CODE_ITEMS.
     */
    private static final int KJrZhiZhaoRequestCode = 9;
    private static final int KJrPaiZhaoRequestCode = 10;
    private static final int KJrChengruoshuRequestCode = 19;
    private static final int KDlZhizhaoRequestCode = 110;
    private static final int KDlPaiZhaoRequestCode = 111;
    private static final int KDlShouQuanZhiZhaoRequestCode = 112;
    private static final int KDlShouQuanPaiZhaoRequestCode = 113;
    private static final int KDlShouQuanChengRuoShuRequestCode = 114;

    /**
     * KBackType and KResetCert are only keys that showDialog's listener compares against.
     * KSubmitCert is the network id of the final submit, and onNetworkResponse and
     * onNetworkSuccess check it before falling back to treating a response as an image upload.
     */
    private final int KBackType = 100;
    private final int KResetCert = 101;//重新认证
    private final int KSubmitCert = 1111;//提交认证

    /**
     * Working copy of the certification data, read from the "auth_user_data" extra. Upload results
     * and contractOrProve write into it, and submitAllData reads from it. Outside initTitleBar and
     * setViewsValue it is dereferenced without a null check, so those paths rely on the extra
     * being present.
     */
    private AuthUserBean authUserBean;
    private GlobalDialog mDialog;        //弹出框
    private TextView tv_tip1;
    private TextView tv_tip2;
    private TextView tv_tip3;
    private TextView tv_tip4;


    //封装图片路径
    private String mImagePath = null;
    /**
     * Delimiter used both to split stored image lists into slots in setViewsValue and to join
     * tagged slots back together in imgsStringBuffer.
     */
    private String KSplit = ",";
    /**
     * Number of product rows added so far. It starts at the bean's list size, or at 1 for the
     * single empty row. The add tap increments it before checking the limit, so with three rows a
     * tap moves it to 4, shows the toast and adds nothing, and later taps keep it above 3.
     */
    private int count = 0;
    private String email = "";
    private String emailCode = "";
    private boolean CodeStype = false;
    /**
     * Show-more and show-less toggles, plus the section they reveal; onClick swaps their
     * visibility as a pair.
     */
    private LinearLayout layoutShowMore;
    private LinearLayout layoutShowLess;
    private LinearLayout layoutMore;
    /**
     * Bubble that prompts the user to read the agreement. initPopWindow creates it at the end of
     * setViewsValue, onClick and submitNetData show it while the tick is off, and onPause
     * dismisses it.
     */
    private BubblePopupWindow mTopWindow;        //气泡提示

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addImageViewLeft(R.drawable.titlebar_balk_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A bean status of 0, 3 or -1 routes the back arrow through a confirmation dialog.
                // showDialog finishes the activity on that dialog's cancel event and only
                // dismisses on confirm. Any other status, or a missing bean, finishes immediately.
                if (authUserBean != null && (authUserBean.getInt(AuthUserBean.TAuthUserBean.status) == 0 || authUserBean.getInt(AuthUserBean.TAuthUserBean.status) == 3 || authUserBean.getInt(AuthUserBean.TAuthUserBean.status) == -1))
                    showDialog("确定", "完成认证", KBackType, BackContent);
                else
                    finish();
            }
        });
        getTitleBar().addTextViewMid(R.string.review_credit_manager_certification, getResources().getColor(R.color.text_333));
    }

    @Override
    public void findViews() {
        // Every view bound here is later used without null checks, so each id must exist in
        // activity_review_quality_cert, the layout returned by getContentViewId.
        ivHeaderProgress = findViewById(R.id.user_review_iv_header);

        mBtnCertSubmit = findViewById(R.id.quality_cert_submit);
        mLlAgreement = findViewById(R.id.quality_cert_LlAgreement);
        mProductDetail = findViewById(R.id.user_review_product_detail);

        mIvRedPacket = findViewById(R.id.img_red_packet);
        mQualityCertProtocol = findViewById(R.id.quality_cert_tvProtocol);
        mIvAgree = findViewById(R.id.quality_cert_iv_agree);
        scrollView = findViewById(R.id.scrollView);
        viewBottom = findViewById(R.id.view_bottom);
        //金融机构
        llJinrongJigou = findViewById(R.id.ll_jinrong_jigou);
        jrLlZhizhao = findViewById(R.id.jr_ll_zhizhao);
        jrLlPaizhao = findViewById(R.id.jr_ll_paizhao);
        jrLlChengruoshu = findViewById(R.id.jr_ll_chengruoshu);
        jrIvZhizhao = findViewById(R.id.jr_Iv_zhizhao);
        jrIvPaizhao = findViewById(R.id.jr_iv_paizhao);
        jrIvChengruoshu = findViewById(R.id.jr_iv_chengruoshu);
        jrTvZhizhao = findViewById(R.id.jr_tv_zhizhao);
        jrTvPaizhao = findViewById(R.id.jr_tv_paizhao);
        jrTvChengruoshu = findViewById(R.id.jr_tv_chengruoshu);
        jrTvShareTxt = findViewById(R.id.jr_tv_share_txt);
        dlTvShareTxt = findViewById(R.id.dl_tv_share_txt);
        //代理机构
        llDailiJigou = findViewById(R.id.ll_daili_jigou);
        llDlZhizhao = findViewById(R.id.ll_dl_zhizhao);
        llDlPaiZhao = findViewById(R.id.ll_dl_paizhao);
        llDlShouQuanPaizhao = findViewById(R.id.ll_dl_shouquan_paizhao);
        llDlShouQuanZhizhao = findViewById(R.id.ll_dl_shouquan_zhizhao);
        llDlShouQuanChengRuoShu = findViewById(R.id.ll_dl_shou_quan_cheng_ruo_shu);
        ivDlZhizhao = findViewById(R.id.dl_iv_zhizhao);
        ivDlShouQuanPaizhao = findViewById(R.id.dl_iv_shouquan_paizhao);
        ivDlPaiZhao = findViewById(R.id.dl_iv_paizhao);
        ivDlShouQuanZhizhao = findViewById(R.id.dl_iv_shouquan_zhizhao);
        ivDlShouQuanChengRuoshu = findViewById(R.id.dl_iv_shou_quan_cheng_ruo_shu);
        txtDlZhizhao = findViewById(R.id.dl_txt_zhizhao);
        txtDlShouqQanZhizhao = findViewById(R.id.dl_txt_shouquan_zhizhao);
        txtDlShouQuanPaizhao = findViewById(R.id.dl_txt_shouquan_paizhao);
        txtDlPaiZhao = findViewById(R.id.dl_txt_paizhao);
        txtDlShouQuanChengruoshu = findViewById(R.id.dl_txt_shou_quan_cheng_ruo_shu);
        //貸款合同和证明照
        llContractOne = findViewById(R.id.contract_ll_one);
        llContractTwo = findViewById(R.id.contract_ll_two);
        llContractThree = findViewById(R.id.contract_ll_three);
        ivContractOne = findViewById(R.id.contract_iv_one);
        ivContractTwo = findViewById(R.id.contract_iv_two);
        ivContractThree = findViewById(R.id.contract_iv_three);
        contractWarning = findViewById(R.id.contract_warning);
        llProveOne = findViewById(R.id.prove_ll_one);
        llProveTwo = findViewById(R.id.prove_ll_two);
        llProveThree = findViewById(R.id.prove_ll_three);
        ivProveOne = findViewById(R.id.prove_iv_one);
        ivProveTwo = findViewById(R.id.prove_iv_two);
        ivProveThree = findViewById(R.id.prove_iv_three);
        //新增信贷产品
        iVProductAdd = findViewById(R.id.user_review_product_add);
        //其他贷款证明照片
        llShebaoOne = findViewById(R.id.layout_shebao_one);
        llShebaoTwo = findViewById(R.id.layout_shebao_two);
        llSHebaoThree = findViewById(R.id.layout_shebao_three);
        imgShebaoOne = findViewById(R.id.img_shebao_one);
        imgShebaoTwo = findViewById(R.id.img_shebao_two);
        imgShebaoThree = findViewById(R.id.img_shebao_three);

        llGjjOne = findViewById(R.id.layout_gjj_one);
        llGjjTwo = findViewById(R.id.layout_gjj_two);
        llGjjThree = findViewById(R.id.layout_gjj_three);
        imgGjjOne = findViewById(R.id.img_gjj_one);
        imgGjjTwo = findViewById(R.id.img_gjj_two);
        imgGjjThree = findViewById(R.id.img_gjj_three);

        llOtherOne = findViewById(R.id.layout_other_one);
        llOtherTwo = findViewById(R.id.layout_other_two);
        llOtherThree = findViewById(R.id.layout_other_three);
        imgOtherOne = findViewById(R.id.img_other_one);
        imgOtherTwo = findViewById(R.id.img_other_two);
        imgOtherThree = findViewById(R.id.img_other_three);


        //展开
        layoutShowMore = findViewById(R.id.layout_show_more);
        layoutShowLess = findViewById(R.id.layout_show_less);
        layoutMore = findViewById(R.id.layout_more);

        tv_tip1 = findViewById(R.id.tv_tip);
        tv_tip2 = findViewById(R.id.tv_tip2);
        tv_tip3 = findViewById(R.id.tv_tip3);
        tv_tip4 = findViewById(R.id.tv_tip4);
    }

    @Override
    public void setViewsValue() {
        ivHeaderProgress.setImageResource(R.mipmap.certificate_of_qualification_progress);
        // Each id registered here has a matching case in onClick. setIsEnableClick runs later in
        // this method, which matters because attaching a click listener to a View makes it
        // clickable again.
        setOnClickListener(R.id.jr_tv_share_btn);
        setOnClickListener(R.id.dl_tv_share_btn);
        setOnClickListener(R.id.jr_tv_share_txt);
        setOnClickListener(R.id.dl_tv_share_txt);
//金融机构
        setOnClickListener(R.id.jr_ll_zhizhao);
        setOnClickListener(R.id.jr_ll_paizhao);
        setOnClickListener(R.id.jr_ll_chengruoshu);
        //代理
        setOnClickListener(R.id.ll_dl_zhizhao);
        setOnClickListener(R.id.ll_dl_shouquan_paizhao);
        setOnClickListener(R.id.ll_dl_paizhao);
        setOnClickListener(R.id.ll_dl_shouquan_zhizhao);
        setOnClickListener(R.id.ll_dl_shou_quan_cheng_ruo_shu);
        //貸款合同
        setOnClickListener(R.id.contract_ll_one);
        setOnClickListener(R.id.contract_ll_two);
        setOnClickListener(R.id.contract_ll_three);
        //其他证明
        setOnClickListener(R.id.prove_ll_one);
        setOnClickListener(R.id.prove_ll_two);
        setOnClickListener(R.id.prove_ll_three);
        setOnClickListener(R.id.layout_shebao_one);
        setOnClickListener(R.id.layout_shebao_two);
        setOnClickListener(R.id.layout_shebao_three);
        setOnClickListener(R.id.layout_gjj_one);
        setOnClickListener(R.id.layout_gjj_two);
        setOnClickListener(R.id.layout_gjj_three);
        setOnClickListener(R.id.layout_other_one);
        setOnClickListener(R.id.layout_other_two);
        setOnClickListener(R.id.layout_other_three);

        //认证1-3中协议、红包、提交
        setOnClickListener(R.id.quality_cert_tvProtocol);
        setOnClickListener(R.id.img_red_packet);
        setOnClickListener(R.id.quality_cert_iv_agree);
        setOnClickListener(R.id.quality_cert_submit);
        setOnClickListener(R.id.user_review_product_add);
        setOnClickListener(R.id.layout_show_more);
        setOnClickListener(R.id.layout_show_less);
        setOnClickListener(R.id.tv_tip);
        setOnClickListener(R.id.tv_tip2);
        setOnClickListener(R.id.tv_tip3);
        setOnClickListener(R.id.tv_tip4);

        // Optional icon URL cached in SpUser. It is loaded only when non-empty, and the null test
        // after the equals call still guards the load, since "".equals(null) is false.
        String urlRed = SpUser.getInstance().getString("red_icon");
        if (!"".equals(urlRed) && urlRed != null) {
            mIvRedPacket.load(urlRed);
        }

        // The icon shows only when a cached model exists and its red_authstep3 value equals "0"; a
        // missing model or any other value hides it.
        RedEnvelopesModel.BegListModel model = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        if (model != null && "0".equals(model.getRed_authstep3()))
            showView(mIvRedPacket);
        else
            goneView(mIvRedPacket);

        // When the extra is absent the whole block below is skipped. The form then keeps its
        // layout defaults, the submit button keeps its initial state, and only the bubble popup is
        // created.
        authUserBean = (AuthUserBean) getIntent().getSerializableExtra("auth_user_data");
        if (authUserBean != null) {
            String bankType = authUserBean.getString(AuthUserBean.TAuthUserBean.bank_type);
            // HTML with commitment_msg inserted twice: first inside the instruction sentence, then
            // alone as a coloured title on a new paragraph. Html.fromHtml turns the font tags and
            // line breaks into spans.
            String str = "需要您将《" + authUserBean.getString(AuthUserBean.TAuthUserBean.commitment_msg) + "》附件保存到本地，" +
                    "然后<font color='#FF3C53'>打印后签字</font>后拍照上传。<br>" +
                    "<br>" +
                    "<font color='#306FFF'>《" + authUserBean.getString(AuthUserBean.TAuthUserBean.commitment_msg) + "》</font>";

            jrTvShareTxt.setText(Html.fromHtml(str));
            dlTvShareTxt.setText(Html.fromHtml(str));


            // The slot labels reuse commitment_msg as the document name, so they match the share
            // text built above.
            jrTvChengruoshu.setText(String.format("%s照片", authUserBean.getString(AuthUserBean.TAuthUserBean.commitment_msg)));
            txtDlShouQuanChengruoshu.setText(String.format("授权公司的%s照片", authUserBean.getString(AuthUserBean.TAuthUserBean.commitment_msg)));

            //协议
            if (authUserBean.getBoolean(AuthUserBean.TAuthUserBean.agreement))
                showView(mLlAgreement);
            else
                goneView(mLlAgreement);

            //机构类型
            //金融和代理机构
            if ("7".equals(bankType)) {
                // A bank_type of exactly "7" selects the Dl layout; anything else, including an
                // empty value, selects the Jr layout. In the Dl branch the licence and plate slots
                // are outlined from the financial_* status fields, and setErrorImage marks a slot
                // red only for status 2.
                TextView mTvCompnayType = findViewById(R.id.tv_company_upload_type);
                mTvCompnayType.setText("公司资质");
                goneView(llJinrongJigou);
                showView(llDailiJigou);
                setErrorImage(llDlZhizhao, txtDlZhizhao, authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_license_img_status));
                setErrorImage(llDlPaiZhao, txtDlPaiZhao, authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_plate_img_status));
                setErrorImage(llDlShouQuanChengRuoShu, txtDlShouQuanChengruoshu, authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_legality_promise_img_status));
            } else {
                // The Jr branch outlines only the licence and promise slots; the Jr plate slot is
                // left with its layout background.
                TextView mTvCompnayType = findViewById(R.id.tv_company_upload_type);
                mTvCompnayType.setText("营业执照");
                showView(llJinrongJigou);
                goneView(llDailiJigou);
                setErrorImage(jrLlZhizhao, jrTvZhizhao, authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_license_img_status));
                setErrorImage(jrLlChengruoshu, jrTvChengruoshu, authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_legality_promise_img_status));
            }

            //金融机构
            if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_license_img))) {
                // For each Jr slot, a non-empty stored URL is loaded and an empty string falls
                // back to that slot's placeholder drawable.
                jrIvZhizhao.load(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_license_img));
            } else {
                jrIvZhizhao.setImageResource(R.mipmap.user_review_yingye);
            }
            if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_plate_img))) {
                jrIvPaizhao.load(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_plate_img));
            } else {
                jrIvPaizhao.setImageResource(R.mipmap.user_review_jinrong);
            }
            if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_legality_promise_img))) {
                jrIvChengruoshu.load(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_legality_promise_img));
            } else {
                jrIvChengruoshu.setImageResource(R.mipmap.user_review_chengnuo);
            }
            //代理机构
            if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_license_img))) {
                // The Dl slots read financial_license_img, financial_plate_img and
                // financial_legality_promise_img for their previews, and agent_company_* for the
                // two authorised-company slots. Each uses the same empty-string fallback as the Jr
                // block.
                ivDlZhizhao.load(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_license_img));
            } else {
                ivDlZhizhao.setImageResource(R.mipmap.dl_user_review_yingye);
            }
            if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_plate_img))) {
                ivDlPaiZhao.load(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_plate_img));
            } else {
                ivDlPaiZhao.setImageResource(R.mipmap.dl_user_review_shouquan_book);
            }
            if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.agent_company_license_img))) {
                ivDlShouQuanZhizhao.load(authUserBean.getString(AuthUserBean.TAuthUserBean.agent_company_license_img));
            } else {
                ivDlShouQuanZhizhao.setImageResource(R.mipmap.dl_user_review_shouquan_zhizhao);
            }
            if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.agent_company_plate_img))) {
                ivDlShouQuanPaizhao.load(authUserBean.getString(AuthUserBean.TAuthUserBean.agent_company_plate_img));
            } else {
                ivDlShouQuanPaizhao.setImageResource(R.mipmap.dl_user_review_shouquan_jinrong);
            }
            if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_legality_promise_img))) {
                ivDlShouQuanChengRuoshu.load(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_legality_promise_img));
            } else {
                ivDlShouQuanChengRuoshu.setImageResource(R.mipmap.dl_user_review_shouquan_hefa_book);
            }

            //信贷产品
            if (authUserBean.getList() != null && authUserBean.getList().size() > 0) {
                // Existing products each get a prefilled row, after any rows already in the
                // container are removed. A null or empty list produces one blank row with count
                // set to 1, so the user always has a row to type into.
                count = authUserBean.getList().size();
                mProductDetail.removeAllViews();
                for (int i = 0; i < authUserBean.getList().size(); i++) {
                    LoanProductBean bean = authUserBean.getList().get(i);
                    addProduct(bean);
                }
            } else {
                count = 1;
                addProduct(null);
            }


            ///貸款合同和证明照
            setContractDefaultImage();             //合同
            setProveDefaultImage();               //证明
            setShebaoDefaultImage();               //社保
            setGjjDefaultImage();               //公积金
            setOtherDefaultImage();               //其他


            // The placeholders are set first so that slots without a stored URL still show an
            // image. A contract_img_status of 2 shows the warning and skips loading every saved
            // contract, proof, Shebao, Gjj and Other URL, leaving those slots on placeholders with
            // null tags.
            if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                showView(contractWarning);
            } else {
                goneView(contractWarning);
                //更换显示合同图片
                if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.contract_img))) {
                    // Example: a stored value of "a,b" loads "a" into slot one and "b" into slot
                    // two, and tags each view with its URL; slot three keeps its placeholder and
                    // null tag, and entries past the third are ignored. The tags are what
                    // imgsStringBuffer later reads back, so loading without tagging would drop the
                    // image from the submission.
                    String[] strImagePath = authUserBean.getString(AuthUserBean.TAuthUserBean.contract_img).split(KSplit);
                    for (int i = 0; i < strImagePath.length; i++) {
                        if (i == 0) {
                            ivContractOne.load(strImagePath[i]);
                            ivContractOne.setTag(strImagePath[i]);
                        } else if (i == 1) {
                            ivContractTwo.load(strImagePath[i]);
                            ivContractTwo.setTag(strImagePath[i]);
                        } else if (i == 2) {
                            ivContractThree.load(strImagePath[i]);
                            ivContractThree.setTag(strImagePath[i]);
                        }
                    }
                } else {
                    setContractDefaultImage();
                }

                //更换显示证明图片
                if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.certification_img))) {
                    // Proof images are split and tagged the same way, so contractOrProve can
                    // rebuild certification_img from the tags.
                    String[] strImagePath = authUserBean.getString(AuthUserBean.TAuthUserBean.certification_img).split(KSplit);
                    for (int i = 0; i < strImagePath.length; i++) {
                        if (i == 0) {
                            ivProveOne.load(strImagePath[i]);
                            ivProveOne.setTag(strImagePath[i]);
                        } else if (i == 1) {
                            ivProveTwo.load(strImagePath[i]);
                            ivProveTwo.setTag(strImagePath[i]);
                        } else if (i == 2) {
                            ivProveThree.load(strImagePath[i]);
                            ivProveThree.setTag(strImagePath[i]);
                        }
                    }
                } else {
                    setProveDefaultImage();
                }

                //更换显示社保图片
                if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.security_img))) {
                    // Shebao images follow the same split-and-tag rule and feed security_img at
                    // submit time.
                    String[] strImagePath = authUserBean.getString(AuthUserBean.TAuthUserBean.security_img).split(KSplit);
                    for (int i = 0; i < strImagePath.length; i++) {
                        if (i == 0) {
                            imgShebaoOne.load(strImagePath[i]);
                            imgShebaoOne.setTag(strImagePath[i]);
                        } else if (i == 1) {
                            imgShebaoTwo.load(strImagePath[i]);
                            imgShebaoTwo.setTag(strImagePath[i]);
                        } else if (i == 2) {
                            imgShebaoThree.load(strImagePath[i]);
                            imgShebaoThree.setTag(strImagePath[i]);
                        }
                    }
                } else {
                    setShebaoDefaultImage();
                }

                //更换显示公积金图片
                if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.fund_img))) {
                    // Gjj images follow the same rule and feed fund_img.
                    String[] strImagePath = authUserBean.getString(AuthUserBean.TAuthUserBean.fund_img).split(KSplit);
                    for (int i = 0; i < strImagePath.length; i++) {
                        if (i == 0) {
                            imgGjjOne.load(strImagePath[i]);
                            imgGjjOne.setTag(strImagePath[i]);
                        } else if (i == 1) {
                            imgGjjTwo.load(strImagePath[i]);
                            imgGjjTwo.setTag(strImagePath[i]);
                        } else if (i == 2) {
                            imgGjjThree.load(strImagePath[i]);
                            imgGjjThree.setTag(strImagePath[i]);
                        }
                    }
                } else {
                    setGjjDefaultImage();
                }

                //更换其他图片
                if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.other_img))) {
                    // Other images follow the same rule and feed other_img.
                    String[] strImagePath = authUserBean.getString(AuthUserBean.TAuthUserBean.other_img).split(KSplit);
                    for (int i = 0; i < strImagePath.length; i++) {
                        if (i == 0) {
                            imgOtherOne.load(strImagePath[i]);
                            imgOtherOne.setTag(strImagePath[i]);
                        } else if (i == 1) {
                            imgOtherTwo.load(strImagePath[i]);
                            imgOtherTwo.setTag(strImagePath[i]);
                        } else if (i == 2) {
                            imgOtherThree.load(strImagePath[i]);
                            imgOtherThree.setTag(strImagePath[i]);
                        }
                    }
                } else {
                    setOtherDefaultImage();
                }
            }
            // agreement_msg is HTML whose links setTextViewClick turns into MyURLSpan instances
            // that open in WebViewActivity.
            setTextViewClick(mQualityCertProtocol, authUserBean.getString(AuthUserBean.TAuthUserBean.agreement_msg));


            // For status 0 or 3, slots are unlocked and the button's enabled state comes from
            // getCanSubmitData, which also writes the slot tags back into the bean. Status 1, 4,
            // 5, and 2 with recheck_status 1 lock everything with a grey labelled button. Status 2
            // with any other recheck_status unlocks and enables re-certification. Every branch
            // except 0 and 3 pre-ticks the agreement, and other values leave the layout defaults.
            switch (authUserBean.getInt(AuthUserBean.TAuthUserBean.status)) {
                case 0:
                case 3:
                    setIsEnableClick(true);
                    btnEnbaleClick(getCanSubmitData(), "提交");
                    break;
                case 1:
                    setIsEnableClick(false);
                    btnEnbaleClick(false, "审核中");
                    mIvAgree.setSelected(true);
                    break;
                case 2:
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) == 1) {
                        setIsEnableClick(false);
                        btnEnbaleClick(false, "复审中");
                        mIvAgree.setSelected(true);
                    } else {
                        setIsEnableClick(true);
                        btnEnbaleClick(true, "重新认证");
                        mIvAgree.setSelected(true);
                    }
                    break;
                case 4:
                    setIsEnableClick(false);
                    btnEnbaleClick(false, "已下线");
                    mIvAgree.setSelected(true);
                    break;
                case 5:
                    setIsEnableClick(false);
                    btnEnbaleClick(false, "复审中");
                    mIvAgree.setSelected(true);
                    break;
                default:
                    break;
            }
        }
        // Created outside the null check, so the bubble exists even without a bean, since onClick
        // and submitNetData call it unconditionally.
        initPopWindow();
    }

    //泡泡
    private void initPopWindow() {
        // The bubble content is a fixed prompt string in an inflated layout; it is built once and
        // reused by every show call.
        mTopWindow = new BubblePopupWindow(this);

        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.popup_window_bubble, null);
        TextView textView = layout.findViewById(R.id.tvContent);
        textView.setText("请认真阅读");

        mTopWindow.setBubbleView(layout);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_review_quality_cert;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the share case uses this variable; the other cases build their own intents inline.
        Intent intent=null;
        switch (v.getId()) {
            case R.id.jr_tv_share_btn:
            case R.id.dl_tv_share_btn:
                // Opens the class registered as TPathTag.HDShare, passing the commitment URL,
                // share title and share content from the bean plus a fixed avatar URL. This
                // dereferences authUserBean without a check.
                intent = new Intent(this, TPathTag.HDShare.getClz());
                intent.putExtra("url", authUserBean.getString(AuthUserBean.TAuthUserBean.commitment));
                intent.putExtra("title", authUserBean.getString(AuthUserBean.TAuthUserBean.share_title));
                intent.putExtra("content", authUserBean.getString(AuthUserBean.TAuthUserBean.share_content));
                intent.putExtra("avatar", "https://www.veer.com/illustration/105469110");
                startActivity(intent);
                break;
            case R.id.jr_tv_share_txt:
            case R.id.dl_tv_share_txt:
                // Opens WebViewActivity on a fixed agreement URL, using commitment_msg as the page
                // title.
                Intent shareTextIntent=new Intent(this,WebViewActivity.class);
                shareTextIntent.putExtra("title",authUserBean.getString(AuthUserBean.TAuthUserBean.commitment_msg));
                shareTextIntent.putExtra("url","https://web.lender-app.example/agreement/pro_commitment");
                startActivity(shareTextIntent);

                break;
            case R.id.contract_ll_one:
                // initImagePicker runs before each launch because ImagePicker is a shared
                // singleton. Resetting it here guarantees single selection without cropping, which
                // matches onActivityResult reading only the first item.
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), KContractOneRequestCode);
                break;
            case R.id.contract_ll_two:
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), KContractTwoRequestCode);
                break;
            case R.id.contract_ll_three:
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), KContractThreeRequestCode);
                break;
            // The protocol TextView needs no handler here, because its link taps are dispatched by
            // LinkMovementMethod to MyURLSpan.
            case R.id.quality_cert_tvProtocol: //服务协议
                break;
            case R.id.img_red_packet: //红包
                // The red_authstep3 tag tells the dialog which packet this is. When that
                // notification is published, onGlobalNotify hides the icon.
                Intent redbagIntent = new Intent(this, RedEnvelopeDialogActivity.class);
                redbagIntent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_authstep3.toString());
                startActivity(redbagIntent);
                break;
            case R.id.quality_cert_iv_agree:
                // Unticking shows the bubble above the tick as a reminder, and ticking dismisses
                // it. submitNetData refuses to go further while the tick is off.
                if (mIvAgree.isSelected()) {
                    mIvAgree.setSelected(false);
                    mTopWindow.show(mIvAgree, Gravity.TOP, 0);
                } else {
                    mIvAgree.setSelected(true);
                    mTopWindow.dismiss();
                }
                break;
            case R.id.quality_cert_submit: //提交
                submitNetData();
                break;

            case R.id.tv_tip:
            case R.id.tv_tip2:
            case R.id.tv_tip3:
            case R.id.tv_tip4:
                // All four tip TextViews open the same hotline dialog.
                showCallNumberDialog();
                break;

            //新增信贷产品
            case R.id.user_review_product_add:
                // Example: starting with one row, taps raise count to 2 and 3 and add rows; the
                // next tap makes it 4, shows the limit toast and returns without adding.
                count++;
                if (count > 3) {
                    showToast("至多只能添加三个贷款产品");
                    return;
                }
                addProduct(null);
                // The boolean is discarded here; the call is kept for its side effects of copying
                // tags and rows into authUserBean. The button label is refreshed later by the new
                // row's text watchers once the user types.
                getCanSubmitData();
                break;
            //贷款证明信息
            case R.id.jr_ll_zhizhao:
                //金融机构营业执照
                startSelectPicAct(KJrZhiZhaoRequestCode);
                break;
            // Unlike the two business-licence slots, which go through startSelectPicAct and
            // SelectPhotoPopup, this and the remaining licence slots use the ImageGridActivity
            // picker and return RESULT_CODE_ITEMS.
            case R.id.jr_ll_paizhao:
                //金融机构金融牌照
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), KJrPaiZhaoRequestCode);
                break;
            case R.id.jr_ll_chengruoshu:
                //金融机构法律承若书
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), KJrChengruoshuRequestCode);
                break;

            //代理机构贷款证明信息
            case R.id.ll_dl_zhizhao:
                //公司营业执照
                startSelectPicAct(KDlZhizhaoRequestCode);
                break;
            case R.id.ll_dl_shouquan_zhizhao:
                //授权公司营业执照
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), KDlShouQuanZhiZhaoRequestCode);
                break;
            case R.id.ll_dl_shouquan_paizhao:
                //授权公司金融牌照
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), KDlShouQuanPaiZhaoRequestCode);
                break;
            case R.id.ll_dl_paizhao:
                //公司金融牌照
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), KDlPaiZhaoRequestCode);
                break;
            case R.id.ll_dl_shou_quan_cheng_ruo_shu:
                //授权公司承若书
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), KDlShouQuanChengRuoShuRequestCode);
                break;
            case R.id.prove_ll_one:
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), KProveOneRequestCode);
                break;
            case R.id.prove_ll_two:
                initImagePicker();

                startActivityForResult(new Intent(this, ImageGridActivity.class), KProveTwoRequestCode);
                break;
            case R.id.prove_ll_three:
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), KProveThreeRequestCode);
                break;
            // The Shebao, Gjj and Other slots follow the same picker pattern, each with its own
            // request code so the upload result lands in the matching image view.
            case R.id.layout_shebao_one:
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), kShebaoCode1);
            break;
            case R.id.layout_shebao_two:
                initImagePicker();

                startActivityForResult(new Intent(this, ImageGridActivity.class), kShebaoCode2);
                break;
            case R.id.layout_shebao_three:
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), kShebaoCode3);
                break; case R.id.layout_gjj_one:
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), kGjjCode1);
                break;
            case R.id.layout_gjj_two:
                initImagePicker();

                startActivityForResult(new Intent(this, ImageGridActivity.class), kGjjCode2);
                break;
            case R.id.layout_gjj_three:
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), kGjjCode3);
                break; case R.id.layout_other_one:
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), kOther1);
                break;
            case R.id.layout_other_two:
                initImagePicker();

                startActivityForResult(new Intent(this, ImageGridActivity.class), kOther2);
                break;
            case R.id.layout_other_three:
                initImagePicker();
                startActivityForResult(new Intent(this, ImageGridActivity.class), kOther3);
                break;
            // Expanding hides the show-more control and reveals both the extra section and the
            // show-less control; collapsing reverses all three.
            case R.id.layout_show_more:
                layoutShowMore.setVisibility(View.GONE);
                layoutShowLess.setVisibility(View.VISIBLE);
                layoutMore.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_show_less:
                layoutShowMore.setVisibility(View.VISIBLE);
                layoutShowLess.setVisibility(View.GONE);
                layoutMore.setVisibility(View.GONE);
                break;

        }
    }


    /***
     * 弹出 客服热线
     */
    private void showCallNumberDialog() {
        // A non-cancelable dialog with a fixed hotline number. The positive button uses
        // ACTION_DIAL, which opens the dialer pre-filled rather than placing the call, and the
        // negative button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("立即拨打客服热线咨询");
        builder.setMessage("400-000-0000\n客服在线时间：周一至周五9:00-18:30");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "400-000-0000");
                intent.setData(data);
                startActivity(intent);
            }
        });
        AlertDialog dialog = builder.create();
        // Both outside touches and the back key are disabled, so the dialog closes only through
        // one of its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }


    private void submitNetData() {

        // The agreement tick is checked before anything else; when it is off, the bubble is shown
        // and nothing is validated or sent.
        if (!mIvAgree.isSelected()) {
            mTopWindow.show(mIvAgree, Gravity.TOP, 0);
        } else {
            // Status 2 with recheck_status 0 or 2 is the re-certification path. A change value of
            // 1 asks for confirmation through UserReviewDialog and submits only if validation
            // passes. A change value of 0 shows change_copy through showDialog under KResetCert,
            // whose buttons only dismiss. Any other change value does nothing.
            if (authUserBean.getInt(AuthUserBean.TAuthUserBean.status) == 2 && (authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) == 0 || authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) == 2)) {
                if (authUserBean.getInt(AuthUserBean.TAuthUserBean.change) == 1) {
                    UserReviewDialog cerDialog = new UserReviewDialog(UserReviewQualityCertActivity.this);
                    cerDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(BaseDialog.TDialogClickEvent id) {
                            if (id == BaseDialog.TDialogClickEvent.confirm) {
                                if (getCanSubmitData()) {
                                    submitAllData();
                                }else{
                                    showToast("贷款产品数据不能为空");
                                }
                            }
                        }
                    });
                    cerDialog.show();
                } else if (authUserBean.getInt(AuthUserBean.TAuthUserBean.change) == 0) {
                    showDialog("取消", "确定", KResetCert, authUserBean.getString(AuthUserBean.TAuthUserBean.change_copy));
                }
            } else {
                // Normal path: validation first, then any listed image status equal to 2 blocks
                // submission with a toast asking to replace the red-marked photos. Only statuses
                // that onNetworkSuccess resets to 1 after an upload can be cleared from this
                // screen.
                if (getCanSubmitData()) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.prove_img_status) == 2 || authUserBean.getInt(AuthUserBean.TAuthUserBean.group_img_status) == 2 || authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_license_img_status) == 2 || authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_legality_promise_img_status) == 2
                            || authUserBean.getInt(AuthUserBean.TAuthUserBean.agent_license_img_status) == 2 || authUserBean.getInt(AuthUserBean.TAuthUserBean.agent_plate_img_status) == 2 || authUserBean.getInt(AuthUserBean.TAuthUserBean.agent_company_license_img_status) == 2
                            || authUserBean.getInt(AuthUserBean.TAuthUserBean.agent_legality_promise_img_status) == 2 || authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        showToast("请更换标红的异常照片再提交");
                    } else
                        submitAllData();
                } else {
                    showToast("贷款产品数据不能为空");
                }
            }

        }
    }

    /**
     * Serialises the product list into the JSON string that submitAllData passes along with the
     * image fields.
     */
    Gson gson = new Gson();

    private void submitAllData() {

            /*表单提交数据*/
        String data = gson.toJson(getLoanProduct());
        LogMgr.e("gson", data);
        // Every image field is sent exactly as stored in the bean, including strings that
        // contractOrProve rebuilt from the view tags. The reply comes back under KSubmitCert, and
        // onNetworkSuccess handles it by publishing auth_status and returning to MainActivity.
        exeNetworkRequest(KSubmitCert, NetworkRequestFactory.authUserThree(authUserBean.getString(AuthUserBean.TAuthUserBean.prove_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.group_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.financial_license_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.financial_plate_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.financial_legality_promise_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.agent_license_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.agent_plate_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.agent_company_license_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.agent_company_plate_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.agent_legality_promise_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.contract_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.certification_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.security_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.fund_img),
                authUserBean.getString(AuthUserBean.TAuthUserBean.other_img),
                 data));
    }

    /*检测提交按钮是否可以被使用*/
    private boolean getCanSubmitData() {
        // The result needs at least one of the five image groups, at least one complete product
        // row, and either the Jr pair or the Dl trio of licence URLs; bank_type is not consulted.
        // Example: one tagged contract slot, one row with name and detail, and both financial
        // licence and promise URLs set give true. hasProveImg and hasGroupImg do not affect the
        // result.
        boolean hasProveImg = !"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.prove_img));
        boolean hasGroupImg = !"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.group_img));
        boolean hasImages = contractOrProve();
        // getLoanProduct clears and refills the bean's list on each call, so both lines rebuild it
        // and the second sees the same rows as the first.
        boolean hasProductList = getLoanProduct() != null;
        boolean hasProducts = getLoanProduct().size() > 0;
        boolean hasLicense = getfinancial() || getAgent();
        return hasImages && hasProductList && hasProducts && hasLicense;
    }

    //金融机构营业执照和承若书均已上传
    private boolean getfinancial() {
        // True only when both the financial licence and the promise URLs are non-empty; the
        // financial plate is not required.
        boolean with = ("".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_license_img)) || "".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.financial_legality_promise_img)));
        return !with;
    }

    //代理机构营业执照、金融牌照、法律承若书均已上传
    private boolean getAgent() {
        // True only when the agent licence, agent plate and agent promise URLs are all non-empty.
        boolean with = ("".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.agent_license_img)) || "".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.agent_plate_img)) || "".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.agent_legality_promise_img)));
        return !with;
    }

    /*合同和证明照片中拥有一个可以提交*/
    private boolean contractOrProve() {
        // For each group, the tagged slots are joined and the trailing delimiter removed before
        // saving. Example: tags "u1" and "u3" give "u1,u3," and then "u1,u3". A group with no tags
        // is not saved, so the bean keeps whatever string it already held for it. The return value
        // reads the five bean strings, not the buffers.
        StringBuffer contract = imgsStringBuffer(ivContractOne, ivContractTwo, ivContractThree);
        if (!TextUtil.isEmpty(contract.toString())) {
            String imgs = contract.toString().substring(0, contract.toString().length() - 1);
            authUserBean.save(AuthUserBean.TAuthUserBean.contract_img, imgs);
        }
        StringBuffer prove = imgsStringBuffer(ivProveOne, ivProveTwo, ivProveThree);
        if (!TextUtil.isEmpty(prove.toString())) {
            String imgs = prove.toString().substring(0, prove.toString().length() - 1);
            authUserBean.save(AuthUserBean.TAuthUserBean.certification_img, imgs);
        }

        StringBuffer shebao = imgsStringBuffer(imgShebaoOne, imgShebaoTwo, imgShebaoThree);
        if (!TextUtil.isEmpty(shebao.toString())) {
            String imgs = shebao.toString().substring(0, shebao.toString().length() - 1);
            authUserBean.save(AuthUserBean.TAuthUserBean.security_img, imgs);
        }
        StringBuffer gongjijin = imgsStringBuffer(imgGjjOne, imgGjjTwo, imgGjjThree);
        if (!TextUtil.isEmpty(gongjijin.toString())) {
            String imgs = gongjijin.toString().substring(0, gongjijin.toString().length() - 1);
            authUserBean.save(AuthUserBean.TAuthUserBean.fund_img, imgs);
        }

        StringBuffer other = imgsStringBuffer(imgOtherOne, imgOtherTwo, imgOtherThree);
        if (!TextUtil.isEmpty(other.toString())) {
            String imgs = other.toString().substring(0, other.toString().length() - 1);
            authUserBean.save(AuthUserBean.TAuthUserBean.other_img, imgs);
        }


        return !"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.contract_img)) || !"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.certification_img))
                || !"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.security_img)) || !"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.fund_img))
                || !"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.other_img));
    }

    /**
     * Slots are appended in order one to three, skipping null tags, and each URL is followed by
     * KSplit. With no tags the buffer is empty, which callers test before trimming.
     */
    private StringBuffer imgsStringBuffer(NetworkImageView iv1, NetworkImageView iv2, NetworkImageView iv3) {
        StringBuffer buffer = new StringBuffer();

        if (iv1.getTag() != null) {
            buffer.append(iv1.getTag().toString()).append(KSplit);
        }
        if (iv2.getTag() != null) {
            buffer.append(iv2.getTag().toString()).append(KSplit);
        }
        if (iv3.getTag() != null) {
            buffer.append(iv3.getTag().toString()).append(KSplit);
        }
        return buffer;
    }

    //提交的时候检测产品列表
    private List<LoanProductBean> getLoanProduct() {
        // The bean's own list is cleared and refilled, so the returned reference is the bean's
        // list, not a copy. A row is kept only when both its name and detail are non-empty; a
        // half-filled row is silently dropped.
        authUserBean.getList().clear();
        for (int i = 0; i < mProductDetail.getChildCount(); i++) {
            View view = mProductDetail.getChildAt(i);
            EditText name = view.findViewById(R.id.user_revive_detail_name);
            EditText detail = view.findViewById(R.id.user_revive_detail_content);
            if (name.getText() != null && name.getText().length() > 0 && detail.getText() != null && detail.getText().length() > 0) {
                LoanProductBean loanProductBean = new LoanProductBean();
                loanProductBean.setName(name.getText().toString());
                loanProductBean.setDetail(detail.getText().toString());
                authUserBean.getList().add(loanProductBean);
                LogMgr.e("tag", loanProductBean.getName() + "////" + loanProductBean.getDetail());
            }
        }
        return authUserBean.getList();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker path expects a non-null data intent. Because initImagePicker limits selection
        // to one, only the first path is used. The request code is passed unchanged as the upload
        // key, and codes not listed are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//图片选择器
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                mImagePath = images.get(0).path;
                switch (requestCode) {
                    case KJrPaiZhaoRequestCode:
                        getDataFromNet(KJrPaiZhaoRequestCode, mImagePath);
                        break;
                    case KJrChengruoshuRequestCode:
                        getDataFromNet(KJrChengruoshuRequestCode, mImagePath);
                        break;
                    case KDlPaiZhaoRequestCode:
                        getDataFromNet(KDlPaiZhaoRequestCode, mImagePath);
                        break;
                    case KDlShouQuanZhiZhaoRequestCode:
                        getDataFromNet(KDlShouQuanZhiZhaoRequestCode, mImagePath);
                        break;
                    case KDlShouQuanPaiZhaoRequestCode:
                        getDataFromNet(KDlShouQuanPaiZhaoRequestCode, mImagePath);
                        break;
                    case KDlShouQuanChengRuoShuRequestCode:
                        getDataFromNet(KDlShouQuanChengRuoShuRequestCode, mImagePath);
                        break;

                    case KContractOneRequestCode:
                        getDataFromNet(KContractOneRequestCode, mImagePath);
                        break;
                    case KContractTwoRequestCode:
                        getDataFromNet(KContractTwoRequestCode, mImagePath);
                        break;
                    case KContractThreeRequestCode:
                        getDataFromNet(KContractThreeRequestCode, mImagePath);
                        break;
                    case KProveOneRequestCode:
                        getDataFromNet(KProveOneRequestCode, mImagePath);
                        break;
                    case KProveTwoRequestCode:
                        getDataFromNet(KProveTwoRequestCode, mImagePath);
                        break;
                    case KProveThreeRequestCode:
                        getDataFromNet(KProveThreeRequestCode, mImagePath);
                        break;
                    case kShebaoCode1:
                        getDataFromNet(kShebaoCode1, mImagePath);
                        break;
                    case kShebaoCode2:
                        getDataFromNet(kShebaoCode2, mImagePath);
                        break;
                    case kShebaoCode3:
                        getDataFromNet(kShebaoCode3, mImagePath);
                        break;
                    case kGjjCode1:
                        getDataFromNet(kGjjCode1, mImagePath);
                        break;
                    case kGjjCode2:
                        getDataFromNet(kGjjCode2, mImagePath);
                        break;
                    case kGjjCode3:
                        getDataFromNet(kGjjCode3, mImagePath);
                        break;
                    case kOther1:
                        getDataFromNet(kOther1, mImagePath);
                        break;
                    case kOther2:
                        getDataFromNet(kOther2, mImagePath);
                        break;
                    case kOther3:
                        getDataFromNet(kOther3, mImagePath);
                        break;
                }
            }
        } else
        if (resultCode == RESULT_OK) {
            // The SelectPhotoPopup path returns the file in "pic_path"; a missing path shows an
            // error toast and stops. A cancelled result matches neither branch and does nothing.
            String str = data.getStringExtra("pic_path");
            if (str == null) {
                showToast("图片错误");
                return;
            }

            // mImagePath is recorded, but each upload below reads the extra directly again.
            mImagePath = data.getStringExtra("pic_path");
            switch (requestCode) {
                case KWorkCardRequestCode:          /*工作证*/
                    getDataFromNet(KWorkCardRequestCode, data.getStringExtra("pic_path"));
                    break;
                case KCompanyLogoRequestCode:       /*公司证照*/
                    getDataFromNet(KCompanyLogoRequestCode, data.getStringExtra("pic_path"));
                    break;
                case KJrZhiZhaoRequestCode:         /*金融机构营业执照*/
                    getDataFromNet(KJrZhiZhaoRequestCode, data.getStringExtra("pic_path"));
                    break;
                case KDlZhizhaoRequestCode:         /*代理机构营业执照*/
                    getDataFromNet(KDlZhizhaoRequestCode, data.getStringExtra("pic_path"));
                    break;
            }
        }
    }

    private void startSelectPicAct(int uploadWhat) {
        // Cropping is turned off for the popup. The activity request code stays the caller's code,
        // so the result routes back to the right slot even when "up_what" is replaced.
        Intent intent = new Intent(this, SelectPhotoPopup.class);
        intent.putExtra("pic_need_cut", false);
        // Example: KDlZhizhaoRequestCode (110) is sent with up_what 8
        // (KBusinessLicenseRequestCode) but still returns under request code 110.
        if (uploadWhat == KWorkCardRequestCode) {
            intent.putExtra("up_what", uploadWhat);
        } else if (uploadWhat == KCompanyLogoRequestCode) {
            intent.putExtra("up_what", uploadWhat);
        } else {
            intent.putExtra("up_what", KBusinessLicenseRequestCode);
        }
        startActivityForResult(intent, uploadWhat);
    }

    //全部图片是否拥有能够点击
    private void setIsEnableClick(boolean isClick) {
        // Toggles clickability of every upload slot container, the agreement tick and the
        // add-product icon. The share buttons, tips, red packet and show-more controls stay
        // clickable. Each call overrides the clickable state that listener registration set
        // earlier.
        jrLlZhizhao.setClickable(isClick);/*金融机构*/
        jrLlPaizhao.setClickable(isClick);
        jrLlChengruoshu.setClickable(isClick);

        llDlZhizhao.setClickable(isClick);/*代理机构*/
        llDlPaiZhao.setClickable(isClick);
        llDlShouQuanZhizhao.setClickable(isClick);
        llDlShouQuanPaizhao.setClickable(isClick);
        llDlShouQuanChengRuoShu.setClickable(isClick);

        llContractOne.setClickable(isClick);/*貸款合同*/
        llContractTwo.setClickable(isClick);
        llContractThree.setClickable(isClick);

        llProveOne.setClickable(isClick);/*貸款证明*/
        llProveTwo.setClickable(isClick);
        llProveThree.setClickable(isClick);

        llShebaoOne.setClickable(isClick);/*社保*/
        llShebaoTwo.setClickable(isClick);
        llSHebaoThree.setClickable(isClick);

        llGjjOne.setClickable(isClick);/*公积金*/
        llGjjTwo.setClickable(isClick);
        llGjjThree.setClickable(isClick);

        llOtherOne.setClickable(isClick);/*其他*/
        llOtherTwo.setClickable(isClick);
        llOtherThree.setClickable(isClick);

        mIvAgree.setClickable(isClick);/*协议*/

        iVProductAdd.setClickable(isClick);/*新增*/
    }

    //确定返回弹窗
    private void showDialog(String strLeft, String strRight, final int key, String conet) {
        // A double-button dialog with no title, which cannot be dismissed by touching outside.
        mDialog = DialogUtil.getDoubleBtnDialog(this, null, conet, strLeft, strRight);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent id) {
                // Cancel finishes the activity only for KBackType. Confirm dismisses for both
                // KBackType and KResetCert. Any other key or event leaves the dialog untouched.
                switch (id) {
                    case cancel:
                        if (KBackType == key) {
                            finish();
                        }
                        break;

                    case confirm:
                        if (KBackType == key) {
                            mDialog.dismiss();
                        } else if (KResetCert == key) {
                            mDialog.dismiss();
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /*提交认证是否可用*/
    private void btnEnbaleClick(boolean isClick, String changeText) {
        // The blue and grey backgrounds signal the state, and setClickable(false) is what actually
        // stops taps from reaching onClick. The label is always replaced, even when the enabled
        // state does not change.
        if (isClick) {
            mBtnCertSubmit.setBackgroundResource(R.drawable.btn_blue_selector);
            mBtnCertSubmit.setClickable(true);
        } else {
            mBtnCertSubmit.setBackgroundResource(R.drawable.btn_gray_corners_selector);
            mBtnCertSubmit.setClickable(false);
        }
        mBtnCertSubmit.setText(changeText);
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        // Every branch dismisses the loading dialog and shows a toast. Id 35 replaces the server
        // message with a fixed message saying the email verification code is wrong and must be
        // fetched again.
        super.onNetworkError(id, error);
        if (id == KSubmitCert) {
            dismissLoadingDialog();
            showToast(error.message());
        } else if (id == 34) {
            dismissLoadingDialog();
            showToast(error.message());
        } else if (id == 35) {
            dismissLoadingDialog();
            showToast("您的邮箱验证码有误，请重新获取填写");
        } else {
            showToast(error.message());
            dismissLoadingDialog();
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        // The raw body is logged before parsing.
        LogMgr.d(TAG, nr.getText());
        // Parsing is chosen by id: KSubmitCert yields an ErrorCodeResponse, ids 34 and 35 yield a
        // BaseModel, and every other id is assumed to be an image upload and yields an
        // UploadPicResponse. A JSONException is printed and the partly filled object is still
        // returned, so onNetworkSuccess must cope with it.
        if (KSubmitCert == id) {
            ErrorCodeResponse response1 = new ErrorCodeResponse();
            try {
                JsonParser.parseErrorCode(nr.getText(), response1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response1;
        } else if (id == 34) {
            BaseModel response = new BaseModel();
            try {
                JsonParserUtil.getGlobalDetailObject(nr.getText(), response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response;
        } else if (id == 35) {
            BaseModel response = new BaseModel();
            try {
                JsonParserUtil.getGlobalDetailObject(nr.getText(), response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response;
        } else {
            UploadPicResponse response = new UploadPicResponse();
            try {
                JsonParser.parseUploadPic(nr.getText(), response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response;
        }
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        if (KSubmitCert == id) {              /*认证3*/
            ErrorCodeResponse response = (ErrorCodeResponse) result;
            dismissLoadingDialog();
            // On success the auth_status notification is published so other screens refresh, then
            // MainActivity is started and this screen finishes. On failure the server's error text
            // is shown and the form stays open.
            if (response.isSucceed()) {
                showToast("提交成功");
                //通知面板刷新
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.auth_status);
                startActivity(MainActivity.class);
                finish();
            } else {
                showToast(response.getError());
            }
        } else if (34 == id) {
            dismissLoadingDialog();
        } else if (35 == id) {//   接受邮箱 验证码
            // Id 35 submits the whole form once its reply succeeds, so any step that issues that
            // request must leave authUserBean ready for submitAllData.
            BaseModel response = (BaseModel) result;
            dismissLoadingDialog();
            if (response.isSucceed()) {
                submitAllData();
            } else {
                showToast(response.getError());
            }
        } else {                              /*上传图片*/
            // Each upload first clears a red state: if the slot's status field was 2,
            // setErrorImage is called with a non-2 value, which restores the normal style, and the
            // field is set to 1. Then the returned URL is stored either in the bean (licence
            // slots) or in the view's tag (multi-photo slots), which contractOrProve later
            // collects.
            UploadPicResponse response = (UploadPicResponse) result;
            if (response.isSucceed()) {
                if (KJrZhiZhaoRequestCode == id) {
                    if(authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_license_img_status)==2){
                        // Any key other than 2 gives the normal style in setErrorImage, so passing
                        // 0 here has the same effect as the 1 used in the other branches.
                        setErrorImage(jrLlZhizhao, jrTvZhizhao, 0);
                        authUserBean.save(AuthUserBean.TAuthUserBean.financial_license_img_status, 1);
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.financial_license_img, response.getData());
                    jrIvZhizhao.load(response.getData());/*金融机构*/
                } else if (KJrPaiZhaoRequestCode == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_plate_img_status) == 2) {
                        setErrorImage(jrLlPaizhao, jrTvPaizhao, 1);
                        authUserBean.save(AuthUserBean.TAuthUserBean.financial_plate_img_status, 1);
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.financial_plate_img, response.getData());
                    jrIvPaizhao.load(response.getData());
                } else if (KJrChengruoshuRequestCode == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_legality_promise_img_status) == 2) {
                        setErrorImage(jrLlChengruoshu, jrTvChengruoshu, 1);
                        authUserBean.save(AuthUserBean.TAuthUserBean.financial_legality_promise_img_status, 1);
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.financial_legality_promise_img, response.getData());
                    jrIvChengruoshu.load(response.getData());
                } else if (KDlZhizhaoRequestCode == id) {/*代理机构营业执照*/
                    // The Dl licence slot checks and resets financial_license_img_status, the same
                    // field setViewsValue used to outline it, but stores the URL under
                    // agent_license_img, which getAgent and submitAllData read.
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_license_img_status) == 2) {
                        setErrorImage(llDlZhizhao, txtDlZhizhao, 1);
                        authUserBean.save(AuthUserBean.TAuthUserBean.financial_license_img_status, 1);
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.agent_license_img, response.getData());
                    ivDlZhizhao.load(response.getData());
                } else if (KDlPaiZhaoRequestCode == id) {    /*公司金融牌照*/
                    // The Dl plate slot likewise uses financial_plate_img_status for its red state
                    // but saves the URL as agent_plate_img.
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_plate_img_status) == 2) {
                        setErrorImage(llDlPaiZhao, txtDlPaiZhao, 1);
                        authUserBean.save(AuthUserBean.TAuthUserBean.financial_plate_img_status, 1);
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.agent_plate_img, response.getData());
                    ivDlPaiZhao.load(response.getData());
                } else if (KDlShouQuanZhiZhaoRequestCode == id) {   /*授权公司营业执照*/
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.agent_company_license_img_status) == 2) {
                        setErrorImage(llDlShouQuanZhizhao, txtDlShouqQanZhizhao, 0);
                        authUserBean.save(AuthUserBean.TAuthUserBean.agent_company_license_img_status, 1);
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.agent_company_license_img, response.getData());
                    ivDlShouQuanZhizhao.load(response.getData());
                } else if (KDlShouQuanPaiZhaoRequestCode == id) {  /*授权公司金融牌照*/
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.agent_company_plate_img_status) == 2) {
                        setErrorImage(llDlShouQuanPaizhao, txtDlShouQuanPaizhao, 1);
                        authUserBean.save(AuthUserBean.TAuthUserBean.agent_company_plate_img_status, 1);
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.agent_company_plate_img, response.getData());
                    ivDlShouQuanPaizhao.load(response.getData());
                } else if (KDlShouQuanChengRuoShuRequestCode == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_legality_promise_img_status) == 2) {
                        setErrorImage(llDlShouQuanChengRuoShu, txtDlShouQuanChengruoshu, 1);
                        authUserBean.save(AuthUserBean.TAuthUserBean.financial_legality_promise_img_status, 1);
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.agent_legality_promise_img, response.getData());
                    ivDlShouQuanChengRuoshu.load(response.getData());
                }   //合同图片
                else if (KContractOneRequestCode == id) {
                    // All five multi-photo groups share contract_img_status. An upload into any of
                    // them resets it to 1 and hides the warning, after which submitNetData no
                    // longer blocks on that field.
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    // The tag must be set together with the image, because imgsStringBuffer reads
                    // only tags, never the loaded bitmap.
                    ivContractOne.load(response.getData());
                    ivContractOne.setTag(response.getData());

                } else if (KContractTwoRequestCode == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    ivContractTwo.load(response.getData());
                    ivContractTwo.setTag(response.getData());
                } else if (KContractThreeRequestCode == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    ivContractThree.load(response.getData());
                    ivContractThree.setTag(response.getData());
                }       //证明照
                else if (KProveOneRequestCode == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    ivProveOne.load(response.getData());
                    ivProveOne.setTag(response.getData());
                } else if (KProveTwoRequestCode == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    ivProveTwo.load(response.getData());
                    ivProveTwo.setTag(response.getData());
                } else if (KProveThreeRequestCode == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    ivProveThree.load(response.getData());
                    ivProveThree.setTag(response.getData());
                }
                //社保图片
                else if (kShebaoCode1 == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    imgShebaoOne.load(response.getData());
                    imgShebaoOne.setTag(response.getData());
                } else if (kShebaoCode2 == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    imgShebaoTwo.load(response.getData());
                    imgShebaoTwo.setTag(response.getData());
                } else if (kShebaoCode3 == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    imgShebaoThree.load(response.getData());
                    imgShebaoThree.setTag(response.getData());
                }
                //公积金
                else if (kGjjCode1 == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    imgGjjOne.load(response.getData());
                    imgGjjOne.setTag(response.getData());
                } else if (kGjjCode2 == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    imgGjjTwo.load(response.getData());
                    imgGjjTwo.setTag(response.getData());
                } else if (kGjjCode3 == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    imgGjjThree.load(response.getData());
                    imgGjjThree.setTag(response.getData());
                }
                //其他
                else if (kOther1 == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    imgOtherOne.load(response.getData());
                    imgOtherOne.setTag(response.getData());
                } else if (kOther2 == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    imgOtherTwo.load(response.getData());
                    imgOtherTwo.setTag(response.getData());
                } else if (kOther3 == id) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.contract_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.contract_img_status, 1);
                        if (contractWarning.getVisibility() == View.VISIBLE)
                            goneView(contractWarning);
                    }
                    imgOtherThree.load(response.getData());
                    imgOtherThree.setTag(response.getData());
                }


                // After each successful upload the button is recomputed by the same rule the
                // product text watchers use. On the re-certification path it stays enabled;
                // otherwise getCanSubmitData decides and also syncs the tags into the bean.
                if (authUserBean.getInt(AuthUserBean.TAuthUserBean.status) == 2 && (authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) == 0 || authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) == 2)) {
                    btnEnbaleClick(true, "重新实名认证");
                } else {
                    btnEnbaleClick(getCanSubmitData(), "提交");
                }
            } else {
                showToast(response.getError());
            }
            // Dismissed after both successful and failed uploads; getDataFromNet opened it before
            // sending.
            dismissLoadingDialog();
        }
    }

    //更换图片上传
    protected void getDataFromNet(int key, String filePath) {
        // Shows the loading dialog, then picks the form field name from the key and sends the
        // upload with the key as network id. Two separate if-chains follow: the first covers the
        // work-card and company-logo codes, and the second covers all the codes used on this
        // screen. A key matched by neither sends no request.
        showLoadingDialog();
        if (key == KWorkCardRequestCode)                   /*工作证明*/
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("p_img", "p_img", filePath));
        else if (key == KCompanyLogoRequestCode)          /*公司证照*/
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("group_img", "group_img", filePath));
        // Contract slots upload as "contract_img" and proof slots as "c_img". Every remaining
        // slot, including the Shebao, Gjj and Other groups and all licence slots, uploads as
        // "license_img".
        if (key == KContractOneRequestCode || key == KContractTwoRequestCode || key == KContractThreeRequestCode)//合同图片
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("contract_img", "contract_img", filePath));
        else if (key == KProveOneRequestCode || key == KProveTwoRequestCode || key == KProveThreeRequestCode)//证明
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("c_img", "c_img", filePath));

        else if (key == kShebaoCode1 || key == kShebaoCode2|| key == kShebaoCode3) //社保图片
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("license_img", "license_img", filePath));
        else if (key == kGjjCode1 || key == kGjjCode2|| key == kGjjCode3) // 公积金
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("license_img", "license_img", filePath));
        else if (key == kOther1 || key == kOther2|| key == kOther3) // 其他
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("license_img", "license_img", filePath));

        else if (key == KJrZhiZhaoRequestCode)          /*金融机构营业执照*/
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("license_img", "license_img", filePath));
        else if (key == KJrPaiZhaoRequestCode)          /*金融机构金融牌照*/
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("license_img", "license_img", filePath));
        else if (key == KJrChengruoshuRequestCode)      /*金融机构法律承若*/
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("license_img", "license_img", filePath));
        else if (key == KDlZhizhaoRequestCode)          /*代理机构营业执照*/
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("license_img", "license_img", filePath));
        else if (key == KDlPaiZhaoRequestCode)          /*公司金融牌照*/
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("license_img", "license_img", filePath));
        else if (key == KDlShouQuanZhiZhaoRequestCode)  /*授权资质*/
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("license_img", "license_img", filePath));
        else if (key == KDlShouQuanPaiZhaoRequestCode)
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("license_img", "license_img", filePath));
        else if (key == KDlShouQuanChengRuoShuRequestCode)
            exeNetworkRequest(key, NetworkRequestFactory.uploadNewPic("license_img", "license_img", filePath));
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object value) {
        // Only red_authstep3 is handled: once that packet has been dealt with, the icon is hidden
        // for the rest of this screen's life.
        super.onGlobalNotify(type, value);
        switch (type) {
            case red_authstep3:
                goneView(mIvRedPacket);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps the bubble from staying attached to a window that is leaving the
        // foreground; the null check covers a pause before initPopWindow has run.
        if (mTopWindow != null && mTopWindow.isShowing()) {
            mTopWindow.dismiss();
        }
    }

    /**
     * Keeps the paint's link colour but turns the underline off. setTextViewClick applies it over
     * every link range.
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

    }

    private void setTextViewClick(final TextView textView, String textViewStr) {

        // The agreement text is parsed as HTML first, so its anchor tags become URLSpans that the
        // code below can find.
        textView.setText(Html.fromHtml(textViewStr));

        //实现TextView内容中超链接点击事件的类   （自定义的类也可以）第一步
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        //改别名：清除TextView的下划线（默认是有下划线的）第二步
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            // The URLSpans and their ranges are read from the original text before the copy's
            // spans are cleared, because clearSpans would otherwise remove the positions they
            // depend on.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();//应该清楚spanne让所有超链接颜色一致
            for (URLSpan url : urls) {
                // The title is the link text minus its first and last character, so link text must
                // be at least two characters long. Example: a link reading "[Terms]" gets the
                // title "Terms".
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), textView.getText().toString().substring(sp.getSpanStart(url) + 1, sp.getSpanEnd(url) - 1));
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new NoUnderlineSpan(), sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A fixed colour is applied to each link range so all links look the same after
                // the original spans were cleared.
                style.setSpan(new ForegroundColorSpan(App.ct().getResources().getColor(R.color.text_5886ee)), sp.getSpanStart(url), sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A transparent highlight prevents a lingering highlight on the link after it is
            // tapped.
            textView.setHighlightColor(App.ct().getResources().getColor(R.color.transparent));   //设置点击后的颜色为透明，否则会一直出现高亮
            // Replacement happens only when the parsed text is Spannable; otherwise the plain
            // fromHtml text set above stays as it is.
            textView.setText(style);
        }
    }

    /**
     * Clickable span that opens WebViewActivity with the link's URL and the title derived in
     * setTextViewClick; it is an inner class so it can start activities from this screen.
     */
    private class MyURLSpan extends ClickableSpan {

        private String mUrl;
        private String mTitile;

        MyURLSpan(String url, String title) {
            mUrl = url;
            mTitile = title;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(UserReviewQualityCertActivity.this, WebViewActivity.class);
            intent.putExtra("title", mTitile);
            intent.putExtra("url", mUrl);
            startActivity(intent);
        }
    }

    private void initImagePicker() {
        // 初始化
        ImagePicker imagePicker = ImagePicker.getInstance();
        // Glide loads thumbnails, the camera tile is shown, cropping is off and the selection
        // limit is one; onActivityResult relies on that single-item limit.
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSelectLimit(1);    //选中数量限制
    }

    private void addProduct(LoanProductBean bean) {
        // Inflates one row with a name and a detail EditText and prefills them from bean when one
        // is given. The row's editability follows the same status rules as setViewsValue, and a
        // status outside 0 to 5 leaves the layout defaults. The row is appended last, so
        // getLoanProduct reads rows in creation order.
        View view = getLayoutInflater().inflate(R.layout.activity_user_review_detail, null);
        EditText tvName = view.findViewById(R.id.user_revive_detail_name);
        EditText tvDetail = view.findViewById(R.id.user_revive_detail_content);
        if (bean != null) {
            tvName.setText(bean.getName());
            tvDetail.setText(bean.getDetail());
        }
        switch (authUserBean.getInt(AuthUserBean.TAuthUserBean.status)) {
            case 0:
            case 3:
                setProductEnble(tvName, tvDetail, true);
                break;
            case 1:
                setProductEnble(tvName, tvDetail, false);
                break;
            case 2:
                if (authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) == 1) {
                    setProductEnble(tvName, tvDetail, false);
                } else {
                    setProductEnble(tvName, tvDetail, true);

                }
                break;
            case 4:
                setProductEnble(tvName, tvDetail, false);
                break;
            case 5:
                setProductEnble(tvName, tvDetail, false);
                break;
        }
        // Both watchers recompute the button after every edit: re-certification keeps it enabled,
        // and otherwise getCanSubmitData decides, which also rebuilds the bean's product list and
        // image strings.
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (authUserBean.getInt(AuthUserBean.TAuthUserBean.status) == 2 && (authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) == 0 || authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) == 2)) {
                    btnEnbaleClick(true, "重新实名认证");
                } else {
                    btnEnbaleClick(getCanSubmitData(), "提交");
                }
            }
        });
        tvDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (authUserBean.getInt(AuthUserBean.TAuthUserBean.status) == 2 && (authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) == 0 || authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) == 2)) {
                    btnEnbaleClick(true, "重新实名认证");
                } else {
                    btnEnbaleClick(getCanSubmitData(), "提交");
                }
            }
        });
        mProductDetail.addView(view);
    }

    private void setErrorImage(LinearLayout ll_change, TextView textView, int key) {
        // Only the value 2 draws the red outline on both the container and the label; any other
        // value, including 0, 1 and -1, restores the white container and blue label.
        if (key == 2) {
            ll_change.setBackgroundResource(R.drawable.user_review_red_stroke);
            textView.setBackgroundResource(R.drawable.user_review_red_stroke);
        } else {
            ll_change.setBackgroundResource(R.drawable.white);
            textView.setBackgroundResource(R.drawable.user_review_txt_blue);
        }
    }

    private void setContractDefaultImage() {
        // The placeholders replace only the image; tags are untouched, so a slot tagged earlier
        // still counts in imgsStringBuffer.
        ivContractOne.setImageResource(R.mipmap.user_review_hetong);
        ivContractTwo.setImageResource(R.mipmap.user_review_hetong);
        ivContractThree.setImageResource(R.mipmap.user_review_hetong);
    }

    private void setProveDefaultImage() {
        ivProveOne.setImageResource(R.mipmap.user_review_work);
        ivProveTwo.setImageResource(R.mipmap.user_review_work);
        ivProveThree.setImageResource(R.mipmap.user_review_work);
    }

    private void setShebaoDefaultImage() {
        imgShebaoOne.setImageResource(R.mipmap.shebao);
        imgShebaoTwo.setImageResource(R.mipmap.shebao);
        imgShebaoThree.setImageResource(R.mipmap.shebao);
    }

    private void setGjjDefaultImage() {
        imgGjjOne.setImageResource(R.mipmap.work_gjj);
        imgGjjTwo.setImageResource(R.mipmap.work_gjj);
        imgGjjThree.setImageResource(R.mipmap.work_gjj);
    }

    private void setOtherDefaultImage() {
        imgOtherOne.setImageResource(R.mipmap.work_other);
        imgOtherTwo.setImageResource(R.mipmap.work_other);
        imgOtherThree.setImageResource(R.mipmap.work_other);
    }

    private void setProductEnble(EditText name, EditText detail, boolean clickAble) {
        // Focusability is disabled along with clicks, so a locked row cannot open the keyboard or
        // receive input.
        name.setClickable(clickAble);
        name.setFocusable(clickAble);
        name.setFocusableInTouchMode(clickAble);
        detail.setClickable(clickAble);
        detail.setFocusable(clickAble);
        detail.setFocusableInTouchMode(clickAble);
    }
}
