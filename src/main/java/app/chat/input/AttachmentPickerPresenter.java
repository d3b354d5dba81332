/*
 * Turns an upload step into the list of ScanMeta entries to capture, and turns attachment actions
 * from the chat input into chat messages. buildItems reads captions from the injected Resources
 * only, while handleAction sends through the shared ChatSession and drafts each message with
 * createDraft just before sendMessage. onBind casts the bound view to ChatInputView and subscribes
 * five action objects, each holding this presenter, to the view's send-text, options, attach,
 * create-chat and context-button streams. Those streams reach the presenter only after a bind.
 */
package app.chat.input;

import android.content.res.Resources;

import app.camera.ScanMeta;
import app.resources.OnboardingStep;
import app.resources.Side;
import app.resources.StringRes;
import app.resources.Message.MediaResourcesMessage;
import app.resources.Message.OrderMessage;
import app.resources.CaptureState.Step;
import app.chat.queue.ChatSession;
import chat.menu.AttachmentState;
import chat.menu.ChatActions;
import d.a.a.a.ids.binding.ViewBinding;
import app.resources2.TripDetails;

import d.i.a.b.e.r.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for the {@link AttachmentPickerView}. Builds scan items for upload steps and sends
 * media resources and trip details as chat messages.
 */
public final class AttachmentPickerPresenter extends ViewBinding {
    public final Resources resources;
    public final ChatSession chatMessagingService;
    public final ChatActions navigator;

    /**
     * Each argument is required. A null one throws before any field is assigned, so a built
     * presenter never holds a null collaborator.
     */
    public AttachmentPickerPresenter(final Resources resources,
                                     final ChatSession chatMessagingService,
                                     final ChatActions navigator) {
        if (resources == null) {
            Intrinsics.checkNotNullParameter(null, "resources");
            throw null;
        }
        if (chatMessagingService == null) {
            Intrinsics.checkNotNullParameter(null, "chatMessagingService");
            throw null;
        }
        if (navigator == null) {
            Intrinsics.checkNotNullParameter(null, "navigator");
            throw null;
        }
        this.resources = resources;
        this.chatMessagingService = chatMessagingService;
        this.navigator = navigator;
    }

