/*
 * Builds a full-size stack of intro images, one per entry of introIcons, and plays them as a timed
 * sequence. Each FadeInImageView gets its own long argument, and only the last one gets a finish
 * listener, which calls whatever onShowUI holds when it fires. Window visibility drives playback:
 * becoming visible starts or resumes every slide, and anything else pauses them. onShowUI starts
 * as a no-op, so setOnShowUI has to be called for the end of the sequence to do anything.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.location.ui.FadeInImageView;
import com.yandex.mobile.drive.R;
import d.i.a.b.e.r.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SlideView extends FrameLayout {

    /**
     * Array order is stacking order: later icons are added later, so the FrameLayout draws them
     * above earlier ones.
     */
    public final Integer[] introIcons = new Integer[]{
            R.drawable.intro_1,
            R.drawable.intro_2,
            R.drawable.intro_3,
            R.drawable.intro_4,
            R.drawable.intro_5,
            R.drawable.intro_6,
            R.drawable.intro_7,
            R.drawable.intro_8
    };

    public ArrayList<FadeInImageView> slides;
    public Function0<Unit> onShowUI;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts as a no-op; replaced through setOnShowUI.
        onShowUI = DefaultOnShowUI.INSTANCE;

        int last = this.introIcons.length - 1;
        ArrayList<FadeInImageView> slideList = new ArrayList<>();
        for (int index = 0; index <= last; ++index) {
            int i = index;
            // The long argument grows by 800 per slide: 200 for the first, 1000 for the second and
            // 5800 for the eighth.
            final FadeInImageView it = new FadeInImageView(this.getContext(), null, (long) 200 + (long) i * 800L, 2);
            int iconRes;
            if (i >= 0 && i < introIcons.length) {
                iconRes = introIcons[i];
            } else {
                // out of range: fall back to the last icon
                if (introIcons.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                iconRes = introIcons[ArraysKt.getLastIndex(introIcons)];
            }
            it.setImageResource(iconRes);
            // Only the last slide reports completion.
            if (i == introIcons.length - 1) {
                final class FinishListener extends Lambda<Unit> implements Function0<Unit> {
                    FinishListener() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        // The field is read at call time, so a callback set after construction is
                        // still the one invoked.
                        SlideView.this.getOnShowUI().invoke();
                        return Unit.INSTANCE;
                    }
                }

                it.setOnFinish(new FinishListener());
            }

            slideList.add(it);
        }

        // Kept so that onWindowVisibilityChanged can reach every slide later.
        slides = slideList;
        Iterator<FadeInImageView> iterator = slides.iterator();

        while (iterator.hasNext()) {
            FadeInImageView element = iterator.next();
            // Each slide matches this view's size.
            this.addView(element, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public final Function0<Unit> getOnShowUI() {
        return onShowUI;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Iterator<FadeInImageView> iterator;
        // Any other visibility pauses every slide, and becoming visible again
        // resumes them.
        if (visibility == View.VISIBLE) {
            iterator = slides.iterator();

            while (iterator.hasNext()) {
                iterator.next().startOrResume();
            }
        } else {
            iterator = slides.iterator();

            while (iterator.hasNext()) {
                iterator.next().pause();
            }
        }
    }

    /**
     * The new callback takes effect for the next finish of the last slide, even if playback has
     * already started.
     */
    public final void setOnShowUI(Function0<Unit> value) {
        onShowUI = value;
    }
}
