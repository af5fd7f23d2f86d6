/*
 * Adds a typed item list to the response contract, plus a last-item id string.
 */
package lib.self.ex.response;

import java.util.List;

/**
 * 列表返回数据类
 * 
 */
public interface IListResponse<T> extends IResponse {

	public void add(final T item);

	public List<T> getData();

	public void setData(final List<T> data);

	public String getLastItemId();

	public void setLastItemId(final String itemId);
}
