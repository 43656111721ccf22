/*
 * Turns the job posting held in the inherited JobPosting fields into one self-contained HTML page
 * string. buildHtmlWithSizes runs a fixed sequence of steps. It writes a style block whose icon
 * size comes from the screen dimensions, then a header, two groups of icon tiles, and a series of
 * text sections, all appended to one StringBuilder that is passed down each call. Icon tiles link
 * to anchors such as #eduLink or #worksiteInfo that the later text sections write. Each icon
 * method reports whether it wrote a tile, so its caller can number slots and wrap to a second
 * container after five. Flags set on the instance before the build, such as showEmptyIcons,
 * verbose and showMap, change which tiles, borders and map parts appear.
 */
package com.dranetro.common.job;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.InputFormatter;
import com.dranetro.common.utils.JobApplyUtils;
import com.dranetro.common.model.job.JobPosting;
import com.google.android.gms.maps.model.LatLng;

/**
 * Builds an HTML representation of a job posting.
 */
public class JobDetailHtml extends JobPosting {

	/**
	 * Selects the icon set. buildHtmlWithSizes turns it into a prefix with imagePathPrefix, and
	 * every icon method joins that prefix directly in front of a file name such as
	 * "typingspeed.png". Like the other fields here, it is transient, so Java serialization of the
	 * posting leaves it out.
	 */
	private transient int imageSetId = IMAGE_TYPE_ANDROID_ASSET;
	/**
	 * Serves two purposes. It is passed to appendStyleBlock as showBorders, which draws coloured
	 * outlines around containers and icons. It also lets the two icon-group methods log their
	 * field counts, but only when the app settings report a paid install.
	 */
	private transient boolean verbose = false;
	/**
	 * Controls only the embedded map frame in addMapSection. The directions link is still written
	 * whenever the posting yields coordinates, whatever this flag is.
	 */
	private transient boolean showMap = false;
	private transient int pageSize = 0;
	
	// base offset added to the left position of the job detail image icons
	private transient int offsetAccumulator = 0;
	
	// when set, icons are shown even if the job has no value for them
	private transient boolean showEmptyIcons = false;
	
	// distance unit of the app settings, handed over when the detail is shown
	private transient String distanceUnit = null;
	
	/**
	 * Passes zero for density, width and height. Width then equals height, so calcImageSize(0, 0,
	 * true) gives 0 / 6 = 0 and every icon style gets a size of 0px. Density 0 also sends
	 * addGreenJobIcon down its below-240 branch. Callers that know the screen size should call
	 * buildHtmlWithSizes instead.
	 */
	public String buildHtml(Context context, boolean showApplyEmail) {
		return buildHtmlWithSizes(context, showApplyEmail, 0, 0, 0);
	}
	
	/**
	 * Appends every part of the page in order to one buffer and returns it as a single string. The
	 * order is more than layout. Icons written early link to ids such as eduLink, drvLink,
	 * hrsLink, shiftLink, ftptLink, job_information, teleWorkLink and worksiteInfo, which the
	 * later detail sections create. Moving or dropping one of those sections leaves an icon
	 * pointing at an anchor that does not exist.
	 */
	public String buildHtmlWithSizes(
			Context context, 
			boolean showApplyEmail, 
			int density, 
			int width, 
			int height) {
		
		// determine if preferred employer
		boolean isPreferredEmployer = false;
		// Preferred status is tested on source when it is not blank, otherwise on
		// sourceDescription.
		if (this.source != null && !"".equals(this.source.trim())) {
			// A source made only of spaces counts as blank, so the preferred-employer test falls
			// through to sourceDescription. That value is passed to isVosOrPe even when it is
			// null.
			isPreferredEmployer = JobApplyUtils.isVosOrPe(this.source);
		} else {
			isPreferredEmployer = JobApplyUtils.isVosOrPe(this.sourceDescription);
		}
		
		// initialize output buffer
		StringBuilder html = new StringBuilder();
		
		// build HTML beginning
		html.append("<html>");
		// The style block is appended between this head tag and the closing head tag, so every
		// class used in the body is defined before the body starts.
		html.append("<head>");
		html.append("<title>Visual Details</title>");
		
		// append style block to HTML and capture image size
		int calcImageSize = appendStyleBlock(context, html, density, width, height, verbose);

		// calcImageSize, captured just above from appendStyleBlock, is the same value that sized
		// the CSS icon classes. It is handed to each icon method, which keeps the styles and the
		// icon calls on one size.
		html.append("</head>");
		// The body starts with a line break and then the header. After that come the requirement
		// icons and the property icons, both built with the imagePrefix computed once below, and
		// then the text sections in the order their anchors are linked.
		html.append("<body>");
		
		// add newline to begin details section
		html.append("<br>");

		// add header information for the job
		addJobHeader(context, html, isPreferredEmployer);
		
		// compute the path prefix of the icon set
		String imagePrefix = imagePathPrefix(imageSetId);
		
		// add visual requirement icons
		addRequirementIcons(context, imagePrefix, html, calcImageSize, density);
		
		// add visual details for special properties
		addJobPropertyDetails(context, imagePrefix, html, calcImageSize, density);
		
		// add description of duties for the job
		addJobDuties(context, html);
		
		// add various details for the job 
		addJobInformation(context, html);
		
		// add other details of the job
		addJobFlags(context, html, true, true);
		
		// add requirement details for the job if available
		addRequirementDetails(context, html);
		
		// add compensation details for the job
		addCompensationDetails(context, html);
		
		// add location details for the job 
		addLocationDetails(context, html);
		
		// add contact details for the job
		addContactDetails(context, html);
		
		// add map section for worksite location
		addMapSection(context, html);

		// add link for sending email to apply
		addApplyByEmail(context, html, showApplyEmail);

		// add new line at bottom of job details
		html.append("<br>");
		
		// add end of HTML markup
		html.append("</body>");
		// The page is closed by hand. Each section method must leave the tags it opened balanced,
		// or the stray tag carries on into these closing ones.
		html.append("</html>");
		
		// return HTML result
		return html.toString();
	}

	/**
	 * Places up to seven requirement tiles into numbered slots 0 to 4 of image_container1, moving
	 * into image_container2 after five tiles. For example, if only education, age, security,
	 * typing and language apply, they get slots 0, 1, 2, 3 and 4 and all stay in container1. If
	 * all seven apply, the first five fill container1, and typing and language take slots 0 and 1
	 * of container2.
	 */
	private void addRequirementIcons(Context context, String imagePrefix,
			StringBuilder html, int calcImageSize, int density) {

		// determine if any education, experience, age, or security clearance

		int rowCtr = 0;
		// Receives each icon method's return value. The value is true only when a tile was
		// written, and the slot counter below advances only on true.
		boolean added = false;

		// evaluate and prioritize requirements for display

		int options = 0;
		// The education level and license class are derived once here. The same strings then feed
		// the hasRequirements gate, the debug count and the icons, so all three agree.
		String education = deriveEducationLevel();
		String license = deriveLicenseClass();
		
		// When hasRequirements is false, nothing is written: no header, no container and no tiles,
		// even if showEmptyIcons is set.
		if (hasRequirements(education, license)) {
			
			// append the header for the job requirements
			html.append("<p class=\"bldTxt\"" + " title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_jobrequirements) + "\">");
			html.append(context.getString(ResourceIds.StringIds.detail_job_requirements));
			html.append("</p>");

			// Logs only when both verbose is set and the app settings report a paid install.
			if (verbose && AppSettings.getInstance().isPaid()) {
				Log.d("VosJobDetail", "addJobRequirementDetails --- count:"
						+ countFilledFields(education, license));
			}

			// This container must be closed by exactly one of the three final branches below. Each
			// of them ends by appending a closing div.
			html.append("<div class='image_container1'>");

			// build icon for the education required for the job
			added = addEducationIcon(context, html, imagePrefix, rowCtr,
					calcImageSize, density, escapeHtml(education));
			
			// Skipped icons do not use up a slot. For example, with no education but with
			// experience present, the experience tile is written at rowCtr 0 as
			// image_vdetail_def0.
			if (added) {
				rowCtr++;
			}

			// build the experience icon for the job
			added = addExperienceIcon(context, imagePrefix, html, rowCtr,
					calcImageSize, density);
			
			if (added) {
				rowCtr++;
			}

			// build the age icon for the job
			added = addMinAgeIcon(context, imagePrefix, html, rowCtr,
					calcImageSize, density);
			
			if (added) {
				rowCtr++;
			}

			// build the icon for driver's license for the job
			added = addDriverLicenseIcon(context, imagePrefix, html, escapeHtml(license),
					rowCtr, calcImageSize, density);
			
			if (added) {
				rowCtr++;
			}

			// build the security clearance icon
			added = addSecurityIcon(context, imagePrefix, html, rowCtr,
					calcImageSize, density);
			
			if (added) {
				rowCtr++;
			}

			// rowCtr reaches 5 here only when all five earlier icons were written. That fills
			// slots 0 to 4, so container1 is closed, container2 is opened, and typing starts again
			// at slot 0.
			if (rowCtr >= 5) {
				html.append("</div>");
				rowCtr = 0;
				html.append("<div class='image_container2'>");
				
				// Typing goes into the new container at slot 0. rowCtr becomes 1 if it was written
				// and stays 0 if not.
				added = addTypingIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);
				
				if (added) {
					
					rowCtr++;
				}
				
				// Records that the wrap has already happened, so the language step below does not
				// open another container.
				options = 1;
			} else {
				
				// With fewer than five earlier tiles, typing takes the next free slot in
				// container1. For example, three earlier tiles put typing at image_vdetail_def3.
				added = addTypingIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);
				
				if (added) {
					
					rowCtr++;
				}
			}
			
			// Covers the case where four of the first five icons were written and typing brought
			// rowCtr to 5. Container1 is full, so language opens container2 at slot 0. That
			// container is opened and closed within this branch.
			if (options == 0 && rowCtr >= 5) {

				html.append("</div>");
				rowCtr = 0;
				html.append("<div class='image_container2'>");

				added = addLanguageIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);
				
				if (added) {
					
					rowCtr++;
				}
				
