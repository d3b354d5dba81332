/*
 * Callback that receives an upload's boolean outcome and deletes the held file only when it is
 * true, leaving the file in place on false.
 */
package app.camera;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteOnResult extends Lambda implements Function1 {
  public final File file;

  public DeleteOnResult(File file) {
    super(1);
    this.file = file;
  }

  @Override
  public Object invoke(Object result) {
    boolean success = ((Boolean) result).booleanValue();
    if (success) {
      this.file.delete();
    }

    return Unit.INSTANCE;
  }
}
