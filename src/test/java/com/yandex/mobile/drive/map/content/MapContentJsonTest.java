/*
 * Builds a plain Moshi instance and round-trips one FineDto through its adapter.
 */
package com.yandex.mobile.drive.map.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The map-content DTOs decode through their generated adapters, which Moshi finds by the @JsonClass annotation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapContentJsonTest {

    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void fineDecodesServerNamesAndSkipsUnknownKeys() throws Exception {
        JsonAdapter<FineDto> adapter = moshi.adapter(FineDto.class);
        // The input mixes a known id, a nested object under an unknown key and an explicit null,
        // so skipping and null handling are covered in one read.
        FineDto fine = adapter.fromJson("{\"id\":7,\"violation_latitude\":55.75,\"extra\":{\"a\":[1,2]},\"violation_longitude\":null}");
        assertEquals(55.75, fine.getLat(), 0.0);
        assertNull(fine.getLng());
        // Only the latitude is written back: id, the unknown key and the null longitude are all
        // left out of the output.
        assertEquals("{\"violation_latitude\":55.75}", adapter.toJson(fine));
    }
}
