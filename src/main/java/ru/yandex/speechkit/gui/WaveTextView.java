/*
 * Makes the text a travelling wave. At construction each character gets its own TranslationSpan,
 * driven by an endlessly reversing vertical animator. Each animator starts a little later than the
 * one before, so the bounce sweeps along the line. Making the view visible starts the wave and
 * hiding it stops it. Detaching pauses the wave, and it resumes on reattach only if it was
 * running. Only text present when the view is built is animated.
 */
package ru.yandex.speechkit.gui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import bidi.TextDirectionChecker;
import ru.yandex.speechkit.SpeechkitDimens;

/**
 * TextView that supports wave effect.
 * It checks whether the text is RTL to set the text direction
 * of the text view content.
 */
public final class WaveTextView extends TextView {
    /**
     * Holds one animator per character. It stays empty when the view is built with no text.
     */
    public AnimatorSet animatorSet;
    public int waveAmplitude;
    public int waveCycleMs;
    public int durationMs;
    private boolean resumeWaveOnAttach;

    public WaveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnimation(attrs);
    }

    /**
     * Moves the span from 0 up to minus the amplitude over durationMs, then back down, forever.
     * The delay only shifts the first start.
     */
    public final ObjectAnimator createTranslationAnimator(TranslationSpan span, long delay) {
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(span, "translationY", 0, -waveAmplitude);
        translationAnimator.setDuration(durationMs);
        translationAnimator.setStartDelay(delay);
        translationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        translationAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        return translationAnimator;
    }

    public final void setupAnimation(AttributeSet attrs) {
        animatorSet = new AnimatorSet();
        if (attrs != null) {
            // These timings and the amplitude are set only when attributes are given. Otherwise
            // they stay 0 and the spans do not move.
            waveCycleMs = 487;
            durationMs = 325;
            waveAmplitude = getResources().getDimensionPixelSize(SpeechkitDimens.waveAmplitude);
        }

        String text = getText().toString();

        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Add trailing space to prevent wave happening for last character.
        text += " ";

        boolean isRtl = TextDirectionChecker.getInstance().isRtl(text);
        setTextDirection(isRtl ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);

        // Integer division gives 487 / 9 = 54 ms between neighbours, so the character at index 4
        // starts at 216 ms.
        long delay = waveCycleMs / 9;
        long startDelay = 0;

        SpannableString spannableString = new SpannableString(text);
        List<Animator> animators = new ArrayList<>();
        // The loop stops before the appended space, so that space gets no span and every real
        // character does.
        for (int i = 0; i < text.length() - 1; i++) {
            TranslationSpan spanAnimation = new TranslationSpan();
            spannableString.setSpan(spanAnimation, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ObjectAnimator translationAnimator = createTranslationAnimator(spanAnimation, startDelay);
            animators.add(translationAnimator);

            startDelay += delay;
        }

        animatorSet.playTogether(animators);
        // BufferType.SPANNABLE keeps the spans, which the animators keep mutating.
        setText(spannableString, BufferType.SPANNABLE);

        ((ObjectAnimator) animators.get(0)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Changing a span's translation does not redraw the view by itself. Redrawing on
                // each frame of the first animator, which has no start delay, repaints every span
                // at its current offset.
                invalidate();
            }
        });
    }

    public void startWave() {
        animatorSet.start();
    }

    /**
     * Clearing the flag keeps a deliberately stopped wave from restarting on reattach.
     */
    public void stopWave() {
        resumeWaveOnAttach = false;
        animatorSet.cancel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeWaveOnAttach) {
            resumeWaveOnAttach = false;
            startWave();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Whether the set was running is stored before cancel, because cancel ends it and
        // isStarted would then report false.
        resumeWaveOnAttach = animatorSet.isStarted();
        animatorSet.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // VISIBLE starts the wave, while INVISIBLE and GONE stop it and also clear any pending
        // resume.
        switch (visibility) {
            case VISIBLE:
                startWave();
                break;

            case INVISIBLE:
            case GONE:
                stopWave();
                break;
        }
    }
}
