/*
 * Declares a list response of NewPeer items, paired with an enum that declares no constants.
 */
package com.ixtetix.app.network.response.im;

import com.ixtetix.app.bean.im.NewPeer;

import lib.hd.network.response.BaseListResponse;

public class NewPeersResponse extends BaseListResponse<NewPeer, NewPeersResponse.TNewPeerResponse>{
    public static enum TNewPeerResponse{
        ;
    }
}
