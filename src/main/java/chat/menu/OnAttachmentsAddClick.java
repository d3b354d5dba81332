package chat.menu;

import app.location.ui.Actionable;
import com.yandex.mobile.drive.view.AlertButtonView;

/**
 * Обработчик нажатия на пункт добавления фото с камеры
 */
public final class OnAttachmentsAddClick extends n1.w.c.l implements n1.w.b.c {

    public final AttachmentLimits controller;

    public final n1.w.b.b callback;

    public OnAttachmentsAddClick(AttachmentLimits handler, n1.w.b.b callback) {
        super(2);

        this.controller = handler;
        this.callback = callback;
    }

    /**
     * Both arguments must be non-null. The camera starts only from LoadResources, after both
     * permissions are granted.
     */
    @Override
    public Object invoke(
            final Object actionable,
            final Object alertButtonView
    ) {
        Actionable actionable1 = (Actionable) actionable;
        AlertButtonView alertButtonView2 = (AlertButtonView) alertButtonView;

        if (actionable1 != null) {
            if (alertButtonView2 != null) {

                controller.container.getAlertDialog().isVisible();

                AttachmentLimits.withPermission(
                        controller,
                        new LoadResources(this)
                );

                return n1.o.a;

            } else {
                n1.w.c.k.a("it");
                throw null;
            }
        } else {
            n1.w.c.k.a("$receiver");
            throw null;
        }
    }
}
