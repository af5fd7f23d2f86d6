/*
 * List response of GuideAd items whose key enum declares no constants.
 */
package lib.hd.network.response;

import lib.hd.bean.ad.GuideAd;

public class GetGuideAdsResponse extends BaseListResponse<GuideAd, GetGuideAdsResponse.TGetGuideAdsResponse>
{
	public enum TGetGuideAdsResponse {
	}
}
