package app.chat.queue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton. Every invoke makes a new UniqueIdGenerator, so sharing one relies on the lazy
 * that holds it.
 */
public final class ChatIdGeneratorFactory extends Lambda implements Function0 {
    public static final ChatIdGeneratorFactory INSTANCE;

    public ChatIdGeneratorFactory() {
        super(0);
    }

    public final Object invoke() {
        return new UniqueIdGenerator();
    }

    static {
        ChatIdGeneratorFactory factory = new ChatIdGeneratorFactory();
        INSTANCE = factory;
    }
}
