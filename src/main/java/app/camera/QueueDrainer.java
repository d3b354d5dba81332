/*
 * Shared runnable that retries the queue by calling VideoQueue.processNext.
 */
package app.camera;

public final class QueueDrainer implements Runnable {
  public static final QueueDrainer instance = new QueueDrainer();

  @Override
  public final void run() {
    VideoQueue.instance.processNext();
  }
}
