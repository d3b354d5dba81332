// Stand-in for the document scanner SDK's scan state (scanstate.ScanState): the photos taken so far in one scan
// session, which the scanner's screen keeps while it runs. The scanner itself (camera, recognition) can't be had.
package scanstate

import android.net.Uri

class ScanState {

    val photos: MutableList<Uri> = mutableListOf()
}
