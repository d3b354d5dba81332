// Stand-in for the newer sign-in SDK's code verifier maker of a browser sign-in (com.yandex.passport.internal.util.
// CodeChallengeGenerator), missing from this checkout: the same thing as the older SDK copy's generator, whose
// generate() it inherits.
package com.yandex.passport.internal.util;

public final class CodeChallengeGenerator extends com.yandex.strannik.internal.country.CodeChallengeGenerator {
}
