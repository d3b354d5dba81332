/*
 * Generic controller that holds the API registry, an error mapper and a listener that receives the
 * finished track of the chosen DomikTrack subtype. It only stores these and runs no work itself.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.domik.DomikTrack;

public class ResultController<T extends DomikTrack> extends BaseAuthViewModel {
    public final EnvironmentRegistry apiClient;
    public final ErrorMapper errors;
    public final ResultListener<T> listener;

    public ResultController(EnvironmentRegistry apiClient,
                                     ErrorMapper errors,
                                     ResultListener<T> listener) {
        this.apiClient = apiClient;
        this.errors = errors;
        this.listener = listener;
    }

    public interface ResultListener<T extends DomikTrack> {
        void onResult(T track);
    }
}
