package lib.network.bean;

import lib.network.error.NetError;

/**
 * 网络结果监听类
 *
 */
public interface NetworkListener {

	/**
	 * 网络异常时回调方法
	 *
	 * @param id  请求http唯一标识id
	 * @param err 网络异常
	 */
	void onNetworkError(int id, NetError err);

	/**
	 * 上传下载时的进度
	 *
	 * @param id    唯一标识
	 * @param rate  已完成比率
	 * @param total 总长度
	 */
	void onNetworkProgress(int id, float rate, long total);

	/**
	 * 对http结果的处理，返回值交给{@link #onNetworkSuccess(int, Object)}
	 *
	 * @param id 唯一标识
	 * @param nr http返回实体
	 * @return 对http结果的处理, 无实体时 return null
	 */
	Object onNetworkResponse(int id, NetworkResponse nr);

	/**
	 * http成功
	 *
	 * @param id  唯一标识
	 * @param rsp {@link #onNetworkResponse(int, NetworkResponse)}的返回
	 */
	void onNetworkSuccess(int id, Object rsp);
}
