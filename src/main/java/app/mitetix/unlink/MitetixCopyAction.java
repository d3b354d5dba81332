/*
 * Handles two taps on MitetixScreen, picked by id: copying the card number and opening the long
 * description. Copying puts the raw number on the clipboard and fades the copy icon out and the
 * copied label in, 150 ms each. It then posts the screen's copiedResetTask to undo this after two
 * seconds. The screen is held strongly, and MitetixScreen's onStart and onStop remove any pending
 * reset.
 */
package app.mitetix.unlink;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.model.entity.MitetixStatus;

import app.ScreenActivity;
import app.ViewIds;
import app.screens.TextScreen;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Id 0 copies the card number held in $v as a String. Id 1 opens the detailed description, with $v
 * a MitetixStatus. Other ids throw.
 */
public final class MitetixCopyAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int $id;
    public final Object $v;
    public final Object this$0;

    public MitetixCopyAction(int id, Object mitetixScreen, Object value) {
        super(0);
        this.$id = id;
        this.this$0 = mitetixScreen;
        this.$v = value;
    }

    @Override
    public final Object invoke() {
        ClipboardManager clipboardManager = null;
        int id = this.$id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            ScreenActivity activity = ((MitetixScreen) this.this$0).getActivity();
            if (activity != null) {
                TextScreen textScreen = new TextScreen(activity);
                String description = ((MitetixStatus) this.$v).detailedDescription;
                // A missing detailed description opens the text screen empty rather than failing.
                textScreen.setText(description == null ? "" : description);
                activity.open(textScreen, true);
            }
            return kotlin.Unit.INSTANCE;
        }
        ScreenActivity activity = ((MitetixScreen) this.this$0).getActivity();
        if (activity != null) {
            // With no activity there is no clipboard, so the copy is skipped but the animation
            // below still runs.
            clipboardManager = d.i.a.b.e.r.f.f(activity);
        }
        if (clipboardManager != null) {
            // The string "mitetix" is only the clip label; the copied text is the unformatted
            // number, without the spaces shown on screen.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("mitetix", (String) this.$v));
        }
        ImageView imageView = (ImageView) ((MitetixScreen) this.this$0).view.findViewById(ViewIds.copy);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "view.copy");
        com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator animator = d.i.a.b.e.r.f.c(imageView);
        animator.alpha(0.0f);
        animator.setDuration(150L);
        animator.start();
        AppCompatTextView appCompatTextView = (AppCompatTextView) ((MitetixScreen) this.this$0).view.findViewById(ViewIds.copied);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "view.copied");
        com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator animator2 = d.i.a.b.e.r.f.c(appCompatTextView);
        animator2.alpha(1.0f);
        animator2.setDuration(150L);
        animator2.start();
        MitetixScreen mitetixScreen = (MitetixScreen) this.this$0;
        // Posted on the screen's view, so removeCallbacks on that same view in onStart and onStop
        // cancels it.
        mitetixScreen.view.postDelayed(mitetixScreen.copiedResetTask, 2000L);
        return kotlin.Unit.INSTANCE;
    }
}
