/*
 * Binds a list of OfficeLocation entries to rows that show a formatted address, an optional email
 * link, a checkmark for the selected office and, when a user position is given, a distance in
 * miles. getView reuses inflated rows through a TitleDetailHolder kept in the row tag, so each
 * field it fills is reset on every bind. A tap on a row is passed to the
 * ServiceCenterSelectListener with the office at that row's position.
 */
package com.dranetro.common.adapters;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.model.ViewHolders;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.utils.helpers.AddressFormatter;
import com.dranetro.common.widgets.dialogs2.ServiceCenterSelectDialog;
import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;

import java.util.List;

/**
 * Adapter for a ListView of OfficeLocation objects. Displays office addresses with distances
 * from a given location (optional).
 *
 */
public class OfficeSelectAdapter extends BaseAdapter {
	
	private List<OfficeLocation> offices = null;
	private Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * Read as latitude then longitude; null, fewer than two values, or a zero in either one turns
	 * distances off.
	 */
	private double[] userLocation = null;
	/**
	 * May be null, in which case row taps do nothing.
	 */
	private ServiceCenterSelectDialog.ServiceCenterSelectListener listener = null;
	
	public OfficeSelectAdapter(Context ctx, List<OfficeLocation> officeList, double[] userPos, 
			ServiceCenterSelectDialog.ServiceCenterSelectListener selectListener) {
		this.context = ctx;
		this.userLocation = userPos;
		this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.offices = officeList;
		this.listener = selectListener;
	}

	@Override
	public int getCount() {
		return offices.size();
	}

	@Override
	public Object getItem(int position) {
		return offices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names the same office only while the list order
		// is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolders.TitleDetailHolder holder = null;
		// A new row is inflated and its child views are looked up once; recycled rows take the
		// holder back from their tag.
		if (convertView == null) {
			holder = new ViewHolders.TitleDetailHolder();
			
			convertView = inflater.inflate(ResourceIds.LayoutIds.office_selectview, parent, false);
			
			holder.titleView = (TextView)(convertView.findViewById(ResourceIds.ViewIds.tvOneStopContent));
			holder.detailView = (TextView)(convertView.findViewById(ResourceIds.ViewIds.tvOneStopDistance));
			holder.subtitleView = (TextView)(convertView.findViewById(ResourceIds.ViewIds.tvOfficeEmail));
			holder.iconView = (ImageView)(convertView.findViewById(ResourceIds.ViewIds.imgSelectedCenter));
			
			convertView.setTag(holder);
		}
		else{
            holder = (ViewHolders.TitleDetailHolder)convertView.getTag();
		}
		
		if (holder.titleView != null) {
			holder.titleView.setText(AddressFormatter.formatAddress(offices.get(position), true, true, false));
		}

		// Unselected offices get an INVISIBLE checkmark rather than GONE, so the icon keeps its
		// space and rows stay aligned.
		if (offices.get(position) != null
				&& offices.get(position).isSelected()) {
			if (holder.iconView != null) {
				// A nonzero value from getClientColor1 tints the checkmark; zero falls back to
				// client_color1.
				if (AppSettings.getInstance().getClientColor1() != 0) {
					ViewStyleUtils.setBackgroundCompat(holder.iconView, ViewStyleUtils.loadScaledDrawable(context,
							ResourceIds.DrawableIds.appliedcheck, AppSettings.getInstance().getClientColor1(), 1));
				} else {
					ViewStyleUtils.setBackgroundCompat(holder.iconView, ViewStyleUtils.loadScaledTintedDrawable(context,
							ResourceIds.DrawableIds.appliedcheck, ResourceIds.ColorIds.client_color1, 1));
				}
				holder.iconView.setVisibility(View.VISIBLE);
            }
		}
		else {
			if (holder.iconView != null) {
				holder.iconView.setVisibility(View.INVISIBLE);
            }
		}

		if (holder.subtitleView != null
				&& offices.get(position) != null
				&& offices.get(position).getEmail() != null
				&& !"".equals(offices.get(position).getEmail().trim())) {
			holder.subtitleView.setText(offices.get(position).getEmail());
			// TODO do we want to set this up for a mailto: intent?
			Linkify.addLinks(holder.subtitleView, Linkify.EMAIL_ADDRESSES);
		} else if (holder.subtitleView != null) {
			holder.subtitleView.setText("");
		}

		// Cleared first so a recycled row never keeps the distance of the office it showed before.
		if (holder.detailView != null) {
			holder.detailView.setText("");
		}
		if (holder.detailView != null
				&& userLocation != null
				&& userLocation.length >= 2
				&& userLocation[0] != 0
				&& userLocation[1] != 0
				&& offices.get(position).getLatitude() != null
				&& offices.get(position).getLongitude() != null
				&& !"".equals(offices.get(position).getLatitude().trim())
				&& !"".equals(offices.get(position).getLongitude().trim())) {
			// A parse failure leaves the value at 0, which the check below treats as missing; for
			// example a latitude of "n/a" throws, lat stays 0 and the distance stays blank. A real
			// coordinate of exactly 0 is also left blank.
			double lat = 0;
			double lng = 0;
			try {
				lat = Double.valueOf(offices.get(position).getLatitude());
				lng = Double.valueOf(offices.get(position).getLongitude());
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			if (lat != 0 && lng != 0) {
				holder.detailView.setText(AddressFormatter.formatDistance(lat, lng, userLocation[0], userLocation[1])
						+ " " + AppUtils.getResourceString(context, ResourceIds.StringIds.miles));
			}
		}

		// Save the position in the listview for this row in its content description
		convertView.setContentDescription(String.valueOf(position));

		// TODO should I be setting an OnClickListener on each row? or can all clicks call this listener?
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The position is read back from the content description set on this bind and
				// parsed to look up the office; an empty description or a null listener makes the
				// tap a no-op.
				if (view != null
					&& view.getContentDescription() != null
					&& !"".equals(view.getContentDescription().toString())
					&& listener != null) {

					listener.onServiceCenterSelected(offices.get(Integer.valueOf(view.getContentDescription().toString())));
				}
			}
		});

		return convertView;
	}

}
