/*
 * Sets up and drives the app for the Robolectric tests. start() readies the shared replacement
 * service, resets the data source singleton, and writes the service-mode preference and network
 * state. It then builds MainActivity and records its controller so finishAll can tear it down
 * after the test. Taps first check that the view is shown and enabled before performClick. Every
 * wait is idleUntil, which runs the main looper and sleeps in real time so background tasks can
 * answer. The rest reads the screen: visible texts, map markers, map taps by projection, and
 * screenshots.
 */
package com.dranetro.vaworks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranetro.stubs.service.WebServiceStub;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the host's part for the app under Robolectric: the replacement web service on the ports the
 * app's local mode and the geocoding host name reach, the app's own "local" service-mode preference,
 * a connected network, and the start of MainActivity. Also reads what the screen shows.
 */
public final class AppHarness {

	/**
	 * Static, so it outlives each test; start() only clears its unavailable flag.
	 */
	private static WebServiceStub service;

	/**
	 * Controllers of the MainActivity instances start() built; finishAll tears them down and
	 * empties the list.
	 */
	private static final List<ActivityController<MainActivity>> started = new java.util.ArrayList<>();

	private AppHarness() {
	}

	/**
	 * The replacement service, started once per JVM on 8443 (service_url_local), 80 (geocoding) and 443
	 * (the host names the code names: the service rating's and the workforce board's).
	 */
	public static synchronized WebServiceStub service() throws Exception {
		// synchronized, so two first calls cannot start two servers on the same ports.
		if (service == null)
			service = WebServiceStub.start(8443, 80, 443);
		return service;
	}

	/** Starts MainActivity in local service mode on a connected network: the login screen shows. */
	public static MainActivity start() throws Exception {
		return start("local", true);
	}

	/** Starts MainActivity in the given service mode (the app's own preference), on a network or not. */
	public static MainActivity start(String serviceMode, boolean connected) throws Exception {
		return start(serviceMode, connected, null);
	}

	/** Starts MainActivity as start(serviceMode, connected) does, from this launching intent. */
	public static MainActivity start(String serviceMode, boolean connected, Intent launch) throws Exception {
		// An earlier test may have marked the service unavailable; every start clears that.
		service().setUnavailable(false);
		// the app's data source keeps the database of the first application it saw: give it this one
		ReflectionHelpers.setStaticField(com.dranetro.common.database.CommonDataSource.class, "instance", null);
		Context context = RuntimeEnvironment.getApplication();
		// commit writes at once, so the preference and the network are in place before setup runs
		// the activity's lifecycle.
		context.getSharedPreferences("APP_MODE_FILE", Context.MODE_PRIVATE).edit().putString("SERVICE_MODE_KEY", serviceMode).commit();
		setNetwork(connected);
		// A null launch intent lets Robolectric build the default one.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		started.add(controller);
		MainActivity activity = controller.get();
		// Half a second of idling lets the login screen show before the caller reads the latest
		// dialog.
		idle(500);
		return activity;
	}

	/**
	 * Pauses, stops and destroys the main screens a test started, as leaving the app would: their
	 * timers then stop, and nothing of them runs into the next test. Call it after each test.
	 */
	public static void finishAll() {
		for (ActivityController<MainActivity> controller : started) {
			try {
				// A controller whose activity is already finished or destroyed may throw; that one
				// is skipped and the rest still go.
				controller.pause().stop().destroy();
			} catch (RuntimeException alreadyGone) {
				// a test may have finished it already
			}
		}
		started.clear();
	}

	/** Starts, takes Skip on the login screen (the guest sign-in) and waits for the start-up steps. */
	public static MainActivity startAsGuest() throws Exception {
		return startAsGuestFrom(start());
	}

	/** Starts as a guest and closes the "Continue as Guest" notice that the sign-in leaves showing. */
	public static MainActivity startPastGuestNotice() throws Exception {
		MainActivity activity = startAsGuest();
		ShadowDialog.getLatestDialog().dismiss();
		return activity;
	}

	/** Takes Skip on the login screen of a started activity and waits for the start-up steps. */
	public static MainActivity startAsGuestFrom(MainActivity activity) throws Exception {
		Dialog login = ShadowDialog.getLatestDialog();
		tap(login.findViewById(com.dranetro.common.ResourceIds.ViewIds.btnLoginSkip));
		// Waits up to 20 seconds for the login to close; the guest notice is then left showing.
		idleUntil(() -> !login.isShowing(), 20000);
		return activity;
	}

	/** Presses a view as a finger does: fails if it is disabled or not shown on screen. */
	public static void tap(View view) {
		org.junit.Assert.assertNotNull("no such view", view);
		org.junit.Assert.assertTrue("not shown: " + view, view.isShown());
		org.junit.Assert.assertTrue("disabled: " + view, view.isEnabled());
		// performClick runs the click listener at once, without touch events.
		view.performClick();
	}

	/** Presses a list's row as a finger does: fails if the list is hidden or disabled, or the row is disabled. */
	public static void tapItem(android.widget.AdapterView<?> list, int position) {
		org.junit.Assert.assertTrue("not shown: " + list, list.isShown());
		org.junit.Assert.assertTrue("disabled: " + list, list.isEnabled());
		android.widget.Adapter adapter = list.getAdapter();
		if (adapter instanceof android.widget.ListAdapter)
			org.junit.Assert.assertTrue("disabled row " + position, ((android.widget.ListAdapter) adapter).isEnabled(position));
		// performItemClick needs the row's child view, found by subtracting the first visible
		// position: position 5 with row 3 at the top is child 2.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, adapter.getItemId(position));
	}

