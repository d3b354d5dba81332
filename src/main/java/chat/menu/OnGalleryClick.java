/*
 * Handles the gallery menu item by requesting read-storage permission. OnPermissionGranted then
 * opens the file picker, and ValidateResourcesAfterPermission checks the picked files before
 * handing an AttachmentState.Media to onSelected. Unlike the camera items, this path never asks
 * for camera permission.
 */
package chat.menu;

import app.keys.PermissionManager;
import app.location.ui.Actionable;
import com.yandex.mobile.drive.view.AlertButtonView;

/**
 * Действие при нажатии на пункт выбора из галереи: запрос прав
 * на работу с локальным хранилищем
 */
public final class OnGalleryClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final AttachmentLimits controller;

    public final kotlin.jvm.functions.Function1 onSelected;

    public OnGalleryClick(AttachmentLimits context, kotlin.jvm.functions.Function1 imageSelectedCallback) {
        super(2);

        controller = context;
        onSelected = imageSelectedCallback;
    }

    public Object invoke(
            Object actionable,
            Object alertButtonView
    ) {
        Actionable actionable1 = (Actionable) actionable;
        AlertButtonView alertButtonView2 = (AlertButtonView) alertButtonView;

        // A null item or button throws and is named, and nothing is requested.
        if (actionable1 != null) {
            if (alertButtonView2 != null) {
                controller.container.getAlertDialog().isVisible();

                // A refusal ends the flow with no message, because OnPermissionGranted does
                // nothing when the result is false.
                PermissionManager.instance.requestReadStorage(
                        new OnPermissionGranted(this)
                );

                return kotlin.Unit.INSTANCE;
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
    }
}
