package chat.menu;

import app.location.ui.Actionable;
import com.yandex.mobile.drive.view.AlertButtonView;

/**
 * Обертка для предоставления общего метода обработки событий,
 * Вызывается при присоединении видео к отправляемому сообщению
 */
public final class OnMediaAddClick extends n1.w.c.l implements n1.w.b.c {

    public final AttachmentLimits controller;

    public final n1.w.b.b callback;

    public OnMediaAddClick(AttachmentLimits attachmentLimits, n1.w.b.b callback) {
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
        // A null action or button is rejected. Video capture starts only from LoadAttachments,
        // once both permissions are granted.
        Actionable actionable1 = (Actionable) actionable;
        AlertButtonView alertButtonView2 = (AlertButtonView) alertButtonView;

        if (actionable1 != null) {
            if (alertButtonView2 != null) {

                controller.container.getAlertDialog().isVisible();
                AttachmentLimits.withPermission(controller, new LoadAttachments(this));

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
