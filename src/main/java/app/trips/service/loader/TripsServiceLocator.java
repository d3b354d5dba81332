/*
 * Per-context holder for the trips feature's services: a TripsApi and a TripLoader built on it,
 * both obtained through Lazy values, plus a per-user storage object rooted in the app cache
 * directory. The loader's factory reads getTripsApi, so the loader uses the same api instance that
 * the tripsApi Lazy hands to other callers.
 */
package app.trips.service.loader;

import android.content.Context;

import d.a.a.a.j.user.UserId;
import app.trips.api.TripsApi;
import app.trips.mapimage.GlideImageConverter;

import d.i.a.b.e.r.f;

import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TripsServiceLocator {
    /**
     * Property references for the delegated getters, index 0 for tripsApi and index 1 for
     * tripLoader; each getter reads its entry before calling getValue.
     */
    public static final KProperty[] $$delegatedProperties;
    public final Context context;
    public final Lazy tripLoaderLazy;
    public final Lazy tripsApiLazy;

    static {
        KProperty[] kProperties = new KProperty[2];
        PropertyReference1Impl tripsApiProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TripsServiceLocator.class), "tripsApi",
                "getTripsApi$trips_prodRelease()Lcom/yandex/mobile/drive/trips/dao/TripsApi;");
        Reflection.property1(tripsApiProperty);
        kProperties[0] = tripsApiProperty;
        PropertyReference1Impl tripLoaderProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TripsServiceLocator.class), "tripLoader", "getTripLoader()Lcom/yandex/mobile/drive/trips/service/TripLoader;");
        Reflection.property1(tripLoaderProperty);
        kProperties[1] = tripLoaderProperty;
        $$delegatedProperties = kProperties;
    }

    public TripsServiceLocator(Context context2) {
        if (context2 == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context2;
        this.tripsApiLazy = f.a(TripsApiFactory.INSTANCE);
        this.tripLoaderLazy = f.a(new TripLoaderFactory());
    }

    /**
     * Example: a userId.value of "u42" gives cacheDir/u42/trips, and a null value falls back to
     * cacheDir/common/trips. This method only builds the path and does not create the directories.
     */
    public final GlideImageConverter tripStorage(UserId userId) {
        if (userId == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }
        String value;
        File file = new File(this.context.getCacheDir(), (value = userId.value) == null ? "common" : value);
        File file2 = new File(file, "trips");
        return new GlideImageConverter(this.context, file2);
    }

    /**
     * Returns the api held by tripsApiLazy, which TripsApiFactory supplies.
     */
    public final TripsApi getTripsApi() {
        Lazy lazy = this.tripsApiLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (TripsApi) lazy.getValue();
    }

    public final TripLoader getTripLoader() {
        Lazy lazy = this.tripLoaderLazy;
        KProperty kProperty = $$delegatedProperties[1];
        return (TripLoader) lazy.getValue();
    }

    /**
     * Builds the loader when tripLoaderLazy needs it, pulling the api from the tripsApi Lazy
     * rather than creating a second TripsApi.
     */
    private final class TripLoaderFactory extends Lambda implements Function0 {
        TripLoaderFactory() {
            super(0);
        }

        @Override
        public TripLoader invoke() {
            return new TripLoader(TripsServiceLocator.this.getTripsApi());
        }
    }
}
