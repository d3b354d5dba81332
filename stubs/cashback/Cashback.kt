// Stand-in for the bank SDK's cashback of a payment (missing from this checkout; cashback.Cashback to its
// callers): the cashback that the transfer check answer carries (CheckTransferDto.cashback), one class under
// two names.
package cashback

typealias Cashback = com.yandex.bank.core.transfer.utils.domain.dto.CashbackDto
