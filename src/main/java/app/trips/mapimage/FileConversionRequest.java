/*
 * Carries one pending conversion from ConversionFailureReporter to MapScreenshooter: the
 * converter, target file, view, load source and the view's ConversionMeta.
 */
package app.trips.mapimage;

import android.widget.ImageView;

import java.io.File;

public final class FileConversionRequest implements ConversionRequest {
    public final GlideImageConverter converter;
    public final File file;
    /**
     * launchConversion stores the coroutine job here, which lets clearView cancel it.
     */
    public final GlideImageConverter.ConversionMeta meta;
    public final ImageLoadSource src;
    public final ImageView view;

    public FileConversionRequest(GlideImageConverter glideImageConverter, File file, ImageView imageView, ImageLoadSource imageLoadSource, GlideImageConverter.ConversionMeta conversionMeta) {
        this.converter = glideImageConverter;
        this.file = file;
        this.view = imageView;
        this.src = imageLoadSource;
        this.meta = conversionMeta;
    }
}
