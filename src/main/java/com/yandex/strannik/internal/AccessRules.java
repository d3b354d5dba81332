/*
 * Keeps an access status, two integer id lists and a set of Uids, and converts them to and from
 * text: parts separated by ';', each list joined with ','. serialize writes the status as a
 * lowercase word and leaves out trailing empty parts. parse reads the parts by position and gives
 * any missing part an empty collection. reset returns an instance to LINKED with emptied
 * collections.
 */
package com.yandex.strannik.internal;

import android.text.TextUtils;

import com.yandex.strannik.internal.country.ListParser;
import com.yandex.strannik.internal.network.response.AccessStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Access status with two lists of ids and a set of uids,
 * serialized as ';'-separated parts with ','-separated lists.
 */
public final class AccessRules {

    /**
     * The three list patterns below also split on a comma, matching the ',' that serialize joins
     * every list with.
     */
    public static final Pattern SEMICOLON_PATTERN = Pattern.compile(";");
    public static final Pattern FIRST_LIST_PATTERN = Pattern.compile(",");
    public static final Pattern SECOND_LIST_PATTERN = Pattern.compile(",");
    public static final Pattern UID_LIST_PATTERN = Pattern.compile(",");

    public List<Integer> firstIds;

    public final List<Integer> secondIds;

    public final Set<Uid> uids;

    public AccessStatus status;

    /**
     * @param status Access status.
     * @param firstIds First list of ids.
     * @param secondIds Second list of ids.
     * @param uids Set of uids.
     */
    public AccessRules(final AccessStatus status,
                       final List<Integer> firstIds,
                       final List<Integer> secondIds,
                       final Set<Uid> uids) {
        // Collections are kept by reference, not copied, so reset empties the caller's lists and
        // set, and each one must support clear.
        this.status = status;
        this.firstIds = firstIds;
        this.secondIds = secondIds;
        this.uids = uids;
    }

    /**
     * Устанавливает статус в {@link AccessStatus#LINKED} и очищает все списки.
     */
    public final void reset() {
        status = AccessStatus.LINKED;
        firstIds.clear();
        secondIds.clear();
        uids.clear();
    }

    /**
     * @return Сериализованное представление.
     */
    public final String serialize() {
        // Any other status, such as UNKNOWN, becomes an empty string, which parse maps back to
        // UNKNOWN through its default branch.
        String statusString = status.equals(AccessStatus.DENIED) ? "denied" :
                status.equals(AccessStatus.LINKED) ? "linked" :
                        status.equals(AccessStatus.ALLOWED) ? "allowed" : "";
        String firstIdsString = firstIds.size() > 0 ? TextUtils.join(",", firstIds) : "";
        String secondIdsString = secondIds.size() > 0 ? TextUtils.join(",", secondIds) : "";
        List<String> serializedUids = null;
        String jsonUids = null;
        if (uids.size() > 0) {
            serializedUids = new ArrayList<>();
            for (Uid uid : uids) {
                serializedUids.add(uid.serialize());
            }
            jsonUids = TextUtils.join(",", serializedUids);
        }

        // Empty middle parts are still written so that parse finds each part at its index. ALLOWED
        // with firstIds [1,2] gives "allowed;1,2", and adding secondIds [3] gives "allowed;1,2;3".
        // With firstIds then emptied and a uid added, it gives "allowed;;3;" followed by the
        // serialized uid. An empty status string with no second ids or uids leaves this list
        // empty, whatever firstIds holds.
        List<String> val = new ArrayList<>();
        if (jsonUids != null) {
            val.add(statusString);
            val.add(firstIdsString);
            val.add(secondIdsString);
            val.add(jsonUids);
        } else if (!secondIdsString.isEmpty()) {
            val.add(statusString);
            val.add(firstIdsString);
            val.add(secondIdsString);
        } else if (!statusString.isEmpty()) {
            val.add(statusString);
            if (!firstIdsString.isEmpty()) val.add(firstIdsString);
        }
        return ListParser.escape(TextUtils.join(";", val));
    }

    /**
     * The linkage the backend answered for an account pair: its status and the delays of the linkage offer.
     */
    public static AccessRules create(final AccessStatus status, final List<Integer> offerDelays) {
        // The offer delays list itself becomes firstIds, while secondIds and uids start empty.
        return new AccessRules(status, offerDelays, new ArrayList<Integer>(), new HashSet<Uid>());
    }

    /**
     * Deserialize {@link AccessRules}.
     *
     * @param val AccessRules serialized presentation.
     * @return Deserialized {@link AccessRules}.
     */
    public static AccessRules parse(final String val) {

        // Null or empty input yields UNKNOWN with fresh empty collections.
        if (val == null || val.length() == 0) {
            return new AccessRules(AccessStatus.UNKNOWN, new ArrayList<Integer>(), new ArrayList<Integer>(), new HashSet<Uid>());
        }
        // Android's TextUtils.split keeps empty strings, so "allowed;;3" gives three parts with an
        // empty middle one.
        String[] split = TextUtils.split(val, SEMICOLON_PATTERN);
        if (split.length == 0) {
            return new AccessRules(AccessStatus.UNKNOWN, new ArrayList<Integer>(), new ArrayList<Integer>(), new HashSet<Uid>());
        }
        List<Integer> firstList = null;
        List<Integer> secondList = null;
        Set<Uid> uidsSet = null;
        String statusString = split[0];
        AccessStatus status;
        switch (statusString) {
            case "allowed":
                status = AccessStatus.ALLOWED;
                break;
            case "denied":
                status = AccessStatus.DENIED;
                break;
            case "linked":
                status = AccessStatus.LINKED;
                break;
            default:
                status = AccessStatus.UNKNOWN;
                break;
        }
        // Absent trailing parts become empty lists, so "denied" alone yields DENIED with nothing
        // else.
        if (split.length >= 2) {
            String firstListString = split[1];
            firstList = ListParser.parse(firstListString, FIRST_LIST_PATTERN);
        } else {
            firstList = new ArrayList<>();
        }
        if (split.length >= 3) {
            String secondListString = split[2];
            secondList = ListParser.parse(secondListString, SECOND_LIST_PATTERN);
        } else {
            secondList = new ArrayList<>();
        }
        uidsSet = new HashSet<>();
        if (split.length >= 4) {
            String jsonUidsString = split[3];
            // Uids for which Uid.deserialize returns null are skipped, and duplicates collapse in
            // the HashSet.
            String[] uidsStringArray = TextUtils.split(jsonUidsString, UID_LIST_PATTERN);
            for (String serializedUid : uidsStringArray) {
                Uid uid = Uid.deserialize(serializedUid);
                if (uid != null) {
                    uidsSet.add(uid);
                }
            }
        }

        return new AccessRules(status, firstList, secondList, uidsSet);
    }

}
