/*
 * Handler callback for SamplingTimer: when the delayed message arrives, it runs whichever
 * SampleTask is current at that moment, and does nothing if none has been scheduled.
 */
package app.metrics.process;

import android.os.Message;

import app.pulse.reporting.MessageHandler;

public final class SampleTimerCallback implements MessageHandler.Callback {
  private final SamplingTimer timer;

  public SampleTimerCallback(SamplingTimer timer) {
    this.timer = timer;
  }

  @Override
  public final void handleMessage(Message msg) {
    SamplingTimer.SampleTask task = this.timer.task;
    if (task != null) {
      task.run();
    }
  }
}
