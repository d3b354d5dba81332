package app.api

import com.yandex.mobile.drive.model.entity.RadarArea

object RadarAreaParser : (HttpResponse) -> RadarArea? {
    override fun invoke(response: HttpResponse): RadarArea? {
        // The body is decrypted with the key version named in the response header
        val bytes = CoreService.cipher.decrypt(response.bodyBytes(), response.headers.get("SecretVersion"))
        // A decrypt or parse failure returns null and skips polygon building.
        val area = if (bytes != null) {
            try {
                val builder = d.k.b0.d_2.b()
                builder.e = true
                builder.d_4 = false
                d.k.m.a(builder.a(), bytes, RadarArea::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // buildPolygons is called before returning, so callers get the area with it already
        // applied.
        return area.also {
            it?.buildPolygons()
        }
    }
}
