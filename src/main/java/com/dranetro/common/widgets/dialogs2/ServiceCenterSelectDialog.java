/*
 * Builds a full-screen dialog that lists office locations in a ListView under a title bar holding
 * a title, a back icon and a back label. The constructor does all the layout work. An office can
 * be chosen in two ways: through the listener handed to OfficeSelectAdapter, or through a row
 * click on the list. Either way the office goes to the hosting context, cast to
 * PinSelectionListener, through onOneStopSelected with a first argument of 23, and the dialog then
 * closes. Text and icon colours come from AppSettings when it holds a non-zero client colour and
 * from a colour resource otherwise.
 */
package com.dranetro.common.widgets.dialogs2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.ColorIds;
import com.dranetro.common.ResourceIds.DrawableIds;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.adapters.OfficeSelectAdapter;
import com.dranetro.common.callback.PinSelectionListener;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;

import java.util.List;

public class ServiceCenterSelectDialog extends Dialog {

	public interface ServiceCenterSelectListener{
		public void onServiceCenterSelected(OfficeLocation officeLocation);
	}

	/**
	 * Taken from the constructor's context. Every use is behind a null check, so a selection with
	 * no host still dismisses the dialog.
	 */
	private PinSelectionListener hostCallback=null;

	private List<OfficeLocation> serviceCenters=null;
	/**
	 * At least two entries are expected. A null or shorter array makes the adapter get {0,0} in
	 * its place.
	 */
	private double [] location=null;
	
	/**
	 * The context must implement PinSelectionListener, or the cast throws ClassCastException.
	 * buildLayout runs here, so the content view already exists when show() is called.
	 */
	public ServiceCenterSelectDialog(Context context, int theme, List<OfficeLocation> centers, double [] loc){
		super(context, theme);
		this.hostCallback=(PinSelectionListener) context;
		this.serviceCenters=centers;
		this.location=loc;
		buildLayout();
	}
	
	public ServiceCenterSelectDialog(Context context, List<OfficeLocation> centers, double [] loc){
		// Delegates with the Theme_Light platform theme.
		this(context, android.R.style.Theme_Light, centers, loc);
	}
	
	@SuppressLint("RtlHardcoded")
	private void buildLayout(){
		
		// Android requires requestWindowFeature to be called before setContentView, which is why
		// setContentView is the last step of this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if(this.getWindow()!=null)getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		DisplayMetrics dm=DeviceUtils.getScreenMetrics(this.getContext());
		
		
		ListView centersList=new ListView(this.getContext());    
		centersList.setId(ViewIds.lvSearchResultList);
		RelativeLayout.LayoutParams centersLP=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);  
		// Resolves against the id given to titleLayout further down. Both views are children of
		// rl, so the list is laid out under the title bar.
		centersLP.addRule(RelativeLayout.BELOW, ViewIds.relTitleModule);
		centersList.setLayoutParams(centersLP);
		
		// The two branches differ only in the location passed to the adapter. For example, loc =
		// {5.0} (length 1) sends {0d,0d}, while loc = {5.0, 6.0} is passed unchanged.
		if(location==null||location.length<2)
			centersList.setAdapter(new OfficeSelectAdapter(this.getContext(), 
					serviceCenters, 
					new double [] {0d,0d}, 
					new ServiceCenterSelectListener() {
				@Override
				public void onServiceCenterSelected( OfficeLocation officeLocation) {
					
					if(hostCallback!=null)hostCallback.onOneStopSelected(23, officeLocation);
					
					dismiss();
				}
			}));
			else
				centersList.setAdapter(new OfficeSelectAdapter(this.getContext(), 
						serviceCenters, 
						location, 
						new ServiceCenterSelectListener() {
					
					@Override
					public void onServiceCenterSelected(OfficeLocation officeLocation) {
		
						if(hostCallback!=null) hostCallback.onOneStopSelected(23, officeLocation);
						
						dismiss();
					}
				}));
		
