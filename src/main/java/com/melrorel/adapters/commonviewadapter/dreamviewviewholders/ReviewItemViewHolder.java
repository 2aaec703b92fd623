/*
 * Binds a dream entity's reviews into one list row that holds up to two review cards. The first
 * and second entries of getActivities() fill the two cards, and a see-all button appears when
 * there are more than two. The constructor looks up both cards' views once and tints the author
 * names and the see-all button; bind then fills text, avatar, date and stars for each card. Each
 * card's translate button opens a language dialog and sends that review's comment to WSTranslate.
 * It then saves the result into the entity through RealmUpdateManager and asks the adapter to
 * redraw, which rebinds the row and shows the translation.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;
import com.squareup.picasso.Picasso;
import com.melrorel.adapters.commonviewadapter.DreamViewFragmentAdapter;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.dialog.ChangeLanguageDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSTranslate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.realm.Realm;
import me.thanel.swipeactionview.SwipeActionView;
import me.thanel.swipeactionview.SwipeGestureListener;

public class ReviewItemViewHolder extends RecyclerView.ViewHolder {

    private TextView comment,comment_second;
    private AppCompatTextView author,author_second;
    private TextView data,dataSecond;
    private TypefacedTextView delete, edit, b_report, b_translate,delete_second, edit_second, b_report_second, b_translate_second;
    private CardView first, second;
    private SwipeActionView swipeBoth,swipeBoth_second;
    private View stars, main_content,main_content_second;
    private View stars_second;
    private AppCompatImageView image,image_second;
    private AppCompatTextView seeAll;
    /**
     * Listeners supplied by the adapter and shared across rows. Before singleItemClick is
     * attached, each card's review is stored as the tag of the clicked view; see-all is tagged
     * with an id value instead.
     */
    private View.OnClickListener singleItemClick, seeAllOnClick;
    /**
     * Used only to call notifyDataSetChanged once a translation is saved, and that call triggers
     * the rebind that shows the translation.
     */
    DreamViewFragmentAdapter adapter;
    /**
     * Kept for showStart, which passes it to DreamHelper.setRatingStar; bind uses the context it
     * is given.
     */
    private Context mContext;

    /**
     * Looks up the views of both cards once per holder, so bind only has to set content. author
     * and author_second are dereferenced straight away, so the inflated layout must contain those
     * ids.
     */
    public ReviewItemViewHolder(View itemView, Context context, View.OnClickListener seeAllOnClick, View.OnClickListener singleItemClick, DreamViewFragmentAdapter adapter) {
        super(itemView);
        mContext=context;
        this.adapter = adapter;
        // This id comes from com.facebook.R while the rest use com.melrorel.mobile.R, so it only
        // resolves if the inflated layout carries a view with that id.
        comment=itemView.findViewById(R.id.text);
        author=itemView.findViewById(com.melrorel.mobile.R.id.name_first_line);
        author.setTextColor(FragmentHelper.getFirstColor(context));
        data=itemView.findViewById(com.melrorel.mobile.R.id.date);
        delete=itemView.findViewById(com.melrorel.mobile.R.id.delete);
        edit=itemView.findViewById(com.melrorel.mobile.R.id.edit);
        b_report=itemView.findViewById(com.melrorel.mobile.R.id.report);
        first=itemView.findViewById(com.melrorel.mobile.R.id.card_view);
        b_translate=itemView.findViewById(com.melrorel.mobile.R.id.language);
        swipeBoth=itemView.findViewById(com.melrorel.mobile.R.id.swipe_both);
        stars= itemView.findViewById(com.melrorel.mobile.R.id.stars);
        main_content=itemView.findViewById(com.melrorel.mobile.R.id.main_content);
        main_content_second=itemView.findViewById(com.melrorel.mobile.R.id.main_constraint_content_second);

        comment_second=itemView.findViewById(com.melrorel.mobile.R.id.text_second);
        author_second=itemView.findViewById(com.melrorel.mobile.R.id.name_first_line_second);
        author_second.setTextColor(FragmentHelper.getFirstColor(context));
        dataSecond=itemView.findViewById(com.melrorel.mobile.R.id.date_second);
        delete_second=itemView.findViewById(com.melrorel.mobile.R.id.delete_second);
        edit_second=itemView.findViewById(com.melrorel.mobile.R.id.edit_second);
        b_report_second=itemView.findViewById(com.melrorel.mobile.R.id.report_second);
        b_translate_second=itemView.findViewById(com.melrorel.mobile.R.id.language_second);
        swipeBoth_second=itemView.findViewById(com.melrorel.mobile.R.id.swipe_both_second);
        stars_second= itemView.findViewById(com.melrorel.mobile.R.id.stars_second);
        second=itemView.findViewById(com.melrorel.mobile.R.id.card_view_second);
        image=itemView.findViewById(R.id.image);
        image_second=itemView.findViewById(com.melrorel.mobile.R.id.image_second);

        this.seeAllOnClick=seeAllOnClick;
        this.singleItemClick=singleItemClick;

        this.seeAll=itemView.findViewById(com.melrorel.mobile.R.id.see_all);

        Drawable drawable = context.getResources().getDrawable(com.melrorel.mobile.R.drawable.ic_see_all_button);
        // SRC_ATOP paints the colour only over the drawable's opaque pixels, so the button keeps
        // its shape but takes the colour from FragmentHelper.getFirstColor.
        drawable.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(context), PorterDuff.Mode.SRC_ATOP));
        this.seeAll.setBackground(drawable);
        this.seeAll.setTextColor(FragmentHelper.getFirstColor(context));
    }
    /**
     * Per-holder flags that pick the translation over the original comment on the next bind. They
     * are never reset; each card falls back to the comment when the review it binds has no
     * translation.
     */
    boolean istrans=false;
    boolean isSecondTranslated = false;

    /**
     * Fills the row from entity.getActivities(): index 0 goes to the first card and index 1, when
     * present, to the second; later entries are reached only through see-all. A null or empty list
     * returns without touching any view, so the holder keeps whatever a previous bind set. The
     * click handlers capture context, activity and fragment: activity brings the translation
     * response back to the UI thread, and fragment supplies the dialog's fragment manager and the
     * progress indicator.
     */
    public void bind(DreamEntity entity, Context context, Activity activity, Fragment fragment) {

        if(entity.getActivities()!=null && entity.getActivities().size()>0){
            // The row shows at most two reviews, so see-all appears only from three reviews on.
            // With one or two reviews, GONE removes it from the layout.
            if(entity.getActivities().size()>2){
                // The resource id serves as a tag value that the shared seeAllOnClick can read
                // from the view it receives.
                seeAll.setTag(com.melrorel.mobile.R.id.dream_detail_all_item_review);
                seeAll.setOnClickListener(seeAllOnClick);
                seeAll.setVisibility(View.VISIBLE);
            } else {
                this.seeAll.setVisibility(View.GONE);
            }

            // Neither swipe direction triggers any action here; both handlers only return false.
            SwipeGestureListener swipeGestureListener = new SwipeGestureListener() {
                @Override
                public boolean onSwipedLeft(SwipeActionView swipeView) {
                    return false;
                }

                @Override
                public boolean onSwipedRight(SwipeActionView swipeView) {
                    return false;
                }
            };

            // One formatter serves both cards. It is built on each bind with the device's default
            // locale and prints an abbreviated month, a two-digit day and a four-digit year, and
            // the leading space in the pattern stays in the output.
            DateFormat dataformatter = new SimpleDateFormat(" MMM dd, yyyy", Locale.getDefault());
            // getData() is read as milliseconds since the epoch, which is what the Date(long)
            // constructor takes.
            Date date =new Date(entity.getActivities().get(0).getData());
            // The author sees edit and delete, and everyone else sees report. Each bind sets the
            // visibility of all three buttons, so a recycled holder shows the right ones.
            if(TBSession.getInstance(context).getUserId()!=(entity.getActivities().get(0).getUser_id())){
                delete.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                b_report.setVisibility(View.VISIBLE);
            } else {
                b_report.setVisibility(View.GONE);
                delete.setVisibility(View.VISIBLE);
                edit.setVisibility(View.VISIBLE);
            }
            swipeBoth.setSwipeGestureListener(swipeGestureListener);
            // Called on every bind, so a recycled row starts from its resting position rather than
            // an earlier review's swipe.
            swipeBoth.moveToOriginalPosition(2000);
            String datastr=dataformatter.format(date);


            // The review is stored as the tag of main_content, the view the shared singleItemClick
            // is attached to, so the listener can read it from the view it receives.
            main_content.setTag(entity.getActivities().get(0));
            main_content.setOnClickListener(singleItemClick);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // A null or empty photo URL sets the no-avatar drawable directly. Otherwise Picasso
            // loads the URL asynchronously and shows noimage160 until it arrives.
            if(entity.getActivities().get(0).getAuthor_photo()!=null && entity.getActivities().get(0).getAuthor_photo().length()>0){
                Picasso.get().load(entity.getActivities().get(0).getAuthor_photo())
                        .placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
            } else {
                image.setImageDrawable(context.getResources().getDrawable(com.melrorel.nationalparks.R.drawable.np_noavatar));
            }
            author.setText(entity.getActivities().get(0).getAuthor());
            data.setText(datastr);
            showStart(stars, entity.getActivities().get(0).getRating());
            // getSelectedLanguage() must be non-null here, because getCode() is called on it; the
            // language code is written to the log at error level.
            LLog.INSTANCE.e("langentity",entity.getActivities().get(0).getSelectedLanguage().getCode());
           // A null translation falls back to the comment, and a null comment is shown as empty
           // text. Otherwise the text is parsed as HTML.
           if(istrans == true && entity.getActivities().get(0).getTranslation() != null){
               comment.setText(entity.getActivities().get(0).getTranslation() == null ? "" : Html.fromHtml(entity.getActivities().get(0).getTranslation()));
           } else {
               comment.setText(entity.getActivities().get(0).getComment() == null ? "" : Html.fromHtml(entity.getActivities().get(0).getComment()));
           }
            // Reassigned on every bind, so the lambda captures the entity bound now and not one
            // from an earlier use of this recycled holder. The dialog opens only when the clicked
            // view is a TextView.
            b_translate.setOnClickListener(v -> {
                if (v instanceof TextView) {

                    ChangeLanguageDialog changeLanguageDialog = ChangeLanguageDialog.newInstance(new ChangeLanguageDialog.OnButtonClickListener() {
                        @Override
                        public void OnTranslateClick(LANGUAGE_TO_TRANSLATE language) {
                            // The chosen language is stored on the review before the request goes
                            // out. The text sent is always the original comment, never an earlier
                            // translation.
                            entity.getActivities().get(0).setSelectedLanguage(language, context);

                            new WSTranslate(context, language, new WSTranslate.TranslateResponse() {
                                @Override
                                public void responseTranslate(String s) {
                                    // Responses are handled only while activity is non-null.
                                    // runOnUiThread moves the work to the main thread, which the
                                    // view and adapter calls below need.
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            // A null result is dropped with no message; the error
                                            // dialog appears only through responseError.
                                            if (s != null) {
                                                ActivitiesRealmModel model = entity.getActivities().get(0);
                                                model.addTranslations(s, context);
                                                model.setTranslated(true, context);
                                                // Setting the flag before the save means the rebind
                                                // that notifyDataSetChanged triggers picks the
                                                // translation for this card.
                                                istrans = true;

                                                RealmUpdateManager.updateItem(context, entity, DreamEntity.class, new RealmUpdateTransaction<DreamEntity>() {
                                                    @Override
                                                    public void execute(Realm realm, DreamEntity item) {
                                                        // Removing the model and reinserting it at index 0
                                                        // keeps it in the slot this card binds, before
                                                        // copyToRealmOrUpdate writes the whole entity.
                                                        item.getActivities().remove(0);
                                                        item.getActivities().add(0, model);
                                                        realm.copyToRealmOrUpdate(item);
                                                        // Redraws every row, not just this one. This rebind
                                                        // is what puts the translated text on screen.
                                                        adapter.notifyDataSetChanged();
                                                    }

                                                    @Override
                                                    public String toString() {
                                                        return "DreamEntity - updating icons";
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void responseError() {
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            new MelrorelAlertDialog(activity, MelrorelAlertDialog.ERROR_TYPE)
                                                    .setContentText("Sorry... Something went wrong... Please try again later...")
                                                    .setTitleText("").show();
                                        });
                                    }
                                }
                            }, entity.getActivities().get(0).getComment()).async(FragmentHelper.getNewProgress(fragment));
                        }

                        // 0 is the Parcelable value for contents without file descriptors.
                        // writeToParcel writes nothing, so the listener puts no data into a
                        // parcel.
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {

                        }
                    });
                    // Shown through the fragment's child manager under the tag Language_Dialog,
                    // and both cards use that same tag.
                    changeLanguageDialog.show(fragment.getChildFragmentManager(), "Language_Dialog");
                }
            });
            // With exactly one review the second card is hidden. It is made visible again when a
            // later bind has two reviews.
            if(entity.getActivities().size()>1){
                SwipeGestureListener swipeGestureListener1 = new SwipeGestureListener() {
                    @Override
                    public boolean onSwipedLeft(SwipeActionView swipeView) {
                        return false;
                    }

                    @Override
                    public boolean onSwipedRight(SwipeActionView swipeView) {
                        return false;
                    }
                };

                // The same owner check as the first card, applied to the second review's user id.
                if(TBSession.getInstance(context).getUserId()!=(entity.getActivities().get(1).getUser_id())){
                    delete_second.setVisibility(View.GONE);
                    edit_second.setVisibility(View.GONE);
                    b_report_second.setVisibility(View.VISIBLE);
                } else {
                    b_report_second.setVisibility(View.GONE);
                    delete_second.setVisibility(View.VISIBLE);
                    edit_second.setVisibility(View.VISIBLE);
                }
                swipeBoth_second.setSwipeGestureListener(swipeGestureListener1);
                swipeBoth_second.moveToOriginalPosition(2000);
                // Reuses the formatter built for the first card.
                String datastr2=dataformatter.format(new Date(entity.getActivities().get(1).getData()));

                dataSecond.setText(datastr2);
                image_second.setScaleType(ImageView.ScaleType.CENTER_CROP);

                if(entity.getActivities().get(1).getAuthor_photo()!=null && entity.getActivities().get(1).getAuthor_photo().length()>0){
                    Picasso.get().load(entity.getActivities().get(1).getAuthor_photo())
                            .placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image_second);
                } else {
                    image_second.setImageDrawable(context.getResources().getDrawable(com.melrorel.nationalparks.R.drawable.np_noavatar));
                }
                author_second.setText(entity.getActivities().get(1).getAuthor());
                showStart(stars_second, entity.getActivities().get(1).getRating());

                dataSecond.setText(datastr2);
                // The second card has its own flag, so translating one card does not switch the
                // text of the other.
                if(isSecondTranslated && entity.getActivities().get(1).getTranslation() != null) {
                    comment_second.setText(entity.getActivities().get(1).getTranslation() == null ? "" : Html.fromHtml(entity.getActivities().get(1).getTranslation()));
                } else {
                    comment_second.setText(entity.getActivities().get(1).getComment() == null ? "" : Html.fromHtml(entity.getActivities().get(1).getComment()));
                }
                b_translate_second.setOnClickListener(v -> {
                    if (v instanceof TextView) {

                        ChangeLanguageDialog changeLanguageDialog = ChangeLanguageDialog.newInstance(new ChangeLanguageDialog.OnButtonClickListener() {

                            @Override
                            public void OnTranslateClick(LANGUAGE_TO_TRANSLATE language) {

                                // Follows the same flow as the first card, with index 1
                                // throughout: the stored language, the comment sent, the model
                                // updated and the slot rewritten.
                                entity.getActivities().get(1).setSelectedLanguage(language, context);

                                new WSTranslate(context, language, new WSTranslate.TranslateResponse() {
                                    @Override
                                    public void responseTranslate(String s) {
                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {
                                                if (s != null) {

                                                    ActivitiesRealmModel model = entity.getActivities().get(1);
                                                    model.addTranslations(s, context);
                                                    model.setTranslated(true, context);
                                                    isSecondTranslated = true;

                                                    RealmUpdateManager.updateItem(context, entity, DreamEntity.class, new RealmUpdateTransaction<DreamEntity>() {
                                                        @Override
                                                        public void execute(Realm realm, DreamEntity item) {
                                                            // Rewrites slot 1, the second card's review, and
                                                            // leaves the first review in place.
                                                            item.getActivities().remove(1);
                                                            item.getActivities().add(1, model);
                                                            realm.copyToRealmOrUpdate(item);
                                                            adapter.notifyDataSetChanged();
                                                        }

                                                        @Override
                                                        public String toString() {
                                                            return "DreamEntity - updating icons";
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void responseError() {
                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {
                                                new MelrorelAlertDialog(activity, MelrorelAlertDialog.ERROR_TYPE)
                                                        .setContentText("Sorry... Something went wrong... Please try again later...")
                                                        .setTitleText("").show();
                                            });
                                        }
                                    }
                                }, entity.getActivities().get(1).getComment()).async(FragmentHelper.getNewProgress(fragment));
                            }

                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            @Override
                            public void writeToParcel(Parcel dest, int flags) {

                            }
                        });
                        changeLanguageDialog.show(fragment.getChildFragmentManager(), "Language_Dialog");
                    }
                });
                // Here the whole card carries the tag and the click listener, whereas on the first
                // card main_content does.
                second.setTag(entity.getActivities().get(1));
                second.setOnClickListener(singleItemClick);
                second.setVisibility(View.VISIBLE);
            } else {

                second.setVisibility(View.GONE);
            }
        }
    }
    // Hides the star row for unrated reviews, otherwise fills in the five stars.
    void showStart(View view, int rating) {
        // Example: a rating of 0 hides the row, while a rating of 3 shows it and passes 3 with the
        // five star views to DreamHelper.setRatingStar. A negative rating shows the row but sets
        // no stars, so they keep whatever state they had before.
        view.setVisibility(rating == 0 ? View.GONE: View.VISIBLE);

        if(rating>0) {
            DreamHelper.setRatingStar(rating, mContext, view.findViewById(com.melrorel.mobile.R.id.star1),
                    view.findViewById(com.melrorel.mobile.R.id.star2),
                    view.findViewById(com.melrorel.mobile.R.id.star3),
                    view.findViewById(com.melrorel.mobile.R.id.star4),
                    view.findViewById(com.melrorel.mobile.R.id.star5));
        }
    }


}
