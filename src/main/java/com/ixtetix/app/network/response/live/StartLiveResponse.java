package com.ixtetix.app.network.response.live;

import com.ixtetix.app.bean.live.StartLive;

import lib.hd.network.response.BaseResponse;

/**
 * A started broadcast: the push url, the video id and the share link (details).
 */
public class StartLiveResponse extends BaseResponse<StartLive> {
}
