/*
 * Adapter for a category list with two row styles, a large banner row or a smaller cell, chosen by
 * the big flag passed to refresh. Both styles show the category name, a count line and a cropped
 * cover image. Each row is tagged with its model, and clicks go to the listener passed in. The
 * constructor precomputes tile sizes from the display metrics for setCellContent.
 */
package com.melrorel.adapters;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrorel.activity.BaseActivity;
import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.util.List;
import java.util.Locale;

public class CategoryListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<CategoryRealmModel> tab;
    private View.OnClickListener onClick;

    /**
     * Set on each refresh; the one-argument refresh resets it to false, so the smaller cell style
     * is the default.
     */
    private boolean big = false;

    public CategoryListAdapter(LayoutInflater inflater, View.OnClickListener listener) {
        this.inflater = inflater;
        onClick = listener;

        DisplayMetrics metrics = inflater.getContext().getResources().getDisplayMetrics();

        screenWidth = metrics.widthPixels;
        // Three tiles per screen width minus 3dp of spacing. For example, 1080 px at density 3
        // gives 360 − 9 = 351; extraHeight is a fifth of that, 70 after integer division.
        imageWidth = (int) (screenWidth / 3 - metrics.density * 3);
        extraHeight = imageWidth / 5;
    }

    public void refresh(List<CategoryRealmModel> tab) {
        this.tab = tab;
        big = false;
        notifyDataSetInvalidated();
    }

    public void refresh(List<CategoryRealmModel> tab, boolean big) {
        this.tab = tab;
        this.big = big;
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        // Equivalent to the list size, with 0 for a null list.
        return tab != null && tab.size() >= 1 ? tab.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    private int imageWidth;
    private int screenWidth;
    private int extraHeight;

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View row = view;

        if (big) {

            // A recycled row is reused only if its id is category_big_row. Any other row, such as
            // a cell from the other style, is replaced by a fresh inflation.
            if (row == null || row.getId() != R.id.category_big_row) {

                row = inflater.inflate(R.layout.category_big_row, null);
                // In this style the click listener is attached only when a row is inflated, and
                // reused rows already carry it.
                row.setOnClickListener(onClick);
            }

            CategoryRealmModel categories = tab.get(position);
            row.setTag(categories);

            TextView name = (TextView) row.findViewById(R.id.name);
            name.setText(categories.getName());

            TextView count = (TextView) row.findViewById(R.id.count);
            // Categories with subcategories show how many they have, with a plural ending: 1 gives
            // "1 Category" and 3 gives "3 Categories". Otherwise the dreams count is shown as
            // things to do.
            if (categories.getSubcategories() != null && categories.getSubcategories().size() > 0)
                count.setText(String.format(Locale.getDefault(), "%d Categor%s", categories.getSubcategories().size(), categories.getSubcategories().size() != 1 ? "ies" : "y"));
            else {
                count.setText(String.format(Locale.getDefault(), "%d Things To Do", categories.getDreams_count()));
            }

            ResourceImageView photo = (ResourceImageView) row.findViewById(com.facebook.R.id.image);
            photo.setDrawCover(true).setScaleType(RESOURCE_RESIZE.CENTER_CROP);
            // Without an image URL the view gets the default drawable and is then cleared.
            if (categories.getImageUrl() != null) {
                photo.setImageUrl(categories.getImageUrl());
            }else{
                photo.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage50);
                photo.clear();
            }

        } else {

            if (row == null || row.getId() != R.id.category_row_cell) {

                row = inflater.inflate(R.layout.category_row_cell, null);


            }

            ResourceImageView photo = (ResourceImageView) row.findViewById(com.facebook.R.id.image);


            // Photo size comes from the shared screen width; for example, 1080 gives 490 wide by
            // 460 high.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(BaseActivity.screen_width / 2 - 50, BaseActivity.screen_width / 2 - 80);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(BaseActivity.screen_width / 2 - 80, BaseActivity.screen_width / 2 - 120);

            photo.setDrawCover(true).setLayoutParams(params);
            params1.gravity = Gravity.CENTER;
            params.gravity = Gravity.CENTER;


            TextView name = (TextView) row.findViewById(R.id.name);

            name.setText(tab.get(position).getName());
            TextView count = (TextView) row.findViewById(R.id.count);
            CategoryRealmModel categories = tab.get(position);

            if (categories.getSubcategories() != null && categories.getSubcategories().size() > 0)
                count.setText(String.format(Locale.getDefault(), "%d Categor%s", categories.getSubcategories().size(), categories.getSubcategories().size() != 1 ? "ies" : "y"));
            else {
                count.setText(String.format(Locale.getDefault(), "%d Things To Do", categories.getDreams_count()));
            }

            photo.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
            if (tab.get(position).getImageUrl() != null) {
                photo.setImageUrl(tab.get(position).getImageUrl());
            }else {
                photo.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage160);
                photo.clear();
            }
            row.setVisibility(View.VISIBLE);
            row.setTag(tab.get(position));
            // Unlike the big style, cell rows get the listener and VISIBLE on every bind.
            row.setOnClickListener(onClick);
        }
        return row;

    }


    /**
     * Fills a cell with the name, a count line and a photo. It then sizes the photo to imageWidth
     * by imageWidth + extraHeight and gives the row the same height, 351 × 421 with the
     * constructor example. The row must already have layout params for the height write.
     */
    private void setCellContent(View row, CategoryRealmModel item) {
        TextView name = (TextView) row.findViewById(R.id.name);
        name.setText(item.getName());

        TextView count = (TextView) row.findViewById(R.id.count);
        count.setText(item.getDreams_count() + " in category");
        ResourceImageView photo = (ResourceImageView) row.findViewById(com.facebook.R.id.image);

        photo.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
        if (item.getImageUrl() != null) {
            photo.setImageUrl(item.getImageUrl());
        }else{
            photo.clear();
        }
        photo.getLayoutParams().width = imageWidth;
        photo.getLayoutParams().height = imageWidth + extraHeight;

        row.getLayoutParams().height = imageWidth + extraHeight;
        row.setVisibility(View.VISIBLE);
        row.setTag(item);
    }

}
