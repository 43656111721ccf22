/*
 * Shows a text dump in a full-size dialog under a coloured bar that holds a close label and a
 * share label, and on request shares the text as a file. The constructor builds the whole view
 * tree in code. The bar and the dump text view get view ids so that layout rules and the share
 * step can find them again. Tapping share runs shareDump, which reads the text back from the view,
 * writes it through saveDumpToFile into one fixed file in the public Downloads folder, and passes
 * that file's Uri to IntentUtils.shareHtmlStream.
 */
package com.dranetro.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.IntentUtils;
import com.dranetro.common.utils.ViewStyleUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Dialog that shows a text dump with options to close it or share it as a file.
 * 
 */

public class DataDumpDialog extends Dialog{
	
	
	public DataDumpDialog(Context context, int theme, String dataDump) {
		super(context, theme);
		// The no-title feature must be requested before setContentView at the end of the
		// constructor, because the platform refuses feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		RelativeLayout rl = new RelativeLayout(getContext());
		rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		TextView tvDone = new TextView(getContext());
		tvDone.setText(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.close));
		tvDone.setTextColor(Color.WHITE);
		tvDone.setGravity(android.view.Gravity.CENTER_VERTICAL);
		tvDone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tvDone.setPadding(5, 5, 5, 5);
		RelativeLayout.LayoutParams paramsDone = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// With no horizontal rule, the close label sits at the left edge of the bar, while the
		// share label below also gets ALIGN_PARENT_RIGHT and sits at the right.
		paramsDone.addRule(RelativeLayout.CENTER_VERTICAL);
		tvDone.setLayoutParams(paramsDone);
		tvDone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		TextView tvShareDump = new TextView(getContext());
		tvShareDump.setText(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.sharing));
		tvShareDump.setTextColor(Color.WHITE);
		tvShareDump.setGravity(android.view.Gravity.CENTER_VERTICAL);
		tvShareDump.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		RelativeLayout.LayoutParams paramsShareDump = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsShareDump.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsShareDump.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		tvShareDump.setLayoutParams(paramsShareDump);
		tvShareDump.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DataDumpDialog.this.shareDump();
			}
		});
		
		RelativeLayout rlDumpTitle = new RelativeLayout(getContext());
		// The scroll view is placed BELOW this id, so without it the scroll view would be laid out
		// at the top, over the bar.
		rlDumpTitle.setId(ResourceIds.ViewIds.relDumpTitle);
		// A nonzero getClientColor1() value is the bar colour. Zero falls back to client_color1,
		// as for the dump text.
		if(AppSettings.getInstance().getClientColor1() != 0)
		{
			rlDumpTitle.setBackgroundColor(AppSettings.getInstance().getClientColor1());
		}
		else
		{
			rlDumpTitle.setBackgroundColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		}
		rlDumpTitle.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		rlDumpTitle.setPadding(10, 10, 10, 10);
		rlDumpTitle.addView(tvDone);
		rlDumpTitle.addView(tvShareDump);
		
		rl.addView(rlDumpTitle);
		
		TextView tvDataDump = new TextView(getContext());
		// shareDump finds this view by id to get the text to save, so the id must stay set.
		tvDataDump.setId(ResourceIds.ViewIds.tvDataDump);
		
		if(AppSettings.getInstance().getClientColor1() != 0)
		{
			tvDataDump.setTextColor(AppSettings.getInstance().getClientColor1());
		}
		else
		{
			tvDataDump.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		}
		tvDataDump.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		// A null dump shows as an empty string, and saveDumpToFile then returns null, so sharing
		// does nothing.
		tvDataDump.setText(dataDump != null? dataDump : "");
		tvDataDump.setGravity(android.view.Gravity.TOP);
		tvDataDump.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		/**
		 * Wrap the dump text in a ScrollView.
		 */
		ScrollView sv2 = new ScrollView(getContext());
		sv2.setId(ResourceIds.ViewIds.svDataDump);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.relDumpTitle);
		sv2.setLayoutParams(params2);
		sv2.setBackgroundColor(Color.WHITE);
		sv2.addView(tvDataDump);
		rl.addView(sv2);
		
		setContentView(rl);
	}
	
	/**
	 * Writes the text to one fixed file in the public Downloads folder and returns a file Uri for
	 * it. It returns null when the text is null or only whitespace, when the folder is missing or
	 * can't be made, or when opening the file throws. The stream is opened without append, so each
	 * call replaces what the previous call wrote.
	 */
	private Uri saveDumpToFile(String dataDump)
	{
		Uri u = null;
		if(dataDump != null && !"".equals(dataDump.trim()))
		{
			FileOutputStream fos = null;
			File f = null;
			try
			{
				File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
				if(dir != null)
				{
					// mkdirs returns false when the folder already exists, so isDirectory covers
					// that case; if neither holds, nothing is written and null is returned.
					if(dir.mkdirs() || dir.isDirectory())
					{
						f = new File(dir, "gsi_page_src.txt");
						fos = new FileOutputStream(f);
						if(fos != null)
						{
							try
							{
								// getBytes uses the platform default charset, and the full byte
								// length is passed, so the whole encoded text is written in one
								// call.
								fos.write(dataDump.getBytes(),0,dataDump.getBytes().length);								
							}
							catch(Exception ex)
							{
								// A write error is only logged here and f stays set, so the method
								// still returns a Uri for the file.
								ex.printStackTrace();
							}
						}
					}
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				// Clearing f makes the method return null when finding the folder or opening the
				// stream throws.
				f = null;
			}
			finally
			{
				// The stream is flushed and closed on every path where it was opened, including
				// after a logged write error.
				if(fos != null)
				{
					try
					{
						fos.flush();
						fos.close();
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}
			if(f != null)
			{
				u = Uri.fromFile(f);
			}
		}
		return u;
	}
	
	/**
	 * Shares the dump via IntentUtils.shareHtmlStream. Does nothing when the view is missing, the
	 * text is blank, or no Uri comes back.
	 */
	private void shareDump()
	{
		// The text is read back from the view rather than kept in a field, so it is exactly what
		// the constructor put there.
		TextView tv = (TextView)this.findViewById(ResourceIds.ViewIds.tvDataDump);
		if(tv != null && tv.getText() != null && tv.getText().toString() != null)
		{
			Uri u = this.saveDumpToFile(tv.getText().toString());
			if(u != null)
			{
				IntentUtils.shareHtmlStream(getContext(), u);
			}
		}
	}
}
