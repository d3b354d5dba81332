package app.settings.account;

import android.content.Context;

import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.plus.PlusScreenActivity;

import app.drive.common.AppPrefs;
import app.keys.LinkOpener;
import homeholder.HomeSdkHolder;
import homeholder.SdkOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared instance serves every tap. Opens the Plus home screen for the signed-in
 * user (PlusScreenActivity, with the user's card), from the activity in front.
 */
public final class OpenPlusAction extends Lambda implements Function0 {
    public static final OpenPlusAction INSTANCE = new OpenPlusAction();

    public OpenPlusAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        Context context = LinkOpener.ctx.get();
        Session session = AppPrefs.INSTANCE.getSession();
        String uid = session != null && session.user != null ? session.user.getUserId() : null;
        if (context == null || uid == null) {
            return Unit.INSTANCE;
        }
        PlusScreenActivity.Companion.setHomeSdk(new HomeSdkHolder(new SdkOptions(uid, "drive")));
        context.startActivity(PlusScreenActivity.Companion.newIntent(context, null, "settings", session.getPaymethodId()));
        return Unit.INSTANCE;
    }
}
