package ru.yandex.speechkit.gui;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Stand-in for the maker's SpeechKit span (missing from the checkout): lifts its characters by translationY pixels. */
public class TranslationSpan extends MetricAffectingSpan {
    private float translationY;

    public float getTranslationY() {
        return translationY;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.baselineShift += (int) translationY;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.baselineShift += (int) translationY;
    }
}
