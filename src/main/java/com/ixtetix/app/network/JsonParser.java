/*
 * Turns the server's JSON replies into the app's beans and response objects, with one static parse
 * method per reply type, built on the details helpers inherited from BaseJsonParser
 * (getGlobalDetailObject, getGlobalDetailArray, getItem, getItemList, addItems, setData). Most
 * methods first pull the details node. They then walk an enum's constants, use each constant's
 * string as the JSON key, and save the value read under that constant in a bean. Later methods
 * share the private saveKeys, setDetail and typeArgs helpers: these copy every present key of an
 * enum generically and, for list responses, find the row and key classes from the response's
 * generic superclass. The caller's response object is filled in place and is the main output. The
 * two recharge parsers also write card types into the MapUtils singleton, and parseResult can show
 * a toast.
 */
package com.ixtetix.app.network;

import com.ixtetix.app.bean.ActionShare;
import com.ixtetix.app.bean.SetUpMarket;
import com.ixtetix.app.bean.faqs.FAQsMain;
import com.ixtetix.app.network.response.faqs.FAQsMainResponse;
import com.ixtetix.app.bean.SetUpMarket.TSetUpMarket;
import com.ixtetix.app.bean.action.Coin;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.bean.action.Coupon.TCoupon;
import com.ixtetix.app.bean.action.Medal.TMedal;
import com.ixtetix.app.bean.config.GlobalConfig;
import com.ixtetix.app.bean.config.GlobalConfig.TGlobalConfig;
import com.ixtetix.app.bean.config.MSConfig;
import com.ixtetix.app.bean.config.OrderFilterConfig;
import com.ixtetix.app.bean.helpCenter.HelpCenter;
import com.ixtetix.app.bean.helpCenter.HelpCenter.THelpCenter;
import com.ixtetix.app.bean.helpCenter.HelpCenterDetail;
import com.ixtetix.app.bean.helpCenter.HelpCenterDetail.THelpCenterDetail;
import com.ixtetix.app.bean.helpCenter.HelpCenterItem;
import com.ixtetix.app.bean.helpCenter.HelpCenterItem.THelpItem;
import com.ixtetix.app.bean.makeMoney.JumpRule;
import com.ixtetix.app.bean.makeMoney.MakeMoney;
import com.ixtetix.app.bean.me.MyCenterBanner;
import com.ixtetix.app.bean.me.MyCenterDetail;
import com.ixtetix.app.bean.me.MyCenterHeader;
import com.ixtetix.app.bean.microShop.LabelBean;
import com.ixtetix.app.bean.microShop.LabelBean.TLabelBean;
import com.ixtetix.app.bean.microShop.LabelResponse;
import com.ixtetix.app.bean.microShop.MSCommentBean;
import com.ixtetix.app.bean.microShop.MSCommentBean.TMSComment;
import com.ixtetix.app.bean.microShop.MSCustomer;
import com.ixtetix.app.bean.microShop.MSData;
import com.ixtetix.app.bean.microShop.MSData.TMsData;
import com.ixtetix.app.bean.microShop.MSNameCard;
import com.ixtetix.app.bean.microShop.MSUserInfo;
import com.ixtetix.app.bean.order.AutoOrderData;
import com.ixtetix.app.bean.order.GetOrderData;
import com.ixtetix.app.bean.order.NewOrder;
import com.ixtetix.app.bean.order.NewOrderProgressData;
import com.ixtetix.app.bean.order.Order;
import com.ixtetix.app.bean.order.Order.TOrder;
import com.ixtetix.app.bean.order.OrderCondition;
import com.ixtetix.app.bean.order.OrderDetailChildInfo;
import com.ixtetix.app.bean.order.OrderDetailGroupInfo;
import com.ixtetix.app.bean.order.OrderDetailLoanType;
import com.ixtetix.app.bean.order.OrderFilterData;
import com.ixtetix.app.bean.order.OrderFilterData.TOrderFilter;
import com.ixtetix.app.bean.order.OrderFooterData;
import com.ixtetix.app.bean.order.OrderFooterData.TOrderFooterData;
import com.ixtetix.app.bean.order.OrderHeaderData;
import com.ixtetix.app.bean.order.OrderListHeaderData;
import com.ixtetix.app.bean.order.OrderProgressData;
import com.ixtetix.app.bean.order.OrderShare;
import com.ixtetix.app.bean.order.OrderShare.TOrderSharer;
import com.ixtetix.app.bean.order.OrderUserTrack;
import com.ixtetix.app.bean.order.OrderUserTrack.TOrderUserTrack;
import com.ixtetix.app.bean.setup.AppVersion;
import com.ixtetix.app.bean.setup.AppVersion.TAppVersion;
import com.ixtetix.app.bean.setup.FeedBackDetail;
import com.ixtetix.app.bean.setup.FeedBackDetail.TFeedBackDetail;
import com.ixtetix.app.bean.setup.FeedBackInfo;
import com.ixtetix.app.bean.setup.FeedBackInfo.TFeedBackInfo;
import com.ixtetix.app.bean.userReview.AuthUserBean;
import com.ixtetix.app.bean.userReview.AuthUserBean.TAuthUserBean;
import com.ixtetix.app.bean.userReview.LoanProductBean;
import com.ixtetix.app.bean.vip.AllRecord;
import com.ixtetix.app.bean.vip.BuyCardCenter;
import com.ixtetix.app.bean.vip.BuyCardCenter.TBuyCardCenter;
import com.ixtetix.app.bean.vip.BuyCardCenterInfo;
import com.ixtetix.app.bean.vip.BuyCardCenterInfo.TBuyCardCenterInfo;
import com.ixtetix.app.bean.vip.BuyCardItem;
import com.ixtetix.app.bean.vip.GroupCoupon;
import com.ixtetix.app.bean.vip.MyVip;
import com.ixtetix.app.bean.vip.MyVip.TMyVip;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardInfo.TRechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardList;
import com.ixtetix.app.bean.vip.UsingTheDetails;
import com.ixtetix.app.network.response.ActionShareResponse;
import com.ixtetix.app.network.response.BuyCardCenterResponse;
import com.ixtetix.app.network.response.GetMyVipResponse;
import com.ixtetix.app.network.response.GetPingPlusChargeResponse;
import com.ixtetix.app.network.response.UnfinishedOrderIDResponse;
import com.ixtetix.app.network.response.GetPingPlusChargeResponse.TGetPingPlusChargeResponse;
import com.ixtetix.app.network.response.GetRechargeInfoResponse;
import com.ixtetix.app.network.response.GetRechargeInfoResponse.TGetRechargeInfoResponse;
import com.ixtetix.app.network.response.GetVipRechargeListResponse;
import com.ixtetix.app.network.response.GetVipRechargeListResponse.TGetVipRechargeListResponse;
import com.ixtetix.app.network.response.GlobalConfigResponse;
import com.ixtetix.app.network.response.LianLianPayOrderResponse;
import com.ixtetix.app.network.response.LianLianPayOrderResponse.TLianLianPayOrderResponse;
import com.ixtetix.app.network.response.MSCommentDataResponse;
import com.ixtetix.app.network.response.MakeMoneyListResponse;
import com.ixtetix.app.network.response.SelectCouponResponse;
import com.ixtetix.app.network.response.SelectCouponResponse.TSelectCouponResponse;
import com.ixtetix.app.network.response.SetUpMarketResponse;
import com.ixtetix.app.network.response.UploadPicResponse;
import com.ixtetix.app.network.response.UploadPicResponse.TUploadPicResponse;
import com.ixtetix.app.network.response.action.CouponListResponse;
import com.ixtetix.app.network.response.action.MyCoinDetailResponse;
import com.ixtetix.app.network.response.helpCenter.HelpCenterAllQuestionListResponse;
import com.ixtetix.app.network.response.helpCenter.HelpCenterDetailResponse;
import com.ixtetix.app.network.response.helpCenter.HelpCenterListReponse;
import com.ixtetix.app.network.response.me.MycenterResponse;
import com.ixtetix.app.network.response.microShop.MSConfigResponse;
import com.ixtetix.app.network.response.microShop.MSCustomerResponse;
import com.ixtetix.app.network.response.microShop.MSMyProductResponse;
import com.ixtetix.app.network.response.microShop.MSMyShopResponse;
import com.ixtetix.app.network.response.microShop.MSNameCardResponse;
import com.ixtetix.app.network.response.microShop.MSUserInfoResponse;
import com.ixtetix.app.network.response.order.GetOrderListResponse;
import com.ixtetix.app.network.response.order.NewGetOrderListResponse;
import com.ixtetix.app.network.response.order.NewOrderListResponse;
import com.ixtetix.app.network.response.order.OrderDetailResponse;
import com.ixtetix.app.network.response.order.OrderDetailResponse.TOrderDetailResponse;
import com.ixtetix.app.network.response.order.OrderFilterConfigResponse;
import com.ixtetix.app.network.response.order.OrderListFilterResponse;
import com.ixtetix.app.network.response.order.OrderListResponse;
import com.ixtetix.app.network.response.order.OrderShareResponse;
import com.ixtetix.app.network.response.order.OrderUserTrackResponse;
import com.ixtetix.app.network.response.setup.AppVersionResponse;
import com.ixtetix.app.network.response.setup.FeedBackDetailResponse;
import com.ixtetix.app.network.response.setup.FeedBackListResponse;
import com.ixtetix.app.network.response.setup.FeedBackListResponse.TFeedBackListResponse;
import com.ixtetix.app.network.response.userReview.AuthUserResponse;
import com.ixtetix.app.network.response.vip.AllRecordResponse;
import com.ixtetix.app.network.response.vip.OrderMsgResponse;
import com.ixtetix.app.network.response.vip.OrderMsgResponse.TOrderMsgResponse;
import com.ixtetix.app.network.response.vip.UsingTheDetailsResponse;
import com.ixtetix.app.network.response.vip.UsingTheDetailsResponse.TUsingTheDetailsResponse;

import java.util.ArrayList;
import java.util.List;

import lib.hd.bean.Unit;
import lib.hd.bean.city.MapUtils;
import lib.hd.network.BaseJsonParser;
import lib.hd.network.response.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public parser is static and takes the raw reply text plus the response to fill; apart from
 * parseGetuiIsTask and parseResult, they return nothing and report malformed input by throwing
 * JSONException.
 */
public class JsonParser extends BaseJsonParser {

    /**
     * Reads the top-level object, not details, and looks for a nested object under TMedal.text.
     * With no such object the answer is true; otherwise it is true only when is_task equals 1. For
     * example {"text":{"is_task":0}} gives false. getInt throws JSONException when is_task is
     * missing or not numeric.
     */
    public static boolean parseGetuiIsTask(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        JSONObject textObject = object.optJSONObject(TMedal.text
                .toString());

        if (textObject == null) {
            return true;
        }

        return textObject.getInt("is_task") == 1;
    }


    /**
     * Strict config parse: the details node and every TGlobalConfig key must be present as arrays.
     * A missing one throws with the whole reply text as the message.
     */
    public static void parseGlobalConfig(String json, GlobalConfigResponse response) throws JSONException {
        JSONObject json_detail = getGlobalDetailObject(json, response);

        if (json_detail == null) {
            throw new JSONException(json);
        }

        GlobalConfig config = response.getData();
        TGlobalConfig[] enums = TGlobalConfig.values();

        // Keys are saved in enum order, so when a later key is missing and the method throws, the
        // arrays for the earlier keys have already been stored in the config held by the response.
        for (int i = 0; i < enums.length; i++) {
            JSONArray array = json_detail.optJSONArray(enums[i].toString());

            if (array == null) {
                throw new JSONException(json);
            }

            // Each array element becomes a Unit read through the TUnit keys, and the list is
            // stored in the config under the enum constant that named the array.
            config.save(enums[i], getItemList(Unit.TUnit.values(), Unit.class, array));
        }
    }


