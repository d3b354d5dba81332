package ru.yandex.speechkit;

import ru.yandex.speechkit.internal.NativeHandleHolder;

/** Stand-in for the maker's SpeechKit base of audio sources built on another source (missing from the checkout). */
public abstract class NativeAudioSource extends NativeHandleHolder {
    private final AudioSourceWrapper audioSource;

    protected NativeAudioSource(AudioSourceWrapper audioSource) {
        this.audioSource = audioSource;
    }

    public AudioSourceWrapper getAudioSource() {
        return audioSource;
    }

    public abstract void subscribe(long listenerHandle);

    public abstract void unsubscribe(long listenerHandle);
}
