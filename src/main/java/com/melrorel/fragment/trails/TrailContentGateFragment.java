/*
 * Shows a trail overview with its price and a pay or continue button, shown before the trail's
 * detail page. createContentView only binds views and starts a WSTrails request for the id in the
 * arguments. The response callback stores the model on the UI thread, and setContent then fills
 * the name, summary line, description, price and branded colours before making the container
 * visible. Click listeners are attached only in setContent, so onClick cannot run before
 * trailRealmModel is set. premium_type decides whether the buttons open TrailsDetailFragment or go
 * back.
 */
package com.melrorel.fragment.trails;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melrorel.component.translate.TranslateButton;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSTrails;

public class TrailContentGateFragment extends BaseFragment implements WSTrails.WSTrailsDetailsResponse, View.OnClickListener {
    private AppCompatTextView name;
    private AppCompatTextView desc;
    private AppCompatTextView descLine;
    private AppCompatTextView payButton;
    private NewTrailRealmModel trailRealmModel;
    private View constraint;
    private AppCompatTextView noThanks;
    private AppCompatTextView show_more;
    private TranslateButton translateButton;
    private AppCompatTextView costVal;
    private AppCompatTextView price;

    public TrailContentGateFragment() {

    }

    /**
     * The id is stored under "trail_id", the key createContentView looks for. Without that key, no
     * request is sent and setContent never runs.
     */
    public static TrailContentGateFragment newInstance(int trailId) {

        TrailContentGateFragment fragment = new TrailContentGateFragment();
        Bundle args = new Bundle();
        args.putInt("trail_id", trailId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.trail_content_gate, container, false);
        name = view.findViewById(R.id.trail_name);
        desc = view.findViewById(R.id.desc);
        descLine = view.findViewById(R.id.desc_dots);
        payButton = view.findViewById(R.id.pay_g_pay);
        constraint = view.findViewById(R.id.constraint);
        noThanks = view.findViewById(R.id.no_thanks);
        show_more = view.findViewById(R.id.show_more);
        translateButton = view.findViewById(R.id.translate_btn);
        costVal = view.findViewById(R.id.price);
        price = view.findViewById(R.id.price_header);
        if (getArguments() != null && getArguments().containsKey("trail_id")) {
            int id = getArguments().getInt("trail_id");
            // The result comes back through onTrailDetailsResponse or onError, and the progress
            // view from FragmentHelper is handed to the request.
            new WSTrails(getLifecycleActivity(), id, -1L, this).async(FragmentHelper.getNewProgress(this));
        }

        return view;
    }

    private void setContent() {
        if (trailRealmModel != null) {
            name.setText(trailRealmModel.getName());
            StringBuilder descText = new StringBuilder();

            // Guide type 1 adds "Self Guided", type 2 adds "Guided", and any other value adds
            // nothing.
            if (trailRealmModel.getGuide_type() > 0) {

                switch (trailRealmModel.getGuide_type()) {

                    case 1:
                        descText.append("Self Guided");
                        break;
                    case 2:
                        descText.append("Guided");
                        break;
                }
            }
            if (trailRealmModel.getDream_count() > 0) {
                // Each part is prefixed with " · " only if text already precedes it. Guide type 1,
                // 12 stops and a distance of "3 km" give "Self Guided · 12 Stops · 3 km", while a
                // distance alone gives "3 km".
                descText.append((descText.length() > 0 ? " · " : "") + trailRealmModel.getDream_count() + " Stops");
            }
            if (trailRealmModel.getDistance() != null && trailRealmModel.getDistance().length() > 0) {
                descText.append((descText.length() > 0 ? " · " : "") + trailRealmModel.getDistance());
            }
            descLine.setText(descText.toString());
            // Without a description, the text, its show more toggle and the translate button are
            // all hidden.
            if (trailRealmModel.getDescription() != null && trailRealmModel.getDescription().length() > 0) {
                desc.setText(convertToHTML(trailRealmModel.getDescription()).toString());
            } else {
                desc.setVisibility(View.GONE);
                show_more.setVisibility(View.GONE);
                translateButton.setVisibility(View.GONE);
            }

            // A positive cost shows the cost, followed by a space and the currency when one is
            // set; zero or less shows "FREE".
            if(trailRealmModel.getCost() > 0){
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(trailRealmModel.getCost());
                if(trailRealmModel.getCurrency() != null && trailRealmModel.getCurrency().length() > 0)
                    stringBuilder.append(" ").append(trailRealmModel.getCurrency());
                costVal.setText(stringBuilder.toString());
            } else {
                costVal.setText("FREE");
            }

            // The toggle keys off the current line limit. Any limit other than 5 collapses the
            // text to 5 lines and offers show more, while exactly 5 expands it fully and offers
            // show less. The first tap therefore depends on the layout's initial limit.
            show_more.setOnClickListener(v -> {
                if (desc.getMaxLines()!= 5) {
                    show_more.setText(getContext().getText(R.string.show_more));
                    desc.setMaxLines(5);
                } else {
                    show_more.setText(getContext().getText(R.string.show_less));
                    desc.setMaxLines(Integer.MAX_VALUE);
                }
            });

            // The brand main colour is stored without '#', so one is prepended, and
            // Color.parseColor throws IllegalArgumentException on a malformed value. Without a
            // brand colour, the button and the link use first_color.
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.blue_button);
            BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            noThanks.setPaintFlags(noThanks.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            if (brandingCompanion != null && brandingCompanion.getMain_color() != null && !brandingCompanion.getMain_color().isEmpty()) {

                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.parseColor("#" + brandingCompanion.getMain_color())));
                noThanks.setTextColor(Color.parseColor("#" + brandingCompanion.getMain_color()));
            } else {

                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.first_color)));
                noThanks.setTextColor(ContextCompat.getColor(getContext(), R.color.first_color));
            }
            payButton.setBackground(drawable);
            payButton.setOnClickListener(this);
            // Premium type 2 keeps both buttons and relabels the link as continue without
            // purchase. Type 1 relabels the pay button "Continue" and hides the link.
            if (trailRealmModel.getPremium_type() == 2) {
                noThanks.setText(getText(R.string.continue_without_purchase));
            }
            if(trailRealmModel.getPremium_type() == 1){
                payButton.setText("Continue");
                noThanks.setVisibility(View.GONE);
            }
            noThanks.setOnClickListener(this);
            constraint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getTitle(Resources res) {
        return "Tour Overview";
    }

    @Override
    public void onTrailDetailsResponse(NewTrailRealmModel model) {
        // The response may arrive off the UI thread, so the model is stored and applied there. If
        // the fragment has no activity, the response is dropped.
        if (getLifecycleActivity() != null) {

            getLifecycleActivity().runOnUiThread(() -> {
                trailRealmModel = model;
                setContent();
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The pay button always opens the trail's detail page. The link also opens it for premium
        // type 2 and otherwise navigates back.
        switch (v.getId()) {

            case R.id.no_thanks:
                if (trailRealmModel.getPremium_type() == 2) {
                    addPage(TrailsDetailFragment.newInstance(trailRealmModel.getId()));
                } else {
                    goBack();
                }
                break;
            case R.id.pay_g_pay:
                addPage(TrailsDetailFragment.newInstance(trailRealmModel.getId()));
                break;
        }
    }

    @Override
    public void onError() {

    }
}
