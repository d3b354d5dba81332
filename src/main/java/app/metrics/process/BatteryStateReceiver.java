/*
 * Turns battery-changed broadcasts into a compact charging state and passes it to a
 * BatteryListener. onReceive hands each intent to updateState, which maps the raw status and plug
 * type and reports whether anything meaningful changed. Only then is a message posted, and its
 * callback dispatchUpdate delivers lastStatus and lastPlugged. Because those values are read at
 * dispatch time, several broadcasts before one dispatch collapse into a single call with the
 * newest state.
 */
package app.metrics.process;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;

import app.pulse.reporting.MessageHandler;

public class BatteryStateReceiver extends BroadcastReceiver {
  public final Context context;
  public final BatteryListener listener;
  public final MessageHandler.Callback messageCallback = this::dispatchUpdate;
  public final MessageHandler handler = new MessageHandler(messageCallback);
  public final IntentFilter filter;
  public boolean enabled;
  /**
   * Mapped status and plug codes, with -1 meaning unknown. Both start unknown, so the first
   * recognised status always counts as a change.
   */
  public int lastStatus = -1;
  public int lastPlugged = -1;
  public boolean stateChanged = false;

  public BatteryStateReceiver(Context context, BatteryListener listener, boolean enabled) {
    this.context = context;
    this.listener = listener;
    this.enabled = enabled;

    filter = new IntentFilter();
    filter.addAction(Intent.ACTION_BATTERY_CHANGED);
  }

  public final void dispatchUpdate(Message msg) {
    if (msg.what == 0 && stateChanged) {
      listener.onBatteryStateChanged(lastStatus, lastPlugged);
    }
  }

  public final boolean updateState(Intent batteryIntent) {
    int status = -1;
    int plugged = -1;
    // Raw values are the BatteryManager status constants (2 charging, 3 discharging, 4 not
    // charging, 5 full), mapped to 2, 0, 1 and 3. The plug type is read only while charging: AC 1
    // becomes 1, USB 2 becomes 0, and wireless 4 becomes 2.
    switch (batteryIntent.getIntExtra("status", -1)) {
      case 2:
        int plug = batteryIntent.getIntExtra("plugged", -1);
        if (plug == 1) {
          plugged = 1;
        } else if (plug == 2) {
          plugged = 0;
        } else if (plug == 4) {
          plugged = 2;
        }
        status = 2;
        break;
      case 3:
        status = 0;
        break;
      case 4:
        status = 1;
        break;
      case 5:
        status = 3;
        break;
      default:
        break;
    }
    // Example: the last state was discharging (0) and a charging intent arrives over USB. That
    // gives status 2 and plugged 0, stores both and returns true. An unrecognised status keeps
    // lastStatus but clears lastPlugged.
    if (status != lastStatus) {
      if (status != -1) {
        lastStatus = status;
        lastPlugged = plugged;
        return true;
      } else {
        lastPlugged = -1;
        return false;
      }
    }
    // With the status unchanged, a change is reported only while charging and only when the plug
    // type moved to another known value.
    if (status != 2 || plugged == lastPlugged || plugged == -1) {
      return false;
    } else {
      lastPlugged = plugged;
      return true;
    }
  }

  @Override
  public void onReceive(Context context, Intent batteryIntent) {
    if (updateState(batteryIntent)) {
      stateChanged = true;
      handler.sendEmptyMessage(0);
    }
  }

  public interface BatteryListener {
    void onBatteryStateChanged(int status, int plugged);
  }
}
