/*
 * Shows a list of things-to-do rows in an AdapterView, built from a list the caller supplies
 * through add, refresh or clearArray. getView reads per-row flags together with the companion
 * settings, login and offline state to decide which stars, texts and action buttons appear. Each
 * button click is passed to one OnT2dItemClickListener as a BUTTON_t2d value, with the row view as
 * the container. The Filter keeps only open items and replaces the backing list, then reports the
 * new count to an optional itemCountAfterFilter listener.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedAutofitTextView;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are recycled, so getView sets the visibility of every optional part on each call rather
 * than relying on the layout defaults.
 */
public class AdapterForT2d extends BaseAdapter implements Filterable {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Backing list. It is null until add or refresh supplies one, and getCount treats null as
     * empty. refresh stores the caller's reference, and filtering replaces it.
     */
    private ArrayList<ThingsToDo> tab;

    private Location location;
    private boolean showNumbers = true;
    private int layout = R.layout.near_me_row;

    /**
     * Whether the action buttons are live. getView recomputes it for every row from checkIsDream
     * and the item, so the constructor value only lasts until the first row is bound.
     */
    private boolean unlockScroll = true;
    private OnT2dItemClickListener onT2dClickListener;
    private boolean showDistance = false;
    /**
     * When true, only rows whose item is a dream get action buttons. The second constructor leaves
     * this false, so all rows qualify there.
     */
    private boolean checkIsDream;
    private boolean showOpenCloseTimes;
    private itemCountAfterFilter itemCountListener;
    private int sizeAfterFilter = -1;

    /**
     * Used where buttons depend on the dream flag. No count listener is set here, so filter
     * results go unreported.
     */
    public AdapterForT2d(Context context, LayoutInflater inflater, Location location, boolean unlockScroll, boolean checkIsDream, OnT2dItemClickListener onT2dItemClickListener) {
        this.inflater = inflater;
        this.context = context;
        this.location = location;
        this.unlockScroll = unlockScroll;
        this.onT2dClickListener = onT2dItemClickListener;
        this.checkIsDream = checkIsDream;
        initShowDistence();
    }

    /**
     * Used where the caller wants the item count after filtering. checkIsDream stays false.
     */
    public AdapterForT2d(Context context, LayoutInflater inflater, Location location, OnT2dItemClickListener onT2dClickListener, itemCountAfterFilter itemCountListener) {
        this.inflater = inflater;
        this.context = context;
        this.location = location;
        this.onT2dClickListener = onT2dClickListener;
        this.itemCountListener = itemCountListener;
        initShowDistence();
    }

    public ArrayList<ThingsToDo> getTab() {
        return tab;
    }

    /**
     * Appends to the current list and creates it on first use. Null or empty input still triggers
     * a redraw. Returns the new total, for example 10 plus 5 gives 15.
     */
    public int add(ArrayList<ThingsToDo> tab) {
        if (this.tab == null)
            this.tab = new ArrayList<>();

        if(tab != null && tab.size() > 0)
            this.tab.addAll(tab);

        notifyDataSetChanged();

        return this.tab != null ? this.tab.size() : 0;
    }

    /**
     * Empties the same list object in place, so a list handed out by getTab or getAllItems also
     * becomes empty.
     */
    public void clearArray(){
        if(tab != null && tab.size() > 0)
            tab.clear();

        notifyDataSetChanged();
    }

    public int sizeAfterFilter() {
        return sizeAfterFilter;
    }

    /**
     * Swaps in the given list. The view gets a plain change notice only when the old and new sizes
     * match; otherwise it is invalidated so it rebuilds. A null list gives count 0.
     */
    public int refresh(ArrayList<ThingsToDo> tab) {
        boolean sizeAreTheSame = this.tab != null
                && tab != null
                && this.tab.size() == tab.size();

        this.tab = tab;

        if (sizeAreTheSame) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }

