package lib.network.error;

/**
 * 返回实体解析失败(或业务返回码不成功)时的异常
 */
public class ParseNetError extends NetError {

    /**
     * @param code 返回码(http状态码或业务码)
     * @param msg  说明
     */
    public ParseNetError(int code, String msg) {
        super(msg);
    }
}
