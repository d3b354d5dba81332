package chat.menu;

/**
 * Вызывается после получения разрешений: запускает съёмку видео
 * и проверку полученных файлов
 */
public final class LoadAttachments extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final OnMediaAddClick owner;

    public LoadAttachments(OnMediaAddClick onAttachmentsAddClick) {
        super(0);
        this.owner = onAttachmentsAddClick;
    }

    @Override
    public Object invoke() {
        // Called only after both camera and write storage are granted. The results go to
        // ValidateResourcesLoaded.
        owner.controller.filesProvider.captureVideo(new ValidateResourcesLoaded(this));
        return kotlin.Unit.INSTANCE;
    }
}
