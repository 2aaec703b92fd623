/*
 * Shows up to two news previews and an optional "see all" link inside one RecyclerView row. The
 * constructor caches the row's views and two click listeners once; bind() then fills them from a
 * DreamEntity's news list. The first card always shows item 0. The second card shows only when a
 * second item exists. The link appears only when more items exist than the two cards can show.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.mobile.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewsItemViewHolder extends RecyclerView.ViewHolder{

    private AppCompatTextView nameFirstLine, nameSecondLine, dateFirstLine,dateSecondLine;
    private AppCompatImageView imageFirst,imageSecond;
    private AppCompatTextView seeAll;
    private CardView firstView, secondView;
    private View.OnClickListener singleClick;
    private View.OnClickListener seeAllClick;
    private Context mContext;

    /**
     * Both cards get the same singleClick listener, so the handler must use each card's tag to
     * tell which news item was tapped.
     */
    public NewsItemViewHolder(View itemView,Context context, View.OnClickListener onSeeAllClick, View.OnClickListener singleClick) {
        super(itemView);

        mContext = context;
        firstView = itemView.findViewById(R.id.image_card_view_first);
        secondView = itemView.findViewById(R.id.image_card_view_second);

        imageFirst = itemView.findViewById(R.id.image);
        imageSecond = itemView.findViewById(R.id.image_second);
        nameFirstLine = itemView.findViewById(R.id.name_first_line);
        dateFirstLine = itemView.findViewById(R.id.name_second_line);
        nameSecondLine = itemView.findViewById(R.id.name_first_line_second);
        dateSecondLine = itemView.findViewById(R.id.name_second_line_second);
        seeAll = itemView.findViewById(R.id.see_all);
        seeAllClick = onSeeAllClick;
        this.singleClick = singleClick;
    }

    public void bind(DreamEntity dreamEntity) {
        // With a missing name or empty news list nothing is rebound, so a recycled row keeps
        // whatever the previous binding set.
        if (dreamEntity.getName() == null || dreamEntity.getNews().size() <= 0) return;
        // getDate() goes through new Date(long), so it is read as epoch milliseconds and formatted
        // as day, short month and year in the device locale.
        dateFirstLine.setText(new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date(dreamEntity.getNews().get(0).getDate())));
        // With exactly two items both cards show everything, so the link is hidden; a third item
        // is the first that needs it.
        if (dreamEntity.getNews().size() > 2) {
            seeAll.setOnClickListener(seeAllClick);
            seeAll.setVisibility(View.VISIBLE);
            // The tag here is a resource id marking the action, not a news item like the card
            // tags.
            seeAll.setTag(R.id.dream_detail_all_item_news);
        } else {
            seeAll.setVisibility(View.GONE);
        }
        firstView.setOnClickListener(singleClick);
        firstView.setTag(dreamEntity.getNews().get(0));
        nameFirstLine.setText(dreamEntity.getNews().get(0).getName());
        // With no photo URL nothing is loaded, so the image keeps whatever an earlier binding put
        // there.
        if (dreamEntity.getNews().get(0).getPhotoUrl() != null) {
            Picasso.get().load(dreamEntity.getNews().get(0).getPhotoUrl())
                    .placeholder(R.drawable.noimage160)
                    .into(imageFirst);
        }
        if (dreamEntity.getNews().size() > 1) {
            secondView.setVisibility(View.VISIBLE);
            secondView.setOnClickListener(singleClick);
            secondView.setTag(dreamEntity.getNews().get(1));
            dateSecondLine.setText(new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date(dreamEntity.getNews().get(1).getDate())));
            nameSecondLine.setText(dreamEntity.getNews().get(1).getName());

            if (dreamEntity.getNews().get(1).getPhotoUrl() != null) {
                Picasso.get().load(dreamEntity.getNews().get(1).getPhotoUrl())
                        .placeholder(R.drawable.noimage160)
                        .into(imageSecond);
            }
        } else {
            secondView.setVisibility(View.GONE);
        }
    }



}
