package org.cocos2dx.activity;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The activity page: a dialog whose content is a WebView that loads the given URL.
 */
public class WebViewDialog extends Dialog {

	public WebViewDialog(Activity activity, String url) {
		super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
		WebView webView = new WebView(activity);
		// Without a WebViewClient, links would be handed to another app; the default client keeps
		// them in this view.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
		setContentView(webView);
	}

}
