package com.yandex.metrica.impl.core;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): reads a report file, hands it on, and deletes it (a file that is not a report is deleted too). */
public class FileLoadTask implements Runnable {
    private final Context context;
    private final File file;
    private final ResultCallback<ReportFile> callback;

    public FileLoadTask(Context context, File file, ResultCallback<ReportFile> callback) {
        this.context = context;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        ReportFile report = null;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            report = new ReportFile(new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            report = null;
        } finally {
            file.delete();
        }
        if (report != null) {
            callback.onResult(report);
        }
    }
}
