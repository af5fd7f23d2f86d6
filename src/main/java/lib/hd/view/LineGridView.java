/*
 * A GridView that paints divider lines over its cells after the children are drawn, and measures
 * its height to fit all rows instead of scrolling. Line width, colour and full-border mode come
 * from the line_gridview XML attributes. Cell size is read from the first child, and the column
 * and row counts are derived from it. Without full-border mode, the top, right and inner lines are
 * shortened to stop at cells that actually exist in a partial last row.
 */
package lib.hd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import lib.hd.R;
import lib.self.util.res.ResLoader;

/**
 * 带分割线的gridView
 */
@SuppressWarnings("unused")
public class LineGridView extends GridView {
	private static final String TAG = LineGridView.class.getSimpleName();

	// 线的宽度
	private int mStrokeWidth;
	// 线的颜色
	private int mLineColor;

	// 控制是否绘制全部边框
	private boolean mDrawAllLines;

	// 构造方法——初始化
	public LineGridView(Context context, AttributeSet attrs) {
		// Defaults are a 1-pixel stroke, no full border, and the divider colour resource.
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.line_gridview);
		// 设置画线的宽度：默认为1像素
		mStrokeWidth = a.getInt(R.styleable.line_gridview_line_stroke_width, 1);
		// 是否绘制全部边框 默认为false
		mDrawAllLines = a.getBoolean(R.styleable.line_gridview_line_drawAll,
				false);
		// 边框颜色
		mLineColor = a.getColor(R.styleable.line_gridview_line_stroke_color,
				ResLoader.getColor(R.color.divider));
		// Styled attributes must be recycled once read; later code uses only the copied fields.
		a.recycle();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The children are drawn first, so the lines land on top of them.
		super.dispatchDraw(canvas);

		// Assumes every cell matches child 0 in size. Example: width 300 and cell width 100 give 3
		// columns; 7 children then give 3 rows, because 7 % 3 = 1 adds a row to 7 / 3 = 2.
		if (getChildCount() > 0) {
			// 获取第一个子View
			View localView = getChildAt(0);
			// 每一个元素的宽度
			int element_width = localView.getWidth();
			// 每一个元素的高度
			int element_height = localView.getHeight();

			// 有多少列？/每一行多少个元素
			int columns = getWidth() / element_width;
			// 有多少行？
			int rows;
			// 子View的个数
			int childCount = getChildCount();
			// Ceiling division of the child count by the column count.
			if (childCount % columns == 0) {
				rows = childCount / columns;
			} else {
				rows = childCount / columns + 1;
			}

			// 创建画笔
			Paint localPaint = new Paint();
			localPaint.setStyle(Paint.Style.STROKE);
			localPaint.setStrokeWidth(mStrokeWidth);
			localPaint.setColor(mLineColor);
			// 画出左侧分割线
			canvas.drawLine(0, 0, 0, getHeight(), localPaint);
			// 画出全部分割线
			if (mDrawAllLines) {
				// 画出顶部分割线
				canvas.drawLine(0, 0, getWidth(), mStrokeWidth, localPaint);
				// 画出右侧分割线
				canvas.drawLine(getWidth() - mStrokeWidth, 0, getWidth()
						- mStrokeWidth, getHeight(), localPaint);
				// 绘制每一行下的横线
				for (int i = 0; i < rows; i++) {
					// Each row's line sits mStrokeWidth above the row's bottom edge, so it stays
					// inside that row.
					canvas.drawLine(0, element_height * (i + 1) - mStrokeWidth,
							getWidth(), element_height * (i + 1) - mStrokeWidth,
							localPaint);
				}
				// 绘制每一列右的竖线 最后一列不需要画
				for (int i = 0; i < columns - 1; i++) {
					canvas.drawLine(element_width * (i + 1) - mStrokeWidth, 0,
							element_width * (i + 1) - mStrokeWidth,
							getHeight(), localPaint);
				}
			} else {
				// 顶部有几个？
				if (childCount < columns) {
					// With fewer children than columns, the top line spans only the occupied
					// cells, e.g. 2 children of width 100 give a line to x = 200.
					canvas.drawLine(0, 0, element_width * (childCount),
							mStrokeWidth, localPaint);
				} else {
					// 画顶部分割线
					canvas.drawLine(0, 0, getWidth(), mStrokeWidth, localPaint);
				}
				// 画右侧分割线
				if (rows * columns == childCount) {
					// The right border runs full height only when the last row is full; otherwise
					// it stops one cell height short of the bottom.
					canvas.drawLine(getWidth() - mStrokeWidth, 0, getWidth()
							- mStrokeWidth, getHeight(), localPaint);
				} else {
					canvas.drawLine(getWidth() - mStrokeWidth, 0, getWidth()
							- mStrokeWidth, getHeight() - element_height,
							localPaint);
				}
				// 绘制每一行下的横线 最后一行根据数据而定
				for (int i = 0; i < rows; i++) {
					// In a partial last row, the line spans only the rest cells. With 7 children
					// in 3 columns, rest = 1, so it ends at one cell width.
					if (i + 1 == rows && rows * columns > childCount) {
						int rest = childCount % columns;
						canvas.drawLine(0, element_height * (i + 1)
								- mStrokeWidth, element_width * (rest),
								element_height * (i + 1) - mStrokeWidth,
								localPaint);
					} else {
						canvas.drawLine(0, element_height * (i + 1)
								- mStrokeWidth, getWidth(), element_height
								* (i + 1) - mStrokeWidth, localPaint);
					}
				}
				// 绘制每一列右的竖线 根据数据而定
				for (int i = 0; i < columns - 1; i++) {
					if (rows * columns == childCount) {
						canvas.drawLine(element_width * (i + 1) - mStrokeWidth,
								0, element_width * (i + 1) - mStrokeWidth,
								getHeight(), localPaint);
					} else {
						if (childCount % columns > 0 && i < childCount % columns) {
							canvas.drawLine(element_width * (i + 1)
									- mStrokeWidth, 0, element_width * (i + 1)
									- mStrokeWidth, getHeight(), localPaint);
						} else {
							canvas.drawLine(element_width * (i + 1)
									- mStrokeWidth, 0, element_width * (i + 1)
									- mStrokeWidth, element_height * (rows - 1),
									localPaint);
						}
					}
				}
			}

		}
	}

	// 高度按全部内容展开测量
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is shifted right by 2 so it fits MeasureSpec's size bits, since the top 2 bits
		// hold the mode. AT_MOST with this size lets GridView report the height of all its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
