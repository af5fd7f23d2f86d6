/*
 * Integer result codes. The six negative ones and zero steer JsonParserUtil's parseErrorCode and
 * parseListErrorCode: zero is success, -1 and -6 end the session, -2 re-registers the device, and
 * -3 to -5 show the server message as a toast.
 */
package com.ixtetix.app.newNetWork;

public interface ErrorCode {
    public final static int KOrderGoGoldList = 81014;
    public final static int KOrderGoVipList1 = 81013;
    public final static int KOrderGoCharge = 81001;
    public final static int KOrderGrabbed = 40072;
    public final static int KOrderGoVipList2 = 81003;
    public final static int KOrderGoAuth = 40053;
    public static final int KOrderBalance = 81005;
    public static final int RESULT_CODE_NEGATIVE_SIX = -6;
    public static final int RESULT_CODE_NEGATIVE_FIVE = -5;
    public static final int RESULT_CODE_NEGATIVE_FOUR = -4;
    public static final int RESULT_CODE_NEGATIVE_THREE = -3;
    public static final int RESULT_CODE_NEGATIVE_TWO = -2;
    public static final int RESULT_CODE_NEGATIVE_ONE = -1;
    public static final int RESULT_CODE_ZERO = 0;
}
