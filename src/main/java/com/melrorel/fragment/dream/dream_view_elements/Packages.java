/*
 * Builds a packages section for a dream entity. It inflates the section layout, colors the header
 * and view-all bar, sorts the entity's packages by photo count, and adds up to two package rows to
 * the content holder. Each row shows name, duration, price and a thumbnail from the package's
 * first photo. A tap either opens the package URL through an internet dialog or opens the package
 * page by id, depending on the URL. The view-all bar is shown only when more than two packages
 * exist, and row heights come from convertDpToPx, which reads the view's resources.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrorel.component.ResourceImageView;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.PackageFragment;
import com.melrorel.fragment.dream.DreamPackagesList;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;

import java.util.Collections;

public class Packages extends LinearLayout {
    /**
     * seeMoreListener is attached to the view-all bar first, but it is replaced later in this
     * constructor, since a view keeps only one click listener.
     */
    public Packages(Context context, DreamEntity entity, Fragment fragment, OnClickListener seeMoreListener) {
        super(context);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.dream_packages, null);
        // Applied before the branding override, so the header keeps the main color when no section
        // bar background is configured.
        ColorGraphicHelper.setMainColorAsBgInView(view.findViewById(R.id.dream_package_header));

        LinearLayout dream_packages_holder = view.findViewById(R.id.content_layout);
        // Looked up in Realm by the companion field, and a null result skips both color blocks.
        // Here the text color block runs before the background block, but each sets different
        // properties, so the order does not change the result.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);

        if (brandingCompanion!=null && brandingCompanion.getSection_bar_text_color_hex(1)!=null) {
            ((TextView)view.findViewById(R.id.dream_package_header_txt)).setTextColor(Color.parseColor("#"+brandingCompanion.getSection_bar_text_color_hex(1)));
            ((TextView)view.findViewById(R.id.view_all_packages)).setTextColor(Color.parseColor("#"+brandingCompanion.getSection_bar_text_color_hex(1)));
        }
        if (brandingCompanion!=null && brandingCompanion.getSection_bar_bg_color_hex(1)!=null) {
            view.findViewById(R.id.dream_package_header_txt).setBackgroundColor(Color.parseColor("#"+brandingCompanion.getSection_bar_bg_color_hex(1)));
            view.findViewById(R.id.view_all_packages).setBackgroundColor(Color.parseColor("#"+brandingCompanion.getSection_bar_bg_color_hex(1)));
        }

        // Sorts the entity's own list in place, so every later reader of that list sees the new
        // order. The comparator puts packages with more photos first: photo counts 1, 3, 0 become
        // 3, 1, 0. Collections.sort is stable, so equal counts keep their original order.
        if(entity.getDream_packages().size()>1){
            Collections.sort(entity.getDream_packages(), (o1, o2) -> {
                if(o1.getPhotos().size()==o2.getPhotos().size()){
                    return 0;
                }else if(o1.getPhotos().size()>o2.getPhotos().size()){
                    return -1;
                }else{
                    return 1;
                }

            });
        }
        // More than two packages means some are left out of the rows, so the view-all bar appears.
        if(entity.getDream_packages().size()>2) {
            view.findViewById(R.id.view_all_packages).setVisibility(VISIBLE);
            view.findViewById(R.id.view_all_packages).setOnClickListener(seeMoreListener);
        }

            // The first row reads index 0 without a size check, so the list must hold at least one
            // package.
            if(entity.getDream_packages().get(0)!=null) {

                View packRow = mInflater.inflate(R.layout.package_row, null);
                TextView packNameTV = packRow.findViewById(R.id.name);
                TextView packDurationTV = packRow.findViewById(R.id.duration);
                TextView packPriceTV = packRow.findViewById(R.id.price);
                ResourceImageView packageThumb = (ResourceImageView) packRow.findViewById(R.id.image);

                packNameTV.setText(
                        entity.getDream_packages().get(0).getName() == null ? "" :
                                entity.getDream_packages().get(0).getName()
                );

                packDurationTV.setText(
                        entity.getDream_packages().get(0).getDuration() == null ? "" :
                                entity.getDream_packages().get(0).getDuration()
                );

                // Duration and price are hidden when null or empty, so the row shows no blank
                // label; the text is still set to an empty string first.
                packDurationTV.setVisibility(entity.getDream_packages().get(0).getDuration() != null && entity.getDream_packages().get(0).getDuration().length() != 0 ? VISIBLE : GONE);

                packPriceTV.setText(
                        entity.getDream_packages().get(0).getPrice() == null ? "" :
                                entity.getDream_packages().get(0).getPrice()
                );

                packPriceTV.setVisibility(entity.getDream_packages().get(0).getPrice() != null && entity.getDream_packages().get(0).getPrice().length() != 0 ? VISIBLE : GONE);

                // Only this first row calls setDrawCover(true); the second row sets just the
                // default image and scale type.
                packageThumb.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage50)
                        .setDrawCover(true);
                packageThumb.setScaleType(RESOURCE_RESIZE.CENTER_CROP);

                // The thumbnail is the first photo URL. With no photos, clear() resets the image
                // view.
                if (entity.getDream_packages().get(0).getPhotos() != null && entity.getDream_packages().get(0).getPhotos().size() > 0) {
                                packageThumb.setImageUrl(
                                        entity.getDream_packages().get(0).getPhotos().get(0)
                                );
                            } else {
                                packageThumb.clear();
                            }
                // Each row gets a fixed height of 100dp converted to pixels and the full parent
                // width.
                LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,convertDpToPx(100) );
                packRow.setOnClickListener(v -> {
                    // A package whose URL contains this host string opens in the internet dialog
                    // with that URL; every other package opens its package page by id.
                    if (entity.getDream_packages().get(0).getPackage_url().contains("viator.com")) {
                        FragmentHelper.showInternetDialog(context, entity.getDream_packages().get(0).getPackage_url(),
                                null);                    
                    } else {
                        FragmentHelper.addPage(context, PackageFragment.newInstance(
                                entity.getDream_packages().get(0).getId()));
                    }
                });

                dream_packages_holder.addView(packRow,params);
            }

            // The second row repeats the first row's layout from index 1 and uses the two-argument
            // showInternetDialog call.
            if (entity.getDream_packages().size()>=2) {
                View packRow = mInflater.inflate(R.layout.package_row,null);
                TextView packNameTV = packRow.findViewById(R.id.name);
                TextView packDurationTV = packRow.findViewById(R.id.duration);
                TextView packPriceTV = packRow.findViewById(R.id.price);
                ResourceImageView packageThumb = (ResourceImageView) packRow.findViewById(R.id.image);


                packNameTV.setText(entity.getDream_packages().get(1).getName()==null?"":entity.getDream_packages().get(1).getName());
                packDurationTV.setText(entity.getDream_packages().get(1).getDuration()==null?"":entity.getDream_packages().get(1).getDuration());
                packDurationTV.setVisibility( entity.getDream_packages().get(1).getDuration()!= null && entity.getDream_packages().get(1).getDuration().length() != 0 ? VISIBLE : GONE );
                packPriceTV.setText(entity.getDream_packages().get(1).getPrice()==null?"":entity.getDream_packages().get(1).getPrice());
                packPriceTV.setVisibility( entity.getDream_packages().get(1).getPrice()!= null && entity.getDream_packages().get(1).getPrice().length() != 0 ? VISIBLE : GONE );

                packageThumb.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage50);
                packageThumb.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
                if(entity.getDream_packages().get(1).getPhotos()!=null && entity.getDream_packages().get(1).getPhotos().size()>0){
                    packageThumb.setImageUrl(entity.getDream_packages().get(1).getPhotos().get(0));
                }else{
                    packageThumb.clear();
                }

                packRow.setOnClickListener(v -> {
                    if (entity.getDream_packages().get(1).getPackage_url().contains("viator.com")) {
                        FragmentHelper.showInternetDialog(context, entity.getDream_packages().get(1).getPackage_url());
                    } else {
                        FragmentHelper.addPage(context, PackageFragment.newInstance(
                                entity.getDream_packages().get(1).getId()));
                    }
                });
                LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,convertDpToPx(100) );

                dream_packages_holder.addView(packRow,params);
            }
        // Sets the same visibility as above and replaces seeMoreListener with a handler that opens
        // the entity's package list by entity id.
        if (entity.getDream_packages().size()>2) {

                view.findViewById(R.id.view_all_packages).setVisibility(VISIBLE);
                view.findViewById(R.id.view_all_packages).setOnClickListener(v -> {
                    FragmentHelper.addPage(context, new DreamPackagesList().newInstance(entity.getId()));
                });
            }

            addView(view);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 100dp at density 2.625 gives
     * 262.5 + 0.5 = 263. If resources or display metrics are unavailable it falls back to a
     * density of 1, so 100dp gives 100px.
     */
    private int convertDpToPx(float dp) {
        if(getResources()!=null && getResources().getDisplayMetrics()!=null) {
            return (int)(dp * getResources().getDisplayMetrics().density + 0.5f);
        }else{
            return (int)(dp*1 + 0.5f);
        }
    }
}
