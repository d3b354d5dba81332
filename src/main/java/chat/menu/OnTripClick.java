/*
 * Handles the trip menu item by opening a trip history screen built from the controller's screen,
 * trips service, user id, name and limit. The selection comes back through OnTripSelected, which
 * wraps the chosen trip in an AttachmentState.Trip and passes it to callback. This path requests
 * no permission.
 */
package chat.menu;

import app.ScreenActivity;
import d.a.a.a.j.user.UserId;
import app.trip.list.HistoryScreen;
import app.trips.service.loader.TripsServiceLocator;
import app.location.ui.Actionable;
import com.yandex.mobile.drive.view.AlertButtonView;

/**
 * Класс, открывающий экран истории поездок для выбора поездки-вложения
 */
public final class OnTripClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final AttachmentLimits controller;

    public final kotlin.jvm.functions.Function1 callback;

    public OnTripClick(AttachmentLimits context, kotlin.jvm.functions.Function1 callback) {
        super(2);
        this.controller = context;
        this.callback = callback;
    }

    public Object invoke(
            Object actionable,
            Object alertButtonView
    ) {
        Actionable actionable1 = (Actionable) actionable;
        AlertButtonView alertButtonView2 = (AlertButtonView) alertButtonView;

        // A null item or button throws and is named, and no screen opens.
        if (actionable1 != null) {
            if (alertButtonView2 != null) {

                controller.container.getAlertDialog().isVisible();

                ScreenActivity container = controller.container;
                TripsServiceLocator tripsLoaderProvider = controller.tripsServiceProvider;
                UserId userId = controller.userId;
                String name = controller.name;
                int screenLimits = controller.limit;

                // OnTripSelected reads callback from this instance, so the chosen trip reaches the
                // callback given to this handler.
                HistoryScreen historyScreen =
                        new HistoryScreen(
                                container,
                                tripsLoaderProvider,
                                userId,
                                name,
                                screenLimits,
                                new OnTripSelected(this)
                        );

                // The screen is shown through the same host screen that owns the alert dialog.
                controller.container.showScreen(historyScreen, true);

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
