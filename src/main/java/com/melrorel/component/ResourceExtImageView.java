/*
 * Shows remote images, either from a local file or through Picasso, with optional masking and
 * several ways of fitting or resizing the view. When the device is offline, setImageUrl decodes a
 * file path stored in a Realm record keyed by the URL, or the URL itself as a path. When online,
 * loadImage builds a Picasso request that shrinks the image to the screen width and delivers it to
 * mTarget. onBitmapLoaded then applies the mask, chooses a scale type from resize_type, shows the
 * bitmap and notifies the listener. The default image ids are read when the request is built, but
 * the mask, resize type and listener are read only when the bitmap arrives; checkResource resolves
 * the placeholder and no-image drawables, preferring branded images from a stored companion
 * record.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.ResourceEntity;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.nationalparks.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;

public class ResourceExtImageView extends AppCompatImageView {

    /**
     * Holds the drawable last resolved by checkResource; it is kept between calls and returned
     * whenever it is non-null.
     */
    private Drawable defalutImage;
    /**
     * Used only in onBitmapLoaded: when non-null, the loaded bitmap is replaced by a copy masked
     * to this bitmap's size.
     */
    protected Bitmap mask;
    /**
     * Read in onBitmapLoaded to choose the scale type and, for VERTICAL, HORIZONTAL and ASPECT, to
     * change the layout.
     */
    protected RESOURCE_RESIZE resize_type =RESOURCE_RESIZE.CENTER_CROP;
    /**
     * Placeholder shown while Picasso loads; 0 means no placeholder is set on the request.
     */
    protected int defaultImageLoadId =android.R.color.transparent;
    /**
     * Shown for an empty URL, a null bitmap and, when non-zero, as Picasso's error drawable.
     */
    protected int defaultImageNoImageId =android.R.color.transparent;
    private OnImageDownloadedSuccessfullyListener listener;

    public ResourceExtImageView(Context context) {
        super(context);
    }

    public ResourceExtImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResourceExtImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets only the loading placeholder; the no-image id keeps its transparent default.
     */
    public ResourceExtImageView(Context context, AttributeSet attrs, int defStyleAttr, int defaultImageLoadId) {
        super(context, attrs, defStyleAttr);
        this.defaultImageLoadId =defaultImageLoadId;
    }

    /**
     * Affects bitmaps delivered after this call, including requests already in flight, since the
     * value is read on delivery.
     */
    public void resizeAfterLoading(RESOURCE_RESIZE resize_type){
        this.resize_type=resize_type;
    }

    /**
     * Uses the same drawable for both loading and missing images.
     */
    public ResourceExtImageView setDefaultImage(int defaultImageId) {
        return setDefaultImage(defaultImageId, defaultImageId);
    }

    public ResourceExtImageView setDefaultImage(int defaultImageLoadId, int defaultImageNoImageId) {
        this.defaultImageLoadId =defaultImageLoadId;
        this.defaultImageNoImageId =defaultImageNoImageId;
        return this;
    }

    public ResourceExtImageView setMaskForImage(Bitmap mask){
        this.mask=mask;
        return this;
    }

    public void setOnImageDownloadedSuccessfullyListener(OnImageDownloadedSuccessfullyListener listener){
        this.listener=listener;
    }

    /**
     * Returns false without touching the current image when the entity is null; otherwise returns
     * the result of setImageResource for the feature resource.
     */
    public boolean setFeatureImage(ImageEntity imgObj) {
        if (imgObj != null) {
            return setImageResource(imgObj.getFeature());
        }
        return false;
    }

    public boolean setThumbImage(ImageEntity imgObj) {
        if (imgObj != null) {
            return setImageResource(imgObj.getThumbs());
        }
        return false;
    }

    /**
     * A null resource or empty URL shows the no-image id through the base ImageView
     * setImageResource, which skips the branded lookup in checkResource, and returns false.
     */
    public boolean setImageResource(ResourceEntity objResource) {
        if (objResource != null && objResource.getUrl().length() != 0) {
            return setImageUrl(objResource.getUrl());

        }
        setImageResource(defaultImageNoImageId);
        return false;
    }

    /**
     * Returns true for any non-empty URL, even though the online load finishes later and may fail,
     * and the offline decode may yield null.
     */
    public boolean setImageUrl(String url) {
        if (url != null && url.length() != 0) {
            // The Realm lookup runs online too, but its result is used only in the offline branch.
            ImageByte byteimg = RealmManager.getSingleObject("url", url, ImageByte.class);
            if (OfflineUtils.isOffline(getContext())) {
                // Offline, the file cached for the url is decoded, or else the url itself as a
                // local file path, skipping Picasso, placeholders and the mask.
                super.setImageBitmap(BitmapFactory.decodeFile(byteimg != null ? byteimg.getPath() : url));
            } else {
                if (url.length() > 0) {
                    loadImage(url);
                }
            }
            return true;
        } else {
            // Unlike setImageResource(ResourceEntity), this path goes through checkResource, so a
            // branded no-image drawable can appear.
            Drawable dDefault = checkResource(defaultImageNoImageId);
            setImageDrawable(dDefault);
        }
        return false;
    }


    /**
     * Ids of 0 skip the error or placeholder drawable, so Picasso then passes null to
     * onBitmapFailed or onPrepareLoad.
     */
    private void loadImage(String url) {
        RequestCreator creator = Picasso.get().load(url);
        if (defaultImageNoImageId != 0) {
            creator.error(checkResource(defaultImageNoImageId));
        }
        if (defaultImageLoadId != 0) {
            creator.placeholder(checkResource(defaultImageLoadId));
        }
        creator
                .transform(new Transformation() {
                    @Override
                    public Bitmap transform(Bitmap source) {
                        // Downscales only images wider than the screen, keeping the aspect ratio.
                        // With a 1080-pixel screen, a 2160x1440 source has ratio 0.667 and becomes
                        // 1080x720, while an 800-pixel-wide source is returned unchanged.
                        int targetWidth = getResources().getDisplayMetrics().widthPixels;
                        double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                        int targetHeight = (int) (targetWidth * aspectRatio);

                        if (targetWidth < source.getWidth()) {
                            Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                            // When a new bitmap is returned, Picasso expects the transformation to
                            // recycle the source.
                            if (result != source) {
                                // Same bitmap is returned if sizes are the same
                                source.recycle();
                            }
                            return result;
                        } else {
                            return source;
                        }
                    }

                    @Override
                    public String key() {
                        // Picasso caches transformed results under this key, so including the
                        // screen width keeps results for different widths apart.
                        return "cropPosterTransformation" + getResources().getDisplayMetrics().widthPixels;
                    }
                })
                .into(mTarget);
    }

    /**
     * Kept in a field because Picasso holds targets only weakly; a local target could be collected
     * before the bitmap arrives.
     */
    private Target mTarget = new Target() {
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            // Falls back to the no-image id through the base setImageResource, without the branded
            // drawable.
            if (bitmap == null) {
                setScaleType(ScaleType.CENTER_INSIDE);
                setImageResource(defaultImageNoImageId);
                invalidate();
                return;
            }

            Bitmap tmpBitmap = bitmap;
            if(mask!=null){
                // The unmasked bitmap is not recycled here.
                tmpBitmap=getMaskedBitmap(bitmap,mask);
            }
            switch (resize_type){
                case CENTER_CROP: {
                    setScaleType(ScaleType.CENTER_CROP);
                    break;
                }
                case CENTER_FIT: {
                    setScaleType(ScaleType.FIT_CENTER);
                    break;
                }
                // Gallery images are fitted the same way as CENTER_FIT.
                case GALLERY: {
                    setScaleType(ScaleType.FIT_CENTER);
                    break;
                }
                case VERTICAL: {
                    // Reads the freshly loaded bitmap, since setImageBitmap runs only after this
                    // switch and the drawable shown is still the placeholder or earlier image.
                    getLayoutParams().height = (int) ((getMeasuredWidth()) * ((float) tmpBitmap.getHeight() / tmpBitmap.getWidth()));
                    // Because the view now has the bitmap's aspect ratio, FIT_XY fills it without
                    // distortion. For example, a measured width of 1000 and a 400x300 bitmap give
                    // a height of 750; if the view is not yet measured, the width is 0 and so is
                    // the height.
                    setScaleType(ScaleType.FIT_XY);
                    requestLayout();
                    // The parent is asked to lay out again so that sibling views adapt to the
                    // changed size.
                    if(getParent()!=null)
                        getParent().requestLayout();
                    break;
                }
                case HORIZONTAL: {
                    // Same as VERTICAL but fixes the width from the measured height and the
                    // loaded bitmap's aspect ratio.
                    getLayoutParams().width = (int) ((getMeasuredHeight()) * ((float) tmpBitmap.getWidth() / tmpBitmap.getHeight()));
                    setScaleType(ScaleType.FIT_XY);
                    requestLayout();
                    if(getParent()!=null)
                        getParent().requestLayout();
                    break;
                }
                case CENTER_INSIDE: {
                    setScaleType(ScaleType.CENTER_INSIDE);
                    break;
                }
                case ASPECT:{
                    // Computes the width the bitmap would need at the layout height. A 400x200
                    // bitmap at a height of 300 needs 600, so a width of 800 gives FIT_CENTER.
                    // MATCH_PARENT (-1) or WRAP_CONTENT (-2) as width is never larger, so those
                    // give FIT_START.
                    int hbStretch = (tmpBitmap.getWidth() * getLayoutParams().height) / tmpBitmap.getHeight();
                    if(hbStretch < getLayoutParams().width){
                        setScaleType(ScaleType.FIT_CENTER);
                    }else{
                        setScaleType(ScaleType.FIT_START);
                    }
                    requestLayout();
                    if(getParent()!=null)
                        getParent().requestLayout();
                    break;
                }
                // FIT_XY and DEFAULT both stretch the bitmap to the view bounds.
                case FIT_XY:
                case DEFAULT: {
                    setScaleType(ScaleType.FIT_XY);
                    break;
                }
            }
            // Set after the switch so that the chosen scale type and any new layout size apply to
            // this bitmap.
            setImageBitmap(tmpBitmap);
            invalidate();
            refreshDrawableState();
            // The listener is called only here, so failures and offline decodes never notify it.
            if (listener!=null){
                listener.onImageLoadedSuccessfully();
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            setScaleType(ScaleType.CENTER_INSIDE);
            setImageDrawable(errorDrawable);
            invalidate();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            setScaleType(ScaleType.CENTER_INSIDE);
            setImageDrawable(placeHolderDrawable);
            invalidate();
        }
    };

    public interface OnImageDownloadedSuccessfullyListener{
        void onImageLoadedSuccessfully();
    }

    /**
     * Looks up the branding companion for Config.wsCompanion. For the three no-image ids it
     * decodes the branded image string when one is stored, or else loads the app resource; any
     * other id loads the resource directly.
     */
    public Drawable checkResource(int drawableId) {
        BrandingCompanion objCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (objCompanion != null) {
            switch (drawableId) {
                case R.drawable.noimage320: {
                    if (objCompanion.getNo_image_150str() != null && objCompanion.getNo_image_150str().length() > 0) {
                        try {
                            // On a decode failure the error is logged and defalutImage keeps
                            // whatever it held before.
                            defalutImage = CustomImageManager.decodeBranding(getResources(), objCompanion.getNo_image_150str());
                        } catch (Exception e) {
                            LLog.INSTANCE.e("excImage50", e.toString());
                        }
                    } else {
                        defalutImage = ContextCompat.getDrawable(getContext(), drawableId);
                    }
                    break;
                }
                case R.drawable.noimage160: {
                    if (objCompanion.getNo_image_100_str() != null && objCompanion.getNo_image_100_str().length() > 0) {
                        try {
                            defalutImage = CustomImageManager.decodeBranding(getResources(), objCompanion.getNo_image_100_str());
                        } catch (Exception e) {
                            LLog.INSTANCE.e("excImage50", e.toString());
                        }
                    } else {
                        defalutImage = ContextCompat.getDrawable(getContext(), drawableId);
                    }
                    break;
                }
                case R.drawable.noimage50: {
                    if (objCompanion.getNo_image_50_str() != null && objCompanion.getNo_image_50_str().length() > 0) {
                        try {
                            defalutImage = CustomImageManager.decodeBranding(getResources(), objCompanion.getNo_image_50_str());
                        } catch (Exception e) {
                            LLog.INSTANCE.e("excImage50", e.toString());
                        }
                    } else {
                        defalutImage = ContextCompat.getDrawable(getContext(), drawableId);
                    }
                    break;
                }
                default: {
                    defalutImage = ContextCompat.getDrawable(getContext(), drawableId);
                }
            }
        }
        // Returned even when no companion was found, so a drawable resolved by an earlier call can
        // come back for a different id.
        if (defalutImage != null)
            return defalutImage;

        // Reached only when nothing has ever been resolved into defalutImage.
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    /**
     * Output has the mask's size; the source is stretched to fill that rectangle.
     */
    public static Bitmap getMaskedBitmap(Bitmap src, Bitmap mask) {
        int w = mask.getWidth();
        int h = mask.getHeight();
        final Rect rect = new Rect(0, 0, w, h);
        // ARGB_8888 keeps an alpha channel, so areas outside the mask stay transparent.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        // The mask is drawn first at its own size, with a plain paint, so that its alpha sets the
        // shape.
        canvas.drawBitmap(mask, null, rect, paint);
        // SRC_IN keeps source pixels only where the mask has alpha, scaled by that alpha, and
        // drops the rest.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The whole source is scaled into the mask rectangle, so its aspect ratio changes when it
        // differs from the mask's.
        canvas.drawBitmap(src, null, rect, paint);
        return result;
    }
}
