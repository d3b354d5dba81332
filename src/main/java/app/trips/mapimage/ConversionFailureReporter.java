/*
 * Second stage of GlideImageConverter.load, posted on its pendingJobs queue when the saved file is
 * missing. On invoke it reads the ConversionMeta from the view's tag. If that load is still
 * current, it clears the first Glide target and hands a FileConversionRequest to the starter.
 * Otherwise it reports an IllegalArgumentException naming the file to YandexMetrica, and any error
 * while reporting is swallowed.
 */
package app.trips.mapimage;

import android.widget.ImageView;

import com.yandex.metrica.YandexMetrica;

import java.io.File;

public final class ConversionFailureReporter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GlideImageConverter converter;
    public final ImageView view;
    public final File file;
    public final ConversionStarter starter;
    public final ImageLoadSource source;

    public ConversionFailureReporter(GlideImageConverter glideImageConverter, ImageView imageView, File file, ConversionStarter conversionStarter, ImageLoadSource imageLoadSource) {
        super(0);
        this.converter = glideImageConverter;
        this.view = imageView;
        this.file = file;
        this.starter = conversionStarter;
        this.source = imageLoadSource;
    }

    public final Object invoke() {
        GlideImageConverter glideImageConverter = this.converter;
        ImageView imageView = this.view;
        File file = this.file;
        ConversionStarter conversionStarter = this.starter;
        ImageLoadSource imageLoadSource = this.source;
        // Null means clearView or cancelConversion removed the meta since load, so there is no
        // conversion left to start.
        GlideImageConverter.ConversionMeta conversionMeta = glideImageConverter.getConversionMeta(imageView);
        // For a file named route.png the message reads "out of conversion context: route.png".
        String errorText = "out of conversion context: ".concat(String.valueOf(file.getName()));
        if (conversionMeta != null) {
            // Clearing the target cancels its request and calls its onLoadCleared, which sets the
            // view to the placeholder.
            glideImageConverter.requestManager.clear(conversionMeta.component2());
            conversionStarter.start(new FileConversionRequest(glideImageConverter, file, imageView, imageLoadSource, conversionMeta));
        } else {
            Throwable illegalArgumentException = new IllegalArgumentException(errorText);
            try {
                String message = illegalArgumentException.getMessage();
                if (message == null) {
                    message = "empty message";
                }
                YandexMetrica.reportError(message, illegalArgumentException);
            } catch (Throwable th) {
                // failures while reporting are ignored
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
