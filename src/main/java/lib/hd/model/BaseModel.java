/*
 * A reply envelope holding a code, an error text and typed data; isSucceed is true only when the
 * code is 0.
 */
package lib.hd.model;

import java.io.Serializable;

/**
 * 新接口的返回: result_code(0为成功), result_msg, data
 */
public class BaseModel<T> implements Serializable {

    private static final int KCodeOk = 0;

    /**
     * Starts at -1, so a model whose code was never set does not count as succeeded.
     */
    private int mCode = -1;
    private String mError;
    private T mData;

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public String getError() {
        return mError;
    }

    public void setError(String error) {
        mError = error;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }

    public boolean isSucceed() {
        return mCode == KCodeOk;
    }
}
