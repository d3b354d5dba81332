package ru.yandex.speechkit.internal;

import ru.yandex.speechkit.PlatformInfo;

/** Stand-in for the maker's SpeechKit platform info handed to the native side (missing from the checkout): PlatformInfo as it is. */
public class PlatformInfoImpl extends PlatformInfo {
}
