/*
 * Gives the player a single MP4 extractor each time it asks for extractors, so the intro is parsed
 * as MP4 without trying other container formats.
 */
package com.carsharing.mobile.app.ui;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

/** VelarIntro's extractors: the intro video (res/raw/velar) is an MP4 file. */
public final class IntroExtractorsFactory implements ExtractorsFactory {
    public static final IntroExtractorsFactory INSTANCE = new IntroExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new Mp4Extractor()};
    }
}
