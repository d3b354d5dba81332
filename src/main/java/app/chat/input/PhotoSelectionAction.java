package app.chat.input;

import app.ScreenActivity;
import app.camera.ScanMeta;
import app.camera.ScanScreen;
import chat.menu.ChatActions;
import app.resources.CaptureState;
import app.support.chat.ChatPresenter;
import app.support.chat.ListResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Opens the scan screen for the items built from photoSource and sends the result through
 * SendPhotosAction.
 */
public final class PhotoSelectionAction extends Lambda implements Function1 {
    public final AttachmentPickerPresenter chat;
    public final CaptureState.Step.Attachment.Upload photoSource;

    public PhotoSelectionAction(AttachmentPickerPresenter attachmentPickerPresenter, CaptureState.Step.Attachment.Upload upload) {
        super(1);
        this.chat = attachmentPickerPresenter;
        this.photoSource = upload;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        if (((Unit) obj) == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        List<ScanMeta> buildItems = this.chat.buildItems(this.photoSource);
        ScanMeta firstOrNull = kotlin.collections.CollectionsKt.firstOrNull(buildItems);
        // Only the first two items are passed to the scanner, and the second is null with a single
        // item. With 3 items, SendPhotosAction still expects 3 photos back.
        ScanMeta scanMeta = buildItems.size() > 1 ? buildItems.get(1) : null;
        ChatActions chatActions = this.chat.navigator;
        SendPhotosAction sendPhotosAction = new SendPhotosAction(this, buildItems);
        ChatPresenter chatPresenter = (ChatPresenter) chatActions;
        // An empty item list throws here, before the container check, even when no screen could be
        // shown.
        if (firstOrNull == null) {
            Intrinsics.checkNotNullParameter(null, "firstPhotoMeta");
            throw null;
        }
        ScreenActivity screenActivity = chatPresenter.activity;
        if (screenActivity != null) {
            screenActivity.showScreen(new ScanScreen(screenActivity, firstOrNull, scanMeta, false, false, new ListResultCallback(sendPhotosAction), null, 88), true);
        }
        return Unit.INSTANCE;
    }
}
