/*
 * Shows an image from a URL, file, content URI, bitmap or offline copy, and can clip it to an oval
 * or rounded rectangle, mask it, tint it, darken it with a cover and ring it with a stroke. Online
 * URL loads go through loadImage, which builds a Picasso request with branding-aware placeholder
 * and error drawables and a width-capping transformation. Picasso results, setImageBitmap and
 * setImageURI all pass through the shared mTarget, which sets isShowingPhoto, applies the mask,
 * maps resize_type to a platform scale type and calls the notifier. onMeasure rebuilds the clip
 * path from margin, radius and the oval flag. onDraw applies that path, the background and the
 * cover only while isShowingPhoto is true. Fallback images and tint colours can be replaced by the
 * branding companion read from Realm.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ResourceImageView extends AppCompatImageView{


    /**
     * Called from mTarget.onBitmapLoaded only when a non-null bitmap was set; onDetachedFromWindow
     * drops the reference.
     */
    public interface NotifyWhenDownloaded{
        void OnImageLoadedSuccessfully();
    }

    /**
     * Mapped to a platform ScaleType by applyScaleType each time a drawable is set through the
     * success path or setImageResource.
     */
    protected RESOURCE_RESIZE resize_type=RESOURCE_RESIZE.CENTER_CROP;
    /**
     * Placeholder shown while a Picasso load is pending; a value of 0 makes loadImage skip the
     * placeholder.
     */
    protected int defaultImageLoadId= android.R.color.transparent;
    /**
     * Shown on failure, on clear and for empty input; a value of 0 makes loadImage skip the error
     * drawable.
     */
    protected int defaultImageNoImageId= android.R.color.transparent;
    /**
     * When non-null, each bitmap delivered to mTarget is drawn through it by getMaskedBitmap, so
     * the result takes the mask's size.
     */
    protected Bitmap mask;
    /**
     * Set true only when a real bitmap has been shown; onDraw clips, fills the background and can
     * fail quietly only in that state.
     */
    private boolean isShowingPhoto = false;
    private NotifyWhenDownloaded notifier;
    /**
     * A positive radius gives a rounded-rectangle clip, used only when drawAsOval is false.
     */
    private float radius = 0;
    /**
     * Inset applied on every side before padding in configurePath; shared by the oval and
     * rounded-rectangle setters.
     */
    private float margin;
    private Paint paintStroke=null,paintBackground=null;
    /**
     * Rebuilt on every measure; null means onDraw draws without clipping.
     */
    private Path clipPath=new Path();
    /**
     * Last URL handed to loadImage, used to skip a repeated request for the same URL.
     */
    private String mLoadedUrl;
    /**
     * setTransformation leaves at most one caller-supplied entry; loadImage appends its width cap
     * to this same list before sending the request.
     */
    private ArrayList<Transformation> mTransformations;
    private Drawable defalutImage;
    private Paint coverPaint;
    private boolean drawCover;
    private boolean drawAsOval=false;


    public ResourceImageView(Context context,AttributeSet attrs,int defdefStyleAttrStyle){
        super(context, attrs,defdefStyleAttrStyle);
    }

    public ResourceImageView(Context context,AttributeSet attrs){
        super(context,attrs);
    }

    public ResourceImageView(Context context){
        super(context);
    }

    /**
     * Only the loading placeholder is set here; the no-image drawable stays transparent.
     */
    public ResourceImageView(Context context,AttributeSet attrs,int defStyleAttr,int defaultImage){
        super(context, attrs, defStyleAttr);
        this.defaultImageLoadId=defaultImage;
    }


    public ResourceImageView setScaleType(RESOURCE_RESIZE scaleType) {
        this.resize_type=scaleType;
        return this;
    }

    public ResourceImageView setDefaultImage(int resId){
        // Uses one resource for both the loading and the no-image state.
        return setDefaultImage(resId,resId);
    }

    public ResourceImageView setDefaultImage(int loadingRes,int noimageRes){
        this.defaultImageLoadId=loadingRes;
        this.defaultImageNoImageId=noimageRes;
        return this;
    }

    public void setNotifier(NotifyWhenDownloaded notifier){this.notifier=notifier;}

    /**
     * Resolves a fallback drawable for a resource id. For the three bundled noimage sizes, a
     * non-empty branding string on the companion is decoded by CustomImageManager in place of the
     * bundled image; any other id, or an empty string, loads the resource itself. For example,
     * noimage160 with a non-empty getNo_image_100_str value yields the decoded branding drawable.
     * If the result is still null, the bundled resource is returned.
     */
    public Drawable checkResource(int defaultImage) {
        // The branding companion is looked up in Realm under the key Config.wsCompanion on each
        // call.
        BrandingCompanion companion= RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if(companion!=null){
            switch (defaultImage){
                case R.drawable.noimage50:
                    if(companion.getNo_image_50_str()!=null && companion.getNo_image_50_str().length()>0){
                        try{
                            defalutImage = CustomImageManager.decodeBranding(getResources(), companion.getNo_image_50_str());
                        }catch (Exception e){
                            LLog.INSTANCE.e("excImage50", e.toString());
                        }

                    }else{
                        defalutImage = ContextCompat.getDrawable(getContext(), R.drawable.noimage50);
                    }
                    break;
                case R.drawable.noimage160:
                    if(companion.getNo_image_100_str()!=null && companion.getNo_image_100_str().length()>0){
                        try{
                            defalutImage = CustomImageManager.decodeBranding(getResources(), companion.getNo_image_100_str());
                        }catch (Exception e){
                            LLog.INSTANCE.e("excImage50", e.toString());
                        }
                    }else{
                        defalutImage = ContextCompat.getDrawable(getContext(), R.drawable.noimage160);
                    }
                    break;
                case R.drawable.noimage320:
                    if(companion.getNo_image_150str()!=null && companion.getNo_image_150str().length()>0){
                        try{
                            defalutImage = CustomImageManager.decodeBranding(getResources(), companion.getNo_image_150str());
                        }catch (Exception e){
                            LLog.INSTANCE.e("excImage50", e.toString());
                        }
                    }else{
                        defalutImage = ContextCompat.getDrawable(getContext(), R.drawable.noimage320);
                    }
                    break;
                default:
                    defalutImage = ContextCompat.getDrawable(getContext(), defaultImage);
                    break;
            }
        }
        if(defalutImage == null) {
            return ContextCompat.getDrawable(getContext(), defaultImage);
        }
        return defalutImage;
    }

    public ResourceImageView setMaskForImage(Bitmap bmp){
        this.mask=bmp;
        return this;
    }

    /**
     * Tints by multiplying the image with a colour. Only when the colour equals first_color and
     * the companion has a main colour is that hex value used instead; for example, main colour
     * "1E88E5" is parsed as "#1E88E5".
     */
    public ResourceImageView setTint(int color) {
        BrandingCompanion companion= RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        setColorFilter(companion!=null && companion.getMain_color()!=null && companion.getMain_color().length()>0 && (color == ContextCompat.getColor(getContext(), com.melrorel.mobile.R.color.first_color)) ? Color.parseColor("#" + companion.getMain_color()) : color, PorterDuff.Mode.MULTIPLY);
        return this;
    }

    /**
     * One target serves every load path: Picasso requests, setImageBitmap, setImageURI and clear.
     * Keeping it in a field holds a strong reference, which Picasso needs because it keeps targets
     * only weakly.
     */
    private  Target mTarget=new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (bitmap != null) {
                isShowingPhoto=true;
                // With a mask set, the result takes the mask's size.
                Bitmap bmp=mask!=null ?getMaskedBitmap(bitmap,mask):bitmap;
                // Calls the superclass directly because this class's setImageBitmap routes back
                // into this target.
                ResourceImageView.super.setImageBitmap(bmp);
                // Runs after the drawable is set because applyScaleType reads the drawable's
                // intrinsic size.
                applyScaleType();
                invalidate();
                refreshDrawableState();
                if (notifier != null)
                    notifier.OnImageLoadedSuccessfully();
            } else {
                isShowingPhoto=false;
                // Fallback images are always centred inside, whatever resize_type says.
                setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ResourceImageView.super.setImageResource(defaultImageNoImageId);
                invalidate();
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable drawable) {
            isShowingPhoto=false;
            // Forgetting the URL lets the same URL be requested again after a failure.
            mLoadedUrl = null;
            setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ResourceImageView.super.setImageDrawable(drawable);
            invalidate();
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {
            isShowingPhoto=false;
            setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Shows Picasso's placeholder drawable, which is the one checkResource resolved in
            // loadImage.
            ResourceImageView.super.setImageDrawable(drawable);
            invalidate();
        }
    };

    /**
     * Null removes all transformations; any other value replaces the list's contents with just
     * that one.
     */
    public ResourceImageView setTransformation(Transformation transformation) {
        if (transformation == null) {
            mTransformations = null;
        } else {
            if (mTransformations == null) {
                mTransformations = new ArrayList<Transformation>();
            }
            mTransformations.clear();
            mTransformations.add(transformation);
        }
        return this;
    }

    /**
     * The margin set here also insets a rounded-rectangle clip, because both shapes share the
     * field.
     */
    public ResourceImageView setDrawAsOval(boolean drawAsOval, float marginForOval) {
        this.margin = marginForOval;
        return setDrawAsOval(drawAsOval);
    }

    public ResourceImageView setDrawAsOval(boolean drawAsOval) {
        this.drawAsOval = drawAsOval;
        return this;
    }

    public ResourceImageView setDrawCover(boolean drawCover) {
        return setDrawCover(drawCover, ContextCompat.getColor(getContext(),com.melrorel.mobile.R.color.black_alpha));
    }

    public ResourceImageView setDrawCover(int color) {
        return setDrawCover(true, ContextCompat.getColor(getContext(),color));
    }

    /**
     * Builds a new anti-aliased paint on each call; onDraw fills the whole canvas with it after
     * the image while drawCover is true.
     */
    public ResourceImageView setDrawCover(boolean drawCover, int color) {
        this.drawCover = drawCover;
        coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        coverPaint.setColor(color);
        return this;
    }


    /**
     * onDraw draws the stroke only in oval mode, as a circle inset by half the stroke width so the
     * stroke stays inside the view.
     */
    public ResourceImageView drawStroke(int strokeColor, float strokeSize){
        paintStroke=new Paint();
        paintStroke.setColor(strokeColor);
        paintStroke.setAntiAlias(true);
        paintStroke.setStrokeWidth(strokeSize);
        paintStroke.setStyle(Paint.Style.STROKE);
        return this;
    }

    /**
     * The background circle is drawn under the image, and only while a real photo is showing.
     */
    public ResourceImageView drawBackground(int color){
        paintBackground=new Paint();
        paintBackground.setStyle(Paint.Style.FILL);
        paintBackground.setColor(color);
        paintBackground.setAntiAlias(true);

        return this;
    }

    public void disableStroke(){
        paintStroke=null;
    }

    public void disableBackground(){
        paintBackground=null;
    }

    /**
     * The new radius takes effect at the next measure, because configurePath is called only from
     * onMeasure.
     */
    public ResourceImageView setRoundRectRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public ResourceImageView setRoundRectRadius(float radius, float margin) {
        this.margin = margin;
        return setRoundRectRadius(radius);
    }

    /**
     * Picks the tint colour the same way as setTint, then sets the resource, which reapplies the
     * scale type.
     */
    public void setImageResourceWithTint(int resId, int color) {
        BrandingCompanion companion= RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        setColorFilter(companion!=null && companion.getMain_color()!=null && companion.getMain_color().length()>0 && (color == ContextCompat.getColor(getContext(), com.melrorel.mobile.R.color.first_color)) ? Color.parseColor("#" + companion.getMain_color()) : color, PorterDuff.Mode.MULTIPLY);
        setImageResource(resId);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        applyScaleType();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (mTarget != null) {
            if (bm != null) {
                mTarget.onBitmapLoaded(bm, null);
            } else {
                mTarget.onBitmapFailed(null, ContextCompat.getDrawable(getContext(), defaultImageNoImageId));
            }
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
            if (mTarget != null) {
                if (bitmap != null) {
                    mTarget.onBitmapLoaded(bitmap, null);
                } else {
                    mTarget.onBitmapFailed(null, ContextCompat.getDrawable(getContext(), defaultImageNoImageId));
                }
            }
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for a null entity; otherwise returns the result of setImageResource for the
     * feature resource.
     */
    public boolean setFeatureImage(ImageEntity image) {
        if (image == null)
            return false;
        return setImageResource(image.getFeature());
    }

    public boolean setThumbImage(ImageEntity image) {
        if (image == null)
            return false;
        return setImageResource(image.getThumbs());
    }

    /**
     * Unlike setTint, a companion main colour replaces the given colour whenever one is present,
     * whatever that colour is.
     */
    public boolean setImageResource(ResourceEntity resourceEntity,int color) {
        BrandingCompanion companion= RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        setColorFilter(companion!=null && companion.getMain_color()!=null && companion.getMain_color().length()>0 ? Color.parseColor("#" + companion.getMain_color()) : color, PorterDuff.Mode.MULTIPLY);
        return setImageResource(resourceEntity);
    }

    public boolean setImageResource(String url, int color) {
        BrandingCompanion companion= RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        setColorFilter(companion!=null && companion.getMain_color()!=null && companion.getMain_color().length()>0 ? Color.parseColor("#" + companion.getMain_color()) : color, PorterDuff.Mode.MULTIPLY);
        return setImageUrl(url);
    }

    /**
     * A null entity or an empty URL shows the no-image resource and returns false.
     */
    public boolean setImageResource(ResourceEntity resourceEntity) {
        if (resourceEntity == null || resourceEntity.getUrl().length() == 0) {
            setImageResource(defaultImageNoImageId);
            return false;
        }
        return setImageUrl(resourceEntity.getUrl());
    }

    /**
     * Loads the file straight into mTarget with no placeholder, error drawable or transformation;
     * a null file does nothing.
     */
    public void setFile(File file){
        if(file!=null)
            Picasso.get().load(file).into(mTarget);
    }

    public void clearBitmap(){
        mLoadedUrl = null;
        clear();
    }

    /**
     * An empty URL shows the branding-aware no-image drawable and returns false. Otherwise the
     * cached ImageByte is looked up by URL. When offline, its stored path is decoded
     * synchronously; when online, loading goes through loadImage. Any non-empty URL returns true,
     * even offline with nothing cached.
     */
    public boolean setImageUrl(String url) {
        if (url == null || url.length() == 0) {
            setImageDrawable(checkResource(defaultImageNoImageId));
            return false;
        }

        // The Realm lookup runs on every call, but its result is used only on the offline branch.
        ImageByte imgo = RealmManager.getSingleObject("url", url, ImageByte.class);
        if (OfflineUtils.isOffline(getContext())) {
            if (imgo != null) {
                if (imgo != null && imgo.getPath() != null && imgo.getPath().length() > 0) {
                    isShowingPhoto=true;
                    // Goes to the superclass directly, so this path skips mTarget: no mask is
                    // applied and the notifier is not called.
                    ResourceImageView.super.setImageBitmap(BitmapFactory.decodeFile(imgo.getPath()));
                    applyScaleType();
                    invalidate();
                    refreshDrawableState();
                }
            } else {
                LLog.INSTANCE.e("ResourceImageV2", "null " + url);
            }
        } else {
            if (url.length() > 0)
                loadImage(url);
        }
        return true;
    }

    /**
     * Shows the no-image drawable through the failure path, which also resets mLoadedUrl and the
     * photo flag.
     */
    public ResourceImageView clear() {
        if (mTarget != null) {
            mTarget.onBitmapFailed(null, ContextCompat.getDrawable(getContext(), defaultImageNoImageId));
        }
        return this;
    }

    /**
     * Returns null when the drawable is not a BitmapDrawable, for example a colour placeholder or
     * a vector resource.
     */
    public Bitmap getBitmap() {
        if (getDrawable() instanceof BitmapDrawable) {
            return ((BitmapDrawable) getDrawable()).getBitmap();
        }
        return null;
    }

    /**
     * Repeating the last URL is skipped, so the view keeps the current image; a failed load, clear
     * and clearBitmap forget it, so the view loads it again.
     */
    private void loadImage(String url) {
        if (url.equals(mLoadedUrl))
            return;
        mLoadedUrl = url;
        Picasso.get().cancelRequest(this);
        RequestCreator newRequest = Picasso.get().load(url);

        // Both error and placeholder drawables go through checkResource, so branding images
        // replace the bundled noimage resources.
        if (defaultImageNoImageId != 0) {
            newRequest.error(checkResource(defaultImageNoImageId));
        }
        if (defaultImageLoadId != 0) {
            newRequest.placeholder(checkResource(defaultImageLoadId));
        }
        if (mTransformations != null) {
            // Appends the width cap after the caller's transformation, so it runs on that
            // transformation's output.
            mTransformations.add(new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    // Downscales to the screen width while keeping the aspect ratio. For example,
                    // a 2160x1440 source on a 1080 px screen gives a ratio of 0.6667 and a result
                    // of 1080x720. Sources no wider than the screen pass through unchanged, and
                    // the int cast truncates the height.
                    int targetWidth = ResourceImageView.this.getResources().getDisplayMetrics().widthPixels;
                    double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                    int targetHeight = (int) (targetWidth * aspectRatio);
                    if (targetWidth < source.getWidth()) {
                        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                        // The source is recycled only when a new bitmap was created, so the bitmap
                        // that is returned is never recycled.
                        if (result != source) {
                            // Same bitmap is returned if sizes are the same
                            source.recycle();
                        }
                        source = result;
                    }
                    return source;
                }

                @Override
                public String key() {
                    // The key includes the screen width, so Picasso caches results separately for
                    // each display width.
                    return "cropPosterTransformation" + ResourceImageView.this.getResources().getDisplayMetrics().widthPixels;
                }
            });
            newRequest.transform(mTransformations).into(mTarget);
        } else {
            newRequest.transform(new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    // Same width cap as above, used when no caller transformation is set. For
                    // example, a 720 px source on a 1080 px screen is returned as is.
                    int targetWidth = ResourceImageView.this.getResources().getDisplayMetrics().widthPixels;
                    double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                    int targetHeight = (int) (targetWidth * aspectRatio);
                    if (targetWidth < source.getWidth()) {
                        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                        if (result != source) {
                            // Same bitmap is returned if sizes are the same
                            source.recycle();
                        }
                        source = result;
                    }
                    return source;
                }

                @Override
                public String key() {
                    return "cropPosterTransformation" + ResourceImageView.this.getResources().getDisplayMetrics().widthPixels;
                }
            }).into(mTarget);
        }
    }

    /**
     * Creates an ARGB_8888 bitmap of the mask's size and stretches both the mask and the photo
     * into it. For example, an 800x600 photo with a 200x200 mask is squeezed to 200x200, and only
     * the pixels where the mask is opaque survive.
     */
    public static Bitmap getMaskedBitmap(Bitmap bitmap,Bitmap mask){
        int maskWidth = mask.getWidth();
        int maskHeight = mask.getHeight();

        Rect r = new Rect(0, 0, maskWidth, maskHeight);

        Bitmap output = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawBitmap(mask, null, r, paint);
        // The transfer mode is set after the mask is drawn, so SRC_IN applies only to the photo
        // and keeps it where the mask already has alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, r, paint);
        return output;
    }


    /**
     * Does nothing without a drawable; otherwise maps resize_type to a platform scale type, and
     * some modes also resize the view.
     */
    private void applyScaleType() {
        if (getDrawable() == null) {
            return;
        }
        switch (resize_type) {
            case FIT_XY:
                setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case CENTER_FIT:
                setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case CENTER_INSIDE:
                setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case CENTER_CROP:
                setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case HORIZONTAL:
                // Sets the width from the measured height and the drawable's aspect ratio. For
                // example, a measured height of 300 with a 400x200 drawable gives a width of 600.
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = (int)((float)getMeasuredHeight() * ((float)getDrawable().getIntrinsicWidth() / (float)getDrawable().getIntrinsicHeight()));
                setScaleType(ImageView.ScaleType.FIT_XY);
                requestLayout();
                if(getParent()!=null)getParent().requestLayout();
                break;
            case VERTICAL:
                // Sets the height from the measured width. For example, a measured width of 300
                // with a 400x200 drawable gives a height of 150.
                params = getLayoutParams();
                params.height = (int)((float)getMeasuredWidth() * ((float)getDrawable().getIntrinsicHeight() / (float)getDrawable().getIntrinsicWidth()));
                setScaleType(ImageView.ScaleType.FIT_XY);
                requestLayout();
                if(getParent()!=null)getParent().requestLayout();
                break;
            case ASPECT:
                // Uses integer maths to find the width the image would take at the view's height.
                // For example, a 400x200 drawable in a 300x300 view gives 400*300/200 = 600, which
                // is not less than 300, so FIT_START is chosen.
                if(getDrawable().getIntrinsicWidth() * getMeasuredHeight() / getDrawable().getIntrinsicHeight() < getMeasuredWidth())
                    setScaleType(ImageView.ScaleType.FIT_CENTER);
                else
                    setScaleType(ImageView.ScaleType.FIT_START);
                requestLayout();
                if(getParent()!=null)getParent().requestLayout();
                break;
            case DEFAULT:
                setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case GALLERY:
                setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                break;
        }
    }









    /**
     * Insets the bounds by the margin and then by the padding, and prefers the oval over the
     * rounded rectangle. With neither set, the path is null. The int fields truncate the float
     * margin; for example, a 200x100 view with margin 4 and no padding gives the rectangle
     * (4,4,196,96).
     */
    private void configurePath(int left, int top, int right, int bottom) {
        left+=margin;
        top+=margin;
        right-=margin;
        bottom-=margin;
        if (drawAsOval) {
            this.clipPath = new Path();
            RectF r = new RectF(left + this.getPaddingLeft(), top + this.getPaddingTop(),
                    right -this.getPaddingRight(), bottom - this.getPaddingBottom());
            clipPath.addOval(r, Path.Direction.CW);
        } else if (radius > 0) {
            this.clipPath = new Path();
            RectF r = new RectF(left + this.getPaddingLeft(), top + this.getPaddingTop(),
                    right -this.getPaddingRight(), bottom - this.getPaddingBottom());
            clipPath.addRoundRect(r, radius, radius, Path.Direction.CW);
        } else {
            this.clipPath = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping, the background and exception catching apply only to real photos; placeholders
        // and fallbacks are drawn unclipped.
        if(isShowingPhoto){
            try{
                if(paintBackground != null)
                    canvas.drawCircle(getWidth()/2, getHeight()/2, getWidth()/2, paintBackground);
                if (clipPath != null) {
                    canvas.save();
                    canvas.clipPath(clipPath);
                }
                super.onDraw(canvas);
                // The cover is drawn after the image and before restore, so it stays inside the
                // clipped shape.
                if (drawCover && coverPaint != null) {
                    canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), coverPaint);
                }

                if (clipPath != null) {
                    canvas.restore();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else{
            super.onDraw(canvas);
            if (drawCover && coverPaint != null) {
                canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), coverPaint);
            }
        }

        // The stroke is drawn in either state, on top of everything else.
        if(drawAsOval && paintStroke!=null)
            canvas.drawCircle(getWidth()/2,getHeight()/2, (Math.min(getWidth(),getHeight())/2 - paintStroke.getStrokeWidth()/2),paintStroke);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rebuilds the clip path from the new measured size each time the view is measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        configurePath(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending load so Picasso doesn't deliver into a detached view; the notifier is
        // released, while the click listener stays for a reattach without a rebind.
        Picasso.get().cancelRequest(this);
        super.onDetachedFromWindow();
        notifier=null;
    }
}
