package chats.ui;

import com.yandex.mobile.drive.chats.ui.ProgressIndicatorView;

public final class ProgressIndicatorMappings {

    // Номера веток switch для состояний индикатора
    public static final int[] $SwitchMap$com$yandex$mobile$drive$chats$ui$ProgressIndicatorView$a = new int[ProgressIndicatorView.Mode.values().length];

    static {
        // The array is indexed by ordinal, so reordering Mode is harmless. Progress maps to 1 and
        // Retry to 2; any other state stays 0.
        $SwitchMap$com$yandex$mobile$drive$chats$ui$ProgressIndicatorView$a[ProgressIndicatorView.Mode.Progress.ordinal()] = 1;
        $SwitchMap$com$yandex$mobile$drive$chats$ui$ProgressIndicatorView$a[ProgressIndicatorView.Mode.Retry.ordinal()] = 2;
    }
}
