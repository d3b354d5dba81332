package com.yandex.strannik.internal.async;

// Stand-in for the sign-in SDK's IntentFactory (the maker's class, missing from the checkout): makes
// a value (an Intent, a bitmap ...) from an argument.
public interface IntentFactory<R, A> {
    R create(A argument);
}