    /**
     * Same walk as parseGlobalConfig but lenient per key: only a missing details node throws, and
     * TMsData keys whose array is absent are skipped, leaving the config's previous value for them
     * untouched.
     */
    public static void parseMSConfig(String json, MSConfigResponse response) throws JSONException {
        JSONObject json_detail = getGlobalDetailObject(json, response);

        if (json_detail == null) {
            throw new JSONException(json);
        }

        MSConfig config = response.getData();
        TMsData[] enums = TMsData.values();

        for (int i = 0; i < enums.length; i++) {
            JSONArray array = json_detail.optJSONArray(enums[i].toString());

            if (array != null) {
                config.save(enums[i], getItemList(Unit.TUnit.values(), Unit.class, array));
            }
        }
    }

    /**
     * Stores the img_url string of details as the response data; when getGlobalDetailObject
     * returns null, the data is left as it was.
     */
    public static void parseUploadPic(String json, UploadPicResponse response) throws JSONException {
        JSONObject json_detail = getGlobalDetailObject(json, response);

        if (json_detail != null) {
            response.setData(getString(json_detail, TUploadPicResponse.img_url));
        }
    }

    /**
     * The AppVersion bean is built from details with the TAppVersion keys, and it is set on the
     * response only when details were found.
     */
    public static void parseAppVersionUpdate(String json, AppVersionResponse response) throws JSONException {
        JSONObject json_detail = getGlobalDetailObject(json, response);
        AppVersion info = (AppVersion) getItem(TAppVersion.values(),
                AppVersion.class, json_detail);

        if (json_detail != null) {
            response.setData(info);
        }
    }

    //VIP模块

    /**
     * 获取我的vip卡
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parseGetVpk(String json, GetMyVipResponse response)
            throws JSONException {
        // The VIP card list is read by the shared parseListResponse, with the TMyVip keys used for
        // each MyVip row.
        parseListResponse(json, response, TMyVip.values(), MyVip.class);
    }

    /**
     * 获取充值vip卡信息
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parseGetVipRechargeListInfo(String json, GetVipRechargeListResponse response)
            throws JSONException {
        // Builds the grouped VIP recharge screen from three sources. First come three plain
        // strings on the response. Then the optional uninfo object becomes the pending-order
        // RechargeCardInfo. Last, card_arr, an array of arrays, becomes one RechargeCardList per
        // inner array. A null details node ends the parse with nothing saved.
        JSONObject object = getGlobalDetailObject(json, response);
        if (object == null)
            return;
        response.save(TGetVipRechargeListResponse.desc_url, getString(object, TGetVipRechargeListResponse.desc_url));
        response.save(TGetVipRechargeListResponse.pay_limit, getString(object, TGetVipRechargeListResponse.pay_limit));
        response.save(TGetVipRechargeListResponse.pay_limit_desc, getString(object, TGetVipRechargeListResponse.pay_limit_desc));
        // The pending-order object is looked up with the uninfo constant of
        // TGetRechargeInfoResponse, the same key parseGetRechargeInfo and parseBuyCardCenter use.
        JSONObject obj0 = object.optJSONObject(TGetRechargeInfoResponse.uninfo.toString());
        if (obj0 != null) {
            TRechargeCardInfo[] rechargeValues = TRechargeCardInfo.values();
            RechargeCardInfo rechargeCardInfo = new RechargeCardInfo();
            // Every TRechargeCardInfo constant is visited. vip_info becomes a nested
            // RechargeCardInfo set apart through setVipInfo. coup_height and red_height each
            // become a Coupon with integer val and id, where optInt gives 0 for a missing value.
            // Every other key is stored as a string.
            for (int j = 0; j < rechargeValues.length; j++) {

                switch (rechargeValues[j]) {
                    case vip_info:
                        // vip_info is read only when the key exists; the nested bean is filled
                        // with every TRechargeCardInfo key, so nested-object keys such as
                        // coup_height land there as their JSON text or an empty string.
                        if (obj0.has(TRechargeCardInfo.vip_info.toString())) {
                            JSONObject object1 = obj0.optJSONObject(TRechargeCardInfo.vip_info.toString());
                            RechargeCardInfo vipInfo = new RechargeCardInfo();
                            for (int k = 0; k < rechargeValues.length; k++) {

                                vipInfo.save(rechargeValues[k], object1.optString(rechargeValues[k].toString()));
                            }

                            rechargeCardInfo.setVipInfo(vipInfo);
                        }

                        break;
                    case coup_height:
                        JSONObject objcoup = obj0.optJSONObject(TRechargeCardInfo.coup_height.toString());
                        if (objcoup != null) {
                            Coupon coupon = new Coupon();
                            coupon.save(TCoupon.val, objcoup.optInt(TCoupon.val.toString()));
                            coupon.save(TCoupon.id, objcoup.optInt(TCoupon.id.toString()));
                            rechargeCardInfo.save(rechargeValues[j], coupon);
                        }

                        break;
                    case red_height:
                        JSONObject objCouplist = obj0.optJSONObject(TRechargeCardInfo.red_height.toString());
                        if (objCouplist != null) {
                            Coupon coupon = new Coupon();
                            coupon.save(TCoupon.val, objCouplist.optInt(TCoupon.val.toString()));
                            coupon.save(TCoupon.id, objCouplist.optInt(TCoupon.id.toString()));
                            rechargeCardInfo.save(rechargeValues[j], coupon);
                        }

                        break;
                    default:
                        rechargeCardInfo.save(rechargeValues[j], obj0.optString(rechargeValues[j].toString()));
                        break;
                }
            }
            response.setFinshOrder(rechargeCardInfo);
        }

        // card_arr is required: getJSONArray throws when it is missing or not an array, after the
        // desc and pay fields and the pending order have already been stored on the response.
        JSONArray jsonArrayOuter = object.getJSONArray(TGetRechargeInfoResponse.card_arr.toString());
        TRechargeCardInfo[] values = TRechargeCardInfo.values();
        ArrayList<RechargeCardList> outerList = new ArrayList<>();
        // One RechargeCardList per outer element, holding one RechargeCardInfo per inner object.
        // For example, card_arr [[a,b],[c]] gives two lists, the first with two cards and the
        // second with one. An outer element that is not an array throws.
        for (int i = 0; i < jsonArrayOuter.length(); i++) {
            RechargeCardList cardList = new RechargeCardList();
            List<RechargeCardInfo> cardInfos = new ArrayList<>();
            JSONArray jsonArrayInner = jsonArrayOuter.getJSONArray(i);
            for (int j = 0; j < jsonArrayInner.length(); j++) {
                RechargeCardInfo info = new RechargeCardInfo();
                for (int k = 0; k < values.length; k++) {
                    JSONObject obj = jsonArrayInner.getJSONObject(j);
                    if (obj != null) {
                        // Inside a card, coup_height and red_height are read as the same {val, id}
                        // Coupon objects as in uninfo; here vip_info is not special and is stored
                        // with optString like any other key.
                        if (values[k] == TRechargeCardInfo.coup_height) {
                            JSONObject objcoup = obj.optJSONObject(TRechargeCardInfo.coup_height.toString());
                            if (objcoup != null) {
                                Coupon coupon = new Coupon();
                                coupon.save(TCoupon.val, objcoup.optInt(TCoupon.val.toString()));
                                coupon.save(TCoupon.id, objcoup.optInt(TCoupon.id.toString()));
                                info.save(values[k], coupon);
                            }
                        } else
                            if (values[k] == TRechargeCardInfo.red_height) {
                            JSONObject objCouplist = obj.optJSONObject(TRechargeCardInfo.red_height.toString());
                            if (objCouplist != null) {
                                Coupon coupon = new Coupon();
                                coupon.save(TCoupon.val, objCouplist.optInt(TCoupon.val.toString()));
                                coupon.save(TCoupon.id, objCouplist.optInt(TCoupon.id.toString()));
                                info.save(values[k], coupon);
                            }
                        } else if (values[k] == TRechargeCardInfo.card_type) {
                            info.save(values[k], obj.optString(values[k].toString()));
                            // While the first outer group is read, each card's card_type clears
                            // the MapUtils singleton's map and then puts that card type, so cards
                            // of later groups never change it.
                            if (i == 0) {
                                MapUtils.getInstance().getMap().clear();
                                MapUtils.getInstance().put(obj.optString(values[k].toString()));
                            }
                        } else
                            info.save(values[k], obj.optString(values[k].toString()));
                    }
                }
                cardInfos.add(info);
            }
            cardList.setList(cardInfos);
            outerList.add(cardList);
        }

        // The grouped lists replace the response's data even when card_arr is empty, in which case
        // the list set is empty.
        response.setData(outerList);
    }

    /**
     * 获取充值信息
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parseGetRechargeInfo(String json, GetRechargeInfoResponse response)
            throws JSONException {
        // Flat version of the recharge parse. It saves the same three strings and the same
        // optional uninfo pending order, then reads details.list as one RechargeCardInfo per card.
        // A null details node returns with nothing saved.
        JSONObject object = getGlobalDetailObject(json, response);
        if (object == null)
            return;
        response.save(TGetRechargeInfoResponse.desc_url, getString(object, TGetRechargeInfoResponse.desc_url.toString()));
        response.save(TGetRechargeInfoResponse.pay_limit, getString(object, TGetRechargeInfoResponse.pay_limit.toString()));
        response.save(TGetRechargeInfoResponse.pay_limit_desc, getString(object, TGetRechargeInfoResponse.pay_limit_desc.toString()));
        JSONObject obj0 = object.optJSONObject(TGetRechargeInfoResponse.uninfo.toString());
        // The constants array read here is reused by the card loop below; the uninfo block takes
        // its own copy as rechargeValues.
        TRechargeCardInfo[] values = TRechargeCardInfo.values();
        if (obj0 != null) {
            TRechargeCardInfo[] rechargeValues = TRechargeCardInfo.values();
            RechargeCardInfo rechargeCardInfo = new RechargeCardInfo();
            for (int j = 0; j < rechargeValues.length; j++) {

                switch (rechargeValues[j]) {
                    case vip_info:
                        if (obj0.has(TRechargeCardInfo.vip_info.toString())) {
                            JSONObject object1 = obj0.optJSONObject(TRechargeCardInfo.vip_info.toString());
                            RechargeCardInfo vipInfo = new RechargeCardInfo();
                            for (int k = 0; k < rechargeValues.length; k++) {

                                vipInfo.save(rechargeValues[k], object1.optString(rechargeValues[k].toString()));
                            }

                            rechargeCardInfo.setVipInfo(vipInfo);
                        }

                        break;
                    case coup_height:
                        JSONObject objcoup = obj0.optJSONObject(TRechargeCardInfo.coup_height.toString());
                        if (objcoup != null) {
                            Coupon coupon = new Coupon();
                            coupon.save(TCoupon.val, objcoup.optInt(TCoupon.val.toString()));
                            coupon.save(TCoupon.id, objcoup.optInt(TCoupon.id.toString()));
                            rechargeCardInfo.save(rechargeValues[j], coupon);
                        }

                        break;
                    case red_height:
                        JSONObject objCouplist = obj0.optJSONObject(TRechargeCardInfo.red_height.toString());
                        if (objCouplist != null) {
                            Coupon coupon = new Coupon();
                            coupon.save(TCoupon.val, objCouplist.optInt(TCoupon.val.toString()));
                            coupon.save(TCoupon.id, objCouplist.optInt(TCoupon.id.toString()));
                            rechargeCardInfo.save(rechargeValues[j], coupon);
                        }

                        break;
                    default:
                        rechargeCardInfo.save(rechargeValues[j], obj0.optString(rechargeValues[j].toString()));
                        break;
                }
            }
            response.setFinshOrder(rechargeCardInfo);
        }
        // list is optional: when it is absent the loop runs zero times and an empty card list is
        // still set as data.
        JSONArray jsonArray = object.optJSONArray(TGetRechargeInfoResponse.list.toString());
        ArrayList<RechargeCardInfo> cardInfos = new ArrayList<>();
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            RechargeCardInfo info = new RechargeCardInfo();
            for (int j = 0; j < values.length; j++) {
                // The card object is fetched once per key. When an element is not an object, every
                // key is skipped and an empty RechargeCardInfo is still added for it.
                JSONObject obj = jsonArray.optJSONObject(i);
                if (obj != null) {
                    if (values[j] == TRechargeCardInfo.coup_height) {
                        JSONObject objcoup = obj.optJSONObject(TRechargeCardInfo.coup_height.toString());
                        if (objcoup != null) {
                            Coupon coupon = new Coupon();
                            coupon.save(TCoupon.val, objcoup.optInt(TCoupon.val.toString()));
                            coupon.save(TCoupon.id, objcoup.optInt(TCoupon.id.toString()));
                            info.save(values[j], coupon);
                        }
                    } else if (values[j] == TRechargeCardInfo.red_height) {
                        JSONObject objCouplist = obj.optJSONObject(TRechargeCardInfo.red_height.toString());
                        if (objCouplist != null) {
                            Coupon coupon = new Coupon();
                            coupon.save(TCoupon.val, objCouplist.optInt(TCoupon.val.toString()));
                            coupon.save(TCoupon.id, objCouplist.optInt(TCoupon.id.toString()));
                            info.save(values[j], coupon);
                        }
                    } else if (values[j] == TRechargeCardInfo.vip_info) {
                        // Unlike the grouped parse, vip_info here is an array of VIP objects, each
                        // filled with every TRechargeCardInfo key as a string. getJSONArray throws
                        // when a card lacks this array.
                        List<RechargeCardInfo> vipList = new ArrayList<>();
                        JSONArray array = obj.getJSONArray(TRechargeCardInfo.vip_info.toString());
                        for (int k = 0; k < array.length(); k++) {
                            JSONObject obj2 = array.getJSONObject(k);
                            RechargeCardInfo vipCard = new RechargeCardInfo();
                            for (int l = 0; l < values.length; l++) {
                                vipCard.save(values[l], obj2.optString(values[l].toString()));
                            }
                            vipList.add(vipCard);
                        }

                        info.setVipList(vipList);
                    } else if (values[j] == TRechargeCardInfo.card_type) {
                        info.save(values[j], obj.optString(values[j].toString()));
                        // Only the first card of the list (i == 0) resets the MapUtils map and
                        // puts its card_type; later cards store card_type only on their own bean.
                        if (i == 0) {
                            MapUtils.getInstance().getMap().clear();
                            MapUtils.getInstance().put(obj.optString(values[j].toString()));
                        }
                    } else
                        info.save(values[j], obj.optString(values[j].toString()));
                }
            }
            cardInfos.add(info);
        }

        response.setData(cardInfos);
    }


    /**
     * 连连支付充值
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parseLianlianPayOrder(String json, LianLianPayOrderResponse response) throws JSONException {
        // Keeps only the order_no string from details as the response data; other keys of the
        // payment reply are not read.
        JSONObject json_detail = getGlobalDetailObject(json, response);

        if (json_detail != null) {
            response.setData(getString(json_detail, TLianLianPayOrderResponse.order_no));
        }
    }

    /**
     * Keeps only the order_id string from details as the response data; with no details node the
     * data is not set.
     */
    public static void parseOrderId(String json, OrderMsgResponse response) throws JSONException {
        JSONObject json_detail = getGlobalDetailObject(json, response);

        if (json_detail != null) {
            response.setData(getString(json_detail, TOrderMsgResponse.order_id));
        }
    }


