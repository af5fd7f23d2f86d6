/*
 * Holds one page of list results: a code, an error text, the items and the id of the last item.
 * The page succeeds only when the code equals getCodeOk(), which is 0.
 */
package lib.self.ex.response;

import java.util.ArrayList;
import java.util.List;

/**
 * List response without enum-keyed fields: code, error, items and the id of the last item.
 * Succeeds when the code equals {@link #getCodeOk()}.
 */
public class ListResponseSimpleEx<T> implements ListResponse<T> {

    /**
     * Starts at -1 so the page does not count as succeeded until setCode(0) is called.
     */
    private int mCode = -1;
    private String mError;
    private List<T> mData = new ArrayList<>();
    private String mLastItemId;

    @Override
    public void add(T item) {
        mData.add(item);
    }

    @Override
    public List<T> getData() {
        return mData;
    }

    @Override
    public void setData(List<T> data) {
        // A null list becomes a new empty list. Any other list is kept as passed, not copied, so a
        // later add() also appends to the caller's list.
        mData = data == null ? new ArrayList<>() : data;
    }

    @Override
    public String getLastItemId() {
        return mLastItemId;
    }

    @Override
    public void setLastItemId(String id) {
        mLastItemId = id;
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
}
