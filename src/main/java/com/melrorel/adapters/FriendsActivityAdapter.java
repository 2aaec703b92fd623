/*
 * Shows a friends activity feed in a RecyclerView with four row kinds: date headers, a horizontal
 * strip of users, activity items, and "show all" rows. getItemViewType maps each FriendsListItem's
 * item type to a row kind. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * passes the item's fields to that holder's bind. swapItems replaces the backing list and
 * dispatches a DiffUtil result. Clicks from item rows, show-all rows and the nested user strip all
 * arrive at this adapter's onClick, which reads view tags to decide which listener callback to
 * fire.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.UserEntity;
import com.melrorel.fragment.FriendsActivitiesFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.FriendsDiffUtilCallBack;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The adapter is its own click listener and is also handed to each nested FriendsUserAdapter, so
 * onClick must tell the click sources apart by their tags alone.
 */
public class FriendsActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * These values are returned by getItemViewType and are also listed in the
     * FriendsActivityViewType IntDef, so any new row kind must be added in both places.
     */
    public static final int DATE_TYPE = 0;
    public static final int USERS_TYPE = 1;
    public static final int ITEM_TYPE = 2;
    public static final int SHOW_ALL_TYPE = 3;
    private static final String KEY_SELECTED_USER_ID = "SELECTED_USER_ID";

    private LayoutInflater inflater;
    /**
     * Created once in the constructor and only changed in place by swapItems, so the list object
     * stays the same for the adapter's lifetime.
     */
    private ArrayList<FriendsActivitiesFragment.FriendsListItem> tab;
    private OnListItemsClickListener listener;

    public FriendsActivityAdapter(LayoutInflater inflater, OnListItemsClickListener listener) {
        super();
        this.inflater = inflater;
        tab = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @FriendsActivityViewType int viewType) {
        if (viewType == DATE_TYPE) {
            return new DateViewHolder(inflater.inflate(R.layout.friends_activities_date_row, parent, false));
        } else if (viewType == USERS_TYPE) {
            return new UsersViewHolder(inflater.inflate(R.layout.friends_activity_users_row, parent, false));
        } else if (viewType == SHOW_ALL_TYPE) {
            return new ShowAllViewHolder(inflater.inflate(R.layout.friends_activities_show_all_row, parent, false));
        } else {
            return new ItemViewHolder(inflater.inflate(R.layout.friends_activity_item_row, parent, false), this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null item (position at or past the end of tab) leaves the recycled holder showing its
        // previous content.
        FriendsActivitiesFragment.FriendsListItem test = getItem(position);
        if (test != null) {
            if (holder instanceof DateViewHolder) {
                ((DateViewHolder) holder).bind(test.getTimestamp());
            }
            if (holder instanceof UsersViewHolder) {
                ((UsersViewHolder) holder).bind(test.getUsers(), test.getTimestamp(), test.getUser());
            }
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).bind(test.getTimestamp(), test.getAction(), test.getName(), test.getDreamID(), test.getDreamPhoto(), !test.isFirstItem(), !test.isLastItem());
            }
            if (holder instanceof ShowAllViewHolder) {
                ((ShowAllViewHolder) holder).bind(test.getName(), test.getTimestamp());
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation calls the two-argument overload, so any payloads from a DiffUtil
        // dispatch still cause a full rebind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return tab != null ? tab.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        FriendsActivitiesFragment.FriendsListItem test = getItem(position);
        if (test != null) {
            int type = test.getItemType();
            // Item type -1 maps to show-all, 0 to date, and 1 to users; any other value, such as 2
            // or 5, or a missing item, becomes ITEM_TYPE.
            if (type == -1) {
                return SHOW_ALL_TYPE;
            }
            if (type == 0) {
                return DATE_TYPE;
            }
            if (type == 1) {
                return USERS_TYPE;
            }
        }
        return ITEM_TYPE;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The three checks are independent, and each click source sets only its own tags. Item
            // rows set the plain tag to a boxed dreamID, user strip rows set user_entity and
            // date_entity, and show-all rows set show_all_date_entity.
            if ((view.getTag() instanceof Long)) {
                listener.onItemClick((Long) view.getTag());
            }
            if ((view.getTag(R.id.user_entity) instanceof UserEntity) && ((view.getTag(R.id.date_entity)) instanceof Long)) {
                listener.onUserClick((UserEntity) view.getTag(R.id.user_entity), (Long) view.getTag(R.id.date_entity));
            }
            if (view.getTag(R.id.show_all_date_entity) instanceof Long) {
                listener.onShowAllClick((Long) view.getTag(R.id.show_all_date_entity));
            }
        }
    }

    public FriendsActivitiesFragment.FriendsListItem getItem(int pos) {
        // Returns null rather than failing when pos is at or past the end, and callers treat null
        // as "no item".
        return tab != null && tab.size() > pos ? tab.get(pos) : null;
    }

    public void swapItems(List<FriendsActivitiesFragment.FriendsListItem> newTab) {
        // The diff must be computed before clear() because the callback is given the same tab
        // object. The updates are dispatched only after the new contents are in place, so the
        // RecyclerView sees the final data.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new FriendsDiffUtilCallBack(tab, newTab));
        tab.clear();
        tab.addAll(newTab);
        diff.dispatchUpdatesTo(this);
    }

    private class DateViewHolder extends RecyclerView.ViewHolder {
        private TextView date;

        DateViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date_text);
        }

        void bind(long time) {
            if (date != null) {
                // The timestamp is formatted as milliseconds, with an English month name, so for
                // example a March 5 timestamp shows "March 05".
                SimpleDateFormat format = new SimpleDateFormat("MMMM dd", Locale.ENGLISH);
                String dateString = format.format(time);
                date.setText(dateString);
            }
        }
    }

    private class UsersViewHolder extends RecyclerView.ViewHolder {
        private TextView header;
        private RecyclerView list;
        private FriendsUserAdapter adapter;

        UsersViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.header_text);
            list = view.findViewById(R.id.users_list);
            // The horizontal list and its adapter are built once per holder and reused on every
            // bind. The adapter starts with no data and forwards user taps to the outer adapter.
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new FriendsUserAdapter(inflater, null, FriendsActivityAdapter.this);
            list.setAdapter(adapter);
            list.setItemAnimator(new DefaultItemAnimator());
        }

        void bind(ArrayList<UserEntity> list, long timestamp, UserEntity selectedUser) {
            // A null user list leaves both the header and the strip as they were from the last
            // bind.
            if (list != null) {
                if (header != null) {
                    // The header string resource is formatted with the number of users, so three
                    // users fill its placeholder with 3.
                    String headerString = inflater.getContext().getString(R.string.friends_users_header_format, list.size());
                    header.setText(headerString);
                }
                if (adapter != null) {
                    adapter.refreshList(list, timestamp, selectedUser);
                }
            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private View lineBottom;
        private View lineTop;
        private TextView date;
        private ImageView actionImage;
        private TextView actionText;
        private ResourceImageView image;

        public ItemViewHolder(View view, View.OnClickListener listener) {
            super(view);
            lineBottom = view.findViewById(R.id.line_bottom);
            lineTop = view.findViewById(R.id.line_top);
            date = view.findViewById(R.id.item_time);
            actionImage = view.findViewById(com.facebook.R.id.action_image);
            actionText = view.findViewById(R.id.item_action_text);
            image = view.findViewById(R.id.item_image);
            view.setOnClickListener(listener);
        }

        public void bind(long timestamp, String action, String dreamName, long dreamID, String dreamImage, boolean showTopLine, boolean showBottomLine) {

            if (lineTop != null) {
                lineTop.setVisibility(showTopLine ? View.VISIBLE : View.INVISIBLE);
            }
            if (lineBottom != null) {
                lineBottom.setVisibility(showBottomLine ? View.VISIBLE : View.INVISIBLE);
            }

            if (date != null) {
                // The pattern puts AM/PM on a second line, so 14:05 renders as "02:05 ", then "PM"
                // below it.
                date.setText(new SimpleDateFormat("hh:mm " + '\n' + "a", Locale.ENGLISH).format(timestamp));
            }

            if (actionText != null) {
                actionText.setText(dreamName);
            }

            if (image != null && dreamImage != null) {
                // Converts 10 dp to pixels, adds 0.5 for rounding and halves the result. At
                // density 2.0 this gives (20 + 0.5) / 2 = 10.25, and the second argument becomes
                // 20.5.
                float radius = (10 * inflater.getContext().getResources().getDisplayMetrics().density + 0.5f) / 2;
                image.setScaleType(RESOURCE_RESIZE.CENTER_CROP).setRoundRectRadius(radius, radius * 2).setImageUrl(dreamImage);
            }

            if (actionImage != null) {
                actionImage.setImageResource(parseActionImage(action));
            }

            // dreamID is boxed to Long here, which is what the outer onClick's instanceof Long
            // check relies on to fire onItemClick.
            itemView.setTag(dreamID);
        }

        public int parseActionImage(String action) {
            // A null action yields resource id 0 instead of an icon.
            if (action == null) {
                return 0;
            }
            switch (action) {
                // Matching is exact and case-sensitive, and "added|bucket list" is a single
                // literal including the pipe, not two alternatives. Any unmatched action falls to
                // the generic icon.
                case "added|bucket list":
                    return R.drawable.ic_listed;
                case "checked off":
                    return R.drawable.ic_checkedoff;
                case "vote":
                    return R.drawable.ic_reviewed;
                case "created":
                    return R.drawable.ic_dreamcreated;
                default:
                    return R.drawable.ic_didsomething;
            }
        }
    }

    public interface OnListItemsClickListener {
        void onItemClick(long dreamID);

        void onUserClick(UserEntity user, long time);

        void onShowAllClick(long time);
    }

    public class ShowAllViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ShowAllViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            view.setOnClickListener(FriendsActivityAdapter.this);
        }

        public void bind(String name, long time) {
            // The name is set only when it is non-null, so a null name keeps whatever text the
            // recycled row last showed.
            if (this.name != null && name != null) {
                this.name.setText(name);
            }

            // The time is stored under its own tag key, so onClick can tell a show-all tap from an
            // item tap that uses the plain tag.
            itemView.setTag(R.id.show_all_date_entity, time);
        }
    }

    /**
     * The annotation uses source retention, so it only lets lint check the viewType parameter and
     * has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DATE_TYPE, USERS_TYPE, ITEM_TYPE, SHOW_ALL_TYPE})
    private @interface FriendsActivityViewType {
    }

}
