/*
 * Maps each Filter to its name through a plain function object.
 */
package app.api

import app.welledex.model.Filter

object ModelBodyExtractor : (Filter) -> Any? {
    override fun invoke (filter: Filter): Any? = filter.name
}
