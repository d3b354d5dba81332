package app.pulse.reporting;

/**
 * One upload of a stored report (PulseClient.Request).
 */
public interface ReportRequest {

    /** Hears the HTTP status of an upload, -1 when none was read. */
    interface ResultListener {
        void onResult(int code);
    }
}
