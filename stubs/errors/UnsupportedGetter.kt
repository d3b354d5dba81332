// Stand-in for the view DSL's getter of write-only properties (errors.unsupportedGetter, outside this checkout):
// a property such as a colour resource can be set, and reading it is an error.
package errors

fun unsupportedGetter(): Nothing = throw UnsupportedOperationException("Property has no getter")
