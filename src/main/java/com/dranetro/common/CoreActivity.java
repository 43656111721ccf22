/*
 * Base activity that keeps screen state flags and dialog references for its subclasses, and holds
 * the UI work they share. Dialogs are addressed by integer type codes: isDialogShowing and
 * dismissDialogByType map each code to one field, and the show methods create a dialog on first
 * use and then reuse it until it is dismissed by type. Job actions cover emailing a job, saving it
 * as a favorite, and turning an apply response into either the mobile apply flow or an error
 * dialog. The class also requests runtime permissions, checks for low memory and builds the custom
 * action bar in onCreateOptionsMenu. Many of the flags are written to the saved-instance Bundle in
 * onSaveInstanceState.
 */
package com.dranetro.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.dranetro.common.async.SaveRecordTask;
import com.dranetro.common.job.JobDetailHtml;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.JobApplyUtils;
import com.dranetro.common.utils.LayoutBuilder;
import com.dranetro.common.utils.MemoryStatUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.widgets.LoadingDialog;
import com.dranetro.common.widgets.MessageDialogBuilder;
import com.dranetro.common.widgets.dialogs.JobDetailDialog;
import com.dranetro.common.widgets.dialogs2.CustomContentDialog;
import com.dranetro.common.widgets.login.LoginScreenDialog;
import com.dranetro.common.widgets.login.MiniLoginAlert;
import com.dranetro.gsimobilewslib.model.mobileapply.AllowedApplyOptions;
import com.dranetro.gsimobilewslib.services.responses.ClientSettingsResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.VosJobApplicationDetailResponse;

public class CoreActivity extends FragmentActivity {

	/**
	 * Screen state flags shared with subclasses; mapReady, searchReady, menuAlert and
	 * dialogShowing are not written in onSaveInstanceState, so a recreated activity gets their
	 * initial values.
	 */
	protected boolean headerVisible = true;
	protected boolean firstStart = true;
	protected boolean mapReady = true;
	protected boolean searchReady = true;
	protected boolean oscOnStart = true;
	protected boolean taskRunning = false;
	protected boolean newsReady = false;
	protected boolean updatesReady = false;
	protected boolean top100Ready = false;
	protected boolean oscReady = false;
	protected boolean jobDetailShowing = false;
	protected boolean alertLoginShowing = false;
	protected boolean showingFullMap = false;
	protected boolean stateSearchApp = false;
	protected boolean showingAdvancedSearch = false;
	protected boolean allClear = false;
	protected boolean loginDismissed = false;
	protected boolean menuAlert = false;
	protected boolean landscape = false;
	protected boolean dialogShowing = false;

	/**
	 * Null means the dialog has not been created yet or was cleared by dismissDialogByType; the
	 * show methods build a dialog only while its field is null and reuse it after that.
	 */
	protected LoadingDialog progressDialog = null;
	protected LoginScreenDialog slidingPanel = null;
	protected AlertDialog alertDialog = null;
	protected MiniLoginAlert moreInfoDialog = null;
	protected JobDetailDialog panelDialog = null;
	protected CustomContentDialog helperDialog = null;

	/**
	 * lastProgressUpdate and viewState are saved in onSaveInstanceState; lastErrorCode is not.
	 */
	protected int lastProgressUpdate = 0;
	protected int lastErrorCode = 0;
	protected int viewState = 0;

	protected String lastSearchKey = "";
	protected String lastUpdate = null;
	protected String lastRequestUrl = null;

	/**
	 * When set, its registration and forgot-password flags take precedence over the boolean
	 * resources read in showMoreInfoDialog.
	 */
	protected ClientSettingsResponse settingsResponse = null;

	/*
	 * In certain scenarios, a full screen veil needs to be visible
	 */
	protected void setVeilVisibility(int visibility) {
		// Layouts without the veil view return null here, and then nothing happens.
		if (findViewById(ResourceIds.ViewIds.llVeil) != null)
			findViewById(ResourceIds.ViewIds.llVeil).setVisibility(visibility);
	}

