package app.api

import app.welledex.model.AreaStyle
import app.welledex.model.CarArea
import app.welledex.model.CarAreaInfo
import app.welledex.model.CurrentCarAreaInfo
import app.welledex.model.CurrentCarAreaStyle
import app.welledex.model.DiscountAreaFactory
import app.welledex.model.GeoPoint
import app.welledex.model.Tooltip
import com.yandex.mobile.drive.model.entity.CarAreaDto
import com.yandex.mobile.drive.model.entity.CarAreaStyleDto
import com.yandex.mobile.drive.model.entity.WelleDexDto

// The area answers of /user_app/areas/operation/info and /user_app/areas/drop/info as the map
// draws them. An area without coordinates or center is left out.

/** Every car's areas of the operation answer. */
fun WelleDexDto.toCarAreaInfos(): List<CarAreaInfo> = (records ?: emptyList<CarAreaDto>()).map { record ->
    CarAreaInfo(record.id ?: "", record.title ?: "", record.icon ?: "", record.allow.toCarAreas(), record.deny.toCarAreas())
}

/** The areas of the current car: where it may ride, and where the ride may or may not end. */
fun CarAreaDto.toCurrentCarAreaInfo(): CurrentCarAreaInfo =
    CurrentCarAreaInfo(riding.toCarAreas(), allow.toCarAreas(), deny.toCarAreas())

private fun Array<CarAreaDto.AreaDto?>?.toCarAreas(): List<CarArea> = this?.mapNotNull { it?.toCarArea() } ?: emptyList()

private fun CarAreaDto.AreaDto.toCarArea(): CarArea? {
    val points = coords?.mapNotNull { it?.toGeoPoint() } ?: return null
    val center = center?.toGeoPoint() ?: return null
    val tooltip = tooltip?.let { dto -> dto.title?.let { Tooltip(it, dto.message, dto.url) } }
    return CarArea(points, center, type ?: "", title, tooltip, style?.toCurrentStyle())
}

/** The point of a [lon, lat] pair, or null when it has not two values. */
fun Array<out Double?>.toGeoPoint(): GeoPoint? {
    if (size < 2) return null
    val lon = this[0] ?: return null
    val lat = this[1] ?: return null
    return GeoPoint(lat, lon)
}

/** Missing alpha is opaque and a missing or negative stroke width is none, as for the discount areas. */
private fun CarAreaStyleDto.toCurrentStyle(): CurrentCarAreaStyle = CurrentCarAreaStyle(
    bubbleVisible ?: false,
    id ?: "",
    inverted ?: false,
    name ?: "",
    AreaStyle(
        DiscountAreaFactory.colorWithAlpha(fillColor, fillAlpha ?: 1.0f),
        DiscountAreaFactory.colorWithAlpha(strokeColor, strokeAlpha ?: 1.0f),
        strokeWidth?.takeIf { it >= 0f } ?: 0f
    ),
    switchable ?: false
)