        return this.tab != null ? this.tab.size() : 0;
    }

    public List<ThingsToDo> getAllItems() {
        return this.tab;
    }

    /**
     * Reads the companion's distance flag once at construction; later changes to the companion are
     * not picked up.
     */
    private void initShowDistence() {
        showDistance = Companions.getCompanion() != null && Companions.getCompanion().isShow_distance_on_list_page();
    }

    @Override
    public int getCount() {
        return tab == null ? 0 : tab.size();
    }

    @Override
    public Object getItem(int i) {
        return tab.get(i);
    }

    @Override
    public long getItemId(int i) {
        return tab.get(i).getId();
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.dream_row, null);
        }
        // The companion is loaded per row and may be null; a null companion hides the stars and
        // the location line.
        ThingsToDo ttd = tab.get(i);
        CompanionDetailRealm companion = Companions.getOrLoad(inflater.getContext());

        // A rating of exactly 0 hides all stars.
        if (companion != null && companion.isShow_reviews_on_list() && !companion.isHide_tb_reviews() && ttd.getRating() != 0.0f) {

            // Show and tint all five stars; DreamHelper.setRatingStar then sets each star's image
            // from the rating.
            view.findViewById(R.id.star1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.star2).setVisibility(View.VISIBLE);
            view.findViewById(R.id.star3).setVisibility(View.VISIBLE);
            view.findViewById(R.id.star4).setVisibility(View.VISIBLE);
            view.findViewById(R.id.star5).setVisibility(View.VISIBLE);
            ((ImageView) view.findViewById(R.id.star1)).setColorFilter(ContextCompat.getColor(context, R.color.rating_star_on_list_color));
            ((ImageView) view.findViewById(R.id.star2)).setColorFilter(ContextCompat.getColor(context, R.color.rating_star_on_list_color));
            ((ImageView) view.findViewById(R.id.star3)).setColorFilter(ContextCompat.getColor(context, R.color.rating_star_on_list_color));
            ((ImageView) view.findViewById(R.id.star4)).setColorFilter(ContextCompat.getColor(context, R.color.rating_star_on_list_color));
            ((ImageView) view.findViewById(R.id.star5)).setColorFilter(ContextCompat.getColor(context, R.color.rating_star_on_list_color));
            DreamHelper.setRatingStar(ttd.getRating(), (ImageView) view.findViewById(R.id.star1), (ImageView) view.findViewById(R.id.star2), (ImageView) view.findViewById(R.id.star3), (ImageView) view.findViewById(R.id.star4), (ImageView) view.findViewById(R.id.star5));
        } else {
            view.findViewById(R.id.star1).setVisibility(View.GONE);
            view.findViewById(R.id.star2).setVisibility(View.GONE);
            view.findViewById(R.id.star3).setVisibility(View.GONE);
            view.findViewById(R.id.star4).setVisibility(View.GONE);
            view.findViewById(R.id.star5).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.action_verb)).setText(ttd.getCompanyActionVerb());
        ((TextView) view.findViewById(R.id.name)).setText(prepareName(ttd));

        TextView locationRow = (TextView) view.findViewById(R.id.location);
        // The location line is hidden with no companion, when the companion disables locations, or
        // when the item has no locations. Otherwise only the first location is shown.
        if (companion == null || (companion != null && companion.isNo_location()) || ttd.getLocations() == null || (ttd.getLocations() != null && ttd.getLocations().size() <= 0)) {
            locationRow.setVisibility(View.GONE);
        } else {
            // Example: a 40-character name with a comma at index 18 shows its first 18 characters.
            // Without a comma in the first 30, or with one only at index 0, lastIndexOf gives -1
            // or 0, so the cut stays at 30.
            if (ttd.getLocations().get(0).getName().length() > 30) {
                // Cut long names at the last comma within the first 30 characters
                int cutIndex = 30;
                String loc = ttd.getLocations().get(0).getName().substring(0, cutIndex);
                int lastColon = loc.lastIndexOf(",");
                cutIndex = lastColon > 0 && lastColon < 30 ? lastColon : cutIndex;
                locationRow.setText(ttd.getLocations().get(0).getName().substring(0, cutIndex));
            } else {
                locationRow.setText(ttd.getLocations().get(0).getName());
            }
        }

        TextView openCloseRow = (TextView) view.findViewById(R.id.open_close_time);
        // Visibility is set before the text so a recycled row never keeps an old time when the
        // feature is off.
        openCloseRow.setVisibility(showOpenCloseTimes ? View.VISIBLE : View.GONE);

        if (showOpenCloseTimes) {
            openCloseRow.setText(DreamHelper.calculateStartingEndingForDream(ttd));
        }

        // A stored distance above 0.01 is used as is. Otherwise the distance is computed from the
        // first location to the adapter's location. With distance off, the text is cleared so
        // recycled rows show nothing.
        if (showDistance && ttd.getDistance() > 0.01) {
            ((TextView) view.findViewById(R.id.distance)).setText(DreamHelper.getDreamDistance(ttd.getDistance(), DreamHelper.showMetric(inflater.getContext())));
        } else if (showDistance && ttd.getLocations() != null && ttd.getLocations().size() > 0) {
            ((TextView) view.findViewById(R.id.distance)).setText(DreamHelper.getDreamDistance(ttd.getLocations().get(0), location, DreamHelper.showMetric(inflater.getContext())));
        } else ((TextView) view.findViewById(R.id.distance)).setText("");

        ResourceImageView icon = (ResourceImageView) view.findViewById(R.id.image);
        // The default image is set before loading, so a row with no image URL falls back to it
        // after clear.
        icon.setDrawCover(true).setDefaultImage(R.drawable.noimage160);
        LLog.INSTANCE.e("image",ttd.getImage());
        if (ttd.getImage() != null) {
            icon.setImageUrl(ttd.getImage());
        } else {
            icon.clear();
        }
        view.setTag(ttd);

        // A row is unlocked when dreams are not required, or when they are and this item is a
        // dream.
        unlockScroll = !checkIsDream || checkIsDream && ttd.isIs_dream();

        // Buttons appear only if the row is unlocked, login is not hidden and the device is
        // online; otherwise the else branch hides every button.
        if (unlockScroll && !Companions.isHideTBLogin() && !OfflineUtils.isOffline(context)) {
            View listImage = view.findViewById(R.id.add_to_list_image);
            // Animations are cleared on each bind so one started on a recycled row does not carry
            // over.
            listImage.clearAnimation();
            // Status 1 hides the add-to-list button and shows the review button; any other status
            // does the reverse.
            if (ttd.getStatus() == 1)
                listImage.setVisibility(View.GONE);
            else listImage.setVisibility(View.VISIBLE);
            View doneImage = view.findViewById(R.id.check_off_image);
            doneImage.clearAnimation();
            doneImage.setVisibility(View.VISIBLE);
            View tripImage = view.findViewById(R.id.add_to_trip_image);
            tripImage.clearAnimation();
            tripImage.setVisibility(View.VISIBLE);
            View reviewImage = view.findViewById(R.id.add_review_img);
            reviewImage.clearAnimation();
            View t2dImage = view.findViewById(R.id.things_to_do_image);
            t2dImage.clearAnimation();
            // The bubble shows the to-do count only when the companion enables it and the count is
            // above zero.
            if (!Companions.getCompanion().isShow_t2ds_count_on_list_page() || ttd.getThings_to_do_count() == 0) {
                t2dImage.setVisibility(View.GONE);
                view.findViewById(R.id.t2d_bubble).setVisibility(View.GONE);
            } else if (ttd.getThings_to_do_count() > 0) {
                t2dImage.setVisibility(View.VISIBLE);
                TypefacedAutofitTextView bubble = (TypefacedAutofitTextView) view.findViewById(R.id.t2d_bubble);
                bubble.setVisibility(View.VISIBLE);
                bubble.setText(Integer.toString(ttd.getThings_to_do_count()));
            }
            if (Companions.getCompanion().isHide_my_trips_on_main_menu()) {
                ((ImageView) view.findViewById(R.id.add_to_trip_image)).setVisibility(View.GONE);
                tripImage.setVisibility(View.GONE);
            }

            if (ttd.getStatus() != 1) {
                ((ImageView) view.findViewById(R.id.add_review_img)).setVisibility(View.GONE);
                reviewImage.setVisibility(View.GONE);
            } else {
                ((ImageView) view.findViewById(R.id.add_review_img)).setVisibility(View.VISIBLE);
                reviewImage.setVisibility(View.VISIBLE);
            }

            AnimationUtils.loadAnimation(context, R.anim.button_tap_anim);
            // The row view is captured so each click callback gets both the row (container) and
            // the tapped button.
            View c = view;
            doneImage.setOnClickListener(v -> {
                onT2dClickListener.onClick(c, v, BUTTON_t2d.CHECK_OFF);
            });
            listImage.setOnClickListener(v -> {
                onT2dClickListener.onClick(c, v, BUTTON_t2d.ADD_TO_LIST);
            });

            // Click handlers are attached only to visible buttons, though a recycled view keeps
            // any handler set on an earlier bind.
            if (tripImage.getVisibility() != View.GONE) {
                tripImage.setOnClickListener(v -> {
                    onT2dClickListener.onClick(c, v, BUTTON_t2d.ADD_TO_TRIP);
                });
            }
            if (reviewImage.getVisibility() != View.GONE) {
                reviewImage.setOnClickListener(v -> {
                    onT2dClickListener.onClick(c, v, BUTTON_t2d.ADD_REVIEW);
                });
            }
            if (t2dImage.getVisibility() != View.GONE) {
                t2dImage.setOnClickListener(v -> {
                    onT2dClickListener.onClick(c, v, BUTTON_t2d.THINGS_TO_DO);
                });
            }

            if (onT2dClickListener != null) {
                view.setOnClickListener(v -> {
                    onT2dClickListener.onClick(c, v, BUTTON_t2d.MAIN_CONTENT);
                });
            }

            if (listImage != null) {
                // Each button carries the item as its tag so the listener can find the row's data
                // from the tapped view alone.
                listImage.setTag(ttd);
            }
            if (doneImage != null) {
                doneImage.setTag(ttd);
            }
            if (tripImage != null) {
                tripImage.setTag(ttd);
            }
            if (reviewImage != null) {
                reviewImage.setTag(ttd);
            }
            if (t2dImage != null) {
                t2dImage.setTag(ttd);
            }
            if (t2dImage.getVisibility() != View.GONE) {
                t2dImage.setEnabled(true);
            }
            // Selected state per status: 1 marks both list and done, another non-zero value marks
            // only list, and 0 clears both and re-enables them.
            if (ttd != null && ttd.getStatus() == 1) {
                listImage.setSelected(true);
                doneImage.setSelected(true);

            } else if (ttd != null && ttd.getStatus() != 1 && ttd.getStatus() != 0) {
                listImage.setSelected(true);
                doneImage.setSelected(false);

            } else {
                listImage.setSelected(false);
                listImage.setEnabled(true);
                doneImage.setSelected(false);
                doneImage.setEnabled(true);
            }
            // An item that already has a review shows a selected, disabled review button.
            if (ttd.isReview()) {
                reviewImage.setSelected(true);
                reviewImage.setEnabled(false);
            } else {
                reviewImage.setSelected(false);
                reviewImage.setEnabled(true);
            }
        } else {
            view.findViewById(R.id.check_off_image).setVisibility(View.GONE);
            view.findViewById(R.id.add_to_list_image).setVisibility(View.GONE);
            view.findViewById(R.id.add_review_img).setVisibility(View.GONE);
            view.findViewById(R.id.add_to_trip_image).setVisibility(View.GONE);
            view.findViewById(R.id.things_to_do_image).setVisibility(View.GONE);
            view.findViewById(R.id.t2d_bubble).setVisibility(View.GONE);

            if (onT2dClickListener != null) {
                // Only the row click is wired when buttons are hidden.
                View c = view;
                view.setOnClickListener(v -> {
                    onT2dClickListener.onClick(c, v, BUTTON_t2d.MAIN_CONTENT);
                });
            }
        }

        if (ttd.isSponsored()) {
            view.findViewById(R.id.sponsored).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.sponsored).setVisibility(View.GONE);
        }

        View companionLogo = view.findViewById(R.id.companion_logo);
        if (companionLogo != null) {
            RealmList<RealmStrObject> companionsFilter = ttd.getMain_dream_for_companions();
            // Hidden first, then shown only if a matching companion is found, so recycled rows do
            // not keep a stale logo.
            companionLogo.setVisibility(View.GONE);
            if (companionsFilter != null && companionsFilter.size() > 0) {
                for (int j = 0; j < companionsFilter.size(); j++) {
                    // The current companion is skipped. Each other code is looked up in Realm by
                    // "code"; the first one with a non-empty white logo string wins, and its code
                    // goes in the logo's tag.
                    if (!companionsFilter.get(j).getObStr().equals(Config.wsCompanion)) {
                        CompanionDetailRealm companionRealmDetail = RealmManager.getSingleObject("code", companionsFilter.get(j).getObStr(), CompanionDetailRealm.class);
                        if (companionRealmDetail != null && companionRealmDetail.getBranding() != null && companionRealmDetail.getBranding().getLogo_white_str().length() > 0) {
                            companionLogo.setVisibility(View.VISIBLE);
                            companionLogo.setTag(companionsFilter.get(j).getObStr());
                            View c = view;
                            companionLogo.setOnClickListener(v -> {
                                if (onT2dClickListener != null) {
                                    onT2dClickListener.onClick(c, v, BUTTON_t2d.COMPANION_LOGO);
                                }
                            });
                            break;
                        }
                    }
                }
            }
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; both methods read and write the adapter's tab field.
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the backing list with the filtered one, so a later filter pass starts
                // from the already filtered items; refresh or add restores a full list.
                tab = (ArrayList<ThingsToDo>) filterResults.values;
                notifyDataSetChanged();
                if (itemCountListener != null) {
                    itemCountListener.itemCountAfter(filterResults.count);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<ThingsToDo> FilteredArrayNames = new ArrayList<ThingsToDo>();

                charSequence = charSequence.toString().toLowerCase();
                for (int i = 0; i < tab.size(); i++) {
                    ThingsToDo ttd = tab.get(i);

                    if (ttd.isOpen_status())
                        FilteredArrayNames.add(ttd);
                }


                results.count = FilteredArrayNames.size();
                results.values = FilteredArrayNames;

                return results;
            }

            private boolean checkIfDreamIsOpen(DreamEntity dream) {

                // Returns true only when the hours JSON parses and has neither weekday nor
                // special-day entries. Missing hours or bad JSON give false.
                if (dream != null && dream.getHours() != null) {
                    try {
                        JSONObject object = new JSONObject(dream.getHours());
                        if (!object.isNull("days_of_week") && object.getJSONArray("days_of_week").length() > 0) {
                            return false;
                        }
                        if (!object.isNull("special_days") && object.getJSONArray("special_days").length() > 0) {

                            return false;
                        } else return true;

                    } catch (JSONException e) {
                        e.printStackTrace();
                        return false;
                    }
                } else return false;
            }
        };
    }

    public interface itemCountAfterFilter {
        void itemCountAfter(int size);
    }

    public interface OnT2dItemClickListener {
        void onClick(View container, View view, BUTTON_t2d button);
    }

    public enum BUTTON_t2d {
        MAIN_CONTENT,
        CHECK_OFF,
        ADD_TO_LIST,
        ADD_TO_TRIP,
        ADD_REVIEW,
        COMPANION_LOGO,
        THINGS_TO_DO,
        DELETE_REVIEW,
        EDIT_REVIEW,
        REMOVE_TRIP
    }

    /**
     * Permanently closed takes precedence over temporarily closed, so only one suffix is appended.
     * A null item gives an empty name.
     */
    private String prepareName(ThingsToDo ttd) {
        if (ttd != null) {
            String name = ttd.getCompanyNameWithoutActionVerb();

            if (ttd.isPermanently_closed()) {
                name = name + " (CLOSED)";
            } else if (ttd.isTemporarily_closed()) {
                name = name + " (TEMP CLOSED)";
            }
            return name;
        }
        return "";
    }

}
