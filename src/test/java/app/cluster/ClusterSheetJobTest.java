package app.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static java.util.Collections.singletonMap;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.datasync.internal.DataSyncCloud;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.ColoredPolylineMapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectVisitor;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.PolylineMapObject;

import app.JobHost;
import app.address.picker.OfferDetailView;
import app.car.preview.CarPreviewView;
import app.offers.brief.OfferCardView;
import app.cards.CarMapView;
import app.carousel.adapter.ClusterListAdapter;
import app.main.ActiveRidePresenter;
import app.map.marker.LargeClusterProvider;
import app.ui.carmap.CarMapPresenter;

/** Cars standing close together get the shortcut with their count; a tap opens the list sheet of those cars. */
@RunWith(RobolectricTestRunner.class)
public class ClusterSheetJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "map-key";

    @Before
    public void setUp() throws Exception {
        host.registeredAccount(KEY);
        host.server.state.addCar(JobHost.car("car-1", "a001aa77", 55.75120, 37.61840));
        host.server.state.addCar(JobHost.car("car-2", "b002bb77", 55.75121, 37.61841));
    }

    @Test
    public void shortcutOpensSheetOfNearbyCars() {
        ActiveRidePresenter screen = tapShortcutOfTheTwoCars(true);
        ClusterSheet sheet = screen.rideView.clusterLayer;
        RecyclerView list = JobHost.find(sheet, RecyclerView.class);
        JobHost.waitFor(() -> sheet.isOpen() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(sheet.isOpen());
        // The two cars with their walking time from the user, a divider between them.
        ClusterListAdapter adapter = (ClusterListAdapter) list.getAdapter();
        assertEquals(2, adapter.clusters.size());
        assertEquals(3, adapter.getItemCount());
        assertEquals(Integer.valueOf(1), adapter.clusters.get(0).distance);
        // The user sees the sheet's rows.
        JobHost.onScreen(list.getChildAt(0));
    }

    /** The sheet's search: typing a plate leaves only the car with that plate in the list. */
    @Test
    public void searchNarrowsTheListToTheTypedPlate() {
        ActiveRidePresenter screen = tapShortcutOfTheTwoCars(true);
        ClusterSheet sheet = screen.rideView.clusterLayer;
        RecyclerView list = JobHost.find(sheet, RecyclerView.class);
        EditText search = JobHost.find(sheet, EditText.class);
        JobHost.waitFor(() -> sheet.isOpen() && list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && search.isEnabled());

        JobHost.tap(search);
        search.setText("b002");
        JobHost.idle();
        ClusterListAdapter adapter = (ClusterListAdapter) list.getAdapter();
        assertEquals(1, adapter.clusters.size());
        assertEquals("car-2", adapter.clusters.get(0).car.getId());
        assertEquals(1, adapter.getItemCount());
    }

    /**
     * Cars the server groups (a parking lot) show as its cluster's pin, with its title and count; a tap
     * lists them; a car of the list opens its card with its model, properties and payment account; its fixed-price offer
     * opens the destination sheet with the saved addresses.
     */
    @Test
    public void serverClusterPinListsItsCarsAndOneOpensItsCard() throws Exception {
        host.server.state.clusters.put(7, new JSONObject().put("title", "Mall parking").put("message", "Level 1"));
        host.server.state.addCar(JobHost.car("car-5", "e005ee77", 55.75300, 37.62000).put("cluster", 7).put("sf", new JSONArray().put(3)));
        host.server.state.addCar(JobHost.car("car-6", "f006ff77", 55.75310, 37.62010).put("cluster", 7));
        host.server.state.models.put("kia_rio", new JSONObject().put("code", "kia_rio").put("name", "Kia Rio"));
        host.server.state.carProperties.add(new JSONObject().put("index", 3).put("name", "child_seat").put("display_name", "Child seat"));
        // The user pays from the company's account, with no card of their own.
        host.server.state.account(KEY).paymethodId = null;
        host.server.state.account(KEY).billingAccounts.put(new JSONObject().put("id", "corp").put("name", "Acme Ltd").put("balance", 500000));
        // The user's home, as the saved addresses' store keeps it for a user not signed in with the passport (uid 0).
        Map<String, Object> home = new HashMap<>();
        home.put("latitude", 55.76);
        home.put("longitude", 37.64);
        DataSyncCloud.write("0", ".ext.profile@addresses", singletonMap("common_addresses", singletonMap("home", home)));
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        CarMapView map = (CarMapView) screen.rideView.getMap();
        JobHost.zoomInAndFindCar(map, "car-2");
        // Zoomed in past the car pins, the cluster's large pin shows its title.
        map.setZoom(15f);
        PlacemarkMapObject[] pin = {null};
        JobHost.waitFor(() -> (pin[0] = clusterPin(map.getUserLayer(), "Mall parking")) != null);
        assertEquals(2, ((LargeClusterProvider) pin[0].getIcon()).count);

        // The renderer hands a tap on the pin to the pin's listener.
        map.carManager.messageHandler.clusterPins.get(7).onMapObjectTap(pin[0], pin[0].getGeometry());
        ClusterSheet sheet = screen.rideView.clusterLayer;
        RecyclerView list = JobHost.find(sheet, RecyclerView.class);
        JobHost.waitFor(() -> sheet.isOpen() && list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        ClusterListAdapter adapter = (ClusterListAdapter) list.getAdapter();
        assertEquals("car-5", adapter.clusters.get(0).car.getId());
        assertEquals("car-6", adapter.clusters.get(1).car.getId());

        JobHost.tap(list.getChildAt(0));
        CarPreviewView card = ((CarMapPresenter) screen.getCurrentScreen()).stateManager.carPreviewPresenter.carView;
        JobHost.waitFor(() -> card.isShown() && "Kia Rio".contentEquals(card.title.getText()) && card.paymentAccount.isShown());
        assertTrue(JobHost.texts(card.description).contains("Child seat"));
        assertEquals("Acme Ltd", card.paymentAccount.accountNameView.getText().toString());
        // Pulled up, the card shows its property chips and the account it pays from.
        JobHost.scrollTo(card.paymentAccount);
        JobHost.onScreen(card.description);
        JobHost.onScreen(card.paymentAccount);
        // The fixed-price offer, brought to the front by a finger on its peeking edge, asks for the destination: the sheet
        // offers the saved addresses.
        OfferCardView[] fix = {null};
        JobHost.settle();
        JobHost.waitFor(() -> (fix[0] = fixOffer(card.offersList)) != null);
        JobHost.scrollTo(card.offersList);
        JobHost.press(fix[0], fix[0].getWidth() - 30, fix[0].getHeight() / 2f);
        JobHost.waitFor(() -> fix[0].orderButton.isEnabled());
        JobHost.press(fix[0].orderButton);
        OfferDetailView fixSheet = JobHost.find(screen.rideView, OfferDetailView.class);
        JobHost.waitFor(() -> fixSheet.shortcuts.isShown() && JobHost.texts(fixSheet.shortcuts).contains("Home"));
        JobHost.onScreen(fixSheet.shortcuts);
    }

    private static OfferCardView fixOffer(RecyclerView offers) {
        for (int i = 0; i < offers.getChildCount(); i++) {
            OfferCardView offer = JobHost.find(offers.getChildAt(i), OfferCardView.class);
            if (offer != null && offer.offer != null && offer.offer.isFixPoint() && offer.isShown()) {
                return offer;
            }
        }
        return null;
    }

    /** The shown placemark of the map whose cluster pin reads the title, or null. */
    private static PlacemarkMapObject clusterPin(MapObjectCollection layer, String title) {
        PlacemarkMapObject[] found = {null};
        layer.traverse(new MapObjectVisitor() {
            public void onPlacemarkVisited(PlacemarkMapObject placemark) {
                if (placemark.isVisible() && placemark.getIcon() instanceof LargeClusterProvider
                        && title.equals(((LargeClusterProvider) placemark.getIcon()).title)) {
                    found[0] = placemark;
                }
            }

            public void onPolylineVisited(PolylineMapObject polyline) {
            }

            public void onColoredPolylineVisited(ColoredPolylineMapObject polyline) {
            }

            public void onPolygonVisited(PolygonMapObject polygon) {
            }

            public void onCircleVisited(CircleMapObject circle) {
            }

            public boolean onCollectionVisitStart(MapObjectCollection collection) {
                return collection.isVisible();
            }

            public void onCollectionVisitEnd(MapObjectCollection collection) {
            }
        });
        return found[0];
    }

    /** Before the device has a location fix, the shortcut's sheet still lists both cars, without walking times. */
    @Test
    public void shortcutListsCarsBeforeTheFirstLocationFix() {
        ActiveRidePresenter screen = tapShortcutOfTheTwoCars(false);
        ClusterSheet sheet = screen.rideView.clusterLayer;
        RecyclerView list = JobHost.find(sheet, RecyclerView.class);
        EditText search = JobHost.find(sheet, EditText.class);
        JobHost.waitFor(() -> sheet.isOpen() && search.isEnabled());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, ((ClusterListAdapter) list.getAdapter()).clusters.size());
    }

    /** Cars apart from each other on the screen get no shortcut. */
    @Test
    public void carsApartGetNoShortcut() throws Exception {
        host.server.state.addCar(JobHost.car("car-3", "c003cc77", 55.7300, 37.5800));
        host.server.state.addCar(JobHost.car("car-4", "d004dd77", 55.7330, 37.5850));
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        CarMapView map = (CarMapView) screen.rideView.getMap();
        // In view: two cars some hundred metres apart, away from the close pair.
        map.moveTo(new com.yandex.mapkit.geometry.Point(55.7315, 37.5825), 14f, false, null);
        JobHost.zoomInAndFindCar(map, "car-3");
        JobHost.zoomInAndFindCar(map, "car-4");
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            JobHost.idleFor(500);
        }
        ClusterShortcutPresenter shortcut = ((CarMapPresenter) screen.getCurrentScreen()).clusterLayer;
        assertEquals(View.GONE, shortcut.shortcutView.getVisibility());
    }

    /** The map, with the user near the two cars when located: their shortcut shows with both, and the user taps it. */
    private static ActiveRidePresenter tapShortcutOfTheTwoCars(boolean located) {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        if (located) {
            JobHost.userAt(55.7500, 37.6170);
        }
        CarMapView map = (CarMapView) screen.rideView.getMap();
        JobHost.zoomInAndFindCar(map, "car-2");
        ClusterShortcutPresenter shortcut = ((CarMapPresenter) screen.getCurrentScreen()).clusterLayer;
        JobHost.waitFor(() -> shortcut.shortcutView.getVisibility() == View.VISIBLE && shortcut.cars.size() == 2);
        JobHost.tap(shortcut.shortcutView);
        return screen;
    }
}
