package common.mobile.base.app.view.filter;

import com.yandex.mobile.drive.model.entity.Filter;

import kotlin.jvm.functions.Function1;

/** A filter's name, the part of SegmentFilters' key that tells one set of filters from another. */
public final class FilterNameMapper implements Function1<Filter, String> {
    public static final FilterNameMapper INSTANCE = new FilterNameMapper();

    @Override
    public String invoke(Filter filter) {
        return filter.name;
    }
}
