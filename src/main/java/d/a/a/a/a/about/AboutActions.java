/*
 * Handlers for the about screen's document links: each one first reports its own analytics event
 * and then opens the matching document page through the shared link opener, always with the same
 * false flag. The three methods differ only in the event and the page they use.
 */
package d.a.a.a.a.about;

import app.accounts.Metrica;
import app.drive.common.AnalyticsReporter;
import app.keys.LinkOpener;

public final class AboutActions implements AboutCallbacks.Listener {

  public void openTermsOfUse() {
    AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.AboutTerms, null, null, null, 14);
    LinkOpener.INSTANCE.openLink("https://company.example/legal/termsofuse/", false);
  }

  public void openMobileAgreement() {
    AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.AboutAgreements, null, null, null, 14);
    LinkOpener.INSTANCE.openLink("https://company.example/legal/mobile_agreement/", false);
  }

  public void openContract() {
    AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.AboutContract, null, null, null, 14);
    LinkOpener.INSTANCE.openLink("https://company.example/legal/agreement/", false);
  }
}
