package app.drive.common;

final public class ListenerHolder
{
    static final public ListenerHolder instance =
        new ListenerHolder();


    /**
     * The app's settings as AppPrefs asks them (UserPreferences answers).
     */
    static public interface Listener
    {
        boolean isCrashReportingEnabled();

        boolean isLoggingEnabled();

        boolean isSessionValid();
    }

    /**
     * Static and shared by every holder, instance included; null until assigned.
     */
    static public Listener listener;
}
