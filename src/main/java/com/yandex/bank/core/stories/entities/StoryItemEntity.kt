/*
 * Models the items a story can show as a sealed hierarchy with two variants. One carries DivKit
 * layout data; the other is described by optional title, subtitle, background, bullets, buttons
 * and video. Each variant passes its own id up to the base class as idStory, and each carries its
 * own maxProgressValueMs.
 */
package com.yandex.bank.core.stories.entities

import com.yandex.bank.core.stories.entities.BulletEntity
import com.yandex.bank.core.stories.entities.ButtonGroup
import com.yandex.bank.core.stories.entities.TextEntity
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.widgets.common.ImageScaleTypeEntity
import com.yandex.bank.core.utils.ValueHolder
import com.yandex.div2.DivData

/**
 * Entity of the individual item within the story.
 */
sealed class StoryItemEntity(val idStory: String) {

    /**
     * Item whose content comes entirely from the given DivData, with an optional background color.
     */
    data class DivKitItemEntity(
        val id: String,
        val divData: DivData,
        val backgroundColor: ColorModel?,
        val maxProgressValueMs: Int
    ) : StoryItemEntity(id)

    /**
     * Item assembled from separate optional parts; only imageScaleTypeEntity and
     * maxProgressValueMs are required.
     */
    data class FullScreenItemEntity(
        val id: String,
        val title: TextEntity?,
        val subtitle: TextEntity?,
        val backgroundColor: ColorModel?,
        val backgroundImageEntity: ImageModel?,
        val bullets: List<BulletEntity>?,
        val buttonGroup: ButtonGroup?,
        val maxProgressValueMs: Int,
        val videoSettings: VideoSettings?,
        val imageScaleTypeEntity: ImageScaleTypeEntity
    ) : StoryItemEntity(id) {

        /**
         * Optional video for a fullscreen item, whose uri is wrapped in a ValueHolder rather than
         * given as a plain string.
         */
        data class VideoSettings(
            val uri: ValueHolder<String>,
            val repeatMode: RepeatMode
        ) {

            enum class RepeatMode {
                OFF, ONE
            }
        }
    }
}
