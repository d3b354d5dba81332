/*
 * Handles the video menu item. After camera and write-storage permission, LoadAttachments starts
 * video capture, and ValidateResourcesLoaded checks the files and hands an AttachmentState.Media
 * to callback. It mirrors the photo item and differs only in the capture step and its validator.
 */
package chat.menu;

import app.location.ui.Actionable;
import com.yandex.mobile.drive.view.AlertButtonView;

/**
 * Обертка для предоставления общего метода обработки событий,
 * Вызывается при присоединении видео к отправляемому сообщению
 */
public final class OnMediaAddClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final AttachmentLimits controller;

    public final kotlin.jvm.functions.Function1 callback;

    public OnMediaAddClick(AttachmentLimits attachmentLimits, kotlin.jvm.functions.Function1 callback) {
        super(2);
        this.controller = attachmentLimits;
        this.callback = callback;
    }

    /**
     * Закрытие меню, запрос разрешений и запуск съёмки видео
     */
    public Object invoke(
            Object actionable,
            Object alertButtonView
    ) {
        Actionable actionable1 = (Actionable) actionable;
        AlertButtonView alertButtonView2 = (AlertButtonView) alertButtonView;

        // Both arguments must be non-null; otherwise it throws and names the argument before
        // asking for any permission.
        if (actionable1 != null) {
            if (alertButtonView2 != null) {

                controller.container.getAlertDialog().isVisible();
                // LoadAttachments reads controller and callback from this instance when it runs.
                AttachmentLimits.withPermission(controller, new LoadAttachments(this));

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
