/*
 * Final step of endRide: it receives the session produced by the finish retry, reports the
 * RideFinished event with an end reason, then runs onDone. The reason given to endRide is used as
 * is; when it is null, as with endRide$default's mask 2, the reason comes from the session.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;

import app.accounts.Metrica;
import app.drive.common.AnalyticsReporter;

public final class RideFinishedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final Metrica.SessionEndReason reason;
  public final kotlin.jvm.functions.Function0 onDone;

  public RideFinishedCallback(Metrica.SessionEndReason sessionEndReason, kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
    super(1);
    this.reason = sessionEndReason;
    this.onDone = function0;
  }

  @Override
  public Object invoke(Object obj) {
    Session newSession = (Session) obj;
    // A null session throws through Kotlin's null-parameter check before anything is reported or
    // onDone runs.
    if (newSession == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "newSession");
      throw null;
    }
    if (kotlin.jvm.internal.Intrinsics.areEqual(newSession.successFirstTrip, Boolean.valueOf(true))) {
      Offer currentOffer = newSession.getCurrentOffer();
      if (!(currentOffer != null && currentOffer.isFixPoint())) {
        Offer currentOffer2 = newSession.getCurrentOffer();
        if (!(currentOffer2 != null && currentOffer2.isPackOfferBuilder())) {
          Offer currentOffer3 = newSession.getCurrentOffer();
          if (currentOffer3 != null && currentOffer3.isStandartOffer()) {
          }
        }
      }
    }
    AnalyticsReporter analytics = AnalyticsReporter.INSTANCE;
    Metrica.MetricaEvent metricaEvent = Metrica.MetricaEvent.RideFinished;
    Metrica.SessionEndReason sessionEndReason = this.reason;
    // Example: with a null reason, newSession.isCancelled() true gives Cancel, and false gives
    // Finish.
    if (sessionEndReason == null) {
      sessionEndReason = newSession.isCancelled() ? Metrica.SessionEndReason.Cancel : Metrica.SessionEndReason.Finish;
    }
    // Mask 10 defaults the two arguments passed as null, so only the event and the reason are
    // taken as given.
    AnalyticsReporter.reportEvent$default(analytics, metricaEvent, null, sessionEndReason, null, 10);
    this.onDone.invoke();
    return kotlin.Unit.INSTANCE;
  }
}
