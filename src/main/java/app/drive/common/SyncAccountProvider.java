/*
 * Extends AccountProvider without adding or overriding any member.
 */
package app.drive.common;

import com.yandex.auth.sync.AccountProvider;

public class SyncAccountProvider extends AccountProvider {
}
