/*
 * An abstract base with two empty constructors; the DefaultConstructorMarker argument is ignored.
 */
package app.address.picker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class OfferBase {
    public OfferBase(){}

    public OfferBase(DefaultConstructorMarker marker){}
}
