/*
 * Backs a search-results list in which each JobPosting's type picks the row kind: a full job row,
 * a header disclaimer, a hint or a search tip. getItemViewType maps the posting type to a view
 * type, and getView dispatches on it to bindJobRow or bindPlaceholderRow, both of which reuse rows
 * through holders kept in the row tag. Fields set from outside (search mode, match-score display,
 * selected position) change how job rows are drawn, and the setters that call notifyDataSetChanged
 * redraw the list at once. addJobs flags postings found in DataAccess's filtered model list as
 * previously viewed before adding them.
 */
package com.dranetro.common.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.model.ViewHolders;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DataAccess;
import com.dranetro.common.utils.JobApplyUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.util.DateUtils;
import com.dranetro.gsimobilewslib.util.NumberFormatter;

import java.util.List;

/**
 * Adapter for a ListView containing job postings from job searches. Supports
 * multiple view types.
 *
 */
public class SearchResultAdapter extends ArrayAdapter {

	/**
	 * The same list handed to ArrayAdapter; job rows and the header counts read from it by index.
	 */
	private final List<JobPosting> jobs;
	private LayoutInflater inflater;
	/**
	 * When true, job rows show the score badge and percentage, and tapping the badge opens the
	 * explanation dialog.
	 */
	private boolean showMatchScore = false;
	/**
	 * Passed to NumberFormatter.formatDecimal for every salary figure.
	 */
	private boolean abbreviateSalary = true;
	/**
	 * The selected-row background is applied only when this is true; otherwise bindJobRow leaves
	 * row backgrounds alone.
	 */
	private boolean highlightSelected = false;
	/**
	 * Reset to -1 in the constructor, meaning no row is selected.
	 */
	private int selectedPosition = 0;
	private int selectedColor = 0;
	/**
	 * View type ids returned by getItemViewType and used by getView to choose a binder.
	 */
	private int VIEW_TYPE_UNKNOWN = 0;
	private int VIEW_TYPE_HINT = 1;
	private int VIEW_TYPE_RESULT = 2;
	private int VIEW_TYPE_HEADER = 3;
	private int VIEW_TYPE_TIP = 4;
	private int VIEW_TYPE_COUNT = 5;
	/**
	 * Subtracted, together with 2, from the list size when the header fills in its {0} count.
	 */
	private int hiddenCount = 0;
	/**
	 * Mode 1 fills the extra label with the post date and mode 2 with a distance, while any other
	 * value hides it; mode 3 also colours the employer line with client_color1 instead of black.
	 */
	private int searchMode = 0;

	private Context context = null;

	public SearchResultAdapter(Context context, List<JobPosting> jobPostings) {
		super(context, ResourceIds.LayoutIds.search_result_listitem, jobPostings);

		this.context = context;
		this.jobs = jobPostings;

		selectedPosition = -1;

		// Resolved once here and reused for every selected row and for its title.
		selectedColor = ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.search_result_row_selected);
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * @param position      index of the item in the adapter
	 * @param convertView   existing view object
	 * @param parent        ViewGroup from getView()
	 */
	private View bindJobRow(int position, View convertView, ViewGroup parent) {

		// Fills a full job row: highlight, applied marker, title (with a flag for status "V"),
		// source icon, employer, salary, match score, a mode-dependent extra label and a
		// previously-viewed overlay. Parts are switched on or off on each bind, because a recycled
		// row may still carry another posting's state.
		ViewHolders.FullRowHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolders.FullRowHolder();
			convertView = inflater.inflate(ResourceIds.LayoutIds.search_result_listitem, parent, false);

			holder.titleView  = (TextView)(convertView.findViewById(ResourceIds.ViewIds.tvHeaderTitle));
			holder.iconView = (ImageView)(convertView.findViewById(ResourceIds.ViewIds.imgPreferred));

			holder.subtitleView = (TextView)(convertView.findViewById(ResourceIds.ViewIds.tvHeaderSubTitle));
			holder.detailView = (TextView)(convertView.findViewById(ResourceIds.ViewIds.tvHeaderSalary));
			holder.extraView = (TextView)(convertView.findViewById(ResourceIds.ViewIds.tvHeaderFilter));
			holder.container = (LinearLayout)(convertView.findViewById(ResourceIds.ViewIds.llHighlightOverlay));

			holder.leftIconView = (ImageView)(convertView.findViewById(ResourceIds.ViewIds.imgMatchScore));
			holder.rightIconView = (ImageView)(convertView.findViewById(ResourceIds.ViewIds.imgScoreCover));
			holder.labelView = (TextView)(convertView.findViewById(ResourceIds.ViewIds.tvScoreVal));
			holder.valueView = (TextView)(convertView.findViewById(ResourceIds.ViewIds.tvApplied));

			convertView.setTag(holder);
		} else{
            holder = (ViewHolders.FullRowHolder) convertView.getTag();
		}

