// Stand-in: another name of presentation.OpenFormat (one enum, two names).
package openformat

typealias OpenFormat = presentation.OpenFormat
