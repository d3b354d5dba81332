/*
 * Builds and shows a dialog of route methods, one button per usable method. Copy methods get a
 * copy action. Other methods are kept only when their deeplink, or failing that their fallback's,
 * resolves to an installed activity. Each kept route carries an approximate price and a
 * RouteMethodClickAction for the tap; taxi routes also get an AlertButtonClickAction that reaches
 * the preview through the weak reference. The list is handed to the current activity's alert
 * dialog.
 */
package app.car.preview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ScreenActivity;
import app.accounts.AlertButtonConfig;
import app.keys.AlertDialogHelper;
import app.keys.LinkOpener;
import app.ui.util.PriceFormat;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Transportation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

public final class RouteMethodsListBuilder extends Lambda implements Function1 {

    /**
     * A weak reference, later read by AlertButtonClickAction, so buttons in an open dialog don't
     * keep the car preview reachable.
     */
    public final WeakReference<CarPreviewView> context;
    /**
     * Held strongly and used only for its context when building copy actions and price strings.
     */
    public final CarPreviewView view;

    public RouteMethodsListBuilder(CarPreviewView view, WeakReference<CarPreviewView> context) {
        super(1);
        this.view = view;
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        Transportation.Method[] routes = (Transportation.Method[]) obj;
        // A null array is rejected; an empty one yields a dialog with no buttons.
        if (routes == null) {
            Intrinsics.checkNotNullParameter(null, "routes");
            throw null;
        }
        ArrayList<AlertButtonConfig> alertButtons = new ArrayList<>();
        for (Transportation.Method method : routes) {
            AlertButtonConfig alertButtonConfig;

            // Copy methods skip the resolvability check entirely; their button comes from a
            // CopyAddressAction built on the view's context.
            if (method.isCopy()) {
                Context context = this.view.getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                alertButtonConfig = new CopyAddressAction(method, context).copyAction;
            } else {
                // Use the method itself if its deeplink can be opened on this device
                String deeplink = method.deeplink;
                String packageName = method.packageName;
                WeakReference<Context> ctx = LinkOpener.ctx;
                // Stays false when LinkOpener has no context, its context was collected, or the
                // deeplink is null. Otherwise it becomes true only if some activity answers a VIEW
                // intent for the deeplink.
                boolean resolvable = false;
                if (ctx != null) {
                    Context appContext = ctx.get();
                    if (appContext != null) {
                        Intrinsics.checkNotNullExpressionValue(appContext, "this.ctx?.get() ?: return false");
                        if (deeplink != null) {
                            try {
                                Uri uri = Uri.parse(deeplink);
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                // Limits the query to the method's package; a null package name
                                // leaves any app free to match.
                                intent.setPackage(packageName);
                                Collection<?> activities = appContext.getPackageManager().queryIntentActivities(intent, 0);
                                Intrinsics.checkNotNullExpressionValue(activities, "context.packageManager.q\u2026tentActivities(intent, 0)");
                                resolvable = !activities.isEmpty();
                            } catch (Throwable e) {
                                try {
                                    String message = e.getMessage();
                                    if (message == null) {
                                        message = "empty message";
                                    }
                                    YandexMetrica.reportError(message, e);
                                } catch (Throwable ignored) {
                                }
                                resolvable = false;
                            }
                        }
                    }
                }
                // Ends as the method itself, its fallback, or null. For example, a method whose
                // link does not resolve but whose fallback does yields the fallback. If neither
                // resolves, or there is no fallback, the route gets no button.
                Transportation.Method secondaryMethod = resolvable ? method : null;
                if (secondaryMethod == null) {
                    // Otherwise try the fallback, under the same condition
                    secondaryMethod = method.fallback;
                    if (secondaryMethod != null) {
                        String fallbackDeeplink = secondaryMethod.deeplink;
                        String fallbackPackageName = secondaryMethod.packageName;
                        WeakReference<Context> fallbackCtx = LinkOpener.ctx;
                        boolean fallbackResolvable = false;
                        if (fallbackCtx != null) {
                            Context appContext = fallbackCtx.get();
                            if (appContext != null) {
                                Intrinsics.checkNotNullExpressionValue(appContext, "this.ctx?.get() ?: return false");
                                if (fallbackDeeplink != null) {
                                    try {
                                        Uri uri = Uri.parse(fallbackDeeplink);
                                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                                        intent.setPackage(fallbackPackageName);
                                        Collection<?> activities = appContext.getPackageManager()
                                                .queryIntentActivities(intent, 0);
                                        Intrinsics.checkNotNullExpressionValue(activities, "context.packageManager.q\u2026tentActivities(intent, 0)");
                                        fallbackResolvable = !activities.isEmpty();
                                    } catch (Throwable e) {
                                        try {
                                            String message = e.getMessage();
                                            if (message == null) {
                                                message = "empty message";
                                            }
                                            YandexMetrica.reportError(message, e);
                                        } catch (Throwable ignored) {
                                        }
                                        fallbackResolvable = false;
                                    }
                                }
                            }
                        }
                        // Only one fallback level is tried; the fallback's own fallback is never
                        // consulted.
                        if (!fallbackResolvable) {
                            secondaryMethod = null;
                        }
                    }
                }
                if (secondaryMethod != null) {
                    // The price is approximate: the cost goes through PriceFormat.centsToUnits and
                    // formatPrice, is prefixed with "~" and is placed into R.string.price_format.
                    // No cost means no price text.
                    Number cost = secondaryMethod.cost;
                    String price;
                    if (cost != null) {
                        long longValue = cost.longValue();
                        price = this.view.getContext().getString(R.string.price_format,
                                "~" + PriceFormat.formatPrice(PriceFormat.centsToUnits((double) longValue)));
                    } else {
                        price = null;
                    }
                    // Only the taxi method has an alert button (its price); the others get the shared no-op handler.
                    Function1 clickAction = new AlertButtonClickAction(this);
                    String title = secondaryMethod.title;
                    // Title, icon, price and tap handler all come from the resolved method, so a
                    // fallback's link and title replace the original's.
                    RouteMethodClickAction action = new RouteMethodClickAction(secondaryMethod);
                    if (!secondaryMethod.isTaxi()) {
                        clickAction = NoOpAlertButtonAction.instance;
                    }
                    String icon = secondaryMethod.icon;
                    alertButtonConfig = new AlertButtonConfig(title, null, action, 0, price, icon, null, clickAction, 74);
                } else {
                    alertButtonConfig = null;
                }
            }
            // Unresolvable routes are dropped rather than shown, so the dialog may hold fewer
            // buttons than the array has methods.
            if (alertButtonConfig != null) {
                alertButtons.add(alertButtonConfig);
            }
        }
        // Without a current activity or its alert dialog, the list is built but nothing is shown.
        ScreenActivity screen = ScreenActivity.Companion.getCurrent();
        if (screen != null) {
            AlertDialogHelper alertDialog = screen.getAlertDialog();
            if (alertDialog != null) {
                AlertDialogHelper.show$default(alertDialog, Integer.valueOf(R.string.how_to_cap), null, null, null, null, null, null, null, null, null, null, null, null, alertButtons, true, null, 0x9FFE);
            }
        }
        return Unit.INSTANCE;
    }
}
