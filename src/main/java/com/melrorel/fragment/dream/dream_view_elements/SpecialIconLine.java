/*
 * Builds a horizontal row of up to five icon-and-caption cells describing a hike: difficulty
 * level, distance, elevation gain, duration and trail type, all read from the entity's detailed
 * fields. The constructor inflates a row layout, checks each field in that fixed order and, when
 * the field is set, builds a vertical cell with a tinted icon above a two-line caption and appends
 * it to the inner container. Every cell shares the same width, id and click listener and carries
 * its caption as its tag. The count field records how many cells were added, and getCount returns
 * it.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

public class SpecialIconLine extends LinearLayout {
    /**
     * Number of cells the constructor appended, from 0 to 5; it stays 0 with the one-argument
     * constructor. Example: level 2 and a non-empty distance, with everything else unset, gives 2.
     */
    private int count;

    /**
     * Creates an empty row with no inflated layout and no cells.
     */
    public SpecialIconLine(Context context) {
        super(context);
    }

    /**
     * All cells are built and added here, in the order level, distance, elevation gain, duration,
     * trail type. The entity's detailed fields must be non-null, since they are read without a
     * check.
     */
    public SpecialIconLine(final Context ctx, DreamEntity entity, OnClickListener onClick)
    {
        super(ctx);
        // Inflating with a null parent drops the layout root's own layout_ attributes, so the view
        // is attached at the end with explicit params instead.
        View view = LayoutInflater.from(ctx).inflate(R.layout.dream_special_icon_line, null);
        // The u_line view inside the layout is always hidden in this row.
        view.findViewById(R.id.u_line).setVisibility(GONE);
        LinearLayout line_layout = view.findViewById(R.id.line);
        // Fixed cell width of 60 dp converted to pixels; at a display density of 2.0 this gives
        // 120 px. The same params object is reused for every cell.
        int w = dpToPX(60);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A level of 0 or below adds no difficulty cell.
        if (entity.getDetailed_fields().getLevel() > 0){
            LinearLayout item = new LinearLayout(ctx);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(ctx);
            TextView text = new TextView(ctx);
            text.setTextColor(ContextCompat.getColor(ctx, R.color.dream_text_color));
            text.setLines(2);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Levels 1 to 4 pick the id, caption and drawable. Any other positive level matches no
            // case, so the cell is still added, with no icon and an empty caption.
            switch (entity.getDetailed_fields().getLevel())
            {
                case 1:
                    image.setId(R.id.lev_easy);
                    text.setText(R.string.easy);
                    image.setImageDrawable(getResources().getDrawable(
                            com.melrorel.nationalparks.R.drawable.easyhike));
                    break;
                case 2:
                    image.setId(R.id.lev_moderate);
                    text.setText(R.string.moderate);
                    image.setImageDrawable(getResources().getDrawable(
                            com.melrorel.nationalparks.R.drawable.moderatehike));
                    break;
                case 3:
                    image.setId(R.id.lev_difficult);
                    text.setText(R.string.difficult);
                    image.setImageDrawable(getResources().getDrawable(
                            com.melrorel.nationalparks.R.drawable.difficulthike));
                    break;
                case 4:
                    image.setId(R.id.lev_extreme);
                    text.setText(R.string.extreme);
                    image.setImageDrawable(getResources().getDrawable(
                            com.melrorel.nationalparks.R.drawable.extremehike));
                    break;
            }
            // The tint comes from the stored branding record when it has a color. The hex is
            // stored without a leading '#', which is prepended here before Color.parseColor, so a
            // value that is not a valid color string makes parseColor throw. Without a branding
            // color, the app's default graphic color is used.
            BrandingCompanion companion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            if (companion != null && companion.getAttribute_items_color_hex() != null)
            {
                image.setColorFilter(Color.parseColor("#" + companion.getAttribute_items_color_hex()));
            } else {
                image.setColorFilter(ContextCompat.getColor(ctx, R.color.dream_graphic_color));
            }
            item.addView(image);
            item.addView(text);
            // The caption text doubles as the tag. Because every cell gets the same id, the shared
            // listener can tell cells apart only by this tag.
            item.setTag(text.getText());
            item.setId(R.id.hiking_allow);
            item.setOnClickListener(onClick);
            line_layout.addView(item, params);
            count++;
        }

        // Distance, elevation gain and duration are free text, so each of these cells appears only
        // when its string is non-null and non-empty.
        if (entity.getDetailed_fields().getDistance() != null && entity.getDetailed_fields().getDistance().length() > 0)
        {
            LinearLayout item = new LinearLayout(ctx);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(ctx);
            TextView text = new TextView(ctx);
            text.setTextColor(ContextCompat.getColor(ctx, R.color.dream_text_color));
            text.setLines(2);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setGravity(Gravity.CENTER);
            image.setId(R.id.lev_extreme);
            // The distance string is shown as given, with no unit or formatting added.
            text.setText(entity.getDetailed_fields().getDistance());
            image.setImageDrawable(ContextCompat.getDrawable(ctx,
                    com.melrorel.nationalparks.R.drawable.distance));
            BrandingCompanion companion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            if (companion != null && companion.getAttribute_items_color_hex() != null)
            {
                image.setColorFilter(Color.parseColor("#" + companion.getAttribute_items_color_hex()));;
            } else {
                image.setColorFilter(ContextCompat.getColor(ctx, R.color.dream_graphic_color));
            }
            item.addView(image);
            item.addView(text);
            item.setTag(text.getText());
            item.setId(R.id.hiking_allow);
            item.setOnClickListener(onClick);
            line_layout.addView(item, params);
            count++;
        }
        // Same pattern as distance; the caption is the raw elevation gain string.
        if (entity.getDetailed_fields().getElevation_gain() != null && entity.getDetailed_fields().getElevation_gain().length() > 0)
        {
            LinearLayout item = new LinearLayout(ctx);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(ctx);
            TextView text = new TextView(ctx);
            text.setTextColor(ContextCompat.getColor(ctx, R.color.dream_text_color));
            text.setGravity(Gravity.CENTER);
            text.setLines(2);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            image.setId(R.id.lev_extreme);
            text.setText(entity.getDetailed_fields().getElevation_gain());
            image.setImageDrawable(ContextCompat.getDrawable(ctx,
                    com.melrorel.nationalparks.R.drawable.heighthike));
            BrandingCompanion companion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            if (companion != null && companion.getAttribute_items_color_hex() != null)
            {
                image.setColorFilter(Color.parseColor("#" + companion.getAttribute_items_color_hex()));;
            } else {
                image.setColorFilter(ContextCompat.getColor(ctx, R.color.dream_graphic_color));
            }
            item.addView(image);
            item.addView(text);
            item.setTag(text.getText());
            item.setId(R.id.hiking_allow);
            item.setOnClickListener(onClick);
            line_layout.addView(item, params);
            count++;
        }
        if (entity.getDetailed_fields().getDuration() != null && entity.getDetailed_fields().getDuration().length() > 0)
        {
            LinearLayout item = new LinearLayout(ctx);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(ctx);
            TextView text = new TextView(ctx);
            text.setTextColor(ContextCompat.getColor(ctx, R.color.dream_text_color));
            text.setGravity(Gravity.CENTER);
            text.setLines(2);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            image.setId(R.id.lev_extreme);
            text.setText(entity.getDetailed_fields().getDuration());
            image.setImageDrawable(ContextCompat.getDrawable(ctx,
                    com.melrorel.nationalparks.R.drawable.swhike));
            // Unlike the other cells, this tint is read from a CompanionDetailRealm record looked
            // up by the "code" field. The color is reached through its branding object, so each
            // step is null-checked.
            CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion,
                    CompanionDetailRealm.class);
            if (companion != null && companion.getBranding() != null
                    && companion.getBranding().getAttribute_items_color_hex() != null)
            {
                image.setColorFilter(Color.parseColor("#" + companion.getBranding().getAttribute_items_color_hex()));
            } else {
                image.setColorFilter(ContextCompat.getColor(ctx, R.color.dream_graphic_color));
            }
            item.addView(image);
            item.addView(text);
            item.setTag(text.getText());
            item.setId(R.id.hiking_allow);
            item.setOnClickListener(onClick);
            line_layout.addView(item, params);
            count++;
        }
        // A trail type of 0 or below adds nothing. Types 1, 2 and 3 select the loop, outback and
        // oneway captions and drawables; any other positive value adds a cell with no icon and an
        // empty caption.
        if (entity.getDetailed_fields().getTrail_type() > 0)
        {
            LinearLayout item = new LinearLayout(ctx);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(ctx);
            TextView text = new TextView(ctx);
            text.setTextColor(ContextCompat.getColor(ctx, R.color.dream_text_color));
            text.setGravity(Gravity.CENTER);
            text.setLines(2);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            switch (entity.getDetailed_fields().getTrail_type())
            {
                case 1:
                    text.setText(R.string.loop);
                    image.setImageDrawable(ContextCompat.getDrawable(ctx,
                            com.melrorel.nationalparks.R.drawable.loop));
                    break;
                case 2:
                    text.setText(R.string.outback);
                    image.setImageDrawable(ContextCompat.getDrawable(ctx,
                            com.melrorel.nationalparks.R.drawable.outback));
                    break;
                case 3:
                    text.setText(R.string.oneway);
                    image.setImageDrawable(ContextCompat.getDrawable(ctx,
                            com.melrorel.nationalparks.R.drawable.oneway));
                    break;
            }
            BrandingCompanion companion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            if (companion != null && companion.getAttribute_items_color_hex() != null)
            {
                image.setColorFilter(Color.parseColor("#" + companion.getAttribute_items_color_hex()));;
            } else {
                image.setColorFilter(ContextCompat.getColor(ctx, R.color.dream_graphic_color));
            }
            item.addView(image);
            item.addView(text);
            item.setTag(text.getText());
            item.setId(R.id.hiking_allow);
            item.setOnClickListener(onClick);
            line_layout.addView(item, params);
            count++;
        }
        // The inflated layout is attached only after every cell is in place, filling this view's
        // width and wrapping its content height.
        addView(view, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts density-independent pixels to whole pixels for the current display, truncating any
     * fraction: 60 dp at density 1.5 is 90 px.
     */
    private int dpToPX(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Returns the number of cells the constructor added; 0 means the row holds no items.
     */
    public int getCount() {
        return count;
    }
}
