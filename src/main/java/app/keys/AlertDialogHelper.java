/*
 * Shows alerts through one AlertController2, which the constructor wraps in a kotlin.Lazy built
 * from a local factory. The static $default bridges stand in for Kotlin default arguments: each
 * fills the parameters flagged in its mask and then calls show, showError or showWithButtons. show
 * turns the yes and no settings into two AlertButtonConfig entries and calls showWithButtons,
 * which passes everything to the alert view. showMessage and showError are presets that reach show
 * through show$default with fixed masks.
 */
package app.keys;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import app.accounts.AlertButtonConfig;
import app.accounts.SelectableItem;
import app.drive.common.DrawableIds;
import app.drive.common.StringResources;
import app.location.ui.AlertController2;

import com.yandex.mobile.drive.model.entity.Error;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Encapsulates basic dialog and alert view operations.
 */
public final class AlertDialogHelper {
    
    /**
     * Holds the kotlin.Lazy whose getValue yields the AlertController2; getAlertView2 reads it,
     * and showWithButtons and isVisible reach the view only through getAlertView2.
     */
    public final kotlin.Lazy alertViewDelegate;

    /**
     * Passed to the AlertController2 that the factory builds, and used by buttonTitle to resolve
     * title ids.
     */
    public final Context context;

    public AlertDialogHelper(Context ctx) {
        // A null context ends in a NullPointerException before any field is set.
        if (ctx == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        this.context = ctx;
        // Local Function0 that captures the enclosing helper, so invoke reads the context field
        // assigned just above when it builds the controller.
        final class AlertViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public AlertViewFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new AlertController2(AlertDialogHelper.this.context, null, 2);
            }
        }