    /**
     * ping++充值
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parsePingPlusPayOrder(String json, GetPingPlusChargeResponse response) throws JSONException {
        // Keeps the charge value from details as a string in the response data; with no details
        // node the data is not set.
        JSONObject json_detail = getGlobalDetailObject(json, response);

        if (json_detail != null) {
            response.setData(getString(json_detail, TGetPingPlusChargeResponse.charge));
        }
    }


    /**
     * Walks the TBuyCardCenterInfo constants over the details object. lists becomes BuyCardCenter
     * beans, each with its contents items. uninfo becomes the pending-order RechargeCardInfo.
     * Every other key is saved as a string on one BuyCardCenterInfo, which is set as the data.
     */
    public static void parseBuyCardCenter(String json, BuyCardCenterResponse response) throws JSONException {
        JSONObject jsonObject = getGlobalDetailObject(json, response);
        if (jsonObject == null) {
            return;
        }
        JSONArray jsonArray = null;
        BuyCardCenterInfo.TBuyCardCenterInfo[] values = BuyCardCenterInfo.TBuyCardCenterInfo.values();
        BuyCardCenterInfo centerInfo = new BuyCardCenterInfo();
        for (int i = 0, length0 = values.length; i < length0; i++) {
            switch (values[i]) {
                case lists:
                    jsonArray = jsonObject.optJSONArray(values[i].toString());
                    ArrayList<BuyCardCenter> cardCenters = new ArrayList<>();
                    // A missing lists array gives length 0, so an empty centers list is still
                    // stored.
                    for (int j = 0, length = jsonArray == null ? 0 : jsonArray.length(); j < length; j++) {
                        BuyCardCenter buyCardCenter = new BuyCardCenter();
                        ArrayList<BuyCardItem> cardItems = new ArrayList<>();
                        TBuyCardCenter[] buyCardCenters = TBuyCardCenter.values();
                        int length2, length1 = buyCardCenters.length;
                        for (int k = 0; k < length1; k++) {
                            switch (buyCardCenters[k]) {
                                case contents:
                                    BuyCardItem.TBuyCardItem[] buyCardItems = BuyCardItem.TBuyCardItem.values();
                                    length2 = buyCardItems.length;
                                    // Each center's contents array becomes BuyCardItem beans whose
                                    // every key is read as a string, and all of them go into that
                                    // center's item list. Other center keys are plain strings.
                                    JSONArray array = jsonArray.optJSONObject(j).optJSONArray(buyCardCenters[k].toString());
                                    for (int l = 0; l < array.length(); l++) {
                                        BuyCardItem buyCardItem = new BuyCardItem();
                                        for (int m = 0; m < length2; m++)
                                            buyCardItem.save(buyCardItems[m], array.optJSONObject(l).optString(buyCardItems[m].toString()));
                                        cardItems.add(buyCardItem);
                                    }
                                    break;
                                default:
                                    buyCardCenter.save(buyCardCenters[k], jsonArray.optJSONObject(j).optString(buyCardCenters[k].toString()));
                                    break;
                            }
                        }
                        buyCardCenter.setItems(cardItems);
                        cardCenters.add(buyCardCenter);
                    }
                    centerInfo.setBuyCardCenters(cardCenters);
                    break;
                case uninfo:
                    // uninfo is read only when the key exists, with the same vip_info, coup_height
                    // and red_height handling as the recharge parsers. Otherwise no pending order
                    // is set on the center info.
                    if (jsonObject.has(TBuyCardCenterInfo.uninfo.toString())) {
                        JSONObject obj0 = jsonObject.optJSONObject(values[i].toString());
                        TRechargeCardInfo[] rechargeValues = TRechargeCardInfo.values();
                        RechargeCardInfo rechargeCardInfo = new RechargeCardInfo();
                        for (int j = 0; j < rechargeValues.length; j++) {
                            switch (rechargeValues[j]) {
                                case vip_info:
                                    if (obj0.has(TRechargeCardInfo.vip_info.toString())) {
                                        JSONObject object1 = obj0.optJSONObject(TRechargeCardInfo.vip_info.toString());
                                        RechargeCardInfo vipInfo = new RechargeCardInfo();
                                        for (int k = 0; k < rechargeValues.length; k++) {
                                            vipInfo.save(rechargeValues[k], object1.optString(rechargeValues[k].toString()));
                                        }

                                        rechargeCardInfo.setVipInfo(vipInfo);
                                    }
                                    break;
                                case coup_height:
                                    JSONObject objcoup = obj0.optJSONObject(TRechargeCardInfo.coup_height.toString());
                                    if (objcoup != null) {
                                        Coupon coupon = new Coupon();
                                        coupon.save(TCoupon.val, objcoup.optInt(TCoupon.val.toString()));
                                        coupon.save(TCoupon.id, objcoup.optInt(TCoupon.id.toString()));
                                        rechargeCardInfo.save(rechargeValues[j], coupon);
                                    }
                                    break;
                                case red_height:
                                    JSONObject objCouplist = obj0.optJSONObject(TRechargeCardInfo.red_height.toString());
                                    if (objCouplist != null) {
                                        Coupon coupon = new Coupon();
                                        coupon.save(TCoupon.val, objCouplist.optInt(TCoupon.val.toString()));
                                        coupon.save(TCoupon.id, objCouplist.optInt(TCoupon.id.toString()));
                                        rechargeCardInfo.save(rechargeValues[j], coupon);
                                    }
                                    break;
                                default:
                                    rechargeCardInfo.save(rechargeValues[j], obj0.optString(rechargeValues[j].toString()));
                                    break;
                            }
                        }
                        centerInfo.setFinshOrder(rechargeCardInfo);
                    }
                    break;
                default:
                    // Any constant other than lists and uninfo is copied as a string, with
                    // optString giving an empty string when the key is absent.
                    centerInfo.save(values[i], jsonObject.optString(values[i].toString()));
                    break;
            }
        }
        response.setData(centerInfo);
    }

    public static void parseAllRecord(String json, AllRecordResponse response) throws JSONException {
        // Reads the record list through parseListResponse with the TAllRecord keys for each
        // AllRecord row.
        parseListResponse(json, response, AllRecord.TAllRecord.values(), AllRecord.class);
    }

    /**
     * Saves thirteen summary strings from details on the response, then appends one
     * UsingTheDetails row per entry of card_water_detail. That array is required, and getJSONArray
     * throws after the summary is already saved.
     */
    public static void parseUsingTheDetails(String json, UsingTheDetailsResponse response) throws JSONException {
        JSONObject object = getGlobalDetailObject(json, response);
        if (object == null)
            return;
        response.save(TUsingTheDetailsResponse.card_name, getString(object, TUsingTheDetailsResponse.card_name));
        response.save(TUsingTheDetailsResponse.card_explain, getString(object, TUsingTheDetailsResponse.card_explain));
        response.save(TUsingTheDetailsResponse.use_status, getString(object, TUsingTheDetailsResponse.use_status));
        response.save(TUsingTheDetailsResponse.is_used_desc, getString(object, TUsingTheDetailsResponse.is_used_desc));
        response.save(TUsingTheDetailsResponse.is_used_num, getString(object, TUsingTheDetailsResponse.is_used_num));
        response.save(TUsingTheDetailsResponse.is_used_unit, getString(object, TUsingTheDetailsResponse.is_used_unit));
        response.save(TUsingTheDetailsResponse.buy_date_desc, getString(object, TUsingTheDetailsResponse.buy_date_desc));
        response.save(TUsingTheDetailsResponse.buy_date, getString(object, TUsingTheDetailsResponse.buy_date));
        response.save(TUsingTheDetailsResponse.rest_card_desc, getString(object, TUsingTheDetailsResponse.rest_card_desc));
        response.save(TUsingTheDetailsResponse.rest_card_num, getString(object, TUsingTheDetailsResponse.rest_card_num));
        response.save(TUsingTheDetailsResponse.rest_unit, getString(object, TUsingTheDetailsResponse.rest_unit));
        response.save(TUsingTheDetailsResponse.expiry_date_desc, getString(object, TUsingTheDetailsResponse.expiry_date_desc));
        response.save(TUsingTheDetailsResponse.expiry_date, getString(object, TUsingTheDetailsResponse.expiry_date));
        JSONArray array = object.getJSONArray(TUsingTheDetailsResponse.card_water_detail.toString());
        addItems(UsingTheDetails.TUsingTheDetails.values(), UsingTheDetails.class, response, array);
    }
//coupon

