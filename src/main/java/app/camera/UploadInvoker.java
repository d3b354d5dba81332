/*
 * Adapts an uploader to a video-ready callback: it passes the stored key, the finished file, and a
 * callback deleting that file when the upload reports success.
 */
package app.camera;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class UploadInvoker extends Lambda implements Function1 {
  public final String key;
  public final Function3 uploader;

  public UploadInvoker(String key, Function3 uploader) {
    super(1);
    this.key = key;
    this.uploader = uploader;
  }

  @Override
  public Object invoke(Object arg) {
    File file = (File) arg;
    this.uploader.invoke(this.key, file, new DeleteOnResult(file));
    return Unit.INSTANCE;
  }
}
