/*
 * A list reply whose data is the item list, created on the first add, with optional head and
 * footer objects and the last item's id as set by the caller.
 */
package lib.hd.model;

import java.util.List;

/**
 * 列表的返回: data为列表, 另可带列表头部和底部的对象
 */
public class BaseListModel<T> extends BaseModel<List<T>> implements lib.self.ex.response.IListResponse<T> {

    private Object mHeadObject;
    private Object mFooterObject;
    private String mLastItemId;

    @Override
    public void add(T item) {
        // With no data yet, the list is made here, so the first add to an empty reply does not
        // fail on null.
        if (getData() == null) {
            setData(new java.util.ArrayList<T>());
        }
        getData().add(item);
    }

    @Override
    public String getLastItemId() {
        return mLastItemId;
    }

    @Override
    public void setLastItemId(String itemId) {
        mLastItemId = itemId;
    }

    @Override
    public int getCodeOk() {
        // The same success code, 0, that BaseModel.isSucceed checks.
        return 0;
    }

    @Override
    public List<T> getData() {
        return super.getData();
    }

    public Object getHeadObject() {
        return mHeadObject;
    }

    public void setHeadObject(Object headObject) {
        mHeadObject = headObject;
    }

    public Object getFooterObject() {
        return mFooterObject;
    }

    public void setFooterObject(Object footerObject) {
        mFooterObject = footerObject;
    }
}
