/*
 * Draws the background of one cell in a grid, chosen by its TBgType position. It fills the canvas
 * with white, or with a light grey when pressed, then draws dashed grey dividers along the bottom
 * and/or right edge and filled grey circles centred on some corners. The dash length, gap and
 * circle radius are scaled once in a static block and shared by every instance. Every draw
 * position is measured from 0, so placement matches getBounds() only when the bounds start at the
 * origin.
 */
package lib.hd.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import lib.hd.BaseApp;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.utils.UiUtil;

// 计算器列表第二级背景绘制
public class CalcMainListChildBgDrawable extends Drawable {

	private final static float KDashHeight = 1f;// 虚线高
	/**
	 * Dash length and gap before scaling. With a scale of 1 a dash runs 13 and the next one starts
	 * 22 later; with a scale of 2 those become 26 and 44.
	 */
	private final static float KDashWidth = 13f;// 虚线宽
	private final static float KDashGap = 9f;// 虚线间隔
	
	private final static int KDefaultRadius = 15;// 默认半径
	
	/**
	 * Used for red, green and blue alike, giving an opaque light grey for both the lines and the
	 * circles.
	 */
	private final static int KRbgPaint = 215;// 线和圆的颜色
	private final static int KRbgBgPressed = 238;// 按下背景色
	
	private final static int KLinePadding = 1;
	
	private TBgType mType;
	private Paint mPaintStoke;
	private Paint mPaintCircle;
	private int mBgColor;
	
	/**
	 * These are static and set when the class loads, so BaseApp.ct() must already return a context
	 * at that point.
	 */
	private static float mDashLength;
	private static float mDashGap;
	private static int mRadius;
	
	static {
		final float scale = FitDpUtil.getScale(BaseApp.ct());
		mDashLength = scale * KDashWidth;
		mDashGap = scale * KDashGap;
		mRadius = (int) (scale * KDefaultRadius);
	}
	
	/**
	 * 
	 * @param type
	 * @param isClick 是否按下
	 */
	public CalcMainListChildBgDrawable(TBgType type, boolean isClick) {
		mType = type;

		mPaintCircle = new Paint();
		mPaintCircle.setAntiAlias(true);
		mPaintCircle.setColor(Color.argb(255, KRbgPaint, KRbgPaint, KRbgPaint));

		mPaintStoke = new Paint();
		mPaintStoke.setAntiAlias(true);
		mPaintStoke.setColor(Color.argb(255, KRbgPaint, KRbgPaint, KRbgPaint));
		mPaintStoke.setStyle(Paint.Style.STROKE);
		mPaintStoke.setStrokeWidth(KLinePadding);

		if (isClick) {
			mBgColor = Color.argb(255, KRbgBgPressed, KRbgBgPressed,
					KRbgBgPressed);
		} else {
			mBgColor = Color.WHITE;
		}
	}
	
	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(ColorFilter cf) {

	}

	@Override
	public int getOpacity() {
		// 0 equals PixelFormat.UNKNOWN.
		return 0;
	}

	@Override
	public void draw(Canvas canvas) {
		UiUtil.setCanvasAntialias(canvas);

		// drawColor covers the whole clip area of the canvas, not only getBounds().
		canvas.drawColor(mBgColor);
		// Each position draws only the dividers on its inner edges plus circles on its inner
		// corners; ESingleRight falls to default and gets the background alone.
		switch (mType) {
		case ETopLeft:
			drawLineBottom(canvas, getBounds());
			drawLineRight(canvas, getBounds());
			canvas.drawCircle(getBounds().right, getBounds().bottom, mRadius, mPaintCircle);
			break;
		case ETopRight:
			drawLineBottom(canvas, getBounds());
			canvas.drawCircle(0, getBounds().bottom, mRadius, mPaintCircle);
			break;
		case EBottomLeft:
			drawLineRight(canvas, getBounds());
			canvas.drawCircle(getBounds().right, 0, mRadius, mPaintCircle);
			break;
		case EBottomRight:
			canvas.drawCircle(0, 0, mRadius, mPaintCircle);
			break;
		case EMidLeft:
			drawLineBottom(canvas, getBounds());
			drawLineRight(canvas, getBounds());
			canvas.drawCircle(getBounds().right, 0, mRadius, mPaintCircle);
			canvas.drawCircle(getBounds().right, getBounds().bottom, mRadius, mPaintCircle);
			break;
		case EMidRight:
			drawLineBottom(canvas, getBounds());
			canvas.drawCircle(0, 0, mRadius, mPaintCircle);
			canvas.drawCircle(0, getBounds().bottom, mRadius, mPaintCircle);
			break;
		case ESingleLeft:
			drawLineRight(canvas, getBounds());
			break;
		default:
			break;
		}
	}

	/** drawLineBottom(画底部那一条线) */
	private void drawLineBottom(Canvas canvas, Rect bounds) {
		// Inset by KLinePadding (1) so the 1-pixel stroke lies inside the bottom edge rather than
		// on it.
		drawDashLineHorizontal(canvas, 0, bounds.bottom
				- KLinePadding, bounds.right, bounds.bottom
				- KLinePadding, mPaintStoke);
	}
	
	/** drawLineRight(画最靠右那一条竖线) */
	private void drawLineRight(Canvas canvas, Rect bounds) {
		drawDashLineVertical(canvas, bounds.right
				- KLinePadding, 0, bounds.right
				- KLinePadding, bounds.bottom, mPaintStoke);
	}
	
	/** 绘制水平虚线 */
	private void drawDashLineHorizontal(Canvas canvas, float startX, float
			startY, float stopX, float stopY,
			Paint paint) {
		// Each dash runs from nowStartX to nowStartX + mDashLength, and the start then advances by
		// length plus gap. At scale 1 with stopX 100, dashes start at 0, 22, 44, 66 and 88. The
		// last one ends at 101, because only the start is checked against stopX.
		float nowStartX = startX;
		float nowEndX = nowStartX + mDashLength;
		final float gap = mDashLength + mDashGap;
		
		while (nowStartX < stopX) {
			canvas.drawLine(nowStartX, startY, nowEndX, stopY, paint);
			nowStartX += gap;
			nowEndX += gap;
		}
	}
	
	/** 绘制竖线虚线 */
	private void drawDashLineVertical(Canvas canvas, float startX, float startY,
			float stopX, float stopY, Paint paint) {
		// Same stepping as the horizontal version, applied to y. Callers pass equal startX and
		// stopX, so every dash is vertical.
		float nowStartY = startY;
		float nowEndY = nowStartY + mDashLength;
		final float gap = mDashLength + mDashGap;

		while (nowStartY < stopY) {
			canvas.drawLine(startX, nowStartY, stopX, nowEndY, paint);
			nowStartY += gap;
			nowEndY += gap;
		}
	}
	
	/**
	 * Position of the cell in the grid, selecting which edges get dividers and which corners get
	 * circles in draw().
	 */
	public static enum TBgType {
		ETopLeft,
		ETopRight,
		EMidLeft,
		EMidRight,
		EBottomLeft,
		EBottomRight,
		ESingleLeft,
		ESingleRight;
	}
}
