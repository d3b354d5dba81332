/*
 * Builds a lookup table that turns each PassportSocialConfiguration ordinal into a small positive
 * case number, so code can branch on a configuration by indexing the array with its ordinal. The
 * array is sized to the enum's constant count and filled once in the static initializer, before
 * any read. The thirteen listed constants get the numbers 1 to 13, and any other constant keeps
 * the default 0.
 */
package com.yandex.strannik.internal;

import com.yandex.strannik.api.PassportSocialConfiguration;

/**
 * Maps each {@link PassportSocialConfiguration} ordinal to a switch case index.
 */
public final class SocialConfigurationOrdinalMap {
  /**
   * Index this with a constant's ordinal, so SOCIAL_GOOGLE.ordinal() reads 6 and an unlisted
   * constant reads 0.
   */
  public static final int[] $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration = new int[PassportSocialConfiguration.values().length];

  static {
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.SOCIAL_VKONTAKTE.ordinal()] = 1;
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.SOCIAL_FACEBOOK.ordinal()] = 2;
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.SOCIAL_TWITTER.ordinal()] = 3;
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.SOCIAL_ODNOKLASSNIKI.ordinal()] = 4;
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.SOCIAL_MAILRU.ordinal()] = 5;
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.SOCIAL_GOOGLE.ordinal()] = 6;
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.SOCIAL_SBERBANK.ordinal()] = 7;
    // The MAILISH constants carry on from the social ones, starting at 8.
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.MAILISH_GOOGLE.ordinal()] = 8;
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.MAILISH_OUTLOOK.ordinal()] = 9;
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.MAILISH_MAILRU.ordinal()] = 10;
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.MAILISH_YAHOO.ordinal()] = 11;
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.MAILISH_RAMBLER.ordinal()] = 12;
    $SwitchMap$com$yandex$strannik$api$PassportSocialConfiguration[PassportSocialConfiguration.MAILISH_OTHER.ordinal()] = 13;
  }
}