    /**
     * Picks the list by the concrete Upload subtype, and any other subtype throws
     * NoWhenBranchMatchedException. The selfie branch hands a single ScanMeta, with a null
     * description and true as its last argument, to f.d. The licence and passport branches build
     * an ArrayList with one entry per side or page, in the step's own order, each with its own
     * caption and false.
     */
    public final List<ScanMeta> buildItems(final Step.MessageStep.Upload step) {
        final List<ScanMeta> list;
        if (step instanceof Step.MessageStep.Upload.SelfieUpload) {
            String title = resources.getString(StringRes.captionPassportSelfie);
            Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(R.st\u2026ng.captionPassportSelfie)");
            list = f.d(new ScanMeta("ps", title, null, true));
        } else if (step instanceof Step.MessageStep.Upload.LicenseUpload) {
            // The licence title is fetched once and shared by every side's entry; only the mode
            // code and description differ per side.
            String title = resources.getString(StringRes.captionLicense);
            Iterable sides = ((Step.MessageStep.Upload.LicenseUpload) step).sides;
            // The hint is the size of sides when it is a Collection, otherwise 10; it only
            // presizes the ArrayList and does not limit it.
            int size = CollectionsKt.collectionSizeOrDefault(sides, 10);
            list = new ArrayList(size);
            Iterator it = sides.iterator();
            while (it.hasNext()) {
                Side side = (Side) it.next();
                final String mode;
                // Front and Back are the only handled sides, and any other value throws. For
                // example, sides [Back, Front] yields two entries: first "lb" with the back
                // caption, then "lf" with the front caption.
                switch (side) {
                    case Front:
                        mode = "lf";
                        break;
                    case Back:
                        mode = "lb";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Intrinsics.checkExpressionValueIsNotNull(title, "title");
                final String description;
                switch (side) {
                    case Front:
                        description = resources.getString(StringRes.captionLicenseFront);
                        break;
                    case Back:
                        description = resources.getString(StringRes.captionLicenseBack);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                ScanMeta scanMeta = new ScanMeta(mode, title, description, false);
                list.add(scanMeta);
            }
        } else {
            // Passport is the last accepted subtype, so an unknown step throws here rather than
            // returning an empty list.
            if (!(step instanceof Step.MessageStep.Upload.PassportUpload)) {
                throw new NoWhenBranchMatchedException();
            }
            String title = resources.getString(StringRes.captionPassport);
            Iterable pages = ((Step.MessageStep.Upload.PassportUpload) step).pages;
            int size = CollectionsKt.collectionSizeOrDefault(pages, 10);
            list = new ArrayList(size);
            // Same shape as the licence loop: Bio maps to "pb" and Registration to "pr", each with
            // its own caption under the shared passport title, and any other page throws.
            for (OnboardingStep page : (Iterable<OnboardingStep>) pages) {
                final String mode;
                switch (page) {
                    case Bio:
                        mode = "pb";
                        break;
                    case Registration:
                        mode = "pr";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Intrinsics.checkExpressionValueIsNotNull(title, "title");
                final String description;
                switch (page) {
                    case Bio:
                        description = resources.getString(StringRes.captionPassportBio);
                        break;
                    case Registration:
                        description = resources.getString(StringRes.captionPassportReg);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                ScanMeta scanMeta = new ScanMeta(mode, title, description, false);
                list.add(scanMeta);
            }
        }
        return list;
    }

    /**
     * Only Media and Trip actions produce a message; any other AttachmentState is ignored without
     * error. Each send asks the same session for a fresh draft.
     */
    public final void handleAction(final AttachmentState action) {
        if (action instanceof AttachmentState.Media) {
            ChatSession chatSession = chatMessagingService;
            // This local resources is the action's media list and shadows the Resources field. A
            // null list throws before anything is sent.
            List resources = ((AttachmentState.Media) action).resources;
            if (resources == null) {
                Intrinsics.checkNotNullParameter(null, "resources");
                throw null;
            }
            chatSession.sendMessage(new MediaResourcesMessage(chatSession.createDraft(), resources));
        } else if (action instanceof AttachmentState.Trip) {
            ChatSession chatSession = chatMessagingService;
            TripDetails tripDetails = ((AttachmentState.Trip) action).tripDetails;
            if (tripDetails == null) {
                Intrinsics.checkNotNullParameter(null, "tripDetails");
                throw null;
            }
            // Only the trip's sessionId goes into the order message; no other TripDetails field is
            // sent.
            chatSession.sendMessage(new OrderMessage(chatSession.createDraft(), tripDetails.sessionId));
        }
    }

    @Override
    public void onBind(final Object view) {
        // The cast comes before the null check, so a view of another type fails with
        // ClassCastException while null throws from the check. The view must also be a
        // ChatInputView, because every stream is read from that type.
        AttachmentPickerView attachmentPickerView = (AttachmentPickerView) view;
        if (attachmentPickerView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        ChatInputView chatInputView = (ChatInputView) attachmentPickerView;
        chatInputView.getSendTextFlow().subscribe(new SendTextAction(this));
        chatInputView.getOptionsFlow().subscribe(new ItemClickAction(this));
        chatInputView.getAttachClicks().subscribe(new AttachmentMenuAction(this));
        chatInputView.getCreateChatClicks().subscribe(new ShowAttachmentAction(this));
        // Only the context-button action also receives the input view; the other four get just the
        // presenter.
        chatInputView.getContextButtonFlow().subscribe(new ContextButtonAction(this, chatInputView));
    }

    @Override
    public void onUnbind(final Object view) {
        // Unbinding only rejects a null view, or one of another type through the cast; nothing
        // else runs.
        if ((AttachmentPickerView) view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

}
