/*
 * Shows a three-column grid of users in which tapping a person fans two floating buttons and a
 * status icon out around that cell, and tapping elsewhere closes them again. init builds the grid,
 * a full-size overlay view and the three inflated buttons, then stacks them in this FrameLayout so
 * the buttons draw above the overlay and the overlay above the grid. The item-click handler and
 * hideItem share isOpen, entity and the two animators: a click opens the menu when it is closed
 * and reverses it when it is open, while hideItem reverses it from the overlay. Every choice
 * leaves through expandableOption as an integer code plus the chosen user.
 */
package com.melrorel.component;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.entities.UserEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.CenterGravityItemDecoration;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.util.ArrayList;

public class ExpandableFriendsView extends FrameLayout {
    /**
     * Hold the slides from the last opening so a later tap or hideItem can reverse exactly those;
     * init seeds them with empty animators, so they are not null before the first opening.
     */
    private ObjectAnimator detailsAnimator, recentAnimator;
    private RecyclerView grid;
    private ImageView photo, close;
    private View recent;
    private View details;
    private View option;
    private int item;
    /**
     * True from an opening in the click handler until the next reversal; it decides whether a tap
     * on a cell opens the menu or closes it.
     */
    private boolean isOpen = false;
    private int lastSelected = -1;
    /**
     * Receives every user choice; each call site checks it for null, so a view built without a
     * listener simply ignores taps on the buttons.
     */
    private expandableOption listener;
    /**
     * User of the cell last tapped, read by the button listeners when they fire rather than when
     * they are installed; hideItem sets it back to null.
     */
    private UserEntity entity;
    /**
     * Overlay shown only while the menu is open; any tap that reaches it closes the menu through
     * hideItem.
     */
    private View clickableView;

    public ExpandableFriendsView(Context context) {
        super(context);
        init();
    }

    public ExpandableFriendsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Users shown in the grid; only the three-argument constructor sets it, and it must be set
     * before init runs, because init creates the adapter only when this is non-null.
     */
    private ArrayList<UserEntity> arr;

    /**
     * The context must be a MainActivity, since init and the adapter cast it to obtain a layout
     * inflater and would throw ClassCastException otherwise.
     */
    public ExpandableFriendsView(Context context, ArrayList<UserEntity> arr, expandableOption listener) {
        super(context);
        this.arr = arr;
        this.listener = listener;
        init();
    }

