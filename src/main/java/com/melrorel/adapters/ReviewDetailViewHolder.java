/*
 * Binds one review into the detail header: date, author, comment, star rating and avatar, plus an
 * underlined translate link. Tapping the link opens a language dialog. Choosing a language records
 * it on the model and starts an asynchronous translation of the original comment. The result is
 * written back through the hosting activity's UI thread. The istrans flag lives on the holder, so
 * after one successful translation, later binds of this holder show the model's stored translation
 * instead of the comment.
 */
package com.melrorel.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Parcel;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;
import com.squareup.picasso.Picasso;
import com.melrorel.dialog.ChangeLanguageDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.ws.WSTranslate;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReviewDetailViewHolder extends RecyclerView.ViewHolder{
    /**
     * Set only by a successful translation callback and never cleared in this class.
     */
    boolean istrans =false;
    private AppCompatTextView date,author,b_translate;
private AppCompatImageView userImage;
    Context mContext;
    Fragment fragment;
    AppCompatTextView comment;
Activity activity;
private View stars;

    public ReviewDetailViewHolder(View view, Context mContext, Fragment fragment, Activity activity) {
        super(view);
        this.comment = (AppCompatTextView) view.findViewById(R.id.text);
        this.author = (AppCompatTextView) view.findViewById(com.melrorel.mobile.R.id.name);
        this.date = (AppCompatTextView) view.findViewById(com.melrorel.mobile.R.id.date);
        this.userImage = (AppCompatImageView) view.findViewById(R.id.image);
        this.b_translate = (AppCompatTextView) view.findViewById(com.melrorel.mobile.R.id.translate);
        this.stars = view.findViewById(com.melrorel.mobile.R.id.stars);
this.mContext=mContext;
        this.fragment=fragment;
        this.activity=activity;
    }

    public void bind(ActivitiesRealmModel ent) {
        // The pattern begins with a space, so the date text has a leading space. Month names
        // follow the device locale.
        String dateFormat = new SimpleDateFormat( " MMM dd, yyyy" , Locale.getDefault()).format(ent.getData());
        this.date.setText(dateFormat);
        this.author.setText(ent.getAuthor()!=null?Html.fromHtml(ent.getAuthor()):"");

        if (istrans){
            this.comment.setText(ent.getTranslation()!=null?Html.fromHtml(ent.getTranslation()):"");

        }else {
            this.comment.setText(ent.getComment()!=null?Html.fromHtml(ent.getComment()):"");
        }

        FragmentHelper.showStart(stars, ent.getRating());
        userImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null or empty author photo URL skips the network load and shows the default avatar.
        // Otherwise Picasso shows a placeholder until the image arrives.
        if (ent.getAuthor_photo() != null && ent.getAuthor_photo().length() > 0) {
            Picasso.get().load(ent.getAuthor_photo())
                    .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                    .into(userImage);
        } else {
            userImage.setImageDrawable(mContext.getResources().getDrawable(com.melrorel.nationalparks.R.drawable.np_noavatar));
        }

        // OR-ing adds the underline while keeping the flags already set; repeated binds leave it
        // underlined.
        b_translate.setPaintFlags(b_translate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Each bind sets a new listener, which replaces the previous one, so a click always acts
        // on the model bound last.
        b_translate.setOnClickListener((v) -> {
            if (v instanceof TextView) {


                ChangeLanguageDialog
                        .newInstance(new ChangeLanguageDialog.OnButtonClickListener() {
                            @Override
                            public void OnTranslateClick(LANGUAGE_TO_TRANSLATE language_to_translate) {
                                // The chosen language is stored on the model before the request
                                // starts.
                                ent.setSelectedLanguage(language_to_translate,mContext);
                                // The request translates ent.getComment(), the original text, not
                                // an earlier translation. It runs asynchronously with a progress
                                // indicator obtained from the fragment.
                                new WSTranslate(
                                        mContext,
                                        language_to_translate,
                                        new WSTranslate.TranslateResponse() {
                                            @Override
                                            public void responseTranslate(String translation) {
                                                // Updates are posted through runOnUiThread. With no
                                                // activity the result is dropped, and the comment
                                                // stays as it was.
                                                if (ReviewDetailViewHolder.this.activity!=null){
                                                    ReviewDetailViewHolder.this.activity.runOnUiThread(()->{
                                                        // A null translation leaves the comment text, the
                                                        // model flags and istrans unchanged.
                                                        if (translation!=null){
                                                            ent.addTranslations(translation, ReviewDetailViewHolder.this.mContext);
                                                            ent.setTranslated(true,mContext);
                                                            // The text shown comes from getTranslatedText after
                                                            // addTranslations stores the result. It is set
                                                            // without HTML conversion, unlike the text set in
                                                            // bind.
                                                            comment.setText(ent.getTranslatedText());
                                                            istrans=true;




                                                        }

                                                    });
                                                }


                                            }

                                            @Override
                                            public void responseError() {
                                                if (ReviewDetailViewHolder.this.activity!=null){
                                                    ReviewDetailViewHolder.this.activity.runOnUiThread(()->{
                                                        // On failure a generic error dialog appears, and the
                                                        // original comment remains shown.
                                                        new MelrorelAlertDialog(ReviewDetailViewHolder.this.activity, MelrorelAlertDialog.ERROR_TYPE)
                                                                .setContentText("Sorry... Something went wrong... Please try again later...")
                                                                .setTitleText("")
                                                                .show();
                                                    });
                                                }


                                            }


                                        },
                                        ent.getComment()).async(FragmentHelper.getNewProgress(fragment));

                            }

                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            // The listener type requires these Parcel methods; this implementation
                            // writes no fields.
                            @Override
                            public void writeToParcel(Parcel dest, int flags) {

                            }
                        }).show(fragment.getChildFragmentManager(), "Language_Dialog");


            }
        });

    }
}
