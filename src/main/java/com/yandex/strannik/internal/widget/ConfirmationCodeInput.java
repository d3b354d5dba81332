/*
 * Draws a six-cell numeric code box and holds the code in a digits array, where null marks an
 * empty cell, plus filledCount, which counts the leading filled cells and also points at the cell
 * for the next digit. Digits come from hardware key releases, the soft keyboard's input
 * connection, the accessibility set-text action and a long-press clipboard paste menu. Backspace
 * paths remove digits from the end. Each change calls notifyCodeChanged, which redraws and reports
 * whether six characters are present. onMeasure must run before onDraw because it fills the cell
 * rectangles that drawing reads.
 */
package com.yandex.strannik.internal.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.ui.domik.registration.CodeConfirmationFragment;
import com.yandex.strannik.internal.ui.domik.registration.CodeInputListener;


import java.util.ArrayList;
import java.util.List;

public class ConfirmationCodeInput extends View {

    /**
     * Width of the blinking cursor bar: 2 dp converted to whole pixels in the constructor.
     */
    public final int cursorWidth;

    /**
     * Extra horizontal gap inserted after the third cell, so the six cells are drawn as two groups
     * of three.
     */
    public final int groupSpacing;

    /**
     * Serves two roles: the radius of the dot shown in an empty cell, and how far the cursor is
     * shifted from the cell centre.
     */
    public final int cursorOffset;

    /**
     * Width of every cell, fixed at construction from the text size; onMeasure and the cell layout
     * both depend on it.
     */
    public final float digitWidth;


    /**
     * notifyCodeChanged casts every entry to CodeInputListener, so any other CodeListener here
     * fails at that cast.
     */
    public List<CodeListener> listeners = new ArrayList<>();


    public final Paint hintPaint = new Paint();


    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public final Paint cursorPaint = new Paint();


    /**
     * Cell bounds in view coordinates; they are allocated in the constructor and only get real
     * sizes in onMeasure.
     */
    public final RectF[] cellRects = new RectF[6];


    /**
     * One single-character string per cell, or null when the cell is empty; getCode joins them in
     * order.
     */
    public String[] digits = new String[6];

    /**
     * Number of leading filled cells, 0 to 6; it is also the index written by the next typed
     * digit.
     */
    public int filledCount = 0;


    public final Rect textBounds = new Rect();


    /**
     * Flipped by cursorBlinker on each tick; onDraw draws the cursor only while it is true.
     */
    public boolean cursorVisible = true;



    public final RectF cursorRect = new RectF();

    /**
     * Создает экземпляр класса и инициализирует его, используя набор стилей по умолчанию,
     * определенных в текущей теме
     *
     * @param context контекст активности
     */
    public ConfirmationCodeInput(Context context) {
        this(context, null);
    }

    /**
     * Создает экземпляр класса и инициализирует его в соответствии с пользовательскими стилями,
     * заданными в теме приложения или xml-файле компоновки
     *
     * @param context контекст активности
     * @param attrs XML-файл, из которого будут взяты настройки
     */
    public ConfirmationCodeInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Создает экземпляр класса и инициализируемирует его в соответствии с пользовательскими стилями,
     * заданными в теме приложения или xml-файле компоновки
     *
     * @param context контекст активности
     * @param attrs XML-файл, из которого будут взяты настройки
     * @param defStyle ссылка на ресурс стиля, содержащего дополнительные атрибуты, которые будут использоваться
     *                 по умолчанию. Типа textViewStyle, editTextStyle и т.п.
     */
    public ConfirmationCodeInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int textSize = 32;
        int cursorColor = Color.BLUE;
        int textColor = Color.BLACK;
        int hintColor;

        setFocusable(true);
        setFocusableInTouchMode(true);

        // The attribute array order sets the indices read below: 0 is text size, 1 is the accent
        // colour used for the cursor, and 2 is the primary text colour.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, new int[]{android.R.attr.textSize, R.attr.colorAccent, android.R.attr.textColorPrimary}, 0, 0);
        try {
            textSize = a.getDimensionPixelSize(0, textSize);
            cursorColor = a.getColor(1, cursorColor);
            textColor = a.getColor(2, textColor);
            // The hint colour always comes from a colour resource, not from the theme attributes
            // read above.
            hintColor = getResources().getColor(R.color.passport_confirmation_code_hint);
        } finally {
            a.recycle();
        }

        hintPaint.setColor(hintColor);
        hintPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        hintPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The width of all ten digits divided by 10 gives their average width; a cell is twice
        // that, truncated to whole pixels, e.g. 18.4 px average gives 36.
        float maxDigitWidth = textPaint.measureText("0123456789") / 10f;

