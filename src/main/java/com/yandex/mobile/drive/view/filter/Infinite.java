/*
 * Draws a vertical picker whose rows repeat without end, mapping each unbounded row number to an
 * item by wrapIndex. Touch events move the integer pixel offset. On release, a nonzero velocity
 * starts an OverScroller fling and posts flingRunnable; otherwise snapToItem picks a row.
 * snapToItem rounds the offset to the nearest row, steps past disabled items, animates offset with
 * a ValueAnimator and reports the wrapped index through onChanged. onMeasure sets drawOffset so
 * that an offset of -k*itemHeight centres row k.
 */
package com.yandex.mobile.drive.view.filter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import app.Dimens;
import app.ui.util.FontType;
import common.mobile.base.app.view.filter.FlingRunnable;
import common.mobile.base.app.view.filter.NoOpOnChanged;
import common.mobile.base.app.view.filter.SnapAnimatorListener;

import com.yandex.mobile.drive.R;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class Infinite extends View {
    public final TextPaint paint;
    public final int itemHeight;
    public final VelocityTracker velocityTracker;
    public final FlingRunnable flingRunnable;
    public Item[] items;
    public final Rect textBounds;
    /**
     * Action of the last DOWN, MOVE or UP handled; UP reads it to tell a tap without movement from
     * the end of a drag.
     */
    public Integer lastAction;
    public OverScroller scroller;
    public ValueAnimator animator;
    public float lastY;
    /**
     * Scroll position in pixels; row k sits in the centre slot when offset is -k*itemHeight, so
     * scrolling to later rows makes it more negative.
     */
    public int offset;
    /**
     * Top of the centre slot, added to offset only when drawing.
     */
    public float drawOffset;
    /**
     * Only setIndex writes this; drags and snaps report through onChanged instead.
     */
    public int index;
    public Function1<? super Integer, Unit> onChanged;

    public Infinite(Context context, AttributeSet attrs) {
        super(context, attrs);
        onChanged = NoOpOnChanged.INSTANCE;
        scroller = new OverScroller(context);
        velocityTracker = VelocityTracker.obtain();
        // Truncated to whole pixels, so row offsets are exact integer multiples.
        itemHeight = (int) context.getResources().getDimension(R.dimen.picker_row_height);

        paint = new TextPaint();
        FontType.REGULAR.applyToPaint(paint, context);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#333333"));
        paint.setLinearText(true);
        paint.setTextSize(Dimens.dpToPx(23));
        flingRunnable = new FlingRunnable(this);
        items = new Item[0];
        textBounds = new Rect();
    }

    // Default-argument constructor: bit 1 of the mask drops the attributes.
    public Infinite(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public static final OverScroller getScroller(Infinite infinite) {
        return infinite.scroller;
    }

    // Default-argument form of snapToItem: bit 0 of the mask snaps without extra shift.
    public static void snapToItemDefault(Infinite infinite, float dy, int mask) {
        infinite.snapToItem((mask & 1) != 0 ? 0.0F : dy);
    }

    public void setItems(Item[] value) {
        items = value;
        invalidate();
        // Re-snapping after a new list moves off a disabled row and reports the current index.
        snapToItem(0.0F);
    }

    public Item[] getItems() {
        return items;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        // An empty list is ignored here, since wrapIndex would divide by zero.
        if (items.length != 0) {
            index = value;
            // Example: with 5 items, 7 wraps to 2, so offset becomes -2*itemHeight.
            setOffset(-itemHeight * wrapIndex(value, items.length));
            snapToItem(0.0F);
        }
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
        invalidate();
    }

    public Function1<Integer, Unit> getOnChanged() {
        return (Function1<Integer, Unit>) onChanged;
    }

    public void setOnChanged(Function1<? super Integer, Unit> onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        final int size = items.length;
        // One extra row covers the partial rows at top and bottom; height 300 with itemHeight 100
        // gives ceil(3)+1 = 4 rows.
        final int itemsPerScreen = (int) Math.ceil(getHeight() / (double) itemHeight) + 1;
        final double curOffset = offset + drawOffset;
        if (itemsPerScreen > 0 && size > 0) {
            // First row whose area can show; curOffset 150 with itemHeight 100 gives floor(-1.5) =
            // -2, drawn from y = -50.
            final int from = (int) Math.floor(-curOffset / itemHeight);
            IntRange range = new IntRange(from, from + itemsPerScreen - 1);
            IntIterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int position = iterator.nextInt();
                float drawPosition = (float) curOffset + position * itemHeight;
                // Wrapping the unbounded position is what makes the list repeat.
                Item item = items[wrapIndex(position, size)];
                paint.setAlpha(item.enabled ? 0xff : 0x80);
                paint.getTextBounds(item.value, 0, item.value.length(), textBounds);
                // Subtracting the bounds' centre puts the text's centre at the row's centre,
                // whatever the glyph extents.
                canvas.drawText(
                    item.value,
                    getWidth() / 2f - textBounds.exactCenterX(),
                    drawPosition + itemHeight / 2f - textBounds.exactCenterY(),
                    paint
                );
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height 300 with itemHeight 100 gives drawOffset 100, the centre slot.
        drawOffset = (getMeasuredHeight() - itemHeight) / 2f;
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        if (event == null) {
            Intrinsics.checkNotNullParameter(null, "event");
            throw null;
        } else {
            // Every event, DOWN included, goes to the tracker so UP can read a velocity.
            velocityTracker.addMovement(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastAction = event.getAction();
                    lastY = event.getY();
                    // DOWN halts any fling, scroller motion and snap animation so the finger takes
                    // over at the current offset.
                    removeCallbacks(flingRunnable);
                    scroller.abortAnimation();
                    ValueAnimator runningAnimator = animator;
                    if (runningAnimator != null) {
                        runningAnimator.cancel();
                    }

                    animator = (ValueAnimator) null;
                    result = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    lastAction = event.getAction();
                    float dy = event.getY() - lastY;
                    // Only whole pixels are applied to the integer offset.
                    setOffset(this.offset + (int) dy);
                    // lastY advances by the whole pixels applied, so the dropped fraction counts
                    // in the next move.
                    lastY += (int) dy;
                    result = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // Units of 1000 give pixels per second for the fling.
                    velocityTracker.computeCurrentVelocity(1000);
                    final VelocityTracker tracker = velocityTracker;
                    Intrinsics.checkExpressionValueIsNotNull(tracker, "tracker");
                    int velocity = (int) tracker.getYVelocity();
                    // Clearing here starts the next gesture with fresh samples.
                    velocityTracker.clear();
                    if (velocity != 0) {
                        // The near-unbounded limits suit the endless list; the scroller starts
                        // from the current offset.
                        scroller.fling(0, offset, 0, velocity, Integer.MIN_VALUE + 1, Integer.MAX_VALUE, Integer.MIN_VALUE + 1, Integer.MAX_VALUE);
                        post(flingRunnable);
                    } else if (lastAction == null || (int) lastAction != MotionEvent.ACTION_DOWN) {
                        // A drag released without velocity settles on the nearest row.
                        snapToItem(0.0F);
                    } else if (event.getY() < getMeasuredHeight() / 2f) {
                        // A tap without movement steps one row towards the tapped half.
                        snapToItem(-itemHeight);
                    } else {
                        // A positive dy picks the row after the centred one, which is drawn below
                        // it.
                        snapToItem(itemHeight);
                    }
                    lastAction = event.getAction();
                    result = true;
                    break;
                default:
                    // CANCEL snaps to a row, as a release without a fling does.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        velocityTracker.clear();
                        snapToItem(0.0F);
                    }
                    // Other actions, CANCEL included, return the base View result.
                    result = super.onTouchEvent(event);
            }

        }
        return result;
    }

    // Modulo that stays non-negative for negative indices.
    public final int wrapIndex(int index, int size) {
        // Example: index -1 with size 5 gives ((-1) + 5) % 5 = 4.
        return ((index % size) + size) % size;
    }

    // Animates to the nearest enabled item, searching outwards in both directions.
    public final void snapToItem(float dy) {
        final int size = items.length;
        if (size == 0) {
            return;
        }

        // Rounds to the nearest row; with itemHeight 100 and dy 0, offset -240 gives floor(2.9) =
        // 2 and offset -250 gives floor(3.0) = 3.
        final int currentIndex = (int) Math.floor((dy - offset) / itemHeight + 0.5f);
        int nextIndex = currentIndex;
        final Item currentItem = items[wrapIndex(currentIndex, size)];

        if (!currentItem.enabled) {
            if (size > 1) {
                // Distances 1 to size-1 are tried, forward before backward at each distance, so
                // ties go to the later row; if none is enabled, nextIndex stays on the disabled
                // row.
                IntRange range = new IntRange(1, size - 1);
                IntIterator iterator = range.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    int i = iterator.nextInt();

                    if (items[wrapIndex(currentIndex + i, size)].enabled) {
                        nextIndex = currentIndex + i;
                        break;
                    }
                    if (items[wrapIndex(currentIndex - i, size)].enabled) {
                        nextIndex = currentIndex - i;
                        break;
                    }
                }
            }
        }

        // The target stays in unwrapped row numbers, so the animation moves the short way rather
        // than jumping back to the wrapped index.
        int nextOffset = -itemHeight * nextIndex;
        ValueAnimator runningAnimator = animator;
        if (runningAnimator != null) {
            // Cancelling first keeps at most one snap animation running.
            runningAnimator.cancel();

        }

        if (offset != nextOffset) {
            animator = ValueAnimator.ofInt(offset, nextOffset);
            // 600 ms per row of travel, capped at 600 ms: half a row takes 300 ms.
            animator.setDuration(
                (long) (Math.min(Math.abs(((float) nextOffset - offset) / itemHeight), 1f) * 600f)
            );
            animator.addUpdateListener(new SnapAnimatorListener(this, nextOffset));
            animator.start();
        }

        // Called even when no animation was needed, with the index wrapped into range.
        onChanged.invoke(wrapIndex(nextIndex, items.length));
    }


    /**
     * Row label and whether it can be selected; equals and hashCode compare both fields.
     */
    public static final class Item {
        public String value;
        public boolean enabled;

        public Item(String value, boolean enabled) {
            if (value == null) {
                Intrinsics.checkNotNullParameter(null, "value");
                throw null;
            } else {
                this.value = value;
                this.enabled = enabled;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Item) {
                    Item other = (Item) o;
                    if (Intrinsics.areEqual((Object) value, (Object) other.value) && enabled == other.enabled) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (value != null ? value.hashCode() : 0) * 31 + (enabled ? 1 : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder().append("Item(value=").append(value).append(", enabled=").append(enabled).append(")").toString();
        }
    }
}
