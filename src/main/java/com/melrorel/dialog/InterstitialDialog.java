/*
 * Shows a full-screen image loaded from a URL, with a close button. Tapping the image opens the
 * link URL, if there is one, in the in-app web dialog and then closes. Both views share this
 * dialog's onClick, which branches on view id.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.melrorel.component.ResourceImageView;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;

public class InterstitialDialog extends Dialog implements View.OnClickListener {
    String image;

    String url;
    public InterstitialDialog(Context context,String image,String url) {
        super(context, R.style.full_screen_dialog);
        this.image=image;
        this.url=url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interstical_dialog);
        // The fullscreen flag hides the status bar, and the window is sized MATCH_PARENT both
        // through setLayout and the attributes so the image covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams r=getWindow().getAttributes();
        r.width= ViewGroup.LayoutParams.MATCH_PARENT;
        r.height= ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(r);
        findViewById(R.id.close).setOnClickListener(this);

        ResourceImageView imageView=findViewById(R.id.img);
        imageView.setScaleType(RESOURCE_RESIZE.CENTER_FIT);
        imageView.setImageUrl(image);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.close)
        {
            dismiss();
        }
        else if(v.getId()==R.id.img)
        {
            // With a null or empty url, tapping the image just closes the dialog.
            if(url!=null&&url.length()>0)
                FragmentHelper.showInternetDialog(getContext(), url);
            dismiss();
        }
    }
}
