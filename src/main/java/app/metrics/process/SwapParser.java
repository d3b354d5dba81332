/*
 * Scans a proc status stream for the VmSwap line and returns its value in bytes, closing the
 * reader in every case.
 */
package app.metrics.process;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SwapParser {
    public static final Pattern vmSwapPattern = Pattern.compile("^VmSwap:\\s+([0-9]+) kB$");

    public static long parseSwapBytes(Reader reader) {
        try {
            BufferedReader bufferedReader = new BufferedReader(reader);
            try {
                String line;
                while(true) {
                    line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    Matcher matcher = vmSwapPattern.matcher(line);
                    if (matcher.find()) {
                        // Example: "VmSwap:     256 kB" yields 256 * 1024 = 262,144 bytes.
                        return Long.parseLong(matcher.group(1)) * 1024L;
                    }
                }
            } finally {
                bufferedReader.close();
            }
        } catch (Exception ignored) {}
        // Reached when no VmSwap line exists or reading or parsing fails, so 0 also stands for a
        // failed read.
        return 0L;
    }
}
