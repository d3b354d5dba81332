package app.camera;

import app.drive.common.DriveSdkConfig;

/**
 * Stateless shared action. Each call loads the FFmpeg binary that VideoQueue encodes with (VideoQueue.init), with
 * the app's context.
 */
public final class LibraryLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LibraryLoadAction INSTANCE = new LibraryLoadAction();

    public LibraryLoadAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        VideoQueue.instance.init(DriveSdkConfig.Companion.getApplication());
        return kotlin.Unit.INSTANCE;
    }
}
