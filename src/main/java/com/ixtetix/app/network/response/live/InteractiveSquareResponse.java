package com.ixtetix.app.network.response.live;

import com.ixtetix.app.bean.live.InteractiveSquare;

import lib.hd.network.response.BaseListResponse;

/**
 * 直播互动广场: a page of videos (details), live ones (status 4) and replays (status 1).
 */
public class InteractiveSquareResponse extends BaseListResponse<InteractiveSquare, InteractiveSquareResponse.TInteractiveSquareResponse> {
    public enum TInteractiveSquareResponse {
        count,
    }
}
