package ru.yandex.speechkit.gui;

import ru.yandex.speechkit.SpeechKit;

/** Stand-in for the maker's SpeechKit voice-dialog events (missing from the checkout): reported to SpeechKit's event logger. */
public final class RecognizerEvents {
    private RecognizerEvents() {
    }

    private static void report(String event) {
        SpeechKit.getInstance().getEventLogger().reportEvent(event);
    }

    public static void reportCreated() {
        report("ysk_gui_created");
    }

    public static void reportDestroyed() {
        report("ysk_gui_destroyed");
    }

    public static void reportBackPressed() {
        report("ysk_gui_back_pressed");
    }

    public static void reportUserLeaveHint() {
        report("ysk_gui_user_leave_hint");
    }
}
