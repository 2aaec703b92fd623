/*
 * Binds one section row of a detail screen: a header text, a show-all button, a horizontal
 * RecyclerView and a no-content text. Each bind method either creates a fresh
 * DreamHorizontalViewAdapter for its source with a new horizontal LinearLayoutManager, or clears
 * the adapter and shows a message when the source is empty. The show-all button is tagged with an
 * R.id so the one shared seeAllClick listener can tell which section was tapped, while
 * singleItemClick is passed down to the adapter for item taps. Because the holder is reused across
 * rows, the gallery and DreamEntity branches set the visibility of both showAll and noContent each
 * time.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders.linehorizontaiItem;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ProgressBarWithBall;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class LineWithHorizontalList extends RecyclerView.ViewHolder
{
    /**
     * Replaced on every bind, so the holder keeps only the adapter for the row it currently shows.
     */
    private DreamHorizontalViewAdapter horizontalViewAdapter;
    private AppCompatTextView showAll, header, noContent;
    private Context mContext;
    private RecyclerView list;
    private ProgressBarWithBall ball;
    private View.OnClickListener seeAllClick;
    /**
     * Passed unchanged into each DreamHorizontalViewAdapter, which hands it to the item holders
     * when they are bound.
     */
    private View.OnClickListener singleItemClick;

    public LineWithHorizontalList( @NonNull View itemView, Context mContext, View.OnClickListener seeAllClick, View.OnClickListener singleItemClick )
    {
        super( itemView );
        this.mContext = mContext;
        list = itemView.findViewById( R.id.recycler );
        header = itemView.findViewById( R.id.header );
        noContent = itemView.findViewById( R.id.no_content );
        showAll = itemView.findViewById( R.id.show_all_btn );
        // The see-all background and text both take FragmentHelper.getFirstColor; SRC_ATOP paints
        // that colour only over the drawable's opaque pixels, keeping its shape.
        Drawable background = mContext.getResources().getDrawable( R.drawable.ic_see_all_button );

        background.setColorFilter( new PorterDuffColorFilter( FragmentHelper.getFirstColor( mContext ), PorterDuff.Mode.SRC_ATOP ) );
        showAll.setBackground( background );
        showAll.setTextColor( FragmentHelper.getFirstColor( mContext ) );
        this.seeAllClick = seeAllClick;
        this.singleItemClick = singleItemClick;
    }

    /**
     * Related dreams always show show-all tagged news_details_related_dreams and make no empty
     * check; an empty or null dream list just gives the adapter 0 rows.
     */
    public void bind( NewsRealmModel newsRealmModel )
    {
        header.setText( "Related Dreams" );

        showAll.setVisibility( View.VISIBLE );
        showAll.setTag( R.id.news_details_related_dreams );
        showAll.setOnClickListener( seeAllClick );

        noContent.setVisibility( View.GONE );
        horizontalViewAdapter = new DreamHorizontalViewAdapter( mContext, newsRealmModel ,singleItemClick );
        list.setLayoutManager( new LinearLayoutManager( mContext, LinearLayoutManager.HORIZONTAL, false ) );
        list.setAdapter( horizontalViewAdapter );


    }

    /**
     * Event actions are shown without header or show-all; the adapter builds its rows from the
     * event's dream id and links.
     */
    public void bind( EventRealmModel eventRealmModel )
    {
        header.setVisibility( View.GONE );
        showAll.setVisibility( View.GONE );
        horizontalViewAdapter = new DreamHorizontalViewAdapter( mContext, eventRealmModel ,singleItemClick);
        list.setLayoutManager( new LinearLayoutManager( mContext, LinearLayoutManager.HORIZONTAL, false ) );
        list.setAdapter( horizontalViewAdapter );
    }

    /**
     * Gallery from plain strings: e.g. 3 entries show show-all tagged dream_detail_all_item_photo,
     * 1 or 2 entries hide it, and a null or empty list shows the no-photos text with no adapter.
     */
    public void bindGallery( ArrayList< String > photoStringArrayList )
    {
        header.setText( "Gallery" );


        if ( photoStringArrayList != null && photoStringArrayList.size() > 0 )
        {
            showAll.setVisibility( View.VISIBLE );
            noContent.setVisibility( View.GONE );
            // Same rule as the DreamEntity sections: show-all appears only for more than 2 items,
            // since a short list already fits in the row.
            if ( photoStringArrayList.size() > 2 )
            {
                showAll.setVisibility( View.VISIBLE );
                showAll.setOnClickListener( seeAllClick );
                showAll.setTag( R.id.dream_detail_all_item_photo );
            }
            else
            {
                showAll.setVisibility( View.GONE );
            }
            horizontalViewAdapter = new DreamHorizontalViewAdapter( mContext, photoStringArrayList, singleItemClick );
            list.setLayoutManager( new LinearLayoutManager( mContext, LinearLayoutManager.HORIZONTAL, false ) );
            list.setAdapter( horizontalViewAdapter );

        }
        else
        {
            showAll.setVisibility( View.GONE );
            // Clearing the adapter removes the previous row's items, so a reused holder does not
            // keep showing old cards under the no-content text.
            list.setAdapter( null );
            noContent.setText( "No Photos or Videos currently available." );
            noContent.setVisibility( View.VISIBLE );
        }


    }

    /**
     * Each section follows the same steps: set the header, then if the source list is non-empty
     * show show-all only for more than 2 items, hide noContent and attach a new adapter whose type
     * matches the section; otherwise hide show-all, clear the adapter and show that section's
     * message. A section outside 1 to 5 changes no view.
     */
    public void bind( DreamEntity dreamEntity, int section )
    {
        // section: 1 things to do, 2 gallery, 3 deals, 4 tours & trails, 5 additional information
        switch ( section )
        {
            case 1:
                // The header number comes from getThings_to_do_count(mContext), a separate call
                // from the getThings_to_do() list that decides the rows and show-all.
                header.setText( "Things To Do (" + dreamEntity.getThings_to_do_count( mContext ) + ")" );
                if ( dreamEntity.getThings_to_do() != null && dreamEntity.getThings_to_do().size() != 0 )
                {
                    if ( dreamEntity.getThings_to_do().size() > 2 )
                    {
                        showAll.setVisibility( View.VISIBLE );
                        showAll.setTag( R.id.dream_detail_all_item_things_to_do );
                        showAll.setOnClickListener( seeAllClick );
                    }
                    else
                    {
                        showAll.setVisibility( View.GONE );
                    }
                    noContent.setVisibility( View.GONE );

                    horizontalViewAdapter = new DreamHorizontalViewAdapter( mContext, dreamEntity, R.id.horizontal_view_adapter_things_to_do, singleItemClick );
                    list.setLayoutManager( new LinearLayoutManager( mContext, LinearLayoutManager.HORIZONTAL, false ) );
                    list.setAdapter( horizontalViewAdapter );

                }
                else
                {
                    showAll.setVisibility( View.GONE );
                    list.setAdapter( null );
                    noContent.setText( "No Things To Do currently available." );
                    noContent.setVisibility( View.VISIBLE );
                }
                break;
            case 2:
                header.setText( "Gallery" );
                // This check counts only getPhotoAndVideoArray, while the adapter also puts
                // get360Photos in front; e.g. 2 photos and one 360 photo give 3 rows with show-all
                // hidden.
                if ( dreamEntity.getPhotoAndVideoArray( mContext ) != null && dreamEntity.getPhotoAndVideoArray( mContext ).size() > 0 )
                {
                    if ( dreamEntity.getPhotoAndVideoArray( mContext ).size() > 2 )
                    {
                        showAll.setVisibility( View.VISIBLE );
                        showAll.setOnClickListener( seeAllClick );
                        showAll.setTag( R.id.dream_detail_all_item_photo );
                    }
                    else
                    {
                        showAll.setVisibility( View.GONE );
                    }
                    noContent.setVisibility( View.GONE );

                    horizontalViewAdapter = new DreamHorizontalViewAdapter( mContext, dreamEntity, R.id.horizontal_view_adapter_photos_dream, singleItemClick );
                    list.setLayoutManager( new LinearLayoutManager( mContext, LinearLayoutManager.HORIZONTAL, false ) );
                    list.setAdapter( horizontalViewAdapter );

                }
                else
                {
                    showAll.setVisibility( View.GONE );
                    list.setAdapter( null );
                    noContent.setText( "No Photos or Videos currently available." );
                    noContent.setVisibility( View.VISIBLE );
                }
                break;
            case 5:
                header.setText( "Additional Information" );
                if ( dreamEntity.getDream_children() != null && dreamEntity.getDream_children().size() != 0 )
                {
                    if ( dreamEntity.getDream_children().size() > 2 )
                    {
                        showAll.setVisibility( View.VISIBLE );
                        showAll.setTag( R.id.dream_detail_all_item_trail );
                        showAll.setOnClickListener( seeAllClick );
                    }
                    else
                    {
                        showAll.setVisibility( View.GONE );
                    }
                    noContent.setVisibility( View.GONE );

                    // Child dreams fill this section; the adapter binds
                    // dreamEntity.getDream_children() by position.
                    horizontalViewAdapter = new DreamHorizontalViewAdapter( mContext, dreamEntity, R.id.horizontal_view_adapter_child_dream, singleItemClick );
                    list.setLayoutManager( new LinearLayoutManager( mContext, LinearLayoutManager.HORIZONTAL, false ) );
                    list.setAdapter( horizontalViewAdapter );

                }
                else
                {
                    showAll.setVisibility( View.GONE );
                    list.setAdapter( null );
                    noContent.setText( "No addition information currently available." );
                    noContent.setVisibility( View.VISIBLE );
                }
                break;
            case 4:
                header.setText( "Tours & Trails" );
                if ( dreamEntity.getTrails( mContext ) != null && dreamEntity.getTrails( mContext ).size() != 0 )
                {
                    if ( dreamEntity.getTrails( mContext ).size() > 2 )
                    {
                        showAll.setVisibility( View.VISIBLE );
                        showAll.setTag( R.id.dream_detail_all_item_trail );
                        showAll.setOnClickListener( seeAllClick );
                    }
                    else
                    {
                        showAll.setVisibility( View.GONE );
                    }
                    noContent.setVisibility( View.GONE );

                    // With exactly one trail the adapter switches its row to the trail_full_cell
                    // layout.
                    horizontalViewAdapter = new DreamHorizontalViewAdapter( mContext, dreamEntity, R.id.horizontal_view_adapter_trail, singleItemClick );
                    list.setLayoutManager( new LinearLayoutManager( mContext, LinearLayoutManager.HORIZONTAL, false ) );
                    list.setAdapter( horizontalViewAdapter );

                }
                else
                {
                    showAll.setVisibility( View.GONE );
                    list.setAdapter( null );
                    noContent.setText( "No Tours & Trails currently available." );
                    noContent.setVisibility( View.VISIBLE );
                }
                break;

            case 3:
                header.setText( "Deals" );
                if ( dreamEntity.getDream_packages() != null && dreamEntity.getDream_packages().size() != 0 )
                {
                    if ( dreamEntity.getDream_packages().size() > 2 )
                    {
                        showAll.setVisibility( View.VISIBLE );
                        showAll.setTag( R.id.dream_detail_all_item_tours );
                        showAll.setOnClickListener( seeAllClick );
                    }
                    else
                    {
                        showAll.setVisibility( View.GONE );
                    }
                    noContent.setVisibility( View.GONE );

                    // Deals bind dreamEntity.getDream_packages() by position through the
                    // horizontal_view_adapter_deals type.
                    horizontalViewAdapter = new DreamHorizontalViewAdapter( mContext, dreamEntity, R.id.horizontal_view_adapter_deals, singleItemClick );
                    list.setLayoutManager( new LinearLayoutManager( mContext, LinearLayoutManager.HORIZONTAL, false ) );
                    list.setAdapter( horizontalViewAdapter );

                }
                else
                {
                    showAll.setVisibility( View.GONE );
                    list.setAdapter( null );
                    noContent.setText( "No Deals currently available." );
                    noContent.setVisibility( View.VISIBLE );
                }
                break;


        }

    }
}
