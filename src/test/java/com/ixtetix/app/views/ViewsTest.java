package com.ixtetix.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.RippleDataDetails;
import com.ixtetix.app.bean.RippleDataDetails.TRippleDataDetails;
import com.ixtetix.app.views.discovery.DragItem;
import com.ixtetix.app.views.discovery.DragLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** The discovery card stack with its cards' avatars, and the money bar, as their screens fill and lay them out. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ViewsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private static ArrayList<RippleDataDetails> ripples(String... names) {
        ArrayList<RippleDataDetails> list = new ArrayList<>();
        for (String n : names) {
            RippleDataDetails r = new RippleDataDetails();
            r.save(TRippleDataDetails.name, n);
            list.add(r);
        }
        return list;
    }

    private static void layOut(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    /** Drags the top card 200 px right over the given time, lets go, and lets it settle. */
    private static void drag(DragLayout d, long ms) {
        View top = d.getChildAt(d.getChildCount() - 1);
        int x = top.getLeft() + top.getWidth() / 2;
        int y = top.getTop() + top.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        d.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        d.dispatchTouchEvent(MotionEvent.obtain(t, t + ms / 2, MotionEvent.ACTION_MOVE, x + 100, y, 0));
        d.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_MOVE, x + 200, y, 0));
        d.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, x + 200, y, 0));
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            d.computeScroll();
        }
    }

    /** A slow release springs the top card back to its centred spot, though only one measure ran before the first layout. */
    @Test
    public void slowReleaseReturnsTheCardToTheCentre() {
        DragLayout d = new DragLayout(ctx, null);
        d.setData(ripples("a", "b"));
        layOut(d, 1000, 1600);
        View top = d.getChildAt(d.getChildCount() - 1);
        int left = top.getLeft();
        assertEquals((1000 - top.getWidth()) / 2, left);
        drag(d, 1500);
        assertEquals(left, top.getLeft());
    }

    /** A refresh replaces the cards, and the chat button reads the new first card. */
    @Test
    public void newCardsReplaceTheOldOnes() {
        DragLayout d = new DragLayout(ctx, null);
        d.setData(ripples("a", "b", "c"));
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(d);
        shadowOf(Looper.getMainLooper()).idle();
        drag(d, 20);
        assertEquals("b", d.getItem().getString(TRippleDataDetails.name));
        d.setData(ripples("x", "y"));
        assertEquals(2, d.getChildCount());
        assertEquals("x", d.getItem().getString(TRippleDataDetails.name));
    }

    /** A card reused for a peer with no avatar shows the default one, not the last peer's avatar still loading. */
    @Test
    public void reusedCardWithoutAvatarKeepsTheDefault() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        DragItem card = new DragItem(a);
        a.setContentView(card);
        shadowOf(Looper.getMainLooper()).idle();
        File png = new File(a.getCacheDir(), "avatar.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        ArrayList<RippleDataDetails> peers = ripples("a", "b");
        peers.get(0).save(TRippleDataDetails.avatar_img, png.getPath());
        card.setData(peers.get(0));
        card.setData(peers.get(1));
        ImageView avatar = card.findViewById(R.id.item_card_iv_avatar);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(R.mipmap.ic_avatar_default, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    /** The bar's last unit label ends at the bar's end, inside the view. */
    @Test
    public void lastUnitLabelIsDrawnInsideTheBar() {
        MoneyBarView bar = new MoneyBarView(ctx, null);
        bar.setUnitList(new ArrayList<>(Arrays.asList("0", "10", "20", "30", "40", "50")));
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Canvas c = new Canvas();
        bar.draw(c);
        ShadowCanvas.TextHistoryEvent last = shadowOf(c).getDrawnTextEvent(shadowOf(c).getTextHistoryCount() - 1);
        assertEquals("50", last.text);
        assertTrue(last.x + last.paint.measureText(last.text) <= bar.getMeasuredWidth());
    }
}
