// Stand-in for the payment SDK's missing analytics reporter, which the SBP challenge screen hands to its
// view model (under its logger key). No file names an event of that screen, so nothing is reported through it
// and it has no members beyond its key.
package metrics

class EventReporter(loggerKey: String)
