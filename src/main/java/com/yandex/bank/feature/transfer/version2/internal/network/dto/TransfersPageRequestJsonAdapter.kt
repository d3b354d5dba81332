/*
 * Converts TransfersPageRequest to and from a JSON object, handing each property to an adapter
 * taken from the Moshi instance at construction. Reading matches keys against a prebuilt options
 * table, keeps the last value seen for a repeated key, skips unknown keys, and rejects a request
 * whose direction is null or absent. Writing emits the four keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransfersPageRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransfersPageRequest>() {

    /**
     * The capacity of 42 is the exact length of the result: 21 characters of prefix, 20 of class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TransfersPageRequest").append(')')
    }

    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson: 0 is agreement_id through 3 is scenario, and -1 is any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("agreement_id", "direction", "prerequisite", "scenario")

    private val agreementIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "agreementId"
    )

    private val directionTypeAdapter: JsonAdapter<TransferDirectionType> =
        moshi.adapter(
            TransferDirectionType::class.java,
            emptySet(), "directionType"
        )

    private val prerequisitesAdapter: JsonAdapter<PrerequisiteParam?> =
        moshi.adapter(
            PrerequisiteParam::class.java,
            emptySet(), "prerequisites"
        )


    private val scenarioAdapter: JsonAdapter<TransfersPageRequest.TransfersPageScenario?> =
        moshi.adapter(
            TransfersPageRequest.TransfersPageScenario::class.java,
            emptySet(), "scenario"
        )

    override fun fromJson(reader: JsonReader): TransfersPageRequest {
        var agreementId: String? = null
        var directionType: TransferDirectionType? = null
        var prerequisites: PrerequisiteParam? = null
        var scenario: TransfersPageRequest.TransfersPageScenario? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> agreementId = agreementIdAdapter.fromJson(reader)
                // An explicit JSON null for direction fails here, while an absent key is caught
                // only after the loop.
                1 -> directionType = directionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("directionType", "direction", reader)

                2 -> prerequisites = prerequisitesAdapter.fromJson(reader)
                3 -> scenario = scenarioAdapter.fromJson(reader)
            }

        }
        reader.endObject()

        // Only direction is checked here; the other three stay null when their keys are missing,
        // since their properties are nullable.
        return TransfersPageRequest(
            agreementId = agreementId,
            directionType = directionType
                ?: throw Util.missingProperty("directionType", "direction", reader),
            prerequisites = prerequisites,
            scenario = scenario
        )
    }

    override fun toJson(writer: JsonWriter, value: TransfersPageRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null property values are passed to the nested adapters unchanged; whether a key with a
        // null value is kept depends on the writer's serializeNulls setting.
        writer.name("agreement_id")
        agreementIdAdapter.toJson(writer, value.agreementId)
        writer.name("direction")
        directionTypeAdapter.toJson(writer, value.directionType)
        writer.name("prerequisite")
        prerequisitesAdapter.toJson(writer, value.prerequisites)
        writer.name("scenario")
        scenarioAdapter.toJson(writer, value.scenario)
        writer.endObject()
    }
}
