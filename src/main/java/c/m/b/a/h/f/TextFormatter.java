package c.m.b.a.h.f;

import com.yandex.mobile.drive.view.FontText;

import kotlin.jvm.functions.Function1;

/**
 * A cell's text, for joining view.menu.InputView's cells into its value.
 */
public final class TextFormatter implements Function1<FontText, CharSequence> {
    public static final TextFormatter INSTANCE = new TextFormatter();

    @Override
    public CharSequence invoke(FontText cell) {
        return cell.getText();
    }
}
