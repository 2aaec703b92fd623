package com.melrorel.component;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Photo or video thumbnail that saves data while roaming: when roaming protection is set in the
 * preferences and the network is roaming, it shows its "tap to load" icon and loads the picture
 * only on a tap; otherwise it loads at once. Once loaded, a small corner icon marks the media
 * type (none for a plain photo).
 */
public class RoamingProtectionImageView extends FrameLayout {

    private final ImageView image;
    private final ImageView icon;
    private int toLoadIcon;
    private int loadedIcon;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public RoamingProtectionImageView(Context context) {
        this(context, null);
    }

    public RoamingProtectionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        icon = new ImageView(context);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        params.setMargins(size / 3, size / 3, size / 3, size / 3);
        addView(icon, params);
        icon.setVisibility(GONE);
    }

    public void setIcons(int toLoadIcon, int loadedIcon) {
        this.toLoadIcon = toLoadIcon;
        this.loadedIcon = loadedIcon;
    }

    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    /**
     * @param url   the picture shown here
     * @param extra the full-size media the picture stands for; opened by the screen, not here
     */
    public void loadUrl(final String url, String extra) {
        if (url == null || url.length() == 0)
            return;
        if (isRoamingProtected()) {
            icon.setVisibility(GONE);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (toLoadIcon != 0)
                image.setImageResource(toLoadIcon);
            image.setOnClickListener(v -> load(url));
        } else {
            load(url);
        }
    }

    private void load(String url) {
        image.setOnClickListener(null);
        image.setClickable(false);
        image.setScaleType(scaleType);
        Picasso.get().load(url).into(image);
        if (loadedIcon != 0) {
            icon.setImageResource(loadedIcon);
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(GONE);
        }
    }

    private boolean isRoamingProtected() {
        int setting = getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).getInt("roamingProtectionSettings", 0);
        if (setting == 0)
            return false;
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isRoaming();
    }

    public ImageView getImage() {
        return image;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        image.setScaleType(scaleType);
    }
}
