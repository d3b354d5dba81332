/*
 * Email item action of the contact alert that ChatScreenFactory.showSupportMenu shows when chats
 * are off. invoke logs an analytics event, then opens the support survey link on the factory's
 * activity.
 */
package app.support.chat;

import app.drive.common.AnalyticsReporter;
import app.drive.common.SupportHelper;
import app.keys.LinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SupportEmailAction
  extends Lambda
  implements Function0
{
  public final ChatScreenFactory factory;
  
  public SupportEmailAction(ChatScreenFactory factory)
  {
    super(0);
    this.factory = factory;
  }
  
  @Override
  public Object invoke()
  {
    AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, AnalyticsReporter.DriveEvent.MenuSupportEmail, null, null, null, 14);
    // Passes true to LinkOpener, where ChatPresenter.openUrl passes false.
    LinkOpener.INSTANCE.openUrl(factory.container, SupportHelper.INSTANCE.getSupportSurveyUri(), true);
    return Unit.INSTANCE;
  }
}
