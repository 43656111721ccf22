/*
 * Binds a list of job postings to list rows that show a pin icon, the job title and the employer.
 * getView inflates the row layout only when the list offers no recycled view. It caches the three
 * child views in a holder stored as the row's tag, then fills them from the posting at that
 * position. A missing title or employer becomes empty text, while the icon's content description
 * joins a category label with the title when one exists.
 */
package com.dranetro.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.LayoutIds;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.model.ViewHolders.PinDetailHolder;
import com.dranetro.common.utils.MapPinUtils;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;

import java.util.List;

/**
 * An adapter implementation that binds job data to the job pin list rows.
 */
public class JobPinListAdapter extends ArrayAdapter<JobPosting>{

	/**
	 * The same list handed to the superclass constructor; getView indexes it directly by position.
	 */
	private final List<JobPosting> jobPins;
	private Context context;
	private int rowHeight = 0;
	
	public JobPinListAdapter(Context context, List<JobPosting> jobPins) {
		super(context, LayoutIds.job_pin_list_row, jobPins);
		this.context = context;
		this.jobPins = jobPins;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PinDetailHolder holder;
		
		// A null convertView means no recycled row exists, so the layout is inflated and its view
		// lookups are cached once; later binds reuse the holder from the tag.
		if (convertView == null) {
			
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(LayoutIds.job_pin_list_row, parent, false);
			
			holder = new PinDetailHolder();
			holder.titleView = (TextView) convertView.findViewById(ViewIds.tvJobPinListRowJobTitle);
			holder.subtitleView = (TextView) convertView.findViewById(ViewIds.tvJobPinListRowEmployer);
			holder.iconView = (ImageView) convertView.findViewById(ViewIds.imgJobPinListRowImage);
			
			convertView.setTag(holder);
			
		} else {
			
			holder = (PinDetailHolder) convertView.getTag();
		}
		
		JobPosting job = jobPins.get(position);
		
		if (holder.iconView != null) {
			holder.iconView.setImageResource(MapPinUtils.getPinLevel(context, job, 1, false));
			holder.iconView.setContentDescription(context.getString(StringIds.cd_job_category)
					+ ((job.getJobTitle() != null) ? " " + job.getJobTitle() : ""));
		}
		
		if (holder.titleView != null) {
			holder.titleView.setText((job.getJobTitle() != null) ? job.getJobTitle() : "");
			// Unlike the text, which falls back to empty, a missing title gives a generic content
			// description.
			holder.titleView.setContentDescription((job.getJobTitle() != null) ? job.getJobTitle()
					: context.getString(StringIds.cd_job_pin_title));
		}
		
		if (holder.subtitleView != null) {
			holder.subtitleView.setText((job.getEmployer() != null) ? job.getEmployer() : "");
			holder.subtitleView.setContentDescription((job.getEmployer() != null) ? job.getEmployer() : "");
		}		
		
		// Records the row's last measured height; a row inflated in this call has not been
		// measured yet and reports 0.
		rowHeight = convertView.getMeasuredHeight();
		
		return convertView;
	}

}
