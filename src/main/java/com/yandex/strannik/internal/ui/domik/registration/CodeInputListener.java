/*
 * Implements the confirmation-code input's listener interface and keeps the code confirmation
 * fragment it was built with in a final field.
 */
package com.yandex.strannik.internal.ui.domik.registration;

import com.yandex.strannik.internal.widget.ConfirmationCodeInput;

public final class CodeInputListener implements ConfirmationCodeInput.CodeListener {
    public final CodeConfirmationFragment codeInput;

    public CodeInputListener(CodeConfirmationFragment codeInput) {
        this.codeInput = codeInput;
    }
}