    /**
     * Builds every child view once and installs the listeners that are the only places the menu is
     * opened or closed.
     */
    private void init() {
        grid = new RecyclerView(getContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        detailsAnimator = new ObjectAnimator();
        recentAnimator = new ObjectAnimator();
        clickableView = new View(getContext());
        clickableView.setVisibility(GONE);
        clickableView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideItem();
            }
        });
        // The option view carries the status icon; its click listener is replaced on each tap to
        // match the tapped user's state.
        option = ((MainActivity) getContext()).getLayoutInflater().inflate(R.layout.option_friend, null);
        recent = ((MainActivity) getContext()).getLayoutInflater().inflate(R.layout.friend_option_button, null);
        ((AppCompatImageView) recent.findViewById(R.id.image)).setImageResource(R.drawable.ic_recentactivity);
        // Reports code 1 with whichever user is in entity at the moment of the click.
        recent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.expendableOptionChose(1, entity);
                }
            }
        });
        details = ((MainActivity) getContext()).getLayoutInflater().inflate(R.layout.friend_option_button, null);
        // Reports code 2 with whichever user is in entity at the moment of the click.
        details.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.expendableOptionChose(2, entity);
                }
            }
        });
        ((AppCompatImageView) details.findViewById(R.id.image)).setImageResource(R.drawable.ic_friendsdetails);
        ((TextView) recent.findViewById(R.id.name)).setText(getContext().getText(R.string.friend_button_recent));
        ((TextView) details.findViewById(R.id.name)).setText(getContext().getText(R.string.friend_button_details));

        if (arr != null) {
            grid.setAdapter(new GridAdapter(arr));
            // Spacing for the item decoration is the width left over after 360dp, split four ways;
            // for example, screen_width 1080 at density 2 gives (1080 - 720) / 4 = 90 pixels.
            int space = ((BaseActivity.screen_width - convertDpToPx(360)) / 4);
            // Removes any earlier decoration so spacing is not applied twice; on the first pass
            // decoration is still null and nothing is removed.
            if (decoration != null) {
                grid.removeItemDecoration(decoration);
            }
            grid.addItemDecoration(decoration = new CenterGravityItemDecoration(space));
        }
        grid.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), grid, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                int[] size = new int[2];
                int[] place = new int[2];
                // The image's window position minus the overlay's window position gives the
                // image's place inside the overlay, which the circle background receives; an image
                // at (300, 500) with the overlay at (0, 200) yields (300, 300).
                view.findViewById(R.id.image).getLocationInWindow(size);
                clickableView.getLocationInWindow(place);
                CircleDrawable clickableViewBackground = new CircleDrawable(getContext(), size[0] - place[0], size[1] - place[1]);
                clickableView.setBackground(clickableViewBackground);
                clickableView.setLayerType(LAYER_TYPE_HARDWARE, null);
                int viewPlace[] = new int[2];
                // Read from the tag set in bind, and stored before the branch so the button
                // listeners see this user.
                entity = (UserEntity) view.getTag();
                // The cell with id -2 is not a person: it reports code -2 and opens no menu; bind
                // shows the add drawable for it when its photo cannot be set.
                if (((UserEntity) view.getTag()).getId() == -2) {
                    if (listener != null) {
                        listener.expendableOptionChose(-2, (UserEntity) view.getTag());
                    }
                } else {
                    ImageView type = option.findViewById(R.id.type);
                    // The invitation check comes first, so a user flagged both as invited and as a
                    // friend reports code 3, not 4.
                    if (entity.isInvitationSent()) {
                        type.setImageResource(R.drawable.questionmarkfull);
                        type.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.expendableOptionChose(3, entity);
                                }
                            }
                        });
                    } else if (entity.isFriend()) {
                        type.setImageResource(R.drawable.deletefriend);
                        type.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.expendableOptionChose(4, entity);
                                }
                            }
                        });
                    } else {
                        type.setImageResource(R.drawable.addfriendfull);
                        type.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.expendableOptionChose(5, entity);
                                }
                            }
                        });
                    }
                    view.getLocationInWindow(viewPlace);
                    clickableView.setVisibility(VISIBLE);
                    // Measuring against screen bounds with AT_MOST gives valid measured sizes
                    // before any layout pass, which the centring steps below depend on.
                    details.measure(View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, View.MeasureSpec.AT_MOST));
                    recent.measure(View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, View.MeasureSpec.AT_MOST));
                    // Centres each button on the tapped cell: a cell at x 100 and width 200 with a
                    // 80-pixel-wide button places it at 100 + 100 - 40 = 160.
                    details.setX(view.getX() + view.getWidth() / 2 - details.getMeasuredWidth() / 2);
                    details.setY(view.getY() + view.getHeight() / 2 - details.getMeasuredHeight() / 2);
                    recent.setX(view.getX() + view.getWidth() / 2 - recent.getMeasuredWidth() / 2);
                    recent.setY(view.getY() + view.getHeight() / 2 - recent.getMeasuredHeight() / 2);
                    // The status icon sits on the cell's top edge, 20 pixels left of the image's
                    // right edge.
                    option.setX(view.getX() + view.findViewById(R.id.image).getWidth() - 20);
                    option.setY(view.getY());
                    details.setVisibility(VISIBLE);
                    recent.setVisibility(VISIBLE);
                    option.setVisibility(VISIBLE);
                    // The tapped cell's own view is used, so this works whether or not the grid
                    // is scrolled.
                    View alpha = view.findViewById(R.id.alpha);
                    alpha.setVisibility(GONE);
                    // Tints the grid background while the menu is open; hideItem clears it.
                    grid.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.friends_alpha));
                    // Walks attached child views only; on first opening the other cells lose their
                    // backgrounds, and when already open their alpha views are hidden instead.
                    for (int i = 0; i < grid.getChildCount(); i++) {
                        if (i != position) {
                            View child = grid.getChildAt(i);
                            if (!isOpen) {
                                child.setBackground(null);
                            } else {
                                child.findViewById(R.id.alpha).setVisibility(GONE);
                            }
                        }
                    }
                    // Each case sends details and recent in directions that keep them on screen
                    // for that cell of a 3-column, 2-row grid. Columns 0 and 2 go inward, column 1
                    // goes to both sides, and the top row goes down while the bottom row goes up.
                    // Positions from 6 on reuse the pattern of their position modulo 6.
                    if (!isOpen) {
                        // Fan the option buttons out from the tapped cell; the direction depends on its grid position.
                        switch (position % 6) {
                            case 0: {
                                details.measure(View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, View.MeasureSpec.AT_MOST),
                                        View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, View.MeasureSpec.AT_MOST));
                                // Each animation starts from the coordinate just set with setX or
                                // setY, so the button slides out from the cell's centre; here
                                // details moves right by a cell width plus half its own width.
                                detailsAnimator = ObjectAnimator.ofFloat(details, View.TRANSLATION_X, details.getX(), details.getX() + view.getWidth() + details.getMeasuredWidth() / 2);
                                detailsAnimator.start();
                                // Top-left cell: recent drops straight down by one cell height.
                                recentAnimator = ObjectAnimator.ofFloat(recent, View.TRANSLATION_Y, recent.getY(), recent.getY() + view.getHeight());
                                recentAnimator.start();
                                isOpen = true;
                                break;
                            }
                            case 1: {
                                details.measure(View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, View.MeasureSpec.AT_MOST),
                                        View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, View.MeasureSpec.AT_MOST));
                                // Middle column: details goes to the right edge less half a cell
                                // and half its width, e.g. 1080 - (180 + 60) = 840 for a 360-pixel
                                // cell and a 120-pixel button, while recent goes to 10dp from the
                                // left.
                                detailsAnimator = ObjectAnimator.ofFloat(details, View.TRANSLATION_X, details.getX(), getWidth() - (view.getWidth() / 2 + details.getMeasuredWidth() / 2));
                                detailsAnimator.start();
                                recentAnimator = ObjectAnimator.ofFloat(recent, View.TRANSLATION_X, recent.getX(), convertDpToPx(10));
                                recentAnimator.start();
                                isOpen = true;
                                break;
                            }
                            case 2: {
                                details.measure(View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, View.MeasureSpec.AT_MOST),
                                        View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, View.MeasureSpec.AT_MOST));
                                recent.measure(View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, View.MeasureSpec.AT_MOST),
                                        View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, View.MeasureSpec.AT_MOST));
                                // Right column, top row: details drops one cell height and recent
                                // moves left by a cell width plus half its own width.
                                detailsAnimator = ObjectAnimator.ofFloat(details, View.TRANSLATION_Y, details.getY(), details.getY() + view.getHeight());
                                detailsAnimator.start();
                                recentAnimator = ObjectAnimator.ofFloat(recent, View.TRANSLATION_X, recent.getX(), recent.getX() - view.getWidth() - recent.getMeasuredWidth() / 2);
                                recentAnimator.start();
                                isOpen = true;
                                break;
                            }
                            case 3: {
                                details.measure(View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, View.MeasureSpec.AT_MOST),
                                        View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, View.MeasureSpec.AT_MOST));
                                recent.measure(View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, View.MeasureSpec.AT_MOST),
                                        View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, View.MeasureSpec.AT_MOST));
                                detailsAnimator = ObjectAnimator.ofFloat(details, View.TRANSLATION_X, details.getX(), details.getX() + view.getWidth() + details.getMeasuredWidth() / 2);
                                detailsAnimator.start();
                                // Bottom-left cell: recent rises by half a cell height plus its
                                // own height so it clears the cell's top edge.
                                recentAnimator = ObjectAnimator.ofFloat(recent, View.TRANSLATION_Y, recent.getY(), recent.getY() - view.getHeight() / 2 - recent.getMeasuredHeight());
                                recentAnimator.start();
                                isOpen = true;
                                break;
                            }
                            case 4: {
                                details.measure(View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, View.MeasureSpec.AT_MOST),
                                        View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, View.MeasureSpec.AT_MOST));
                                // Bottom middle cell uses the same two targets as the top middle
                                // cell.
                                detailsAnimator = ObjectAnimator.ofFloat(details, View.TRANSLATION_X, details.getX(), getWidth() - (view.getWidth() / 2 + details.getMeasuredWidth() / 2));
                                detailsAnimator.start();
                                recentAnimator = ObjectAnimator.ofFloat(recent, View.TRANSLATION_X, recent.getX(), convertDpToPx(10));
                                recentAnimator.start();
                                isOpen = true;
                                break;
                            }
                            case 5: {
                                details.measure(View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, View.MeasureSpec.AT_MOST),
                                        View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, View.MeasureSpec.AT_MOST));
                                recent.measure(View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, View.MeasureSpec.AT_MOST),
                                        View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, View.MeasureSpec.AT_MOST));
                                // Bottom-right cell: details rises above the cell and recent moves
                                // left, mirroring the top-right case vertically.
                                detailsAnimator = ObjectAnimator.ofFloat(details, View.TRANSLATION_Y, details.getY(), details.getY() - view.getHeight() / 2 - details.getMeasuredHeight());
                                detailsAnimator.start();
                                recentAnimator = ObjectAnimator.ofFloat(recent, View.TRANSLATION_X, recent.getX(), recent.getX() - view.getWidth() - recent.getMeasuredWidth() / 2);
                                recentAnimator.start();
                                isOpen = true;
                                break;
                            }
                        }
                    } else {
                        // Closing path: the reversals play the slides back, but both buttons are
                        // set GONE at once, so the reversal is not seen; isOpen is cleared in
                        // every case.
                        if (detailsAnimator != null && recentAnimator != null) {
                            detailsAnimator.reverse();
                            recentAnimator.reverse();
                            details.setVisibility(GONE);
                            recent.setVisibility(GONE);
                        }
                        isOpen = false;
                    }
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // Order of adding sets drawing order in a FrameLayout: later children draw on top, so
        // details ends up above recent, option, the overlay and the grid.
        if (grid != null) {
            addView(grid);
        }

        if (clickableView != null) {
            // addView without parameters gives FrameLayout's default MATCH_PARENT size, so the
            // overlay covers the whole view when visible.
            addView(clickableView);
        }

        if (option != null) {
            // All three buttons start GONE and are only made visible by the click handler.
            option.setVisibility(GONE);
            addView(option, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (recent != null) {
            recent.setVisibility(GONE);
            addView(recent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (details != null) {
            details.setVisibility(GONE);
            addView(details, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private CenterGravityItemDecoration decoration;

    /**
     * Called only from the overlay's click listener; it clears entity on every call but changes
     * views only while open, restoring all attached cells' backgrounds, reversing the slides, and
     * hiding the buttons, overlay and grid tint.
     */
    private void hideItem() {
        entity = null;
        if (isOpen) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                View child = grid.getChildAt(i);
                child.setBackground(null);
            }
            if (detailsAnimator != null && recentAnimator != null) {
                detailsAnimator.reverse();
                recentAnimator.reverse();
                details.setVisibility(GONE);
                recent.setVisibility(GONE);
                option.setVisibility(GONE);
            }
            clickableView.setVisibility(GONE);
            grid.setBackground(null);
            isOpen = false;
        }
    }

    /**
     * Falls back to density 1 when metrics are missing, and rounds by adding 0.5 before
     * truncating: 10dp at density 2.75 gives 27.5 + 0.5 = 28 pixels.
     */
    private int convertDpToPx(int dp) {
        float density = 1.0f;
        if (getResources() != null && getResources().getDisplayMetrics() != null)
            density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Returns an unstarted animator sliding the view 300 pixels right from translation 0; a null
     * view gets a plain 0 to 100 value animator so the result is never null.
     */
    private Animator goFromLeftAnimation(View v) {
        Animator animator;
        if (v != null)
            animator = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, 0, 300);
        else
            animator = ValueAnimator.ofInt(0, 100);
        return animator;
    }

    /**
     * Like the left slide but vertical, running from minusMargin to minusMargin + 300; a null view
     * again gets a 0 to 100 value animator.
     */
    private Animator goDownAnimation(View v, int minusMargin) {
        Animator animator;
        if (v != null)
            animator = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, minusMargin, minusMargin + 300);
        else
            animator = ValueAnimator.ofInt(0, 100);
        return animator;
    }

    /**
     * Codes sent by this view: -2 for the add cell, 1 for recent, 2 for details, 3 for an invited
     * user's icon, 4 for a friend's icon and 5 for anyone else.
     */
    public interface expandableOption {

        void expendableOptionChose(int position, UserEntity entity);

    }

    /**
     * Holds the list passed in by reference and binds one friends_icon cell per entry.
     */
    private class GridAdapter extends RecyclerView.Adapter<GridAdapter.ItemViewHolder> {
        ArrayList<UserEntity> arrayList;
        LayoutInflater inflater;

        public GridAdapter(ArrayList<UserEntity> arrayList) {
            this.arrayList = arrayList;
            inflater = ((MainActivity) getContext()).getLayoutInflater();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(inflater.inflate(R.layout.friends_icon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bind(arrayList.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty grid instead of an exception.
            return arrayList != null ? arrayList.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView name;
            private ResourceImageView userImage;
            private View alpha;

            public ItemViewHolder(View itemView) {
                super(itemView);
                alpha = itemView.findViewById(R.id.alpha);
                name = itemView.findViewById(R.id.name);
                userImage = itemView.findViewById(R.id.image);
            }

            public void bind(final UserEntity item) {
                // The tag is how the click handler finds the user behind a tapped cell.
                itemView.setTag(item);
                // Hiding alpha on each bind keeps a recycled cell from carrying over the state of
                // an earlier open menu.
                if (alpha != null)
                    alpha.setVisibility(GONE);
                // The chained calls configure the image and try the user's photo; only when that
                // last call returns false does the fallback pick the add drawable for id -2 or the
                // no-avatar drawable otherwise.
                if (userImage != null && !userImage.setDefaultImage(R.drawable.noimage50)
                        .setDrawAsOval(true)
                        .setScaleType(RESOURCE_RESIZE.CENTER_CROP)
                        .setImageResource(item.getPhoto())) {
                    if (item.getId() == -2) {
                        userImage.setImageResource(R.drawable.add);
                    } else {
                        userImage.setImageResource(R.drawable.np_noavatar);
                    }
                }
                // The shown name is first and last name joined by one space.
                if (name != null)
                    name.setText(item.getFirstName() + " " + item.getLastName());
            }
        }
    }
}
