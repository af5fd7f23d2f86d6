/*
 * Each IListResponse method here is a placeholder: getters return null, false or 0, and the
 * setters and add ignore their argument. Data, error, code or last-item id passed through this
 * interface is therefore not kept, and isSucceed always reports failure.
 */
package lib.self.ex.response;

import java.util.List;

import lib.self.bean.EnumsValue;

/**
 * 使用枚举的拓展基类
 * 
 */
public class EnumResponseEx<E extends Enum<E>> extends EnumsValue<E> implements IListResponse<E> {
	@Override
	public String getLastItemId() {
		return null;
	}

	@Override
	public void setLastItemId(String id) {	}

	@Override
	public List<E> getData() {
		return null;
	}

	@Override
	public void setData(List<E> data) {	}

	@Override
	public void add(E item) { }

	@Override
	public boolean isSucceed() {
		return false;
	}

	@Override
	public void setError(String error) {}

	@Override
	public String getError() {
		return null;
	}

	@Override
	public void setCode(int code) {}

	@Override
	public int getCode() {
		return 0;
	}

	@Override
	public int getCodeOk() {
		return 0;
	}
}
