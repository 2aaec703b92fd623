/*
 * Shows a dream's tags as tappable rounded chips wrapped inside a FlowLayout. The click listener
 * given at construction goes on every chip, and each chip carries its TagEntity as its view tag so
 * that listener can tell which tag was tapped. Each bind empties the layout and builds one text
 * view per tag. Colors come from the stored BrandingCompanion record when it has them and from app
 * resources otherwise.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.TagEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.CustomTypefaceSpan;
import com.melrorel.utils.RealmManager;
import com.wefika.flowlayout.FlowLayout;

public class TagSectionItemViewHolder extends RecyclerView.ViewHolder {
    private FlowLayout gridLayout;
    private View.OnClickListener singClick;

    public TagSectionItemViewHolder(View itemView, View.OnClickListener singClick) {
        super(itemView);
        this.singClick = singClick;
        this.gridLayout = itemView.findViewById(R.id.grid_layout);
    }

    /**
     * Rebuilds the chips from scratch on every call; a null entity or a null tag list leaves the
     * layout empty, and an empty list adds nothing.
     */
    public void bind(DreamEntity dreamEntity, Context mContext) {

        this.gridLayout.setGravity(Gravity.START | Gravity.TOP);

        // Holders are reused for other items, so without clearing, chips from the previously bound
        // dream would stay next to the new ones.
        this.gridLayout.removeAllViews();
        if (dreamEntity != null && dreamEntity.getTagsObj() != null) {


            for (int i = 0; i < dreamEntity.getTagsObj().size(); i++) {
                AppCompatTextView textView = new AppCompatTextView(mContext);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.solid_rounded_blue);
                // Looked up once per tag; a missing record or a missing hex field falls back to
                // the resource colors below.
                BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
                if (drawable != null) {


                    if (brandingCompanion == null || brandingCompanion.getBeans_color_hex() == null) {
                        drawable.setColorFilter(ContextCompat.getColor(mContext, R.color.dream_graphic_color), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        // The stored value is a hex color without the leading '#', so "1E88E5"
                        // becomes "#1E88E5" before parsing; SRC_ATOP tints the drawable's opaque
                        // pixels and keeps its rounded shape.
                        drawable.setColorFilter(Color.parseColor("#" + brandingCompanion.getBeans_color_hex()), PorterDuff.Mode.SRC_ATOP);

                    }

                }

                textView.setBackground(drawable);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(convertDpToPx(10, mContext), convertDpToPx(4, mContext),
                        convertDpToPx(10, mContext), convertDpToPx(4, mContext));
                if (brandingCompanion == null || brandingCompanion.getBeans_text_color_hex() == null) {
                    // When there is no branding text color, only the companion whose code is
                    // NEWZEALAND, ignoring case, gets white text.
                    if (Companions.getCompanion() != null && Companions.getCompanion().getCode().equalsIgnoreCase("NEWZEALAND")) {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.dream_tag_text_color));
                    }
                } else {
                    textView.setTextColor(Color.parseColor("#" + brandingCompanion.getBeans_text_color_hex()));

                }

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                Typeface typeface = ResourcesCompat.getFont(mContext, R.font.opensans_bold);
                SpannableStringBuilder SS = new SpannableStringBuilder(dreamEntity.getTagsObj().get(i).getName());
                // The span runs from index 0 to the name's length, so every character is drawn
                // with the bold font loaded just above.
                SS.setSpan(new CustomTypefaceSpan("", typeface), 0, dreamEntity.getTagsObj().get(i).getName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                textView.setText(SS);
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                textView.setTag(dreamEntity.getTagsObj().get(i));

                params.rightMargin = convertDpToPx(12, mContext);
                params.topMargin = convertDpToPx(12, mContext);


                textView.setLayoutParams(params);

                // Lets a click handler get the TagEntity back through getTag on the clicked view.
                textView.setTag(dreamEntity.getTagsObj().get(i));
                textView.setOnClickListener(singClick);
                gridLayout.addView(textView);
            }


        }

    }

    /**
     * Converts density-independent pixels to whole pixels, using density 1 when the context, its
     * resources or its display metrics are null.
     */
    private int convertDpToPx(float dp, Context context) {
        float density = (context == null || context.getResources() == null || context.getResources().getDisplayMetrics() == null) ? 1 : context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, truncated to 26, and 4dp gives 10.5 + 0.5 = 11.
        return (int) (dp * density + 0.5f);
    }
}
