/*
 * Shows one attachment address, passed as the "attachments" argument, in a JavaScript-enabled
 * WebView. Image addresses load directly; any other address is wrapped in a Google Docs viewer URL
 * so the document renders inside the page.
 */
package com.melrorel.fragment;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrorel.mobile.R;

public class AttachmentFragment extends BaseFragment  {

	private WebView web;
	private String item = null;
	private Bundle bundle;

	public static AttachmentFragment newInstance(String attachments) {
		AttachmentFragment attachmentFragment = new AttachmentFragment();
		Bundle bundle = new Bundle();
		bundle.putString("attachments",attachments);
		attachmentFragment.setArguments(bundle);
		return  attachmentFragment;
	}

	@Override
	public String getTitle(Resources resources) {
		return getLifecycleActivity().getString(R.string.attachment);
	}

	@SuppressLint("InflateParams")
	@Override
	public View createContentView(LayoutInflater inflater,
	                                 ViewGroup container, Bundle savedInstanceState) {
		View content = inflater.inflate(R.layout.attachment_fragment,	null);

		web = (WebView) content.findViewById(R.id.web_attach);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		web.setWebViewClient(new WebViewClient());
		web.getSettings().setJavaScriptEnabled(true);
		if(getArguments() != null && getArguments().containsKey("attachments") ){
			item = getArguments().getString("attachments");
		}
		if(item != null){
			// Takes the text after the last dot. An address with no dot yields the whole string,
			// which then goes to the viewer.
			String extension = item.substring(item.lastIndexOf(".")+1);

			// "png" matches only in lower case, while "jpg" ignores case. So a name ending ".JPG"
			// loads directly, but one ending ".PNG" goes through the viewer.
			if (extension.equals("png") || extension.equalsIgnoreCase("jpg")) {
				web.loadUrl(item);
			}
			else{
				web.loadUrl("https://docs.google.com/gview?embedded=true&url="+Uri.encode(item));
			}

		}
		return content;
	}

}
