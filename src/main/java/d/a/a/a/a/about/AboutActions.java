package d.a.a.a.a.about;

import app.client.mobile.core.domain.Analytics;
import app.keys.LinkOpener;
import d.i.a.b.e.r.f;

/**
 * Each action records its analytics event before opening its legal page, and passes the same false
 * flag every time.
 */
public final class AboutActions implements AboutCallbacks.Listener {

  public void openTermsOfUse() {
    f.a(Analytics.Event.AboutTerms);
    LinkOpener.INSTANCE.openLink("https://company.example/legal/termsofuse/", false);
  }

  public void openMobileAgreement() {
    f.a(Analytics.Event.AboutAgreements);
    LinkOpener.INSTANCE.openLink("https://company.example/legal/mobile_agreement/", false);
  }

  public void openContract() {
    f.a(Analytics.Event.AboutContract);
    LinkOpener.INSTANCE.openLink("https://company.example/legal/agreement/", false);
  }
}
