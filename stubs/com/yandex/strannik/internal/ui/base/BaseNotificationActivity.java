package com.yandex.strannik.internal.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.ui.SignatureCheckActivity;

// Stand-in for the sign-in SDK's notification screen base (the maker's class, missing from the checkout):
// a small card with the account's avatar, a title, a subtitle, a message and an action button, shown in
// the theme that the screen gives. A tap outside the card dismisses it; the screens fill in the card.
public abstract class BaseNotificationActivity extends SignatureCheckActivity {

    private View dialogContent;
    private ImageView imageAvatar;
    private TextView textTitle;
    private TextView textSubtitle;
    private TextView textMessage;
    private Button buttonAction;

    public abstract PassportTheme getPassportTheme();

    /** The user closed the notification without acting on it. */
    public abstract void onDismiss();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(UiUtil.themeResource(getPassportTheme()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_activity_notification);
        dialogContent = findViewById(R.id.dialog_content);
        imageAvatar = findViewById(R.id.image_avatar);
        textTitle = findViewById(R.id.text_title);
        textSubtitle = findViewById(R.id.text_subtitle);
        textMessage = findViewById(R.id.text_message);
        buttonAction = findViewById(R.id.button_action);
        findViewById(R.id.notification_root).setOnClickListener(v -> onDismiss());
    }

    /** The action button's job in a screen that offers signing in again; a screen without one just closes. */
    public void startRouterActivity() {
        onDismiss();
    }

    /** Closes the notification without an animation. */
    public void close() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        onDismiss();
    }

    public View getDialogContent() {
        return dialogContent;
    }

    public ImageView getImageAvatar() {
        return imageAvatar;
    }

    public TextView getTextTitle() {
        return textTitle;
    }

    public TextView getTextSubtitle() {
        return textSubtitle;
    }

    public TextView getTextMessage() {
        return textMessage;
    }

    public Button getButtonAction() {
        return buttonAction;
    }
}
