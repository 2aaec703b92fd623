/*
 * Shows the user's own rating of a dream as five star images under a header and turns each star
 * into a rating button. The constructor tags the whole item and each star with resource ids and
 * wires all five stars to one shared listener. Bind then fills the stars and picks the header text
 * from the entity's user rating.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;

public class UserReviewViewHolderr extends RecyclerView.ViewHolder {

    private Context context;
    private AppCompatTextView header;

    public UserReviewViewHolderr(View itemView, View.OnClickListener singleItemClick, Context context) {
        super(itemView);
        // The item's tag is the rate-it id, the same id ActionItemViewHolder uses for its Rate It
        // action.
        itemView.setTag(R.id.dream_details_rate_it);

        itemView.findViewById(R.id.star1).setOnClickListener(singleItemClick);
        // Each star's tag is its own id, so the one shared listener can tell which star was
        // pressed by reading getTag.
        itemView.findViewById(R.id.star1).setTag(R.id.star1);

        itemView.findViewById(R.id.star2).setOnClickListener(singleItemClick);
        itemView.findViewById(R.id.star2).setTag(R.id.star2);

        itemView.findViewById(R.id.star3).setOnClickListener(singleItemClick);
        itemView.findViewById(R.id.star3).setTag(R.id.star3);

        itemView.findViewById(R.id.star4).setOnClickListener(singleItemClick);
        itemView.findViewById(R.id.star4).setTag(R.id.star4);

        itemView.findViewById(R.id.star5).setOnClickListener(singleItemClick);
        itemView.findViewById(R.id.star5).setTag(R.id.star5);
        this.header = itemView.findViewById(R.id.header);

        this.context = context;
    }

    /**
     * A rating above zero is shown on the stars with the your_rating header; zero or a negative
     * value resets the stars with 0 and shows rate_it instead.
     */
    public void bind(DreamEntity dreamEntity) {
        float user_rating = dreamEntity.getUser_rating();
        if (user_rating > 0) {
            header.setText(context.getText(R.string.your_rating));
            DreamHelper.setRatingStar(user_rating, this.context, (ImageView) itemView.findViewById(R.id.star1), (ImageView) itemView.findViewById(R.id.star2), (ImageView) itemView.findViewById(R.id.star3),
                    (ImageView) itemView.findViewById(R.id.star4), (ImageView) itemView.findViewById(R.id.star5));
        } else {
            DreamHelper.setRatingStar(0, this.context, (ImageView) itemView.findViewById(R.id.star1), (ImageView) itemView.findViewById(R.id.star2), (ImageView) itemView.findViewById(R.id.star3),
                    (ImageView) itemView.findViewById(R.id.star4), (ImageView) itemView.findViewById(R.id.star5));
            header.setText(context.getText(R.string.rate_it));

        }

    }

}
