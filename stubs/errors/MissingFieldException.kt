// Stand-in for the Plus Home SDK's missing MissingFieldException (imported as errors.MissingFieldException): a required
// field of a model was absent from its JSON.
package errors

import com.google.gson.JsonParseException

class MissingFieldException(model: String, field: String) :
    JsonParseException("Required field \"$field\" is missing in model $model")
