package ru.yandex.speechkit.gui;

/** Stand-in for the maker's SpeechKit notification content of the voice dialog (missing from the checkout). */
public class NotificationFragment extends ContentFragment {
    public static final String TAG = "NotificationFragment";
}
