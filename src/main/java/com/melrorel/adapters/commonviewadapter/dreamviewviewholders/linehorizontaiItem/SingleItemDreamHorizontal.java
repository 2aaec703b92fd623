/*
 * Binds one item of a horizontal list row, with one bind overload per entity type: an event action
 * button, a things-to-do entry, a dream package, a trail or a dream entity. The constructor used
 * decides which views are looked up, so it must match the bind overload called afterwards. The
 * non-action binds load an image with Picasso when one is present and style the label with Open
 * Sans spans or a typeface. The binds then set the click listener and store the bound object or
 * value as the item view's tag for that listener to read.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders.linehorizontaiItem;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;
import com.squareup.picasso.Picasso;
import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.utils.CustomTypefaceSpan;
import com.melrorel.utils.OfflineUtils;

import java.io.File;

public class SingleItemDreamHorizontal extends RecyclerView.ViewHolder {

    private AppCompatTextView text;
    private AppCompatImageView image;
    /**
     * Event whose URLs and dream id the action bind puts into tags; only the two-argument
     * constructor sets it, so it stays null for holders built with the first constructor.
     */
    private EventRealmModel eventRealmModel;
    private AppCompatImageView imageType;

    /**
     * For image-and-label cards: finds the label, image and type icon, crops images to fill the
     * view, and shows the noimage160 placeholder until a bind loads a picture.
     */
    public SingleItemDreamHorizontal(View view) {
        super(view);
        this.text = (AppCompatTextView) view.findViewById(R.id.text);
        this.image = view.findViewById(R.id.image);
        this.imageType = view.findViewById(com.melrorel.mobile.R.id.image_type);
        this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
    }


    /**
     * For event action buttons: looks up only action_text and keeps the event, so image stays null
     * and only bind(int, OnClickListener) fits holders made here.
     */
    public SingleItemDreamHorizontal(View view, EventRealmModel eventRealmModel) {
        super(view);
        this.text = (AppCompatTextView) view.findViewById(R.id.action_text);
        this.eventRealmModel = eventRealmModel;
    }

    /**
     * Turns the label into a button tinted with FragmentHelper.getFirstColor through SRC_ATOP. For
     * a known action id it then sets the caption, the click listener, a tag with the matching
     * event value, and the item view's id set to that action id, so one shared listener can tell
     * the actions apart by getId and read the target from getTag. An unknown id leaves only the
     * tinted background and padding.
     */
    public void bind(int actionSwitch, View.OnClickListener clickListener) {
        Drawable buttonDrawable = itemView.getContext().getResources().getDrawable(com.melrorel.mobile.R.drawable.blue_button);
        buttonDrawable.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(itemView.getContext()), PorterDuff.Mode.SRC_ATOP));
        text.setBackground(buttonDrawable);
        text.setPadding(20,20,20,20);
        switch (actionSwitch) {
            case com.melrorel.mobile.R.id.event_action_more_info:


                text.setText(itemView.getContext().getString(com.melrorel.mobile.R.string.more_info));
                itemView.setOnClickListener(clickListener);
                itemView.setTag(eventRealmModel.getUrl());
                itemView.setId(com.melrorel.mobile.R.id.event_action_more_info);


                break;

            case com.melrorel.mobile.R.id.event_action_dream:


                text.setText("Go to " + Companions.getCompanion().getSingular_dream_name());
                itemView.setOnClickListener(clickListener);
                itemView.setTag(eventRealmModel.getDream_id());
                itemView.setId(com.melrorel.mobile.R.id.event_action_dream);
                break;

            case com.melrorel.mobile.R.id.event_action_register:


                text.setText(itemView.getContext().getString(com.melrorel.mobile.R.string.register));
                itemView.setOnClickListener(clickListener);
                itemView.setTag(eventRealmModel.getRegistration_url());
                itemView.setId(com.melrorel.mobile.R.id.event_action_register);


                break;

            case com.melrorel.mobile.R.id.event_action_buy_ticket:

                text.setText(itemView.getContext().getString(com.melrorel.mobile.R.string.menu_buy_ticket));
                itemView.setOnClickListener(clickListener);
                itemView.setTag(eventRealmModel.getBuy_ticket_url());
                itemView.setId(com.melrorel.mobile.R.id.event_action_buy_ticket);


                break;
        }
    }

    /**
     * Returns early on null. A non-empty AR feature image wins, else the plain image; with
     * neither, the image view keeps whatever it showed before, which for a recycled holder may be
     * an earlier item's picture.
     */
    public void bind(ThingsToDo ttd, Context context, View.OnClickListener clickListener) {
        if (ttd == null) return;
        if (ttd.getAr() != null && ttd.getAr().getFeature() != null && ttd.getAr().getFeature().length() > 0) {
            Picasso.get().load(ttd.getAr().getFeature()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
        } else if (ttd.getImage() != null) {
            Picasso.get().load(ttd.getImage()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
        }

        Typeface font = ResourcesCompat.getFont(context, com.melrorel.mobile.R.font.opensans_regular);
        Typeface fontBold = ResourcesCompat.getFont(context, com.melrorel.mobile.R.font.opensans_bold);


        // Verb and short name are joined by a space, with the verb regular and the rest bold: for
        // verb "Hike" and short name "Lake", the text "Hike Lake" gets regular on 0–4 and bold on
        // 4–9, which is the space plus the short name.
        if (ttd.getPartial_action_verb() != null && ttd.getPartial_action_verb().length() > 0 && ttd.getPartial_short_name() != null) {
            SpannableStringBuilder str = new SpannableStringBuilder(ttd.getPartial_action_verb() + " " + ttd.getPartial_short_name());
            str.setSpan(new CustomTypefaceSpan("", font), 0, ttd.getPartial_action_verb().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            str.setSpan(new CustomTypefaceSpan("", fontBold), ttd.getPartial_action_verb().length(),
                    ttd.getPartial_action_verb().length() + ttd.getPartial_short_name().length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            text.setText(str);
        } else if (ttd.getName() != null && ttd.getName().length() > 0) {
            SpannableStringBuilder str = new SpannableStringBuilder(ttd.getName() + " " + (ttd.getPartial_short_name() != null ? ttd.getPartial_short_name() : ""));
            str.setSpan(new CustomTypefaceSpan("", font), 0, ttd.getName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            str.setSpan(new CustomTypefaceSpan("", fontBold), 0,
                    ttd.getName().length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            text.setText(str);
        }
        itemView.setOnClickListener(clickListener);
        itemView.setTag(ttd);
    }

    /**
     * The package must be non-null. The whole label is made bold through setTypeface rather than a
     * span, and only the first photo is loaded. With no photos the image view is not reset.
     */
    public void bind(DreamPackageRealmModel dreamPackageRealmModel, Context context, View.OnClickListener onClickListener) {
        Typeface fontBold = ResourcesCompat.getFont(context, com.melrorel.mobile.R.font.opensans_bold);
        text.setTypeface(fontBold);
        text.setText(dreamPackageRealmModel.getName());
        if (dreamPackageRealmModel.getPhotos() != null && dreamPackageRealmModel.getPhotos().size() > 0)
            Picasso.get().load(dreamPackageRealmModel.getPhotos().get(0)).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
        itemView.setOnClickListener(onClickListener);
        itemView.setTag(dreamPackageRealmModel);
    }

    /**
     * Loads the trail photo from a local file path when offline and from the URL otherwise; the
     * online load sets no placeholder. When the photo URL is null or empty, cancelRequest stops
     * any load still pending for this recycled image view, so it cannot overwrite the placeholder
     * set next.
     */
    public void bind(NewTrailRealmModel dream, Context context, View.OnClickListener clickListener) {
        if (dream.getPhotoUrl(itemView.getContext()) != null && dream.getPhotoUrl(itemView.getContext()).length() > 0) {
            if (OfflineUtils.isOffline(itemView.getContext())) {
                Picasso.get().load(new File(dream.getPhotoUrl(itemView.getContext()))).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
            } else {
                Picasso.get().load(dream.getPhotoUrl(itemView.getContext())).into(image);
            }
        } else {
            Picasso.get().cancelRequest(image);
            image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
        }
        Typeface fontBold = ResourcesCompat.getFont(context, com.melrorel.mobile.R.font.opensans_bold);
        SpannableStringBuilder str = new SpannableStringBuilder(dream.getName());
        str.setSpan(new CustomTypefaceSpan("", fontBold), 0, dream.getName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setText(str);
        itemView.setOnClickListener(clickListener);
        itemView.setTag(dream);
    }

    /**
     * Uses the same image precedence as the things-to-do bind, but with the context-aware
     * getImage. Unlike that bind, an empty verb still takes the span branch, which gives a label
     * starting with a space.
     */
    public void bind(DreamEntity dream, Context context, View.OnClickListener clickListener) {
        if (dream == null) return;
        if (dream.getAr() != null && dream.getAr().getFeature() != null && dream.getAr().getFeature().length() > 0) {
            Picasso.get().load(dream.getAr().getFeature()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
        } else if (dream.getImage(context) != null) {
            Picasso.get().load(dream.getImage(context)).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
        }

        Typeface font = ResourcesCompat.getFont(context, com.melrorel.mobile.R.font.opensans_regular);
        Typeface fontBold = ResourcesCompat.getFont(context, com.melrorel.mobile.R.font.opensans_bold);


        if (dream.getPartial_action_verb() != null && dream.getPartial_short_name() != null) {
            SpannableStringBuilder str = new SpannableStringBuilder(dream.getPartial_action_verb() + " " + dream.getPartial_short_name());
            str.setSpan(new CustomTypefaceSpan("", font), 0, dream.getPartial_action_verb() != null ? dream.getPartial_action_verb().length() : 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // the bold part covers the separating space and the whole short name
            str.setSpan(new CustomTypefaceSpan("", fontBold), dream.getPartial_action_verb() != null ? dream.getPartial_action_verb().length() : 0,
                    (dream.getPartial_action_verb() != null ? dream.getPartial_action_verb().length() : 0) + dream.getPartial_short_name().length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            text.setText(str);
        } else if (dream.getName() != null) {
            text.setText(dream.getName());
        }
        itemView.setOnClickListener(clickListener);
        itemView.setTag(dream);
    }
}
