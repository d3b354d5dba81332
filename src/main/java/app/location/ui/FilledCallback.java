/*
 * Relays the InputView's fill notification to its CodeEntryView. When the Boolean argument is
 * true, it calls the view's onFilled with the view and the input's current value. When it is
 * false, it does nothing.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FilledCallback extends Lambda implements Function1 {
   public final CodeEntryView view;

   public FilledCallback(CodeEntryView view) {
      super(1);
      this.view = view;
   }

   @Override
   public Object invoke(Object filled) {
      if((Boolean)filled) {
         Function2<CodeEntryView, String, Unit> callback = this.view.getOnFilled();
         CodeEntryView entryView = this.view;
         callback.invoke(entryView, entryView.input.getValue());
      }

      return Unit.INSTANCE;
   }
}
