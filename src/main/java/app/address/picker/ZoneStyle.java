/*
 * Interface that adds nothing to LifecycleView; its nested Callback2 is empty too.
 */
package app.address.picker;

import app.location.ui.LifecycleView;

public interface ZoneStyle extends LifecycleView
{
    interface Callback2
    {
    }
}