	/*
	 * We need to know if we're in landscape mode to show some views
	 */
	protected void updateLandscapeFlag(Configuration newConfig) {
		// The local shadows the field, which is written once at the end.
		boolean landscape = false;
		// the given config says landscape
		if (newConfig != null
				&& newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
			landscape = true;
		// otherwise, we'll look at the resources' configuration
		else if (getResources() != null
				&& getResources().getConfiguration() != null
				&& getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			landscape = true;
		} else
			landscape = false;

		this.landscape = landscape;
	}

	/*
	 * Lets the user email the job details
	 */
	protected void sendEmail(final JobDetailHtml jdh) {

		if (jdh != null) {
			// Every image tag in the job HTML gets the same drawable whatever its key; bounds are
			// set to the intrinsic size so the image takes up space in the Spanned text, and a
			// load failure returns null.
			Html.ImageGetter imggetter = new Html.ImageGetter() {

				@Override
				public Drawable getDrawable(String key) {
					Drawable imgDrawable = null;
					try {
						imgDrawable = ViewStyleUtils
								.loadDrawable(
										CoreActivity.this,
										ResourceIds.DrawableIds.preferred_jobs_detail);
						if (imgDrawable != null)
							imgDrawable.setBounds(0, 0, imgDrawable
									.getIntrinsicWidth(), imgDrawable
									.getIntrinsicHeight());
					} catch (Exception e) {
						e.printStackTrace();
					}

					return imgDrawable;
				}
			};

			try {
				Intent intent = null;
				// ACTION_SENDTO with a mailto URI whose address is blank leaves the recipient for
				// the user to fill in; the subject is the job source and the body is the job HTML
				// rendered through the image getter.
				intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
						"mailto", " ", null));
				intent.putExtra(Intent.EXTRA_SUBJECT, jdh.getSource());
				intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(
						jdh.buildHtml(this, true), imggetter, null));
				// Any failure, such as no app able to handle the intent, is only printed.
				startActivity(Intent.createChooser(intent, AppUtils
						.getResourceString(this,
								ResourceIds.StringIds.detail_send_email)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A null response does nothing; otherwise the response either launches mobile apply or shows
	 * apply error dialog 2.
	 */
	protected void handleApplyResponse(VosJobApplicationDetailResponse response) {
		if (response != null) {
			boolean hasApplyOption = false;
			boolean hasApplied = false;
			// Apply is attempted only when canApply is true and the option list is non-empty;
			// otherwise the else branch shows the cant-apply reason, or an empty message when the
			// reason is null or blank.
			if (response.getCanApply() && response.getApplyOptions() != null
					&& response.getApplyOptions().size() > 0) {
				// The first option that is not already applied, has a non-blank description and an
				// id of at least 0 wins and ends the loop; null or unusable options are skipped,
				// and already-applied ones only set hasApplied. For example, options [applied,
				// {"Email", id 3}] give hasApplied = true and hasApplyOption = true, so apply is
				// launched.
				for (AllowedApplyOptions apo : response.getApplyOptions()) {
					if (apo == null) {
						continue;
					} else if (apo.getAlreadyApplied()) {
						// if already applied, we set the flag and keep looking.
						// If any other options are present, we will use that
						// instead
						hasApplied = true;
					} else if (apo
							.getMethodDescription() == null || ""
								.equals(apo
								.getMethodDescription()
								.trim()) || apo.getId() < 0) {
						continue;
					} else {
						// Debug logging happens only when the app settings report the paid build.
						if (AppSettings.getInstance().isPaid()) {
							Log.d("GsiJobSearchActivity",
									" handleVosJobApplicationResponse --- apply method is populated, method description: "
											+ apo.getMethodDescription()
											+ ", option id: " + apo.getId());
						}
						// we found a usable one, let's go with that
						hasApplyOption = true;
						break;

					}
				}
				// With no usable option the method returns after an error: "all exhausted" if any
				// option was already applied, otherwise the response's cant-apply reason.
				if (!hasApplyOption) {
					if (hasApplied) {

						// no usable option, but an option was already applied
						if (AppSettings.getInstance().isPaid()) {
							Log.d("GsiJobSearchUiActivity",
									"handleVosJobApplicationResponse --- has applied");
						}
						JobApplyUtils.showApplyErrorDialog(this, 2, AppUtils
								.getResourceString(this,
										ResourceIds.StringIds.ma_all_exhausted));
						return;
					} else {
						if (AppSettings.getInstance().isPaid()) {
							Log.d("GsiJobSearchUiActivity",
									"handleVosJobApplicationResponse --- has not applied and there are no options available");
						}
						JobApplyUtils
								.showApplyErrorDialog(
										this,
										2,
										((response.getCantApplyReason() != null && !""
												.equals(response
														.getCantApplyReason()
														.trim())) ? response
												.getCantApplyReason() : ""));
						return;
					}
				}

				try {
					if (AppSettings.getInstance().isPaid()) {
						Log.d("GsiJobSearchUiActivity",
								"handleVosJobApplicationResponse --- startMobileApply");
					}
					// Failures while launching are printed and not shown to the user.
					JobApplyUtils.launchMobileApply(this, response);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (AppSettings.getInstance().isPaid()) {
					Log.d("GsiJobSearchUiActivity",
							"cannot apply: no reason given + response:"
									+ response.toString());
				}
				JobApplyUtils
						.showApplyErrorDialog(
								this,
								2,
								((response.getCantApplyReason() != null && !""
										.equals(response.getCantApplyReason()
												.trim())) ? response
										.getCantApplyReason() : ""));
			}
		}
	}

	/**
	 * Dismiss the progress dialog
	 */
	protected void dismissProgress(String data) {
		// The dialog is only hidden and the field keeps it, so showProgress reshows the same
		// instance; dismissDialogByType(5) is what clears the field.
		if (progressDialog != null && progressDialog.isShowing())
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/*
	 * Show the progress dialog
	 */
	protected void showProgress(String message, boolean cancellable) {
		// The message is set only when the dialog is created; a later call with different text
		// reshows the existing dialog with its old message. A null or blank message is replaced
		// with a fixed string.
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(this);
			progressDialog.setMessage(message == null
					|| "".equals(message.trim()) ? "GsiJobSearchUiActivity"
					: message);
			progressDialog.show();
		} else {
			if (!progressDialog.isShowing())
				progressDialog.show();
		}
	}

	/*
	 * Show or hide the progress bar and possibly hide the buttons in the
	 * sliding panel dialog
	 */
	protected void setPanelVisibility(boolean happening, int vis) {
		// Acts only while the sliding login panel is showing; happening = true hides its buttons,
		// false leaves them as they are, and vis goes straight to the progress bar's
		// setVisibility.
		if (isDialogShowing(0)) {
			if (happening)
				slidingPanel.setButtonsHidden(true);
			if (slidingPanel.getProgressBar() != null)
				slidingPanel.getProgressBar().setVisibility(vis);
		}
	}

	/*
	 * Dismiss the dialog with the given type
	 */
	protected void dismissDialogByType(int type) {

		// Type codes: 1 mini login, 2 helper, 3 job detail panel, 4 alert, 5 progress, and any
		// other value (including 0) the sliding login panel. The field is nulled even when its
		// dialog was not showing, so the next show call builds a new one.
		switch (type) {
		case 1: {
			if (moreInfoDialog != null && moreInfoDialog.isShowing())
				moreInfoDialog.dismiss();
			moreInfoDialog = null;
			break;
		}
		case 2: {
			if (helperDialog != null && helperDialog.isShowing())
				helperDialog.dismiss();
			helperDialog = null;
			break;
		}

		case 3: {
			if (panelDialog != null && panelDialog.isShowing())
				panelDialog.dismiss();
			panelDialog = null;
			break;
		}
		case 4: {
			if (alertDialog != null && alertDialog.isShowing())
				alertDialog.dismiss();
			alertDialog = null;
			break;
		}
		case 5: {
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
			progressDialog = null;
			break;
		}
		default: {
			if (slidingPanel != null && slidingPanel.isShowing())
				slidingPanel.dismiss();
			slidingPanel = null;
			break;
		}
		}
	}

	protected void showSaveFavoriteDialog(final JobDetailHtml job) {
		if (job != null) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(AppUtils.getResourceString(this,
					ResourceIds.StringIds.save_as_favorite_msg));
			// Builds "city, state" with blank parts left out; the message then adds " in " plus
			// this location only when the trimmed location is non-empty.
			StringBuilder loc = new StringBuilder();
			// A city of "Austin" and a state of "TX" give "Austin, TX"; blank parts are left
			// out.
			loc.append((job.getCity() != null && !"".equals(job.getCity()
					.trim())) ? (job.getCity() + ", ") : "");
			loc.append(job.getState() != null
					&& !job.getState().trim().equalsIgnoreCase("") ? job
					.getState() : "");

			StringBuilder msg = new StringBuilder();

			msg.append(job.getJobTitle() != null ? (job.getJobTitle() + " ") : "");
			msg.append(("".equals(loc.toString().trim())) ? "" : (" in " + loc
					.toString().trim()));
			builder.setMessage(msg.toString());

			// Only a positive button is set; it saves the job through SaveRecordTask, and a
			// failure to start the task is only printed.
			builder.setPositiveButton(
					AppUtils.getResourceString(this,
							ResourceIds.StringIds.ok),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								new SaveRecordTask(CoreActivity.this)
										.execute(job);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
			builder.show();
		}
	}

	/*
	 * Enables or disables the buttons of whichever login dialog is showing
	 */
	protected void setLoadingState(boolean enabled) {
		// The sliding panel takes precedence; the mini login dialog is changed only when the panel
		// is not showing.
		if (isDialogShowing(0)) {
			slidingPanel.activateButtons(enabled);
		} else if (isDialogShowing(1)) {
			moreInfoDialog.setButtonsEnabled(enabled);
		}
	}

	protected boolean isDialogShowing(int type) {
		// True only when the selected dialog exists and is showing: type 1 checks the mini login
		// dialog, and any other value checks the sliding panel.
		boolean showing = true;
		switch (type) {

		case 1: {
			if (!(moreInfoDialog != null && moreInfoDialog.isShowing()))
				showing = false;
			break;
		}
		default: {
			if (!(slidingPanel != null && slidingPanel.isShowing()))
				showing = false;
			break;
		}
		}
		return showing;
	}

	/*
	 * Shows the mini login dialog, creating it on first use
	 */

	protected void showMoreInfoDialog(int requestCode) {

		// The three option flags and requestCode are used only when the dialog is created; later
		// calls reshow the same instance even if requestCode differs. The more-info link always
		// comes from resources, while registration and forgot-password come from settingsResponse
		// once it has been loaded.
		if (moreInfoDialog == null) {
			boolean info = AppUtils.getBooleanResource(this,
					ResourceIds.StringIds.in_app_more_info_link);

			boolean register = settingsResponse != null ? settingsResponse
					.isRegistration() : AppUtils.getBooleanResource(this,
					ResourceIds.StringIds.in_app_registration);

			boolean vosVsSupport = settingsResponse != null ? settingsResponse
					.isForgotPassword() : AppUtils.getBooleanResource(this,
					ResourceIds.StringIds.in_app_vos_support);

			moreInfoDialog = new MiniLoginAlert(this, false, requestCode, info,
					register, vosVsSupport);
			moreInfoDialog.show();

		} else {
			if (!moreInfoDialog.isShowing())
				moreInfoDialog.show();
		}

	}

	/*
	 * From Android 6.0 Marshmallow on, permissions are requested at runtime.
	 * Type 0 asks for location, type 1 for external storage
	 */
	public void requestAppPermissions(int requestCode) {
		// Below API 23 nothing is requested, since permissions are granted at install there;
		// request codes other than 0 and 1 are ignored. Each group uses its own request code, so a
		// result handler can tell the two requests apart.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			switch (requestCode) {
			case 0: {
				requestPermissions(new String[] {
						Manifest.permission.ACCESS_FINE_LOCATION,
						Manifest.permission.ACCESS_COARSE_LOCATION },
						411411);
				break;
			}
			case 1: {
				requestPermissions(new String[] {
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE },
						101101);
				break;
			}
			}
		}
	}

	/**
	 * Empty here; subclasses override it to handle taps on the menu header button.
	 */
	protected void onHomeClicked() {

	}

	/**
	 * Both header buttons get the same view id and content description. Type 0 is the tinted menu
	 * icon that calls onHomeClicked; type 1 is the logo, drawn as a scaled background and aligned
	 * to the parent's right; any other type returns a bare ImageView.
	 */
	private ImageView createHeaderButton(int type) {
		final ImageView v = new ImageView(CoreActivity.this);

		v.setId(ResourceIds.ViewIds.home1);
		v.setContentDescription(AppUtils.getResourceString(this,
				ResourceIds.StringIds.action_bar_display_name));

		LayoutParams params = null;

		Drawable d = null;
		switch (type) {

		case 0: {// home button
			params = new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(params);

			d = ViewStyleUtils.loadDrawable(this,
					ResourceIds.DrawableIds.menu);
			ViewStyleUtils.applyColorFilter(d,
					ViewStyleUtils.getColorCompat(this,
							ResourceIds.ColorIds.client_color1), 0);
			v.setImageDrawable(d);

			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onHomeClicked();
				}
			});
			break;
		}
		case 1: {// logo
			params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(params);
			// The rule is added to the params object already set on the view, so it still takes
			// effect at layout time.
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			ViewStyleUtils.setBackgroundCompat(v, ViewStyleUtils
					.loadScaledDrawable(this,
							ResourceIds.DrawableIds.headerlogo, 0, 2));
			break;
		}
		}
		return v;
	}

	/*
	 * Builds the custom action bar view with the menu button, the logo and the
	 * title, using LayoutBuilder
	 */
	@SuppressLint("InlinedApi")
	protected View createActionBarView() {

		LayoutBuilder lb = new LayoutBuilder();
		// The logo layout is added before the menu icon layout and the title last, so later
		// children are drawn above earlier ones in the RelativeLayout.
		RelativeLayout rlRight = lb.createContainer(this);

		RelativeLayout rlIcon = lb.createIconLayout(this, 0);
		RelativeLayout rlLogo = lb.createIconLayout(this, 1);

		// create icons
		ImageView bMenu = createHeaderButton(0);
		ImageView bLogo = createHeaderButton(1);

		// set up views
		rlIcon.addView(bMenu);

		rlLogo.addView(bLogo);
		rlRight.addView(rlLogo);
		rlRight.addView(rlIcon);

		rlRight.addView(lb.createTitleView(this, true, 4));

		// The accessibility description joins the display name and the action bar label with a
		// single space.
		rlRight.setContentDescription(AppUtils.getResourceString(this,
				ResourceIds.StringIds.action_bar_display_name)
				+ " "
				+ AppUtils.getResourceString(this,
						ResourceIds.StringIds.cd_action_bar));
		return rlRight;
	}

	protected void checkPermissions() {
		// for Android 6.0, we need to ask permission to read external storage
		// and
		// for GPS location
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Location and storage are checked separately, so both requests can be started in the
			// same call. When a rationale should be shown, an explanation dialog comes first and
			// its OK button starts the request; otherwise the request is made directly.
			if (!DeviceUtils.hasLocationPermission(this)) {

				if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
						|| shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {

					// Show an explanation to the user first; the permission
					// is requested once the user confirms it

					MessageDialogBuilder dialogBuilder = new MessageDialogBuilder(
							this, 20);
					dialogBuilder
							.setPositiveButton(
									AppUtils.getResourceString(
											CoreActivity.this,
											ResourceIds.StringIds.ok),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											requestAppPermissions(0);
										}
									});

					dialogBuilder.show();

				} else {
					requestAppPermissions(0);
				}

			}
			// Same pattern as for location, using explanation dialog 21 and permission request
			// type 1.
			if (!DeviceUtils.hasStoragePermission(this)) {

				if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
						|| shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {

					// Show an explanation to the user first; the permission
					// is requested once the user confirms it

					MessageDialogBuilder dialogBuilder = new MessageDialogBuilder(
							this, 21);
					dialogBuilder
							.setPositiveButton(
									AppUtils.getResourceString(
											CoreActivity.this,
											ResourceIds.StringIds.ok),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											requestAppPermissions(1);
										}
									});

					dialogBuilder.show();

				} else {
					requestAppPermissions(1);
				}

			}
		}

	}

	/*
	 * Unless the user has already confirmed the warning, a device with little
	 * memory is switched to limited mode and, on first start, warned about it
	 */
	protected void checkLowMemory() {
		// memory_preference becomes true only when the user taps dismiss on the warning; from then
		// on the whole check is skipped.
		boolean confirmed = AppUtils.getBooleanPref(this,
				ResourceIds.StringIds.memory_preference, false);
		if (!confirmed) {

			long totalMemory = MemoryStatUtils.getTotalMemoryMb(CoreActivity.this);
			// The two thresholds differ: 600 MB turns on limited mode and, on first start, also
			// warns; 900 MB only warns; 750 MB does not turn on limited mode, and exactly 1000 MB
			// still warns.
			if (totalMemory < 750) {
				AppUtils.setBooleanPref(CoreActivity.this,
						ResourceIds.StringIds.KEY_LIMITED_SWITCH, true);
			}
			if (firstStart
					&& totalMemory <= 1000) {
				MessageDialogBuilder dialogBuilder = new MessageDialogBuilder(
						CoreActivity.this, 16);
				dialogBuilder.setNegativeButton(
						ResourceIds.StringIds.memory_warning_dismiss,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.dismiss();
								AppUtils.setBooleanPref(CoreActivity.this,
										ResourceIds.StringIds.memory_preference,
										true);
							}
						});

				dialogBuilder.show();
			}
		}
	}

	/*
	 * This creates and attaches the custom action bar
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		boolean valid;
		// Before Honeycomb there is no ActionBar; from then on the bar, if present, gets the
		// gradient background and the custom view in place of the default title and icon.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return super.onCreateOptionsMenu(menu);
		} else {
			if (getActionBar() != null) {

				getActionBar().setBackgroundDrawable(
						ViewStyleUtils
								.loadDrawable(
										this,
										ResourceIds.DrawableIds.ad_action_bar_gradient_bak));
				getActionBar().setDisplayOptions(
						ActionBar.DISPLAY_SHOW_CUSTOM);
				getActionBar().setCustomView(createActionBarView());
			}

			valid = super.onCreateOptionsMenu(menu);

		}

		return valid;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// System.gc only asks the runtime for a collection; the same call follows onLowMemory and
		// onStop.
		System.gc();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

	/*
	 * This will change the action bar drawable based on whether there is an
	 * alert or not
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean valid;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

			return super.onPrepareOptionsMenu(menu);

		} else {

			// The logo is swapped only after the first start and once allClear is set; menuAlert
			// chooses the alert icon over the plain menu icon.
			if (!firstStart && allClear)
				if (getActionBar() != null) {
					getActionBar().setLogo(
							menuAlert ? ResourceIds.DrawableIds.menualert
									: ResourceIds.DrawableIds.menu);
				}

			valid = super.onPrepareOptionsMenu(menu);

		}
		return valid;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys must match wherever the Bundle is read back; super is called last, so the
		// framework's own view state is saved as well.
		outState.putBoolean("bShowingAdvancedSearch", showingAdvancedSearch);
		outState.putBoolean("bShowingFullMap", showingFullMap);
		outState.putBoolean("bAllClear", allClear);
		outState.putBoolean("bFirstStart", firstStart);
		outState.putBoolean("bTop100Ready", top100Ready);
		outState.putBoolean("bOscReady", oscReady);
		outState.putBoolean("bUpdatesReady", updatesReady);
		outState.putBoolean("bNewsReady", newsReady);
		outState.putBoolean("bLandscape", landscape);
		outState.putBoolean("bLoginHasBeenDismissed", loginDismissed);
		outState.putBoolean("bIsTaskRunning", taskRunning);
		outState.putInt("viewState", viewState);
		outState.putBoolean("bJobDetailShowing", jobDetailShowing);
		outState.putBoolean("bIsStateSearchApp", stateSearchApp);
		outState.putBoolean("bAlertLoginShowing", alertLoginShowing);

		outState.putString("strLastUpdate", lastUpdate);
		outState.putInt("lastProgressUpdate", lastProgressUpdate);
		outState.putBoolean("bOscOnStart", oscOnStart);

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
	}
}
