// Stand-in for the bank SDK's answer to communication event calls (missing from this checkout;
// api.MarkEventsResponse to PushNotificationsApi): the server acknowledges the call with no data.
package com.yandex.bank.feature.banners.api

class MarkEventsResponse
