/*
 * Binds one list cell to one of nine kinds of entity wrapped in a ListConteinerEntity. An int type
 * code from 1 to 9 picks the branch, and each branch checks the wrapped object's class before it
 * casts. The constructor looks up the child views once and starts the cell with the placeholder
 * image and with the duration and price containers hidden. Each branch then sets the image, texts,
 * stars, distance and status for its kind, loading images through Picasso behind the same
 * placeholder. Every branch also tags the row with the entity and attaches the click listener, so
 * a listener can read the entity back with getTag.
 */
package com.melrorel.adapters.mapwithlistpackages;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.activity.MainActivity;
import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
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
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ItemCellViewHolder extends RecyclerView.ViewHolder {


    private AppCompatTextView name;
    private AppCompatTextView actionVerb;
    /**
     * A constraint Group, so a single visibility call shows or hides all five star views together.
     */
    private Group starsGroup;
    private AppCompatImageView star1;
    private AppCompatImageView star2;
    private AppCompatImageView star3;
    private AppCompatImageView star4;
    private AppCompatImageView star5;
    private AppCompatImageView image;

    private AppCompatTextView distanceLabel;
    private AppCompatTextView distanceValue;
    private AppCompatImageView statusImage;
    /**
     * Public, so code holding the holder can toggle them. They can be null when the inflated
     * layout lacks them, which is why the constructor checks them.
     */
    public View durationContener;
    public View priceContener;
    private AppCompatTextView duration;
    private AppCompatTextView price;
    private AppCompatImageView startFlag;

    public View viewForeground;
    public View viewBackground;

    private Context context;
    private View.OnClickListener onClickListener;

    /**
     * Each lookup runs once per holder, and the holder is then reused for many rows. Every bind
     * must therefore set or hide whatever it needs, or the values from the previous row stay on
     * screen.
     */
    public ItemCellViewHolder(View itemView, Context context, View.OnClickListener onClickListener) {
        super(itemView);

        this.context = context;

        this.onClickListener = onClickListener;
        name = (AppCompatTextView) itemView.findViewById(R.id.name_second_line);
        actionVerb = (AppCompatTextView) itemView.findViewById(R.id.name_first_line);
        starsGroup = itemView.findViewById(R.id.group);
        star1 = itemView.findViewById(R.id.star1);
        star2 = itemView.findViewById(R.id.star2);
        star3 = itemView.findViewById(R.id.star3);
        star4 = itemView.findViewById(R.id.star4);
        star5 = itemView.findViewById(R.id.star5);
        image = itemView.findViewById(com.facebook.R.id.image);
        distanceLabel = itemView.findViewById(R.id.distance_text);
        distanceValue = itemView.findViewById(R.id.distance_value_text);
        statusImage = itemView.findViewById(R.id.image_status);

        // Scale type and placeholder are set once here. When no image source is found, types 1, 5
        // and 7 reset the image to the placeholder; the other types keep whatever image the reused
        // cell showed last.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
        durationContener = itemView.findViewById(R.id.duration_contener);
        // The containers start hidden, and only type 6 makes them visible again. The null checks
        // let layouts without these containers still build a holder.
        if (durationContener != null) {
            durationContener.setVisibility(View.GONE);
        }
        priceContener = itemView.findViewById(R.id.price_contener);
        if (priceContener != null) {
            priceContener.setVisibility(View.GONE);
        }
        duration = itemView.findViewById(R.id.duration);
        price = itemView.findViewById(R.id.price);
        startFlag = itemView.findViewById(R.id.flag_location_start);
    }


    /**
     * object must be a ListConteinerEntity, or the cast throws a ClassCastException; a null object
     * skips all binding. If the wrapped object is not the class that type expects, nothing is set.
     * A callType above 0 allows ratings for types 1 and 8, and a callType of 5 hides distance for
     * those same types.
     */
    public void bind(Object object, int type, int callType) {
        // Fetched on every bind, even for a null row. This companion decides whether ratings may
        // show.
        CompanionDetailRealm companion = Companions.getOrLoad(context);
        ListConteinerEntity listConteinerEntity = (ListConteinerEntity) object;
        if (listConteinerEntity != null) {

            switch (type) {
                case 1:
                    //DreamEntity
                    if (listConteinerEntity.getObject() instanceof DreamEntity) {
                        DreamEntity item = (DreamEntity) listConteinerEntity.getObject();

                        // getImage is called up to four times here. Offline, its value is loaded
                        // as a local file path; online, it is loaded as a URL.
                        if (item != null && item.getImage(context) != null && item.getImage(context).length() > 0) {
                            if (OfflineUtils.isOffline(context)) {
                                Picasso.get().load(new File(item.getImage(context))).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                            } else {
                                Picasso.get().load(item.getImage(context)).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                            }
                        } else {
                            // Cancelling keeps a pending Picasso load started for an earlier row
                            // from landing in this reused view after the placeholder is set.
                            Picasso.get().cancelRequest(image);
                            image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
                        }
                        // Stars need a callType above 0, a loaded companion, and both hide flags
                        // false. Even then, a rating of 0 or less hides them.
                        if (callType > 0 && companion != null && !companion.isHide_tb_reviews() && !companion.isHide_tb_login()) {
                            if (item.getRating() > 0) {
                                starsGroup.setVisibility(View.VISIBLE);
                                DreamHelper.setRatingStar(item.getRating(), star1, star2, star3, star4, star5);
                            } else {
                                starsGroup.setVisibility(View.GONE);
                            }
                        } else {
                            starsGroup.setVisibility(View.GONE);
                        }

                        // A null or empty verb sets an empty string, which also clears any verb
                        // text left from the previous row.
                        actionVerb.setText(item.getPartial_action_verb() != null && item.getPartial_action_verb().length() > 0 ? item.getPartial_action_verb() : "");

                        // The name falls back from short name to full name to an empty string. For
                        // example, a null short name, name "Falls" and temporarily closed gives
                        // "Falls(TEMP CLOSED)", with no space before the bracket.
                        name.setText((item.getPartial_short_name() != null && item.getPartial_short_name().length() > 0 ? item.getPartial_short_name() :
                                item.getName() != null && item.getName().length() > 0 ? item.getName() : "") + (item.isTemporarily_closed() ? "(TEMP CLOSED)" : ""));

                        // Distance shows only when the companion enables it, both distance views
                        // exist in this layout, and callType is not 5.
                        if (showDistance() && distanceValue != null && distanceLabel != null && callType != 5) {
                            // context must be a MainActivity here, or the cast throws.
                            Location location = ((MainActivity) context).getlocation();
                            // A precomputed distance above 0.01 wins. Otherwise the distance runs
                            // from the first of the item's locations to the current location, and
                            // with neither both views are hidden. For example, a distance of 0.005
                            // falls through to the locations check.
                            if (item.getDistance() > 0.01) {
                                distanceValue.setVisibility(View.VISIBLE);
                                distanceLabel.setVisibility(View.VISIBLE);
                                distanceValue.setText(DreamHelper.getDreamDistanceValue(item.getDistance(), DreamHelper.showMetric(context)));
                                distanceLabel.setText(DreamHelper.getDreamDistanceUnit(item.getDistance(), DreamHelper.showMetric(context)));
                            } else if (item.getLocations(context) != null && item.getLocations(context).size() > 0) {
                                distanceValue.setVisibility(View.VISIBLE);
                                distanceLabel.setVisibility(View.VISIBLE);
                                distanceValue.setText(DreamHelper.getDreamDistanceValue(item.getLocations(context).get(0), location, DreamHelper.showMetric(context)));
                                distanceLabel.setText(DreamHelper.getDreamDistanceUnit(item.getLocations(context).get(0), location, DreamHelper.showMetric(context)));
                            } else {
                                distanceValue.setVisibility(View.GONE);
                                distanceLabel.setVisibility(View.GONE);
                            }
                        } else {
                            // The views are hidden even when distance is off, so a reused cell
                            // does not keep the previous row's distance.
                            if (distanceValue != null && distanceLabel != null) {
                                distanceValue.setVisibility(View.GONE);
                                distanceLabel.setVisibility(View.GONE);
                            }
                        }

                        if (statusImage != null) {
                            // Status 1 shows the checked icon and any higher value the want-to-do
                            // icon; any other value hides the status image.
                            if (item.getStatus() == 1) {
                                statusImage.setVisibility(View.VISIBLE);
                                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_off_active_navbar_icon));
                            } else if (item.getStatus() > 1) {
                                statusImage.setVisibility(View.VISIBLE);
                                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_want_to_do_active_navbar_icon));
                            } else {
                                statusImage.setVisibility(View.GONE);
                            }
                        }
                        // The tag is the inner entity, not the container, so a listener receives
                        // the class that this branch bound.
                        itemView.setTag(item);
                        itemView.setOnClickListener(onClickListener);
                    }

                    break;
                case 2:
                    //NewsRealmModel
                    if (listConteinerEntity.getObject() instanceof NewsRealmModel) {
                        NewsRealmModel item = (NewsRealmModel) listConteinerEntity.getObject();

                        // The image is loaded only for a non-empty photo URL.
                        if (item != null && item.getPhotoUrl() != null && item.getPhotoUrl().length() > 0) {
                            Picasso.get().load(item.getPhotoUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                        }

                        name.setText(item.getName());
                        starsGroup.setVisibility(View.GONE);
                        if (distanceLabel != null) {
                            distanceLabel.setVisibility(View.GONE);
                        }
                        itemView.setTag(item);
                        itemView.setOnClickListener(onClickListener);
                    }

                    break;
                case 3:
                    //DreamPackageRealmModel
                    if (listConteinerEntity.getObject() instanceof DreamPackageRealmModel) {
                        DreamPackageRealmModel item = (DreamPackageRealmModel) listConteinerEntity.getObject();

                        if (item != null && item.getImageUrl() != null && item.getImageUrl().length() > 0) {
                            Picasso.get().load(item.getImageUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                        }

                        name.setText(item.getName());
                        starsGroup.setVisibility(View.GONE);
                        itemView.setTag(item);
                        itemView.setOnClickListener(onClickListener);
                    }

                    break;
                case 4:
                    //TripEntity
                    if (listConteinerEntity.getObject() instanceof TripEntity) {
                        TripEntity item = (TripEntity) listConteinerEntity.getObject();

                        // Each step of the chain defaultPhoto, feature, url is null-checked before
                        // the load.
                        if (item.getDefaultPhoto() != null && item.getDefaultPhoto().getFeature() != null && item.getDefaultPhoto().getFeature().getUrl() != null && item.getDefaultPhoto().getFeature().getUrl().length() > 0) {
                            Picasso.get().load(item.getDefaultPhoto().getFeature().getUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                        }
                        actionVerb.setText(item.getName());
                        // Trip cells show the name on the first line at 20sp bold and the dates on
                        // the second line at 16sp regular.
                        actionVerb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        Typeface font = ResourcesCompat.getFont(context, R.font.opensans_bold);
                        actionVerb.setTypeface(font);
                        Typeface fontNormal = ResourcesCompat.getFont(context, R.font.opensans_regular);
                        name.setTypeface(fontNormal);
                        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                        // The singular form is used only for exactly 1: a duration of 1 gives "1
                        // day", 3 gives "3 days" and 0 gives "0 days".
                        String durationStr = item.getDuration() + (item.getDuration() == 1 ? " day" : " days");
                        // Start and end are read as epoch milliseconds and formatted as dd MMM,
                        // yyyy in the device locale and time zone. The line then reads start - end
                        // with the day count in brackets.
                        String startDateStr = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date(item.getStartDate()));
                        String endDateStr = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date(item.getEndDate()));
                        name.setText(String.format("%s - %s (%s)", startDateStr, endDateStr, durationStr));

                        starsGroup.setVisibility(View.GONE);

                        distanceValue.setVisibility(View.GONE);
                        distanceLabel.setVisibility(View.GONE);
                        statusImage.setVisibility(View.GONE);

                        itemView.setTag(item);
                        itemView.setOnClickListener(onClickListener);
                    }

                    break;
                case 5:
                    //FacilityRealmModelNew
                    if (listConteinerEntity.getObject() instanceof FacilityRealmModelNew) {
                        FacilityRealmModelNew item = (FacilityRealmModelNew) listConteinerEntity.getObject();
                        // TextUtils.isEmpty treats null and an empty string alike, so either one
                        // shows the placeholder.
                        if (!TextUtils.isEmpty(item.getThumbUrl())) {
                            Picasso.get().load(item.getThumbUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                        } else {
                            image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
                        }
                        name.setText(item.getName());
                        starsGroup.setVisibility(View.GONE);
                        itemView.setTag(item);
                        itemView.setOnClickListener(onClickListener);
                    }

                    break;
                case 6:
                    //DreamPackageRealmModel with photo
                    if (listConteinerEntity.getObject() instanceof DreamPackageRealmModel) {
                        DreamPackageRealmModel item = (DreamPackageRealmModel) listConteinerEntity.getObject();

                        // The image comes from the first entry of getPhotos; getImageUrl is only
                        // logged. A null or empty first photo leaves the image unchanged.
                        if (item.getPhotos() != null && item.getPhotos().size() > 0 && item.getPhotos().get(0) != null && item.getPhotos().get(0).length() > 0) {
                            LLog.INSTANCE.e("image", item.getImageUrl());
                            Picasso.get().load(item.getPhotos().get(0)).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                        }
                        // The first line is hidden, and the name may wrap to two lines, ending in
                        // an ellipsis if it runs longer.
                        if (actionVerb != null) {
                            actionVerb.setVisibility(View.GONE);
                        }
                        name.setMaxLines(2);
                        name.setEllipsize(TextUtils.TruncateAt.END);
                        name.setText(item.getName());
                        // Duration and price are shown as the strings they are given. Each
                        // container is shown only when its text is non-empty.
                        if (item.getDuration() != null && item.getDuration().length() > 0) {
                            durationContener.setVisibility(View.VISIBLE);
                            duration.setText(item.getDuration());
                        } else {
                            durationContener.setVisibility(View.GONE);
                        }
                        if (item.getPrice() != null && item.getPrice().length() > 0) {
                            priceContener.setVisibility(View.VISIBLE);
                            price.setText(item.getPrice());
                        } else {
                            priceContener.setVisibility(View.GONE);
                        }
                        starsGroup.setVisibility(View.GONE);
                        itemView.setTag(item);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                case 7:
                    //LocationRealmModel
                    if (listConteinerEntity.getObject() instanceof LocationRealmModel) {
                        LLog.INSTANCE.e("ItemCellViewHolder", "LocationRealmModel");
                        LocationRealmModel item = (LocationRealmModel) listConteinerEntity.getObject();
                        if (!TextUtils.isEmpty(item.getImageUrl())) {
                            Picasso.get().load(item.getImageUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                        } else {
                            image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
                        }
                        // Each optional detail view is null-checked and hidden, leaving only the
                        // image, the name and the start flag for a location.
                        if (starsGroup != null) {
                            starsGroup.setVisibility(View.GONE);
                        }
                        if (priceContener != null) {
                            priceContener.setVisibility(View.GONE);
                        }
                        if (durationContener != null) {
                            durationContener.setVisibility(View.GONE);
                        }
                        if (duration != null) {
                            duration.setVisibility(View.GONE);
                        }
                        if (distanceLabel != null) {
                            distanceLabel.setVisibility(View.GONE);
                        }
                        if (distanceValue != null) {
                            distanceValue.setVisibility(View.GONE);
                        }

                        name.setText(item.getName());
                        // The flag marks the location for which isStarting_location is true.
                        if (item.isStarting_location()) {
                            startFlag.setVisibility(View.VISIBLE);
                        } else {
                            startFlag.setVisibility(View.GONE);
                        }

                        itemView.setTag(item);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                case 8: //things to do entity
                    if (listConteinerEntity.getObject() instanceof ThingsToDo) {
                        LLog.INSTANCE.e("things to do", "big cell");
                        ThingsToDo item = (ThingsToDo) listConteinerEntity.getObject();
                        // This branch sets the tag and the listener before it reads any field of
                        // the item.
                        itemView.setTag(item);
                        itemView.setOnClickListener(onClickListener);
                        if (item != null && item.getImageUrl() != null && item.getImageUrl().length() > 0) {
                            Picasso.get().load(item.getImageUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                        }
                        // Same rating and distance rules as type 1. Here, though, locations come
                        // from getLocations without a context, and the verb and name are set with
                        // no empty fallbacks.
                        if (callType > 0 && companion != null && !companion.isHide_tb_reviews() && !companion.isHide_tb_login()) {
                            if (item.getRating() > 0) {
                                starsGroup.setVisibility(View.VISIBLE);
                                DreamHelper.setRatingStar(item.getRating(), star1, star2, star3, star4, star5);
                            } else {
                                starsGroup.setVisibility(View.GONE);
                            }
                        } else {
                            starsGroup.setVisibility(View.GONE);
                        }

                        actionVerb.setText(item.getPartial_action_verb());

                        name.setText(item.getPartial_short_name());
                        if (showDistance() && distanceValue != null && distanceLabel != null && callType != 5) {
                            Location location = ((MainActivity) context).getlocation();
                            if (item.getDistance() > 0.01) {
                                distanceValue.setVisibility(View.VISIBLE);
                                distanceLabel.setVisibility(View.VISIBLE);
                                distanceValue.setText(DreamHelper.getDreamDistanceValue(item.getDistance(), DreamHelper.showMetric(context)));
                                distanceLabel.setText(DreamHelper.getDreamDistanceUnit(item.getDistance(), DreamHelper.showMetric(context)));
                            } else if (item.getLocations() != null && item.getLocations().size() > 0) {
                                distanceValue.setVisibility(View.VISIBLE);
                                distanceLabel.setVisibility(View.VISIBLE);
                                distanceValue.setText(DreamHelper.getDreamDistanceValue(item.getLocations().get(0), location, DreamHelper.showMetric(context)));
                                distanceLabel.setText(DreamHelper.getDreamDistanceUnit(item.getLocations().get(0), location, DreamHelper.showMetric(context)));
                            } else {
                                distanceValue.setVisibility(View.GONE);
                                distanceLabel.setVisibility(View.GONE);
                            }
                        } else {
                            if (distanceValue != null && distanceLabel != null) {
                                distanceValue.setVisibility(View.GONE);
                                distanceLabel.setVisibility(View.GONE);
                            }
                        }

                        if (statusImage != null) {
                            // Here status 1 gives the checked icon and only status 5 gives the
                            // want-to-do icon. Unlike type 1, the values 2 to 4 hide the image.
                            if (item.getStatus() == 1) {
                                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_off_active_navbar_icon));
                            } else if (item.getStatus() == 5) {
                                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_want_to_do_active_navbar_icon));
                            } else {
                                statusImage.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 9:
                    //EventRealmModel
                    if (listConteinerEntity.getObject() instanceof EventRealmModel) {
                        EventRealmModel item = (EventRealmModel) listConteinerEntity.getObject();

                        // Bound like type 2, using the event's photo URL and name.
                        if (item != null && item.getPhotoUrl() != null && item.getPhotoUrl().length() > 0) {
                            Picasso.get().load(item.getPhotoUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                        }

                        name.setText(item.getName());
                        starsGroup.setVisibility(View.GONE);
                        if (distanceLabel != null) {
                            distanceLabel.setVisibility(View.GONE);
                        }
                        itemView.setTag(item);
                        itemView.setOnClickListener(onClickListener);
                    }

                    break;
            }
        }
    }

    /**
     * Unlike bind, this reads the companion through getCompanion and returns false when that gives
     * null. The Boolean result is unboxed in the callers' conditions.
     */
    private Boolean showDistance() {
        return Companions.getCompanion() != null && Companions.getCompanion().isShow_distance_on_list_page();
    }

}