				html.append("</div>");
			} else if (options != 0 && rowCtr >= 5) {
				added = addLanguageIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);
				
				if (added) {
					
					rowCtr++;
				}
				
				html.append("</div>");
			} else {
				// Language takes the next slot in whichever container is open. That is container2
				// if the wrap at five happened above, otherwise container1. The closing div then
				// closes that container.
				added = addLanguageIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);
				
				if (added) {
					
					rowCtr++;
				}
				
				html.append("</div>");
			}
		}
	}

	/**
	 * Works like addRequirementIcons for the job properties. Employment type, job type, duration,
	 * hours and shift fill image_container3, and transit, telework and green job follow. A wrap
	 * into image_container4 happens at the first point where rowCtr reaches 5. For example, with
	 * showEmptyIcons set, the first five fill container3, and transit, telework and green take
	 * slots 0, 1 and 2 of container4.
	 */
	private void addJobPropertyDetails(Context context, String imagePrefix,
			StringBuilder html, int calcImageSize, int density) {

		// add job property details when present and flags are set

		int rowCtr = 0;
		boolean added = false;
		// Becomes true once the move into image_container4 has happened, so later steps add to
		// that container instead of opening another one.
		boolean options = false;

		// If hasAdditionalRequirements returns false, no header, container or property tile is
		// written.
		if (hasAdditionalRequirements()) {
			html.append("<p class=\"bldTxt\" title=\"" 
					  + context.getString(ResourceIds.StringIds.jobdetail_cd_jobproperties) + "\">");
			html.append(context.getString(ResourceIds.StringIds.detail_job_properties));
			html.append("</p>");

			if (verbose && AppSettings.getInstance().isPaid()) {
				Log.d("VosJobDetail", "addJobPropertyDetails --- job properties count:"
						+ countAdditionalFields());
			}

			// Opened here and closed by whichever of the final green-job branches runs. The wrap
			// branches close it earlier and open container4 in its place.
			html.append("<div class=\"image_container3\">");
			
			// Employment type is tried first, so when it applies it always takes slot 0.
			added = addEmploymentTypeIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);

			if (added) {
				
				rowCtr++;
			}
			
			// monitor if over 5 are added to wrap the image containers
			added = addJobTypeIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);

			if (added) {
				
				rowCtr++;
			}
			
			added = addDurationIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);

			if (added) {
				
				rowCtr++;
			}
			
			added = addHoursIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);

			if (added) {
				
				rowCtr++;
			}
			
			added = addShiftIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);

			if (added) {
				
				rowCtr++;
			}
			
			// determine when to wrap the image containers
			if (rowCtr >= 5) {
				
				// Reaching 5 here means all five earlier property icons were written and
				// container3 is full.
				options = true;

				html.append("</div>");
				
				html.append("<div class='image_container4'>");

				// Transit is placed at slot 0 by literal value, and the counter is then set
				// directly to 1 or 0 instead of being incremented.
				added = addTransitIcon(context, imagePrefix, html, 0, calcImageSize, density);

				if (added) {
					
					rowCtr = 1;
				} else {
					
					rowCtr = 0;
				}
			} else {
				
				// With fewer than five earlier tiles, transit takes the next slot in container3.
				// For example, two earlier tiles put transit at image_vdetail_def2.
				added = addTransitIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);

				if (added) {
					
					rowCtr++;
				}
			}

			// determine if a wrap of image containers is still required
			if (!options && rowCtr >= 5) {
								
				// Covers the case where four of the first five property icons plus transit brought
				// rowCtr to 5. Container3 is closed, and telework starts container4 at slot 0.
				html.append("</div>");
				
				html.append("<div class='image_container4'>");

				rowCtr = 0;

				added = addTeleworkIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);
			
				if (added) {
					
					rowCtr++;
				}
				
				// Marks the wrap as done, so the green job step adds to container4 instead of
				// closing it and opening another.
				options = true;

			} else {
				
				if (options && rowCtr >= 5) {

					added = addTeleworkIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);

					if (added) {
						
						rowCtr++;
					}

				} else {
					
					// Telework takes the next slot in whichever container is currently open, and
					// rowCtr advances only if the tile was written.
					added = addTeleworkIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);

					if (added) {
						
						rowCtr++;
					}
				}
			}
			
			if (options && rowCtr >= 5) {

				added = addGreenJobIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);

				if (added) {
					
					rowCtr++;
				}
				
				html.append("</div>");
				
			} else if (!options && rowCtr >= 5) {
				
				// Covers the case where the counter first reaches 5 after telework. For example,
				// four property icons, no transit and a telework tile give 5. Container3 is
				// closed, and green job alone fills slot 0 of a new container4.
				html.append("</div>");

				html.append("<div class='image_container4'>");

				rowCtr = 0;
				
				added = addGreenJobIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);
				
				if (added) {
					
					rowCtr++;
				}
				
				html.append("</div>");
			
			} else {
				
				// Green job takes the next free slot, and the closing div closes whichever
				// container is open, container3 or container4.
				added = addGreenJobIcon(context, imagePrefix, html, rowCtr, calcImageSize, density);

				if (added) {
					
					rowCtr++;
				}
				
				html.append("</div>");
			}
		}
	}

	/**
	 * The section opens when any one of five fields is non-null, even an empty one. For this
	 * reason the description paragraph can be written empty: when jobDescription is null but jobId
	 * is set, the "details" string is "".
	 */
	private void addJobDuties(Context context, StringBuilder html) {
		
		if (jobDescription != null || skillsDescription != null || jobId != null
				|| postDate != null || closeDate != null) {

			// add header for duties section
			html.append("<p class='bldTxt'" + " title=\""
					+ context.getString(ResourceIds.StringIds.detail_job_duties) + "\">");
			
			// The same resource text is used for the tooltip and for the visible heading.
			html.append(context.getString(ResourceIds.StringIds.detail_job_duties));
			html.append("</p>");

			// add description of the job
			html.append("<p class='pdLeft'" + " title=\""
					+ context.getString(ResourceIds.StringIds.detail_descr) + "\">");
			
			html.append(context.getString(ResourceIds.StringIds.detail_descr));
			html.append(":</p>");
			
			html.append("<p class='pdLeft'>");
			
			// generate details for the job description to be inserted in HTML
			String details = jobDescription != null ? highlightSearchTerms(InputFormatter.decodeHtml(jobDescription)) : "";
			
			// add details for the job description
			html.append(details);
			html.append("</p>");

			// Special skills appear only when the skills flag is set and skillsDescription has
			// text beyond spaces. The span id skillsLink is the anchor for this block.
			if (skills && skillsDescription != null
					&& !"".equals(skillsDescription.trim())) {
				
				// add linked header for special skills information
				html.append("<span id=\"skillsLink\"" + " title=\""
						+ context.getString(ResourceIds.StringIds.detail_special_skills) + "\">");
				
				html.append(context.getString(ResourceIds.StringIds.detail_special_skills));
				html.append("</span>");
				html.append(":");

				html.append("<p class='pdLeft'>");
				
				// generate details for the special skills to be inserted in HTML
				String skillsDetails = skillsDescription != null ? 
						  highlightSearchTerms(InputFormatter.decodeHtml(skillsDescription)) : "";
				
				// add details to special skills section
				html.append(skillsDetails);
				html.append("</p>");
			}
		}
	}

	/**
	 * Writes one paragraph whose lines are separated by br tags, in this order: job number, title,
	 * employer, city line, posted line, position count and, when set, the salary range.
	 */
	private void addJobHeader(Context context, StringBuilder html,
			boolean isPreferredEmployer) {
		
		// The job number line uses displayId when it is not blank, otherwise jobId, otherwise
		// nothing.
		html.append("<p>");
		
		// add the job number for the job if present 
		html.append("<span title=\""
				+ context.getString(ResourceIds.StringIds.jobdetail_cd_displayId) + "\">");
		
		// add job number if present
		html.append(displayId != null && !"".equals(displayId.trim()) ? "Job #:"
						+ escapeHtml(displayId) + "</span><br>"
						: jobId != null ? "Job #:" + escapeHtml(jobId) + "</span><br>" : "");

		// append the job title to job header section
		html.append("<span" + " title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_jobTitle) + "\">");
		
		// A null title still leaves an empty span followed by a line break, so the lines below
		// keep their places.
		html.append(jobTitle != null ? InputFormatter.decodeHtml(jobTitle) : "");
		html.append("</span><br>");
		
		// append the employer for the job to the job header section
		if (isPreferredEmployer) {
			// A preferred employer gets the highlight_preferred id and a leading asterisk. In this
			// branch the search-term highlighting is not applied to employer.
			html.append("<span id=\"highlight_preferred\""
					+ " title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_employer)
					+ "\"> *");
			
			html.append(employer != null ? InputFormatter.decodeHtml(employer) + "</span> " : "");
			html.append("<br>");
			
		} else {
			
			html.append("<span" + " title=\"" 
					  + context.getString(ResourceIds.StringIds.jobdetail_cd_employer) + "\">");
			
			html.append(employer != null ? highlightSearchTerms(InputFormatter.decodeHtml(employer)) + "</span> " : "");
			html.append("<br>");
		}

		// append the location for the job to the job header section
		if (city != null && state != null && !city
				.equalsIgnoreCase("") && !state.equalsIgnoreCase("")) {
			
			// The line is written only when city and state are both non-empty. zip is
			// appended after " - " only when it is not blank.
			html.append("<span title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_city) + "\">");
			
			// Only the city is passed through search-term highlighting. State is decoded only, and
			// zip is escaped. For example, city "Austin", state "TX" and zip "78701" give "Austin,
			// TX - 78701".
			html.append(highlightSearchTerms(InputFormatter.decodeHtml(city)) + ", "
					+ InputFormatter.decodeHtml(state)
					+ (zip != null && !"".equals(zip.trim()) ? " - "
								+ escapeHtml(zip) : "") + "</span><br>");

		}

		// append the post date and source site for the job to the job header section
		if (postDate != null && !"".equals(postDate.trim()) && sourceSite != null
				&& !"".equals(sourceSite.trim())) {

			// When postDate and sourceSite are both present they share one line. Otherwise whichever
			// one is present is shown alone, and neither gives no line.
			html.append("<span title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_postDate) + "\">");

			// The date is decoded and then formatted with formatCloseDate, and it is joined to the
			// source site after " - ".
			html.append(
					AppUtils.getResourceString(context, 
							ResourceIds.StringIds.details_posted) + " "
							+ formatCloseDate(InputFormatter.decodeHtml(postDate))
							+ (sourceSite != null ? " - " + escapeHtml(sourceSite) : "")
							+ "</span><br>");
			
		} else if (sourceSite != null && !"".equals(sourceSite.trim())) {
			
			// With only a source site, its own title text is used, and the site is shown escaped,
			// with no date.
			html.append("<span title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_sourceSite)
					+ "\">" + escapeHtml(sourceSite) + "</span><br>");
			
		} else if (postDate != null && !"".equals(postDate.trim())) {

			// With only a post date, the line is the "posted" resource text, a space, and the
			// formatted date.
			html.append("<span title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_postDate) + "\">"
					+ AppUtils.getResourceString(context, 
										ResourceIds.StringIds.details_posted)
					+ " "
					+ formatCloseDate(InputFormatter.decodeHtml(postDate)) 
					+ "</span><br>");
		}

		// append the position number for the job to the job header section
		html.append("<span>"
					+ AppUtils.getResourceString(context, ResourceIds.StringIds.detail_positions) + ":");
		
		// if no position count is present show 1
		html.append((positions <= 0 ? 1 : positions) + "</span><br>");

		// show the salary range when a maximum is set
		if (maxSalary > 1.0f) {

			// The range is shown only when maxSalary exceeds 1.0. minSalary is printed as the lower
			// bound even when it is 0.
			html.append("<span class=\"cashisking bldTxt\"" + " title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_salary) + "\">");
			
			// String.format with no locale argument uses the device's default locale, so the
			// decimal separator can vary. For example, minSalary 0, maxSalary 25.5 and salaryUnit
			// "hour" give "$0.00 - $25.50 hour" on a default locale that uses a point.
			html.append("$" + String.format("%.2f", minSalary) + " - $"
					+ String.format("%.2f", maxSalary) + " " 
					+ (salaryUnit != null ? escapeHtml(salaryUnit) : "")
					+ "</span><br>");

		}

		// Closes the single paragraph opened at the start of the header.
		html.append("</p>");		
	}

	/**
	 * Writes a heading and a value for each flag that is set. It ends with additionalInfo when
	 * that field has text beyond spaces.
	 */
	private void addJobFlags(Context context, StringBuilder html, 
			boolean showArra, boolean showAffirmPlan) {

		if (arra) {

			// append ARRA flag to the job details information section
			html.append("<p class=\"pdLeft bldTxt\"" + " title=\""
					+ context.getString(ResourceIds.StringIds.detail_arra) + "\">");

			html.append(context.getString(ResourceIds.StringIds.detail_arra));
			
			html.append(":</p>");
			
			html.append("<p class='pdLeft'>");

			html.append(arra ? "Yes" : "No");
			
			html.append("</p>");
		}

		if (affirmPlan) {
			
			// append the affirmative action plan flag to the job details section
			html.append("<p class=\"pdLeft bldTxt\"" + " title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_affirmPlan) + "\">");
			
			html.append(context.getString(ResourceIds.StringIds.jobdetail_cd_affirmPlan));
			html.append(":</p>");
			
			html.append("<p class='pdLeft'>");
			
			html.append(affirmPlan ? "Yes" : "No");
			
			html.append("</p>");
		}

		// additionalInfo is escaped rather than decoded, unlike most text fields. Any tags inside
		// it therefore show as literal text.
		if (additionalInfo != null && !"".equals(additionalInfo.trim())) {

			html.append("<p class=\"pdLeft bldTxt\"" + " title=\""
					+ context.getString(ResourceIds.StringIds.detail_additional_info) + "\">");
			
			html.append(context.getString(ResourceIds.StringIds.detail_additional_info));
			html.append(":</p>");

			html.append("<p class='pdLeft'>" + escapeHtml(additionalInfo) + "</p>");
		}
	}

	/**
	 * Appends the style block and returns the computed icon size.
	 */
	private int appendStyleBlock(Context context, StringBuilder html, int density,
			int width, int height, boolean showBorders) {

		// Everything appended between these style tags is plain CSS. The caller has already opened
		// the head element.
		html.append("<style>");

		// The base classes do not depend on screen size. The image styles that follow define the
		// size-dependent container and slot classes.
		addBaseStyles(html, showBorders);

		// capSize is passed as true, so calcImageSize uses the one-sixth-capped-at-57 rule, and
		// the density branches are skipped for this call.
		int imageSize = appendImageStyles(html, density, width, height, showBorders, true);

		html.append("</style>");

		return imageSize;
	}

	/**
	 * Appends the icon container styles sized from the smaller screen dimension.
	 */
	private int appendImageStyles(StringBuilder html, int density, int width,
			int height, boolean showBorders, boolean capSize) {

		// The smaller screen dimension sets the icon size, so portrait and landscape give the same
		// result. For example, 1080 by 1920 uses 1080, and 1080 / 6 = 180 is over the cap, so the
		// size is 57.
		int imageSize;
		if (width < height) {
			imageSize = calcImageSize(width, density, capSize);
		} else if (height < width) {
			imageSize = calcImageSize(height, density, capSize);
		} else {
			// For a square or zero size, width is used. With buildHtml's zeros this gives 0.
			imageSize = calcImageSize(width, density, capSize);
		}

		// isPhone is passed as true, so the font classes are built by setFontSizeUsingPercentages
		// rather than from the fixed percentages.
		addStyles(html, density, imageSize, true);

		// Border mode draws a 5px outline around each container and a 1px outline around each slot
		// and image, with a different colour per container, so the layout can be checked by eye.
		if (showBorders) {

			// outline containers and icons to check the layout
			html.append(".image_container1{position:relative; width:100%; height:" + imageSize
					+ "px;border-style:solid; border-width:5px; border-color:red;}");
			html.append(".image_container2{position:relative; width:100%; height:" + imageSize
					+ "px;border-style:solid; border-width:5px; border-color:blue;}");
			html.append(".image_container3{position:relative; width:100%; height:" + imageSize
					+ "px;border-style:solid; border-width:5px; border-color:yellow;}");
			html.append(".image_container4{position:relative; width:100%; height:" + imageSize
					+ "px;border-style:solid; border-width:5px; border-color:black;}");

			// In border mode the image class is drawn one pixel smaller than imageSize. For
			// example, an icon size of 57 gives 56px images.
			html.append(".imgConfig{height:" + (imageSize - 1) + "px; width:" + (imageSize - 1)
					+ "px;border-style:dotted; border-width:1px; border-color:blue;}");

			html.append(".image_vdetail_def0{position:absolute; z-index:50;  height:" + imageSize
					+ "px; width:" + imageSize + "px; left:" + computeIconOffset(0, imageSize)
					+ "px;border-style:solid; border-width:1px; border-color:green;}");
			html.append(".image_vdetail_def1{position:absolute; z-index:50; height:" + imageSize
					+ "px; width:" + imageSize + "px; left:" + computeIconOffset(1, imageSize)
					+ "px;border-style:solid; border-width:1px; border-color:green;}");
			html.append(".image_vdetail_def2{position:absolute; z-index:50; height:" + imageSize
					+ "px; width:" + imageSize + "px; left:" + computeIconOffset(2, imageSize)
					+ "px;border-style:solid; border-width:1px; border-color:green;}");
			html.append(".image_vdetail_def3{position:absolute; z-index:50; height:" + imageSize
					+ "px; width:" + imageSize + "px; left:" + computeIconOffset(3, imageSize)
					+ "px;border-style:solid; border-width:1px; border-color:green;}");

		} else {

			// Each container is a positioned box one icon high and full width. The slots inside it
			// are absolutely positioned, so their left offsets are measured from the container's
			// edge.
			html.append(".image_container1{position:relative; width:100%; height:" + imageSize
					+ "px;margin-bottom:5px;}");
			html.append(".image_container2{position:relative; width:100%; height:" + imageSize
					+ "px;margin-bottom:5px;}");
			html.append(".image_container3{position:relative; width:100%; height:" + imageSize
					+ "px;margin-bottom:5px;}");
			html.append(".image_container4{position:relative; width:100%; height:" + imageSize
					+ "px;margin-bottom:5px;}");

			html.append(".imgConfig{height:" + imageSize + "px; width:" + imageSize + "px;}");

			// Slot 0 always sits at left 0 because computeIconOffset returns 0 for index 0. Each
			// later slot also gets 5px more margin than the one before it.
			html.append(".image_vdetail_def0{position:absolute; z-index:50; height:" + imageSize
					+ "px; width:" + imageSize + "px; left:" + computeIconOffset(0, imageSize) + "px;}");
			html.append(".image_vdetail_def1{position:absolute; z-index:50; height:" + imageSize
					+ "px; width:" + imageSize + "px; left:" + computeIconOffset(1, imageSize)
					+ "px; margin-left:5px;}");
			html.append(".image_vdetail_def2{position:absolute; z-index:50; height:" + imageSize
					+ "px; width:" + imageSize + "px; left:" + computeIconOffset(2, imageSize)
					+ "px; margin-left:10px;}");
			html.append(".image_vdetail_def3{position:absolute; z-index:50; height:" + imageSize
					+ "px; width:" + imageSize + "px; left:" + computeIconOffset(3, imageSize)
					+ "px; margin-left:15px;}");
			// For example, with imageSize 57 and offsetAccumulator 0, slot 4 sits at left 228px
			// plus a 20px margin, so 248px from the container's edge.
			html.append(".image_vdetail_def4{position:absolute; z-index:50; height:" + imageSize
					+ "px; width:" + imageSize + "px; left:" + computeIconOffset(4, imageSize)
					+ "px; margin-left:20px;}");
		}

		return imageSize;
	}

	/**
	 * Computes the icon size in pixels from a screen dimension and its density.
	 */
	private int calcImageSize(int lwDimension, int dpi, boolean capSize) {

		// 57 pixels is the default and the upper bound in the capped branch. It is also the result
		// whenever the capped candidate exceeds 57.
		int size = 57;

		// The input values are logged only on paid installs. Every other log call in this class is
		// also guarded by isPaid.
		if (AppSettings.getInstance().isPaid()) {
			Log.d("VosJobDetail", "calcImageSize - lwDimension:" + lwDimension + ", dpi:" + dpi);
		}

		if (capSize) {

			// a sixth of the dimension, at most 57 pixels
			int candidate = lwDimension / 6;
			// Integer division truncates. For example, a dimension of 300 gives 50, which is kept.
			// A dimension of 720 gives 120, which is over 57, so size stays 57. A dimension of 0
			// gives 0, which is kept.
			if (candidate <= 57) {
				size = candidate;
			}

		} else if (dpi >= 320) {

			if (AppSettings.getInstance().isPaid()) {
				Log.d("VosJobDetail", "calcImageSize - DENSITY_XXHIGH OR DENSITY_XXXHIGH");
			}
			// Used when capSize is false and dpi is 320 or more. For example, 1080 / 18 = 60.
			size = lwDimension / 18;

		} else if (dpi >= 240) {

			if (AppSettings.getInstance().isPaid()) {
				Log.d("VosJobDetail", "calcImageSize - DENSITY_HIGH");
			}
			// Used for dpi from 240 up to 319. For example, 720 / 16 = 45.
			size = lwDimension / 16;

		} else if (dpi >= 200) {

			if (AppSettings.getInstance().isPaid()) {
				Log.d("VosJobDetail", "calcImageSize - DENSITY_MEDIUM");
			}
			// Used for dpi from 200 up to 239. For example, 600 / 15 = 40.
			size = lwDimension / 15;

		} else if (dpi >= 160) {

			if (AppSettings.getInstance().isPaid()) {
				Log.d("VosJobDetail", "calcImageSize - DENSITY_MEDIUM");
			}
			// Used for dpi from 160 up to 199. It divides by 6, as the capped rule does, but
			// without the 57 limit. For example, 480 / 6 = 80.
			size = lwDimension / 6;

		} else if (dpi >= 120) {

			if (AppSettings.getInstance().isPaid()) {
				Log.d("VosJobDetail", "calcImageSize - DENSITY_LOW");
			}
			// Used for dpi from 120 up to 159. For example, 360 / 9 = 40.
			size = lwDimension / 9;

		} else {

			// Any dpi below 120, including 0, falls through to a plain sixth of the dimension.
			size = lwDimension / 6;
		}

		return size;
	}

	/**
	 * Computes the left offset of the icon at the given position in a row.
	 */
	private int computeIconOffset(int index, int imageSize) {

		// Starts from offsetAccumulator, so every slot except slot 0 is shifted right by that base
		// amount.
		int offset = this.offsetAccumulator;

		switch (index) {
			case 0:
				// Slot 0 is fixed at 0 and ignores the accumulator.
				offset = 0;
				break;
			case 1:
				// Each later slot is one more icon width to the right. For example, with
				// accumulator 10 and imageSize 57, slot 1 gets 67, and slot 3 below gets 10 + 171
				// = 181.
				offset += imageSize;
				break;
			case 2:
				offset += imageSize * 2;
				break;
			case 3:
				offset += imageSize * 3;
				break;
			case 4:
				offset += imageSize * 4;
				break;
			// An index outside 0 to 4 returns the accumulator unchanged.
			default:
				break;
		}

		return offset;
	}

	/**
	 * Writes the same five font classes as the fixed branch of addStyles, each scaled by a factor.
	 */
	private void setFontSizeUsingPercentages(StringBuilder html, 
			int density, int calcImageSize) {
		
		if (AppSettings.getInstance().isPaid()) {

			Log.d("VosJobDetail", "setFontSizeUsingPercentages --- START");
		}

		// value used to compute font size
		float percentage = 1.0f;

		if (AppSettings.getInstance().isPaid()) {

			Log.d("VosJobDetail",
					"setFontSizeUsingPercentages --- scale:" + percentage);
		}

		// The float product is joined to the string, so 1.0f * 25.0f produces "25.0%;}". The CSS
		// therefore carries a decimal point, for example font-size:25.0%.
		html.append(".extra_small{font-size:"
				+ (percentage * 25.0f + "%;}"));
		
		html.append(".default_small{font-size:"
				+ (percentage * 55.0f + "%;}"));
		
		html.append(".default_reduced{font-size:"
				+ (percentage * 80.0f + "%;}"));
		
		html.append(".fsDefault{font-size:"
				+ (percentage * 100.0f + "%;}"));
		
		html.append(".fsDefaultLarge{font-size:"
				+ (percentage * 110.0f + "%;}"));
	}

	/**
	 * Both branches define the same five class names. They differ only in the small and reduced
	 * sizes: the fixed branch uses 50% and 75%, and the scaled branch uses 55% and 80% when the
	 * factor is 1.0.
	 */
	private void addStyles(StringBuilder html, int density, int calcImageSize, 
			boolean isPhone) {
		
		if (!isPhone) {
			if (AppSettings.getInstance().isPaid()) {

				Log.d("VOSJOBDETAIL", "addStyles --- Use default fonts");
			}

			// Reached only when isPhone is false. appendImageStyles passes true, so a page built
			// by this class uses the percentage branch.
			html.append(".extra_small{font-size:25%;}");

			html.append(".default_small{font-size:50%;}");

			html.append(".default_reduced{font-size:75%;}");
			
			html.append(".fsDefault{font-size:100%;}");

			html.append(".fsDefaultLarge{font-size:110%;}");

		} else {

			// use scale to force correct font size
			setFontSizeUsingPercentages(html, density, calcImageSize);
		}
	}

	/**
	 * Defines the colour and text classes used in the markup. For example, highlight_preferred is
	 * the employer span id in addJobHeader, cashisking is on the salary line, dkgrn is on the
	 * green job text, secColor is on the security number, and txt_white is on the text placed over
	 * several icons.
	 */
	private void addBaseStyles(StringBuilder html, boolean showBorders) {

		// highlight classes
		html.append(".highlight0{background-color:#FFFF00;}");
		html.append(".gray{color:#E0E0E0;}");
		html.append(".highlight1{background-color:#00FFFF;}");
		html.append(".highlight2{background-color:#00FF00;}");
		html.append(".highlight3{background-color:#FF00FF;}");
		html.append(".highlight4{background-color:#FF0000;}");
		html.append(".highlight5{background-color:#FFA500;}");
		html.append(".highlight6{background-color:#FFC0CB;}");
		html.append(".highlight7{background-color:#87CEEB;}");
		html.append(".highlight8{background-color:#FFDAB9;}");
		html.append(".highlight9{background-color:#F0E68C;}");

		// rule for highlighting preferred employers
		html.append("#highlight_preferred{color: #FFA62F;}");

		html.append(".dkgrn{color:#003300;}");
		html.append(".txt_whitebg{background-color:white;}");

		// add secondary color class
		html.append(".secColor{color:#4A515A;}");
		html.append(".txt_white{color:white;}");
		html.append(".txt_blue{color:blue;}");
		html.append(".txt_yellow{color:yellow;}");
		html.append(".bldTxt{font-weight:bold;}");

		// add generic cash is king style
		if (showBorders) {
			// In border mode the salary span also gets a dashed outline, matching the outlined
			// icon containers.
			html.append(".cashisking{color: #009900; border-style:dashed; border-width:1px;}");
		} else {
			html.append(".cashisking{color: #009900;}");
		}

		html.append(".small{font-size:75%;}");
		html.append(".pdLeft{padding-left:2%;}");
		html.append(".seal_pref{vertical-align:top; align:right;}");
		html.append(".seal_config{float:right; padding:2px;}");

		// default plus size for text (ie 125 percent)
		html.append(".defaultplus{font-size:125%;}");

		html.append(".halfmed{font-size:50%;}");

		html.append(".3qmed{font-size:75%;}");

		// text size to 40 percent of the default font size
		html.append(".fs40{font-size:40%;}");

		html.append(".fs25{font-size:25%;}");
	}

	/**
	 * Writes a typing tile when typingSpeed is positive or showEmptyIcons is set. The tile links
	 * to #typingLink, which addRequirementDetails writes only when its own gate opens.
	 */
	private boolean addTypingIcon(Context context, String imagePrefix,
			StringBuilder html, int rowCounter, int calcImageSize, int density) {
		
		boolean added = false;
		if (showEmptyIcons || typingSpeed > 0) {

			// The slot class is built from the counter. Only slots 0 to 4 have styles, so callers
			// keep the counter in that range by wrapping at five.
			html.append("<div class=\"image_vdetail_def"
					+ rowCounter + "\">"
					+ "<a href=\"#typingLink\"><img id=\"typingImg\" class=\"imgConfig\" "
					+ "title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_speed)
					+ "\" " + "src='" + imagePrefix + "typingspeed.png" + "'"
					+ " alt=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_speed)
					+ "\"/></a>");

			html.append("</div>");
			
			added = true;
		}
		return added;
	}

	private boolean addDriverLicenseIcon(Context context, String imagePrefix,
			StringBuilder html, String license, int rowCounter,
			int calcImageSize, int density) {
		
		boolean added = false;
		// license arrives already HTML-encoded, so its length counts entities. Example: "&"
		// becomes "&amp;", five characters, and takes the 30% offset.
		if (license != null && !license.equalsIgnoreCase("")) {

			// license arrives already escaped by the caller, so it is put into the title attribute
			// and the overlay as is. Escaping it again would show entities such as &amp;amp;.
			html.append("<div class='image_vdetail_def"
					+ rowCounter + "'>"
					+ "<a href=\"#drvLink\"><img id=\"drivlicreq\" class=\"imgConfig\" "
					+ "title=\""
					+ license
					+ "\" "
					+ "src='"
					+ imagePrefix
					+ "drv_license.png"
					+ "' alt=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_drv) + "\"/></a>");

			// dynamically tune the offset based on value length
			if (license.length() == 1) {
				
				// A one-character class, such as "C", is pushed further right (40%) than longer
				// values (30%), so it sits near the middle of the badge.
				html.append("<span class='fsDefault bldTxt' style=\"position:absolute; top:15%; left:0%; margin-left:40%; z-index:100;\">"
					+ license + "</span>");
				
			} else {
				
				html.append("<span class='fsDefault bldTxt' style=\"position:absolute; top:15%; left:0%; margin-left:30%; z-index:100;\">"
					+ license + "</span>");				
			}

			html.append("</div>");
			
			added = true;
			
		} else if (showEmptyIcons) {

			// Reached when license is null or empty and showEmptyIcons is set. The image is the
			// same, and a fixed "DL" overlay stands in for the value.
			html.append("<div class='image_vdetail_def"
					+ rowCounter + "'>"
					+ "<a href=\"#drvLink\"><img id=\"drivlicreq\" class=\"imgConfig\" "
					+ "title=\""
					+ (license == null ? "" : license)
					+ "\" " 
					+ "src='"
					+ imagePrefix 
					+ "drv_license.png"
					+ "' alt=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_drv) + "\"/></a>");

			html.append("<span class=\"fsDefault bldTxt\" style=\"position:absolute; top:15%; left:0%; margin-left:30%; z-index:100;\">DL</span>");

			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}

	/**
	 * education arrives escaped by the caller. The blank test trims, but the length test below
	 * counts untrimmed characters, so " B" counts as two.
	 */
	private boolean addEducationIcon(Context context, StringBuilder html,
			String imagePrefix, int counter, int calcImageSize, int density, 
			String education) {
		
		boolean added = false;
		if (education != null && !"".equals(education.trim())) {

			// dynamically tune the offset based on value length
			if (education.length() > 1) {
				
				// Values of two or more characters, for example "HS", get a 30% left margin.
				// Single characters get 35%.
				html.append("<div class=\"image_vdetail_def"
						+ counter
						+ "\">"
						+ "<a href=\"#eduLink\"><img id=\"education\" class=\"imgConfig\" "
						+ "title=\""
						+ (education != null ? education : "")
						+ "\" "
						+ "alt=\"" 
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_edu) + "\" " 
						+ "src=\"" + imagePrefix + "educationreq.png" + "\" /></a>");

				html.append("<span class='fsDefault bldTxt' style=\"position:absolute; top:50%; left:0%; margin-left:30%; z-index:100;\">"
						+ education + "</span>");

			} else {
				
				html.append("<div class=\"image_vdetail_def"
						+ counter
						+ "\">"
						+ "<a href=\"#eduLink\"><img id=\"education\" class=\"imgConfig\" "
						+ "title=\""
						+ (education != null ? education : "")
						+ "\" "
						+ "alt=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_edu)
						+ "\" "
						+ "src=\""
						+ imagePrefix 
						+ "educationreq.png"
						+ "\" /></a>");

				html.append("<span class='fsDefault bldTxt' style=\"position:absolute; top:50%; left:0%; margin-left:35%; z-index:100;\">"
						+ education + "</span>");
			}

			html.append("</div>");
			
			added = true;
			
		} else if (showEmptyIcons) {
			
			html.append("<div class=\"image_vdetail_def"
					+ counter
					+ "\">"
					+ "<a href=\"#eduLink\"><img id=\"education\" class=\"imgConfig\" "
					+ "title=\""
					+ (education == null ? "" : education)
					+ "\" "
					+ "alt=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_edu)
					+ "\" "
					+ "src=\""
					+ imagePrefix
					+ "educationreq.png"
					+ "\" /></a>");

			// The placeholder branch shows "NA" over the icon. Its title is empty when education
			// is null.
			html.append("<span class='fsDefault bldTxt' style=\"position:absolute; top:50%; left:0px; margin-left:35%; z-index:100;\">NA</span>");

			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}

	/**
	 * Always writes the section heading, the duration line and the job order line. Category, job
	 * type, status, dates and source are written only when their field has text.
	 */
	private void addJobInformation(Context context, StringBuilder html) {

		html.append("<p id=\"job_information\" class=\"bldTxt\""
				+ " title=\""
				+ context.getString(ResourceIds.StringIds.detail_job_information)
				+ "\">");
		html.append(context.getString(ResourceIds.StringIds.detail_job_information));
		html.append("</p>");

		// The id type_of_job is the anchor for this block. Category text is decoded and then
		// passed through search highlighting.
		if (jobCategory != null && !"".equals(jobCategory.trim())) {

			// append job category type to job information section
			html.append("<p id=\"type_of_job\" class=\"pdLeft bldTxt\" title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_job_category)
					+ "\">");
			
			html.append(context.getString(ResourceIds.StringIds.jobdetail_cd_job_category));
			html.append(":</p>");

			html.append("<p class='pdLeft'>");
			
			// generate special details for the job category to be inserted in HTML
			String jobCategoryDetails = jobCategory != null && !"".equals(jobCategory) ? 
					highlightSearchTerms(InputFormatter.decodeHtml(jobCategory)) : 
						context.getString(ResourceIds.StringIds.detail_not_specified);
			
			// append details for the job category
			html.append(jobCategoryDetails);
			html.append("</p>");
		}

		// Job type is written only when it has text beyond spaces. Its text is highlighted the
		// same way as the category.
		if (jobType != null && !"".equals(jobType.trim())) {

			// append job type to job information section
			html.append("<p class=\"pdLeft bldTxt\">");
			
			html.append(context.getString(ResourceIds.StringIds.detail_job_type));
			html.append(":</p>");

			html.append("<p class='pdLeft'>");
			
			// generate special details for the job type to be inserted in HTML
			String jobTypeDetails = jobType != null && !"".equals(jobType) ? 
					highlightSearchTerms(InputFormatter.decodeHtml(jobType)) : 
						context.getString(ResourceIds.StringIds.detail_not_specified);
			
			html.append(jobTypeDetails);
			html.append("</p>");
		}

		// append job duration to job information section
		html.append("<p id=\"job_duration\" class=\"pdLeft bldTxt\" title=\""
				+ context.getString(ResourceIds.StringIds.detail_job_duration)
				+ "\">");
		
		html.append(context.getString(ResourceIds.StringIds.detail_job_duration));
		html.append(":</p>");

		// Duration is always shown. When it is null or exactly "", the not-specified text is used.
		// Any other value is escaped, so "3&6" shows as "3&amp;6" in the markup.
		html.append("<p class='pdLeft'>");
		
		// generate special details for the job duration to be inserted in HTML
		String durationDetails = duration != null 
									&& !"".equals(duration) ? 
					escapeHtml(duration) : context.getString(ResourceIds.StringIds.detail_not_specified);
		
		html.append(durationDetails);
		html.append("</p>");

		// The id ftptLink is the target of the employment type tile. A fullOrPartTime of zero or
		// less leaves the tile's link with no target here.
		if (fullOrPartTime > 0) {

			// append employment status to job information section
			html.append("<p id=\"ftptLink\" class=\"pdLeft bldTxt\""
						+ " title=\""
						+ context
										.getString(ResourceIds.StringIds.detail_job_status_title)
						+ "\">");
			
			html.append(context.getString(ResourceIds.StringIds.detail_job_status_title));
			html.append(":</p>");

			html.append("<p class='pdLeft'>");
			
			// generate special details for the job status to be inserted in HTML
			String jobStatusDetails = fullOrPartTimeDescription != null 
					&& !"".equals(fullOrPartTimeDescription) ? 
					escapeHtml(fullOrPartTimeDescription) : context.getString(ResourceIds.StringIds.detail_not_specified);
			
			// append job status details in job information section
			html.append(jobStatusDetails);
			html.append("</p>");
		}

		// append job order
		html.append("<p class=\"bldTxt pdLeft\"" + " title=\""
				+ context.getString(ResourceIds.StringIds.detail_job_order) + "\">");
		
		html.append(context.getString(ResourceIds.StringIds.detail_job_order));
		html.append(":</p>");

		html.append("<p class=\"pdLeft\">");

		// The job order heading is always written. A null jobId leaves an empty paragraph under
		// it.
		html.append(jobId != null ? escapeHtml(jobId) : "");
		html.append("</p>");

		// append post date for job 
		String postDate = reorderDate(this.postDate);
		// postDate here is the local result of reorderDate, which hides the field of the same
		// name. The blank test and the output both use the reordered string.
		if (postDate != null && !"".equals(postDate.trim())) {
			html.append("<p class=\"bldTxt pdLeft\""
					+ " title=\""
					+ context.getString(ResourceIds.StringIds.detail_post_date) + "\">");
			
			html.append(context.getString(ResourceIds.StringIds.detail_post_date));
			html.append(":</p>");

			html.append("<p class=\"pdLeft\">");
			
			html.append(postDate == null ? "" : escapeHtml(postDate));
			html.append("</p>");
		}

		// append closing date for job 
		String closingDate = reorderDate(closeDate);
		// The close date is also reordered first. It is shown only when the reordered result has
		// text beyond spaces.
		if (closingDate != null && !"".equals(closingDate.trim())) {
			html.append("<p class=\"bldTxt\""
					+ " title=\""
					+ context.getString(ResourceIds.StringIds.detail_close_date) + "\">");
			
			html.append(context.getString(ResourceIds.StringIds.detail_close_date));
			html.append(":</p>");

			html.append("<p class=\"pdLeft\">");
			
			html.append(closingDate == null ? "" : escapeHtml(closingDate));
			html.append("</p>");
		}

		// The source appears only with a non-blank sourceDescription, so the not-specified
		// fallback inside is not reached from this test.
		if (sourceDescription != null && !"".equals(sourceDescription.trim())) {

			// append source description of job to job information section
			html.append("<p class=\"bldTxt pdLeft\""
					+ " title=\""
					+ context.getString(ResourceIds.StringIds.detail_source) + "\">");
			
			html.append(context.getString(ResourceIds.StringIds.detail_source));
			html.append(":</p>");

			html.append("<p class=\"pdLeft\">");
			
			html.append(sourceDescription != null ? escapeHtml(sourceDescription) : context.getString(
					ResourceIds.StringIds.detail_not_specified));
			html.append("</p>");
		}
	}

	/**
	 * Writes the apply link and its note only when the caller asks for them, applyUrl has text
	 * beyond spaces, and the URL's scheme is not javascript.
	 */
	private void addApplyByEmail(Context context, StringBuilder html,
			boolean showApplyEmail) {
		
		if (showApplyEmail) {
			// The scheme is compared without regard to case, so "JavaScript:" is also refused. A
			// URL with no scheme gives a null scheme, and equalsIgnoreCase(null) is false, so such
			// URLs pass.
			if (applyUrl != null && !"".equals(applyUrl.trim())
					&& !"javascript".equalsIgnoreCase(Uri.parse(applyUrl.trim()).getScheme())) {

				// The href holds the untrimmed URL, escaped. An & in the query becomes &amp;,
				// which the browser decodes back when it reads the attribute.
				html.append("<a href=\"" + escapeHtml(applyUrl) + "\">");
				
				html.append(context.getString(
						ResourceIds.StringIds.detail_send_email_click_here_title));

				html.append("</a>");
				html.append("&nbsp;");

				html.append("<p  title=\""
						+ context.getString(
								ResourceIds.StringIds.jobdetail_cd_employerApplyLink)
						+ "\">"
						+ context.getString(ResourceIds.StringIds.detail_send_email_to_apply)
						+ "</p>");
			}
		}
	}

	private boolean addLanguageIcon(Context context, String imagePrefix,
			StringBuilder html, int counter, int calcImageSize, int density) {
		
		boolean added = false;
		// && binds tighter than ||, so the test reads as showEmptyIcons OR (a non-null description
		// AND languageRequirements above 0). An empty description with a count of 1 still shows
		// the tile.
		if (showEmptyIcons || languageRequirementsDescription != null && languageRequirements > 0) {

			html.append("<div class=\"image_vdetail_def"
					+ counter
					+ "\">"
					+ "<a href=\"#langReqLink\"><img id=\"languageImg\" class=\"imgConfig\" "
					+ "title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_lang)
					+ "\" "
					+ "src='"
					+ imagePrefix 
					+ "language.png"
					+ "'" + " alt=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_lang)
					+ "\"/></a>");

			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}

	/**
	 * The section opens when any listed field is non-null, even an empty one. minimumAge,
	 * typingSpeed and the security fields alone do not open it. Once open, the language, license,
	 * tests, typing and clearance blocks are written whatever their values, each with a fallback
	 * text.
	 */
	private void addRequirementDetails(Context context, StringBuilder html) {

		if (monthsOfExperience != null || educationDescription != null || driversLicenseRequired != null
				|| driversLicenseCertification != null || driversLicenseType != null
				|| testing != null || hiring != null || hiringOther != null
				|| testingDescription != null) {

			html.append("<p id=\"job_req\" class=\"bldTxt\">");
			
			html.append(context.getString(ResourceIds.StringIds.detail_job_requirements));
			html.append("</p>");

			// The minimum age block needs an age above zero. It writes the age and then the
			// reason, which falls back to the not-specified text when the reason is null or
			// exactly "".
			if (minimumAge > 0) {
				
				html.append("<p id=\"minAgeLink\" class=\"pdLeft bldTxt\""
										+ " title=\""
										+ context.getString(ResourceIds.StringIds.detail_min_age)
										+ "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_min_age));
				html.append(":</p>");

				html.append("<p class='pdLeft'>");
				
				// generate special details for the minimum age to be inserted in HTML
				String minAgeDetails = minimumAge > 0 ? "" + minimumAge : "";
				html.append(minAgeDetails);

				html.append("</p>");
				
				html.append("<p class=\"pdLeft bldTxt\""
										+ " title=\""
										+ context.getString(
												ResourceIds.StringIds.jobdetail_cd_minAgeReason)
										+ "\">");

				html.append(
						context.getString(ResourceIds.StringIds.detail_min_age));
				
				html.append(":</p>");

				html.append("<p class='pdLeft'>");
				
				// generate special details for the minimum age reason to be inserted in HTML
				String minAgeReasonDetails = minimumAgeReason != null 
						&& !"".equals(minimumAgeReason) ? 
						  escapeHtml(minimumAgeReason) : context.getString(ResourceIds.StringIds.detail_not_specified);
				
				// append minimum age reason details in job requirements section
				html.append(minAgeReasonDetails);

				html.append("</p>");
			}

			// The id expLink is the target of the experience tile. The text is decoded and
			// highlighted, and a trailing space is appended.
			if (monthsOfExperience != null && !"".equals(monthsOfExperience.trim())) {

				// append link for experience information
				html.append("<span id=\"expLink\" class=\"pdLeft bldTxt\" title=\""
						+ context.getString(ResourceIds.StringIds.detail_months_of_exp)
						+ "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_months_of_exp));
				html.append("</span>");
				html.append(":");

				// append experience requirements details 
				html.append("<p class='pdLeft'>");
				
				// generate special details for the experience requirement to be inserted in HTML
				String experienceReqDetails = monthsOfExperience != null ? 
						  highlightSearchTerms(InputFormatter.decodeHtml(monthsOfExperience)) + " " : context.getString(
						    ResourceIds.StringIds.detail_not_specified);
				
				html.append(experienceReqDetails);
				html.append("</p>");
			}

			// This is opened by any non-null educationDescription, including "". In that case the
			// heading has an empty paragraph. The id eduLink is the target of the education tile.
			if (educationDescription != null) {

				// append link for education information 
				html.append("<span id=\"eduLink\" class=\"pdLeft bldTxt\" title=\""
										+ context.getString(
												ResourceIds.StringIds.detail_education_lvl)
										+ "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_education_lvl));
				html.append("</span>");
				html.append(":");

				// append education requirements details 
				html.append("<p class='pdLeft'>");
				
				// generate special details for education requirements to be inserted in HTML
				String educationReqDetails = educationDescription != null ? "" + 
								highlightSearchTerms(InputFormatter.decodeHtml(educationDescription)) : "";
				
				html.append(educationReqDetails);
				html.append("</p>");
			}

			// The language block is always present in this section, which gives the language
			// tile's #langReqLink a target whenever the section opens.
			html.append("<p id=\"langReqLink\" class=\"pdLeft bldTxt\" title=\""
									+ context.getString(
											ResourceIds.StringIds.detail_language_requirement)
									+ "\">");

			html.append(context.getString(
					ResourceIds.StringIds.detail_language_requirement));
			html.append(":</p>");
			
			html.append("<p class='pdLeft'>");

			// generate special details for language requirements to be inserted in HTML
			String languageReqDetails = languageRequirementsDescription != null 
					&& !"".equals(languageRequirementsDescription) ? 
							escapeHtml(languageRequirementsDescription) : context.getString(
									    ResourceIds.StringIds.detail_not_specified);
			
			// append the language requirement for the job
			html.append(languageReqDetails);
			html.append("</p>");

			// Hiring text is decoded but not passed through search highlighting. An empty hiring
			// string still writes the heading with an empty paragraph.
			if (hiring != null) {

				html.append("<p class=\"pdLeft bldTxt\""
										+ " title=\""
										+ context.getString(
												ResourceIds.StringIds.detail_hiring_req) + "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_hiring_req));
				html.append(":</p>");
				html.append("<p class='pdLeft'>");
				
				// generate special details for special hiring requirements to be inserted in HTML
				String specialHiringReqDetails = hiring != null ? 
						   InputFormatter.decodeHtml(hiring) : "";
				
				html.append(specialHiringReqDetails);
				html.append("</p>");
			}

			// Other hiring text is written only when it has text beyond spaces. Like hiring, it is
			// decoded without highlighting.
			if (hiringOther != null && !"".equals(hiringOther.trim())) {
				
				// append other hiring requirements for the job
				html.append("<p class=\"pdLeft bldTxt\""
										+ " title=\""
										+ context.getString(
												ResourceIds.StringIds.detail_hiring_other) + "\">");

				html.append(context.getString(
						ResourceIds.StringIds.detail_hiring_other));
				
				html.append(":</p>");
				html.append("<p class='pdLeft'>");
				
				// generate special details for other hiring requirements to be inserted in HTML
				String splHiringOtherDetails = hiringOther != null ? 
						InputFormatter.decodeHtml(hiringOther) : "";
				
				// append the other hiring requirements for the job
				html.append(splHiringOtherDetails);
				html.append("</p>");
			}

			// add link for driver's license requirement
			html.append("<span id=\"drvLink\" class=\"pdLeft bldTxt\""
									+ " title=\""
									+ context.getString(
											ResourceIds.StringIds.detail_requires_a_dl)
									+ "\">");

			// The id drvLink on the span above is the target of the driver's license tile.
			html.append(context.getString(ResourceIds.StringIds.detail_requires_a_dl));
			html.append("</span>");
			html.append(":");

			// append the driver's license requirement for the job
			html.append("<p class='pdLeft'>");

			// generate special details for driver's license requirement to be inserted in HTML
			String drvReqDetails = driversLicenseRequired != null 
					&& !"".equals(driversLicenseRequired) ? 
					   highlightSearchTerms(InputFormatter.decodeHtml(driversLicenseRequired)) : 
						   context.getString(ResourceIds.StringIds.detail_not_specified);
			
			html.append(drvReqDetails);
			html.append("</p>");

			// The certification and license type follow only when a license is required. Any
			// non-blank value other than "no", in any case, counts. For example, "Yes" or "Class
			// B" opens them, and "No" does not.
			if (driversLicenseRequired != null && !"".equals(driversLicenseRequired.trim())
					&& !driversLicenseRequired.equalsIgnoreCase("no")) {

				if (driversLicenseCertification != null) {
					
					// display special endorsement info only if a dl is required
					html.append("<p class=\"pdLeft bldTxt\" title=\""
											+ context.getString(
													ResourceIds.StringIds.detail_dl_lic_cert)
											+ "\">");

					html.append(
							context.getString(ResourceIds.StringIds.detail_dl_lic_cert));
					String dlLicenseCertPlaceholder = "";
					html.append(":</p>"
							+ "<p class='pdLeft'>"
							+ (driversLicenseCertification != null && !"".equals(dlLicenseCertPlaceholder) ? 
									  highlightSearchTerms(InputFormatter.decodeHtml(driversLicenseCertification))
									    : context.getString(ResourceIds.StringIds.detail_not_specified))
							+ "</p>");

				}

				if (driversLicenseType != null) {
					
					// driver's license type
					html.append("<p class=\"pdLeft bldTxt\" title=\""
											+ context.getString(ResourceIds.StringIds.detail_dl_type)
											+ "\">");

					html.append(context.getString(ResourceIds.StringIds.detail_dl_type));
					String dlTypePlaceholder = "";
					html.append(":</p>"
							+ "<p class='pdLeft'>"
							+ (driversLicenseType != null && !"".equals(dlTypePlaceholder) ? 
									   highlightSearchTerms(InputFormatter.decodeHtml(driversLicenseType))
									     : context.getString(ResourceIds.StringIds.detail_not_specified)) 
							+ "</p>");

				}

			}

			// add info for skill test required for job
			html.append("<p class=\"pdLeft bldTxt\" title=\""
									+ context.getString(
											ResourceIds.StringIds.detail_skill_test) + "\">");

			// The skill test heading and value are always written in this section. The value falls
			// back to the not-specified text when skillTest is null or exactly "".
			html.append(context.getString(ResourceIds.StringIds.detail_skill_test));
			html.append(":</p>");
			
			html.append("<p class='pdLeft'>");
			
			// generate special details for skill test to be inserted in HTML
			String skillTestDetails = skillTest != null
					&& !"".equals(skillTest) ? 
					   highlightSearchTerms(InputFormatter.decodeHtml(skillTest)) : 
						   context.getString(ResourceIds.StringIds.detail_not_specified);
			
			// append the skill test info
			html.append(skillTestDetails);
			html.append("</p>");

			// add information for requirement test
			html.append("<p class=\"pdLeft bldTxt\" title=\""
									+ context.getString(
											ResourceIds.StringIds.detail_req_test) + "\">");

			html.append(context.getString(ResourceIds.StringIds.detail_req_test));
			html.append(":</p>");

			// A missing testing value shows the no-test-required text instead of the not-specified
			// text used elsewhere.
			html.append("<p class='pdLeft'>");
			
			// generate special details for the requirement test to be inserted in HTML
			String reqTestDetails = 
					testing != null && !"".equals(testing) ? 
					  highlightSearchTerms(InputFormatter.decodeHtml(testing)) : 
						  context.getString(ResourceIds.StringIds.detail_no_test_required);
			
			html.append(reqTestDetails);
			html.append("</p>");

			html.append("<p class=\"pdLeft bldTxt\" title=\""
									+ context.getString(
											ResourceIds.StringIds.detail_brief_desc_of_testing) + "\">");

			html.append(context.getString(
					ResourceIds.StringIds.detail_brief_desc_of_testing));
			html.append(":</p>");
			html.append("<p class='pdLeft'>");

			// generate special details for the testing description to be inserted in HTML
			String testRequirementDetails = 
					testingDescription != null && !"".equals(testingDescription) ? 
							   highlightSearchTerms(InputFormatter.decodeHtml(testingDescription)) : 
								  context.getString(ResourceIds.StringIds.detail_not_specified);
			
			html.append(testRequirementDetails);
			html.append("</p>");

			// add link for typing speed info
			html.append("<p id=\"typingLink\" class=\"pdLeft bldTxt\">");
			
			// The typing heading carries the id typingLink, the target of the typing tile. It is
			// written even when no typing data exists.
			html.append(context.getString(
					ResourceIds.StringIds.detail_typing_speed_title));
			html.append(":</p>");

			// add information for typing speed of job
			html.append("<p class='pdLeft'>");
			
			// generate special details for typing speed description to be inserted in HTML
			String typingSpeedDetails = typingSpeedDescription != null
					&& !"".equals(typingSpeedDescription) ? 
					   highlightSearchTerms(InputFormatter.decodeHtml(typingSpeedDescription)) : 
						   context.getString(ResourceIds.StringIds.detail_not_specified);
			
			// append typing speed details for the job
			html.append(typingSpeedDetails);
			html.append("</p>");

			// The speed line appears only when a typing description has text beyond spaces. A
			// positive speed shows as words per minute, for example 45 shows as "45 wpm".
			// Otherwise it shows the not-specified text.
			if (typingSpeedDescription != null
					&& !"".equals(typingSpeedDescription.trim())) {

				html.append("<p class=\"pdLeft bldTxt\" title=\""
										+ context.getString(ResourceIds.StringIds.detail_typing_speed)
										+ "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_typing_speed));
				
				html.append(":</p>");
				html.append("<p class='pdLeft'>");
				
				// generate special details for typing speed to be inserted in HTML
				String typingSpeedReqDetails = typingSpeed > 0 ? 
						   typingSpeed + " wpm" : context.getString(ResourceIds.StringIds.detail_not_specified);
				
				// append the typing speed test requirement 
				html.append(typingSpeedReqDetails);
				html.append("</p>");
			}

			// append link section for required security clearance
			html.append("<p id=\"secLevelLink\" class=\"pdLeft bldTxt\""
									+ " title=\""
									+ context.getString(
											ResourceIds.StringIds.detail_clearance_title) + "\">");

			html.append(context.getString(
					ResourceIds.StringIds.detail_clearance_title));
			html.append(":</p>");

			// A missing clearance description shows the no-clearance text. The heading id
			// secLevelLink is the target of the security tile.
			html.append("<p class='pdLeft'>");
			
			// generate special details for security clearance to be inserted in HTML
			String secLevelReqDetails =  securityClearanceLevelDescription != null
					&& !"".equals(securityClearanceLevelDescription) ? 
								   highlightSearchTerms(InputFormatter.decodeHtml(securityClearanceLevelDescription)) : 
									   context.getString(ResourceIds.StringIds.detail_no_clearance);
		
			// append security clearance requirement
			html.append(secLevelReqDetails);
			html.append("</p>");

		}
	}

	/**
	 * Picks one shift image by keyword, testing day, night, split, evening and rotating in that
	 * order, and the first match wins. For example, "Day or night" gets the day image. A non-blank
	 * description that matches none writes nothing and returns false, and showEmptyIcons is not
	 * consulted in that case.
	 */
	private boolean addShiftIcon(Context context, String imagePrefix,
			StringBuilder html, int counter, int calcImageSize, int density) {
		
		boolean added = false;
		if (shiftDescription != null && !"".equals(shiftDescription.trim())) {
			// toLowerCase uses the device's default locale. Each test lowercases the description
			// again, and the keywords are all lowercase.
			if (shiftDescription.toLowerCase().contains("day")) {

				// append job shift details
				html.append("<div class=\"image_vdetail_def"
						+ counter
						+ "\">"
						+ "<a href=\"#shiftLink\"><img id=\"shiftImg\" class=\"imgConfig\" "
						+ "title=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_day)
						+ "\" "
						+ "src='"
						+ imagePrefix 
						+ "dayshift.png"
						+ "'"
						+ " alt=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_day)
						+ "\"/></a>");

				html.append("</div>");
				
				added = true;

			} else if (shiftDescription.toLowerCase().contains("night")) {

				// append job shift details
				html.append("<div class=\"image_vdetail_def"
						+ counter
						+ "\">"
						+ "<a href=\"#shiftLink\"><img id=\"shiftImg\" class=\"imgConfig\" "
						+ "title=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_second)
						+ "\" "
						+ "src='"
						+ imagePrefix 
						+ "secondshift.png"
						+ "'"
						+ " alt=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_second)
						+ "\"/></a>");

				html.append("</div>");
				
				added = true;

			} else if (shiftDescription.toLowerCase().contains("split")) {

				// append job shift details
				html.append("<div class=\"image_vdetail_def"
						+ counter
						+ "\">"
						+ "<a href=\"#shiftLink\"><img id=\"shiftImg\" class=\"imgConfig\" "
						+ "title=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_split)
						+ "\" "
						+ "src='"
						+ imagePrefix
						+ "splitshift.png"
						+ "'"
						+ " alt=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_split)
						+ "\"/></a>");

				html.append("</div>");
				
				added = true;

			} else if (shiftDescription.toLowerCase().contains("evening")) {

				// append job shift details
				html.append("<div class=\"image_vdetail_def"
						+ counter
						+ "\">"
						+ "<a href=\"#shiftLink\"><img id=\"shiftImg\" class=\"imgConfig\" "
						+ "title=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_evening)
						+ "\" "
						+ "src='"
						+ imagePrefix 
						+ "eveningshift.png"
						+ "'"
						+ " alt=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_evening)
						+ "\"/></a>");

				html.append("</div>");
				
				added = true;

			} else if (shiftDescription.toLowerCase().contains("rotating")) {

				// append job shift details
				html.append("<div class=\"image_vdetail_def"
						+ counter
						+ "\">"
						+ "<a href=\"#shiftLink\"><img id=\"shiftImg\" class=\"imgConfig\" "
						+ "title=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_rotate)
						+ "\" "
						+ "src='"
						+ imagePrefix 
						+ "rotatingshift.png"
						+ "'"
						+ " alt=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_rotate)
						+ "\"/></a>");

				html.append("</div>");
				
				added = true;
			}
			
		} else if (showEmptyIcons) {
			
			// The placeholder uses the rotating-shift image. Here the title sits on the div rather
			// than on the img.
			html.append("<div class=\"image_vdetail_def"
					+ counter
					+ "\""
					+ " title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_rotate)
					+ "\"><a href=\"#shiftLink\"><img id=\"shiftImg\" class=\"imgConfig\" "
					+ "src='"
					+ imagePrefix 
					+ "rotatingshift.png"
					+ "' alt=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_rotate)
					+ "\"/></a>");
			
			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}

	/**
	 * Opens when any of five text fields is non-null. A positive hoursPerWeek alone does not open
	 * it, so the hours tile's #hrsLink target exists only when one of these fields is set.
	 */
	private void addCompensationDetails(Context context, StringBuilder html) {

		if (benefitsDescription != null || benefits != null || jobShift != null
				|| supplementSalaryDescription != null || payComments != null) {

			html.append("<span id='hrsLink' class='bldTxt'"
					    + " title=\""
					    + context.getString(
					    		ResourceIds.StringIds.detail_compensation_hrs) 
					    	 + "\">");
			
			html.append(context.getString(
					ResourceIds.StringIds.detail_compensation_hrs));
			
			// The salary breakdown from addCashRange comes first, right after the heading and
			// before the pay comments.
			html.append("</span>");

			// append cash range of the job to the hours and compensation
			// section
			addCashRange(context, html);

			// append comments about how the individual is paid on the job
			if (payComments != null) {

				html.append("<p class=\"bldTxt pdLeft\""
										+ " title=\""
										+ context.getString(
												ResourceIds.StringIds.detail_pay_comments) + "\">");

				html.append(context.getString(
						ResourceIds.StringIds.detail_pay_comments));
				
				html.append(":<p>");
				html.append("<p class='pdLeft'>");
				
				// generate special details for pay comments to be inserted in HTML
				String payCommentsDetails = payComments != null 
											  ? highlightSearchTerms(InputFormatter.decodeHtml(payComments)) : "";
				
				html.append(payCommentsDetails);
				html.append("</p>");
			}

			// append supplement salary description
			if (supplementSalaryDescription != null
					&& !supplementSalaryDescription.equalsIgnoreCase("")) {
				
				html.append("<p class=\"bldTxt pdLeft\""
										+ " title=\""
										+ context.getString(
												ResourceIds.StringIds.detail_types_of_compen) + "\">");

				html.append(context.getString(
						ResourceIds.StringIds.detail_types_of_compen));
				
				html.append(":<p>");
				html.append("<p class='pdLeft'>");

				String supplementSalaryDetails = supplementSalaryDescription != null 
													? highlightSearchTerms(InputFormatter.decodeHtml(supplementSalaryDescription)) : "";
				
				html.append(supplementSalaryDetails);
				html.append("</p>");
			}

			// append details about how many hours a week one works on the job
			if (hoursPerWeek > 0) {
				
				// Hours appear only when positive, so the not-specified fallback inside the block
				// is not used from this test.
				html.append("<p class=\"bldTxt pdLeft\""
										+ " title=\""
										+ context.getString(
												ResourceIds.StringIds.detail_hrs_per_week) + "\">");

				html.append(context.getString(
						ResourceIds.StringIds.detail_hrs_per_week));
				
				html.append(":<p>");
				html.append("<p class='pdLeft'>");
				
				// generate special details for hours per week to be inserted in HTML
				String hoursPerWeekDetails = hoursPerWeek > 0 ? 
						   "" + hoursPerWeek : context.getString(ResourceIds.StringIds.detail_hours_not_specified);
						   
				html.append(hoursPerWeekDetails);
				html.append("</p>");
			}

			// append details about the job shift
			if (jobShift != null) {

				// The id shiftLink is the target of the shift tile. A non-null empty jobShift
				// shows the not-specified text.
				html.append("<p id=\"shiftLink\" class=\"bldTxt pdLeft\""
										+ " title=\""
										+ context.getString(
												ResourceIds.StringIds.detail_shift) + "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_shift));
				html.append(":<p>");
				html.append("<p class='pdLeft'>");

				// generate special details for job shift to be inserted in HTML
				String jobShiftDetails =  jobShift != null 
						&& !"".equals(jobShift) ? 
						  highlightSearchTerms(InputFormatter.decodeHtml(jobShift)) : 
							  context.getString(ResourceIds.StringIds.detail_not_specified);
				
				// append the job shift details
				html.append(jobShiftDetails);
				html.append("</p>");
			}

			// append benefit information for the job
			if (benefits != null) {
				
				// A non-null empty benefits string still writes the heading, with the
				// not-specified text as its value.
				html.append("<p class=\"bldTxt pdLeft\""
										+ " title=\""
										+ context.getString(ResourceIds.StringIds.detail_benis)
										+ "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_benis));

				html.append(":<p>");
				html.append("<p class='pdLeft'>");

				// generate special details for job benefits to be inserted in HTML
				String benefitsDetails = 
						  benefits != null 
					        && !"".equals(benefits) ? 
					           highlightSearchTerms(InputFormatter.decodeHtml(benefits)) : 
					             context.getString(ResourceIds.StringIds.detail_not_specified);
				
				// append the job benefit details
				html.append(benefitsDetails);
				html.append("</p>");
			}

			// append details describing benefits for the job
			if (benefitsDescription != null
					&& !"".equals(benefitsDescription.trim())) {
				
				// The description is written only when it has text beyond spaces. It is decoded
				// and highlighted like the other compensation text.
				html.append("<p class=\"bldTxt pdLeft\""
										+ " title=\""
										+ context.getString(
												ResourceIds.StringIds.detail_desc_of_benis) + "\">");

				html.append(context.getString(
						ResourceIds.StringIds.detail_desc_of_benis));
				
				html.append(":<p>");
				html.append("<p class='pdLeft'>");
				
				// generate special details for job benefits description to be inserted in HTML
				String benefitsDescriptionDetails = benefitsDescription != null ? 
										highlightSearchTerms(InputFormatter.decodeHtml(benefitsDescription)) : "";
				
				html.append(benefitsDescriptionDetails);
				html.append("</p>");
			}
		}
	}

	private boolean addTransitIcon(Context context, String imagePrefix,
			StringBuilder html, int counter, int calcImageSize, int density) {
		
		// if public transit is true or show empty icon add public transport icon
		boolean added = false;
		// The tile links to #worksiteInfo, which addLocationDetails always writes, so this link
		// always has a target.
		if (publicTransit || showEmptyIcons) {
			
			// link transit icon to the worksite location information area
			html.append("<div class=\"image_vdetail_def"
					+ counter
					+ "\">"
					+ "<a href=\"#worksiteInfo\"><img id=\"transitImg\" class=\"imgConfig\" "
					+ "title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_pub)
					+ "\" "
					+ "src='"
					+ imagePrefix 
					+ "publictransport.png"
					+ "'"
					+ " alt=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_pub)
					+ "\"/></a>");

			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}

	/**
	 * Writes minimum and maximum pay only when both are above 1.0. A single bound shows nothing
	 * here. Casting to int truncates, so 12.75 shows as 12, with the escaped unit after a space.
	 */
	private void addCashRange(Context context, StringBuilder html) {

		if (minSalary > 1.0f && maxSalary > 1.0f) {

			// append minimum cash value of job to the hours and compensation
			// section
			html.append("<p class=\"bldTxt pdLeft\""
									+ " title=\""
									+ context.getString(ResourceIds.StringIds.detail_min_cash)
									+ "\">");

			html.append(context.getString(ResourceIds.StringIds.detail_min_cash));
			html.append(":<p>");
			html.append("<p class='pdLeft'>");

			html.append("" + (int) minSalary + " " + (salaryUnit != null ? escapeHtml(salaryUnit) : ""));

			html.append("</p>");

			// append maximum cash value of job to the hours and compensation
			// section
			html.append("<p class=\"bldTxt pdLeft\""
									+ " title=\""
									+ context.getString(ResourceIds.StringIds.detail_max_cash)
									+ "\">");

			html.append(context.getString(ResourceIds.StringIds.detail_max_cash));
			html.append(":<p>");
			html.append("<p class='pdLeft'>");

			html.append("" + (int) maxSalary + " " + (salaryUnit != null ? escapeHtml(salaryUnit) : ""));

			html.append("</p>");
		}
	}

	private boolean addTeleworkIcon(Context context, String imagePrefix,
			StringBuilder html, int counter, int calcImageSize, int density) {
		
		boolean added = false;
		// The tile links to #teleWorkLink, which addLocationDetails always writes.
		if (telework || showEmptyIcons) {

			html.append(
					"<div class=\"image_vdetail_def"
					+ counter
					+ "\">"
					+ "<a href=\"#teleWorkLink\"><img id=\"telworkImg\" class=\"imgConfig\" "
					+ "title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_wfh)
					+ "\" "
					+ "src='"
					+ imagePrefix 
					+ "telework.png"
					+ "'"
					+ " alt=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_wfh)
					+ "\"/></a>");

			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}

	private void addLocationDetails(Context context, StringBuilder html) {
		
		// The id worksiteInfo is the target of both the transit tile and the green job tile.
		html.append("<p id=\"worksiteInfo\" class=\"bldTxt\""
						+ " title=\""
						+ context.getString(
								ResourceIds.StringIds.detail_location_info) + "\">");

		html.append(context.getString(ResourceIds.StringIds.detail_location_info));
		html.append("</p>");

		// near public transit
		if (publicTransit) {
			
			// append public transit flag to location information about the job
			html.append("<p id=\"pubTransitLink\" class=\"pdLeft bldTxt\""
									+ " title=\""
									+ context.getString(
											ResourceIds.StringIds.detail_near_public_transpo)
									+ "\">");

			// The transit line appears only when publicTransit is true, so the value inside is
			// always "Yes".
			html.append(context.getString(
					ResourceIds.StringIds.detail_near_public_transpo));
			html.append(":</p>");

			html.append("<p class='pdLeft'>");
			
			String nearPublicTransportDetails = publicTransit ? "Yes" : "No";
			
			html.append(nearPublicTransportDetails);
			html.append("</p>");
		}

		// telework or not
		html.append("<p id=\"teleWorkLink\" class=\"pdLeft bldTxt\""
								+ " title=\""
								+ context.getString(
										ResourceIds.StringIds.detail_telework_notice) + "\">");

		// The telework line is always written, with "Yes" or "No", so the telework tile's anchor
		// is present on every page.
		html.append(context.getString(ResourceIds.StringIds.detail_telework_notice));
		html.append(":</p>");

		html.append("<p class='pdLeft'>");
		
		// append details for telework status
		String teleworkDetails = telework ? "Yes" : "No";
		html.append(teleworkDetails);
		html.append("</p>");

		// add the SIC code for the job
		if (sicCode != null && !"".equals(sicCode.trim())) {

			// The SIC code is written only when it has text beyond spaces. It is shown escaped.
			html.append("<p class=\"pdLeft bldTxt\""
					+ " title=\""
					+ context.getString(ResourceIds.StringIds.detail_sic_code) + "\">");
			
			html.append(context.getString(ResourceIds.StringIds.detail_sic_code));
			html.append(":</p>");

			html.append("<p class='pdLeft'>"
							+ escapeHtml(sicCode)
							+ "</p>");
		}
	}

	private boolean addExperienceIcon(Context context, String imagePrefix,
			StringBuilder html, int counter, int calcImageSize, int density) {
		
		boolean added = false;
		// Accepts a one- or two-character value other than "0" or "00" that is not all spaces. For
		// example, "6" and "24" pass. "120" fails on length and goes to the showEmptyIcons
		// placeholder, if that flag is set.
		if (monthsOfExperience != null && !"".equals(monthsOfExperience.trim())
				&& !monthsOfExperience.equalsIgnoreCase("0")
				&& !monthsOfExperience.equalsIgnoreCase("00")
				&& monthsOfExperience.length() < 3) {

			// default experience value to n/a data string
			String experience = context.getString(ResourceIds.StringIds.not_available);
			
			if (monthsOfExperience.trim().length() == 1
					|| monthsOfExperience.trim().length() == 2) 
			{
				// The untrimmed value is shown, so " 6" keeps its space and its length of two
				// selects the 35% margin below.
				experience = monthsOfExperience;
			}

			html.append("<div class='image_vdetail_def"
						+ counter 
						+ "'>"
						+ "<a href=\"#expLink\"><img id=\"experience\" class=\"imgConfig\" "
						+ "title=\""
						+ (monthsOfExperience != null && monthsOfExperience.length() < 3 ? 
								monthsOfExperience : "")
						+ "\" "
						+ "src='"
						+ imagePrefix
						+ "experience_blank.png"
						+ "' alt=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_exp)
						+ "\"/></a>");

			// append header for months of experience icon
			html.append(
					"<span class=\"default_small bldTxt txt_white\" style=\"position:absolute; top:10%; left:0%; margin-left:10%; z-index:100;\">"
					+ context.getString(ResourceIds.StringIds.detail_experience) 
					+ "</span>");

			// dynamically tune the offset based on value length
			if (experience.length() > 1) {

				// Two-character values such as "24" sit at 35%. Single digits such as "6" sit at
				// 40%, which puts them nearer the middle of the icon.
				html.append("<span class=\"fsDefault bldTxt\" style=\"position:absolute; top:30%; left:0%; margin-left:35%; z-index:100;\">"
												+ experience + "</span>");
			} else {

				html.append("<span class=\"fsDefault bldTxt\" style=\"position:absolute; top:30%; left:0%; margin-left:40%; z-index:100;\">"
												+ experience + "</span>");
			}

			// dynamically tune the offset based on value length
			String months = context.getString(ResourceIds.StringIds.detail_months);
			// A months label of under six characters is shifted right to 25%. Longer labels start
			// at 15%.
			if (months.length() < 6) {

				html.append("<span class=\"default_small bldTxt\" style=\"position:absolute; top:70%; left:0%; margin-left:25%; z-index:100;\">"
												+ months + "</span>");
			} else {

				html.append("<span class=\"default_small bldTxt\" style=\"position:absolute; top:70%; left:0%; margin-left:15%; z-index:100;\">"
									+ months + "</span>");

			}

			html.append("</div>");
			
			added = true;

		} else if (showEmptyIcons) {

			// placeholder experience value
			String experience = "9";

			// The placeholder draws the same icon with the fixed digit "9". Its title still shows
			// the real value when that value is under three characters.
			html.append("<div class='image_vdetail_def"
					+ counter
					+ "'>"
					+ "<a href=\"#expLink\"><img id=\"experience\" class=\"imgConfig\" "
					+ "title=\""
					+ (monthsOfExperience != null && monthsOfExperience.length() < 3 ? 
							monthsOfExperience : "")
					+ "\" "
					+ "src='"
					+ imagePrefix
					+ "experience_blank.png"
					+ "' alt=\""
					+ context
							.getString(ResourceIds.StringIds.jobdetail_cd_exp)
					+ "\"/></a>");

			// append header for months of experience icon
			html.append("<span class=\"default_small bldTxt txt_white\" style=\"position:absolute; top:10%; left:0%; margin-left:10%; z-index:100;\">"
					+ context.getString(ResourceIds.StringIds.detail_experience) 
					+ "</span>");

			// append experience number
			html.append("<span class=\"fsDefault bldTxt\" style=\"position:absolute; top:30%; left:0%; margin-left:40%; z-index:100;\">"
								+ experience + "</span>");

			// dynamically tune the offset based on value length
			String months = context.getString(ResourceIds.StringIds.detail_months);

			if (months.length() < 6) {

				html.append("<span class=\"default_small bldTxt\" style=\"position:absolute; top:70%; left:0%; margin-left:25%; z-index:100;\">"
										+ months + "</span>");

			} else {

				html.append("<span class=\"default_small bldTxt\" style=\"position:absolute; top:70%; left:0%; margin-left:15%; z-index:100;\">"
									+ months + "</span>");

			}

			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}

	private void addContactDetails(Context context, StringBuilder html) {

		// The section opens on contactName, address1, phoneNumber or contactEmail. city, state,
		// zip and employer alone do not open it.
		if (contactName != null || address1 != null || phoneNumber != null
				|| contactEmail != null) {

			html.append("<p class=\"bldTxt\""
					+ " title=\""
					+ context.getString(
							ResourceIds.StringIds.detail_emp_contract_info)
					+ "\">");

			html.append(
					context.getString(ResourceIds.StringIds.detail_emp_contract_info));
			html.append("</p>");

			// A non-null contactName that is only spaces puts the label text in the title and
			// shows an empty name after the colon.
			if (contactName != null) {

				// contact name
				html.append("<p class='pdLeft'"
						+ " title=\""
						+ ("".equals(contactName.trim()) ? context
								.getString(ResourceIds.StringIds.jobdetail_cd_contactName)
								: escapeHtml(contactName)) + "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_contact));
				html.append(": "
						+ (contactName != null ? InputFormatter.decodeHtml(contactName) : "")
						+ "</p>");
			}

			if (address1 != null) {

				// contact address information
				html.append("<p class='pdLeft'"
						+ " title=\""
						+ ("".equals(address1.trim()) ? context
								.getString(ResourceIds.StringIds.jobdetail_cd_address1)
								: escapeHtml(address1)) + "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_address));
				html.append(": "
						+ (address1 != null ? InputFormatter.decodeHtml(address1) : "")
						+ "</p>");
			}

			// City, state and zip are each listed here whenever they are non-null, even when
			// empty, and escaped. The combined line further down uses decoded values instead.
			if (city != null) {

				// contact city
				html.append("<p class='pdLeft'"
						+ " title=\""
						+ ("".equals(city.trim()) ? context
								.getString(ResourceIds.StringIds.detail_city) : escapeHtml(city))
						+ "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_city));
				html.append(": "
						+ (city != null ? escapeHtml(city) : "")
						+ "</p>");
			}

			if (state != null) {

				// contact state
				html.append("<p class=\"pdLeft\""
						+ " title=\""
						+ ("".equals(state.trim()) ? context
								.getString(ResourceIds.StringIds.detail_state) : escapeHtml(state))
						+ "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_state));
				html.append(": "
						+ (state != null ? escapeHtml(state) : "")
						+ "</p>");
			}

			if (zip != null) {

				// contact zip
				html.append("<p class='pdLeft'" + " title=\""
						+ ("".equals(zip.trim()) ? context
								.getString(ResourceIds.StringIds.detail_zip) : escapeHtml(zip))
						+ "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_zip));
				html.append(": "
						+ (zip != null ? escapeHtml(zip) : "")
						+ "</p>");
			}

			if (phoneNumber != null) {

				// contact phone
				html.append("<p class='pdLeft'" + " title=\""
						+ ("".equals(phoneNumber.trim()) ? context
								.getString(ResourceIds.StringIds.jobdetail_cd_contactPhone)
								: escapeHtml(phoneNumber)) + "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_phone));
				html.append(": "
						+ (phoneNumber != null ? escapeHtml(phoneNumber) : "")
						+ "</p>");
			}

			if (contactEmail != null) {

				// contact email
				html.append("<p class='pdLeft'" + " title=\""
						+ ("".equals(contactEmail.trim()) ? context
								.getString(ResourceIds.StringIds.jobdetail_cd_contactEmail)
								: escapeHtml(contactEmail)) + "\">");

				html.append(context.getString(ResourceIds.StringIds.detail_email));
				html.append(": "
						+ (contactEmail != null ? escapeHtml(contactEmail) : "")
						+ "</p>");
			}

			// add block of info for employer
			html.append("<p class=\"bldTxt\">"
							+ AppUtils.getResourceString(context, 
									ResourceIds.StringIds.jobdetail_cd_employer) + ":"
							+ "</p>");

			// The employer heading is always written. The employer value follows only when it is
			// non-empty.
			if (employer != null && !employer.equalsIgnoreCase("")) {

				html.append("<p class='pdLeft'" + " title=\""
										+ escapeHtml(employer) + "\">");

				html.append(InputFormatter.decodeHtml(employer)
						+ "</p>");
			}

			if (address1 != null && !address1.equalsIgnoreCase("")) {

				html.append("<p class='pdLeft'" + " title=\"" + escapeHtml(address1)
						+ "\">");

				html.append(InputFormatter.decodeHtml(address1)
						+ "</p>");
			}

			// Builds one line from city, state and zip. Example: "A", "B", "C" gives "A, B
			// C". state and zip alone give "B C".
			StringBuilder addrBuilder = new StringBuilder();
			boolean foundCity = false; boolean foundState = false;
			
			// build the "city, state zip" line
			if (city != null && !city.equalsIgnoreCase("")) {
				
				addrBuilder.append(InputFormatter.decodeHtml(city));
				
				foundCity = true;
			}

			if (state != null && !state.equalsIgnoreCase("")) {
				if (foundCity) {
					
					addrBuilder.append(", "
									+ InputFormatter.decodeHtml(state));
					
				} else {
					
					addrBuilder.append(InputFormatter.decodeHtml(state));
				}
				
				foundState = true;
			}

			if (zip != null && !zip.equalsIgnoreCase("")) {
				// zip gets a leading space only after state. After city alone it is joined
				// with no separator, so "A" and "C" give "AC".
				if (foundState) {
					
					addrBuilder.append(" "
							+ InputFormatter.decodeHtml(zip));
					
				} else {
					
					addrBuilder.append(InputFormatter.decodeHtml(zip));
				}
			}

			// build up the location string
			String location = addrBuilder.toString();

			// With no city, state or zip, a bare line break keeps the spacing.
			if (location.length() > 0) {

				html.append("<p class=\"pdLeft\"" + " title=\""
										+ location + "\">");

				html.append(location + "</p>");
				
			} else {
				
				html.append("<br>");
			}

			// The phone is checked against "" without trimming, so a phone of spaces still writes
			// a paragraph.
			if (phoneNumber != null && !"".equalsIgnoreCase(phoneNumber)) {
				
				html.append("<p class=\"pdLeft\"" + " title=\""
										+ escapeHtml(phoneNumber) + "\">");

				html.append(InputFormatter.decodeHtml(phoneNumber) 
						+ "</p>");
			}

			// The email is trimmed before the blank test, unlike the phone above.
			if (contactEmail != null && !"".equals(contactEmail.trim())) {

				html.append("<p class=\"pdLeft\"" + " title=\""
										+ escapeHtml(contactEmail) + "\">");

				html.append(InputFormatter.decodeHtml(contactEmail) 
						+ "</p>");
			}
		}
	}

	private boolean addMinAgeIcon(Context context, String imagePrefix,
			StringBuilder html, int counter, int calcImageSize, int density) {
		
		boolean added = false;
		// The tile shows the age number even when it is 0, which happens when it is shown only
		// because showEmptyIcons is set.
		if (showEmptyIcons || minimumAge > 0) {

			// add minimum age icon to the job requirements section
			html.append("<div class=\"image_vdetail_def"
									+ counter
									+ "\">"
									+ "<a href=\"#job_req\"><img id=\"minimumAge\" class=\"imgConfig\" "
									+ "title=\""
									+ minimumAge
									+ "\" "
									+ "src=\""
									+ imagePrefix 
									+ "minage.png"
									+ "\" "
									+ "alt=\""
									+ context.getString(ResourceIds.StringIds.jobdetail_cd_age)
									+ "\"/></a>");

			// dynamically tune the offset based on value length
			if (minimumAge > 9) {

				// Ages of 10 or more, such as 18, use a 30% margin. Single digits use 40%.
				html.append(
						"<span class='bldTxt fsDefaultLarge' style=\"position:absolute; top:20%; left:0%; margin-left:30%; z-index:100;\">"
										+ minimumAge + "</span>");
				
			} else {

				html.append(
						"<span class='bldTxt fsDefaultLarge' style=\"position:absolute; top:20%; left:0%; margin-left:40%; z-index:100;\">"
										+ minimumAge + "</span>");
			}

			// append the years label to the icon
			String label = context.getString(ResourceIds.StringIds.detail_years);

			// dynamically tune the offset based on value length
			if (label.length() < 5) {

				// A years label under five characters sits at 25%, and longer labels sit at 20%.
				html.append(
						"<span class='bldTxt default_reduced' style=\"position:absolute; top:60%; left:0%; margin-left:25%; z-index:100;\">"
										+ label + "</span>");

			} else {

				html.append(
						"<span class='bldTxt default_reduced' style=\"position:absolute; top:60%; left:0%; margin-left:20%; z-index:100;\">"
										+ label + "</span>");
			}

			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}

	private void addMapSection(Context context, StringBuilder html) {
		
		// toLatLng supplies the coordinates. When it returns null, this section writes nothing,
		// not even the directions link.
		LatLng latLng = toLatLng();
		
		if (latLng != null) {
			
			if (showMap) {

				// The embedded map frame is written only when showMap is set. The coordinates go
				// into its query with the localized job-location text in parentheses.
				html.append("<br><br><iframe width=\"95%\" height=\"350\" frameborder=\"0\" scrolling=\"no\" marginheight=\"0\" ");

				html.append("marginwidth=\"0\" ");

				html.append("src=\"http://maps.google.com/?ie=UTF8&q&hl=en");

				html.append("&amp;f=q");

				html.append("&f=current+location");

				// The latitude and longitude are joined using Java's default double-to-string
				// form, for example 30.2672,-97.7431.
				html.append("&amp;q=" + latLng.latitude + "," + latLng.longitude
						+ "(" + context.getString(ResourceIds.StringIds.detail_job_location) 
						+ ")");

				html.append("&amp;z=13");

				html.append("&amp;t=m");

				html.append("&amp;output=embed\">");

				html.append("</iframe>");
			}

			html.append("<p class=\"small\""
									+ " title=\""
									+ context.getString(
											ResourceIds.StringIds.jobdetail_cd_locationUrl)
									+ "\">");

			// The directions link is written whenever coordinates exist. It carries the same
			// coordinates as the destination.
			html.append("<a href=\"http://maps.google.com/?ie=UTF8&q&hl=en&saddr=current+location&daddr="
					+ latLng.latitude + "," + latLng.longitude
					+ "&amp;z=13\" " + "style=\"color:#0000FF;text-align:left\">");

			html.append(context.getString(ResourceIds.StringIds.directions_to_job)
					+ "</a></p>");
		}
	}

	private boolean addSecurityIcon(Context context, String imagePrefix,
			StringBuilder html, int counter, int calcImageSize, int density) {
		
		boolean added = false;
		// The number is shown even when the level is 0, which happens when the tile is shown only
		// because showEmptyIcons is set.
		if (showEmptyIcons || securityClearanceLevel > 0) {

			html.append("<div class='image_vdetail_def" 
						+ counter
						+ "'>"
						+ "<a href=\"#secLevelLink\"><img id=\"secClearanceLvl\" class=\"imgConfig\" "
						+ "title=\""
						+ securityClearanceLevel
						+ "\" "
						+ "src='"
						+ imagePrefix 
						+ "security.png"
						+ "' alt=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_sec)
						+ "\"/></a>");

			// dynamically tune the offset based on value length
			if (securityClearanceLevel > 9) {
				// Levels of 10 or more use a 30% margin, and single digits use 40%.
				html.append(
						"<span class='fsDefault secColor bldTxt' style=\"position:absolute; top:20%; left:0%; margin-left:30%; z-index:100;\">"
										+ securityClearanceLevel + "</span>");
			} else {
				html.append(
						"<span class='fsDefault secColor bldTxt' style=\"position:absolute; top:20%; left:0%; margin-left:40%; z-index:100;\">"
										+ securityClearanceLevel + "</span>");
			}

			// append the label to the icon
			String label = context.getString(ResourceIds.StringIds.detail_security);

			// dynamically tune the offset based on value length
			if (label.length() > 8) {

				// A security label over eight characters starts further left, at 15%. Shorter
				// labels sit at 20%.
				html.append(
						"<span class='default_small txt_white bldTxt' style=\"position:absolute; top:60%; left:0%; margin-left:15%; z-index:100;\">"
										+ label + "</span>");

			} else {

				html.append(
						"<span class='default_small txt_white bldTxt' style=\"position:absolute; top:60%; left:0%; margin-left:20%; z-index:100;\">"
										+ label + "</span>");
			}

			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}

	private boolean addEmploymentTypeIcon(Context context, String imagePrefix,
			StringBuilder html, int counter, int calcImageSize, int density) {
		
		boolean added = false;
		
		// The tile is written for any positive value, or when showEmptyIcons is set.
		if (showEmptyIcons || fullOrPartTime > 0) {

			String label = "";

			// append employment type icon
			if (fullOrPartTime == 2) {

				// Only the value 2 selects the part-time image and label.
				html.append("<div class='image_vdetail_def"
						+ counter
						+ "'>"
						+ "<a href=\"#ftptLink\"><img id=\"ftpt\" class=\"imgConfig\" "
						+ "title=\""
						+ fullOrPartTime
						+ "\" "
						+ "src='"
						+ imagePrefix
						+ "parttime.png"
						+ "'"
						+ " alt=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_part)
						+ "\"/></a>");

				label = context.getString(
						ResourceIds.StringIds.details_part_time);

			} else {
				
				// Any other value gets the full-time image and label. That includes 1 and also 0
				// when the tile is shown only because of showEmptyIcons.
				html.append("<div class='image_vdetail_def"
						+ counter
						+ "'>"
						+ "<a href=\"#ftptLink\"><img id=\"ftpt\" class=\"imgConfig\" "
						+ "title=\""
						+ fullOrPartTime
						+ "\" "
						+ "src='"
						+ imagePrefix 
						+ "fulltime.png"
						+ "'"
						+ " alt=\""
						+ context.getString(
								ResourceIds.StringIds.jobdetail_cd_full) + "\"/></a>");

				label = context.getString(
						ResourceIds.StringIds.details_full_time);

			}

			// The label's margin depends on its length: 4 characters use 30%, 5 use 25%, 8 use
			// 10%, and any other length uses 35%.
			if (label.length() == 4) {

				html.append(
						"<span class='default_reduced' style=\"position:absolute; top:60%; left:0%; margin-left:30%; z-index:100;\">"
										+ label + "</span>");

			} else if (label.length() == 5) {
				
				html.append(
						"<span class='default_reduced' style=\"position:absolute; top:60%; left:0%; margin-left:25%; z-index:100;\">"
								+ label + "</span>");

			} else if (label.length() == 8) {

				html.append(
						"<span class='default_reduced' style=\"position:absolute; top:60%; left:0%; margin-left:10%; z-index:100;\">"
										+ label + "</span>");

			} else {

				html.append(
						"<span class='default_reduced' style=\"position:absolute; top:60%; left:0%; margin-left:35%; z-index:100;\">"
										+ label + "</span>");
			}

			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}

	private boolean addHoursIcon(Context context, String imagePrefix,
			StringBuilder html, int counter, int calcImageSize, int density) {
		
		boolean added = false;
		// && binds tighter than ||, so the test reads as showEmptyIcons OR hours from 1 to 99. A
		// value of 100 or more gets no tile unless showEmptyIcons is set.
		if (showEmptyIcons 
				|| hoursPerWeek > 0 
					&& hoursPerWeek < 100) {
			
			html.append("<div class='image_vdetail_def" 
						+ counter
						+ "'>"
						+ "<a href=\"#hrsLink\"><img id=\"hours\" class=\"imgConfig\" "
						+ "title=\""
						+ hoursPerWeek
						+ "\" "
						+ "src='"
						+ imagePrefix 
						+ "hours.png"
						+ "'"
						+ " alt=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_hours)
						+ "\"/></a>");

			// tune horizontal placement of the number
			if (hoursPerWeek < 10) {
				// Single-digit hours, such as 8, use a 41% margin. Two-digit hours, such as 40,
				// use 35%.
				html.append(
						"<span class=\"txt_white bldTxt fsDefault\" style=\"position:absolute; top:15%; left:0%; margin-left:41%; z-index:100;\">"
										+ hoursPerWeek + "</span>");
			} else {
				html.append(
						"<span class=\"txt_white bldTxt fsDefault\" style=\"position:absolute; top:15%; left:0%; margin-left:35%; z-index:100;\">"
										+ hoursPerWeek + "</span>");
			}

			html.append("<span class=\"txt_white default_small\" style=\"position:absolute; top:50%; left:0%; margin-left:30%; z-index:100;\">"
											+ context.getString(ResourceIds.StringIds.detail_hrs)
											+ "</span>");

			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}

	private boolean addJobTypeIcon(Context context, String imagePrefix,
			StringBuilder html, int counter, int calcImageSize, int density) {
		
		boolean added = false;
		// Job type must have text beyond spaces. The alt text joins the job type text with
		// specialCategory directly, with no separator.
		if (jobType != null && !"".equals(jobType.trim())) {

			html.append("<div class='image_vdetail_def"
									+ counter
									+ "'>"
									+ "<a href=\"#job_information\"><img id=\"special\" class=\"imgConfig\" "
									+ "title=\""
									+ (jobType != null ? escapeHtml(jobType) : "")
									+ "\" "
									+ "src=\""
									+ imagePrefix 
									+ "jobtype.png"
									+ "\" "
									+ "alt=\""
									+ context.getString(ResourceIds.StringIds.jobdetail_cd_job_type)
									+ (specialCategory != null ? escapeHtml(specialCategory) : "")
									+ "\"/></a>");
			
			// append special job type label, matching localized and Spanish names
			if (jobType.toLowerCase().contains(
					context.getString(ResourceIds.StringIds.special_category_apprenticeship)) 
					|| jobType.toLowerCase().contains("aprendizaje")) {
			
				// The categories are tested in order, and the first match wins. Each test checks
				// whether the lowercased jobType contains the localized resource text as stored,
				// so that text must be lowercase to match. Each category also accepts a fixed
				// Spanish word.
				html.append("<span class='extra_small bldTxt' style=\"position:absolute; top:60%; left:0%; width:100%; z-index:100; overflow:hidden;\">&nbsp;"
						  + context.getString(ResourceIds.StringIds.special_category_apprenticeship_txt) + "</span>");
	
			} else if (jobType.toLowerCase().contains(
					context.getString(ResourceIds.StringIds.special_category_contract)) 
					|| jobType.toLowerCase().contains("contrato")) {
				
				html.append("<span class='default_small bldTxt' style=\"position:absolute; top:60%; left:0%; margin-left:20%; z-index:100;\">&nbsp;"
						  + context.getString(ResourceIds.StringIds.special_category_contract_txt) + "</span>");

			} else if (jobType.toLowerCase().contains(
					context.getString(ResourceIds.StringIds.special_category_internship)) 
					|| jobType.toLowerCase().contains("período")) {
				
				html.append("<span class='extra_small bldTxt' style=\"position:absolute; top:60%; left:0%; padding-left:15%; width:100%; z-index:100; overflow:hidden;\">&nbsp;"
						  + context.getString(ResourceIds.StringIds.special_category_internship_txt) + "</span>");

			} else if (jobType.toLowerCase().contains(
					context.getString(ResourceIds.StringIds.special_category_seasonal)) 
					|| jobType.toLowerCase().contains("estacional")) {
				
				html.append("<span class='default_small bldTxt' style=\"position:absolute; top:60%; left:0%; margin-left:20%; z-index:100;\">&nbsp;"
						  + context.getString(ResourceIds.StringIds.special_category_seasonal_txt) + "</span>");
			
			} else if (jobType.toLowerCase().contains(
					context.getString(ResourceIds.StringIds.special_category_temporary)) 
					|| jobType.toLowerCase().contains("temporal")) {
				
				html.append("<span class='default_small bldTxt' style=\"position:absolute; top:60%; left:0%; margin-left:20%; z-index:100;\">&nbsp;"
						  + context.getString(ResourceIds.StringIds.special_category_temporary_txt) + "</span>");

			} else if (jobType.toLowerCase().contains(
					context.getString(ResourceIds.StringIds.special_category_volunteer)) 
					|| jobType.toLowerCase().contains("voluntario")) {
				
				html.append("<span class='default_small bldTxt' style=\"position:absolute; top:60%; left:0%; margin-left:20%; z-index:100;\">&nbsp;"
						  + context.getString(ResourceIds.StringIds.special_category_volunteer_txt) + "</span>");

			} else {

				// A job type matching none of the six categories gets the regular-job label.
				html.append("<span class='default_small bldTxt' style=\"position:absolute; top:60%; left:0%; margin-left:20%; z-index:100;\">&nbsp;"
						  + context.getString(ResourceIds.StringIds.special_category_regular_txt) + "</span>");

			}
			
			// "help wanted" text shown over the job type icon
			html.append("<span class=\"default_small txt_white\" style=\"position:absolute; top:20%; left:0%; margin-left:20%; z-index:100;\">&nbsp;&nbsp;&nbsp;"
					  + context.getString(ResourceIds.StringIds.details_help_txt) + "<br>"
					  + context.getString(ResourceIds.StringIds.details_help_wanted_txt) + "</span>");
			
			html.append("</div>");
			
			added = true;

		} else if (showEmptyIcons) {

			html.append("<div class='image_vdetail_def" + counter + "'>" 
						  + "<a href=\"#job_information\"><img id=\"special\" class=\"imgConfig\" "
						  + "title=\"\""
						  + " src='" + imagePrefix 
						  + "jobtype.png" + "' "
						  + "alt=\""
						  + context.getString(ResourceIds.StringIds.jobdetail_cd_job_type) 
						  + (specialCategory != null ? escapeHtml(specialCategory) : "")
						  + "\"/></a>");

			// The placeholder tile uses the internship label and styling, with an empty title.
			html.append("<span class='extra_small bldTxt' style=\"position:absolute; top:60%; left:0%; width:100%; padding-left:15%; z-index:100; overflow:hidden;\">&nbsp;"
							  + context.getString(ResourceIds.StringIds.special_category_internship_txt) + "</span>");

			// "help wanted" text shown over the job type icon
			html.append("<span class=\"default_small txt_white\" style=\"position:absolute; top:20%; left:0%; margin-left:20%; z-index:100;\">&nbsp;&nbsp;&nbsp;"
					  + context.getString(ResourceIds.StringIds.details_help_txt) + "<br>"
					  + context.getString(ResourceIds.StringIds.details_help_wanted_txt) + "</span>");
			
			html.append("</div>");
			
			added = true;

		}
		
		return added;
	}

	private boolean addDurationIcon(Context context, String imagePrefix,
			StringBuilder html, int counter, int calcImageSize, int density) {
		
		boolean added = false;
		// The tile is written for a non-blank duration or when showEmptyIcons is set. In the
		// placeholder case the alt text ends in "N/A".
		if ((duration != null && !"".equals(duration.trim()))
				|| showEmptyIcons) {
			
			html.append("<div class='image_vdetail_def" 
						+ counter
						+ "'>"
						+ "<a href=\"#job_information\"><img id=\"special\" class=\"imgConfig\" "
						+ "title=\""
						+ (duration != null ? escapeHtml(duration) : "")
						+ "\" "
						+ "src='"
						+ imagePrefix 
						+ "duration.png" 
						+ "' alt=\""
						+ context.getString(ResourceIds.StringIds.jobdetail_cd_duration)
						+ (duration != null && !"".equals(duration.trim()) ? escapeHtml(duration)
								: "N/A") + "\"/></a>");

			html.append("<span class='default_small bldTxt txt_white' style=\"position:absolute; top:10%; left:0%; margin-left:20%; z-index:100;\">"
					+ context.getString(ResourceIds.StringIds.detail_duration)
					+ "</span>");

			// The duration is shown escaped, with the days label below it. A null duration leaves
			// the middle span empty.
			html.append(
					"<span class=\"fsDefault\" style=\"position:absolute; top:30%; left:0%; margin-left:17%; z-index:100;\">"
							+ (duration != null ? escapeHtml(duration) : "") + "</span>");

			html.append(
					"<span class=\"default_small\" style=\"position:absolute; top:70%; left:0%; margin-left:30%; z-index:100;\">"
							+ AppUtils.getResourceString(context, 
									ResourceIds.StringIds.detail_days) + "</span>");

			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}

	private boolean addGreenJobIcon(Context context, String imagePrefix,
			StringBuilder html, int counter, int calcImageSize, int density) {
		
		boolean added = false;
		// The tile links to #worksiteInfo. The two-part green label is split across two spans.
		if (greenJob || showEmptyIcons) {

			html.append("<div class='image_vdetail_def"
					+ counter
					+ "'>"
					+ "<a href=\"#worksiteInfo\"><img id=\"greenJob\" class=\"imgConfig\" "
					+ "title=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_greenjob)
					+ "\" "
					+ "src='"
					+ imagePrefix 
					+ "greenjob.png"
					+ "'"
					+ " alt=\""
					+ context.getString(ResourceIds.StringIds.jobdetail_cd_greenjob)
					+ "\"/></a>");

			// check density of screen to distinguish higher than normal
			// densities and wrap accordingly
			if (density < 240) {

				// Densities below 240, including buildHtml's 0, use this set of margins.
				html.append("<span class=\"default_reduced bldTxt dkgrn\" style=\"position:absolute; top:40%; left:0%; margin-left:20%; z-index:100;\">"
								+ context.getString(ResourceIds.StringIds.detail_green_pt1)
								+ "</span>");

				// dynamically tune the offset based on value length
				String txt = context.getString(ResourceIds.StringIds.detail_green_pt2);
				// A second label part longer than three characters starts at 15%. Shorter text is
				// pushed right to 33%. The dense-screen branch below uses 13% and 30%.
				if (txt.length() > 3) {

					html.append("<span class=\"default_reduced bldTxt dkgrn\" style=\"position:absolute; top:60%; left:0%; margin-left:15%; z-index:100;\">"
											+ txt + "</span>");

				} else {

					html.append("<span class=\"default_reduced bldTxt dkgrn\" style=\"position:absolute; top:60%; left:0%; margin-left:33%; z-index:100;\">"
											+ txt + "</span>");
				}

			} else {

				html.append("<span class=\"default_reduced bldTxt dkgrn\" style=\"position:absolute; top:40%; left:0%; margin-left:17%; z-index:100;\">"
								+ context.getString(ResourceIds.StringIds.detail_green_pt1)
								+ "</span>");

				// dynamically tune the offset based on value length
				String txt = context.getString(ResourceIds.StringIds.detail_green_pt2);
				if (txt.length() > 3) {

					html.append("<span class=\"default_reduced bldTxt dkgrn\" style=\"position:absolute; top:60%; left:0%; margin-left:13%; z-index:100;\">"
											+ txt + "</span>");

				} else {

					html.append("<span class=\"default_reduced bldTxt dkgrn\" style=\"position:absolute; top:60%; left:0%; margin-left:30%; z-index:100;\">"
											+ txt + "</span>");
				}
			}

			html.append("</div>");
			
			added = true;
		}
		
		return added;
	}
	
	/**
	 * Encodes plain text for use in HTML content and attribute values.
	 */
	private static String escapeHtml(String value) {
		// A null value is returned as null, so a caller that joins the result into a string gets
		// the word "null". TextUtils.htmlEncode replaces <, >, &, ' and " with entities.
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	/**
	 * Shows the detail icons even when the job has no value for them.
	 * @param showEmptyIcons
	 */
	public void setShowEmptyIcons(boolean showEmptyIcons) {
		// Every add...Icon method here reads this flag, so it also makes the row wraps more
		// likely. For example, with the flag on, both icon groups wrap: requirements put typing
		// and language in container2, and properties put transit, telework and green job in
		// container4.
		this.showEmptyIcons = showEmptyIcons;
	}

	public void setDistanceUnit(String distanceUnit) {
		this.distanceUnit = distanceUnit;
	}

	/**
	 * Whether the job is among the stored favorites: SaveRecordTask's action 1 marks a stored job
	 * through setShowEmptyIcons.
	 */
	public Boolean isFavorite() {
		// Returns the showEmptyIcons flag, autoboxed. The result is therefore never null, and it
		// is false until setShowEmptyIcons is called with true.
		return showEmptyIcons;
	}
}
