/*
 * Opens the attachment menu when invoked with Unit. Through the ChatPresenter behind the picker's
 * navigator, it restarts the gallery file provider and then shows a dialog with image, video,
 * gallery and ride buttons. Each button's handler gets a ForwardAction that sends the chosen
 * AttachmentState back to the picker presenter.
 */
package app.chat.input;

import chat.menu.AttachmentLimits;
import chat.menu.ChatActions;
import chat.menu.OnAttachmentsAddClick;
import chat.menu.OnGalleryClick;
import chat.menu.OnMediaAddClick;
import chat.menu.OnTripClick;
import app.accounts.AlertButtonConfig;
import app.keys.AlertDialogHelper;
import app.resources.StringRes;
import app.support.chat.ChatPresenter;
import app.media.loading.GalleryFilesProvider;
import app.ScreenActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttachmentMenuAction extends Lambda implements Function1 {
    public final AttachmentPickerPresenter chat;

    public AttachmentMenuAction(AttachmentPickerPresenter attachmentPickerPresenter) {
        super(1);
        this.chat = attachmentPickerPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        if (((Unit) obj) == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // navigator must be a ChatPresenter at runtime, or the cast fails.
        ChatActions chatActions = this.chat.navigator;
        // One ForwardAction is shared by all four buttons.
        ForwardAction forwardAction = new ForwardAction(this);
        ChatPresenter chatPresenter = (ChatPresenter) chatActions;
        ScreenActivity screenActivity = chatPresenter.activity;
        // Without an attached activity nothing is shown, and the call still returns Unit.
        if (screenActivity != null) {
            GalleryFilesProvider galleryFilesProvider = chatPresenter.subscription;
            // Any earlier provider is cancelled before it is replaced, so the presenter keeps only
            // the newest one.
            if (galleryFilesProvider != null) {
                galleryFilesProvider.cancel();
            }
            chatPresenter.subscription = new GalleryFilesProvider(screenActivity, 5);
            // AttachmentLimits carries the activity, the new provider and the presenter's chat
            // identity to every button handler.
            AttachmentLimits attachmentLimits = new AttachmentLimits(screenActivity, chatPresenter.subscription, chatPresenter.tripsServiceProvider, chatPresenter.accountId, chatPresenter.chatId, chatPresenter.chatContainer);
            // 1471 is the mask of arguments left at their defaults
            AlertDialogHelper.showWithButtons$default(attachmentLimits.container.getAlertDialog(), null, null, null, null, null, null, kotlin.collections.CollectionsKt.listOf(new AlertButtonConfig[]{new AlertButtonConfig(null, Integer.valueOf(StringRes.attachment_add_image), new OnAttachmentsAddClick(attachmentLimits, forwardAction), 0, null, null, null, null, 249), new AlertButtonConfig(null, Integer.valueOf(StringRes.attachment_add_video), new OnMediaAddClick(attachmentLimits, forwardAction), 0, null, null, null, null, 249), new AlertButtonConfig(null, Integer.valueOf(StringRes.attachment_gallery), new OnGalleryClick(attachmentLimits, forwardAction), 0, null, null, null, null, 249), new AlertButtonConfig(null, Integer.valueOf(StringRes.attachment_ride), new OnTripClick(attachmentLimits, forwardAction), 0, null, null, null, null, 249)}), null, null, true, null, 1471);
        }
        return Unit.INSTANCE;
    }
}
