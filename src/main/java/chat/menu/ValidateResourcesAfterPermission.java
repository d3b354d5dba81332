/*
 * Checks files picked from the gallery and, if all pass, sends them as one AttachmentState.Media
 * to the onSelected callback of OnGalleryClick. An empty list shows the fetch-failed alert.
 * Otherwise, the first file over 31 seconds of video or over 100 megabytes stops the whole batch
 * with the matching alert, so no partial selection is delivered.
 */
package chat.menu;

import app.resources.MediaResource;
import app.media.loading.FileResult;
import app.media.loading.MediaStoreReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Класс, выполняющий валидацию выбранных из галереи файлов
 */
public final class ValidateResourcesAfterPermission extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final OnPermissionGranted owner;

    public ValidateResourcesAfterPermission(OnPermissionGranted onPermissionGranted) {
        super(1);
        this.owner = onPermissionGranted;
    }

    public Object invoke(Object attachments) {
        List<FileResult> attachments2 = (List<FileResult>) attachments;
        if (attachments2 != null) {

            AttachmentLimits controller = this.owner.owner.controller;
            kotlin.jvm.functions.Function1 controllerCallback = this.owner.owner.onSelected;

            if(!attachments2.isEmpty()){

                long sizeLimitBytes = controller.megabytesToBytes(100L);
                long durationLimitMillis = controller.secondsToMillis(31L);

                for (FileResult fileResult : attachments2) {
                    MediaStoreReader.MediaTuple mediaInfo = fileResult.contentInfo;
                    Long videoLength = mediaInfo.videoLength;

                    // A missing length skips the duration check. Example: a 31,000 ms clip passes,
                    // while 31,001 ms shows the too-long alert. A 120 MB file is 125,829,120
                    // bytes, which exceeds 104,857,600 and shows the too-large alert.
                    if(videoLength==null || videoLength <= durationLimitMillis){
                        if(mediaInfo.size > sizeLimitBytes){
                            AttachmentLimits.showTooLargeAlert(controller);
                            return kotlin.Unit.INSTANCE;
                        }
                    } else {
                        AttachmentLimits.showTooLongAlert(controller);
                        return kotlin.Unit.INSTANCE;
                    }
                }

                // Resources are collected only after every file has passed, in input order, and
                // the list's initial capacity is the input size.
                ArrayList<MediaResource> resources =
                        new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(attachments2, 10));

                for (FileResult fileResult : attachments2) {
                    resources.add(fileResult.resource);
                }

                controllerCallback.invoke(new AttachmentState.Media(resources));
                return kotlin.Unit.INSTANCE;
            } else {
                AttachmentLimits.showFetchFailedAlert(controller);
                return kotlin.Unit.INSTANCE;
            }

        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
