// Stand-in for the bank SDK's list adapter (missing from this checkout; the transactions feed builds
// on it): a list adapter of identified items, each shown by the first delegate that takes it; a new
// list is diffed against the old one by the items' identifiers and contents.
package recycler

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.yandex.bank.core.common.domain.entities.IdentifiableEntity
import com.yandex.bank.core.common.domain.entities.IdentifiableEntityDiff

class DelegationAdapter<T : IdentifiableEntity>(
    vararg delegates: AdapterDelegate<List<T>>,
) : AsyncListDifferDelegationAdapter<T>(IdentifiableEntityDiff.callback<T>(), *delegates)
