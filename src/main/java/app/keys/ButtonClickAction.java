package app.keys;

import com.yandex.mobile.drive.view.AlertButtonView;

import app.location.ui.Actionable;

// index 0 runs the "no" action, index 1 the "yes" action.
public final class ButtonClickAction extends n1.w.c.l implements n1.w.b.c {
    public ButtonClickAction(int index, Object action) {
        super(2);
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke(Object receiver, Object button) {
        switch (index) {
            case 0: {
                Actionable actionable = (Actionable)receiver;
                AlertButtonView view = (AlertButtonView) button;

                if (actionable == null) {
                    n1.w.c.k.a("$receiver");
                    throw null;
                }
                if (view == null) {
                    n1.w.c.k.a("it");
                    throw null;
                }
                ((n1.w.b.a) action).invoke();
                return n1.o.a;
            }
            case 1: {
                Actionable actionable = (Actionable)receiver;
                AlertButtonView view = (AlertButtonView) button;

                if (actionable == null) {
                    n1.w.c.k.a("$receiver");
                    throw null;
                }
                if (view == null) {
                    n1.w.c.k.a("it");
                    throw null;
                }
                ((n1.w.b.a) action).invoke();
                return n1.o.a;
            }

            default:
                throw null;
        }
    }

    public final int index;
    public final Object action;
}
