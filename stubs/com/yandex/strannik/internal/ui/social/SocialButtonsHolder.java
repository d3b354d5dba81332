package com.yandex.strannik.internal.ui.social;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.AccountFilter;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the sign-in SDK's SocialButtonsHolder (the maker's class, missing from the checkout; never taken from
// a registry): the social network buttons under the sign-in form and the "register by phone" button, found in the
// given container. BUTTON_PROVIDERS names the provider code of each button's view id. The buttons show only when
// the account filter lets social accounts in and social sign-in is not turned off.
public class SocialButtonsHolder {
    public static final Map<Integer, String> BUTTON_PROVIDERS = new HashMap<>();

    static {
        BUTTON_PROVIDERS.put(R.id.button_social_auth_vk, "vk");
        BUTTON_PROVIDERS.put(R.id.button_social_auth_fb, "fb");
        BUTTON_PROVIDERS.put(R.id.button_social_auth_tw, "tw");
        BUTTON_PROVIDERS.put(R.id.button_social_auth_mr, "mr");
        BUTTON_PROVIDERS.put(R.id.button_social_auth_gg, "gg");
        BUTTON_PROVIDERS.put(R.id.button_social_auth_ok, "ok");
        BUTTON_PROVIDERS.put(R.id.button_social_auth_sberbank, "sberbank");
    }

    public final View firstButton;
    public final View secondButton;
    public final View thirdButton;
    public final View fourthButton;
    public final View fifthButton;
    public final View sixthButton;
    public final View seventhButton;
    public final View registrationButton;

    public SocialButtonsHolder(ViewGroup container, AccountFilter filter, boolean socialDisabled) {
        firstButton = container.findViewById(R.id.button_social_auth_vk);
        secondButton = container.findViewById(R.id.button_social_auth_fb);
        thirdButton = container.findViewById(R.id.button_social_auth_tw);
        fourthButton = container.findViewById(R.id.button_social_auth_mr);
        fifthButton = container.findViewById(R.id.button_social_auth_gg);
        sixthButton = container.findViewById(R.id.button_social_auth_ok);
        seventhButton = container.findViewById(R.id.button_social_auth_sberbank);
        registrationButton = container.findViewById(R.id.button_social_auth_phone);
        int visibility = filter.allowSocial && !socialDisabled ? View.VISIBLE : View.GONE;
        for (View button : new View[]{firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, seventhButton}) {
            button.setVisibility(visibility);
        }
    }
}