        // The factory goes to d.i.a.b.e.r.f.a and the Lazy it returns is stored; the controller is
        // obtained later through getValue in getAlertView2.
        this.alertViewDelegate = d.i.a.b.e.r.f.a(new AlertViewFactory());
    }

    // Default-argument bridges: each bit set in mask replaces the matching argument with its default.
    public static void showError$default(AlertDialogHelper helper, Error error, int messageId, int titleId,
                                         kotlin.jvm.functions.Function0 yesDo, int mask) {
        // Example: mask 6 sets bits 2 and 4, so messageId and titleId become default_error_message
        // and default_error_title while yesDo is kept. Bit 1 would stand for error but is never
        // read here, so error always passes through.
        helper.showError(error, (mask & 2) != 0 ? StringResources.default_error_message : messageId,
                (mask & 4) != 0 ? StringResources.default_error_title : titleId,
                (mask & 8) != 0 ? DefaultNoAction.INSTANCE : yesDo);
    }

    /** showError$default under the name most of its callers use. */
    public static void showMessage$default(AlertDialogHelper helper, Error error, int messageId, int titleId,
                                           kotlin.jvm.functions.Function0 yesDo, int mask) {
        showError$default(helper, error, messageId, titleId, yesDo, mask);
    }

    public static void show$default(AlertDialogHelper helper, Integer titleId, CharSequence title,
                                    Integer messageId, CharSequence message, Map items, String selectedItemId,
                                    CharSequence yesTitle, Integer yesIconId, kotlin.jvm.functions.Function0 yesDo,
                                    CharSequence noTitle, Integer noIconId, kotlin.jvm.functions.Function0 noDo, Integer iconId,
                                    List views, boolean showCloseButton, kotlin.jvm.functions.Function0 cancelDo, int mask) {
        // One bit per parameter in order, from 0x1 for titleId to 0x8000 for cancelDo. Flagged ids
        // and texts become null, items and views become empty, showCloseButton becomes false,
        // yesDo and noDo become DefaultNoAction, and cancelDo becomes DefaultCancelAction, so
        // show's null checks on those five trip only for an unflagged null.
        helper.show((mask & 1) != 0 ? null : titleId, (mask & 2) != 0 ? null : title,
                (mask & 4) != 0 ? null : messageId, (mask & 8) != 0 ? null : message,
                (mask & 0x10) != 0 ? kotlin.collections.MapsKt.emptyMap() : items, (mask & 0x20) != 0 ? null : selectedItemId,
                (mask & 0x40) != 0 ? null : yesTitle, (mask & 0x80) != 0 ? null : yesIconId,
                (mask & 0x100) != 0 ? DefaultNoAction.INSTANCE : yesDo, (mask & 0x200) != 0 ? null : noTitle,
                (mask & 0x400) != 0 ? null : noIconId, (mask & 0x800) != 0 ? DefaultNoAction.INSTANCE : noDo,
                (mask & 0x1000) == 0 ? iconId : null, (mask & 0x2000) != 0 ? kotlin.collections.CollectionsKt.emptyList() : views,
                (mask & 0x4000) != 0 ? false : showCloseButton,
                (mask & 0x8000) != 0 ? DefaultCancelAction.INSTANCE : cancelDo);
    }

    /** show$default under the names other callers use. */
    public static void showAlert$default(AlertDialogHelper helper, Integer titleId, CharSequence title,
                                         Integer messageId, CharSequence message, Map items, String selectedItemId,
                                         CharSequence yesTitle, Integer yesIconId, kotlin.jvm.functions.Function0 yesDo,
                                         CharSequence noTitle, Integer noIconId, kotlin.jvm.functions.Function0 noDo, Integer iconId,
                                         List views, boolean showCloseButton, kotlin.jvm.functions.Function0 cancelDo, int mask) {
        show$default(helper, titleId, title, messageId, message, items, selectedItemId, yesTitle, yesIconId, yesDo,
                noTitle, noIconId, noDo, iconId, views, showCloseButton, cancelDo, mask);
    }

    public static void showDialog$default(AlertDialogHelper helper, Integer titleId, CharSequence title,
                                          Integer messageId, CharSequence message, Map items, String selectedItemId,
                                          CharSequence yesTitle, Integer yesIconId, kotlin.jvm.functions.Function0 yesDo,
                                          CharSequence noTitle, Integer noIconId, kotlin.jvm.functions.Function0 noDo, Integer iconId,
                                          List views, boolean showCloseButton, kotlin.jvm.functions.Function0 cancelDo, int mask) {
        // Uses the same mask layout as show$default and passes it through unchanged.
        show$default(helper, titleId, title, messageId, message, items, selectedItemId, yesTitle, yesIconId, yesDo,
                noTitle, noIconId, noDo, iconId, views, showCloseButton, cancelDo, mask);
    }

    /** showError$default under another of its callers' names. */
    public static void showDialog$default(AlertDialogHelper helper, Error error, int messageId, int titleId,
                                          kotlin.jvm.functions.Function0 yesDo, int mask) {
        showError$default(helper, error, messageId, titleId, yesDo, mask);
    }

    public static void showWithButtons$default(AlertDialogHelper helper, Integer titleId, CharSequence title,
                                               Integer messageId, CharSequence message, Map items,
                                               String selectedItemId, List buttons, List views, Integer iconId,
                                               boolean showCloseButton, kotlin.jvm.functions.Function0 cancelDo, int mask) {
        // Eleven parameters map to bits 0x1 through 0x400 in order; buttons and views default to
        // empty lists, items to an empty map, showCloseButton to false and cancelDo to
        // DefaultCancelAction.
        helper.showWithButtons((mask & 1) != 0 ? null : titleId, (mask & 2) != 0 ? null : title,
                (mask & 4) != 0 ? null : messageId, (mask & 8) != 0 ? null : message,
                (mask & 0x10) != 0 ? kotlin.collections.MapsKt.emptyMap() : items, (mask & 0x20) != 0 ? null : selectedItemId,
                (mask & 0x40) != 0 ? kotlin.collections.CollectionsKt.emptyList() : buttons, (mask & 0x80) != 0 ? kotlin.collections.CollectionsKt.emptyList() : views,
                (mask & 0x100) != 0 ? null : iconId, (mask & 0x200) != 0 ? false : showCloseButton,
                (mask & 0x400) != 0 ? DefaultCancelAction.INSTANCE : cancelDo);
    }

    /** The alert view; the activity adds it over its screens. */
    public final AlertController2 getAlertView() {
        return getAlertView2();
    }

    /**
     * The result comes only from the Lazy's getValue.
     */
    public final AlertController2 getAlertView2() {
        kotlin.Lazy backingField = alertViewDelegate;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return (AlertController2) backingField.getValue();
    }

    public final void showMessage(int messageId) {
        // Shows the given string resource in the title slot with one button titled common_ok. Mask
        // 0xFF7E leaves only bits 0x1 and 0x80 clear, so titleId and yesIconId are kept and every
        // other argument, including the nulls passed here, takes its default; the OK button runs
        // DefaultNoAction and the no button gets a null title.
        show$default(this, Integer.valueOf(messageId), null, null, null, null, null, null, Integer.valueOf(StringResources.common_ok), null, null, null, null, null, null, false, null, 65406);
    }

    public final void showError(Error error,
                                int messageId,
                                int titleId,
                                kotlin.jvm.functions.Function0<kotlin.Unit> yesDo) {
        // yesDo is required; error may be null, in which case null title and message texts are
        // passed on.
        if (yesDo == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "yesDo");
            throw null;
        }

        // Mask 61040 (0xEE70) keeps titleId, title, messageId, message, yesIconId, yesDo and
        // iconId. The alert therefore gets the error texts, a common_ok button that runs yesDo
        // through ActionWrapper, and the vec_alert_failure icon, while items, views, the no
        // button's settings, showCloseButton and cancelDo take their defaults.
        show$default(
                this,
                Integer.valueOf(titleId),
                (CharSequence) (error != null ? error.getTitle() : null),
                Integer.valueOf(messageId),
                (CharSequence) (error != null ? error.getMessage() : null),
                null,
                null,
                null,
                Integer.valueOf(StringResources.common_ok),
                new ActionWrapper(yesDo),
                null,
                null,
                null,
                Integer.valueOf(DrawableIds.vec_alert_failure),
                null,
                false,
                null, 61040);
    }

    public final void show(Integer titleId,
                      CharSequence title,
                      Integer messageId,
                      CharSequence message,
                      Map<String, SelectableItem> items,
                      String selectedItemId,
                      CharSequence yesTitle,
                      Integer yesIconId,
                      kotlin.jvm.functions.Function0<kotlin.Unit> yesDo,
                      CharSequence noTitle,
                      Integer noIconId,
                      kotlin.jvm.functions.Function0<kotlin.Unit> noDo,
                      Integer iconId,
                      List<? extends View> views,
                      boolean showCloseButton,
                      kotlin.jvm.functions.Function0<kotlin.Unit> cancelDo) {
        // These five must be non-null; show$default supplies them when their mask bits are set,
        // and a null here throws a NullPointerException.
        if (items == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        }

        if (yesDo == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "yesDo");
            throw null;
        }

        if (noDo == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "noDo");
            throw null;
        }

        if (views == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "views");
            throw null;
        }

        if (cancelDo == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "cancelDo");
            throw null;
        }
        
        // The no button comes first with color 0 and the yes button second with Color.BLUE. Each
        // wraps its action in a ButtonClickAction, index 0 for no and 1 for yes, which expects an
        // Actionable receiver and the AlertButtonView when called.
        showWithButtons(titleId, title,
                messageId, message, items,
                selectedItemId, kotlin.collections.CollectionsKt.listOf(new AlertButtonConfig[]{
                        new AlertButtonConfig(buttonTitle(noTitle, noIconId), null, new ButtonClickAction(0, noDo), 0, null, null, null, null, 248),
                        new AlertButtonConfig(buttonTitle(yesTitle, yesIconId), null, new ButtonClickAction(1, yesDo), Color.BLUE, null, null, null, null, 240)
                }), views, iconId, showCloseButton, cancelDo);
    }

    /** The yes/no ids the callers pass are the string resources of the buttons' titles; a text wins over its id. */
    private CharSequence buttonTitle(CharSequence title, Integer titleId) {
        // Example: buttonTitle(null, common_ok) returns the common_ok text, and buttonTitle(null,
        // null) returns null.
        return title != null ? title : titleId != null ? context.getString(titleId) : null;
    }

    public final void showWithButtons(Integer titleId,
                                 CharSequence title,
                                 Integer messageId,
                                 CharSequence message,
                                 Map<String, SelectableItem> items,
                                 String selectedItemId,
                                 List<AlertButtonConfig> buttons,
                                 List<? extends View> views,
                                 Integer iconId,
                                 boolean showCloseButton,
                                 kotlin.jvm.functions.Function0<kotlin.Unit> cancelDo) {
        // Keeps the same non-null rule as show for items, views and cancelDo, and adds buttons.
        if (items == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        }

        if (buttons == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "buttons");
            throw null;
        }

        if (views == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "views");
            throw null;
        }

        if (cancelDo == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "cancelDo");
            throw null;
        }

        // Arguments are forwarded in the same order; this is the only call in the class that asks
        // the controller to display anything.
        this.getAlertView2().show(titleId, title,
                messageId, message,
                items, selectedItemId, buttons, views, iconId, showCloseButton, cancelDo);
    }

    public final boolean isVisible() {
        return this.getAlertView2().isShowing();
    }

    /**
     * Kotlin property metadata for the alertView delegate; element 0 describes alertView with the
     * getter signature of getAlertView.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;

    static {
        kotlin.reflect.KProperty[] array = new kotlin.reflect.KProperty[1];
        array[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertDialogHelper.class), "alertView", "getAlertView()Lapp/location/ui/AlertController2;"));
        delegatedProperties = array;
    }
}
