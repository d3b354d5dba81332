/*
 * Extends the base request config with an app-debuggable flag stored as the text "1" or "0". Its
 * builder runs the base build first and then reads the target package's ApplicationInfo to set
 * that flag, so both create and buildConfig return a config with the flag filled.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.text.TextUtils;

public class CoreRequestConfig extends RequestConfig {
    public String appDebuggable;

    public String getAppDebuggable() {
        return appDebuggable;
    }

    public void setAppDebuggable(String appDebuggable) {
        this.appDebuggable = appDebuggable;
    }

    @Override
    public String toString() {
        return "CoreRequestConfig{" +
                "mAppDebuggable='" + appDebuggable + '\'' +
                super.toString() +
                '}';
    }

    public abstract static class CoreRequestConfigBuilder<T extends CoreRequestConfig, A extends ConfigArgs>
            extends RequestConfigBuilder<T, A> {

        public final PackageInfoLoader packageInfoProvider;

        public CoreRequestConfigBuilder(Context context, String packageName) {
            this(context, packageName, new PackageInfoLoader());
        }

        public CoreRequestConfigBuilder(Context context,
                                        String packageName,
                                        PackageInfoLoader packageInfoProvider) {
            super(context, packageName);
            this.packageInfoProvider = packageInfoProvider;
        }

        @Override
        public T create(ConfigHolder<A> data) {
            return buildCoreConfig(data);
        }

        /**
         * Looks up ApplicationInfo for packageName first; if that gives null but packageName is
         * this app's own package, the context's own ApplicationInfo is used; any other package
         * with no info gets "0".
         */
        private void applyDebuggable(T config) {
            String currentPackageName = context.getPackageName();
            android.content.pm.ApplicationInfo appInfo = packageInfoProvider.getApplicationInfo(context, packageName, 0);

            if (appInfo != null) {
                config.setAppDebuggable(debuggableFlag(appInfo));
            } else if (TextUtils.equals(currentPackageName, packageName)) {
                config.setAppDebuggable(debuggableFlag(context.getApplicationInfo()));
            } else {
                config.setAppDebuggable("0");
            }

        }

        // 2 is ApplicationInfo.FLAG_DEBUGGABLE
        private String debuggableFlag(android.content.pm.ApplicationInfo applicationInfo) {
            // Example: flags 0x3 masked with 2 gives 2, so "1"; flags 0x1 masked with 2 gives 0,
            // so "0".
            return (applicationInfo.flags & 2) != 0 ? "1" : "0";
        }

        /**
         * Calls super.buildConfig directly rather than the override below, so the two methods do
         * not call each other in a loop.
         */
        public T buildCoreConfig(ConfigHolder<A> holder) {
            T config = super.buildConfig(holder);
            applyDebuggable(config);
            return config;
        }

        @Override
        public T buildConfig(ConfigHolder<A> holder) {
            return buildCoreConfig(holder);
        }
    }
}
