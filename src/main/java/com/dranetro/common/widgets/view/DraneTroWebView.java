/*
 * Passes every call on to WebView but catches any Exception thrown by the detach, visibility and
 * window-focus callbacks, so those errors are logged instead of reaching the view system.
 * documentHasImages and getProgress only delegate.
 */
package com.dranetro.common.widgets.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

/**
 * WebView class extension
 */
public class DraneTroWebView extends WebView {

    public DraneTroWebView(Context context) {
        super(context);
    }

    public DraneTroWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraneTroWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void documentHasImages (Message response) {
        super.documentHasImages(response);

    }

    @Override
    public int getProgress () {
        return super.getProgress();
    }

    @Override
    public void onDetachedFromWindow () {
        // An exception here is printed and swallowed; whatever WebView had not finished before
        // throwing stays undone.
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onVisibilityChanged (View changedView, int visibility) {
        try {
            // This uses the same catch-and-print handling as detach.
            super.onVisibilityChanged(changedView, visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged (boolean hasWindowFocus)  {
        try {
            super.onWindowFocusChanged(hasWindowFocus);
        } catch (Exception e) {
            // Unlike the other handlers, this logs only the exception text through Log.e under the
            // tag displayResult, with no stack trace.
            Log.e("displayResult", e.toString());
        }
    }

    @Override
    public void onWindowVisibilityChanged (int visibility)  {
        try {
            super.onWindowVisibilityChanged(visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
