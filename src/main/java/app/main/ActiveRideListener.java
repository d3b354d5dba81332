package app.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.yandex.mobile.drive.model.entity.Session;
import app.accounts.TempFileHandle;
import app.drive.fueling.ScreenPresenter;
import app.accept.AcceptancePresenter;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What the map panels of a ride ask of the main map screen: acceptance (start, cancel, the
 * certificate question, photos), notifications and the loading state.
 */
public interface ActiveRideListener {
    void startRide(@NonNull AcceptancePresenter sender, @NonNull Session session);

    void showCertificateDialog(@NonNull AcceptancePresenter sender, @NonNull Session session,
            @NonNull Function0<Unit> beforeRideFinished);

    void takePhotos(@NonNull ScreenPresenter sender, @NonNull List<TempFileHandle> photos, int maxPhotos,
            @NonNull Function1<? super List<TempFileHandle>, Unit> onCameraDone);

    void showNotification(@Nullable String notification);

    void cancelRide(@NonNull AcceptancePresenter sender, @NonNull Session session,
            @NonNull Function0<Unit> beforeRideFinished);

    void startLoading();
}
