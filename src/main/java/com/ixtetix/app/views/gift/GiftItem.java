/*
 * Single gift banner for a live comment: each constructor loads a slide-in and a slide-out
 * translate animation, inflates and auto-fits a row layout, and finds the avatar, name, gift label
 * and gift image views. setData fills them from the comment, picks a label and image by gift id,
 * and plays the slide-in; finish plays the slide-out. RefreshGiftLayout creates one item per
 * comment.
 */
package com.ixtetix.app.views.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.live.LiveComment;

import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.CircleRenderer;
import lib.self.util.autoFit.FitViewParamsUtil;

public class GiftItem extends LinearLayout{

    private NetworkImageView mIvAvatar;

    private TextView mTvName;

    private TextView mTvGiftName;

    private TranslateAnimation inAnim;

    private TranslateAnimation outAnim;

    private ImageView mIvImg;

    /**
     * Labels for gift ids 1 and 2 and for every other id.
     */
    private final String KZan = "赞";

    private final String KHandclap = "鼓掌";

    private final String KFlower = "鲜花";

    public GiftItem(Context context) {
        super(context);
        init();
    }

    public GiftItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init () {
        // The casts need each animation resource's root to be a translate animation; each item
        // loads its own copies.
        inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(),R.anim.gift_left_in);
        outAnim = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(),R.anim.gift_out);
        // Inflated without a root so it can be auto-fitted before it is added.
        View view = inflate(getContext(), R.layout.live_item_gift, null);
        FitViewParamsUtil.autoFitAll(view);
        addView(view);
        mIvAvatar = (NetworkImageView)view.findViewById(R.id.item_gift_iv_avatar);
        mTvName = (TextView)view.findViewById(R.id.item_gift_tv_name);
        mTvGiftName = (TextView)view.findViewById(R.id.item_gift_tv_giftname);
        mIvImg = (ImageView)view.findViewById(R.id.item_gift_iv_img);
    }

    public void setData(LiveComment comment) {
        mIvAvatar.load(comment.getString(LiveComment.TLiveComment.avatar),
                R.mipmap.icon_avatar_default, new CircleRenderer());
        mTvName.setText(comment.getString(LiveComment.TLiveComment.from_client_name));

        // Id 1 selects the first gift, id 2 the second, and any other value falls through to the
        // flower.
        int type = comment.getInt(LiveComment.TLiveComment.gift_id);
        if (type == 1) {
            // append keeps whatever text the label already has, so a second setData call adds a
            // second label after the first.
            mTvGiftName.append(KZan);
            mIvImg.setImageResource(R.mipmap.live_gift_1_normal);
        } else if (type == 2) {
            mTvGiftName.append(KHandclap);
            mIvImg.setImageResource(R.mipmap.live_gift_2_normal);
        } else {
            mTvGiftName.append(KFlower);
            mIvImg.setImageResource(R.mipmap.live_gift_3_normal);
        }
        // Plays on this whole item.
        startAnimation(inAnim);
    }

    /**
     * Plays the slide-out only; the item stays attached, and removing it is left to the caller.
     */
    public void finish() {
        startAnimation(outAnim);
    }
}
