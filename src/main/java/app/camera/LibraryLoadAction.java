package app.camera;

import app.drive.common.DriveSdkConfig;

/**
 * Stateless shared action. Each call enqueues the drive SDK library list on VideoQueue.
 */
public final class LibraryLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LibraryLoadAction INSTANCE = new LibraryLoadAction();

    public LibraryLoadAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        VideoQueue.instance.enqueue(DriveSdkConfig.Companion2.getLibraries());
        return kotlin.Unit.INSTANCE;
    }
}
