package app.drive.common;

final public class ListenerHolder
{
    static final public ListenerHolder instance =
        new ListenerHolder();


    /**
     * This interface declares no methods.
     */
    static public interface Listener
    {


    }

    /**
     * Static and shared by every holder, instance included; null until assigned.
     */
    static public Listener listener;
}
