/*
 * Shows its first child turned by angle degrees while keeping its own layout box upright.
 * onMeasure sizes that box for the turned child, and onLayout centres the child in it. When the
 * angle or the bounds change, onLayout also rebuilds rotationMatrix. Drawing rotates the canvas by
 * -angle, and touches go through rotationMatrix at +angle, the inverse rotation, so a tap lands on
 * the child point drawn under it. Touches are mapped correctly only after onLayout has run for the
 * current angle.
 */
package com.yandex.bank.feature.kyc.internal.screens.photo.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws its first child rotated by [angle] degrees and maps touch events through the rotation.
 */
internal class RotateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * In degrees. The setter does nothing for an equal value. needsLayout forces onLayout to
     * rebuild the matrix even if the bounds did not change.
     */
    var angle: Int = 0
        set(value) {
            if (field != value) {
                field = value
                needsLayout = true
                requestLayout()
                invalidate()
            }
        }

    /**
     * Degrees to radians, for example 90 gives π/2. Only the arbitrary-angle branch of onMeasure
     * reads it.
     */
    private val angleRadians: Double
        get() = angle.toDouble() * 2 * Math.PI / 360

    /**
     * Maps parent-local touch coordinates into the child's unrotated space. It is written only in
     * onLayout.
     */
    private val rotationMatrix = Matrix()

    private val roundedBounds = Rect()
    private val layoutRect = RectF()
    private val rotatedRect = RectF()
    /**
     * Reused buffers, so no arrays are allocated per touch event. The local pair also keeps the
     * original coordinates for restoring the event.
     */
    private val touchPointsLocal = FloatArray(2)
    private val touchPointsMapped = FloatArray(2)

    /**
     * Starts true so the first layout builds the matrix.
     */
    private var needsLayout = true

    init {
        // Makes the framework run this ViewGroup's draw pass instead of skipping it.
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Rotation is about the view's centre, the same pivot that onLayout uses for the matrix.
        canvas.rotate(-angle.toFloat(), width / 2f, height / 2f)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchPointsLocal[0] = event.x
        touchPointsLocal[1] = event.y

        rotationMatrix.mapPoints(touchPointsMapped, touchPointsLocal)
        event.setLocation(touchPointsMapped[0], touchPointsMapped[1])

        val result = super.dispatchTouchEvent(event)

        // The caller's MotionEvent was changed in place, so its original coordinates are put back
        // before returning.
        event.setLocation(touchPointsLocal[0], touchPointsLocal[1])
        return result
    }

    /**
     * Only this first child is measured and laid out. It is null when there are no children.
     */
    val view: View?
        get() = if (childCount > 0) {
            getChildAt(0)
        } else null

    /**
     * Invalidates this whole layout whenever any descendant invalidates, so the rotated drawing is
     * redone as a whole.
     */
    override fun onDescendantInvalidated(child: View, target: View) {
        invalidate()
        super.onDescendantInvalidated(child, target)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        val width = r - l
        val height = b - t

        // Skips rebuilding the matrix when neither the angle nor the bounds changed since the last
        // layout.
        if (needsLayout || changed) {

            layoutRect.set(0f, 0f, width.toFloat(), height.toFloat())

            // Example: for 200x100 bounds the pivot is (100, 50).
            rotationMatrix.setRotate(angle.toFloat(), layoutRect.centerX(), layoutRect.centerY())
            rotationMatrix.mapRect(rotatedRect, layoutRect)
            rotatedRect.round(roundedBounds)

            needsLayout = false
        }

        view?.run {
            // Centres the child even when it is larger than this view. With this view 100 wide and
            // the child 300 wide, x is -100, so the child overhangs equally on both sides.
            val x: Int = (width - this.measuredWidth) / 2
            val y: Int = (height - this.measuredHeight) / 2
            this.layout(x, y, x + this.measuredWidth, y + this.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = view
        if (child != null) {
            // Kotlin % keeps the dividend's sign, so 90, 270 and -90 all give abs 90 here.
            if (abs(this.angle % 180) == 90) {
                // The specs are passed swapped, so the child's width is limited by this view's
                // height and its height by this view's width.
                this.measureChild(
                    child,
                    heightMeasureSpec,
                    widthMeasureSpec
                )

                // The child's measured sizes are swapped back, because the child is shown turned a
                // quarter.
                setMeasuredDimension(
                    resolveSize(
                        child.measuredHeight,
                        widthMeasureSpec
                    ),
                    resolveSize(
                        child.measuredWidth,
                        heightMeasureSpec
                    )
                )
            } else if (abs(this.angle % 180) == 0) {
                this.measureChild(
                    child,
                    widthMeasureSpec,
                    heightMeasureSpec
                )

                setMeasuredDimension(
                    resolveSize(
                        child.measuredWidth,
                        widthMeasureSpec
                    ),
                    resolveSize(
                        child.measuredHeight,
                        heightMeasureSpec
                    )
                )
            } else {
                // At other angles the child is measured unconstrained, and this view takes the
                // size of the rotated bounding box.
                this.measureChild(
                    child,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )

                // Bounding box of the child rotated by an arbitrary angle
                val setWidth = ceil(
                    child.measuredWidth * abs(cos(angleRadians)) + child.measuredHeight * abs(
                        sin(angleRadians)
                    )
                ).toInt()

                // Example: a 100x50 child at 45° gives ceil(100·0.7071 + 50·0.7071) = ceil(106.07)
                // = 107 for both width and height.
                val setHeight = ceil(
                    child.measuredWidth * abs(sin(angleRadians)) + child.measuredHeight * abs(
                        cos(angleRadians)
                    )
                ).toInt()

                setMeasuredDimension(
                    resolveSize(
                        setWidth,
                        widthMeasureSpec
                    ),
                    resolveSize(
                        setHeight,
                        heightMeasureSpec
                    )
                )
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
