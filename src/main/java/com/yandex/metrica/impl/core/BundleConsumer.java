/*
 * Single-method callback that receives a filled Bundle, such as the package-info bundle.
 */
package com.yandex.metrica.impl.core;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface BundleConsumer {

    void consume(@NonNull Bundle bundle);
}
