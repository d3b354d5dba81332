// Stand-in for the bank SDK's list-item base (missing from this checkout; listitems., entities. and
// common.IdentifiableEntity to its callers): an entity shown in a list, identified by a string so
// that list diffs can tell items apart.
package com.yandex.bank.core.common.domain.entities

abstract class IdentifiableEntity(val identifier: String)
