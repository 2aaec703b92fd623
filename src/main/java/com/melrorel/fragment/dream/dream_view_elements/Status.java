/*
 * Fills the status text view inside a given root with a short open or closed line for a place, and
 * makes a tap open the hours page when any hours data exists. The text is chosen by priority:
 * permanently closed, temporarily closed, today's hours from the weekly list, then a generic open
 * or closed string. With nothing to show, the view is hidden.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.melrorel.activity.BaseActivity;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.DreamDetailedFieldsRealmModel;
import com.melrorel.entities.realm_online.HourRealmObject;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.dream.DreamHoursFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class Status {
   private boolean showLeft;

   public Status(final View root, final DreamEntity entity, Context context, boolean showLeft){
       TypefacedTextView status = (TypefacedTextView)root.findViewById(R.id.status);
       // The status view is fixed to half of BaseActivity.screen_width.
       LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(BaseActivity.screen_width *0.5),
               LinearLayout.LayoutParams.WRAP_CONTENT);
       status.setLayoutParams(params);

       // The listener is installed before the null check below. On a tap it checks for itself that
       // the hours string, the weekly hours or the special days has content before opening the
       // hours page.
       status.setOnClickListener(v -> {
           if ((entity.getHours() != null && entity.getHours().length() > 0) ||
               (entity.getDetailed_fields() != null && ((entity.getDetailed_fields().getDays_of_week() != null
               && entity.getDetailed_fields().getDays_of_week().size() > 0) ||
               (entity.getDetailed_fields().getSpecial_days() != null &&
               entity.getDetailed_fields().getSpecial_days().size() > 0))))
           {
               FragmentHelper.addPage(context, DreamHoursFragment.newInstance(entity));
           }
       });

       DreamDetailedFieldsRealmModel model = entity.getDetailed_fields();
       if (model == null)
       {
           status.setVisibility(View.GONE);
           return;
       }
       ArrayList<HourRealmObject> hours = model.getDays_of_week();
       String stat = null;
       if (model.isPermanentyl_closed())
       {
           stat = context.getString(R.string.perma_close);
       } else if (model.isTemporarily_closed())
       {
           stat = context.getString(R.string.temp_close);
       } else {
           if (hours != null)
           {
               Calendar cal = Calendar.getInstance();
               // Calendar numbers the days from Sunday as 1 to Saturday as 7, so dayToNumber must
               // use the same scale; on a Wednesday, entries that map to 4 match. Only the first
               // matching entry is used.
               int day_of_week = cal.get(Calendar.DAY_OF_WEEK);
               for (HourRealmObject hour: hours) {
                   if (hour != null && DreamHelper.dayToNumber(hour.getDay()) == day_of_week)
                   {
                       stat = DreamHelper.addText(hour.getStart_time(), hour.getEnd_time(), cal.getTimeInMillis());
                       break;
                   }
               }
           }
           // If today has no entry or its text is empty, the code falls back to the entity's own
           // open check. "Closed" is shown only when a weekly schedule exists, so a place with no
           // hours at all shows nothing.
           if (stat == null || stat.length() == 0)
           {
               if (entity.isOpenedCheck())
               {
                   stat = context.getString(R.string.open_now);
               } else if (entity.getDetailed_fields().getDays_of_week() != null
                       && entity.getDetailed_fields().getDays_of_week().size() > 0){
                   stat = context.getString(R.string.closed_str);
               }
           }

       }
       if (stat != null && stat.length() > 0)
       {
           showLeft = true;
           status.setVisibility(View.VISIBLE);
           status.setText(stat);
       } else {
           status.setVisibility(View.GONE);
       }
       this.showLeft = showLeft;
   }

   /**
    * Returns the value stored at the end of the constructor.
    */
   public boolean ShowLeftSite()
   {
       return showLeft;
   }
}
