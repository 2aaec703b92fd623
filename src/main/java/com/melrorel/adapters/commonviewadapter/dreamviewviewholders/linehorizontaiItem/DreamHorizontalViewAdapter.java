/*
 * Feeds one horizontal RecyclerView row from one of several sources, chosen by the int type, which
 * holds an R.id value. Each constructor stores one source and sets type: the DreamEntity
 * constructor takes type from the caller, while the news, event and string-photo constructors fix
 * it. getItemCount, onCreateViewHolder and onBindViewHolder all switch on that same type, so the
 * count must come from the same list that onBindViewHolder indexes by position. The two photo
 * types get a SingleItemRoamingProtection holder and every other type a SingleItemDreamHorizontal
 * holder, and onBindViewHolder picks its branch by the holder's class.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders.linehorizontaiItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.VideoBeforePhotoComparator;

import java.util.ArrayList;
import java.util.Collections;

public class DreamHorizontalViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Filled only by the DreamEntity constructor and read for
     * horizontal_view_adapter_photos_dream, where the adapter position indexes it directly.
     */
    private ArrayList< PhotoOrVideoRealmModel > photoOrVideoRealmModelArrayList;
    private Context mContext;
    private DreamEntity dreamEntity;
    /**
     * R.id value naming the data source; the viewType passed to onCreateViewHolder is ignored, so
     * all rows of one adapter use the layout this value selects.
     */
    private int type;
    private ArrayList< String > photoStringArrayList;
    private NewsRealmModel newsRealmModel;
    private EventRealmModel eventRealmModel;
    private View.OnClickListener singleItemClick;
    /**
     * Built by preperActionListForEvent; each element is one R.id action id and becomes one row of
     * the event list.
     */
    private ArrayList< Integer > arrayListOfActionsForEvent;

    public DreamHorizontalViewAdapter( Context mContext, DreamEntity dreamEntity, int type, View.OnClickListener singleItemClick )
    {
        this.mContext = mContext;
        this.dreamEntity = dreamEntity;
        this.type = type;
        this.singleItemClick = singleItemClick;
        photoOrVideoRealmModelArrayList = new ArrayList<>();
        // The items go into this adapter's own new ArrayList, so the sort with
        // VideoBeforePhotoComparator reorders only that list, not the one held by dreamEntity.
        if ( dreamEntity.getPhotoAndVideoArray( mContext ) != null)
        {
            photoOrVideoRealmModelArrayList.addAll( dreamEntity.getPhotoAndVideoArray( mContext ) );
            Collections.sort( photoOrVideoRealmModelArrayList, new VideoBeforePhotoComparator() );
        }
        // 360 photos are shown before the regular photos and videos
        if ( dreamEntity.get360Photos() != null )
        {
            // Inserting at index 0 after the sort keeps the 360 photos out of it; e.g. 2 from
            // get360Photos and 3 sorted items give positions 0-1 for the 360 photos and 2-4 for
            // the rest.
            photoOrVideoRealmModelArrayList.addAll( 0, dreamEntity.get360Photos() );
        }
    }

    /**
     * Nothing is copied here; rows are read from newsRealmModel.getDreams() each time getItemCount
     * or onBindViewHolder runs.
     */
    public DreamHorizontalViewAdapter( Context mContext, NewsRealmModel newsRealmModel, View.OnClickListener singleItemClick )
    {
        this.mContext = mContext;
        this.newsRealmModel = newsRealmModel;
        this.type = R.id.horizontal_view_adapter_news;
        this.singleItemClick = singleItemClick;
    }

    /**
     * The action list is built once here, so later changes to the event's links or dream id do not
     * change the row count until a new adapter is made.
     */
    public DreamHorizontalViewAdapter( Context mContext, EventRealmModel eventRealmModel, View.OnClickListener singleItemClick )
    {
        this.mContext = mContext;
        this.eventRealmModel = eventRealmModel;
        preperActionListForEvent();
        this.type = R.id.horizontal_view_adapter_event;
        this.singleItemClick = singleItemClick;

    }

    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder see its current size and
     * entries.
     */
    public DreamHorizontalViewAdapter( Context mContext, ArrayList <String> photoStringArrayList, View.OnClickListener singleItemClick )
    {
        this.mContext = mContext;
        this.photoStringArrayList = photoStringArrayList;
        this.type = R.id.horizontal_view_adapter_photo_and_vide;
        this.singleItemClick = singleItemClick;
    }


    /**
     * Adds one action id per present link, in the fixed order dream, more info, buy ticket,
     * register. Example: dream_id 7, an empty url, a buy-ticket URL and a null registration URL
     * give [event_action_dream, event_action_buy_ticket], so the row shows two items. A null event
     * leaves the list null and getItemCount returns 0.
     */
    private void preperActionListForEvent()
    {
        if ( eventRealmModel != null )
        {

            arrayListOfActionsForEvent = new ArrayList<>();
            if ( eventRealmModel.getDream_id() > 0 )
                arrayListOfActionsForEvent.add( R.id.event_action_dream );
            if ( eventRealmModel.getUrl() != null && eventRealmModel.getUrl().length() > 0 )
                arrayListOfActionsForEvent.add( R.id.event_action_more_info );
            if ( eventRealmModel.getBuy_ticket_url() != null && eventRealmModel.getBuy_ticket_url().length() > 0 )
                arrayListOfActionsForEvent.add( R.id.event_action_buy_ticket );
            if ( eventRealmModel.getRegistration_url() != null && eventRealmModel.getRegistration_url().length() > 0 )
                arrayListOfActionsForEvent.add( R.id.event_action_register );


        }


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType )
    {

        // A trail adapter with exactly one trail uses trail_full_cell; with any other count it
        // falls through to the default home_recycler_horizontal_item layout.
        if ( type == R.id.horizontal_view_adapter_trail )
        {
            if ( dreamEntity.getTrails( mContext ).size() == 1 )
            {
                return new SingleItemDreamHorizontal( LayoutInflater.from( mContext ).inflate( R.layout.trail_full_cell, parent, false ) );
            }

        }
        if ( type == R.id.horizontal_view_adapter_event )
        {
            // The event holder receives eventRealmModel itself, while each row is later bound with
            // only its action id.
            return new SingleItemDreamHorizontal( LayoutInflater.from( mContext ).inflate( R.layout.event_item_action, parent, false ), eventRealmModel );
        }
        // Both photo types share one holder class, which is what routes them to the photo branch
        // of onBindViewHolder.
        if ( type == R.id.horizontal_view_adapter_photo_and_vide || type == R.id.horizontal_view_adapter_photos_dream )
        {
            return new SingleItemRoamingProtection( LayoutInflater.from( mContext ).inflate( R.layout.single_item_roaming_protection, parent, false ) );
        }
        return new SingleItemDreamHorizontal( LayoutInflater.from( mContext ).inflate( R.layout.home_recycler_horizontal_item, parent, false ) );
    }

    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position )
    {


        if ( holder instanceof SingleItemRoamingProtection )
        {
            SingleItemRoamingProtection singleItemRoamingProtection = (SingleItemRoamingProtection) holder;
            // Types other than the two photo cases bind nothing in this branch.
            switch ( type )
            {
                case R.id.horizontal_view_adapter_photos_dream:
                    LLog.INSTANCE.e( "photo", photoOrVideoRealmModelArrayList.get( position ).toString() );
                    singleItemRoamingProtection.bind( photoOrVideoRealmModelArrayList.get( position ), singleItemClick );
                    break;
                case R.id.horizontal_view_adapter_photo_and_vide:
                    singleItemRoamingProtection.bind( photoStringArrayList.get( position ), singleItemClick );
                    break;
            }
        }
        else
        {
            // onCreateViewHolder returns SingleItemDreamHorizontal for every non-photo type, so
            // this cast matches the holder it created.
            SingleItemDreamHorizontal singleItemDreamHorizontal = (SingleItemDreamHorizontal) holder;
            switch ( type )
            {
                case R.id.horizontal_view_adapter_child_dream:
                    singleItemDreamHorizontal.bind( dreamEntity.getDream_children().get( position ), mContext,singleItemClick );
                    break;
                case R.id.horizontal_view_adapter_things_to_do:
                    singleItemDreamHorizontal.bind( dreamEntity.getThings_to_do().get( position ), mContext,singleItemClick );
                    break;
                case R.id.horizontal_view_adapter_deals:
                    singleItemDreamHorizontal.bind( dreamEntity.getDream_packages().get( position ), mContext,singleItemClick );
                    break;
                case R.id.horizontal_view_adapter_trail:
                    singleItemDreamHorizontal.bind( dreamEntity.getTrails( mContext ).get( position ), mContext,singleItemClick );
                    break;
                case R.id.horizontal_view_adapter_news:
                    singleItemDreamHorizontal.bind( newsRealmModel.getDreams().get( position ), mContext,singleItemClick );
                    break;
                case R.id.horizontal_view_adapter_event:
                    singleItemDreamHorizontal.bind( arrayListOfActionsForEvent.get(position), singleItemClick);
                    break;
            }

        }


    }

    private PhotoOrVideoRealmModel getPhotosArrayIndex( int position )
    {

        if ( dreamEntity.get360Photos() != null && dreamEntity.get360Photos().size() > 0 && dreamEntity.getPhotoAndVideoArray( mContext ) != null && dreamEntity.getPhotoAndVideoArray( mContext ).size() > 0 )
        {
            if ( position < dreamEntity.get360Photos().size() )
            {
                return dreamEntity.get360Photos().get( position );

            }
            else
            {
                return dreamEntity.getPhotoAndVideoArray( mContext ).get( position - dreamEntity.get360Photos().size() );
            }


        }
        else if ( dreamEntity.get360Photos() != null && dreamEntity.get360Photos().size() > 0 )
        {
            return dreamEntity.get360Photos().get( position );
        }
        else if ( dreamEntity.getPhotoAndVideoArray( mContext ) != null && dreamEntity.getPhotoAndVideoArray( mContext ).size() > 0 )
        {
            return dreamEntity.getPhotoAndVideoArray( mContext ).get( position );
        }
        else return null;


    }

    @Override
    public int getItemCount()
    {


        // Each case counts the same list that onBindViewHolder indexes for that type; a type not
        // listed gives 0 rows.
        switch ( type )
        {
            case R.id.horizontal_view_adapter_things_to_do:
                return dreamEntity != null && dreamEntity.getThings_to_do() != null && dreamEntity.getThings_to_do().size() > 0 ? dreamEntity.getThings_to_do().size() : 0;
            case R.id.horizontal_view_adapter_child_dream:
                return dreamEntity.getDream_children() != null ? dreamEntity.getDream_children().size() : 0;
            case R.id.horizontal_view_adapter_trail:
                return dreamEntity != null && dreamEntity.getTrails( mContext ) != null && dreamEntity.getTrails( mContext ).size() > 0 ? dreamEntity.getTrails( mContext ).size() : 0;
            case R.id.horizontal_view_adapter_event:
                return arrayListOfActionsForEvent != null ? arrayListOfActionsForEvent.size() : 0;
            case R.id.horizontal_view_adapter_deals:
                return dreamEntity != null && dreamEntity.getDream_packages() != null && dreamEntity.getDream_packages().size() > 0 ? dreamEntity.getDream_packages().size() : 0;
            case R.id.horizontal_view_adapter_news:
                return newsRealmModel != null && newsRealmModel.getDreams() != null && newsRealmModel.getDreams().size() > 0 ? newsRealmModel.getDreams().size() : 0;
            case R.id.horizontal_view_adapter_photo_and_vide:
                return photoStringArrayList != null ? photoStringArrayList.size() : 0;
            case R.id.horizontal_view_adapter_photos_dream:
                return photoOrVideoRealmModelArrayList != null ? photoOrVideoRealmModelArrayList.size() : 0;
        }

        return 0;
    }
}
