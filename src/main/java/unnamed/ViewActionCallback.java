/*
 * Defers a button action on a PromoDialogView: invoke passes the stored ButtonActionType and the
 * dialog to the Function2 held in _this. Mode 0 calls that function directly. Modes 1 and 2 first
 * hide the dialog, so the function runs only after hide returns.
 */
package unnamed;

import android.view.View;
import app.intro.dialog.PromoDialogView;
import app.quarenor.LandingInfo.CommonLanding.ButtonActionType;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ViewActionCallback extends Lambda implements Function0 {
   public final int mode;
   public final Object cluster;
   /**
    * _this must be a Function2, cluster a PromoDialogView and args a ButtonActionType, or the
    * casts in invoke throw.
    */
   public final Object _this;
   public final Object args;

   public ViewActionCallback(int mode, Object cluster, Object _this, Object args) {
      super(0);
      this.mode = mode;
      this.cluster = cluster;
      this._this = _this;
      this.args = args;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            ((Function2)this._this).invoke((ButtonActionType)this.args, (PromoDialogView)this.cluster);
            return Unit.INSTANCE;
         case 1:
            ViewUtilsKt.hide((View)((PromoDialogView)this.cluster), (Function0)null, 1);
            ((Function2)this._this).invoke((ButtonActionType)this.args, (PromoDialogView)this.cluster);
            return Unit.INSTANCE;
         case 2:
            ViewUtilsKt.hide((View)((PromoDialogView)this.cluster), (Function0)null, 1);
            ((Function2)this._this).invoke((ButtonActionType)this.args, (PromoDialogView)this.cluster);
            return Unit.INSTANCE;
         default:
            throw null;
      }
   }
}
