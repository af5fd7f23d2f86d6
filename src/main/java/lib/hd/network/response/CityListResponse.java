/*
 * List response of GroupCity items, using TCityListResponse's four constants as its key enum.
 */
package lib.hd.network.response;

import lib.hd.bean.city.GroupCity;

public class CityListResponse extends BaseListResponse<GroupCity, CityListResponse.TCityListResponse> {

    public enum TCityListResponse {
        details,
        list,
        city_list,
        hot_city
    }
}
