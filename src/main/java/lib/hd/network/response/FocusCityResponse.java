/*
 * BaseResponse specialised to a FocusCities payload, with no members of its own.
 */
package lib.hd.network.response;

import lib.hd.bean.city.FocusCities;

public class FocusCityResponse extends BaseResponse<FocusCities> {

}
