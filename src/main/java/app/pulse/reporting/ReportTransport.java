package app.pulse.reporting;

/**
 * Where reports are uploaded (PulseClient).
 */
public interface ReportTransport {
}
