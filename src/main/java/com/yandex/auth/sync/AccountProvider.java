/*
 * Exposes this application's accounts, package name and library version to other apps through
 * read-only content URIs. onCreate() builds a process-wide UriMatcher for the authority made from
 * the package name. Each query first injects the account retriever and event reporter on the first
 * call, then dispatches on the matched code to a method that builds a MatrixCursor. Account
 * queries return either a fixed three-column layout or the caller's columns. Insert, update,
 * delete and getType all throw.
 */
package com.yandex.auth.sync;

import android.annotation.TargetApi;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountRecord;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.country.PackageInfoHelper;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;

import java.util.List;
import java.util.Locale;

/**
 * Base class for sync implementation.
 */
public abstract class AccountProvider extends ContentProvider {

    public static final String TAG = AccountProvider.class.getSimpleName();

    /** Provider query uri component value. Holds account information. */
    public static final String URI_FRAGMENT_ACCOUNT = "account";
    /** Provider query uri component value. Holds extended account information. */
    public static final String URI_FRAGMENT_ACCOUNT_EXTENDED = "account_extended";
    /** Provider query uri component value. Holds application package name. */
    public static final String URI_FRAGMENT_PACKAGE = "package";
    /** Provider query uri component value. Holds library version and build type. */
    public static final String URI_FRAGMENT_LIB = "lib";
    /** Provider query uri component value. Queries for it are ignored. */
    public static final String URI_FRAGMENT_RETAIL = "retail";

    /** Provider query uri column name, holds oauth token. */
    public static final String XTOKEN = "xtoken";
    /** Provider query uri column name, holds account name. */
    public static final String NAME = "name";
    /** Provider query uri column name, holds account type in {@link android.accounts.AccountManager}. */
    public static final String TYPE = "type";
    /** Provider query uri column name, account affinity. Describes for which environment given account is. */
    public static final String AFFINITY = "affinity";
    /** Provider query uri column name, extra data that is used internally. */
    public static final String EXTRA_DATA = "extra_data";

    /** Provider query uri column value, describes release build type. */
    public static final int BUILD_TYPE_RELEASE = 1;
    /** Provider query uri column name, lib build type. */
    public static final String BUILD_TYPE = "build_type";

    /**
     * Codes returned by the matcher and switched on in query(); they must stay distinct from each
     * other and from UriMatcher.NO_MATCH (-1).
     */
    public static final int URI_CODE_ACCOUNT = 0;
    public static final int URI_CODE_ACCOUNT_EXTENDED = 1;
    public static final int URI_CODE_PACKAGE = 2;
    public static final int URI_CODE_LIB = 3;
    public static final int URI_CODE_RETAIL = 4;

    /**
     * %1$s receives the package name, so package "a.b" gives authority
     * "com.yandex.auth.a.b.YandexAccountProvider".
     */
    public static final String AUTHORITY_TEMPLATE = "com.yandex.auth.%1$s.YandexAccountProvider";

    /**
     * Static and reassigned by every onCreate() in the process; volatile makes the newest matcher
     * visible to threads running query().
     */
    public static volatile UriMatcher matcher;
    public Context context;
    /**
     * This field and analyticsTrackerWrapper stay null until injectSelf() runs at the start of the
     * first query.
     */
    public AccountsRetriever accountsRetriever;
    public EventReporter analyticsTrackerWrapper;
    public boolean injected;

    /** Projection used for the account uri. */
    public static final String[] DEFAULT_DB_COMPATIBILITY_PROJECTION = {
            NAME, XTOKEN, TYPE
    };

    /** Projection used by default for the extended account uri. */
    public static final String[] EXTENDED_DB_COMPATIBILITY_PROJECTION = {
            NAME, XTOKEN, TYPE, AFFINITY, EXTRA_DATA
    };

    public static String getAccountProviderAuthority(String applicationPackageName) {
        // Locale.US keeps the formatting independent of the device locale.
        return String.format(Locale.US, AUTHORITY_TEMPLATE, applicationPackageName);
    }

    /**
     * Paths are matched exactly with no wildcards, so a URI such as ".../account/1" yields
     * NO_MATCH and query() returns null.
     */
    private void initializeMatcher(String authority) {
        Logger.debug(TAG, "Initialize matcher with authority: " + authority);
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(authority, URI_FRAGMENT_ACCOUNT, URI_CODE_ACCOUNT);
        matcher.addURI(authority, URI_FRAGMENT_ACCOUNT_EXTENDED, URI_CODE_ACCOUNT_EXTENDED);
        matcher.addURI(authority, URI_FRAGMENT_PACKAGE, URI_CODE_PACKAGE);
        matcher.addURI(authority, URI_FRAGMENT_LIB, URI_CODE_LIB);
        matcher.addURI(authority, URI_FRAGMENT_RETAIL, URI_CODE_RETAIL);
    }

