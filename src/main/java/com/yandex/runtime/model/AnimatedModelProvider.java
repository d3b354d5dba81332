/*
 * Wraps an AnimatedModel in an anonymous provider that returns a fixed id and that same model
 * instance.
 */
package com.yandex.runtime.model;

import java.util.UUID;

/** An object describing animated model. */
public abstract class AnimatedModelProvider {
    public abstract String getId();
    public abstract AnimatedModel getModel();

    public static AnimatedModelProvider fromAnimatedModel(AnimatedModel model) {
        // The random UUID suffix gives each call a new id, even when the same model is wrapped
        // twice.
        final String id = "animation/model:" + UUID.randomUUID().toString();
        return new AnimatedModelProvider() {
                @Override
                public String getId() {
                    return id;
                }

                @Override
                public AnimatedModel getModel() {
                    return model;
                }
            };
    }
}
