/*
 * BaseResponse holding a GpsCity payload; it adds no members.
 */
package lib.hd.network.response;

import lib.hd.bean.city.GpsCity;

public class GpsCityResponse extends lib.hd.network.response.BaseResponse<GpsCity> {

}
