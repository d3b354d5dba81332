/*
 * Connects the barcode scanner view to the link request. onBind routes the close, manual and
 * settings buttons to SheetActionHandler and starts scanning with ScanResultHandler, which calls
 * linkCard for a usable code. linkCard stores the request as linkJob. Its result hides loading and
 * either closes the screen through the navigator or shows an error whose dismissal resumes
 * scanning. onUnbind cancels any pending request and returns the view to its scanner state, so
 * binds and unbinds follow the screen's start and stop.
 */
package app.mitetix.unlink;

import kotlinx.coroutines.Job;

import app.ScreenActivity;
import app.api.ApiConfig;
import app.api.ApiResult;
import app.keys.AlertDialogHelper;
import d.a.a.a.a.scanner.BarcodeScannerView;
import d.a.a.a.a.scanner.ScannerContract;
import d.a.a.a.ids.binding.ViewBinding;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import unnamed.SheetActionHandler;

/**
 * Scan results and the three buttons come in through onBind, and a linking request is kept as
 * linkJob.
 */
public final class ScannerPresenter extends ViewBinding {
    /**
     * Only the latest request is kept: a new linkCard call replaces it, and onUnbind cancels
     * whatever is stored.
     */
    public kotlinx.coroutines.Job linkJob;
    /**
     * Must be a ScannerScreen, since the result handler casts it to close the screen or get the
     * activity.
     */
    public final MitetixNavigator navigator;

    public ScannerPresenter(MitetixNavigator mitetixNavigator) {
        if (mitetixNavigator != null) {
            this.navigator = mitetixNavigator;
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "navigator");
        throw null;
    }

    public final void linkCard(String cardNumber) {
        final class LinkResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            public LinkResultHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                ApiResult apiResult = (ApiResult) obj;
                ((BarcodeScannerView) ScannerPresenter.this.requireView()).showLoading(false);
                // A null result counts as a failure and shows an error with no error object.
                if (apiResult != null && apiResult.success) {
                    ((ScannerScreen) ScannerPresenter.this.navigator).closeScreen();
                } else {
                    MitetixNavigator mitetixNavigator = ScannerPresenter.this.navigator;
                    com.yandex.mobile.drive.model.entity.Error error = apiResult != null ? apiResult.error : null;
                    ScannerDismissAction dismissAction = new ScannerDismissAction(ScannerPresenter.this);
                    ScreenActivity screenActivity = ((ScannerScreen) mitetixNavigator).getActivity();
                    if (screenActivity != null) {
                        AlertDialogHelper dialogs = screenActivity.getAlertDialog();
                        if (dialogs != null) {
                            // With no activity or dialog helper there is no alert, and then
                            // nothing resumes scanning.
                            AlertDialogHelper.showError$default(dialogs, error, 0, 0, dismissAction, 6);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        this.linkJob = ApiConfig.INSTANCE.manageMitetix(cardNumber, ApiConfig.CarAction.Link, new LinkResultHandler());
    }

    @Override
    public void onBind(Object obj) {
        ScannerContract scannerContract = (ScannerContract) obj;
        if (scannerContract != null) {
            BarcodeScannerView barcodeScannerView = (BarcodeScannerView) scannerContract;
            barcodeScannerView.closeButton.subscribe(new SheetActionHandler(0, this));
            barcodeScannerView.manualButtons.subscribe(new SheetActionHandler(1, this));
            barcodeScannerView.settingsButton.subscribe(new SheetActionHandler(2, this));
            barcodeScannerView.startScanning(new ScanResultHandler(this, scannerContract));
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    @Override
    public void onUnbind(Object obj) {
        ScannerContract scannerContract = (ScannerContract) obj;
        if (scannerContract != null) {
            kotlinx.coroutines.Job linkJob = this.linkJob;
            if (linkJob != null) {
                // Cancels the stored request, so a linking call still running when the screen
                // stops is abandoned.
                linkJob.cancel((CancellationException) null);
            }
            ((BarcodeScannerView) scannerContract).showScannerState();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }
}
