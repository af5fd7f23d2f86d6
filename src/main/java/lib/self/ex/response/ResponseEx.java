package lib.self.ex.response;

/**
 * Server answer holding a code, an error text and one data object. Succeeds when the code equals
 * {@link #getCodeOk()} (0 unless a subclass says otherwise).
 */
public class ResponseEx<T> implements IResponse<T> {

    private int mCode = -1;
    private String mError;
    private T mData;

    public ResponseEx() {
    }

    public ResponseEx(T data) {
        mData = data;
    }

    @Override
    public boolean isSucceed() {
        return mCode == getCodeOk();
    }

    @Override
    public void setError(String error) {
        mError = error;
    }

    @Override
    public String getError() {
        return mError;
    }

    @Override
    public void setCode(int code) {
        mCode = code;
    }

    @Override
    public int getCode() {
        return mCode;
    }

    @Override
    public int getCodeOk() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }
}
