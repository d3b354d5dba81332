package com.yandex.mapkit.search;

/** Use one to download images in relation with a search business feature
 */
public interface ImageDownloader {

    /** Download urlTemplate as bitmap
     *
     */
    ImageSession requestImage(
        String urlTemplate,
        ImageListener imageListener);
}
