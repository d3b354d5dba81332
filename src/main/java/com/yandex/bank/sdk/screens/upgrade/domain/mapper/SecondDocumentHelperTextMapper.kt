/*
 * Builds the helper text shown under the second-document field of the upgrade form. map picks a
 * body by document type: INN and SNILS_OR_INN go to private helpers that choose by suggest variant
 * and display mode, while SNILS always gets one fixed resource. Every body, including Text.Empty,
 * is then wrapped with a link whose label is a resource and whose target is
 * commonUrls.secondDocumentUrl.
 */
package com.yandex.bank.sdk.screens.upgrade.domain.mapper

import com.yandex.bank.widgets.common.R.string as StringResources
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.sdk.screens.upgrade.domain.entities.UpgradeFormEntity
import com.yandex.bank.sdk.screens.upgrade.domain.entities.SecondDocumentSuggest
import com.yandex.bank.core.utils.CommonUrls

internal class SecondDocumentHelperTextMapper(
    private val commonUrls: CommonUrls,
) {

    /**
     * Absent and Suggestions use shared second-document resources, while Primary and Secondary use
     * INN-specific ones.
     */
    private fun innText(
        input: String,
        suggest: SecondDocumentSuggest,
        secondDocumentDisplayType: SecondDocumentDisplayType
    ): Text {
        // The summary view shows no helper once a value has been entered
        return if (secondDocumentDisplayType == SecondDocumentDisplayType.SUMMARY && input.isNotEmpty()) {
            Text.Empty
        } else {
            when (suggest) {
                is SecondDocumentSuggest.Absent -> Text.Resource(StringResources.secondDocumentHelperAbsent)
                is SecondDocumentSuggest.Primary -> {
                    Text.Resource(StringResources.innHelperPrimary)
                }

                is SecondDocumentSuggest.Secondary -> {
                    Text.Resource(StringResources.innHelperSecondary)
                }

                is SecondDocumentSuggest.Suggestions -> {
                    // The helper is picked by whether the entered input is among the suggested
                    // values. For example, input "123" with values containing "123" gives the
                    // suggested text, and input "12" gives the not-suggested text.
                    if (suggest.values.contains(input)) {
                        Text.Resource(StringResources.secondDocumentHelperSuggested)
                    } else {
                        Text.Resource(StringResources.secondDocumentHelperNotSuggested)
                    }
                }
                else -> Text.Empty
            }
        }
    }

    /**
     * Same logic as innText, except that Primary and Secondary map to SNILS-or-INN resources.
     */
    private fun snilsOrInnText(
        input: String,
        suggest: SecondDocumentSuggest,
        secondDocumentDisplayType: SecondDocumentDisplayType
    ): Text {
        // The summary view shows no helper once a value has been entered
        return if (secondDocumentDisplayType == SecondDocumentDisplayType.SUMMARY && input.isNotEmpty()) {
            Text.Empty
        } else {
            when (suggest) {
                is SecondDocumentSuggest.Absent -> Text.Resource(StringResources.secondDocumentHelperAbsent)
                is SecondDocumentSuggest.Primary -> {
                    Text.Resource(StringResources.snilsOrInnHelperPrimary)
                }

                is SecondDocumentSuggest.Secondary -> {
                    Text.Resource(StringResources.snilsOrInnHelperSecondary)
                }

                is SecondDocumentSuggest.Suggestions -> {
                    if (suggest.values.contains(input)) {
                        Text.Resource(StringResources.secondDocumentHelperSuggested)
                    } else {
                        Text.Resource(StringResources.secondDocumentHelperNotSuggested)
                    }
                }
                else -> Text.Empty
            }
        }
    }

    fun map(
        input: String,
        suggest: SecondDocumentSuggest,
        secondDocument: UpgradeFormEntity.SecondDocumentType,
        secondDocumentDisplayType: SecondDocumentDisplayType
    ): Text {
        val text = when (secondDocument) {
            UpgradeFormEntity.SecondDocumentType.SNILS_OR_INN -> snilsOrInnText(input, suggest, secondDocumentDisplayType)
            // SNILS ignores input, suggest and display type, so it never yields an empty body.
            UpgradeFormEntity.SecondDocumentType.SNILS -> Text.fromResource(StringResources.snilsHelper)
            UpgradeFormEntity.SecondDocumentType.INN -> innText(input, suggest, secondDocumentDisplayType)
        }
        // Wrapping happens even when the body is Text.Empty, so the summary view with entered
        // input still shows the link.
        return Text.WithHtmlLink(
            text,
            Text.Resource(StringResources.secondDocumentHelperLink),
            commonUrls.secondDocumentUrl
        )
    }

    /**
     * SUMMARY hides the INN and SNILS_OR_INN helper once input is non-empty. EDIT always shows the
     * helper.
     */
    enum class SecondDocumentDisplayType {
        SUMMARY,
        EDIT
    }
}
