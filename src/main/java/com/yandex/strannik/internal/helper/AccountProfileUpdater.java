/*
 * Updates an account's profile on the backend and then refreshes the local copy of the account. It
 * offers a forced sync with a rate limit, an avatar upload and a change of person-profile fields.
 * Each public method finds the master account by uid in the retrieved list, throws
 * PassportAccountNotFoundException when there is none, and ends by calling sync on the accounts
 * helper with true. The avatar and profile paths pick the backend for the account's environment
 * and send its master token as an OAuth consumer-authorization header. The per-uid sync history
 * lives in the preferences as a ';'-joined list of millisecond timestamps.
 */
package com.yandex.strannik.internal.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportPersonProfile;
import com.yandex.strannik.api.exception.PassportAccountNotFoundException;
import com.yandex.strannik.api.exception.PassportSyncLimitExceededException;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.core.accounts.AccountsHelper;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.model.PersonProfile;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.tokens.AccountPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;


import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;

public final class AccountProfileUpdater {
    /**
     * The fields are public and final and are set only by the constructor; every method reads them
     * and none writes them.
     */
    public final Context context;
    public final AccountsRetriever accountsRetriever;
    public final EnvironmentRegistry clientChooser;
    public final AccountsHelper accountSynchronizer;
    public final AccountPreferences preferencesHelper;