    /**
     * Like insert and update, this rejects every write with UnsupportedOperationException, so
     * callers can only read.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException(
                "Attempt to delete " + selection + " values from " + uri
        );
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any URI; callers of getType get an exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Attempt to insert values " + values + " into " + uri);
    }

    @Override
    public boolean onCreate() {
        Logger.debug(TAG, "Start onCreate()");
        // A missing context is fatal because the authority, and so the matcher, come from the
        // package name.
        context = getContext();
        if (context != null) {
            initializeMatcher(getAccountProviderAuthority(context.getPackageName()));
        } else {
            throw new RuntimeException("There's no context inside provider");
        }
        // dependencies are injected lazily on the first query, see injectSelf()

        Logger.debug(TAG, "Finish onCreate()");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] terms, String selection, String[] selectionArgs, String sortOrder) {
        injectSelf();
        logQueryInfo(uri);
        switch (matcher.match(uri)) {
            case URI_CODE_ACCOUNT:
                return queryAccounts(DEFAULT_DB_COMPATIBILITY_PROJECTION);
            case URI_CODE_ACCOUNT_EXTENDED:
                // A null projection falls back to the five-column extended layout.
                final String[] projection = (terms == null) ?
                        EXTENDED_DB_COMPATIBILITY_PROJECTION :
                        terms;
                return queryAccounts(projection);
            // The retail path is recognised only so it can be logged and answered with null.
            case URI_CODE_RETAIL:
                Logger.debug(TAG, "Ignoring uri: " + uri);
                return null;
            case URI_CODE_PACKAGE:
                return queryPackage();
            case URI_CODE_LIB:
                return queryLibVersion();
            default:
                Logger.error(TAG, "Unknown uri: " + uri);
                return null;
        }
    }

    /**
     * Query logging is disabled.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void logQueryInfo(Uri uri) {
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports the selection and the argument array reference, not the values to be written.
        throw new UnsupportedOperationException("Attempt to update " + selection + "(" + ((selectionArgs == null) ? null : selectionArgs) + ")");
    }

    /**
     * Injects dependencies on first use.
     */
    private synchronized void injectSelf() {
        // query() calls this every time, so after the first call it only checks the flag. Being
        // synchronized makes concurrent first queries inject once, and the fields are visible to
        // later callers.
        if (injected) {
            return;
        }

        // The component is cast to the generated Dagger type to reach its accessors;
        // getAccountsSaver() supplies the object used as the accounts retriever.
        final DaggerAppComponent rawComponent = (DaggerAppComponent) ComponentHolder.getComponent();
        accountsRetriever = rawComponent.getAccountsSaver();
        analyticsTrackerWrapper = rawComponent.getEventReporter();
        injected = true;
    }

    private Cursor queryAccounts(String[] terms) {
        String[] compatibilityProjection = terms;
        // reference check: only the account uri passes the default projection itself
        boolean isCompatibilityProjection = compatibilityProjection == DEFAULT_DB_COMPATIBILITY_PROJECTION;
        // The same buffer is refilled for each account row.
        Object[] projection = new Object[isCompatibilityProjection ? 3 : terms.length];
        MatrixCursor cursor = new MatrixCursor(terms);
        // On any failure the error is logged and reported, and the cursor is still returned with
        // the rows added before the failure, possibly none.
        try {
            List<AccountInfo> accounts = accountsRetriever.retrieve().getAccounts();
            for (AccountInfo accountInfo : accounts) {
                AccountRecord loginInfo = accountInfo.getLoginInfo();
                if (isCompatibilityProjection) {
                    projection[0] = loginInfo.name;
                    projection[1] = loginInfo.masterTokenValue;
                    projection[2] = loginInfo.accountType;
                } else {
                    // Caller column order decides value order; for example {"type","name"} gives
                    // the account type, then the name.
                    for (int i = 0; i < terms.length; i++) {
                        projection[i] = columnValue(loginInfo, terms[i]);
                    }
                }
                cursor.addRow(projection);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Failed to retrieve accounts from system", e);
            analyticsTrackerWrapper.reportException(e);
        }

        return cursor;
    }

    /**
     * Column names other than the five known ones give null, so a projection {"name","foo"} yields
     * the name and null for each account.
     */
    private static Object columnValue(AccountRecord loginInfo, String column) {
        if (NAME.equals(column)) {
            return loginInfo.name;
        } else if (XTOKEN.equals(column)) {
            return loginInfo.masterTokenValue;
        } else if (TYPE.equals(column)) {
            return loginInfo.accountType;
        } else if (AFFINITY.equals(column)) {
            return loginInfo.affinity;
        } else if (EXTRA_DATA.equals(column)) {
            return loginInfo.extraData;
        }
        return null;
    }

    /**
     * One row: the library version as a float under the NAME column and BUILD_TYPE_RELEASE (1)
     * under BUILD_TYPE, whatever the actual build.
     */
    private Cursor queryLibVersion() {
        String[] projection = {NAME, BUILD_TYPE};
        MatrixCursor cursor = new MatrixCursor(projection);

        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        float version = PackageInfoHelper.getLibraryVersion(packageManager, packageName);
        int type = BUILD_TYPE_RELEASE;
        Logger.debug(TAG, "version: " + version + " type: " + type);
        cursor.addRow(new Object[]{version, type});

        return cursor;
    }

    /**
     * One row with one column holding this provider's own package name.
     */
    private Cursor queryPackage() {
        String[] projection = {NAME};
        MatrixCursor cursor = new MatrixCursor(projection);

        String packageName = context.getPackageName();
        cursor.addRow(new Object[]{packageName});

        return cursor;
    }

}
