/*
 * Connects the code entry view's filled event to the verify screen: the view passes itself and the
 * entered code, and both go to sendCode, which starts the commit request.
 */
package app.device;

import app.location.ui.CodeEntryView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CodeFilledListener extends Lambda implements Function2 {
    public final WeakReference screenRef;

    public CodeFilledListener(WeakReference screenRef) {
        super(2);
        this.screenRef = screenRef;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        CodeEntryView entryView = (CodeEntryView) o1;
        String code = (String) o2;
        // The listener holds the screen only weakly, so once the screen is collected the code is
        // dropped.
        VerifyDeviceScreen screen = (VerifyDeviceScreen) screenRef.get();
        if (screen != null) {
            screen.sendCode(entryView, code);
        }
        return Unit.INSTANCE;
    }
}
