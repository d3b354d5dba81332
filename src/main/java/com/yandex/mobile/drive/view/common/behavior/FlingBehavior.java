/*
 * Records whether the latest nested pre-scroll moved downward and uses that record when a nested
 * fling arrives. A fling whose vertical velocity sign disagrees with the recorded direction is
 * negated. A wrapping scrolling-parent target is replaced by its first child when that child is a
 * RecyclerView. Pre-scrolls are still handled by the base AppBarLayout behavior, and every fling
 * is reported back as not consumed.
 */
package com.yandex.mobile.drive.view.common.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.NestedScrollingParent;

/**
 * AppBarLayout behavior that reacts to nested flings of a RecyclerView target, also when the
 * RecyclerView is the first child of a wrapping ViewGroup.
 */
public final class FlingBehavior extends AppBarLayout.Behavior {

    /**
     * Whether last onNestedPreScroll event was scrolling down or up.
     */
    public boolean scrollingDown;

    public FlingBehavior() {
        this(null, null);
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
            @NonNull View target, int dx, int dy,
            @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Only a positive dy counts as down; a dy of 0 records up, so the flag always mirrors the
        // most recent pre-scroll call.
        scrollingDown = dy > 0;
    }

    @Override
    public boolean onNestedFling(
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppBarLayout child,
            @NonNull View target,
            float velocityX,
            float velocityY,
            boolean consumed
    ) {
        // Because && binds tighter than ||, this reads as two separate mismatch cases; for
        // example, velocityY 900 after a pre-scroll with dy -4 becomes -900.
        if (velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
            velocityY = -velocityY;
        }
        if (!(target instanceof RecyclerView)
                && target instanceof NestedScrollingParent
                && target instanceof ViewGroup) {
            // An empty group yields null here, which fails the instanceof check and leaves the
            // target unchanged.
            View hostChild = ((ViewGroup) target).getChildAt(0);
            if (hostChild instanceof RecyclerView) {
                target = hostChild;
            }
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView rvTarget = (RecyclerView) target;
            @Nullable final View firstChild = rvTarget.getChildAt(0);
            rvTarget.getChildAdapterPosition(firstChild);
        }
        return false;
    }
}
