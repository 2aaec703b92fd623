/*
 * Feeds a RecyclerView with home-menu cells built from a list of CompanionItems, each showing a
 * title and a type icon, sometimes over a photo. The adapter's homeType picks the cell style.
 * getItemViewType turns homeType into a view type, and for homeType 4 it also uses the item count
 * and position. onCreateViewHolder then maps that view type to one of three holder classes, all
 * inflating the same home_cell layout. Holders are inner classes that read the adapter's homeType,
 * space, size, tagLine and companionName while being built and bound, so those fields must be set
 * before views are created. Stored styling is applied once per holder at construction, while text,
 * icon and photo are applied on each bind.
 */
package com.melrorel.adapters;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.melrorel.activity.MyApplication;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.RoundedFrameLayout;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionItems;
import com.melrorel.entities.HomeEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeCell> {
    /**
     * Supplies the layout inflater and the Context used for every drawable lookup in
     * safeSetCellType.
     */
    private LayoutInflater inflater;

    /**
     * Backing list, held by reference; null is treated as empty by getItemCount and getItem.
     */
    private ArrayList<CompanionItems> data;
    /**
     * The three values 11 to 13 are returned only from getItemViewType for homeType 4 and 5, and
     * any of them routes to HomeCellFullBG.
     */
    public static final int THREE_CELL_TYPE=13;
    public static final int TWO_CELL_TYPE=12;
    public static final int ONE_CELL_TYPE=11;
    /**
     * Base holder: finds the title and icon views, styles them from the stored HomeEntity for
     * companionName, and sizes the icon from the adapter's size field.
     */
    public class HomeCell extends RecyclerView.ViewHolder {
        protected TypefacedTextView cellName;
        protected TypefacedTextView tag;
        protected ImageView cellType;

        public HomeCell(View itemView) {
            super(itemView);
            // Home types 3 and 1 use the home_cell_name view, and every other type uses cell_name,
            // so the styling below must target whichever view was picked here.
            if (homeType == 3 || homeType == 1) {
                cellName = itemView.findViewById(R.id.home_cell_name);
            } else {
                // Home type 5 hides the icon row, and binds the tag view only when the adapter's
                // tagLine is non-empty at construction time, so setTagLine after holders exist
                // does not give them a tag field.
                if (homeType == 5) {
                    itemView.findViewById(R.id.layout_with_icons).setVisibility(View.GONE);
                    if (tagLine!=null&&tagLine.length()>0) {
                        tag=itemView.findViewById(R.id.tag_line);
                    }
                }
                cellName=itemView.findViewById(R.id.cell_name);
            }
            cellType = itemView.findViewById(R.id.home_cell_type);

            // Looks up the HomeEntity whose code equals companionName; if none is found, all
            // entity-driven styling is skipped and the XML defaults stay.
            final HomeEntity singleObject = RealmManager.getSingleObject("code", companionName, HomeEntity.class);
            if (singleObject!=null) {
                // Types 3 and 1 only take branding colours, and only when the branding record asks
                // for a white background; the text-location rules below never apply to them.
                if (homeType == 3||homeType==1) {
                    BrandingCompanion branding= RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
                    if (branding!=null){
                        if (branding.isUse_white_background()){
                            LLog.INSTANCE.e("branding", ""+branding.isUse_white_background());
                            if (branding.getMain_color() != null) {
                                cellName.setTextColor(Color.parseColor("#"+branding.getMain_color()));
                                cellType.setColorFilter(Color.parseColor("#"+branding.getMain_color()));
                            } else {
                                // With no main colour, the first_color resource is used: its ARGB
                                // int is masked to the RGB bits and re-parsed, e.g. 0xFF3366CC
                                // becomes 0x3366CC, "#3366cc", and an opaque colour again.
                                cellName.setTextColor(Color.parseColor("#"+Integer.toHexString(ContextCompat.getColor(MyApplication.getAppContext(), R.color.first_color)& 0xffffff)));
                                cellType.setColorFilter(Color.parseColor("#"+Integer.toHexString(ContextCompat.getColor(MyApplication.getAppContext(), R.color.first_color)& 0xffffff)));
                            }
                        }
                    }
                } else {
                    // When only the text row should be translucent, the name gets its own
                    // background and the full-cell overlay view is hidden.
                    if (singleObject.isTransparency_on_text_row_only()) {
                        cellName.setBackgroundColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.bg_home_text_flag));
                        itemView.findViewById(R.id.home_cell_alpha).setVisibility(View.GONE);
                    }
                    // Fresh params are built here so the single rule added in the switch below
                    // replaces whatever rules the layout gave the name view.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                                                         RelativeLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Values 0 and 1 centre the name, 2 and 3 both right-align it centred
                    // vertically, 4 to 6 pin it to the bottom, and 7 to 9 to the top; any other
                    // value keeps the inflated layout.
                    switch (singleObject.getHome_text_location()){
                        case 0:
                        case 1:
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            cellName.setLayoutParams(params);
                            cellName.setGravity(Gravity.CENTER);
                            break;
                        case 2:
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            cellName.setLayoutParams(params);
                            cellName.setGravity(Gravity.END|Gravity.CENTER_VERTICAL);
                            break;
                        case 3:
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            cellName.setLayoutParams(params);
                            cellName.setGravity(Gravity.END|Gravity.CENTER_VERTICAL);
                            break;
                        case 4:
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            cellName.setLayoutParams(params);
                            cellName.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
                            break;
                        case 5:
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            cellName.setLayoutParams(params);
                            cellName.setGravity(Gravity.BOTTOM|Gravity.START);
                            break;
                        case 6:
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            cellName.setLayoutParams(params);
                            cellName.setGravity(Gravity.BOTTOM|Gravity.END);
                            break;
                        case 7:
                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            cellName.setLayoutParams(params);
                            cellName.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
                            break;
                        case 8:
                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            cellName.setLayoutParams(params);
                            cellName.setGravity(Gravity.TOP|Gravity.START);
                            break;
                        // Unlike 7 and 8, this case gives only horizontal END gravity, while the
                        // view itself is aligned to the parent top.
                        case 9:
                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            cellName.setLayoutParams(params);
                            cellName.setGravity(Gravity.END);
                            break;
                    }
                }
            }
            // The tag line is placed directly below the cell_name view and centred; tag is
            // non-null only for home type 5, which also uses cell_name.
            if (tag != null) {
                RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                tagParams.addRule(RelativeLayout.BELOW, R.id.cell_name);
                tag.setLayoutParams(tagParams);
                tag.setGravity(Gravity.CENTER);
            }

            // The icon is square at size pixels, except in home type 5, where it spans the full
            // width at that height.
            cellType.getLayoutParams().height = size;
            if (homeType == 5) {
                cellType.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            } else {
                cellType.getLayoutParams().width = size;
            }
        }


        /**
         * Stores the item as the view's tag before the null check, so a recycled view never keeps
         * the previous item's tag when bound to null.
         */
        public void bind(CompanionItems companionItems) {
            itemView.setTag(companionItems);
            if (companionItems == null) return;
            if (homeType == 5) {
                // In home type 5, the tag line appears only on the cell at adapter position 0 and
                // is hidden on all others, including recycled ones.
                if (tagLine!=null&&tagLine.length()>0&&getAdapterPosition()==0) {
                    ((TextView) itemView.findViewById(R.id.tag_line)).setText(tagLine);
                    itemView.findViewById(R.id.tag_line).setVisibility(View.VISIBLE);
                } else {
                    itemView.findViewById(R.id.tag_line).setVisibility(View.GONE);
                }

            }
            safeSetText(cellName, companionItems.getTitle());
            // The category name is passed only to decide the icon for type 12; a missing category
            // passes null.
            safeSetCellType(cellType, companionItems.getType(), companionItems.getCategory() != null ? companionItems.getCategory().getName() : null);
        }

        /**
         * Leaves the view's current text untouched when either argument is null.
         */
        protected void safeSetText(TextView tv, String text) {
            if (tv != null && text != null) {
                tv.setText(text);
            }
        }

        /**
         * Maps the item type to a menu icon bounded to size by size and centred unscaled; a type
         * with no case here leaves the ImageView's existing image in place.
         */
        protected void safeSetCellType(ImageView iv, int type, String category) {
            if (iv == null) return;
            switch (type) {
                case 1:
                    Drawable categories = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.categories_menum);
                    categories.setBounds(0, 0, size, size);
                    iv.setImageDrawable(categories);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 3:
                    Drawable menum = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.map_menum);
                    menum.setBounds(0, 0, size, size);
                    iv.setImageDrawable(menum);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 2:
                    Drawable drawable = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.events_menum);
                    drawable.setBounds(0, 0, size, size);
                    iv.setImageDrawable(drawable);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 8:
                    Drawable t2dMenuIcon = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.t2d_menum);
                    t2dMenuIcon.setBounds(0, 0, size, size);
                    iv.setImageDrawable(t2dMenuIcon);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 5:
                    Drawable listMenuIcon = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.list_menum);
                    listMenuIcon.setBounds(0, 0, size, size);
                    iv.setImageDrawable(listMenuIcon);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 6:
                    Drawable nearbyMenuIcon = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.nearby_menum);
                    nearbyMenuIcon.setBounds(0, 0, size, size);
                    iv.setImageDrawable(nearbyMenuIcon);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 4:
                    Drawable topMenuIcon = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.top_menum);
                    topMenuIcon.setBounds(0, 0, size, size);
                    iv.setImageDrawable(topMenuIcon);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 10:
                    Drawable ttMenuIcon = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.menu_tt);
                    ttMenuIcon.setBounds(0, 0, size, size);
                    iv.setImageDrawable(ttMenuIcon);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                // Types 10, 21 and 22 all show menu_tt, and types 7 and 11 both show news_menum.
                case 9:
                    Drawable toursMenuIcon = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.tours_menum);
                    toursMenuIcon.setBounds(0, 0, size, size);
                    iv.setImageDrawable(toursMenuIcon);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 13:
                    Drawable hhMenuIcon = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.menu_hh);
                    hhMenuIcon.setBounds(0, 0, size, size);
                    iv.setImageDrawable(hhMenuIcon);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                // Types 17 to 20 load vector drawables through VectorDrawableCompat, not
                // ContextCompat.
                case 17:
                    Drawable svg = VectorDrawableCompat.create(inflater.getContext().getResources(), R.drawable.ic_homeselecteddream, null);
                    svg.setBounds(0, 0, size, size);
                    iv.setImageDrawable(svg);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 21:
                    Drawable menu_tt = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.menu_tt);
                    menu_tt.setBounds(0, 0, size, size);
                    iv.setImageDrawable(menu_tt);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 16:
                    Drawable menu_serv = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.menu_serv);
                    menu_serv.setBounds(0, 0, size, size);
                    iv.setImageDrawable(menu_serv);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 18:
                    Drawable ticketing = VectorDrawableCompat.create(inflater.getContext().getResources(), R.drawable.ic_hometicketing, null);
                    ticketing.setBounds(0, 0, size, size);
                    iv.setImageDrawable(ticketing);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 22:
                    Drawable tod = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.menu_tt);
                    tod.setBounds(0, 0, size, size);
                    iv.setImageDrawable(tod);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 7:
                    Drawable newsList = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.news_menum);
                    newsList.setBounds(0, 0, size, size);
                    iv.setImageDrawable(newsList);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 11:
                    Drawable newsListNews = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.news_menum);
                    newsListNews.setBounds(0, 0, size, size);
                    iv.setImageDrawable(newsListNews);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                // A category named "happy hour" in any letter case shows the happy-hour icon; any
                // other category, or none, shows the stars icon.
                case 12:
                    Drawable food;
                    if (category != null) {
                        if ("happy hour".equals(category.toLowerCase())) {
                            food = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.menu_hh);
                        } else {
                            food = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.t2d_stars_menum);
                        }
                    } else {
                        food = ContextCompat.getDrawable(inflater.getContext(), com.melrorel.nationalparks.R.drawable.t2d_stars_menum);
                    }
                    food.setBounds(0, 0, size, size);
                    iv.setImageDrawable(food);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 19:
                    Drawable directions = VectorDrawableCompat.create(inflater.getContext().getResources(), R.drawable.ic_homedirections, null);
                    directions.setBounds(0, 0, size, size);
                    iv.setImageDrawable(directions);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;


                case 20:
                    Drawable wheretogonext = VectorDrawableCompat.create(inflater.getContext().getResources(), R.drawable.ic_wheretogonext, null);
                    wheretogonext.setBounds(0, 0, size, size);
                    iv.setImageDrawable(wheretogonext);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    break;
            }
        }
    }

    /**
     * Display mode from the constructor; read by every holder during construction and bind, and by
     * getItemViewType.
     */
    int homeType;
    /**
     * Base cell dimension in pixels, used for the icon size, the photo height in HomeCellBG and
     * the title height in HomeCellFullBG.
     */
    private int space;
    private String companionName;
    /**
     * Icon edge length in pixels, derived once from space in the constructor.
     */
    int size;
    /**
     * Optional header text; it is checked when holders are built and again on each bind, so
     * changes reach only later binds.
     */
    private String tagLine;


    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }


    /**
     * Stores the configuration and derives size as space divided by 1.9 and rounded, e.g. space
     * 300 gives 157.89, rounded to 158.
     */
    public HomeAdapter(LayoutInflater inflater, ArrayList<CompanionItems> data, int homeType, int space, String tagLine, String companionName) {
        this.inflater = inflater;
        this.data = data;

        this.homeType = homeType;
        this.space = space;
        this.tagLine = tagLine;
        this.companionName = companionName;
        size = Math.round(space / 1.9f);

    }

    /**
     * View type 3 (home type 3) gets a photo cell, types 11 to 13 get a full-width photo cell, and
     * every other type gets the plain icon cell.
     */
    @Override
    public HomeCell onCreateViewHolder(ViewGroup parent, int viewType) {
        if (3 == viewType) {
            return new HomeCellBG(inflater.inflate(R.layout.home_cell, parent, false));
        }else if(viewType==HomeAdapter.ONE_CELL_TYPE||viewType==HomeAdapter.TWO_CELL_TYPE||viewType==HomeAdapter.THREE_CELL_TYPE) {
            return new HomeCellFullBG(inflater.inflate(R.layout.home_cell, parent, false));
        }
        return new HomeCell(inflater.inflate(R.layout.home_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeCell holder, int position) {
        // getItem returns null for a position beyond the list, and bind accepts null.
        CompanionItems item = getItem(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * For homeType 4, the result depends on the total count: with 7 items, position 0 is
     * ONE_CELL_TYPE and positions 1 to 6 are THREE_CELL_TYPE; with 8, positions 0 and 1 are
     * TWO_CELL_TYPE and the rest THREE_CELL_TYPE.
     */
    @Override
    public int getItemViewType(int position) {
        if (homeType == 4) {
            int itemCount = getItemCount();
            switch (itemCount) {
                // Five items put one full-width cell first and pair the remaining four.
                case 5:
                    if (position<1){
                        return HomeAdapter.ONE_CELL_TYPE;
                    }else {
                        return HomeAdapter.TWO_CELL_TYPE;
                    }
                case 6:
                    return HomeAdapter.TWO_CELL_TYPE;
                case 7:
                    if (position<1){
                        return HomeAdapter.ONE_CELL_TYPE;
                    }else {
                        return HomeAdapter.THREE_CELL_TYPE;
                    }
                case 8:
                    if (position<2){
                        return HomeAdapter.TWO_CELL_TYPE;
                    }else {
                        return HomeAdapter.THREE_CELL_TYPE;
                    }
                // Counts other than 5 to 8 make every cell TWO_CELL_TYPE.
                default:
                    return HomeAdapter.TWO_CELL_TYPE;
            }
        }
        if(homeType==5){
            return HomeAdapter.ONE_CELL_TYPE;
        }
        // Other home types use homeType itself as the view type, so home type 3 reaches HomeCellBG
        // in onCreateViewHolder.
        return homeType;
    }

    public CompanionItems getItem(int position) {
        // Returns null for a null list or an index past the end; a negative index is not guarded.
        return data != null && getItemCount() > position ? data.get(position) : null;
    }

    /**
     * Cell with a photo behind the title, sized from space and shown with rounded corners.
     */
    public class HomeCellBG extends HomeCell {
        private ResourceImageView bg;
        private View alpha;

        public HomeCellBG(View itemView) {
            super(itemView);

            bg = itemView.findViewById(R.id.home_cell_bg);
            alpha = itemView.findViewById(R.id.home_cell_alpha);
            // The photo and its overlay fill the cell height minus vertical padding, e.g. space
            // 300 with 8 px top and bottom gives 284 px.
            alpha.getLayoutParams().height =
            bg.getLayoutParams().height = space - (itemView.getPaddingBottom() + itemView.getPaddingTop());
            alpha.setVisibility(View.VISIBLE);
            bg.setVisibility(View.VISIBLE);
            RoundedFrameLayout rfl=itemView.findViewById(R.id.home_cell_corners);
            rfl.setVisibility(View.VISIBLE);
            cellName.getLayoutParams().width = space;
        }

        @Override
        public void bind(CompanionItems companionItems) {
            super.bind(companionItems);
            // Loads the item's photo after the base bind has set the title and icon.
            bg.setImageUrl(companionItems.getPhoto());
        }
    }

    /**
     * Full-width photo cell, 200 dp tall, with a dark overlay, no icon, square corners, no padding
     * and an auto-sizing title.
     */
    public class HomeCellFullBG extends HomeCell {
        private ResourceImageView bg;
        private View alpha;
        private TextView tagLineTV;

        public HomeCellFullBG(View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.home_cell_bg);
            // Converts 200 dp to pixels with the screen density, e.g. density 2.0 gives 400 px for
            // the cell, photo and overlay.
            float hrd=200;
            Resources resources = MyApplication.getAppContext().getResources();
            final float scale = resources.getDisplayMetrics().density;
            float realHight=hrd*scale;
            alpha = itemView.findViewById(R.id.home_cell_alpha);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            ViewGroup.LayoutParams alphaParams = alpha.getLayoutParams();
            ViewGroup.LayoutParams bgParams = bg.getLayoutParams();
            bgParams.height=(int)realHight;
            alphaParams.height=(int)realHight;
            params.height=(int)realHight;
            // Photo and overlay copy the cell's width parameter, which may be a MATCH_PARENT or
            // WRAP_CONTENT constant rather than a pixel count.
            alpha.getLayoutParams().width =
                    bg.getLayoutParams().width = itemView.getLayoutParams().width ;
            alpha.setVisibility(View.VISIBLE);
            // A translucent black overlay keeps the title readable over the photo.
            alpha.setBackgroundColor(Color.parseColor("#4D000000"));
            bg.setVisibility(View.VISIBLE);
            RoundedFrameLayout rfl=itemView.findViewById(R.id.home_cell_corners);
            rfl.setVisibility(View.VISIBLE);
            rfl.setCornerRadius(0);
            itemView.setPadding(0,0,0,0);
            cellType.setVisibility(View.GONE);
            // The title takes a third of space, e.g. 100 px for space 300, and its text then
            // scales between 20 and 25 sp in 1 sp steps to fit.
            cellName.setHeight(space/3);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(cellName, 20, 25 , 1, TypedValue.COMPLEX_UNIT_SP);
            tagLineTV =itemView.findViewById(R.id.home_cell_tag_line);
        }

        @Override
        public void bind(CompanionItems companionItems) {
            super.bind(companionItems);
            bg.setImageUrl(companionItems.getPhoto());
            // Every holder of ONE_CELL_TYPE shows the tagLine when it is non-empty; since home
            // type 5 always yields that type, the branch after it runs only when the tagLine is
            // empty.
            if (getItemViewType()==ONE_CELL_TYPE&&tagLine!=null&&tagLine.length()>0) {

                safeSetText(tagLineTV, tagLine);
                tagLineTV.setVisibility(View.VISIBLE);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(cellName, 20, 25, 1, TypedValue.COMPLEX_UNIT_SP);
            }else if (homeType==5){
                float hrd=200;
                Resources resources = MyApplication.getAppContext().getResources();
                final float scale = resources.getDisplayMetrics().density;
                float realHight=hrd*scale;
                cellName.setHeight((int)(realHight/4f));
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(cellName, 20, 25 , 1, TypedValue.COMPLEX_UNIT_SP);
                itemView.getLayoutParams().height=(int)realHight;
            }else{
                cellName.setHeight(space/3);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(cellName, 20, 25 , 1, TypedValue.COMPLEX_UNIT_SP);
                if (tagLineTV!=null){
                    tagLineTV.setVisibility(View.GONE);
                }
            }
        }
    }
}
