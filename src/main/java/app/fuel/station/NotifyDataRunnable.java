/*
 * SelectedPositionListener posts this to the list; when it runs, it rebinds every cell of that
 * listener's adapter.
 */
package app.fuel.station;

public final class NotifyDataRunnable implements Runnable {
    public final SelectedPositionListener owner;

    public NotifyDataRunnable(SelectedPositionListener selectedPositionListener) {
        this.owner = selectedPositionListener;
    }

    @Override
    public final void run() {
        owner.adapter.notifyDataSetChanged();
    }
}
