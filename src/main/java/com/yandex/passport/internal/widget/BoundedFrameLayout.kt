/*
 * Frame layout that caps how wide and tall its content can grow by turning surplus space into
 * padding. The caps come from passport_maxWidth and passport_maxHeight, read once in the
 * constructor. Each onMeasure recomputes the padding from the incoming measure specs before normal
 * FrameLayout measuring, so children are measured inside the capped area.
 */
package com.yandex.passport.internal.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.yandex.passport.R

public class BoundedFrameLayout : FrameLayout {
  /**
   * Both caps default to Float.MAX_VALUE when their attribute is absent, so that axis is never
   * padded by the cap.
   */
  private final val maxWidth: Float
  private final val maxHeight: Float
  public constructor(context: Context) : this(context, null, 0)

  public constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

  public constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
      super(context, attributeSet, defStyleAttr) {
    val array: TypedArray = context.getTheme().obtainStyledAttributes(attributeSet,
        R.styleable.PassportBoundedFrameLayout, 0, 0)
    this.maxWidth = array.getDimension(R.styleable.PassportBoundedFrameLayout_passport_maxWidth,
        Float.MAX_VALUE)
    this.maxHeight = array.getDimension(R.styleable.PassportBoundedFrameLayout_passport_maxHeight,
        Float.MAX_VALUE)
    array.recycle()
    this.setClipToPadding(false)
    this.setClipChildren(false)
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthSize: Int = View.MeasureSpec.getSize(widthMeasureSpec)
    var horizontalPadding: Int = this.getPaddingLeft()
    // Center the content horizontally when the available width exceeds the maximum
    if (widthSize.toFloat() > this.maxWidth) {
      // Example: 1000px available with maxWidth 600 gives 200px on each side, leaving 600px for
      // the content.
      horizontalPadding = ((widthSize - this.maxWidth) / 2).toInt()
    }

    val heightSize: Int = View.MeasureSpec.getSize(heightMeasureSpec)
    var verticalPadding: Int = this.getPaddingTop()
    if (heightSize.toFloat() > this.maxHeight) {
      verticalPadding = ((heightSize - this.maxHeight) / 2).toInt()
    }

    // Right and bottom reuse the left and top values, so the content stays centered on both axes.
    this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }
}