	/** The main screen's results list, shown first with the map/list toggle where the full map hides it (portrait). */
	public static android.widget.ListView resultsList(MainActivity activity) {
		android.widget.ListView list = activity.findViewById(com.dranetro.common.ResourceIds.ViewIds.lvSearchResultList);
		// Only when the list is hidden is the toggle tapped and the looper run once.
		if (!list.isShown()) {
			tap(activity.findViewById(com.dranetro.common.ResourceIds.ViewIds.btnToggle));
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	public static void setNetwork(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = null;
		if (connected) {
			// Connected means a Wi-Fi NetworkInfo in the CONNECTED state, with its type name set
			// by reflection; not connected leaves no active network at all.
			info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
			ReflectionHelpers.setField(info, "mTypeName", "WIFI");
		}
		shadowOf(cm).setActiveNetworkInfo(info);
	}

	/** Runs the main looper, and lets the app's background tasks answer, for about the given time. */
	public static void idle(long millis) throws InterruptedException {
		// The condition is never true, so this always runs the full time.
		idleUntil(() -> false, millis);
	}

	public static void idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
		// Uses wall-clock time: each round runs the main looper's due tasks, checks the condition
		// and sleeps 20 ms, so 100 ms gives about five rounds. The do-while runs once even for
		// zero, and on timeout it just returns, so callers assert afterwards.
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return;
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
	}

	/** The text of every shown TextView under the activity's window and the showing dialogs, a line each. */
	public static String screenText(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		// Only dialogs still showing count, in the order ShadowDialog saw them shown.
		for (Dialog dialog : shownDialogs())
			collect(dialog.getWindow().getDecorView(), out);
		return out.toString();
	}

	public static String text(Dialog dialog) {
		StringBuilder out = new StringBuilder();
		collect(dialog.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static List<Dialog> shownDialogs() {
		List<Dialog> shown = new java.util.ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing())
				shown.add(dialog);
		return shown;
	}

	private static void collect(View view, StringBuilder out) {
		// A view that is not VISIBLE hides its whole subtree; buttons are TextViews, so their
		// labels count too.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// Blank texts are skipped and the rest trimmed, one per line.
			if (text != null && text.toString().trim().length() > 0)
				out.append(text.toString().trim()).append('\n');
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), out);
	}

	/** The markers on the main screen's map (the Maps stand-in keeps them as plain state). */
	public static List<com.google.android.gms.maps.model.Marker> mapMarkers(MainActivity activity) {
		// The list is filled only if getMapAsync calls back before returning, as it is returned
		// straight away.
		List<com.google.android.gms.maps.model.Marker> markers = new java.util.ArrayList<>();
		((com.google.android.gms.maps.SupportMapFragment) activity.getSupportFragmentManager()
				.findFragmentById(com.dranetro.common.ResourceIds.ViewIds.mainNearbyMapFragment)).getMapAsync(map -> markers.addAll(map.markers));
		return markers;
	}

	/** Taps the main screen's map view where the camera shows the point (Web Mercator, 256-pixel world at zoom 0). */
	public static void tapMap(MainActivity activity, com.google.android.gms.maps.model.LatLng point) {
		com.google.android.gms.maps.SupportMapFragment fragment = (com.google.android.gms.maps.SupportMapFragment) activity.getSupportFragmentManager()
				.findFragmentById(com.dranetro.common.ResourceIds.ViewIds.mainNearbyMapFragment);
		com.google.android.gms.maps.model.CameraPosition[] camera = new com.google.android.gms.maps.model.CameraPosition[1];
		// The camera is read the same way, so it too needs an immediate callback.
		fragment.getMapAsync(map -> camera[0] = map.getCameraPosition());
		View view = ((ViewGroup) fragment.getView()).getChildAt(0);
		// Offsets in the 256-pixel world are scaled by 2^zoom and measured from the view's centre.
		// At zoom 10, a point 0.01 degrees of longitude east of the target lands
		// 0.01/360*256*1024, about 7.3 pixels, right of centre.
		double scale = Math.pow(2, camera[0].zoom);
		float x = (float) ((worldX(point.longitude) - worldX(camera[0].target.longitude)) * scale + view.getWidth() / 2.0);
		float y = (float) ((worldY(point.latitude) - worldY(camera[0].target.latitude)) * scale + view.getHeight() / 2.0);
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same time and place make a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static double worldX(double longitude) {
		// Longitude -180 maps to 0 and 180 to 256.
		return (longitude + 180.0) / 360.0 * 256.0;
	}

	private static double worldY(double latitude) {
		double sin = Math.sin(Math.toRadians(latitude));
		// Mercator y: latitude 0 gives 128, the middle, and y falls toward 0 as latitude rises
		// north.
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256.0;
	}

	/** Draws the activity's window and the showing dialogs over it into a PNG. */
	public static void screenshot(Activity activity, File png) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// At least 1 by 1, since Bitmap.createBitmap rejects a zero size, which a window not yet
		// laid out has.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		for (Dialog dialog : shownDialogs()) {
			View window = dialog.getWindow().getDecorView();
			canvas.save();
			// Each dialog is drawn centred over the window.
			canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
			canvas.restore();
		}
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
