package app.chat.input;

import app.camera.ScanMeta;
import app.chat.queue.ChatSession;
import app.chat.queue.AlwaysTrueFilter;
import app.resources.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Result handler for the scan screen. It sends only when the returned list has as many photos as
 * were selected; a partial result sends nothing.
 */
public final class SendPhotosAction extends Lambda implements Function1 {
    public final PhotoSelectionAction chat;
    public final List selectedPhotos;

    public SendPhotosAction(PhotoSelectionAction photoSelectionAction, List list) {
        super(1);
        this.chat = photoSelectionAction;
        this.selectedPhotos = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        List list = (List) obj;
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "photos");
            throw null;
        }
        if (list.size() == this.selectedPhotos.size()) {
            ChatSession chatSession = this.chat.chat.chatMessagingService;
            Iterable<ScanMeta> iterable = this.selectedPhotos;
            // Each selected photo's mode is added to pendingCardIds, one entry per photo. For
            // example, 3 photos give 3 entries.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator<ScanMeta> it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getMode());
            }
            chatSession.pendingCardIds.addAll(arrayList);
            // Queue entries matching AlwaysTrueFilter are dropped before the gallery message is
            // enqueued.
            chatSession.chatMessageSender.queue.removeMatching(AlwaysTrueFilter.INSTANCE);
            chatSession.chatMessageSender.enqueueMessage(new Message.ImageGalleryMessage(chatSession.createDraft(), list));
        }
        return Unit.INSTANCE;
    }
}
