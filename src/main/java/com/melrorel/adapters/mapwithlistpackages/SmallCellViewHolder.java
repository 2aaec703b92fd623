/*
 * Binds one small list cell (a first-line verb, a second-line name, a thumbnail and an arrow) to
 * the object wrapped in a ListConteinerEntity, choosing how by the integer type code the caller
 * passes. Each case casts only after an instanceof check, loads the image URL with Picasso over a
 * placeholder, sets the name, stores the object as the item view's tag and attaches the shared
 * click listener. The listener can then read the tag to know which object was tapped. A code with
 * no case, or an object whose class doesn't match its case, leaves the cell's text, tag and
 * listener unchanged.
 */
package com.melrorel.adapters.mapwithlistpackages;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.TripEntity;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

public class SmallCellViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used both for Companions.getOrLoad and for DreamEntity.getImage, which needs a context to
     * resolve its URL.
     */
    private Context context;
    private AppCompatTextView actionVerb;
    private AppCompatTextView name;
    private AppCompatImageView image;
    /**
     * One listener shared by every cell; it tells cells apart only through the tag each bind sets
     * on itemView.
     */
    private View.OnClickListener onClickListener;
    private AppCompatImageView arrow;

    /**
     * Views are looked up once here; the image gets center-crop scaling and the placeholder before
     * any bind, so a cell shows a picture even when no URL is ever loaded.
     */
    public SmallCellViewHolder(View itemView, Context context, View.OnClickListener onClickListener) {
        super(itemView);
        this.context = context;
        this.onClickListener = onClickListener;
        actionVerb = (AppCompatTextView) itemView.findViewById(R.id.name_first_line);
        name = (AppCompatTextView) itemView.findViewById(R.id.name_second_line);
        image = (AppCompatImageView) itemView.findViewById(com.facebook.R.id.image);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
        arrow = (AppCompatImageView) itemView.findViewById(R.id.arrow);
    }

    /**
     * model must be a ListConteinerEntity or the cast throws ClassCastException; type must match
     * the wrapped object's class for anything to be bound, e.g. type 5 with a
     * FacilityRealmModelNew.
     */
    public void bind(Object model, int type) {
        Companions.getOrLoad(context);
        ListConteinerEntity listConteinerEntity = (ListConteinerEntity) model;
        DreamEntity dreamEntity;
        // A null wrapped object only hides the image and sets no text, tag or listener; the only
        // call that makes the image visible again is in the location case (7).
        if (listConteinerEntity.getObject() == null) {
            image.setVisibility(View.GONE);
        } else {
            // type selects which kind of entity the cell shows
            switch (type) {
                case 1:
                    if (listConteinerEntity.getObject() instanceof DreamEntity) {

                        dreamEntity = (DreamEntity) listConteinerEntity.getObject();
                        // A URL is loaded only when non-empty; otherwise any pending Picasso
                        // request on this view is cancelled, so a late load started for an earlier
                        // item cannot replace the placeholder set next.
                        if (dreamEntity != null && dreamEntity.getImage(context) != null && dreamEntity.getImage(context).length() > 0) {
                            Picasso.get()
                                    .load(dreamEntity.getImage(context))
                                    .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                                    .into(image);
                        } else {
                            Picasso.get().cancelRequest(image);
                            image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
                        }
                        actionVerb.setText(dreamEntity.getPartial_action_verb());
                        // The short name wins when it has at least one character; an empty or null
                        // short name falls back to the full name.
                        if (dreamEntity.getPartial_short_name() != null && dreamEntity.getPartial_short_name().length() > 0) {
                            name.setText(dreamEntity.getPartial_short_name());
                        } else {
                            name.setText(dreamEntity.getName());
                        }
                        // Tag and listener are set together so a tap hands the listener this exact
                        // entity.
                        itemView.setTag(dreamEntity);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;

                case 2:
                    if (listConteinerEntity.getObject() instanceof NewsRealmModel) {
                        NewsRealmModel newsRealmModel = (NewsRealmModel) listConteinerEntity.getObject();
                        // News cells set no action verb, only the name and, when a photo URL is
                        // non-empty, the image.
                        if (newsRealmModel != null && newsRealmModel.getPhotoUrl() != null && newsRealmModel.getPhotoUrl().length() > 0) {
                            Picasso.get()
                                    .load(newsRealmModel.getPhotoUrl())
                                    .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                                    .into(image);
                        }
                        name.setText(newsRealmModel.getName());
                        itemView.setTag(newsRealmModel);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;

                case 4:
                    if (listConteinerEntity.getObject() instanceof TripEntity) {
                        TripEntity trip = (TripEntity) listConteinerEntity.getObject();
                        // The URL sits three calls deep (default photo, its feature, its URL);
                        // each link is null-checked before the next call, so any missing link
                        // skips loading instead of throwing.
                        if (trip.getDefaultPhoto() != null && trip.getDefaultPhoto().getFeature() != null
                                && trip.getDefaultPhoto().getFeature().getUrl() != null
                                && trip.getDefaultPhoto().getFeature().getUrl().length() > 0) {
                            Picasso.get()
                                    .load(trip.getDefaultPhoto().getFeature().getUrl())
                                    .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                                    .into(image);
                        }
                        name.setText(trip.getName());
                        itemView.setTag(trip);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;

                case 5:
                    if (listConteinerEntity.getObject() instanceof FacilityRealmModelNew) {
                        FacilityRealmModelNew facilityRealmModel = (FacilityRealmModelNew) listConteinerEntity.getObject();
                        // TextUtils.isEmpty treats both null and "" as empty, so either case sets
                        // the placeholder directly.
                        if (!TextUtils.isEmpty(facilityRealmModel.getThumbUrl())) {
                            Picasso.get()
                                    .load(facilityRealmModel.getThumbUrl())
                                    .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                                    .into(image);
                        } else {
                            image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
                        }
                        name.setText(facilityRealmModel.getName());
                        itemView.setTag(facilityRealmModel);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;

                case 6:
                    if (listConteinerEntity.getObject() instanceof DreamPackageRealmModel) {
                        DreamPackageRealmModel dreamPackageRealmModel = (DreamPackageRealmModel) listConteinerEntity.getObject();
                        if (dreamPackageRealmModel != null && dreamPackageRealmModel.getImageUrl() != null && dreamPackageRealmModel.getImageUrl().length() > 0) {
                            Picasso.get()
                                    .load(dreamPackageRealmModel.getImageUrl())
                                    .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                                    .into(image);
                        }
                        name.setText(dreamPackageRealmModel.getName());
                        itemView.setTag(dreamPackageRealmModel);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;

                case 7:
                    if (listConteinerEntity.getObject() instanceof LocationRealmModel) {
                        LocationRealmModel locationRealmModel = (LocationRealmModel) listConteinerEntity.getObject();
                        // Unlike the other cases, a location without an image URL hides the image
                        // rather than keeping the placeholder, and the image is made visible again
                        // when a URL exists.
                        if (!TextUtils.isEmpty(locationRealmModel.getImageUrl())) {
                            Picasso.get()
                                    .load(locationRealmModel.getImageUrl())
                                    .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                                    .into(image);

                            image.setVisibility(View.VISIBLE);
                        } else {
                            image.setVisibility(View.GONE);
                        }

                        // Location cells show the arrow and hide the action verb line, leaving
                        // only the name as text.
                        arrow.setVisibility(View.VISIBLE);
                        name.setText(locationRealmModel.getName());
                        actionVerb.setVisibility(View.GONE);

                        itemView.setTag(locationRealmModel);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;

                case 8:
                    if (listConteinerEntity.getObject() instanceof ThingsToDo) {
                        // Writes a fixed tag and message to the log on every bind of this case.
                        LLog.INSTANCE.e("things_to_DO", "small_list");

                        ThingsToDo thingsToDo = (ThingsToDo) listConteinerEntity.getObject();
                        if (thingsToDo != null && thingsToDo.getImageUrl() != null && thingsToDo.getImageUrl().length() > 0) {
                            Picasso.get()
                                    .load(thingsToDo.getImageUrl())
                                    .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                                    .into(image);
                        }
                        // Things-to-do cells fill both lines: the action verb on the first, the
                        // name on the second.
                        actionVerb.setText(thingsToDo.getPartial_action_verb());
                        name.setText(thingsToDo.getName());
                        itemView.setTag(thingsToDo);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;

                case 9:
                    if (listConteinerEntity.getObject() instanceof EventRealmModel) {
                        EventRealmModel eventRealmModel = (EventRealmModel) listConteinerEntity.getObject();
                        // Events load a photo only when its URL is non-empty; the name is set
                        // either way.
                        if (eventRealmModel != null && eventRealmModel.getPhotoUrl() != null && eventRealmModel.getPhotoUrl().length() > 0) {
                            Picasso.get()
                                    .load(eventRealmModel.getPhotoUrl())
                                    .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                                    .into(image);
                        }
                        name.setText(eventRealmModel.getName());
                        itemView.setTag(eventRealmModel);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                // Codes with no case here, including 3 and anything outside 1 to 9, bind nothing.
                default:
                    break;
            }
        }
    }
}
