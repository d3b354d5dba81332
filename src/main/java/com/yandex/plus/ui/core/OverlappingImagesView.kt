/*
 * Draws a row of equally sized child images that overlap when the view is too narrow to hold them
 * side by side. Each child is drawn in turn into one reusable off-screen bitmap. There it is
 * clipped to an optional mask shape and has a transparent ring cut where the neighbouring image
 * sits, and then it is copied onto the view's canvas at its slot. configure or setImageDimensions
 * must run first, because the buffer bitmap, the measured size and the mask sizes all come from
 * the stored dimensions, and setMask and setImagesCount read them at call time.
 */
package com.yandex.plus.ui.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.withTranslation
import androidx.core.view.children

import kotlin.math.min

/**
 * A view that displays several images overlapping each other. The image overlays are present the right side of the
 * preceding image.
 */
internal open class OverlappingImagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Clips each image to the mask.
     */
    private val maskPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    /**
     * Cuts the enlarged mask of the preceding image out of the current one, leaving a transparent outline between
     * them.
     */
    private val outlinePaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    private var imageSize: Int = 0
    private var maxImageOffset: Int = 0
    private var outlineWidth: Int = 0

    /**
     * A square of imageSize pixels that bufferCanvas draws into; while it is null, dispatchDraw
     * puts nothing on screen.
     */
    private var overlayBitmap: Bitmap? = null
    private var maskBitmap: Bitmap? = null
    /**
     * The same mask drawn outlineWidth larger on every side, so it covers the preceding image plus
     * the gap around it.
     */
    private var outlineMaskBitmap: Bitmap? = null

    private var bufferCanvas = Canvas()

    private val outlineSrcRect = Rect()
    private val outlineDstRect = Rect()

    init {
        // Draws the view through a software layer; the child image views likewise turn hardware
        // bitmaps into software ones before drawing.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun configure(
        imageSize: Int,
        maxImageOffset: Int,
        imageOutlineWidth: Int,
    ) {
        this.imageSize = imageSize
        this.maxImageOffset = maxImageOffset
        this.outlineWidth = imageOutlineWidth
        // Each call allocates a fresh buffer of the new size and points bufferCanvas at it.
        overlayBitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888).also {
            bufferCanvas = Canvas(it)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Spreads the images so the last one ends at the right edge: width 100, imageSize 40 and 4
        // children give 60 / 3 - 40 = -20. A negative value means the images overlap by that much.
        val calculatedImageOffset = (width - imageSize) / (childCount - 1).coerceAtLeast(1) - imageSize
        // The configured offset caps the gap, so a wide view never spreads images further apart
        // than maxImageOffset.
        val imageOffset = min(maxImageOffset, calculatedImageOffset)
        // Draws from last to first, so each image with a lower index lands on top of the one after
        // it.
        for (index in childCount - 1 downTo 0) {
            getChildAt(index).draw(bufferCanvas)
            maskBitmap?.let { mask ->
                bufferCanvas.drawBitmap(mask, 0f, 0f, maskPaint)
            }
            // The gap is cut only when the images overlap, and never for the first image, which
            // has no preceding neighbour.
            if (index > 0 && imageOffset < 0) {
                // Selects the part of the enlarged mask that lies over this image. In this image's
                // coordinates the preceding image starts at -(imageSize + imageOffset), so its
                // enlarged mask starts outlineWidth further left. With imageSize 40, outlineWidth
                // 2 and offset -20, this gives x 22..44 and y 2..42.
                outlineSrcRect.set(
                    imageSize + outlineWidth + imageOffset,
                    outlineWidth,
                    imageSize + outlineWidth + imageOffset + (outlineWidth - imageOffset),
                    imageSize + outlineWidth
                )
                // The destination is exactly as large as the source rectangle, so the mask is
                // copied without scaling, here 22 by 40 pixels.
                outlineDstRect.set(0, 0, outlineWidth - imageOffset, imageSize)
                outlineMaskBitmap?.let { outline ->
                    bufferCanvas.drawBitmap(outline, outlineSrcRect, outlineDstRect, outlinePaint)
                }
            }
            overlayBitmap?.let { overlay ->
                canvas.withTranslation(index * (imageSize + imageOffset).toFloat(), 0f) {
                    drawBitmap(overlay, 0f, 0f, null)
                }
            }
            // Wipes the buffer to transparent, so the next child does not pick up pixels left by
            // this one.
            bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Wrap-content width reserves the full maximum offset. Four images of 40 with an offset of
        // 8 give 160 + 24 = 184, which makes dispatchDraw compute an offset of exactly 8.
        val countWidth = imageSize * childCount
        val offsetWidth = maxImageOffset * (childCount - 1).coerceAtLeast(0)
        val sheetWidth =
            if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
                countWidth + offsetWidth
            } else {
                MeasureSpec.getSize(widthMeasureSpec)
            }
        // The height is always one image, whatever the height spec asks for.
        setMeasuredDimension(
            sheetWidth,
            imageSize
        )
    }

    /** The form the daily-services view calls: a circle's radius, the offset between images, the outline. */
    fun setImageDimensions(offsetX: Int, radius: Int, strokeWidth: Int) {
        // The image is a square as wide as the circle, so a radius of 20 gives an imageSize of 40.
        configure(imageSize = radius * 2, maxImageOffset = offsetX, imageOutlineWidth = strokeWidth)
    }

    fun setImagesCount(imagesCount: Int) {
        if (childCount <= imagesCount) {
            // New image views take the current imageSize, so configure must be called before this.
            repeat(imagesCount - childCount) {
                addView(
                    SoftwareBitmapImageView(context),
                    LayoutParams(imageSize, imageSize)
                )
            }
        } else {
            if (imagesCount > 0) {
                // Removes childCount - imagesCount views, starting at index imagesCount - 1. For
                // example, going from 5 to 3 removes indices 2 and 3.
                removeViews(imagesCount - 1, childCount - imagesCount)
            } else {
                removeAllViews()
            }
        }
        // Every remaining child loses its image, so callers must set the drawables again after
        // changing the count.
        children.forEach {
            (it as? SoftwareBitmapImageView)?.setImageDrawable(null)
        }
    }

    fun setMask(@DrawableRes maskRes: Int) {
        // A null drawable leaves the mask null, and dispatchDraw then skips clipping.
        maskBitmap = ResourcesCompat.getDrawable(resources, maskRes, null)?.toBitmap(imageSize, imageSize)
        val size = imageSize + 2 * outlineWidth
        // With imageSize 40 and an outline of 2, the outline mask is 44 pixels square, the same
        // shape grown by 2 on each side.
        outlineMaskBitmap = ResourcesCompat.getDrawable(resources, maskRes, null)?.toBitmap(size, size)
    }

    /**
     * The children are drawn into a software bitmap canvas, which cannot draw hardware bitmaps, so
     * these image views keep only software copies.
     */
    private class SoftwareBitmapImageView(context: Context) : AppCompatImageView(context) {

        private fun Bitmap.isHardwareBitmap() = this.config == Bitmap.Config.HARDWARE

        private fun Bitmap.toSoftwareBitmap() = this.copy(Bitmap.Config.ARGB_8888, false)

        override fun setImageBitmap(bitmap: Bitmap?) {
            val safeBitmap = if (bitmap?.isHardwareBitmap() == true) bitmap.toSoftwareBitmap() else bitmap
            super.setImageBitmap(safeBitmap)
        }

        override fun setImageDrawable(drawable: Drawable?) {
            // Drawables that are not BitmapDrawable, and null, are passed through unchanged.
            val safeDrawable = (drawable as? BitmapDrawable)?.let { currentDrawable ->
                if (currentDrawable.bitmap.isHardwareBitmap()) {
                    BitmapDrawable(context.resources, currentDrawable.bitmap.toSoftwareBitmap())
                } else {
                    drawable
                }
            } ?: drawable
            super.setImageDrawable(safeDrawable)
        }
    }
}
