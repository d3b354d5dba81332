/*
 * Holds five lists of AccountRecord, grouped by how each record changed, and gives value equality,
 * a hash and a readable dump over all five lists. hasChanges reads only three of them. Each list
 * is kept as given and is dereferenced by every method, so none of them may be null.
 */
package com.yandex.strannik.internal;

import java.util.List;

public final class AccountChanges {
    public final List<AccountRecord> added;
    public final List<AccountRecord> masterTokenUpdated;
    public final List<AccountRecord> removed;
    public final List<AccountRecord> skipped;
    public final List<AccountRecord> updated;

    /**
     * The parameters come in the order added, updated, masterTokenUpdated, removed, skipped, which
     * differs from the field declarations, so positional callers must follow this order.
     */
    public AccountChanges(List<AccountRecord> added, List<AccountRecord> updated, List<AccountRecord> masterTokenUpdated, List<AccountRecord> removed, List<AccountRecord> skipped) {
        this.added = added;
        this.updated = updated;
        this.masterTokenUpdated = masterTokenUpdated;
        this.removed = removed;
        this.skipped = skipped;
    }

    /**
     * True when added, updated or removed has an entry; records that sit only in
     * masterTokenUpdated or skipped give false.
     */
    public final boolean hasChanges() {
        if (this.added.size() > 0 || this.updated.size() > 0 || this.removed.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, then compares the lists pairwise with List.equals, so the
        // order of records within each list matters.
        if (obj == null || AccountChanges.class != obj.getClass()) {
            return false;
        }
        AccountChanges accountChanges = (AccountChanges) obj;
        if (!this.added.equals(accountChanges.added) || !this.updated.equals(accountChanges.updated) || !this.masterTokenUpdated.equals(accountChanges.masterTokenUpdated) || !this.removed.equals(accountChanges.removed) || !this.skipped.equals(accountChanges.skipped)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five list hashes in the same order equals compares them, multiplying by 31
        // between steps.
        int hashCode = this.added.hashCode() * 31;
        int hashCode2 = (this.updated.hashCode() + hashCode) * 31;
        int hashCode3 = (this.masterTokenUpdated.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.removed.hashCode() + hashCode3) * 31;
        return this.skipped.hashCode() + hashCode4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AccountChanges.class.getSimpleName());
        sb.append("{added=");
        sb.append(this.added);
        sb.append(", updated=");
        sb.append(this.updated);
        sb.append(", masterTokenUpdated=");
        sb.append(this.masterTokenUpdated);
        sb.append(", removed=");
        sb.append(this.removed);
        sb.append(", skipped=");
        sb.append(this.skipped);
        sb.append("}");
        return sb.toString();
    }
}
