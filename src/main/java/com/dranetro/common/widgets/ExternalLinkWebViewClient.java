/*
 * Sends every link navigation out of the WebView to another app through an ACTION_VIEW intent in
 * the browsable category. The page and resource callbacks only pass through to the superclass, and
 * their exceptions are logged instead of thrown.
 */
package com.dranetro.common.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ExternalLinkWebViewClient extends WebViewClient
{
	private Context context = null;
	
	public ExternalLinkWebViewClient(Context context)
	{
		this.context = context;
	}
	
	@Override
	public void onLoadResource(WebView view, String url)
	{
		try
		{
			super.onLoadResource(view, url);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	@Override
	public void onPageFinished(WebView view, String url)
	{
		try
		{
			super.onPageFinished(view, url);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		try
		{
			super.onPageStarted(view, url, favicon);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Returns true once the intent starts, so the WebView doesn't load the link itself. If
	 * startActivity throws, for example when no app handles the Uri, it returns false and the
	 * WebView loads the link.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		boolean handled = false;
		try
		{
			Intent i = new Intent();
			i.setAction(Intent.ACTION_VIEW);
			i.addCategory(Intent.CATEGORY_BROWSABLE);
			i.setData(Uri.parse(url));
			context.startActivity(i);		
			handled = true;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return handled;
	}
}
