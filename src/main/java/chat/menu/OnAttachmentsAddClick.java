/*
 * Handles the camera-photo menu item: given the item and its button, it runs the permission chain
 * and then photo capture. The chain goes camera permission, then write storage, then
 * LoadResources, then ValidateResourcesFromTrip, which hands an AttachmentState.Media to callback.
 */
package chat.menu;

import app.location.ui.Actionable;
import com.yandex.mobile.drive.view.AlertButtonView;

/**
 * Обработчик нажатия на пункт добавления фото с камеры
 */
public final class OnAttachmentsAddClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final AttachmentLimits controller;

    public final kotlin.jvm.functions.Function1 callback;

    public OnAttachmentsAddClick(AttachmentLimits handler, kotlin.jvm.functions.Function1 callback) {
        super(2);

        this.controller = handler;
        this.callback = callback;
    }

    @Override
    public Object invoke(
            final Object actionable,
            final Object alertButtonView
    ) {
        Actionable actionable1 = (Actionable) actionable;
        AlertButtonView alertButtonView2 = (AlertButtonView) alertButtonView;

        // Both arguments must be non-null; a null one throws and is named before any permission is
        // requested.
        if (actionable1 != null) {
            if (alertButtonView2 != null) {

                controller.container.getAlertDialog().isVisible();

                // If a permission is refused, the action never runs and callback is not called.
                AttachmentLimits.withPermission(
                        controller,
                        new LoadResources(this)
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
