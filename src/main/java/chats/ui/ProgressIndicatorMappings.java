package chats.ui;

import com.yandex.mobile.drive.chats.ui.ProgressIndicatorView;

public final class ProgressIndicatorMappings {

    // Номера веток switch для состояний индикатора
    public static final int[] $SwitchMap$com$yandex$mobile$drive$chats$ui$ProgressIndicatorView$a = new int[ProgressIndicatorView.State.values().length];

    static {
        // The array is indexed by ordinal, so reordering State is harmless. Progress maps to 1 and
        // Retry to 2; any other state stays 0.
        $SwitchMap$com$yandex$mobile$drive$chats$ui$ProgressIndicatorView$a[ProgressIndicatorView.State.Progress.ordinal()] = 1;
        $SwitchMap$com$yandex$mobile$drive$chats$ui$ProgressIndicatorView$a[ProgressIndicatorView.State.Retry.ordinal()] = 2;
    }
}
