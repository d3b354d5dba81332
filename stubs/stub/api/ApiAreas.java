// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the list of endpoint
// areas it serves. An area of the API gets one class and one line here.
package stub.api;

import java.util.Arrays;
import java.util.List;

public final class ApiAreas {
    public static final List<ApiArea> ALL = Arrays.asList(
            new SessionApi(),
            new RegistrationApi(),
            new DeviceApi(),
            new SettingsApi(),
            new BookingApi(),
            new FuelingApi(),
            new TripsHistoryApi(),
            new PaymentsApi(),
            new ChatApi(),
            new PromoApi(),
            new MitetixApi(),
            new AreasApi(),
            new RadarApi(),
            new CarsApi(),
            new FeedbackApi(),
            new RoutingApi());

    private ApiAreas() {
    }
}
