/*
 * Single-object response with getCodeOk at 1000; both constructors only delegate to ResponseEx.
 */
package lib.hd.network.response;

import lib.self.ex.response.ResponseEx;

public class BaseResponse<T> extends ResponseEx<T> {

	public BaseResponse() {
		super();
	}
	
	public BaseResponse(T data) {
		super(data);
	}
	
	@Override
	public int getCodeOk() {
		return 1000;
	}
}
