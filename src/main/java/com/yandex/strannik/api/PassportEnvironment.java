package com.yandex.strannik.api;

/**
 * Интерфейс окружения, на котором будет происходить
 * логин в паспорт. {@link com.yandex.strannik.internal.Environment} реализует {@link PassportEnvironment}.
 *
 * @see Passport#PASSPORT_ENVIRONMENT_PRODUCTION
 */
public interface PassportEnvironment {
}
