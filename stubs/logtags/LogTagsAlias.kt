// Stand-in: another name of tags.LogTags (one enum, two names); LogTag is one of its values.
package logtags

typealias LogTags = tags.LogTags
typealias LogTag = tags.LogTags
