/*
 * Merges a server hint from an ImapException into a track. The IMAP and SMTP settings are each
 * filled from their own part of the hint through fillFromHint, and a new track is returned from
 * copyWith holding both filled settings.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import kotlin.jvm.functions.Function1;

public final class ImapHintUpdater
        implements Function1 {

    public final ImapException.ImapHint hint;

    public ImapHintUpdater(ImapException.ImapHint hint) {
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object obj) {
        ImapException.ImapHint hint = this.hint;
        GimapTrack track = (GimapTrack) obj;
        GimapServerSettings imapSettings = track.imapSettings;
        ImapException.ImapConfig imapHint = hint.imapHint;
        GimapServerSettings fillFromHint = imapSettings.fillFromHint(imapHint);
        GimapServerSettings smtpSettings = track.smtpSettings;
        ImapException.ImapConfig smtpHint = hint.smtpHint;
        return GimapTrack.copyWith(track, null, null, fillFromHint, smtpSettings.fillFromHint(smtpHint), null, 19);
    }
}
