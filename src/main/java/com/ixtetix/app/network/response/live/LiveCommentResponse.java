package com.ixtetix.app.network.response.live;

import com.ixtetix.app.bean.live.LiveComment;

import lib.hd.network.response.BaseListResponse;

/**
 * A video's comments (details), each with the second of the broadcast it was said at (period).
 */
public class LiveCommentResponse extends BaseListResponse<LiveComment, LiveCommentResponse.TLiveCommentResponse> {
    public enum TLiveCommentResponse {
        count,
    }
}
