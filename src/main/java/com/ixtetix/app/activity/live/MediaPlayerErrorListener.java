package com.ixtetix.app.activity.live;

/** The replay failed to play: the page says so; the player's own handling goes on (false). */
class MediaPlayerErrorListener extends ErrorListener {

    MediaPlayerErrorListener(MediaPlayerActivity activity) {
        super(activity);
    }
}
