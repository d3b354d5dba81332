// Stand-in for the bank SDK's application status button (missing from this checkout; buttons.Button
// to ApplicationStatusEntity): a button the application status screen shows, as the server's
// RegistrationApplicationButtons describes it.
package com.yandex.bank.sdk.common.entities

import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.utils.text.Text

data class ApplicationButtonEntity(
    val text: Text,
    val action: String,
    val textColor: Themes<String>,
    val backgroundColor: Themes<String>
)
