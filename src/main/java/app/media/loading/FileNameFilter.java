/*
 * File filter that accepts files whose names begin with the stored key, case-sensitively. A cached
 * file can therefore be found by its key whatever its extension is.
 */
package app.media.loading;

import java.io.File;
import java.io.FileFilter;
import kotlin.jvm.internal.Intrinsics;

public final class FileNameFilter implements FileFilter {
    public final String key;

    public FileNameFilter(String key) {
        this.key = key;
    }

    @Override
    public final boolean accept(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        return kotlin.text.StringsKt.startsWith(name, this.key, false);
    }
}
