/*
 * Shows a queue of landing dialogs inside a parent ViewGroup, one after another. showLandings,
 * showLandingsWithEvent, showSilently and showAll turn their input into a fresh mutable list of
 * LandingEntry and hand it to showNext, which removes the head entry and calls showLanding with a
 * continuation that calls showNext again on the same list. showLanding reports the entry to the
 * server, by a mark-as-read request for tagged entries or an accept request for untagged ones with
 * a non-blank id. It then picks a dialog by landing subtype and shows it, or calls
 * onUnknownLanding when no subtype matches. The first subtype checked skips this reporting, and
 * its acceptance is sent by LandingAcceptCallback instead.
 */
package app.quarenor;

import android.content.Context;
import android.view.ViewGroup;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.yandex.mobile.drive.model.entity.Car;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.CoreService;
import app.api.SuccessStatusCheck;
import app.quarenor.LandingInfo.CommonLanding.ButtonActionType;
import app.quarenor.dialog.CommonDialog;
import app.promo.dialog.NightDialog;
import app.promo.dialog.PlusDialog;
import app.promo.dialog.PorscheDialog;
import app.promo.dialog.PremiumDialogView;
import app.overlay.FadeOverlayView;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IntroScreenHost {
    /**
     * Every dialog is shown in this ViewGroup and built with its Context.
     */
    public final ViewGroup parent;
    /**
     * Handed unchanged to each CommonDialog and not used otherwise here.
     */
    public final Function1<String, Unit> onDescription;

    public IntroScreenHost(ViewGroup viewGroup, Function1<? super String, Unit> onDescription) {
        // A null parent or onDescription throws naming that parameter, before any field is set.
        if (viewGroup == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (onDescription != null) {
            this.parent = viewGroup;
            this.onDescription = (Function1<String, Unit>) onDescription;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "onDescription");
            throw null;
        }
    }

    // Default-argument bridge: mask bit 2 drops the car, bit 8 substitutes a no-op close handler.
    public static void showLanding$default(IntroScreenHost host, LandingEntry landingEntry, Car car, Function2 event, Function2 onClose, Function0 next, Function1 onUnknownLanding, int mask) {
        // Example: mask 10 (bits 2 and 8) calls showLanding with a null car and
        // DefaultEventHandler as onClose, while mask 0 passes every argument through unchanged.
        host.showLanding(landingEntry, (mask & 2) != 0 ? null : car, event, (mask & 8) != 0 ? DefaultEventHandler.INSTANCE : onClose, next, onUnknownLanding);
    }

    public final void showLanding(LandingEntry landingEntry, Car car, Function2<? super ButtonActionType, ? super FadeOverlayView, Unit> event, Function2<? super ButtonActionType, ? super FadeOverlayView, Unit> onClose, Function0<Unit> next, Function1<? super LandingInfo, Unit> onUnknownLanding) {
        // The whole body sits in one try, so any failure, from the null checks, the JSON puts or
        // the launches, leaves as the original Throwable.
        try {
            // Checked in the order container, event, onClose, next, onUnknownLanding; the first
            // null one throws and nothing is shown or sent. car alone may be null.
            if (landingEntry == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "container");
                throw null;
            } else if (event == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "event");
                throw null;
            } else if (onClose == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "onClose");
                throw null;
            } else if (next == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "next");
                throw null;
            } else if (onUnknownLanding != null) {
                // landingInfo is used without a null check, so a null one throws at getId.
                LandingInfo landingInfo = landingEntry.landingInfo;
                String id = landingInfo.getId();
                // This subtype bypasses both server requests and the later dialog choice. Its
                // dialog gets a LandingAcceptCallback, which sends the accept request itself with
                // the user's choice and then calls next; event, onClose and car are not used for
                // it.
                if (landingInfo instanceof LandingInfo.PorscheLanding) {
                    Context context = this.parent.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                    new PorscheDialog(context, (LandingInfo.PorscheLanding) landingInfo, new app.quarenor.LandingAcceptCallback(id, next), null, 8).showIn(this.parent);
                } else {
                    Integer num = landingEntry.tag;
                    // A tagged entry is marked read in the quarenor chat, with the tag as
                    // message_id. The accept request below is then skipped even if an id exists.
                    if (num != null) {
                        // Launched on GlobalScope with the IO dispatcher, so showLanding does not
                        // wait for it. Example: tag 42 builds a read URL with chat_id quarenor and
                        // message_id "42".
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new app.quarenor.MarkAsReadRequest(d.i.a.b.e.r.f.d(CoreService.instance.buildUrl("/support_api/chat/message/read", kotlin.collections.MapsKt.mapOf(new Pair<>("chat_id", "quarenor"), new Pair<>("message_id", String.valueOf(num.intValue()))))), true, true, (byte) 1, app.api.ErrorResponseParser.INSTANCE, null));
                    } else if (!(id == null || kotlin.text.StringsKt.isBlank((CharSequence) id))) {
                        // Example: id "abc" gives the body {"landings":[{"id":"abc"}]}, sent to
                        // the landing accept path and launched like the read request.
                        JSONObject landing = new JSONObject().put("id", id);
                        String url = CoreService.buildUrl(CoreService.instance, "/api/yandex/landing/accept", null, 2);
                        JSONObject body = new JSONObject().put("landings", new JSONArray().put(landing));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(body, "JSONObject().put(\"landings\", JSONArray().put(obj))");
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewLandingRequest(d.i.a.b.e.r.f.a(url, body), true, true, (byte) 1, SuccessStatusCheck.INSTANCE, null));
                    }
                    FadeOverlayView productCardDialog;
                    // The subtype decides the dialog. Only a CommonLanding receives the car, the
                    // event and onClose handlers and onDescription; the business, plus and night
                    // variants are built with next alone besides context and landing.
                    if (landingInfo instanceof LandingInfo.CommonLanding) {
                        Context context2 = this.parent.getContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
                        // event and next are fused in EventDialogAction, so a button action is
                        // reported before the queue moves on, while onClose is only forwarded and
                        // does not advance it.
                        productCardDialog = new CommonDialog(context2, (LandingInfo.CommonLanding) landingInfo, car, new EventDialogAction(event, next), new app.quarenor.EventForwarder(onClose), this.onDescription, null, 64);
                    } else if (landingInfo instanceof LandingInfo.BusinessLanding) {
                        Context context3 = this.parent.getContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "parent.context");
                        productCardDialog = new PremiumDialogView(context3, (LandingInfo.BusinessLanding) landingInfo, next, null, 8);
                    } else if (landingInfo instanceof LandingInfo.PlusLanding) {
                        Context context4 = this.parent.getContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context4, "parent.context");
                        productCardDialog = new PlusDialog(context4, (LandingInfo.PlusLanding) landingInfo, next, null, 8);
                    } else if (landingInfo instanceof LandingInfo.NightLanding) {
                        Context context5 = this.parent.getContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context5, "parent.context");
                        productCardDialog = new NightDialog(context5, (LandingInfo.NightLanding) landingInfo, next, null, 8);
                    } else {
                        // Any other subtype leaves productCardDialog null and is routed to
                        // onUnknownLanding below; its server request has already been launched.
                        productCardDialog = null;
                    }
                    if (productCardDialog != null) {
                        productCardDialog.showIn(this.parent);
                    } else {
                        // In showNext this is a ContinueCallbackAdapter around the same
                        // continuation, so an unknown landing is skipped and the queue carries on.
                        onUnknownLanding.invoke(landingInfo);
                    }
                }
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "onUnknownLanding");
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The loaded landings, untagged, shown as showSilently shows them. */
    public final void showLandings(List<LandingInfo> landings) {
        showSilently(entries(landings));
    }

    /** The loaded landings, untagged, shown as showAll shows them. */
    public final void showLandingsWithEvent(List<LandingInfo> landings, Function2<? super ButtonActionType, ? super FadeOverlayView, Unit> event) {
        // A null list stays null, so showAll treats it as empty and reports Continue at once.
        showAll(landings == null ? null : entries(landings), event);
    }

    private static List<LandingEntry> entries(List<LandingInfo> landings) {
        // One untagged LandingEntry per LandingInfo, in the same order; a null list gives an empty
        // result.
        List<LandingEntry> entries = new ArrayList<>();
        if (landings != null) {
            for (LandingInfo info : landings) {
                entries.add(new LandingEntry(info, null));
            }
        }
        return entries;
    }

    public final void showSilently(List<LandingEntry> list) {
        // A null list counts as empty; the ArrayList copy lets showNext remove entries without
        // touching the caller's list.
        List entries = list == null ? kotlin.collections.EmptyList.INSTANCE : list;
        // NoOpEventHandler drops every button action, so the landings are shown one by one without
        // the caller hearing about them.
        showNext((List) new ArrayList(entries), (Function2) app.quarenor.NoOpEventHandler.INSTANCE);
    }

    public final void showAll(List<LandingEntry> list, Function2<? super ButtonActionType, ? super FadeOverlayView, Unit> event) {
        if (event != null) {
            boolean isEmpty = true;
            if (!(list == null || list.isEmpty())) {
                isEmpty = false;
            }
            // With nothing to show, event gets Continue with a null dialog straight away, so the
            // caller proceeds as if every landing had been passed.
            if (isEmpty) {
                event.invoke(ButtonActionType.Continue, null);
            } else {
                // Removing from the copy keeps the caller's list intact.
                showNext(new ArrayList(list), event);
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "event");
            throw null;
        }
    }

    public final void showNext(List<LandingEntry> list, Function2<? super ButtonActionType, ? super FadeOverlayView, Unit> event) {
        // An empty list ends the chain silently, without calling event. Example: [A,B,C] shows A
        // and leaves [B,C]; A's continuation shows B, then C, and C's continuation finds the list
        // empty and returns.
        if (!list.isEmpty()) {
            LandingEntry entry = list.remove(0);
            // NextStep captures list and event, so every continuation walks the same shrinking
            // list; invoking one twice removes two entries.
            final class NextStep extends Lambda<Unit> implements Function0<Unit> {
                public NextStep() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    IntroScreenHost.this.showNext(list, event);
                    return Unit.INSTANCE;
                }
            }
            NextStep nextStep = new NextStep();
            // Each queued landing is shown with no car and with NoOpActionHandler as onClose; an
            // unknown landing runs nextStep through ContinueCallbackAdapter.
            showLanding(entry, null, event, app.quarenor.NoOpActionHandler.INSTANCE, nextStep, new app.quarenor.ContinueCallbackAdapter(nextStep));
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
