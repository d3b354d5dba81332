/*
 * Starts fueling at the column selected in the fueling screen's list. It reports a fuel-start
 * analytics event, then acts only if the weakly held callback is still alive and no cancel is
 * pending. In that case it marks the presenter active, records the station id and calls the API
 * with done and retry callbacks built around the presenter.
 */
package app.fuel.station

import app.accounts.Metrica
import app.api.ApiConfig
import app.drive.common.AnalyticsReporter
import java.lang.ref.WeakReference

class FuelColumnLoader(
        private val presenter: FuelingScreen,
        private val presenterRef: WeakReference<FuelingScreen.FuelingPresenterCallback?>
) : () -> Unit {

    override fun invoke() {
        AnalyticsReporter.INSTANCE.reportEvent(Metrica.MetricaEvent.FuelStart, null, null, null)
        presenterRef.get()?.let {
            val fuelColumns = presenter.columnList
            val columnId = fuelColumns.items[
                    (fuelColumns.recyclerView.adapter as FuelColumns.ColumnAdapter).selectedPosition]
            val fuelingPresenter = it as FuelingPresenter
            // The flag is set just before the request, so repeat invocations do nothing until
            // something clears it.
            if (!fuelingPresenter.isCancelPending) {
                fuelingPresenter.setActive(true)
                fuelingPresenter.setStationId(columnId)
                val errorCallback = FuelingErrorCallback(fuelingPresenter)
                val retryAction = FuelingRetryAction(fuelingPresenter)
                fuelingPresenter.isCancelPending = true
                ApiConfig.startFueling(
                        columnId,
                        ProcessingDoneCallback(fuelingPresenter, errorCallback),
                        ProcessingDoneAction(fuelingPresenter, retryAction))
            }
        }
    }
}
