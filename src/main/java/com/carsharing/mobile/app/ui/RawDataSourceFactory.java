package com.carsharing.mobile.app.ui;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/** Hands the player VelarIntro's raw resource data source, opened once to learn its URI. */
public final class RawDataSourceFactory implements DataSource.Factory {
    public final RawResourceDataSource dataSource;

    public RawDataSourceFactory(RawResourceDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public DataSource createDataSource() {
        return this.dataSource;
    }
}
