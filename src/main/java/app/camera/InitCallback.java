/*
 * Empty handler for FFmpeg binary loading; both outcomes are ignored.
 */
package app.camera;

public final class InitCallback extends com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler {
  @Override
  public void onSuccess() {
  }

  @Override
  public void onFailure() {
  }
}
