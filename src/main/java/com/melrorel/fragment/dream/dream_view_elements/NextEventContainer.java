/*
 * Builds a one-row preview of a dream entity's first upcoming event: a round thumbnail, its date
 * and its name, plus an optional view-all link. Tapping the row opens the detail page for that
 * event, and the link opens the entity's full event list. The single-argument constructor leaves
 * the layout empty.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.config.Target;
import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.dream.DreamEventList;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class NextEventContainer extends LinearLayout {
    public NextEventContainer(Context context) {
        super(context);
    }

    /**
     * Reads index 0 of the upcoming events list with no check, so callers must pass an entity with
     * at least one upcoming event.
     */
    public NextEventContainer(Context context, DreamEntity entity, Fragment fragment) {
        super(context);
        LayoutInflater mInflater = LayoutInflater.from(context);

        View view = mInflater.inflate(R.layout.next_event_row, null);
        ResourceImageView event_icon_imv = view.findViewById(R.id.event_image);

        // The thumbnail background tint depends on the build target: a white tint for the New
        // Zealand target, the app's main color otherwise.
        if (Target.isNewZealand()) {
            ColorGraphicHelper.tintViewBgInNZWhite(event_icon_imv);
        } else {
            ColorGraphicHelper.tintViewBgInMainColor(event_icon_imv);
        }
        TypefacedTextView eventDateTV = (TypefacedTextView) view.findViewById(R.id.event_date);
        TypefacedTextView eventNameTV = (TypefacedTextView) view.findViewById(R.id.event_name);

        // The start date is used as epoch milliseconds and shown as the day and short month name
        // in GMT, upper-cased, so the label does not shift with the device time zone.
        long event_date = Long.parseLong(Long.toString(entity.getUpcoming_events().get(0).getStart_date()));
        SimpleDateFormat dateformat = new SimpleDateFormat("dd MMM");
        dateformat.setTimeZone(TimeZone.getTimeZone("GMT"));
        eventDateTV.setText(dateformat.format(new java.util.Date(event_date)).toUpperCase());
        eventNameTV.setText(entity.getUpcoming_events().get(0).getName());
        float density = context.getResources().getDisplayMetrics().density;
        event_icon_imv.setDrawAsOval(true);
        event_icon_imv.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
        // The default drawable is shown while the photo URL loads or when it is missing.
        event_icon_imv.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage160);
        event_icon_imv.setImageUrl(entity.getUpcoming_events().get(0).getPhotoUrl());
        // The view-all link is turned on only when there is more than one event; otherwise it
        // keeps the visibility set in the layout.
        if (entity.getUpcoming_events().size() > 1) {
            view.findViewById(R.id.view_all).setVisibility(VISIBLE);
            view.findViewById(R.id.view_all).setOnClickListener(v -> {
                FragmentHelper.addPage(fragment, DreamEventList.newInstance(entity));
            });
        }
        view.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
            // The detail page gets the event id through a Bundle under "event_id".
            bundle.putInt("event_id", entity.getUpcoming_events().get(0).getEventId());
            FragmentHelper.addPage(fragment, new EventDetailFragment(), bundle);
        });

        addView(view);
    }
}
