/*
 * Runs the app once as a JUnit test so its screens can be looked at. AppHarness starts
 * MainActivity, and show() saves a PNG and prints the visible text, first for the login dialog and
 * then after the guest path. Every map marker is then printed with its title and position. Native
 * graphics mode lets Robolectric actually draw the views for the screenshots.
 */
package com.dranetro.vaworks;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): MainActivity under Robolectric against the replacement service. Prints
 * the visible text and writes target/screens/*.png, first of the login screen, then of the main screen
 * after Skip (the guest sign-in) once the start-up steps have answered. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = AppHarness.start();
		show(activity, "login");
		// The activity handed back is the one used from here on, for the second screenshot and for
		// the markers.
		activity = AppHarness.startAsGuestFrom(activity);
		show(activity, "main");
		for (com.google.android.gms.maps.model.Marker marker : AppHarness.mapMarkers(activity))
			System.out.println("map marker: " + marker.getTitle() + " at " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
	}

	private static void show(MainActivity activity, String name) throws Exception {
		// The path is relative to the working directory of the test run.
		File png = new File("target/screens/" + name + ".png");
		AppHarness.screenshot(activity, png);
		System.out.println("==== " + name + " screen (" + png + ")\n" + AppHarness.screenText(activity));
	}
}
