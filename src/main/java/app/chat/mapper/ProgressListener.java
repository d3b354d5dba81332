/*
 * An empty marker type for upload listeners, which ProgressRequestBody casts to
 * MediaUploadProgressListener.
 */
package app.chat.mapper;

public interface ProgressListener {
}
