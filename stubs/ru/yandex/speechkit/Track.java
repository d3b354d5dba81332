package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit recorded audio track (missing from the checkout): the recorded bytes. */
public class Track implements java.io.Serializable {
    private final byte[] audio;

    public Track(byte[] audio) {
        this.audio = audio;
    }

    public byte[] getAudio() {
        return audio;
    }
}
