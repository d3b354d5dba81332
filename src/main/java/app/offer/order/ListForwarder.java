package app.offer.order;

import java.util.ArrayList;
import java.util.List;

import app.quarenor.LandingEntry;
import app.quarenor.LandingInfo;

/**
 * Forwards the loaded landings (LandingInfo, as WarningsPresenter loads them) to the wrapped
 * callback as untagged entries, the form showLanding reads; null stays null.
 */
public final class ListForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final kotlin.jvm.functions.Function1 callback;

  public ListForwarder(kotlin.jvm.functions.Function1 function1) {
    super(1);
    this.callback = function1;
  }

  @Override
  public Object invoke(Object obj) {
    List list = (List) obj;
    List<LandingEntry> entries = list == null ? null : new ArrayList<>();
    for (int i = 0; list != null && i < list.size(); i++) {
      entries.add(new LandingEntry((LandingInfo) list.get(i), null));
    }
    this.callback.invoke(entries);
    return kotlin.Unit.INSTANCE;
  }
}
