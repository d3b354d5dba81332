/*
 * Sends the package-info bundle to the consumer supplied by ReportSender; each call to
 * sendPackageInfo builds a new bundle and hands it over right away.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;

public class PackageInfoReporter {

    public PackageInfoBundleProvider packageInfoProvider;
    public ReportSender reporter;
    public Context context;

    public PackageInfoReporter(Context context) {
        this(context,
             new PackageInfoBundleProvider(context),
             new ReportSender(context));
    }

    public PackageInfoReporter(Context context,
                               PackageInfoBundleProvider packageInfoProvider,
                               ReportSender reporter) {
        this.context = context;
        this.packageInfoProvider = packageInfoProvider;
        this.reporter = reporter;
    }

    public void sendPackageInfo() {
        String packageName = context.getPackageName();
        // The consumer is requested from the sender on every send rather than kept here.
        reporter
                .getConsumer()
                .consume(packageInfoProvider.buildBundle());
    }
}