        digitWidth = (int) (maxDigitWidth * 2);

        cursorPaint.setColor(cursorColor);

        cursorWidth = com.yandex.strannik.internal.ui.base.UiUtil.dpToPx(getContext(), 2);
        groupSpacing = com.yandex.strannik.internal.ui.base.UiUtil.dpToPx(getContext(), 20);
        cursorOffset = com.yandex.strannik.internal.ui.base.UiUtil.dpToPx(getContext(), 6);

        for (int i = 0; i < cellRects.length; i++) {
            cellRects[i] = new RectF();
        }

        // Starts the blink loop; cursorBlinker reposts itself, so the loop keeps running after
        // this single call.
        postDelayed(cursorBlinker, 400);
        setLongClickable(true);
    }


    /**
     * Добавляет возможность вставки из буфера
     */
    public final void showPasteMenu(final float x, final float y) {
        // Shared callback that adds the Paste item and runs the clipboard paste when it is chosen;
        // both branches below use it.
        final android.view.ActionMode.Callback actionModeCallback = new android.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(@NonNull ActionMode mode, @NonNull Menu menu) {
                addPasteMenuItem(menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(@NonNull ActionMode mode, @NonNull Menu menu) {
                return true;
            }

            @Override
            public boolean onActionItemClicked(@NonNull ActionMode mode, @NonNull MenuItem item) {
                if (item.getItemId() == android.R.id.paste) {
                    pasteFromClipboard(ConfirmationCodeInput.this);
                }
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(@NonNull ActionMode mode) {

            }
        };

        // From API 23 a floating action mode is shown near the touch point; older versions get the
        // default action mode with the same items.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActionMode(new ActionMode.Callback2() {
                @Override
                public boolean onCreateActionMode(@NonNull ActionMode mode, @NonNull Menu menu) {
                    return actionModeCallback.onCreateActionMode(mode, menu);
                }

                @Override
                public boolean onPrepareActionMode(@NonNull ActionMode mode, @NonNull Menu menu) {
                    return actionModeCallback.onPrepareActionMode(mode, menu);
                }

                @Override
                public boolean onActionItemClicked(@NonNull ActionMode mode, @NonNull MenuItem item) {
                    return actionModeCallback.onActionItemClicked(mode, item);
                }

                @Override
                public void onDestroyActionMode(@NonNull ActionMode mode) {
                    actionModeCallback.onDestroyActionMode(mode);
                }

                @Override
                public void onGetContentRect(@NonNull ActionMode mode, @NonNull View view,
                                             @NonNull Rect outRect) {
                    // Only the top-left corner is set, which anchors the floating toolbar at the
                    // long-press coordinates.
                    outRect.top = (int) y;
                    outRect.left = (int) x;
                }
            }, ActionMode.TYPE_FLOATING);
        } else {
            startActionMode(actionModeCallback);
        }
    }

    public static void addPasteMenuItem(Menu menu) {
        // Uses the framework paste id, which is what onActionItemClicked checks before it pastes.
        MenuItem item = menu.add(0, android.R.id.paste, 0, android.R.string.paste);
        item.setAlphabeticShortcut('v');
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean performLongClick() {
        // Without touch coordinates, the menu is anchored at the view's top-left corner, (0, 0).
        showPasteMenu(0, 0);
        return true;
    }

    @Override
    public boolean performLongClick(float x, float y) {
        showPasteMenu(x, y);
        return true;
    }

    /**
     * Copies digits from each clip item into the cell with the same index, up to six characters,
     * and notifies once per item. A non-digit character leaves its cell unchanged.
     */
    public static void pasteFromClipboard(ConfirmationCodeInput input) {
        ClipboardManager clipboard = (ClipboardManager)
                input.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null) {
            return;
        }
        for (int i = 0; i < clip.getItemCount(); ++i) {
            CharSequence text = clip.getItemAt(i).coerceToText(input.getContext());
            if (text instanceof Spanned) {
                text = text.toString();
            }
            if (text == null) {
                continue;
            }
            // Example: for the text "12a4", cells 0, 1 and 3 are set, cell 2 keeps its old value,
            // and filledCount becomes 4.
            for (int i1 = 0; i1 < Math.min(text.length(), input.digits.length); ++i1) {
                char ch = text.charAt(i1);
                if (Character.isDigit(ch)) {
                    input.digits[i1] = Character.toString(ch);
                    input.filledCount = i1 + 1;
                }
            }
            input.notifyCodeChanged();
        }
    }


    /**
     * Carries filledCount and the digit array across view recreation; the fields are written and
     * read in the same order.
     */
    public static final class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel source) {
                        return new SavedState(source);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        public final String[] digits;

        public int digitCount;

        public SavedState(Parcelable superState, int from, String[] digits) {
            super(superState);
            this.digitCount = from;
            this.digits = digits;
        }

        public SavedState(Parcel in) {
            super(in);
            // The read order must match writeToParcel: the count first, then the string array.
            this.digitCount = in.readInt();
            digits = in.createStringArray();
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(digitCount);
            dest.writeStringArray(digits);
        }
    }

    /**
     * Redraws first, then reports completion to each listener through
     * CodeConfirmationFragment.setCodeComplete, using the listener's codeInput field.
     */
    public final void notifyCodeChanged() {
        invalidate();
        String code = getCode();
        for (CodeListener listener : listeners) {
            // The code counts as complete only when the joined string is exactly six characters
            // long.
            CodeConfirmationFragment.setCodeComplete(((CodeInputListener) listener).codeInput, code.length() == 6);
        }
    }

    /**
     * Возвращает текущий код
     */
    public String getCode() {
        return TextUtils.concat(digits).toString();
    }

    /**
     * Устанавливает текущий код
     * @param code новый код
     */
    public void setCode(String code) {
        // Takes at most six characters and does not check that they are digits. Cells past the
        // code's length are cleared. It neither redraws nor notifies, so callers must
        // call notifyCodeChanged themselves.
        filledCount = Math.min(code.length(), 6);
        // A null entry marks a cell as empty, both for getCode and for the hint dot that onDraw
        // draws.
        for (int i = 0; i < digits.length; i++) {
            digits[i] = i < filledCount ? Character.toString(code.charAt(i)) : null;
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Created as a full editor, so the base connection keeps its own editable text; digits
        // still reach the cells only through the overrides below.
        InputConnection connection = new BaseInputConnection(this, true) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Before API 28, each digit in the committed text fills the next free cell until
                // six are filled, with a notification per digit. From API 28 this override only
                // passes the text to the base connection.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    // below API 28 digits are taken from the committed text
                    for (int i = 0; i < text.length() && filledCount < 6; i++) {
                        if (Character.isDigit(text.charAt(i))) {
                            digits[filledCount] = Character.toString(text.charAt(i));
                            filledCount += 1;
                            notifyCodeChanged();
                        }
                    }
                }
                return super.commitText(text, newCursorPosition);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // handled like a backspace
                ConfirmationCodeInput.backspace(ConfirmationCodeInput.this);
                // One digit is removed per call, whatever lengths the keyboard asks to delete.
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };

        // Asks for a numeric keyboard with a Done action and no full-screen extract editor.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
                | EditorInfo.IME_ACTION_DONE;

        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.actionLabel = null;

        return connection;
    }

    /**
     * Аналогично нажатию на backspace
     *
     * @param self this
     * @return true, если что-то было удалено
     */
    public static boolean backspace(ConfirmationCodeInput self) {
        return self.deleteLastDigit();
    }


    /**
     * Runnable, мигающий курсором
     */
    public final Runnable cursorBlinker = new Runnable() {
        @Override
        public void run() {
            // Each tick inverts visibility, redraws and schedules the next tick 400 ms later,
            // giving a blink period of 800 ms.
            cursorVisible = !cursorVisible;
            invalidate();
            postDelayed(cursorBlinker, 400);
        }
    };

    /**
     * Убирает последний символ
     * @return удалось ли убрать символ
     */
    public final boolean deleteLastDigit() {
        // When editing is disabled nothing is removed and false is returned, so onKeyUp passes the
        // delete key to the base class.
        if (!editable) {return false;}
        if (filledCount > 0) {
            filledCount -= 1;
            digits[filledCount] = null;
            notifyCodeChanged();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The live digits array is placed in the state as is, together with the current count.
        return new SavedState(super.onSaveInstanceState(), filledCount, digits);
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state is cast without a type check, so it must have come from onSaveInstanceState of
        // this class.
        SavedState ss = (SavedState) state;
        this.filledCount = ss.digitCount;
        this.digits = ss.digits;
        super.onRestoreInstanceState(ss.getSuperState());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Brings up the keyboard on finger release; the base class still handles the event,
            // including clicks and long presses.
            com.yandex.strannik.internal.ui.base.UiUtil.showKeyboard(this);
        }
        return super.onTouchEvent(event);
    }


    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {

        // Same value as the framework set-text accessibility action, which replaces the whole code
        // in one step.
        final int ACTION_SET_TEXT = 0x200000;
        switch (action) {
            case ACTION_SET_TEXT: {
                if (!editable) {
                    return false;
                }
                CharSequence text = null;
                if (arguments != null) {
                    text = arguments.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE);
                }
                if (text != null) {
                    setCode(text.toString());
                    notifyCodeChanged();
                }
                // The action is reported as handled even when no text argument is supplied.
                return true;
            }
            default:
                return super.performAccessibilityAction(action, arguments);
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Disabling editing blocks deleteLastDigit and the accessibility set-text action, and hides
     * the cursor in onDraw.
     */
    public boolean editable = true;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerline = getMeasuredHeight() / 2f;
        for (int i = 0; i < cellRects.length; ++i) {
            // Empty cells show a dot of radius cursorOffset, centred horizontally in the cell and
            // vertically in the view.
            if (digits[i] == null) {
                RectF cellRect = cellRects[i];
                canvas.drawCircle((cellRect.right + cellRect.left) / 2, centerline, cursorOffset, hintPaint);
            }
        }
        for (int i = 0; i < digits.length; i++) {
            if (digits[i] != null) {
                drawDigit(canvas, digits[i], cellRects[i]);
            }
        }
        if (cursorVisible && editable) {
            // When all six cells are full, the cursor stays on the last cell and is moved to the
            // right of its digit.
            int focusedIndex = Math.min(filledCount, 5);
            RectF cellRect = cellRects[focusedIndex];
            float nominalHeight = textPaint.getFontSpacing();
            cursorRect.top = cellRect.top + cellRect.height() / 2 - nominalHeight / 2;
            cursorRect.bottom = cursorRect.top + nominalHeight;
            // By default the bar sits cursorOffset to the left of the cell centre; for example, a
            // centre at 60 with width 2 and offset 6 gives a left edge of 53.
            cursorRect.left = cellRect.left + cellRect.width() / 2 - cursorWidth / 2 - cursorOffset;
            cursorRect.right = cursorRect.left + cursorWidth;
            String previousDigit = digits[focusedIndex];
            if (previousDigit != null) {
                textPaint.getTextBounds(previousDigit, 0, previousDigit.length(), textBounds);
                // A filled cell moves the cursor right by half the glyph width plus one, plus
                // cursorOffset, which places it just past the digit.
                int letterTranslate = textBounds.width() / 2 + 1;
                cursorRect.left += letterTranslate + cursorOffset;
                cursorRect.right += letterTranslate + cursorOffset;
            }
            canvas.drawRect(cursorRect, cursorPaint);
        }
    }


    /**
     * Рисует заданную цифру в заданном прямоугольнике
     * @param canvas канва для рисования
     * @param digit цифра
     * @param rect прямоугольник
     */
    private void drawDigit(Canvas canvas, String digit, RectF rect) {
        textPaint.getTextBounds(digit, 0, 1, textBounds);
        float x = rect.left + rect.width() / 2;
        // Puts the glyph's vertical middle on the cell centre. Example: bounds from -30 to 0 in a
        // cell centred at 50 give a baseline of 65, so the glyph spans 35 to 65.
        float y = rect.top + rect.height() / 2
                + textBounds.height() / 2 - textBounds.bottom;
        canvas.drawText(digit, x, y, textPaint);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Digits and deletes are handled on key release, not key press; unhandled keys and digits
        // typed into a full code go to the base class.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DEL: {
                if (deleteLastDigit()) {
                    return true;
                }
                break;
            }
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9: {
                if (filledCount < 6) {
                    // The cell text comes from the event's Unicode character, which for these key
                    // codes is the digit itself.
                    digits[this.filledCount] = Character.toString((char) event.getUnicodeChar());
                    this.filledCount += 1;
                    this.notifyCodeChanged();
                    return true;
                }
                break;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always six cells plus padding plus one group gap, whatever the width spec
        // allows; the height follows the spec.
        final int desiredWidth = (int) (6 * digitWidth + getPaddingLeft() + getPaddingRight()) + groupSpacing;
        final int measuredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(desiredWidth, measuredHeight);

        final float maxDigitHeight = measuredHeight;

        float offset = 0;
        for (int i = 0; i < 6; i++) {
            RectF cellRect = cellRects[i];
            cellRect.top = 0;
            cellRect.bottom = maxDigitHeight;
            cellRect.left = offset;
            cellRect.right = offset + digitWidth;
            offset += digitWidth;
            // Example: with a cell width of 40 and a gap of 20, cell left edges fall at 0, 40, 80,
            // 140, 180 and 220.
            if (i == 2) {
                offset += groupSpacing;
            }
        }
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
    }


    /**
     * Declares no methods; notifyCodeChanged reaches listeners only through the cast to
     * CodeInputListener.
     */
    public interface CodeListener {
    }
}