    /**
     * 可用与不可用的券分组
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parseSelectCoupon(String json, SelectCouponResponse response, boolean isCoupon)
            throws JSONException {
        // Groups coupons by which TSelectCouponResponse key holds them. Each constant names an
        // array, and a non-empty one becomes a GroupCoupon in enum order. is_use marks a usable
        // group; any other key marks an unusable one.
        JSONObject json_detail = getGlobalDetailObject(json, response);

        if (json_detail != null) {
            ArrayList<GroupCoupon> groupCoupons = new ArrayList<>();
            SelectCouponResponse.TSelectCouponResponse[] values = SelectCouponResponse.TSelectCouponResponse.values();
            for (int m = 0; m < values.length; m++) {
                GroupCoupon group = new GroupCoupon();
                TSelectCouponResponse value = values[m];
                JSONArray detials = json_detail.optJSONArray(value.toString());
                // Missing or empty arrays produce no group at all, so the resulting list can hold
                // fewer groups than the enum has constants, or none.
                if (detials != null && detials.length() > 0) {
                    // The title pair depends on both the key and isCoupon. For example, is_use
                    // with isCoupon false takes the usable general-coupon title, while the other
                    // key with isCoupon true takes the unusable voucher title.
                    if (value.equals(TSelectCouponResponse.is_use)) {
                        group.setTitle(isCoupon ? "可用抵用券" : "可用通用券");
                        group.setUsable(true);
                    } else {
                        group.setTitle(isCoupon ? "不可用抵用券" : "不可用通用券");
                        group.setUsable(false);
                    }
                    List<Coupon> coupons = new ArrayList<>();
                    for (int i = 0; i < detials.length(); i++) {
                        JSONObject object1 = detials.getJSONObject(i);
                        Coupon coupon = new Coupon();
                        TCoupon[] datas = TCoupon.values();
                        for (int j = 0; j < datas.length; j++) {
                            // A coupon's type is a nested {id, val} object read as a Unit and
                            // skipped when absent; every other TCoupon key goes through getString.
                            if (datas[j] == TCoupon.type) {
                                JSONObject obj = object1.optJSONObject(TCoupon.type.toString());
                                if (obj != null) {
                                    Unit unit = (Unit) getItem(Unit.TUnit
                                            .values(), Unit.class, obj);
                                    coupon.save(TCoupon.type, unit);
                                }
                            } else {
                                coupon.save(datas[j], getString(object1, datas[j]));
                            }
                        }
                        coupons.add(coupon);
                    }
                    group.setCoupons(coupons);
                    groupCoupons.add(group);
                }
            }
            // The list is set whenever details exist, even if every group was skipped and it is
            // empty.
            response.setData(groupCoupons);
        }
    }

    public static void parseOrderUserTrackResponse(String json, OrderUserTrackResponse response) throws JSONException {
        // Saves details.header as an OrderHeaderData, then turns details.datalist into
        // OrderUserTrack rows. The keys come from TOrderDetailResponse. When datalist is absent
        // the method returns after the header, without setting data.
        JSONObject object = getGlobalDetailObject(json, response);
        response.save(OrderUserTrackResponse.TOrderFollowResponse.header, getItem(
                OrderHeaderData.TOrderHeaderData.values(), OrderHeaderData.class,
                object.optJSONObject(TOrderDetailResponse.header.toString())));

        JSONArray tracklist = object.optJSONArray(TOrderDetailResponse.datalist.toString());

        if (tracklist == null) {
            return;
        }

        List<OrderUserTrack> list = new ArrayList<>();
        for (int i = 0; i < tracklist.length(); i++) {
            JSONObject object2 = tracklist.getJSONObject(i);
            OrderUserTrack followData = new OrderUserTrack();
            TOrderUserTrack[] datas = TOrderUserTrack.values();
            for (int j = 0; j < datas.length; j++) {
                TOrderUserTrack data = datas[j];
                switch (data) {
                    case status:
                        // status is required: each track row must hold a status object, read as a
                        // Unit, or getJSONObject throws. The other keys are copied raw with
                        // getObject.
                        JSONObject object3 = object2.getJSONObject(data.toString());
                        Unit unit = (Unit) getItem(Unit.TUnit
                                .values(), Unit.class, object3);
                        followData.save(data, unit);
                        break;
                    default:
                        followData.save(data, getObject(object2, data));
                        break;
                }
            }
            list.add(followData);
        }

        response.setData(list);
    }


    /**
     * 保存评论页面的数据
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parseMSCommentDataResponse(String json, MSCommentDataResponse response) throws JSONException {
        // Builds one MSCommentBean from details, with level, info and customerphone as strings
        // plus the label object split into five star-level tag lists. With no details node the
        // data is not set.
        JSONObject object = getGlobalDetailObject(json, response);
        if (object != null) {
            MSCommentBean msCommentBean = new MSCommentBean();
            msCommentBean.save(TMSComment.level, object.optString(String.valueOf(TMSComment.level)));
            msCommentBean.save(TMSComment.info, object.optString(String.valueOf(TMSComment.info)));
            msCommentBean.save(TMSComment.customerphone, object.optString(String.valueOf(TMSComment.customerphone)));
            LabelResponse labelResponse = new LabelResponse();
            JSONObject object1 = object.optJSONObject(TMSComment.label.toString());
            // A missing label is replaced by an empty object, so each starN array below is null
            // when it is handed to getItemList.
            if (object1 == null) {
                object1 = new JSONObject();
            }
            JSONArray array1 = object1.optJSONArray(LabelResponse.TLabelResponse.star1.toString());
            JSONArray array2 = object1.optJSONArray(LabelResponse.TLabelResponse.star2.toString());
            JSONArray array3 = object1.optJSONArray(LabelResponse.TLabelResponse.star3.toString());
            JSONArray array4 = object1.optJSONArray(LabelResponse.TLabelResponse.star4.toString());
            JSONArray array5 = object1.optJSONArray(LabelResponse.TLabelResponse.star5.toString());
            // Each star level's tags are read as LabelBean items and kept in a LabelResponse
            // stored under TMSComment.label.
            labelResponse.save(LabelResponse.TLabelResponse.star1, getItemList(TLabelBean.values(), LabelBean.class, array1));
            labelResponse.save(LabelResponse.TLabelResponse.star2, getItemList(TLabelBean.values(), LabelBean.class, array2));
            labelResponse.save(LabelResponse.TLabelResponse.star3, getItemList(TLabelBean.values(), LabelBean.class, array3));
            labelResponse.save(LabelResponse.TLabelResponse.star4, getItemList(TLabelBean.values(), LabelBean.class, array4));
            labelResponse.save(LabelResponse.TLabelResponse.star5, getItemList(TLabelBean.values(), LabelBean.class, array5));
            msCommentBean.save(TMSComment.label, labelResponse);
            response.setData(msCommentBean);
        }
    }

    /**
     * 新版本订单详情
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parseNewOrderDetailResponse(String json, OrderDetailResponse response) throws JSONException {
        // Reads the new order-detail layout: the header, the optional labellist loan-type block,
        // the datalist groups with their child rows and drop-downs, and the footer. Values use
        // opt, so they keep their JSON type instead of being turned into strings.
        JSONObject object = getGlobalDetailObject(json, response);

        response.save(OrderDetailResponse.TOrderDetailResponse.header, getItem(
                OrderHeaderData.TOrderHeaderData.values(),
                OrderHeaderData.class, object
                        .optJSONObject(TOrderDetailResponse.header.toString())));

        JSONArray array = object.optJSONArray(TOrderDetailResponse.datalist
                .toString());
        // Without datalist the method stops after the header, so neither the loan-type info nor
        // the footer is saved.
        if (array == null) {
            return;
        }

        JSONObject jsonObject = object.optJSONObject(TOrderDetailResponse.labellist.toString());
        // A missing labellist becomes an empty object, so the loan-type fields below are saved as
        // null and labelarr as an empty list.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
//填充跟贷种类讯息
        OrderDetailLoanType loanTypeInfo = new OrderDetailLoanType();
        loanTypeInfo.save(OrderDetailLoanType.TOrderDetailLoanTypeInfo.title, jsonObject.opt(OrderDetailLoanType.TOrderDetailLoanTypeInfo.title.toString()));
        loanTypeInfo.save(OrderDetailLoanType.TOrderDetailLoanTypeInfo.is_label_show, jsonObject.opt(OrderDetailLoanType.TOrderDetailLoanTypeInfo.is_label_show.toString()));
        loanTypeInfo.save(OrderDetailLoanType.TOrderDetailLoanTypeInfo.icon, jsonObject.opt(OrderDetailLoanType.TOrderDetailLoanTypeInfo.icon.toString()));
        loanTypeInfo.save(OrderDetailLoanType.TOrderDetailLoanTypeInfo.order_label, jsonObject.opt(OrderDetailLoanType.TOrderDetailLoanTypeInfo.order_label.toString()));
        loanTypeInfo.save(OrderDetailLoanType.TOrderDetailLoanTypeInfo.order_type, jsonObject.opt(OrderDetailLoanType.TOrderDetailLoanTypeInfo.order_type.toString()));
        JSONArray arrTags = jsonObject.optJSONArray(OrderDetailLoanType.TOrderDetailLoanTypeInfo.labelarr.toString());
        ArrayList<String> tags = new ArrayList<>();
        // Tag entries are read with optString, so a non-string element is kept as its text and an
        // array of n entries always gives n tags.
        if (arrTags != null && arrTags.length() > 0) {
            for (int i = 0; i < arrTags.length(); i++) {
                tags.add(arrTags.optString(i));
            }
        }
        loanTypeInfo.save(OrderDetailLoanType.TOrderDetailLoanTypeInfo.labelarr, tags);
        response.save(OrderDetailResponse.TOrderDetailResponse.labellist, loanTypeInfo);


//填充listview数据
        List<OrderDetailGroupInfo> groupInfos = new ArrayList<>();
        // Elements that are not objects are skipped. Each group carries its title, type and
        // security_text, plus the child rows read from its datainfo array.
        for (int i = 0; i < array.length(); i++) {
            JSONObject objItem = array.optJSONObject(i);
            if (objItem != null) {
                OrderDetailGroupInfo groupInfo = new OrderDetailGroupInfo();
                groupInfo.save(OrderDetailGroupInfo.TOrderDetailGroupInfo.title, objItem.opt(OrderDetailGroupInfo.TOrderDetailGroupInfo.title.toString()));
                groupInfo.save(OrderDetailGroupInfo.TOrderDetailGroupInfo.type, objItem.opt(OrderDetailGroupInfo.TOrderDetailGroupInfo.type.toString()));
                groupInfo.save(OrderDetailGroupInfo.TOrderDetailGroupInfo.security_text, objItem.opt(OrderDetailGroupInfo.TOrderDetailGroupInfo.security_text.toString()));


                JSONArray infoArr = objItem.optJSONArray(OrderDetailGroupInfo.TOrderDetailGroupInfo.
                        datainfo.toString());
                if (infoArr != null) {
                    for (int j = 0; j < infoArr.length(); j++) {
                        JSONObject inForItem = infoArr.optJSONObject(j);
                        if (inForItem != null) {
                            OrderDetailChildInfo detail = new OrderDetailChildInfo();
                            detail.save(OrderDetailChildInfo.TOrderDetailDataInfo.audio_tlen, inForItem.
                                    opt(OrderDetailChildInfo.TOrderDetailDataInfo.audio_tlen.toString()));
                            detail.save(OrderDetailChildInfo.TOrderDetailDataInfo.audio_url, inForItem.
                                    opt(OrderDetailChildInfo.TOrderDetailDataInfo.audio_url.toString()));
                            detail.save(OrderDetailChildInfo.TOrderDetailDataInfo.title, inForItem.
                                    opt(OrderDetailChildInfo.TOrderDetailDataInfo.title.toString()));
                            detail.save(OrderDetailChildInfo.TOrderDetailDataInfo.value, inForItem.
                                    opt(OrderDetailChildInfo.TOrderDetailDataInfo.value.toString()));
                            detail.save(OrderDetailChildInfo.TOrderDetailDataInfo.type, inForItem.
                                    opt(OrderDetailChildInfo.TOrderDetailDataInfo.type.toString()));
                            detail.save(OrderDetailChildInfo.TOrderDetailDataInfo.is_open, inForItem.
                                    opt(OrderDetailChildInfo.TOrderDetailDataInfo.is_open.toString()));
                            // A child row may have an info array of drop-down entries, each a
                            // title, value and type, added to that child's own getDropDownInfos
                            // list.
                            if (inForItem.has(OrderDetailChildInfo.TOrderDetailDataInfo.info.toString())) {
                                JSONArray jsonArray = inForItem.optJSONArray(OrderDetailChildInfo.TOrderDetailDataInfo.
                                        info.toString());
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int k = 0; k < jsonArray.length(); k++) {
                                        JSONObject dropObject = jsonArray.optJSONObject(k);
                                        OrderDetailChildInfo dropDown = new OrderDetailChildInfo();
                                        dropDown.save(OrderDetailChildInfo.TOrderDetailDataInfo.title, dropObject.opt(OrderDetailChildInfo.TOrderDetailDataInfo.title.toString()));
                                        dropDown.save(OrderDetailChildInfo.TOrderDetailDataInfo.value, dropObject.opt(OrderDetailChildInfo.TOrderDetailDataInfo.value.toString()));
                                        dropDown.save(OrderDetailChildInfo.TOrderDetailDataInfo.type, dropObject.opt(OrderDetailChildInfo.TOrderDetailDataInfo.type.toString()));
                                        detail.getDropDownInfos().add(dropDown);
                                    }
                                }
                            }
                            groupInfo.getChildInfos().add(detail);
                        }
                    }
                    groupInfos.add(groupInfo);
                }
            }
        }
        // The groups are stored under the datalist key, and the footer object, read with the
        // TOrderFooterData keys, is stored last.
        response.save(OrderDetailResponse.TOrderDetailResponse.datalist, groupInfos);
//填充底部讯息
        response.save(OrderDetailResponse.TOrderDetailResponse.footer, getItem(
                TOrderFooterData.values(), OrderFooterData.class, object
                        .optJSONObject(TOrderDetailResponse.footer
                                .toString())));
    }


    /**
     * 新版我的订单接口响应
     */
    public static void parseCustomerNewListResponse(String json, NewOrderListResponse response) throws JSONException {
        // details here is an array of orders. Each order stores every TOrder key as a string
        // except labelarr, which becomes a string list. A null array still sets an empty list.
        JSONArray jsonArray = getGlobalDetailArray(json, response);
        ArrayList<Order> orders = new ArrayList<>();
        if (jsonArray != null) {
            Order.TOrder[] values = Order.TOrder.values();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                Order order = new Order();
                for (int j = 0; j < values.length; j++) {
                    // labelarr is saved only when it is an array, so an order without it has no
                    // tags entry at all rather than an empty list.
                    if (values[j] == TOrder.labelarr) {
                        JSONArray labs = obj.optJSONArray(values[j].toString());
                        if (labs != null) {
                            ArrayList<String> tags = new ArrayList<>();
                            for (int m = 0; m < labs.length(); m++) {
                                tags.add(labs.optString(m));
                            }
                            order.save(values[j], tags);
                        }
                    } else
                        order.save(values[j], obj.optString(values[j].toString()));
                }
                orders.add(order);
            }
        }

