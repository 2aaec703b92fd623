/*
 * Binds one home-screen section: a header, a see-all button and a horizontal list of items fed by
 * a nested adapter. The constructor tints the see-all button with the app's first color and wires
 * the nested list once. bind then puts the row in one of three states from the section entity:
 * items present, loading, or empty with a section-specific message. The see-all button carries the
 * entity as its tag for the shared click listener. The same listener is passed to the nested
 * adapter for item taps.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ProgressBarWithBall;
import com.melrorel.config.Config;
import com.melrorel.config.Target;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.HomeConteinerEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;

public class RowHolder  extends RecyclerView.ViewHolder {
    private AppCompatTextView header;
    private View.OnClickListener clickListener;
    private RecyclerView horizontalList;
    private NewHomeHorizontalAdapter horizontalAdapter;
    private Context mContext;
    private AppCompatTextView seeAll;
    private AppCompatTextView noContent;
    private ProgressBarWithBall ball;

    public RowHolder(View view, Context contextIn, View.OnClickListener clickListener) {
        super(view);
        this.clickListener=clickListener;
        this.mContext=contextIn;

        horizontalList =  view.findViewById(R.id.horizontal_list);
        header = view.findViewById(R.id.header);

        // SRC_ATOP paints the first color over the drawable's opaque pixels and leaves its
        // transparent areas clear. The button text uses the same color.
        Drawable drawable = contextIn.getResources().getDrawable(R.drawable.ic_see_all_button);
        drawable.setColorFilter(
                new PorterDuffColorFilter(
                        FragmentHelper.getFirstColor(contextIn),
                        PorterDuff.Mode.SRC_ATOP));
        seeAll = view.findViewById(R.id.show_all_btn);
        seeAll.setBackground(drawable);

        seeAll.setTextColor(FragmentHelper.getFirstColor(contextIn));


        // The nested adapter is attached to the view with id recycler.
        horizontalList = (RecyclerView) view.findViewById(R.id.recycler);
        noContent = (AppCompatTextView) view.findViewById(R.id.no_content);
        ball = (ProgressBarWithBall) view.findViewById(R.id.ball);
        ball.setVisibility(View.GONE);
        // Orientation 0 is horizontal, and the layout is not reversed.
        horizontalList.setLayoutManager(new LinearLayoutManager(contextIn, 0, false));

        horizontalAdapter = new NewHomeHorizontalAdapter(clickListener,contextIn);
        horizontalList.setAdapter(horizontalAdapter);
    }

    public void bind(HomeConteinerEntity ent) {
        // The tag and listener are set before the null check, so a null entity still leaves a
        // clickable see-all button tagged with null.
        seeAll.setTag(ent);
        seeAll.setOnClickListener(clickListener);
        if(ent!=null){
            // Types 1, 2 and 5 mark the list as fixed size, and types 3 and 4 do not. Any other
            // type keeps the setting from the holder's previous bind.
            switch (ent.getType()){
                case 1:
                case 2: {
                    horizontalList.setHasFixedSize(true);
                }break;
                case 3:
                case 4: {
                    horizontalList.setHasFixedSize(false);
                }break;
                case 5: {
                    horizontalList.setHasFixedSize(true);
                }break;
            }


            header.setText(ent.getName());
            // Logs the section name and progress flag at error level on every bind.
            LLog.INSTANCE.e("item",ent.getName()+" "+ent.isShowProgress());
            if(ent.getList()!=null&&ent.getList().size()>0){
                seeAll.setVisibility(View.VISIBLE);
                // Non-empty list: the items and see-all button are shown. The boolean passed to
                // refresh is false only for type 4.
                horizontalAdapter.refresh(ent.getList(),ent.getType()==4?false:true, ent.getType());
                noContent.setVisibility(View.GONE);
                ball.setVisibility(View.GONE);


            }else if(ent.isShowProgress()){


                // Loading state: the nested adapter is refreshed with null, and the progress ball
                // is shown in place of the list.
                horizontalAdapter.refresh(null,ent.getType()==4?false:true, ent.getType());
                // For the New Zealand target the ball gets -1. Otherwise it uses the companion's
                // stored main color with a # prefix added, so a stored 1A2B3C becomes #1A2B3C. It
                // falls back to first_color when the companion or its color is missing or empty.
                if(Target.isNewZealand()){
                    ball.init(-1);
                }else {
                    BrandingCompanion singleObject = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);

                    if (singleObject != null&&singleObject.getMain_color()!=null&&singleObject.getMain_color().length()>0) {
                        // Color.parseColor expects six or eight hex digits after the #.
                        ball.init(Color.parseColor("#"+singleObject.getMain_color()));
                    }
                    else {
                        ball.init(ContextCompat.getColor(mContext, R.color.first_color));
                    }
                }
                noContent.setVisibility(View.GONE);
                seeAll.setVisibility(View.GONE);
                ball.setVisibility(View.VISIBLE);
            }else {
                ball.setVisibility(View.GONE);
                // Empty and not loading: the nested adapter gets whatever list the entity holds,
                // which may be null or empty, and the see-all button is hidden.
                horizontalAdapter.refresh(ent.getList(),ent.getType()==4?false:true, ent.getType());
                seeAll.setVisibility(View.GONE);
                // The message is chosen by comparing the section type with menu resource ids. A
                // type that matches none of them keeps the message text from an earlier bind, and
                // the message view is still made visible below.
                switch (ent.getType()){
                    case R.id.app_whats_nearby:
                        noContent.setText("No nearby currently available");
                    break;
                    case R.id.app_find_by_category:
                    noContent.setText("No categories currently available");
                    break;
                    case R.id.app_on_my_list:
                        // Personal sections show signed-out users a login prompt instead of an
                        // empty-list message.
                        if (TBSession.getInstance(mContext).isLoggedIn()) {
                            noContent.setText("No dreams currently available");
                        } else {
                            noContent.setText("Login to app to display your list");
                        }
                    break;
                    case R.id.app_tour_packages:
                        noContent.setText("No nearby deals available");
                    break;
                    case R.id.app_food_and_drinks:
                    case R.id.app_popular_dream:
                    case R.id.app_lodging:
                        noContent.setText("No dreams currently available");
                    break;
                    case R.id.app_ticketing:
                        noContent.setText("No tickets currently available");
                    break;
                    case R.id.app_trails:
                        noContent.setText("No trails currently available");
                    break;
                    case R.id.app_newest_dream:
                    case R.id.app_latest_news:
                        noContent.setText("No news currently available");
                    break;
                    case R.id.app_services:
                        noContent.setText("No services found.");

                    break;
                    case R.id.top_apps:
                    case R.id.app_tb_apps:
                        noContent.setText("No apps currently available");
                    break;
                    // The trip section follows the same rule: a login prompt when signed out, a
                    // no-trip message when signed in.
                    case R.id.app_my_trip:
                        if (TBSession.getInstance(mContext).isLoggedIn()) {
                            noContent.setText("No trip found.");
                        } else {
                            noContent.setText("Login to app to display your list");
                        }
                    break;
                    case R.id.app_find_facilities:
                        noContent.setText("No facilities found.");
                    break;

                    case R.id.app_events:
                        noContent.setText("No events currently available");
                    break;
                    case R.id.app_category:
                        noContent.setText("No categories currently available");
                    break;
                }

                noContent.setVisibility(View.VISIBLE);

            }
        }
    }

}
