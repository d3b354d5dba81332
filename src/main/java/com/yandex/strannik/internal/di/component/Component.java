package com.yandex.strannik.internal.di.component;

/**
 * Declares nothing but the nested Subcomponent type.
 */
public interface Component {

    interface Subcomponent {

    }
}