        response.setData(orders);
    }

    /**
     * 意见反馈列表
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parseFeedBackListResponse(String json, FeedBackListResponse response) throws JSONException {
        // Turns details.list into FeedBackInfo beans whose every key is a string; an absent list
        // yields an empty list as the data.
        JSONObject jsonObject = getGlobalDetailObject(json, response);
        JSONArray jsonArray = jsonObject.optJSONArray(TFeedBackListResponse.list.toString());
        ArrayList<FeedBackInfo> infos = new ArrayList<>();
        if (jsonArray != null) {
            TFeedBackInfo[] feedBackInfos = TFeedBackInfo.values();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                FeedBackInfo feedBackInfo = new FeedBackInfo();
                for (int j = 0; j < feedBackInfos.length; j++) {
                    feedBackInfo.save(feedBackInfos[j], obj.optString(feedBackInfos[j].toString()));
                }
                infos.add(feedBackInfo);
            }
        }

        response.setData(infos);
    }

    /**
     * Copies every TFeedBackDetail key of details into one FeedBackDetail as a string, with a
     * missing key giving an empty string.
     */
    public static void parseFeedBackDetailResponse(String json, FeedBackDetailResponse response) throws JSONException {
        JSONObject jsonObject = getGlobalDetailObject(json, response);
        TFeedBackDetail[] values = TFeedBackDetail.values();
        FeedBackDetail detail = new FeedBackDetail();
        for (int j = 0; j < values.length; j++) {
            detail.save(values[j], jsonObject.optString(values[j].toString()));
        }
        response.setData(detail);
    }

