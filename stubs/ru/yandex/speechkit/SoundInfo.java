package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit audio description (missing from the checkout). */
public class SoundInfo {
    private final SoundFormat format;
    private final int channelCount;
    private final int sampleRate;
    private final int sampleSize;

    public SoundInfo(SoundFormat format, int channelCount, int sampleRate, int sampleSize) {
        this.format = format;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.sampleSize = sampleSize;
    }

    public SoundFormat getFormat() {
        return format;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    @Override
    public String toString() {
        return "SoundInfo(" + format + ", channels=" + channelCount + ", rate=" + sampleRate + ", size=" + sampleSize + ")";
    }
}
