package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit error (missing from the checkout): a code and a message; travels in result intents. */
public class Error implements java.io.Serializable {
    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error(" + code + ", " + message + ")";
    }
}
