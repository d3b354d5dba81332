package com.yandex.metrica.impl.ac;

/** Stand-in for the maker's Metrica store of the advertising identifier (missing from the checkout). */
public final class IdentifierStore {
    private static final IdentifierStore INSTANCE = new IdentifierStore();

    private volatile String identifier;
    private volatile Boolean identifierFlag;

    private IdentifierStore() {
    }

    public static IdentifierStore getInstance() {
        return INSTANCE;
    }

    /** The advertising id (null until one was got). */
    public String getIdentifier() {
        return identifier;
    }

    /** Whether ad tracking is limited (null until known). */
    public Boolean getIdentifierFlag() {
        return identifierFlag;
    }

    public void update(String identifier, Boolean limited) {
        this.identifier = identifier;
        this.identifierFlag = limited;
    }
}