		// Becomes true only for the highlighted selected row, and then also gives the title the
		// selection colour so it matches the row background.
		boolean hasAddedIcon = false;
		JobPosting jobPosting = jobs.get(position);

		if (this.highlightSelected) {
	        int itemBackgroundColor = Color.WHITE;
	        if (selectedPosition != -1 && position == selectedPosition) {
	            itemBackgroundColor = selectedColor;
	            hasAddedIcon = true;
	        }
	        else {
	            itemBackgroundColor = Color.WHITE;
	            hasAddedIcon = false;
	        }
	        convertView.setBackgroundColor(itemBackgroundColor);
		}

		if (jobPosting.getAppliedDate() != null && !"".equals(jobPosting.getAppliedDate().trim())
				&& holder.valueView != null) {
			holder.valueView.setVisibility(View.VISIBLE);
		} else {
			holder.valueView.setVisibility(View.GONE);
		}

		if (holder.titleView != null && jobPosting.getJobTitle() != null) {
			// Cleared before the status check so a recycled title does not keep the vethold dialog
			// listener from an earlier "V" posting.
			holder.titleView.setOnClickListener(null);
			holder.titleView.setClickable(false);
			if (jobPosting.getStatus() != null && jobPosting.getStatus().equalsIgnoreCase("O")) {
			    holder.titleView.setText(jobPosting.getJobTitle());
				holder.titleView.setContentDescription(jobPosting.getJobTitle());
			}
			else if (jobPosting.getStatus() != null && jobPosting.getStatus().equalsIgnoreCase("V")) {
				// For a vethold job display an HTML string including the flag icon
				Html.ImageGetter imgGetter = new Html.ImageGetter() {
					@Override
					public Drawable getDrawable(String source) {
						Drawable d = null;

						try {
							d = ViewStyleUtils.loadDrawable(context, ResourceIds.DrawableIds.usa);
							d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
						} catch (Resources.NotFoundException nfex) {
							nfex.printStackTrace();
						}
						return d;
					}
				};
				holder.titleView.setText(Html.fromHtml("<img src=\"usa\"> " + jobPosting.getJobTitle(), imgGetter, null));
				holder.titleView.setContentDescription(jobPosting.getJobTitle());
				holder.titleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						showVetholdDialog();
					}
				});
			}
			else {
				holder.titleView.setText(jobPosting.getJobTitle());
				holder.titleView.setContentDescription(jobPosting.getJobTitle());
			}

			if (hasAddedIcon) {
				holder.titleView.setBackgroundColor(selectedColor);
			}
			else {
				holder.titleView.setBackgroundColor(Color.WHITE);
			}

			holder.titleView.setVisibility(View.VISIBLE);
		}

		// hasText decides whether the source icon shows; INVISIBLE keeps the icon's space when the
		// posting has no source.
		boolean hasSource = JobApplyUtils.hasText((jobPosting != null ? jobPosting.getSource() : ""));
		if (hasSource) {
			if (holder.iconView != null) {
				holder.iconView.setVisibility(View.VISIBLE);
			}
		}
		else {
			if (holder.iconView != null) {
				holder.iconView.setVisibility(View.INVISIBLE);
			}
		}

		if (holder.subtitleView != null) {
			if (jobPosting.getEmployer() != null && !"".equals(jobPosting.getEmployer().trim())) {
				holder.subtitleView.setText(jobPosting.getEmployer());
				holder.subtitleView.setContentDescription(jobPosting.getEmployer());
			}
			else {
				holder.subtitleView.setText(context.getString(ResourceIds.StringIds.employer_info_not_available));
				holder.subtitleView.setContentDescription(context.getString(
						ResourceIds.StringIds.employer_info_not_available));
			}
			if (searchMode == 3) {
				holder.subtitleView.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
			}
			else {
				holder.subtitleView.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.black));
			}
			holder.subtitleView.setVisibility(View.VISIBLE);
		}

		if (holder.detailView != null) {
			StringBuilder sbSalary = new StringBuilder();
			// a recycled row may have been hidden for a posting without salary
			holder.detailView.setVisibility(View.VISIBLE);
			// Salaries of 1 or less count as missing. When both are present the text is "$min -
			// max"; when only one is present it shows just that figure; either form is followed by
			// the salary unit when one is set. With neither, the label is hidden and its text
			// emptied. For example, min 0 and max 50000 takes the third branch and shows only the
			// max.
			if (jobPosting.getMinSalary() > 1 && jobPosting.getMaxSalary() > 1) {
				sbSalary.append("$").append(NumberFormatter.formatDecimal(jobPosting.getMinSalary(), abbreviateSalary));
				sbSalary.append(" - ").append(NumberFormatter.formatDecimal(jobPosting.getMaxSalary(), abbreviateSalary));
				sbSalary.append(jobPosting.getSalaryUnit() != null ? " " + jobPosting.getSalaryUnit(): "");
			}
			else if (jobPosting.getMinSalary() > 1) {
				sbSalary.append("$").append(NumberFormatter.formatDecimal(jobPosting.getMinSalary(), abbreviateSalary));
				sbSalary.append(jobPosting.getSalaryUnit() != null ? " " + jobPosting.getSalaryUnit(): "");
			}
			else if (jobPosting.getMaxSalary() > 1) {
				sbSalary.append("$").append(NumberFormatter.formatDecimal(jobPosting.getMaxSalary(), abbreviateSalary));
				sbSalary.append(jobPosting.getSalaryUnit() != null ? " " + jobPosting.getSalaryUnit(): "");
			}
			else {
				holder.detailView.setVisibility(View.INVISIBLE);
			}
			holder.detailView.setText(sbSalary.toString());
			holder.detailView.setContentDescription(sbSalary.toString());
		}

		if (holder.leftIconView != null && showMatchScore) {
			holder.leftIconView.setVisibility(View.VISIBLE);

			if (holder.rightIconView != null) {
				holder.rightIconView.setVisibility(View.VISIBLE);
			}
			if (holder.labelView != null) {
				holder.labelView.setVisibility(View.VISIBLE);
				// The score is cast to int, so 87.9 shows as "87%".
				holder.labelView.setText((int)jobPosting.getJobScore() + "%");
			}

			ViewStyleUtils.setBackgroundCompat(holder.leftIconView, ViewStyleUtils.getScoreDrawable(context, jobPosting.getJobScore()));
			holder.leftIconView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showJobScoreDialog();
				}
			});
		}
		else {
			if (holder.rightIconView != null) {
				holder.rightIconView.setVisibility(View.GONE);
			}
			if (holder.labelView != null) {
				holder.labelView.setVisibility(View.GONE);
			}
			if (holder.leftIconView != null) {
				holder.leftIconView.setVisibility(View.INVISIBLE);
			}
		}

		if (holder.extraView != null) {
			if (searchMode == 0
				|| searchMode == 1
				|| searchMode == 2) {

				// A nonzero value from getClientColor1 is applied as the text colour; zero falls
				// back to client_color1.
				if (AppSettings.getInstance().getClientColor1() != 0) {
					holder.extraView.setTextColor(AppSettings.getInstance().getClientColor1());
				}
				else {
					holder.extraView.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
				}

                if (searchMode == 1) {
					if (jobPosting.getPostDate() != null && !"".equals(jobPosting.getPostDate())) {
						holder.extraView.setText(DateUtils.reorderDate(jobPosting.getPostDate(), true, true));
					}
					else {
						holder.extraView.setText("");
					}
					holder.extraView.setVisibility(View.VISIBLE);
				}
				else if (searchMode == 2) {
					// The distance is the text before the first "."; for example "12.7" shows as
					// "12 miles", truncated rather than rounded.
					if (jobPosting.getSearchMode() != null && jobPosting.getSearchMode() != null
							&& !jobPosting.getSearchMode().equalsIgnoreCase("") && jobPosting.getSearchMode().contains(".")) {
						holder.extraView.setText(jobPosting.getSearchMode().substring(0, jobPosting.getSearchMode().indexOf("."))
								+ " " + AppUtils.getResourceString(context, ResourceIds.StringIds.miles));
						holder.extraView.setContentDescription(jobPosting.getSearchMode().substring(0, jobPosting.getSearchMode().indexOf("."))
								+ " " + AppUtils.getResourceString(context, ResourceIds.StringIds.miles));
					}
					holder.extraView.setVisibility(View.VISIBLE);
                }
				else {
					holder.extraView.setVisibility(View.GONE);
				}
			}
			else {
				if (AppSettings.getInstance().getClientColor1() != 0) {
					holder.extraView.setTextColor(AppSettings.getInstance().getClientColor1());
				}
				else {
					holder.extraView.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
				}

				holder.extraView.setVisibility(View.GONE);
			}
		}

		// Previously viewed postings get the viewed_highlight overlay sized to the row's width and
		// height, measured first if the row is not laid out yet; other rows hide it.
		if (jobPosting.isPreviouslyViewed()) {
			Drawable tileBackground = ViewStyleUtils.loadDrawable(context, ResourceIds.DrawableIds.viewed_highlight);
			int rowWidth = convertView.getWidth();
			int rowHeight = convertView.getHeight();
			// Before its first layout the row reports a size of 0, so it is measured at the list's
			// exact width with unbounded height to get the overlay size.
			if (rowWidth == 0 || rowHeight == 0) {
				convertView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				rowWidth = convertView.getMeasuredWidth();
				rowHeight = convertView.getMeasuredHeight();
			}
			tileBackground.setBounds(0, 0, rowWidth, rowHeight);

			ViewStyleUtils.setBackgroundCompat(holder.container, tileBackground);

			// The overlay is given RelativeLayout parameters of the row's size so it covers the
			// whole row.
			RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(rowWidth, rowHeight);
			holder.container.setLayoutParams(llParams);
			holder.container.setVisibility(View.VISIBLE);
		}
		else {
			holder.container.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 *
	 * Bind header, hint and tip rows. Type 1 binds the list header disclaimer, 2 the job search
	 * hint and 3 the search tip; any other value leaves the row unfilled.
	 *
	 *
	 * @param position      index of the item in the adapter
	 * @param convertView   existing view object
	 * @param parent        ViewGroup from getView()
	 * @param type			kind of placeholder row
	 *
	 */
	private View bindPlaceholderRow(int position, View convertView, ViewGroup parent, int type) {

		ViewHolders.LabelRowHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolders.LabelRowHolder();
			convertView = inflater.inflate(ResourceIds.LayoutIds.search_result_blank, parent, false);
			holder.labelView  = (TextView)(convertView.findViewById(ResourceIds.ViewIds.tvBlank));
			holder.container = (LinearLayout)(convertView.findViewById(ResourceIds.ViewIds.llRightSpacer));

			convertView.setTag(holder);
		}
		else{
            holder = (ViewHolders.LabelRowHolder)convertView.getTag();
		}

		// Types 1 to 3 get 10 px of top and bottom padding and the client colour, with a nonzero
		// AppSettings value taking precedence; type 0 keeps the look of the recycled row.
		if (type > 0 && type < 4) {
			convertView.setPadding(0, 10, 0, 10);

			if (holder.labelView != null) {
				if (AppSettings.getInstance().getClientColor1() != 0) {
					holder.labelView.setTextColor(AppSettings.getInstance().getClientColor1());
				}
				else {
					holder.labelView.setTextColor(ViewStyleUtils.getColorCompat(context, ResourceIds.ColorIds.client_color1));
				}
			}
		}

		switch (type) {
			case (1):
				// Positions are summed only when the list holds more than one item; with a single
				// item {1} becomes 0.
				int positionCount = 0;
				if (jobs != null && jobs.size() > 1) {
					for (JobPosting job : jobs) {
						if (job != null) {
							positionCount += job.getPositions();
						}
					}
				}

				String msg = context.getString(ResourceIds.StringIds.list_header_disclaimer);
				if (msg != null && !"".equals(msg.trim())) {
					if (msg.contains("{0}")) {
						if (jobs != null && jobs.size() > 2) {
							// For example, 12 items with hiddenCount 3 give 12 - (3 + 2) = 7; a
							// negative result is clamped to 0, and lists of 2 or fewer items give
							// "0".
							int cnt = jobs.size() - (hiddenCount + 2);
							msg = msg.replace("{0}", "" + (cnt >= 0 ? cnt : 0));
						}
						else {
							msg = msg.replace("{0}", "0");
						}
					}
					if (msg.contains("{1}")) {
						msg = msg.replace("{1}", "" + positionCount);
					}
				}
				if (holder.labelView != null) {
					holder.labelView.setText(msg != null ? msg : "");
					holder.labelView.setContentDescription((msg != null ? msg : ""));
				}
				if (holder.container != null) {
					holder.container.setVisibility(View.GONE);
				}
				break;
			case (2):
				if (holder.labelView != null) {
					holder.labelView.setText(context.getString(ResourceIds.StringIds.job_search_hint));
					holder.labelView.setContentDescription(context.getString(ResourceIds.StringIds.job_search_hint));
				}
				if (holder.container != null) {
					holder.container.setVisibility(View.GONE);
				}
				break;
			case (3):
				// The tip shows HTML-formatted text, while accessibility services get the plain
				// variant.
				holder.labelView.setText(Html.fromHtml(context.getString(ResourceIds.StringIds.search_tip)));
                holder.labelView.setContentDescription(context.getString(ResourceIds.StringIds.search_tip_no_html));
				break;
			default:
				break;
		}

		return convertView;
	}

	/**
	 * Show AlertDialog with title and msg describing this job as a vethold job listing.
	 */
	private void showVetholdDialog() {

		// The same flag getter as in the title, so the usa image is inlined wherever the message's
		// HTML contains an img tag.
		Html.ImageGetter imgGetter = new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				Drawable d = null;

				try {
					d = ViewStyleUtils.loadDrawable(context, ResourceIds.DrawableIds.usa);
					d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				} catch (Resources.NotFoundException nfex) {
					nfex.printStackTrace();
				}
				return d;
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(context.getString(ResourceIds.StringIds.about_vethold_title));
		builder.setMessage(Html.fromHtml(context.getString(ResourceIds.StringIds.about_vethold_msg), imgGetter, null));
		builder.setPositiveButton(ResourceIds.StringIds.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * Check whether the given jobId is found in the given list of JobPosting objects.
	 *
	 * @param jobId		job id to search for
	 * @param jobList	list of object to search within
	 * @return	true or false whether job id is found or not
	 */
	private boolean containsJobId(String jobId, List<JobPosting> jobList) {
		// A null id or list means not found; null entries are skipped and the first matching job
		// id ends the scan.
		if (jobId == null || jobList == null) return false;
		for (JobPosting job : jobList) {
			if (job != null && jobId.equals(job.getJobId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Show an Dialog with an explanation of JobScores and what they mean.
	 */
	private void showJobScoreDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(context.getString(ResourceIds.StringIds.jobscore_alert_title));
		builder.setMessage(context.getString(ResourceIds.StringIds.jobscore_alert_msg));
		builder.setPositiveButton(ResourceIds.StringIds.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * Flag the JobPostings in the given list whose job id is among the stored postings.
	 */
	private void markAppliedJobs(List<JobPosting> jobPostList) {
		List<JobPosting> applied = null;

		if (jobPostList != null) {
			try {
				// Each posting whose id appears in this list is flagged as previously viewed,
				// which makes bindJobRow draw the overlay. An exception is logged and leaves any
				// postings not yet reached unflagged.
				applied = DataAccess.listModelsFiltered(context, true);
				for (JobPosting postings : jobPostList) {
					if (postings != null && applied != null && containsJobId(postings.getJobId(), applied)) {
						postings.setPreviouslyViewed(true);
					}
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Takes effect on the next bind; this setter does not request a refresh.
	 */
	public void setSearchMode(int mode) {
		searchMode = mode;
	}

	public void addJobs(List<JobPosting> jobPostList) {
		// Flagging happens before adding, so new rows draw their overlay from the first bind; null
		// postings are skipped.
		markAppliedJobs(jobPostList);

		if (jobPostList != null) {
			for (JobPosting postings : jobPostList) {
				if (postings != null) {
					this.add(postings);
				}
			}
		}
	}

	/**
	 * No refresh here; setShowMatchScoreAndRefresh is the variant that redraws at once.
	 */
	public void setShowMatchScore(boolean setting) {
		showMatchScore = setting;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		this.notifyDataSetChanged();
	}

	public void setShowMatchScoreAndRefresh(boolean setting) {
		showMatchScore = setting;
		this.notifyDataSetChanged();
	}

	public JobPosting getJob(int location) {
		return (JobPosting)super.getItem(location);
	}

	/**
	 * The position must be a valid index into jobs; the flag makes the overlay appear on the
	 * redraw triggered here.
	 */
	public void markJobViewed(int position) {
		if (jobs != null) {
			JobPosting job = jobs.get(position);
			job.setPreviouslyViewed(true);
			this.notifyDataSetChanged();
		}
	}

    /*
     * Override ArrayAdapter methods to use a custom Layout.
	 */
    @Override
	public Object getItem(int location) {
		// Routed through getJob so callers get the JobPosting cast of ArrayAdapter's item.
		return  this.getJob(location);
	}

	@Override
	public int getItemViewType(int position) {
		// Job types 2, 3 and 4 map to result, header and tip rows, types 0 and 1 both map to hint
		// rows, and any other type or a null item maps to the unknown type.
		int type = VIEW_TYPE_UNKNOWN;

		if (getJob(position) != null && (getJob(position) instanceof JobPosting)) {
			JobPosting job = getJob(position);

			if (job.getType() == 2) {
				type = VIEW_TYPE_RESULT;
			}
			else if (job.getType() == 3) {
				type = VIEW_TYPE_HEADER;
			}
			else if (job.getType() == 1) {
				type = VIEW_TYPE_HINT;
			}
			else if (job.getType() == 0) {
				type = VIEW_TYPE_HINT;
			}
			else if (job.getType() == 4) {
				type = VIEW_TYPE_TIP;
			}
			else {
				type = VIEW_TYPE_UNKNOWN;
			}
		}
		else {
			type = VIEW_TYPE_UNKNOWN;
		}

		return type;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = null;

		// Header, hint and tip rows become placeholder types 1, 2 and 3; unknown rows use type 0,
		// which inflates the layout without filling it.
		if (getItemViewType(position) == VIEW_TYPE_RESULT) {
			row = bindJobRow(position, convertView, parent);
		}
		else {
			if (getItemViewType(position) == VIEW_TYPE_HEADER) {
				row = bindPlaceholderRow(position, convertView, parent, 1);
			}
			else if (getItemViewType(position) == VIEW_TYPE_HINT) {
				row = bindPlaceholderRow(position, convertView, parent, 2);
			}
			else if (getItemViewType(position) == VIEW_TYPE_TIP){
				row =  bindPlaceholderRow(position, convertView, parent, 3);
			}
			else {
				row = bindPlaceholderRow(position, convertView, parent, 0);
			}
		}
		return row;
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires every id from getItemViewType to be below this count, so 5 covers ids
		// 0 to 4.
		return VIEW_TYPE_COUNT;
	}

}