    public AccountProfileUpdater(Context context,
                                 AccountsRetriever accountsRetriever,
                                 EnvironmentRegistry clientChooser,
                                 AccountsHelper accountSynchronizer,
                                 AccountPreferences preferencesHelper,
                                 TimeUtils clock) {
        this.context = context;
        this.accountsRetriever = accountsRetriever;
        this.clientChooser = clientChooser;
        this.accountSynchronizer = accountSynchronizer;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * Forces a sync unless the account has already been synced maxRequestsCount times within the
     * configured window. The attempt is recorded before the account lookup, so a call that then
     * fails with PassportAccountNotFoundException or inside sync still counts against the limit.
     */
    public final void syncWithRateLimit(Uid uid)
            throws PassportAccountNotFoundException, ApiNetworkException, IOException, JSONException,
            ApiException, PassportSyncLimitExceededException {

        // The window comes from an integer resource in hours; for example, 24 hours becomes
        // 86,400,000 ms.
        long durationInMillis = TimeUnit.HOURS.toMillis((long) context.getResources().getInteger(R.integer.passport_sync_limit_durations_hours));
        int maxRequestsCount = context.getResources().getInteger(R.integer.passport_sync_limit_count);
        long currentTimestamp = System.currentTimeMillis();
        // The default is an empty string when no history is stored. Splitting it yields a single
        // empty entry, which toLongOrNull rejects, so a first call starts with no timestamps.
        String historyString = preferencesHelper.preferences.getString(AccountPreferences.getSyncHistoryKey(uid), "");
        // The history is stored as timestamps separated by ';'
        Iterable requestTimestamps = kotlin.text.StringsKt.split(historyString, new String[]{";"}, false, 0);
        ArrayList mapped = new ArrayList();

        for (Iterator iterator = requestTimestamps.iterator(); iterator.hasNext(); ) {
            String entry = (String) iterator.next();
            // Entries that do not parse as a long are dropped without error, so a damaged history
            // loses only those entries.
            Long requestTimestamp = kotlin.text.StringsKt.toLongOrNull(entry);
            if (requestTimestamp != null) {
                mapped.add(requestTimestamp);
            }
        }

        // Only requests made within the limit duration are counted
        ArrayList recentTimestamps = new ArrayList();

        for (Iterator iterator = ((Iterable) mapped).iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            long timestamp = (Long) element;
            // The comparison is strict, so a request exactly one window old no longer counts. With
            // a 1 h window (3,600,000 ms), a timestamp 3,600,000 ms ago is dropped and one
            // 3,599,999 ms ago is kept.
            if ((currentTimestamp - timestamp) < durationInMillis) {
                recentTimestamps.add(element);
            }
        }
        // With a limit of 3, two recent entries pass and three get stored. The next call inside
        // the window sees 3 >= 3 and throws before the history is rewritten, so rejected calls do
        // not push the block further out.
        if (recentTimestamps.size() >= maxRequestsCount) {
            throw new PassportSyncLimitExceededException();
        }

        Long currentTimestampLong = currentTimestamp;

        // The capacity is sized for the kept timestamps plus the current one.
        ArrayList newRequestTimestamps = new ArrayList(recentTimestamps.size() + 1);
        newRequestTimestamps.addAll(recentTimestamps);
        newRequestTimestamps.add(currentTimestampLong);

        // Only in-window timestamps and the current one are written back, so the stored list never
        // holds more than maxRequestsCount entries. joinToString with limit -1 writes every
        // element. apply() commits asynchronously.
        preferencesHelper.preferences.edit().putString(AccountPreferences.getSyncHistoryKey(uid), kotlin.collections.CollectionsKt.joinToString(newRequestTimestamps, ";", "", "", -1, "...", null)).apply();

        AccountInfo masterAccount = AccountList.findMasterAccount(accountsRetriever.retrieve().accounts, null, uid, null);
        if (masterAccount == null) {
            throw new PassportAccountNotFoundException(uid);
        } else {
            accountSynchronizer.sync(masterAccount.getAccount(), true);
        }
    }

    /**
     * Reads the image behind uri through the content resolver and re-encodes it with
     * AvatarCompressor. It uploads the result as a multipart request with default=true and syncs
     * the account only after the upload succeeds.
     */
    public final void uploadAvatar(Uid uid, Uri uri)
            throws PassportAccountNotFoundException, ApiNetworkException, IOException, JSONException,
            ApiException {

        Uid accountUid = uid;
        Uri imageUri = uri;
        AccountInfo masterAccount = AccountList.findMasterAccount(this.accountsRetriever.retrieve().accounts, null, accountUid, null);
        if (masterAccount == null) {
            throw new PassportAccountNotFoundException(accountUid);
        } else {
            ApiRequester client = this.clientChooser.getBackend(masterAccount.getUid().environment);

            try {
                // openInputStream can throw SecurityException when the app lacks access to the
                // uri. The catch below turns it into an IOException, so callers deal only with the
                // declared exceptions.
                InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
                if (inputStream == null) {
                    throw new IOException("Illegal uri");
                } else {
                    InputStream closeableStream = inputStream;
                    Throwable closeCause = null;

                    try {
                        InputStream imageStream = inputStream;
                        OptionalString masterToken = masterAccount.getOptionalString();
                        // The initial capacity is at least 8192 bytes; available() is only an
                        // estimate, and the buffer grows as the copy needs.
                        int size = Math.max(8192, imageStream.available());
                        //byte array output stream contains byte buffer that can grow
                        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(size);
                        kotlin.io.ByteStreamsKt.copyTo(imageStream, byteBuffer, 8192);
                        byte[] imageData = byteBuffer.toByteArray();
                        // An undecodable image fails here with IOException before any network
                        // request is made.
                        byte[] compressedImageData = AvatarCompressor.compressAvatar(imageData);
                        ApiUrl apiUrl = client.apiUrl;
                        String token = masterToken.requireValue();
                        ApiRequestBuilder builder = apiUrl.createRequest();
                        builder.addPathSegment("/2/change_avatar/");
                        builder.setHeader("Ya-Consumer-Authorization", "OAuth " + token);
                        builder.addParam("default", "true");
                        // The multipart part is named "file" with the name avatar.jpg and the type
                        // image/jpeg, which matches the JPEG bytes the compressor produces. The
                        // response status is checked before the sync runs.
                        ResponseParser.checkSimpleStatus(client.execute(builder.buildMultipartRequest("file", "avatar.jpg", MediaType.parse("image/jpeg"), compressedImageData)));
                    } catch (Throwable closableBlock) {
                        // The failure is kept so that closeFinally can attach any error from close
                        // as suppressed instead of letting it replace the original exception.
                        closeCause = closableBlock;
                        throw closableBlock;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(closeableStream, closeCause);
                    }

                }
            } catch (SecurityException securityException) {
                throw new IOException(securityException);
            }
            // This line is reached only when the upload and its status check did not throw.
            accountSynchronizer.sync(masterAccount.getAccount(), true);
        }
    }

    /**
     * Makes two backend calls in a fixed order. The first creates a track, and its track_id is
     * required by the second, which sends the changed fields; the account is synced after both
     * succeed.
     */
    public final void updatePersonProfile(Uid uid, PersonProfile personProfile)
            throws PassportAccountNotFoundException, ApiNetworkException, IOException, JSONException,
            ApiException {
        AccountInfo masterAccount = AccountList.findMasterAccount(accountsRetriever.retrieve().accounts, null, uid, null);
        if (masterAccount == null) {
            throw new PassportAccountNotFoundException(uid);
        } else {
            ApiRequester client = clientChooser.getBackend(masterAccount.getUid().environment);

            // A track is created first and then passed to the profile update
            OptionalString tmpMasterToken = masterAccount.getOptionalString();
            ApiUrl apiUrl = client.apiUrl;
            String masterToken = tmpMasterToken.requireValue();
            // Common parameters are built with both arguments null here, unlike startBundleRequest
            // in the login helper, which passes a tag and a device name.
            Map commonParams = client.commonParams.build(null, null);
            ApiRequestBuilder builder = apiUrl.createRequest();
            builder.addPathSegment("/1/bundle/track/init/");
            builder.setHeader("Ya-Consumer-Authorization", "OAuth " + masterToken);
            builder.addParams(commonParams);
            JSONObject responseJson = ResponseParser.readJson(client.execute(builder.buildUrl()));
            // API errors are checked before track_id is read; if the key is still missing,
            // getString throws JSONException.
            ResponseParser.checkApiErrors(responseJson);
            String trackId = responseJson.getString("track_id");

            OptionalString profileMasterToken = masterAccount.getOptionalString();
            ApiUrl profileApiUrl = client.apiUrl;
            String profileToken = profileMasterToken.requireValue();
            builder = profileApiUrl.createRequest();
            builder.addPathSegment("/1/bundle/account/person/");
            builder.setHeader("Ya-Consumer-Authorization", "OAuth " + profileToken);
            // Only non-null fields are put in the map, and LinkedHashMap keeps them in insertion
            // order. For example, a profile with only displayName set sends display_name and then
            // track_id.
            Map profileParams = new LinkedHashMap();
            String value = personProfile.displayName;
            if (value != null) {
                profileParams.put("display_name", value);
            }

            value = personProfile.firstName;
            if (value != null) {
                profileParams.put("firstname", value);
            }

            value = personProfile.lastName;
            if (value != null) {
                profileParams.put("lastname", value);
            }

            value = personProfile.birthday;
            if (value != null) {
                profileParams.put("birthday", value);
            }

            PassportPersonProfile.PassportGender gender = personProfile.gender;
            if (gender != null) {
                // The gender is sent as the enum constant's toString value.
                profileParams.put("gender", gender.toString());
            }

            Map params = profileParams;
            builder.addParams(params);
            builder.addParam("track_id", trackId);

            ResponseParser.checkSimpleStatus(client.execute(builder.buildUrl()));
            accountSynchronizer.sync(masterAccount.getAccount(), true);
        }
    }

    /**
     * Re-encodes an avatar as JPEG and shrinks it first when the input is large.
     */
    public final static class AvatarCompressor {

        public static byte[] compressAvatar(byte[] avatarBytes) throws IOException {
            Bitmap bitmap = BitmapFactory.decodeByteArray(avatarBytes, 0, avatarBytes.length);
            if (bitmap == null) {
                throw new IOException("Not an image");
            }
            Bitmap scaledBitmap;
            // Images over 7 MiB are scaled so that the longer side is 1000 px
            if (avatarBytes.length > 7340032) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int newWidth = 1000;
                int newHeight = 1000;
                // For a 4000×3000 image, width > height gives a height of 1000 / 4000 × 3000 =
                // 750, so the result is 1000×750. For 3000×4000 or a square image, the else branch
                // scales the width instead. The int cast truncates.
                if (width > height) {
                    newHeight = (int) ((((float) 1000) / ((float) bitmap.getWidth())) * ((float) bitmap.getHeight()));
                } else {
                    newWidth = (int) ((((float) 1000) / ((float) bitmap.getHeight())) * ((float) bitmap.getWidth()));
                }
                // The filter argument false turns off bilinear filtering for the resize.
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
            } else {
                scaledBitmap = bitmap;
            }

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] byteArray;
            try {
                ByteArrayOutputStream it = byteArrayOutputStream;
                // The output is always JPEG at quality 85, whatever format came in.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
                // Both bitmaps are recycled once the JPEG bytes are in the stream. When no scaling
                // happened they are the same object.
                bitmap.recycle();
                scaledBitmap.recycle();
                byteArray = it.toByteArray();
            } catch (Throwable throwable) {
                // On failure the stream is closed while the original throwable is rethrown; the
                // line after the try closes it on the normal path.
                try {
                    throw throwable;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream, throwable);
                }
            }
            kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream, null);

            return byteArray;
        }
    }
}
