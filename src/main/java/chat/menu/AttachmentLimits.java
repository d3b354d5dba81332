/*
 * Bundles what the attachment menu actions need: the host screen, a file provider, a trips
 * service, the user id, a name and a numeric limit. Its helpers show the fetch-failed, too-large
 * and too-long alerts through the host screen's dialog. They also convert megabytes and seconds
 * into the byte and millisecond units the validators compare against, and start the camera
 * permission chain that runs a given action on success.
 */
package chat.menu;

import app.ScreenActivity;
import app.keys.AlertDialogHelper;
import app.keys.PermissionManager;
import app.resources.StringRes;
import app.media.loading.GalleryFilesProvider;
import d.a.a.a.j.user.UserId;
import app.trips.service.loader.TripsServiceLocator;
import java.util.concurrent.TimeUnit;

/**
 * Набор ограничений, накладываемый на медиафайлы в приложении
 */
public final class AttachmentLimits {

    //  родительский экран, через который идёт работа с остальными
    //  окнами и UI
    public final ScreenActivity container;

    //  поставщик файлов из галереи и с камеры
    public final GalleryFilesProvider filesProvider;

    //  сервис загрузки поездок
    public final TripsServiceLocator tripsServiceProvider;

    //  идентификатор пользователя
    public final UserId userId;

    /**
     * Not null-checked, unlike the reference fields, and passed unchanged to the trip history
     * screen together with limit.
     */
    public final String name;

    public final int limit;


    public AttachmentLimits(ScreenActivity container, GalleryFilesProvider filesProvider, TripsServiceLocator tripsServiceProvider, UserId userId, String name, int limit) {
        if (container == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "container");
            throw null;
        }
        if (filesProvider == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "filesProvider");
            throw null;
        }
        if (tripsServiceProvider == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripsServiceProvider");
            throw null;
        }
        if (userId == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }

        this.container = container;
        this.filesProvider = filesProvider;
        this.tripsServiceProvider = tripsServiceProvider;
        this.userId = userId;
        this.name = name;
        this.limit = limit;
    }

    /**
     * Shows the fetch-failed message by its string resource id. The validators call it when a
     * capture or pick returns an empty list.
     */
    public static final void showFetchFailedAlert(AttachmentLimits attachmentLimites) {
        AlertDialogHelper.showWithButtons$default(
                attachmentLimites.container.getAlertDialog(),
                Integer.valueOf(StringRes.attachment_fetch_failed),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
           1534
        );
    }

    /**
     * Runs closureIfSucceed only after camera permission and then write-storage permission are
     * both granted. If camera permission is refused, a settings alert is shown instead.
     */
    public static final void withPermission(AttachmentLimits instance, kotlin.jvm.functions.Function0 closureIfSucceed) {
        instance.requestCameraPermission(closureIfSucceed);
    }

    /**
     * The message is formatted with 100, the same figure the validators pass to megabytesToBytes.
     */
    public static final void showTooLargeAlert(AttachmentLimits controller) {
        AlertDialogHelper.showWithButtons$default(
                controller.container.getAlertDialog(),
                null,
                controller.container.getString(
                        StringRes.attachment_too_large,
                        Long.valueOf(100L)
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
           1533
        );
    }

    /**
     * Shows the too-long message, formatted with the value 30, through the host screen's dialog.
     */
    public static final void showTooLongAlert(AttachmentLimits controller) {
        AlertDialogHelper.showWithButtons$default(
                controller.container.getAlertDialog(),
                null,
                controller.container.getString(
                        StringRes.attachment_too_long,
                        Long.valueOf(30L)
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
           1533
        );
    }

    /**
     * Multiplies by 1024 twice, so 100 gives 100 * 1024 * 1024 = 104,857,600 bytes. Inputs above
     * about 8.8 trillion overflow the long result without any error.
     */
    public final long megabytesToBytes(long value) {
        long kilobyte = 1024;

        return value * kilobyte * kilobyte;
    }

    /**
     * TimeUnit saturates on overflow instead of wrapping; 31 gives 31,000 ms.
     */
    public final long secondsToMillis(long value) {
        return TimeUnit.SECONDS.toMillis(value);
    }

    /**
     * CameraPermissionCallback receives the camera result and, if it is granted, asks for write
     * storage before running callback.
     */
    public final void requestCameraPermission(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        PermissionManager.instance.requestCamera(new CameraPermissionCallback(callback));
    }
}
