package app.cars.map;

import java.util.List;

import app.welledex.model.Filter;

/**
 * The car filters the server offered with the last car list (CarsLoadTask sets them, parents and
 * children linked); null until a list came, or when the last one had none.
 */
public final class CarFilters {
    public static final Companion Companion = new Companion();

    public static List<Filter> filters;

    public static final class Companion {
        private Companion() {
        }

        public final List<Filter> getFilters() {
            return filters;
        }

        public final void setFilters(List<Filter> value) {
            filters = value;
        }
    }
}
