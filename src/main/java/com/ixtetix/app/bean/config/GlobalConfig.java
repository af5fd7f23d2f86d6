/*
 * Lazily builds one shared global configuration instance whose values JsonParser fills through a
 * GlobalConfigResponse wrapping it. The constructor prefers the cached config file. If that file
 * is absent, or reading or parsing it throws, it falls back to the bundled raw global_config
 * resource. getInstance is synchronized, so concurrent first calls create only one instance.
 */
package com.ixtetix.app.bean.config;

import com.ixtetix.app.R;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.GlobalConfigResponse;
import com.ixtetix.app.utils.CacheUtil;

import java.io.File;

import lib.self.LogMgr;
import lib.self.bean.EnumsValue;
import lib.self.util.res.ResLoader;
import lib.self.utils.FileUtil;

import org.json.JSONException;

public class GlobalConfig extends EnumsValue<GlobalConfig.TGlobalConfig> {

	private static GlobalConfig mSelf = null;

	private GlobalConfig() {
		GlobalConfigResponse response = new GlobalConfigResponse(this);
		File configFile = new File(CacheUtil.getGlobalConfigFilePath());
		if (configFile.exists()) {
			String content;
			try {
				content = FileUtil
						.readFilePath(CacheUtil.getGlobalConfigFilePath());
				JsonParser.parseGlobalConfig(content, response);
			} catch (Exception e1) {
				LogMgr.e(TAG, e1);
				parseRawContent(response);
			}
		} else {
			parseRawContent(response);
		}
	}

	private void parseRawContent(GlobalConfigResponse response) {
		String content = ResLoader.getRawContent(R.raw.global_config);
		try {
			JsonParser.parseGlobalConfig(content, response);
		} catch (JSONException e1) {
			LogMgr.e(TAG, e1);
		}
	}

	/** 获取本单例 */
	public static synchronized GlobalConfig getInstance() {
		if (null == mSelf) {
			mSelf = new GlobalConfig();
		}
		return mSelf;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		mSelf = null;
	}

	/** 全局配置项 */
	public static enum TGlobalConfig {
		b_orders_status, // 审核状态类型
		b_orders_status_deal, // 申请状态类型
		b_order_issue, // 用户反馈
		g_bank_type, // 银行类型
		b_xdy_status, // 新贷款申请状态

	}
}
