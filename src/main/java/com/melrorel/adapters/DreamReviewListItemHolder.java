/*
 * Holds the views of one review row and fills them in bind. bind decides which actions the viewer
 * may see, builds a single author-and-date line with mixed color and fonts, shows the star rating,
 * and shows either the original or the translated comment. The row and all four action views get
 * the review model as tag and the same listener, so that listener tells them apart by view id and
 * reads the data from the tag. The swipe listener returns false for both directions.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.CustomTypefaceSpan;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.TBSession;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.thanel.swipeactionview.SwipeActionView;
import me.thanel.swipeactionview.SwipeGestureListener;

public class DreamReviewListItemHolder extends RecyclerView.ViewHolder {
    private View stars;
    private TextView comment, data;
    private TypefacedTextView delete, edit, b_report, b_translate;
    private SwipeActionView swipeBoth;
    private androidx.appcompat.widget.AppCompatTextView author;

    /**
     * Each view is looked up once per holder, so repeated binds on a recycled holder reuse these
     * references.
     */
    public DreamReviewListItemHolder(@NonNull View view) {
        super(view);
        comment = view.findViewById(R.id.comment);
        author = view.findViewById(R.id.author);
        data = view.findViewById(R.id.data);
        delete = view.findViewById(R.id.delete);
        edit = view.findViewById(R.id.edit);
        b_report = view.findViewById(R.id.report);
        b_translate = view.findViewById(R.id.language);
        swipeBoth = view.findViewById(R.id.swipe_both);
        stars = view.findViewById(R.id.stars);
    }

    public void bind(ActivitiesRealmModel activitiesRealmModel, Context context, View.OnClickListener onClick) {

        // Both fonts are loaded from resources on every bind and are used only for the spans on
        // the author line.
        Typeface opensans_reg = ResourcesCompat.getFont(context, R.font.opensans_regular);
        Typeface opensans_bold = ResourcesCompat.getFont(context, R.font.opensans_bold);
        SwipeGestureListener leftListener = new SwipeGestureListener() {
            @Override
            public boolean onSwipedLeft(@NotNull SwipeActionView swipeActionView) {
                return false;
            }

            @Override
            public boolean onSwipedRight(@NotNull SwipeActionView swipeActionView) {
                return false;
            }

        };
        // Owners of the review see delete and edit and lose report; others lose delete and edit.
        // All three are set on every binding, so a recycled holder keeps no earlier hidden
        // states.
        if (!(TBSession.getInstance(context).getUserId() == activitiesRealmModel.getUser_id())) {
            delete.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            b_report.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);
            b_report.setVisibility(View.GONE);
        }

        swipeBoth.setSwipeGestureListener(leftListener);
        // Resets the swipe position, so a recycled row does not appear swiped from its previous
        // item.
        swipeBoth.moveToOriginalPosition(2000);
        // The separate date view is hidden because the date is appended to the author line
        // instead.
        data.setVisibility(View.GONE);
        // The pattern starts with a space, which separates the date from the author name.
        String cdata = new SimpleDateFormat(" MMM dd, yyyy", Locale.getDefault()).format(new Date(activitiesRealmModel.getData()));
        // Joining the parsed HTML with a String yields plain text, so any styling from the author
        // HTML is dropped. Only the spans set below apply.
        SpannableString authorAndDate = new SpannableString((activitiesRealmModel.getAuthor() == null ? "" : Html.fromHtml(activitiesRealmModel.getAuthor())) + cdata);
        // The length is measured on the rendered author text, so the spans cover only the visible
        // name characters. For example, an author of "<b>Ann</b>" renders as "Ann", giving length
        // 3, so characters 0 to 2 get the color and bold font.
        int length = activitiesRealmModel.getAuthor() == null ? 0 : Html.fromHtml(activitiesRealmModel.getAuthor()).length();
        authorAndDate.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.first_color)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        authorAndDate.setSpan(new CustomTypefaceSpan("", opensans_bold), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The regular font runs from the end of the name up to, but not including, the last
        // character of the whole string.
        authorAndDate.setSpan(new CustomTypefaceSpan("", opensans_reg), length, authorAndDate.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        author.setText(authorAndDate);
        showStart(stars, activitiesRealmModel.getRating());

        // A translation is shown as plain text, while the original comment is parsed as HTML. A
        // null in either case shows empty text.
        if (activitiesRealmModel.isTranslated()) {
            comment.setText(activitiesRealmModel.getTranslation() != null ? activitiesRealmModel.getTranslation() : "");

        } else {
            comment.setText(activitiesRealmModel.getComment() != null ? Html.fromHtml(activitiesRealmModel.getComment()) : "");
        }

        itemView.setTag(activitiesRealmModel);
        itemView.setOnClickListener(onClick);

        delete.setTag(activitiesRealmModel);
        delete.setOnClickListener(onClick);

        edit.setTag(activitiesRealmModel);
        edit.setOnClickListener(onClick);

        b_report.setTag(activitiesRealmModel);
        b_report.setOnClickListener(onClick);

        b_translate.setTag(activitiesRealmModel);
        b_translate.setOnClickListener(onClick);

    }

    /**
     * A rating of 0 hides the star group. A positive rating is passed to DreamHelper.setRatingStar
     * with all five star images. A negative rating leaves the group visible and leaves its stars
     * untouched.
     */
    void showStart(View stars, int rate) {
        stars.setVisibility(rate == 0 ? View.GONE : View.VISIBLE);
        if (rate > 0)
            DreamHelper.setRatingStar(rate,
                    ((ImageView) stars.findViewById(R.id.star1)),
                    ((ImageView) stars.findViewById(R.id.star2)),
                    ((ImageView) stars.findViewById(R.id.star3)),
                    ((ImageView) stars.findViewById(R.id.star4)),
                    ((ImageView) stars.findViewById(R.id.star5))
            );
    }
}
