package com.ixtetix.app.network.response;

import lib.hd.network.response.BaseResponse;

/**
 * A reply whose details become one bean, of the kind the parser for that request builds (the
 * discovery input: DiscoveryInputDownData when loading, DiscoveryInputUpData after a submit).
 */
public class DataResponse extends BaseResponse<Object> {
}
