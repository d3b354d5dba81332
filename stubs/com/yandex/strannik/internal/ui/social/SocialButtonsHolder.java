package com.yandex.strannik.internal.ui.social;

// Stand-in for the sign-in SDK class SocialButtonsHolder (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SocialButtonsHolder {
    public static Object BUTTON_PROVIDERS;
    public Object fifthButton;
    public Object firstButton;
    public Object fourthButton;
    public Object registrationButton;
    public Object secondButton;
    public Object seventhButton;
    public Object sixthButton;
    public Object thirdButton;
    public SocialButtonsHolder(android.view.ViewGroup p0, com.yandex.strannik.internal.AccountFilter p1, boolean p2) {}
}
