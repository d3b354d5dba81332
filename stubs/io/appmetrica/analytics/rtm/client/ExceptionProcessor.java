package io.appmetrica.analytics.rtm.client;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Stand-in for the maker's AppMetrica RTM client: writes each exception (thread name and stack
 * trace) to a file of its own in the crash directory, where the RTM client would pick it up to send.
 */
public class ExceptionProcessor {
    private final Context context;
    private final CrashesDirectoryProvider directoryProvider;

    public ExceptionProcessor(Context context, CrashesDirectoryProvider directoryProvider) {
        this.context = context;
        this.directoryProvider = directoryProvider;
    }

    public void onException(String threadName, Throwable exception) throws IOException {
        File directory = directoryProvider.getCrashesDirectory();
        if (directory == null) {
            return;
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        File report = new File(directory, "crash-" + System.currentTimeMillis() + "-" + System.nanoTime() + ".txt");
        try (PrintStream out = new PrintStream(new FileOutputStream(report), false, "UTF-8")) {
            out.println(threadName);
            exception.printStackTrace(out);
        }
    }
}
