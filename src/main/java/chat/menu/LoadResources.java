/*
 * Starts photo capture once permissions are granted. The captured files go to
 * ValidateResourcesFromTrip, which checks them and passes them on to the callback of the owning
 * OnAttachmentsAddClick.
 */
package chat.menu;

import app.media.loading.GalleryFilesProvider;

/**
 * Вызывается после получения разрешений: запускает съёмку фото
 * и проверку полученных файлов
 */
public final class LoadResources extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final OnAttachmentsAddClick owner;

    public LoadResources(OnAttachmentsAddClick onAttachmentsAddClick) {
        super(0);

        this.owner = onAttachmentsAddClick;
    }

    @Override
    public Object invoke() {
        GalleryFilesProvider controllerServiceProvider =
                this.owner.controller.filesProvider;

        // The validator reaches back through owner for the limits and the callback, so owner must
        // already be set.
        ValidateResourcesFromTrip validateCallback = new ValidateResourcesFromTrip(this);

        controllerServiceProvider.captureImage(validateCallback);

        return kotlin.Unit.INSTANCE;
    }
}
