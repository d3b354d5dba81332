/*
 * Checks that LoginPropertiesHelper builds login properties from an add-account intent carrying a
 * Java-serialized ConfigData under KEY_CONFIG. The test sets affinity, auth modes and theme,
 * serializes the config with ObjectOutputStream, and puts the bytes and an account name in the
 * intent. It then asserts how each setting comes out: the test affinity as the testing
 * environment, the login and phone flags as phonish accounts included but not exclusive with
 * social ones excluded, the name as the login hint, and the dark theme.
 */
package com.yandex.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.LoginPropertiesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

/** Sign-in, the legacy entry: an add-account intent carrying a serialized ConfigData opens sign-in with its settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LegacyConfigSignInTest {

    @Test
    public void addAccountIntentWithLegacyConfigGivesItsLoginProperties() throws Exception {
        ConfigData config = new ConfigData();
        config.mAffinity = ConfigData.Affinity.TEST;
        // Auth modes are bit flags, so both are set by OR-ing them into one value.
        config.mAuthMode = AuthModes.FLAG_LOGIN | AuthModes.FLAG_PHONE;
        config.mTheme = ConfigData.Theme.DARK;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes and flushes the stream before toByteArray reads the bytes.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(config);
        }
        Intent intent = new Intent("com.yandex.intent.ADD_ACCOUNT")
                .putExtra(ConfigData.KEY_CONFIG, bytes.toByteArray())
                .putExtra("authAccount", "anna");

        // Only the intent is given; the second argument is null.
        LoginProperties properties = LoginPropertiesHelper.getLoginProperties(intent, null);

        assertEquals(Environment.TESTING, properties.filter.primaryEnvironment);
        assertTrue(properties.filter.includePhonish);
        assertFalse(properties.filter.onlyPhonish);
        assertTrue(properties.filter.excludeSocial);
        assertEquals("anna", properties.loginHint);
        assertTrue(properties.isAdditionOnlyRequired);
        assertEquals(PassportTheme.DARK, properties.theme);
        assertEquals("passport/legacy_am", properties.source);
    }
}
