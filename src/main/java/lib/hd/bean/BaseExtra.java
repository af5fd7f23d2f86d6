package lib.hd.bean;

/**
 * 定义启动其他activity传输的数据的字段定义扑捉
 */
public class BaseExtra {
    /**
     * 点击的广告的id
     */
    public static final String KGuideAd = "guideAd";
    /**
     * 整个url字符串，一般是在WebActivity里加载
     */
    public static final String KUrl = "url";
    /**
     * 需要uploadImg传输的文件(图片)路径
     */
    public static final String KPicPath = "pic_path";
    /**
     * 是否需要裁剪
     */
    public static final String KNeedCutPic = "pic_need_cut";
    /**
     * 标头和最终分享出来的标头
     */
    public static final String KTitle = "title";
    /**
     * 分享输入的内容
     */
    public static final String KShareContent = "share_content";
    /**
     * 分享传输的图片的地址
     */
    public static final String KShareImageData = "share_data";
    /**
     * 分享传输的图片的资源id
     */
    public static final String KShareImgResId = "share_img_rid";
    /**
     * 分享传输的图片的分享目标
     */
    public static final String KShareTargetUrl = "share_url";
    /**
     * 分享sina时需要加上额外的分享标识
     */
    public static final String KShareUrlSina = "share_url_sina";
    /**
     * 跳转到指定主页面的编号
     */
    public static final String KMainIndex = "main_index";
    
    /*************************************************************************************
     * 城市相关
     *************************************************************************************/
    /**
     * city类型fromZone(再跳转到列表的时候，用来区别哪些是HotCity里传过来的city还是定位得到的city)
     * 或toZone(1：热点或定位，2：服务城市)
     */
    public static final String KWhereFrom = "where_from";
    /**
     * 传输city的类型，CityFrom / CityTo / 其他以 CityList 前缀的类，需要传输service或高炉
     */
    public static final String KType = "type";
    /**
     * 传输的已选中的城市id集合array
     */
    public static final String KSelectedZoneIds = "selected_ids";
    /**
     * 已经选中的城市集合cities列表 
     */
    public static final String KSelectedCities = "selected_cities";
    /**
     * 已选中的城市id
     */
    public static final String KZoneIds = "zone_ids";
    /**
     * 已选中的城市名集合，以逗号隔开
     */
    public static final String KZoneNames = "zone_names";
    /**
     * 传输的城市EN缩写
     */
    public static final String KCity = "city";
    /**
     * 是否隐藏关注城市栏目 CityListOneActivity
     */
    public static final String KIsShowFocus = "isShowFocus";
    /**
     * CityList里的请求类型
     */
    public static final String KCityList = "city_list";
    /**
     * CityListOne里的请求类型，如有p_ 和 h_则在CityList里解析
     */
    public static final String KCityListType = "city_list_type";
    /**
     * 是否只显示城市列表
     */
    public static final String KIsOnlyShowCities = "isOnlyShowCities";
    /**
     * CityList要跳转到的目标Ac值
     */
    public static final int KJumpToCityAcOne = 1;
    /*************************************************************************************
     * 分享相关
     *************************************************************************************/
    /**
     * 是否来自名片的分享
     */
    public static final String KShareFromNameCard = "share_from_name_card";
    /*************************************************************************************
     * 消息推送
     *************************************************************************************/
    /**
     * GeTuiCid
     */
    public static final String KGeTuiCid = "cid";
    /*************************************************************************************
     * 用户资料
     *************************************************************************************/
    /**
     * IM用户头像
     */
    public static final String KIMAvatar = "im_avatar";
    /**
     * IM用户名称
     */
    public static final String KIMName = "im_name";
    /*************************************************************************************
     * BaseWebview相关
     *************************************************************************************/
    /**
     * 是否隐藏标题栏(Title)
     */
    public static final String KIsGoneTitle = "is_gone_title";
    /**
     * 是否让网页自己加载标题
     */
    public static final String KIsLoadJSTitle = "js_title";
    /**
     * 网页标题染色
     */
    public static final String KTitleTextColor = "title_text_color";
    /**
     * 是否显示返回按钮
     */
    public static final String KIsCanGoBack = "is_can_goback";
}
