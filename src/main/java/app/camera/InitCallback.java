package app.camera;

/**
 * Both callbacks are empty, so init ignores the outcome.
 */
public final class InitCallback extends d.h.a.a.j {
  @Override
  public void onSuccess() {
  }

  @Override
  public void a() {
  }
}
