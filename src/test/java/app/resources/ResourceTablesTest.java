/*
 * Checks that every static int field in a fixed set of id tables equals the built resource whose
 * entry name is the field's own name. It runs under Robolectric with a plain Application so that
 * the app's resources load, reads each field by reflection, asks Resources for that id's entry
 * name and compares the two. A final count makes sure the tables were not found empty.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The numeric id tables the views read (app/resources*, app/camera, app/drive/common, app/ui/markup) name the
 * built resources: every number is the resource of the field's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceTablesTest {

    /**
     * Only membership matters here, not order: every class listed has all of its static int fields
     * checked.
     */
    private static final Class<?>[] TABLES = {
            StringRes.class, DrawableIds.class, ViewIds.class, FontResources.class,
            app.resources2.StringRes.class, app.resources2.Drawables.class, app.resources2.ViewIds.class,
            app.resources2.Fonts.class, app.resources3.StringIds.class, app.resources3.DrawableResources.class,
            app.resources3.ViewIds.class, app.resources3.FontResources.class,
            app.camera.StringResources.class, app.camera.DrawableIds.class, app.camera.ViewIds.class,
            app.drive.common.StringResources.class, app.drive.common.DrawableIds.class,
            app.ui.markup.DrawableIds.class, app.ui.markup.FontIds.class, app.main.base.core.ui.ViewIds.class,
    };

    @Test
    public void everyTableIdIsTheResourceOfItsName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> table : TABLES) {
            for (Field field : table.getDeclaredFields()) {
                // Instance fields and static fields of any other type are skipped, so they neither
                // fail the test nor count towards the total.
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                    continue;
                }
                // Some table fields may not be public; getInt(null) is enough to read them because
                // they are static.
                field.setAccessible(true);
                int id = field.getInt(null);
                // An id with no resource behind it makes getResourceEntryName throw
                // NotFoundException, which fails the test before the name comparison and its
                // message are reached.
                assertEquals(table.getName() + "." + field.getName(), field.getName(), resources.getResourceEntryName(id));
                checked++;
            }
        }
        // Fewer than 4000 checked fields means whole tables went unread, for example because their
        // fields stopped being static ints.
        assertFalse(checked < 4000);
    }
}
