// Stand-in for the Plus Pay UI's missing kind of a payment flow activity, as its analytics names it.
package flowtype

enum class PayFlowType { TARIFFICATOR }
