// Stand-in: the payment SDK's second name (resources.StringResources) of its string table res.StringResources.
package resources

typealias StringResources = res.StringResources
