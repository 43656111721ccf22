/*
 * Uses reflection to compare every public field of the generated R classes with the field of the
 * same name in the matching ResourceIds classes, and checks that Robolectric's Resources maps each
 * id back to its field name. TYPES pairs each R class with the ResourceIds classes of that
 * resource type. A name missing from a ResourceIds class is skipped for that class, so only names
 * present in both are compared.
 */
package com.dranetro.common;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The code reads resources by the numbers in ResourceIds; aapt numbers them through public.xml.
 * Every packaged resource that ResourceIds names must stand there under the number aapt gave it,
 * and the app's Resources must find it under its own name.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	/**
	 * The drawable row lists two ResourceIds classes, and a name found in both is checked against
	 * each of them.
	 */
	private static final Object[][] TYPES = {
		{ R.string.class, new Class<?>[] { ResourceIds.StringIds.class } },
		{ R.id.class, new Class<?>[] { ResourceIds.ViewIds.class } },
		{ R.drawable.class, new Class<?>[] { ResourceIds.DrawableIds.class, ResourceIds.drawable.class } },
		{ R.color.class, new Class<?>[] { ResourceIds.ColorIds.class } },
		{ R.style.class, new Class<?>[] { ResourceIds.StyleIds.class } },
		{ R.array.class, new Class<?>[] { ResourceIds.ArrayIds.class } },
		{ R.anim.class, new Class<?>[] { ResourceIds.AnimIds.class } },
		{ R.layout.class, new Class<?>[] { ResourceIds.LayoutIds.class } },
	};

	@Test
	public void everyPackagedResourceHasItsResourceIdsNumber() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (Object[] type : TYPES) {
			for (Field rField : ((Class<?>) type[0]).getFields()) {
				// getInt(null) reads the static value; R fields are static ints, so no instance is
				// needed.
				int id = rField.getInt(null);
				for (Class<?> ids : (Class<?>[]) type[1]) {
					try {
						// The message joins the class and field names, so a failure shows which
						// ResourceIds class holds the wrong number.
						assertEquals(ids.getSimpleName() + "." + rField.getName(), id, ids.getField(rField.getName()).getInt(null));
					} catch (NoSuchFieldException notHere) {
						// not every class of the type names it
					}
				}
				// Runs for every R field, including those that no ResourceIds class names, so it
				// also checks that the packaged resource table matches R.
				assertEquals(rField.getName(), res.getResourceEntryName(id));
			}
		}
	}
}
