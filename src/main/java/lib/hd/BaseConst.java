/*
 * Holds shared constants: network retry timing, the LIANLIAN_ payment return codes, result kinds,
 * merchant settings and notify address, and decimal unit multipliers. LIANLIAN_NOTIFY_URL is
 * computed once when the class loads, from BaseUrlUtil's domain name plus the notify path.
 */
package lib.hd;

import lib.hd.network.BaseUrlUtil;
import lib.self.ConstEx;

/**
 * Extends ConstEx, so code can reach the inherited static constants through BaseConst as well.
 */
public class BaseConst extends ConstEx{
	/**网络重试延时*/
	public static final long KNetworkRetryDelayMilli = 3*1000;
	/**网络最大重试次数*/
	public static final int KNetworkMaxRetries = 200;
	
	 /** 返回码：成功 */
    public static final String LIANLIAN_RET_CODE_SUCCESS = "0000";
    /** 返回码：处理中 */
    public static final String LIANLIAN_RET_CODE_PROCESS = "2008";
    
    /** 连连支付结果种类 */
    public static final String LL_RESULT_PAY_SUCCESS = "SUCCESS";
    public static final String LL_RESULT_PAY_FAILURE = "FAILURE";
    public static final String LL_RESULT_PAY_PROCESSING = "PROCESSING";
    public static final String LL_RESULT_PAY_REFUND = "REFUND";
    
    /** 有效订单 */
    public static final String LIANLIAN_VALID_ORDER = "100";
    
	// 是否连连测试环境
    public static final boolean LIANLIAN_IS_TEST = false;
    //连连支付商户号
    public static final String LIANLIAN_PARTNER = "YOUR_LIANLIAN_PARTNER_ID";
    //连连支付密钥
    public static final String LIANLIAN_MD5_KEY = "YOUR_LIANLIAN_MD5_KEY";
    //连连支付异步回调地址
    public static final String LIANLIAN_NOTIFY_URL = BaseUrlUtil.isDebugMode() ? 
    		BaseUrlUtil.getDomainName() + "home/pay/llpay_notify" : BaseUrlUtil.getDomainName() + "home/pay/llpay_notify";
    
	//基本单位:1千
	public static final int KBaseThousand = 1000;

	//基本单位:1万
	public static final int KBaseTenThousand = 10000;
	//基本单位:1十万
	public static final int KBaseHundredThousand = 100000;
	//基本单位:1百万
	public static final int KBaseMillion = 1000000;
	//基本单位:1千万
	public static final int KBaseTenMillion = 10000000;
	
}
