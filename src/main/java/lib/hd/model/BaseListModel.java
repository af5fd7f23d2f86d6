package lib.hd.model;

import java.util.List;

/**
 * 列表的返回: data为列表, 另可带列表头部和底部的对象
 */
public class BaseListModel<T> extends BaseModel<List<T>> {

    private Object mHeadObject;
    private Object mFooterObject;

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