//填充认证贷款机构

    public static void parseUserViewResponse(String json, AuthUserResponse response) throws JSONException {
        // Fills one AuthUserBean from details: loan_product becomes a list of name and detail
        // pairs, and every other key is a string. loan_product must be an array or getJSONArray
        // throws.
        JSONObject jsonObject = getGlobalDetailObject(json, response);
        TAuthUserBean[] values = TAuthUserBean.values();
        AuthUserBean authUserBean = new AuthUserBean();
        for (int i = 0; i < values.length; i++) {
            switch (values[i]) {
                case loan_product:
                    List<LoanProductBean> loanProductBeenList = new ArrayList<>();
                    JSONArray jsonArray = jsonObject.getJSONArray(values[i].toString());
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int j = 0; j < jsonArray.length(); j++) {
                            LoanProductBean productBean = new LoanProductBean();
                            productBean.setName(jsonArray.getJSONObject(j).optString("name"));
                            productBean.setDetail(jsonArray.getJSONObject(j).optString("detail"));
                            loanProductBeenList.add(productBean);
                        }
                    }
                    authUserBean.setList(loanProductBeenList);
                    break;
                default:
                    authUserBean.save(values[i], jsonObject.optString(values[i].toString()));
                    break;
            }
        }

        response.setData(authUserBean);
    }

    /**
     * 帮助中心列表
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parseHelpCenterListResponse(String json, HelpCenterListReponse
            response) throws JSONException {
        // details is an array of help categories. Each keeps its id, title and icon, and its
        // content array becomes HelpCenterItem entries. An absent or empty array sets an empty
        // list.
        JSONArray json_detail = getGlobalDetailArray(json, response);

        ArrayList<HelpCenter> helpCenters = new ArrayList<>();
        if (json_detail != null) {
            if (json_detail.length() > 0) {
                for (int i = 0; i < json_detail.length(); i++) {
                    JSONObject obj = json_detail.optJSONObject(i);
                    HelpCenter center = new HelpCenter();
                    center.save(THelpCenter.id, obj.optString(THelpCenter.id
                            .toString()));
                    center.save(THelpCenter.title, obj.optString(THelpCenter.title
                            .toString()));
                    center.save(THelpCenter.icon, obj.optString(THelpCenter.icon
                            .toString()));
                    THelpItem[] values = THelpItem.values();
                    center.setHelpCenterItems((ArrayList) getItemList(values, HelpCenterItem.class, obj.optJSONArray(THelpCenter.content.toString())));
                    helpCenters.add(center);
                }
            }
        }
        response.setData(helpCenters);
    }

    /**
     * 帮助中心所有问题
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parseHelpCenterListResponse(String json, HelpCenterAllQuestionListResponse
            response) throws JSONException {
        // The flat question list is read as HelpCenterItem rows. The data is set only when details
        // is a non-empty array, so an empty reply leaves the previous data in place.
        JSONArray json_detail = getGlobalDetailArray(json, response);
        THelpItem[] values = THelpItem.values();
        if (json_detail != null) {
            if (json_detail.length() > 0) {
                response.setData((ArrayList) getItemList(values, HelpCenterItem.class, json_detail));
            }
        }
    }



    /**
     * 帮助中心详情
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parseHelpCenterDetail(String json, HelpCenterDetailResponse
            response) throws JSONException {
        // Builds the HelpCenterDetail from details with the THelpCenterDetail keys and sets it
        // without a null check of its own.
        JSONObject json_detail = getGlobalDetailObject(json, response);

        THelpCenterDetail[] values = THelpCenterDetail.values();
        response.setData((HelpCenterDetail) getItem(values, HelpCenterDetail.class, json_detail));
    }

    /**
     * Reads the new grab-order page from details. The optional condition, new_week_gold and
     * week_gold blocks are each saved only when present, and list becomes NewOrder rows. The whole
     * response is untouched when details is null.
     */
    public static void parseGetOrderNewListResponse(String json, NewGetOrderListResponse response) throws JSONException {
        JSONObject json_detail = getGlobalDetailObject(json, response);
        if (json_detail != null) {
            JSONObject conditionObject = json_detail.optJSONObject(GetOrderListResponse.TGetOrderResponse.condition.name());
            if (conditionObject != null) {
                OrderCondition orderCondition = (OrderCondition) getItem(OrderCondition.TOrderCondition.values(), OrderCondition.class, conditionObject);
                response.save(GetOrderListResponse.TGetOrderResponse.condition, orderCondition);
            }
            JSONObject new_week_gold = json_detail.optJSONObject(GetOrderListResponse.TGetOrderResponse.new_week_gold.name());
            if (new_week_gold != null) {
                NewOrderProgressData newOrderProgressData = (NewOrderProgressData) getItem(NewOrderProgressData.TNewOrderProgressData.values(), NewOrderProgressData.class, new_week_gold);
                response.save(GetOrderListResponse.TGetOrderResponse.new_week_gold, newOrderProgressData);
            }

            JSONObject week_gold = json_detail.optJSONObject(GetOrderListResponse.TGetOrderResponse.week_gold.name());
            if (week_gold != null) {
                OrderProgressData orderProgressData = new OrderProgressData();
                // The week_gold_order_be entries become num and word headers, saved only when the
                // array is non-empty, so no header list is stored for an empty one.
                JSONArray array = week_gold.optJSONArray(OrderProgressData.TOrderProgressData.week_gold_order_be.toString());
                int length = array == null ? 0 : array.length();
                if (array != null && length > 0) {
                    ArrayList<OrderListHeaderData> headers = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        OrderListHeaderData headerData = new OrderListHeaderData();
                        JSONObject obj = (JSONObject) array.get(i);
                        headerData.save(OrderListHeaderData.TOrderListHeaderData.num, obj.optString(OrderListHeaderData.TOrderListHeaderData.num.toString()));
                        headerData.save(OrderListHeaderData.TOrderListHeaderData.word, obj.optString(OrderListHeaderData.TOrderListHeaderData.word.toString()));

                        headers.add(headerData);
                    }
                    orderProgressData.save(OrderProgressData.TOrderProgressData.week_gold_order_be, headers);
                }
                orderProgressData.save(OrderProgressData.TOrderProgressData.is_grabed, week_gold.optString(OrderProgressData.TOrderProgressData.is_grabed.toString()));
                // progress is read with optInt, so a missing or non-numeric value is saved as 0;
                // is_grabed and rules_word are strings.
                orderProgressData.save(OrderProgressData.TOrderProgressData.progress, week_gold.optInt(OrderProgressData.TOrderProgressData.progress.toString()));
                orderProgressData.save(OrderProgressData.TOrderProgressData.rules_word, week_gold.optString(OrderProgressData.TOrderProgressData.rules_word.toString()));

                response.save(GetOrderListResponse.TGetOrderResponse.week_gold, orderProgressData);
            }
            // Same row rule as parseCustomerNewListResponse: every TNewOrder key is a string
            // except labelarr, which is a string list saved only when present.
            JSONArray array = json_detail.optJSONArray(GetOrderListResponse.TGetOrderResponse.list.toString());
            ArrayList<NewOrder> orders = new ArrayList<>();
            if (array != null) {
                NewOrder.TNewOrder[] values = NewOrder.TNewOrder.values();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    NewOrder order = new NewOrder();
                    for (int j = 0; j < values.length; j++) {
                        if (values[j] == NewOrder.TNewOrder.labelarr) {
                            JSONArray labs = obj.optJSONArray(values[j].toString());
                            if (labs != null) {
                                ArrayList<String> tags = new ArrayList<>();
                                for (int m = 0; m < labs.length(); m++) {
                                    tags.add(labs.optString(m));
                                }
                                order.save(values[j], tags);
                            }
                        } else
                            order.save(values[j], obj.optString(values[j].toString()));
                    }
                    orders.add(order);
                }
            }
            response.setData(orders);
        }
    }

    public static void parseOrderShareResponse(String json,
                                               OrderShareResponse response) throws JSONException {
        // The single order-share bean is read by parseResponse with the TOrderSharer keys.
        parseResponse(json, response, TOrderSharer.values(), OrderShare.class);
    }

    public static void parseOrderListResponse(String json,
                                              OrderListResponse response) throws JSONException {
        // The order list is read by parseListResponse with the TOrder keys for each Order row.
        parseListResponse(json, response, TOrder.values(), Order.class);
    }

    public static void parseOrderFilterResponse(String json, OrderListFilterResponse response)
            throws JSONException {
        // Each TOrderFilter key that holds an object is read as a Unit into one OrderFilterData;
        // keys that are missing or not objects are left unset.
        JSONObject object = getGlobalDetailObject(json, response);

        if (object == null) {
            return;
        }

        OrderFilterData data = new OrderFilterData();
        OrderFilterData.TOrderFilter[] values = OrderFilterData.TOrderFilter.values();

        for (int i = 0; i < values.length; i++) {
            JSONObject object2 = object.optJSONObject(values[i].toString());

            if (object2 != null) {
                Unit unit = (Unit) getItem(Unit.TUnit.values(), Unit.class, object2);
                data.save(values[i], unit);
            }
        }

        response.setData(data);
    }

    /**
     * Like parseMSConfig: a missing details node throws, while TOrderFilter keys without an array
     * are skipped and keep the config's earlier value.
     */
    public static void parseOrderFilterConfig(String json, OrderFilterConfigResponse response) throws JSONException {
        JSONObject json_detail = getGlobalDetailObject(json, response);

        if (json_detail == null) {
            throw new JSONException(json);
        }

        OrderFilterConfig config = response.getData();
        TOrderFilter[] enums = TOrderFilter.values();

        for (int i = 0; i < enums.length; i++) {
            JSONArray array = json_detail.optJSONArray(enums[i].toString());

            if (array != null) {
                config.save(enums[i], getItemList(Unit.TUnit.values(), Unit.class, array));
            }
        }
    }

    public static void parseMSCustomer(String json, MSCustomerResponse response)
            throws JSONException {
        // Customer rows are read by parseListResponse with the TMSCustomer keys.
        parseListResponse(json, response, MSCustomer.TMSCustomer.values(),
                MSCustomer.class);
    }

    public static void parseMSMyProduct(String json, MSMyProductResponse response)
            throws JSONException {
        // Reads details.product as MSData rows in which each TMsData key holding an object becomes
        // a Unit. A missing details node or product array returns without setting data.
        JSONObject json_detail = getGlobalDetailObject(json, response);

        if (json_detail == null) {
            return;
        }

        JSONArray array = json_detail
                .optJSONArray(MSMyProductResponse.TMSMyProductResponse.product
                        .toString());

        if (array == null) {
            return;
        }

        List<MSData> products = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);

            if (object != null) {
                MSData data = new MSData();
                MSData.TMsData[] es = MSData.TMsData.values();

                for (int j = 0; j < es.length; j++) {
                    JSONObject object2 = object.optJSONObject(es[j].toString());

                    if (object2 != null) {
                        Unit unit = (Unit) getItem(Unit.TUnit.values(),
                                Unit.class, object2);
                        data.save(es[j], unit);
                    }
                }

                products.add(data);
            }
        }

        response.setData(products);
    }

    public static void parseMSNameCard(String json, MSNameCardResponse response)
            throws JSONException {
        // The name card is read by parseResponse with the TMSNameCard keys.
        parseResponse(json, response, MSNameCard.TMSNameCard.values(),
                MSNameCard.class);
    }

    public static void parseMSUserInfo(String json, MSUserInfoResponse response)
            throws JSONException {
        // Every TMSUserInfo key is saved, including those whose value is missing, since the
        // possibly null object is passed to getItem and the result is stored either way.
        JSONObject json_detail = getGlobalDetailObject(json, response);

        if (json_detail == null) {
            return;
        }

        MSUserInfo info = new MSUserInfo();
        MSUserInfo.TMSUserInfo[] values = MSUserInfo.TMSUserInfo.values();

        for (int i = 0; i < values.length; i++) {
            JSONObject object = json_detail.optJSONObject(values[i].toString());
            info.save(values[i],
                    getItem(Unit.TUnit.values(), Unit.class, object));
        }

        response.setData(info);
    }

    /**
     * 微店首页
     *
     * @param json
     * @param response
     * @throws JSONException
     */
    public static void parseMSRecent(String json, MSMyShopResponse response)
            throws JSONException {
        // Copies every TMSMyShopResponse key of details raw onto the response, then reads
        // product_arr as MSCustomer rows for the data. Because of the first loop, product_arr is
        // also kept raw under its own key.
        JSONObject json_detail = getGlobalDetailObject(json, response);

        if (json_detail == null) {
            return;
        }

        MSMyShopResponse.TMSMyShopResponse[] enums = MSMyShopResponse.TMSMyShopResponse
                .values();

        for (int i = 0; i < enums.length; i++) {
            response.save(enums[i], getObject(json_detail, enums[i]));
        }

        JSONArray array = json_detail
                .optJSONArray(MSMyShopResponse.TMSMyShopResponse.product_arr.toString());

        // Without product_arr the header keys stay saved but the data is not set.
        if (array == null) {
            return;
        }

        List<MSCustomer> products = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);

            if (object != null) {
                products.add((MSCustomer) getItem(MSCustomer.TMSCustomer.values(),
                        MSCustomer.class, object));
            }
        }

        response.setData(products);
    }

    public static void parseActionShare(String json,
                                        ActionShareResponse response) throws JSONException {
        // Unlike most parsers, this reads the top-level reply object itself, not its details node,
        // with the TActionShare keys.
        setData(ActionShare.TActionShare.values(), ActionShare.class, response,
                new JSONObject(json));
    }

    public static void parseMyCoinDetail(String json,
                                         MyCoinDetailResponse response) throws JSONException {
        // Stores the dcount and mcount values raw from details, then appends a Coin row for each
        // element of details.list through addItems.
        JSONObject object = getGlobalDetailObject(json, response);

        if (object == null) {
            return;
        }

        response.save(MyCoinDetailResponse.TMyCoinDetailResponse.dcount,
                getObject(object,
                        MyCoinDetailResponse.TMyCoinDetailResponse.dcount));
        response.save(MyCoinDetailResponse.TMyCoinDetailResponse.mcount,
                getObject(object,
                        MyCoinDetailResponse.TMyCoinDetailResponse.mcount));

        addItems(Coin.TCoin.values(), Coin.class, response,
                object.optJSONArray(MyCoinDetailResponse.TMyCoinDetailResponse.list
                        .toString()));
    }

    public static void parseCouponList(String json, CouponListResponse response) throws JSONException {
        // Reads details.list into Coupon beans the same way parseSelectCoupon reads one group:
        // type as a Unit when it is an object, every other key through getString. A missing list
        // gives an empty list.
        JSONObject object = getGlobalDetailObject(json, response);
        if (object == null) {
            return;
        }
        JSONArray detials = object.optJSONArray(CouponListResponse.TCouponListResponse.list.toString());
        List<Coupon> coupons = new ArrayList<>();
        for (int i = 0; detials != null && i < detials.length(); i++) {
            JSONObject object1 = detials.optJSONObject(i);
            Coupon coupon = new Coupon();
            TCoupon[] datas = TCoupon.values();
            for (int j = 0; j < datas.length; j++) {
                if (datas[j] == TCoupon.type) {
                    JSONObject obj = object1.optJSONObject(TCoupon.type.toString());
                    if (obj != null) {
                        Unit unit = (Unit) getItem(Unit.TUnit
                                .values(), Unit.class, obj);
                        coupon.save(TCoupon.type, unit);
                    }
                } else {
                    coupon.save(datas[j], getString(object1, datas[j]));
                }
            }
            coupons.add(coupon);
        }

        response.setData(coupons);
    }


    public static void parseWalletPage(String json, MakeMoneyListResponse response) throws JSONException {
        // Saves five wallet summary strings and the config jump rule on the response, then reads
        // details.income as MakeMoney rows for the data.
        JSONObject object = getGlobalDetailObject(json, response);

        if (object == null) {
            return;
        }

        response.save(MakeMoneyListResponse.TMakeMoneyListResponse.m_income, getString(object, MakeMoneyListResponse.TMakeMoneyListResponse.m_income));
        response.save(MakeMoneyListResponse.TMakeMoneyListResponse.a_income, getString(object, MakeMoneyListResponse.TMakeMoneyListResponse.a_income));
        response.save(MakeMoneyListResponse.TMakeMoneyListResponse.remain, getString(object, MakeMoneyListResponse.TMakeMoneyListResponse.remain));
        response.save(MakeMoneyListResponse.TMakeMoneyListResponse.order_no, getString(object, MakeMoneyListResponse.TMakeMoneyListResponse.order_no));
        response.save(MakeMoneyListResponse.TMakeMoneyListResponse.order_num, getString(object, MakeMoneyListResponse.TMakeMoneyListResponse.order_num));

        JSONObject jumObject = object.optJSONObject(MakeMoneyListResponse.TMakeMoneyListResponse.config.toString());
        response.save(MakeMoneyListResponse.TMakeMoneyListResponse.config, getItem(JumpRule.TJumpRule.values(), JumpRule.class, jumObject));
        JSONArray incomeOrderArray = object.optJSONArray(MakeMoneyListResponse.TMakeMoneyListResponse.income.toString());
        response.setData((List<MakeMoney>) getItemList(MakeMoney.TMakeMoney.values(), MakeMoney.class, incomeOrderArray));
    }


    public static void parsMyCenterData(String json, MycenterResponse response) throws JSONException {

        // A null details node and a missing header are both replaced by empty objects, so a header
        // bean and a detail list are always set, even for an empty reply.
        JSONObject jsonObject = getGlobalDetailObject(json, response);
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        MyCenterHeader myCenterHeader = new MyCenterHeader();

        JSONObject jsonheader = jsonObject.optJSONObject(MycenterResponse.TMycenterResponse.header.toString());
        if (jsonheader == null) {
            jsonheader = new JSONObject();
        }
        myCenterHeader.save(MyCenterHeader.TMyCenterHeader.avatar_img, getString(jsonheader, MyCenterHeader.TMyCenterHeader.avatar_img));
        myCenterHeader.save(MyCenterHeader.TMyCenterHeader.name, getString(jsonheader, MyCenterHeader.TMyCenterHeader.name));
        myCenterHeader.save(MyCenterHeader.TMyCenterHeader.status, getString(jsonheader, MyCenterHeader.TMyCenterHeader.status));
        myCenterHeader.save(MyCenterHeader.TMyCenterHeader.haodaibi, getString(jsonheader, MyCenterHeader.TMyCenterHeader.haodaibi));
        myCenterHeader.save(MyCenterHeader.TMyCenterHeader.mobile, getString(jsonheader, MyCenterHeader.TMyCenterHeader.mobile));
        myCenterHeader.save(MyCenterHeader.TMyCenterHeader.gold_card, getString(jsonheader, MyCenterHeader.TMyCenterHeader.gold_card));
        myCenterHeader.save(MyCenterHeader.TMyCenterHeader.background_img, getString(jsonheader, MyCenterHeader.TMyCenterHeader.background_img));
        myCenterHeader.save(MyCenterHeader.TMyCenterHeader.voucher, getString(jsonheader, MyCenterHeader.TMyCenterHeader.voucher));
        // msg_unread_num is the one header field read with getInt instead of getString.
        myCenterHeader.save(MyCenterHeader.TMyCenterHeader.msg_unread_num, getInt(jsonheader, MyCenterHeader.TMyCenterHeader.msg_unread_num));
        myCenterHeader.save(MyCenterHeader.TMyCenterHeader.agreement_url, getString(jsonheader, MyCenterHeader.TMyCenterHeader.agreement_url));

        //获取MyCenterBanner
        JSONArray jsonBanner = jsonheader.optJSONArray(MyCenterHeader.TMyCenterHeader.banner.toString());
        // Banners are appended to the list already held by the header bean, each with its img and
        // url.
        if (jsonBanner != null && jsonBanner.length() > 0) {
            for (int i = 0; i < jsonBanner.length(); i++) {
                MyCenterBanner myCenterBanner = new MyCenterBanner();

                myCenterBanner.save(MyCenterBanner.TMyCenterBanner.img, getString(jsonBanner.getJSONObject(i), MyCenterBanner.TMyCenterBanner.img));
                myCenterBanner.save(MyCenterBanner.TMyCenterBanner.url, getString(jsonBanner.getJSONObject(i), MyCenterBanner.TMyCenterBanner.url));
                myCenterHeader.getMyCenterBanner().add(myCenterBanner);
            }

        }

        response.setCenterHeader(myCenterHeader);
        JSONArray jsonDetail = jsonObject.optJSONArray(MycenterResponse.TMycenterResponse.detail.toString());
        // details.detail becomes MyCenterDetail rows through getItemList, which is passed null
        // when the key is absent.
        ArrayList<MyCenterDetail> details = (ArrayList<MyCenterDetail>) getItemList(MyCenterDetail
                        .TMyCenterDetail.values()
                , MyCenterDetail.class
                , jsonDetail);

        response.setDetails(details);


    }

    //    检测自动抢单是否开启
    public static void parseAutoOrderStatus(String json, OrderListFilterResponse response)
            throws JSONException {
        // Works like parseOrderFilterResponse, except that the card_info key is read as an
        // AutoOrderData instead of a Unit. Details are used without a null check.
        JSONObject object = getGlobalDetailObject(json, response);
        OrderFilterData data = new OrderFilterData();
        OrderFilterData.TOrderFilter[] valuse = OrderFilterData.TOrderFilter.values();

        for (int i = 0; i < valuse.length; i++) {
            JSONObject object2 = object.optJSONObject(valuse[i].toString());

            if (object2 != null) {
                if (valuse[i].toString().equals(OrderFilterData.TOrderFilter.card_info.toString())) {
                    AutoOrderData autoOrderData = (AutoOrderData) getItem(AutoOrderData.TAutoOrderData.values(), AutoOrderData.class, object2);
                    data.save(valuse[i], autoOrderData);
                } else {
                    Unit unit = (Unit) getItem(Unit.TUnit.values(), Unit.class, object2);
                    data.save(valuse[i], unit);
                }

            }
        }
        response.setData(data);
    }

    //市场列表
    public static void parseSutUpMarket(String json, SetUpMarketResponse response) throws JSONException {
        // Saves the page image string, then reads details.data as SetUpMarket sections, each a
        // title and a list of id and val Units. Sections are saved under the data key, not through
        // setData.
        JSONObject jsonObject = getGlobalDetailObject(json, response);
        if (jsonObject == null) {
            return;
        }

        response.save(SetUpMarketResponse.TSetUpMarketResponse.
                img, jsonObject.optString(SetUpMarketResponse.TSetUpMarketResponse.img.toString()));
        JSONArray jsonArray = jsonObject.optJSONArray
                (SetUpMarketResponse.TSetUpMarketResponse.data.toString());
        if (jsonArray == null) {
            // When data is absent the image stays saved but no section list is stored.
            return;
        }

        ArrayList<SetUpMarket> markets = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            if (object != null) {
                SetUpMarket setUpMarket = new SetUpMarket();
                // title is required: getString throws when a section lacks it, which aborts the
                // whole parse.
                setUpMarket.save(SetUpMarket.TSetUpMarket.title, object.getString(TSetUpMarket.title.toString()));
                JSONArray array2 = object.optJSONArray(TSetUpMarket.data.toString());
                if (array2 == null) {
                    // A section without its own data array is dropped from the list rather than
                    // added empty.
                    continue;
                }

                ArrayList<Unit> list = new ArrayList<>();
                for (int j = 0; j < array2.length(); j++) {
                    JSONObject jsonObject1 = array2.optJSONObject(j);
                    if (jsonObject1 != null) {
                        Unit unit = new Unit();
                        unit.save(Unit.TUnit.id, jsonObject1.optString(Unit.TUnit.id.toString()));
                        unit.save(Unit.TUnit.val, jsonObject1.optString(Unit.TUnit.val.toString()));
                        list.add(unit);
                    }
                }
                setUpMarket.save(TSetUpMarket.data, list);
                markets.add(setUpMarket);
            }

        }

        response.save(SetUpMarketResponse.TSetUpMarketResponse.data, markets);
    }

    // other-version screens

    /**
     * 问答列表: details.list, each question's keys kept as strings (ask_tags as its JSON text).
     */
    public static void parseFAQs(String json, FAQsMainResponse response) throws JSONException {
        // A null details node or a missing list still sets an empty list. Each row keeps every
        // TFAQsMain key as a string, with optString giving an empty string for a missing key.
        JSONObject jsonObject = getGlobalDetailObject(json, response);
        ArrayList<FAQsMain> list = new ArrayList<>();
        JSONArray array = jsonObject == null ? null : jsonObject.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // A list element that is not an object makes obj null, and the optString call
                // below then throws.
                FAQsMain item = new FAQsMain();
                for (FAQsMain.TFAQsMain t : FAQsMain.TFAQsMain.values()) {
                    item.save(t, obj.optString(t.toString()));
                }
                list.add(item);
            }
        }
        response.setData(list);
    }

    /**
     * 注册 (old RegisterFragment): details hold the new account (keys of User: xid, ukey, mobile...).
     */
    public static void parse(String json, com.ixtetix.app.network.response.UserLoginResponse response) throws JSONException {
        // The registration reply's details become a new User holding every TUser key found,
        // through setDetail.
        setDetail(json, response, new com.ixtetix.app.bean.User(), com.ixtetix.app.bean.User.TUser.class);
    }


    // peer circle and chat

    /**
     * 同行通讯录: details.list holds the index-letter groups ({letter, data: [peer]}), details.count_view
     * the number of peers.
     */
    public static void parse(String json, com.ixtetix.app.network.response.im.GroupContactListResponse response) throws JSONException {
        // Reads the contacts grouped by index letter. The response's own keys come from details
        // with the TCircleContactListInfo enum, and each group's data rows become
        // CircleContactListItem beans added through response.add.
        JSONObject obj = getGlobalDetailObject(json, response);
        JSONArray groups = obj == null ? null : obj.optJSONArray("list");
        if (obj != null) {
            saveKeys(obj, response, com.ixtetix.app.network.response.im.CircleContactListResponse.TCircleContactListInfo.class);
        }
        for (int i = 0; groups != null && i < groups.length(); i++) {
            // getJSONObject throws when a group or peer element is not an object; a group with no
            // data array is still added, with an empty peer list.
            JSONObject g = groups.getJSONObject(i);
            com.ixtetix.app.bean.im.GroupContact gc = new com.ixtetix.app.bean.im.GroupContact();
            gc.setLetter(g.optString("letter"));
            List<com.ixtetix.app.bean.peerCircle.CircleContactListItem> peers = new ArrayList<>();
            JSONArray rows = g.optJSONArray("data");
            for (int k = 0; rows != null && k < rows.length(); k++) {
                com.ixtetix.app.bean.peerCircle.CircleContactListItem peer = new com.ixtetix.app.bean.peerCircle.CircleContactListItem();
                saveKeys(rows.getJSONObject(k), peer, com.ixtetix.app.bean.peerCircle.CircleContactListItem.TCircleContactListItem.class);
                peers.add(peer);
            }
            gc.setData(peers);
            response.add(gc);
        }
    }


    // old message / medal / check-in screens

    /**
     * 消息列表: details is the array of messages; a text that is an object (menu 301, a peer to
     * recommend) is kept as a RippleDataDetails, any other text as it is.
     */
    public static void parse(String json, com.ixtetix.app.network.response.MsgDetailResponse response) throws JSONException {
        // details is an array of messages, each copied with the TMsgDetail keys.
        JSONArray rows = getGlobalDetailArray(json, response);
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            com.ixtetix.app.bean.MsgDetail msg = new com.ixtetix.app.bean.MsgDetail();
            saveKeys(row, msg, com.ixtetix.app.bean.MsgDetail.TMsgDetail.class);
            // saveKeys has first stored text as its JSON string. When text is an object, that
            // string is replaced by a RippleDataDetails bean, so text holds either plain text or a
            // bean.
            JSONObject text = row.optJSONObject(com.ixtetix.app.bean.MsgDetail.TMsgDetail.text.toString());
            if (text != null) {
                com.ixtetix.app.bean.RippleDataDetails r = new com.ixtetix.app.bean.RippleDataDetails();
                saveKeys(text, r, com.ixtetix.app.bean.RippleDataDetails.TRippleDataDetails.class);
                msg.save(com.ixtetix.app.bean.MsgDetail.TMsgDetail.text, r);
            }
            response.add(msg);
        }
    }

    /** 推荐同行: details are the peer's card. */
    public static void parse(String json, com.ixtetix.app.network.response.RippleDetailResponse response) throws JSONException {
        // The recommended peer's card is copied from details into a new RippleDataDetails by
        // setDetail.
        setDetail(json, response, new com.ixtetix.app.bean.RippleDataDetails(), com.ixtetix.app.bean.RippleDataDetails.TRippleDataDetails.class);
    }

    /** 全部勋章: details.list are the groups, each a title and its medals in list. */
    public static void parse(String json, com.ixtetix.app.network.response.action.AllMedalsResponse response) throws JSONException {
        // The response's own keys come from details with the TAllMedalsResponse enum. Each group
        // of details.list gets its title and the TMedal keys of every medal in its own list.
        JSONObject obj = getGlobalDetailObject(json, response);
        JSONArray groups = obj == null ? null : obj.optJSONArray("list");
        if (obj != null) {
            saveKeys(obj, response, com.ixtetix.app.network.response.action.AllMedalsResponse.TAllMedalsResponse.class);
        }
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            com.ixtetix.app.bean.action.GroupMedal group = new com.ixtetix.app.bean.action.GroupMedal();
            group.setTitle(g.optString("title"));
            JSONArray medals = g.optJSONArray("list");
            for (int j = 0; medals != null && j < medals.length(); j++) {
                com.ixtetix.app.bean.action.Medal m = new com.ixtetix.app.bean.action.Medal();
                saveKeys(medals.getJSONObject(j), m, TMedal.class);
                group.addMedal(m);
            }
            response.add(group);
        }
    }

    /** 充值: details are the pending order (UnfinishedOrder keys). */
    public static void parse(String json, com.ixtetix.app.network.response.UnfinishedOrderResponse response) throws JSONException {
        // The pending order in details is copied into a new UnfinishedOrder through setDetail.
        setDetail(json, response, new com.ixtetix.app.bean.vip.UnfinishedOrder(), com.ixtetix.app.bean.vip.UnfinishedOrder.TUnfinishedOrder.class);
    }

    /** 充值, order made: details.goods_id is the pending order's id. */
    public static void parse(String json, UnfinishedOrderIDResponse response) throws JSONException {
        // Keeps details.goods_id as a string in the response data, with optString giving an empty
        // string when it is absent.
        JSONObject obj = getGlobalDetailObject(json, response);
        if (obj != null) {
            response.setData(obj.optString(UnfinishedOrderIDResponse.TUnfinishedOrderIDResponse.goods_id.toString()));
        }
    }

    /** 签到日历: details are the record (CheckInDate keys). */
    public static void parse(String json, com.ixtetix.app.network.response.action.CheckInDateResponse response) throws JSONException {
        // The check-in record in details is copied into a new CheckInDate through setDetail.
        setDetail(json, response, new com.ixtetix.app.bean.action.CheckInDate(), com.ixtetix.app.bean.action.CheckInDate.TCheckInDate.class);
    }

    /** 是否可修改认证资料 (xdq/userChange): details are the UserReview (change, change_copy). */
    public static void parse(String json, com.ixtetix.app.network.response.UserReviewResponse response) throws JSONException {
        // Passes the details object, which may be null, to the inherited setData with the
        // TUserReview keys.
        setData(com.ixtetix.app.bean.UserReview.TUserReview.values(), com.ixtetix.app.bean.UserReview.class, response,
                getGlobalDetailObject(json, response));
    }

    /** 提交实名认证资料: details are the UserReviewSubmit (is_auth_mark, ...). */
    public static void parse(String json, com.ixtetix.app.network.response.UserReviewSbResponse response) throws JSONException {
        // Same as the UserReviewResponse overload, with the TUserReviewSubmit keys and
        // UserReviewSubmit as the bean class.
        setData(com.ixtetix.app.bean.userReview.UserReviewSubmit.TUserReviewSubmit.values(),
                com.ixtetix.app.bean.userReview.UserReviewSubmit.class, response, getGlobalDetailObject(json, response));
    }


    // other-version screens

    /**
     * Envelope only (rs_code, rs_msg): for replies whose details the caller does not read.
     */
    public static void parse(String json, BaseResponse response) throws JSONException {
        // Only the envelope is read; the result of parseErrorCode is dropped and nothing from
        // details is stored.
        parseErrorCode(json, response);
    }

    /**
     * Old list envelope (other-version screens and peer circle): the rows are details.list,
     * details.items or details.data (or details itself when it is an array); each row's keys are
     * read by the row class's enum, the response's own keys (counts) from details. The row class
     * is the response's first type argument.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void parse(String json, lib.hd.network.response.BaseListResponse response) throws JSONException {
        // parseErrorCode returning false stops the parse, so on an error reply no rows or keys are
        // saved.
        if (!parseErrorCode(json, response)) {
            return;
        }
        // details may be an array, an object or absent. Only the object form can carry the
        // response's own counts, and an array is taken as the rows directly.
        Object details = new JSONObject(json).opt(GlobalTag.KDetails);
        // The response class must extend a generic superclass whose first argument is the row
        // class and whose second is the enum of the response's own keys. For example, a response
        // declared with <Peer, TCounts> reads its rows as Peer beans and its counts with TCounts.
        java.lang.reflect.Type[] args = typeArgs(response.getClass());
        JSONArray rows = null;
        if (details instanceof JSONArray) {
            rows = (JSONArray) details;
        } else if (details instanceof JSONObject) {
            JSONObject obj = (JSONObject) details;
            // The row array is looked up as list, then items, then data; the first one present
            // wins, and any later one is ignored.
            rows = obj.optJSONArray("list");
            if (rows == null) rows = obj.optJSONArray("items");
            if (rows == null) rows = obj.optJSONArray("data");
            if (args != null && args[1] instanceof Class) {
                saveKeys(obj, response, (Class) args[1]);
            }
        }
        // Nothing is added when no rows were found or the row class cannot be found as a plain
        // Class, for example when it is itself a parameterized type.
        if (rows == null || args == null || !(args[0] instanceof Class)) {
            return;
        }
        Class<? extends lib.self.bean.EnumsValue> rowClass = (Class<? extends lib.self.bean.EnumsValue>) args[0];
        // The row class's own generic superclass supplies its key enum as its first type argument.
        // When that cannot be found, rows are still created and added, but empty.
        java.lang.reflect.Type[] rowArgs = typeArgs(rowClass);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            // Elements that are not objects are skipped without adding a row, so the response can
            // hold fewer rows than the array has elements.
            if (row == null) continue;
            try {
                // Each row is made with the row class's no-argument constructor. A failure there,
                // or in saving or adding, is rethrown as a JSONException carrying the original
                // exception's text.
                lib.self.bean.EnumsValue item = rowClass.newInstance();
                if (rowArgs != null && rowArgs[0] instanceof Class) {
                    saveKeys(row, item, (Class) rowArgs[0]);
                }
                response.add(item);
            } catch (Exception e) {
                throw new JSONException(e.toString());
            }
        }
    }

    /** Type arguments of the nearest generic superclass of c (null when there is none). */
    private static java.lang.reflect.Type[] typeArgs(Class<?> c) {
        // Walks up from c and returns the arguments of the first parameterized superclass found.
        // For example, if E extends A and A extends B<C, D>, the search skips A's plain superclass
        // link and returns [C, D]. The search stops before Object, and null is returned when no
        // parameterized superclass exists.
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            java.lang.reflect.Type t = c.getGenericSuperclass();
            if (t instanceof java.lang.reflect.ParameterizedType) {
                return ((java.lang.reflect.ParameterizedType) t).getActualTypeArguments();
            }
        }
        return null;
    }

    /**
     * details as a new bean holding the keys of its enum (saveKeys), set as the response's data;
     * nothing on an error code.
     */
    private static <T extends lib.self.bean.EnumsValue> void setDetail(String json, BaseResponse<? super T> response,
            T bean, Class keys) throws JSONException {
        // bean is filled and set only when getGlobalDetailObject returns an object; otherwise the
        // response's data is left as it was.
        JSONObject obj = getGlobalDetailObject(json, response);
        if (obj != null) {
            saveKeys(obj, bean, keys);
            response.setData(bean);
        }
    }

    /**
     * Copies each constant of the keys enum, using its toString as the JSON key, from obj into
     * target. Missing keys and JSON nulls are skipped, so values already saved on target for those
     * keys stay as they were.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void saveKeys(JSONObject obj, lib.self.bean.EnumsValue target, Class keys) {
        for (Object k : keys.getEnumConstants()) {
            Object v = obj.opt(k.toString());
            if (v != null && v != JSONObject.NULL) {
                // Nested objects and arrays are stored as their JSON text, and other values keep
                // their parsed type. Callers that need a structure, such as the message text or
                // tags_arr, overwrite the key afterwards.
                target.save((Enum) k, v instanceof JSONObject || v instanceof JSONArray ? v.toString() : v);
            }
        }
    }

    /**
     * 同行主页: details hold the peer's card (keys of XDMgrHomepageInfo).
     */
    public static void parse(String json, com.ixtetix.app.network.response.XDMgrHomepageResponse response) throws JSONException {
        // The peer's homepage card is copied from details into a new XDMgrHomepageInfo through
        // setDetail.
        setDetail(json, response, new com.ixtetix.app.bean.XDMgrHomepageInfo(), com.ixtetix.app.bean.XDMgrHomepageInfo.TXDMgrHomepageInfo.class);
    }

    /**
     * 问答详情: details.ask_data is the question (tags_arr as a list of strings), details.answer_list
     * a page of answers, details.count their number.
     */
    public static void parse(String json, com.ixtetix.app.network.response.faqs.FAQsDetailResponse response) throws JSONException {
        // A null details node stops the parse with nothing saved. Otherwise the response's own
        // keys, such as count, are copied with the TFAQsDetailResponse enum.
        JSONObject obj = getGlobalDetailObject(json, response);
        if (obj == null) {
            return;
        }
        saveKeys(obj, response, com.ixtetix.app.network.response.faqs.FAQsDetailResponse.TFAQsDetailResponse.class);
        JSONObject ask = obj.optJSONObject("ask_data");
        if (ask != null) {
            com.ixtetix.app.bean.faqs.FAQsDetailQuestion q = new com.ixtetix.app.bean.faqs.FAQsDetailQuestion();
            // saveKeys first stores tags_arr as JSON text; the string list built below replaces
            // it, and a missing tags_arr becomes an empty list.
            saveKeys(ask, q, com.ixtetix.app.bean.faqs.FAQsDetailQuestion.TFAQsDetailQuestion.class);
            ArrayList<String> tags = new ArrayList<>();
            JSONArray arr = ask.optJSONArray("tags_arr");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                tags.add(arr.optString(i));
            }
            q.save(com.ixtetix.app.bean.faqs.FAQsDetailQuestion.TFAQsDetailQuestion.tags_arr, tags);
            response.setDetailQuestion(q);
        }
        // Each answer must be an object or getJSONObject throws; answers are appended to the
        // response with add.
        JSONArray rows = obj.optJSONArray("answer_list");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            com.ixtetix.app.bean.faqs.FAQsDetailAnswer a = new com.ixtetix.app.bean.faqs.FAQsDetailAnswer();
            saveKeys(rows.getJSONObject(i), a, com.ixtetix.app.bean.faqs.FAQsDetailAnswer.TFAQsDetailAnswer.class);
            response.add(a);
        }
    }

    /** 发现 input, load: details are the user's promotion (DiscoveryInputDownData). */
    public static void parse(String json, com.ixtetix.app.network.response.DataResponse response) throws JSONException {
        // The user's promotion in details is copied into a new DiscoveryInputDownData through
        // setDetail.
        setDetail(json, response, new com.ixtetix.app.bean.DiscoveryInputDownData(), com.ixtetix.app.bean.DiscoveryInputDownData.TDiscoveryInputDownData.class);
    }

    /** 发现 input, submit: details are the dialog to show (DiscoveryInputUpData; rs_code beside them). */
    public static void parseSubmit(String json, com.ixtetix.app.network.response.DataResponse response) throws JSONException {
        JSONObject obj = getGlobalDetailObject(json, response);
        if (obj != null) {
            com.ixtetix.app.bean.DiscoveryInputUpData d = new com.ixtetix.app.bean.DiscoveryInputUpData();
            saveKeys(obj, d, com.ixtetix.app.bean.DiscoveryInputUpData.TDiscoveryInputUpData.class);
            // rs_code is saved after the details keys, so the envelope's code from
            // response.getCode replaces any rs_code found inside details.
            d.save(com.ixtetix.app.bean.DiscoveryInputUpData.TDiscoveryInputUpData.rs_code, response.getCode());
            response.setData(d);
        }
    }

    // other-version screens

    /**
     * Old order action (grab): the envelope, and details as the order taken (oid, mobile).
     */
    public static void parse(String json, com.ixtetix.app.network.response.ApiResponse response) throws JSONException {
        // The grab result's details are copied into a new GetOrderData through setDetail.
        setDetail(json, response, new GetOrderData(), GetOrderData.TGetOrderData.class);
    }

    /**
     * Old order detail: details are the order's fields; {id, val} objects become Units.
     */
    public static void parse(String json, com.ixtetix.app.api.response.OrderDetailResponse response) throws JSONException {
        // Each TOrderInTimeDetialData key is read by its enum name. Objects become Units read with
        // the TUnit keys, other present values are stored as parsed, and JSON nulls or missing
        // keys are skipped.
        JSONObject obj = getGlobalDetailObject(json, response);
        if (obj == null) {
            return;
        }
        com.ixtetix.app.bean.order.OrderInTimeDetialData d = new com.ixtetix.app.bean.order.OrderInTimeDetialData();
        for (com.ixtetix.app.bean.order.OrderInTimeDetialData.TOrderInTimeDetialData k
                : com.ixtetix.app.bean.order.OrderInTimeDetialData.TOrderInTimeDetialData.values()) {
            Object v = obj.opt(k.name());
            if (v instanceof JSONObject) {
                d.save(k, getItem(Unit.TUnit.values(), Unit.class, (JSONObject) v));
            } else if (v != null && v != JSONObject.NULL) {
                d.save(k, v);
            }
        }
        response.setData(d);
    }

    /**
     * An old action's result read again (envelope and grab details); with showMsg its message is
     * shown as a toast.
     */
    public static com.ixtetix.app.network.response.ApiResponse parseResult(String json, boolean showMsg) throws JSONException {
        // Runs the ApiResponse overload on a fresh response, so the envelope and any grab details
        // are both filled before it is returned.
        com.ixtetix.app.network.response.ApiResponse r = new com.ixtetix.app.network.response.ApiResponse();
        parse(json, r);
        if (showMsg) {
            // The toast shows whatever getError returns, which is called whether the reply
            // succeeded or failed.
            lib.self.utils.ToastUtil.makeToast(r.getError());
        }
        return r;
    }

    // peer circle and live

    /** 主播状态: details are the anchor's application and booking (keys of ApplyLiveStatus). */
    public static void parse(String json, com.ixtetix.app.network.response.live.LiveStatusResponse response) throws JSONException {
        // The anchor's application and booking status are copied from details into a new
        // ApplyLiveStatus through setDetail.
        setDetail(json, response, new com.ixtetix.app.bean.live.ApplyLiveStatus(), com.ixtetix.app.bean.live.ApplyLiveStatus.TApplyLiveStatus.class);
    }

    /** 开始直播: details are the push url, video id and share link (keys of StartLive). */
    public static void parse(String json, com.ixtetix.app.network.response.live.StartLiveResponse response) throws JSONException {
        // The push address, video id and share link in details are copied into a new StartLive
        // through setDetail.
        setDetail(json, response, new com.ixtetix.app.bean.live.StartLive(), com.ixtetix.app.bean.live.StartLive.TStartLive.class);
    }
}
