package app.metrics.process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Files under /proc/<pid>; pid 1234 maps to /proc/1234. The directory need not exist, so callers
 * check it.
 */
public class ProcessFiles {
    public static final File procRoot = new File("/proc");
    public File dir;

    public ProcessFiles(int pid) {
        String pathname = Integer.toString(pid);
        this.dir = new File(procRoot, pathname);
    }

    // Returns the first line of the file, or null when it cannot be read or closed.
    public final String readProcFile(String procFileName) {
        File file = new File(this.dir, procFileName);
        try (FileReader fileReader = new FileReader(file)) {
            return new BufferedReader(fileReader).readLine();
        } catch (Exception ignored) {
            return null;
        }
    }
}
