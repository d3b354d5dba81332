/*
 * Fills an HTML template with names, model, number and an optional signature block.
 * fillSignTemplate replaces placeholders in a fixed order and, when a date is set, uses loadAsset
 * to read act_sign.html through the injected assetLoader. loadAsset reads the whole stream as
 * UTF-8 and closes it, rethrowing any failure unchanged through sneakyThrow.
 */
package app.screens.doc;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Calendar;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SignTemplate {
    public final String firstName;
    public final String lastName;
    public final String model;
    public final String number;
    public final Calendar date;
    /**
     * When false, each &#10004; in the template is swapped for ◻.
     */
    public final boolean useCheckmark;
    /**
     * Maps an asset name to an open stream, which loadAsset reads and then closes.
     */
    public final Function1<String, InputStream> assetLoader;

    public SignTemplate(String firstName, String lastName, String model, String number, Calendar calendar, boolean checkmark, Function1<? super String, ? extends InputStream> assetLoader) {
        // Only assetLoader is required. A null name, model or number fills as empty text, and a
        // null date leaves !SIGN! empty.
        if (assetLoader == null) {
            Intrinsics.checkNotNullParameter(null, "assetLoader");
            throw null;
        }
        this.firstName = firstName;
        this.lastName = lastName;
        this.model = model;
        this.number = number;
        this.date = calendar;
        this.useCheckmark = checkmark;
        this.assetLoader = (Function1<String, InputStream>) assetLoader;
    }

    // Fills the !SIGN!, !NAME!, !MODEL! and !NUMBER! placeholders of the template.
    public final String fillSignTemplate(String htmlTml) {
        String signBlock;
        String gridContent2;
        String htmlCode = htmlTml;
        if (!this.useCheckmark) {
            htmlCode = StringsKt.replace(htmlCode, "&#10004;", "◻", false);
        }
        Calendar calendar = this.date;
        if (calendar != null) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from zero, which is why the month is formatted as month + 1.
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // The block is loaded only when a date is set. Its !DATE! and !TIME! are filled here,
            // while any in the main template stay as they are.
            String content = loadAsset("act_sign.html");
            // Day and month are padded to two digits but the year is not, so day 5 with MONTH 2
            // gives 05.03. followed by the year.
            String formattedDate = String.format("%02d.%02d.%d", Arrays.copyOf(new Object[]{Integer.valueOf(day), Integer.valueOf(month + 1), Integer.valueOf(year)}, 3));
            Intrinsics.checkNotNullExpressionValue(formattedDate, "java.lang.String.format(format, *args)");
            gridContent2 = StringsKt.replace(content, "!DATE!", formattedDate, false);
            // The hour is not padded but the minute is, so hour 9 and minute 7 give 9:07.
            String formattedTime = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
            Intrinsics.checkNotNullExpressionValue(formattedTime, "java.lang.String.format(format, *args)");
            signBlock = StringsKt.replace(gridContent2, "!TIME!", formattedTime, false);
        } else {
            signBlock = null;
        }
        // Because !SIGN! is replaced first, any !NAME!, !MODEL! or !NUMBER! inside the signature
        // block is also filled by the steps below.
        String modifiedContent = StringsKt.replace(htmlCode, "!SIGN!", signBlock != null ? signBlock : "", false);
        StringBuilder gridContent = new StringBuilder();
        // Each replace changes every match and is case-sensitive. With both names null, !NAME!
        // becomes a single space.
        return StringsKt.replace(StringsKt.replace(
                StringsKt.replace(modifiedContent, "!NAME!", gridContent.append(this.firstName != null ? firstName : "").append(' ').append(this.lastName != null ? lastName : "").toString(), false),
                "!MODEL!", this.model != null ? model : "", false),
                "!NUMBER!", this.number != null ? number : "", false);
    }

    public final String loadAsset(String assetName) {
        try {
            InputStream inputStream = assetLoader.invoke(assetName);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
            // Reads through a BufferedReader with an 8192-char buffer.
            BufferedReader mBufferedReader = ((Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192));
            String contents;
            try {
                StringWriter contentWriter = new StringWriter();
                char[] mBuffer = new char[8192];
                int mRead = mBufferedReader.read(mBuffer);
                // read returns -1 at end of stream, which ends the loop; each pass copies exactly
                // the chars just read.
                while (mRead >= 0) {
                    contentWriter.write(mBuffer, 0, mRead);
                    mRead = mBufferedReader.read(mBuffer);
                }
                contents = contentWriter.toString();
                Intrinsics.checkNotNullExpressionValue(contents, "buffer.toString()");
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closeFinally closes the reader and, if closing also fails, adds that failure
                    // to e as suppressed before e propagates.
                    kotlin.io.CloseableKt.closeFinally(mBufferedReader, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(mBufferedReader, null);
            return contents;
        } catch (Throwable e) {
            // Any failure, checked or not, leaves unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so thrown leaves as it is. The RuntimeException return type
        // only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
