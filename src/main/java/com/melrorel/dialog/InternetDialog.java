/*
 * Hosts a WebView inside a dialog with a branded header and loads the url field once, in onCreate.
 * The header uses an image or color from the branding record of the current companion
 * (Config.wsCompanion), falling back to a theme color. url, title and urlLoader are only read in
 * onCreate, so they must be set before the dialog is shown. Every navigation is first offered to
 * urlLoader, and a false answer closes the dialog. Page start and finish show and hide a progress
 * overlay.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.component.MyCustomImageView;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

public class InternetDialog extends Dialog {
    /**
     * Loaded once in onCreate; the empty default is passed to loadUrl as is.
     */
    String url="";
    WebView webView=null;
    View progressScreen=null;
    FrameLayout webViewConteiner=null;
    UrlLoader urlLoader=null;
    /**
     * When non-null, a text header replaces the logo.
     */
    String title=null;

    public InternetDialog(Context context) {
      super(context);
    }


    /**
     * Navigation gate: returning false makes the dialog dismiss itself.
     */
    public interface UrlLoader
    {
        boolean urlLoading(String urll);
    }

    public void setUrlLoader(UrlLoader urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.internet_dialog);
        super.onCreate(savedInstanceState);
        View vHeader = findViewById(R.id.navbar);
        MyCustomImageView toplogo = findViewById(R.id.headLogo);
        // Branding record looked up by its "companion" field matching the current companion code;
        // it may be null.
        BrandingCompanion mBrandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (vHeader != null)
            if (mBrandingCompanion != null) {
                // Priority: non-empty navbar image bytes are decoded into a bitmap background;
                // otherwise main_color is parsed as hex with '#' prepended, e.g. "1A2B3C" becomes
                // #1A2B3C; with no record, the first_color resource is used.
                if (mBrandingCompanion.getNavbar_beam() != null && mBrandingCompanion.getNavbar_beam().length > 0) {
                    vHeader.setBackground(
                            new BitmapDrawable(getContext().getResources(), BitmapFactory.decodeByteArray(mBrandingCompanion.getNavbar_beam(), 0, mBrandingCompanion.getNavbar_beam().length))
                    );
                } else {
                    vHeader.setBackgroundColor(Color.parseColor("#" + mBrandingCompanion.getMain_color()));
                }
            } else {
                vHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.first_color));
            }
        if (toplogo != null) {
            toplogo.init(getContext(), com.melrorel.nationalparks.R.drawable.toplogohs, Config.wsCompanion);
        }


        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InternetDialog.this.dismiss();
            }
        });
        if (title != null) {
            findViewById(R.id.headLogo).setVisibility(View.GONE);
            findViewById(R.id.headText).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.headText)).setText(title);
        }
        progressScreen = findViewById(R.id.progress_view);
        webViewConteiner = findViewById(R.id.webViewConteiner);
        // The WebView is created in code and inserted at index 0, so it draws beneath the
        // container's other children, such as the progress overlay.
        webView = new WebView(getContext());
        webViewConteiner.addView(webView, 0);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.clearSslPreferences();
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // No caching, so every load goes to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LLog.INSTANCE.e("Internet", "shouldOverrideUrlLoading " + url);
                if (urlLoader != null) {
                    if (!urlLoader.urlLoading(url)) {
                        InternetDialog.this.dismiss();
                        return false;
                    }
                }

                if (url.startsWith("oauth://t4j")) {
                    return false;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LLog.INSTANCE.e("Internet", "onPageStarted " + url);
                // The overlay is shown on each page start and hidden in onPageFinished, so
                // redirects toggle it repeatedly.
                progressScreen.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LLog.INSTANCE.e("Internet", "onPageFinished " + url);
                progressScreen.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }
}