		// Second selection path, used when a tap reaches the list row itself rather than being
		// handled inside the adapter's views.
		centersList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(	AdapterView<?> parent, View view, int position,
					long id) {

				Log.d("SvcCenterSelectDialog","onItemClick --- START");

				if(parent!=null&&parent.getAdapter()!=null&&
						(parent.getAdapter() instanceof OfficeSelectAdapter)){

					Log.d("SvcCenterSelectDialog","onItemClick --- instanceof ServiceCenterListAdapter");

					// Any non-null item closes the dialog. Only an OfficeLocation item is
					// forwarded to the host first.
					if(position!=-1&&parent.getAdapter().getItem(position)!=null){
						Log.d("SvcCenterSelectDialog","onItemClick --- object or position is invalid");

						if(parent.getAdapter().getItem(position) instanceof OfficeLocation){ 

							Log.d("SvcCenterSelectDialog","onItemClick --- instanceof VosServiceCenterHeader");

							if(hostCallback!=null)hostCallback.onOneStopSelected(23, (OfficeLocation)parent.getAdapter().getItem(position));
						}
						dismiss();
					}
				}
			}
			
		});

		// With descendant focus blocked and items not focusable, child views in a row cannot take
		// focus, so taps arrive at onItemClick.
		centersList.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);
		centersList.setItemsCanFocus(false);

		RelativeLayout rl=new RelativeLayout(this.getContext());
		rl.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams rlLp=new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rl.setLayoutParams(rlLp);


		TextView titleView=new TextView(getContext());
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setText(this.getContext().getString(StringIds.office_select));
		// A non-zero getClientColor1() value is used as a colour. Zero falls back to
		// client_color1. The close icon below follows the same rule.
		if(AppSettings.getInstance().getClientColor1()!=0)
			titleView.setTextColor(AppSettings.getInstance().getClientColor1());
		else
			titleView.setTextColor(ViewStyleUtils.getColorCompat(this.getContext(), ColorIds.client_color1));
		RelativeLayout.LayoutParams title=new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		title.addRule(RelativeLayout.CENTER_HORIZONTAL);
		title.addRule(RelativeLayout.CENTER_VERTICAL);
		titleView.setLayoutParams(title);


		// The id is required because closeLabel's RIGHT_OF, ALIGN_TOP and ALIGN_BOTTOM rules refer
		// to it.
		ImageView closeX=new ImageView(getContext());
		closeX.setId(ViewIds.imgbCloseDialog);
		closeX.setScaleType(ScaleType.CENTER);
		if(AppSettings.getInstance().getClientColor1()!=0)
			ViewStyleUtils.setBackgroundCompat(closeX, 
					ViewStyleUtils.loadScaledDrawable(
							this.getContext(), 
							DrawableIds.back_icon, 
							AppSettings.getInstance().getClientColor1()
							, 1));	
		else
			ViewStyleUtils.setBackgroundCompat(closeX, 
					ViewStyleUtils.loadScaledTintedDrawable(
							this.getContext(), 
							DrawableIds.back_icon, 
							ColorIds.client_color1
							, 1));	

		
		// Only a vertical rule is set, so the icon sits at the left edge of the title bar, centred
		// on its height.
		RelativeLayout.LayoutParams x=new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		x.addRule(RelativeLayout.CENTER_VERTICAL);
		closeX.setLayoutParams(x);
		closeX.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});


		// The label is placed right of the icon and given the icon's top and bottom, so the two
		// read as one back control. Each of them dismisses the dialog on its own.
		TextView closeLabel=new TextView(getContext());
		closeLabel.setText(this.getContext().getString(StringIds.cd_goBackNav));;
		closeLabel.setGravity(Gravity.CENTER_VERTICAL);
		closeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		closeLabel.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ColorIds.white));
		RelativeLayout.LayoutParams cLabelLp=new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cLabelLp.addRule(RelativeLayout.RIGHT_OF, ViewIds.imgbCloseDialog);
		cLabelLp.addRule(RelativeLayout.ALIGN_TOP, ViewIds.imgbCloseDialog);
		cLabelLp.addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds.imgbCloseDialog);
		closeLabel.setLayoutParams(cLabelLp);
		closeLabel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});


		RelativeLayout titleLayout=new RelativeLayout(getContext());
		// This id is what the list's BELOW rule refers to.
		titleLayout.setId(ViewIds.relTitleModule);
		RelativeLayout.LayoutParams titleLayoutLp=new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleLayout.setLayoutParams(titleLayoutLp);
		titleLayout.addView(titleView);
		titleLayout.addView(closeX);
		titleLayout.addView(closeLabel);

		rl.addView(titleLayout);

		rl.addView(centersList);

		// The display metrics fetched at the start of the method are used only here, for the
		// slide-in-from-bottom animation.
		rl.startAnimation(ViewStyleUtils.createSlideInBottomAnimation(
				this.getContext(), dm, new int[] {500,0,0}));
		
		setContentView(rl);
		
	}
	
}
