/*
 * A no-argument Kotlin function that returns the directory where kept videos are copied.
 * FrameRecorder hands it to its lazy movies-directory delegate. getExternalFilesDir returns null
 * when external storage is unavailable, which is why the fallbacks exist.
 */
package app.camera;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExternalMoviesDirProvider extends Lambda implements Function0 {
    public final Context context;

    // Prefers the external movies folder, then the external files folder, then internal files.
    @Override
    public Object invoke() {
        File dir = this.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = this.context.getExternalFilesDir((String)null);
        }

        if (dir == null) {
            dir = this.context.getFilesDir();
        }

        return dir;
    }

    public ExternalMoviesDirProvider(Context context) {
        // The argument 0 records the function's arity, which has no parameters.
        super(0);
        this.context = context;
    }
}
