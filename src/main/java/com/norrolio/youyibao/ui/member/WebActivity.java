/*
 * Opens the page given by the "url" extra inside this screen and takes the toolbar title from the
 * "title" extra. The toolbar's left button leaves the screen through onBackPressed.
 */
package com.norrolio.youyibao.ui.member;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.youyibao.R;

/**
 * 显示网页：extra "url" 的页面，标题是 extra "title"
 */
public class WebActivity extends ToolBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);

		WebView webView = (WebView) findViewById(R.id.web_view);
		// Without a WebViewClient, tapped links would be handed to an outside app; setting one
		// keeps navigation inside this WebView.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public String setupToolBarTitle() {
		return getIntent().getStringExtra("title");
	}

	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		return true;
	}
}
