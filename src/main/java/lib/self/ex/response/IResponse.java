package lib.self.ex.response;

/**
 * 基础返回类
 * 
 */
public interface IResponse<T> {

	/**
	 * Success is reported on its own; the error text and code have separate setters.
	 */
	boolean isSucceed();

	/**
	 * 设置错误信息
	 * 
	 * @param error
	 */
	void setError(final String error);

	/**
	 * 获取错误信息
	 * 
	 * @return
	 */
	String getError();

	/**
	 * 设置返回码
	 * 
	 * @param errcode
	 */
	void setCode(final int errcode);

	/**
	 * 获取返回码
	 * 
	 * @return
	 */
	int getCode();

	/**
	 * 正确的返回码
	 * 
	 * @return
	 */
	int getCodeOk();

	<T> T getData();
}
