package ru.yandex.speechkit;

import ru.yandex.speechkit.internal.NativeHandleHolder;

/** Stand-in for the maker's SpeechKit audio source with a native peer (missing from the checkout). */
public abstract class AudioSourceWrapper extends NativeHandleHolder {
}
