/*
 * Callbacks a social screen uses to report completion or cancellation.
 */
package com.yandex.strannik.internal.ui.social;

public interface SocialUi
{
    void onFinish( boolean success );

    void cancel();
}
