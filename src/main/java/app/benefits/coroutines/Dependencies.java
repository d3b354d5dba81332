/*
 * Holds one static, mutable Benefits store, shared by every user of the class.
 */
package app.benefits.coroutines;

import app.resources3.Benefits;

public final class Dependencies {
    public static Benefits store;
    public static final Dependencies INSTANCE = new Dependencies();
}
