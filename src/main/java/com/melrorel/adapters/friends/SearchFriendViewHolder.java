/*
 * Row holder for a single search hit: it builds the display name from first and last name, loads
 * the photo when a URL is present, and bolds the part of the name that matches the query. The
 * UserEntity is set as the row's tag before the shared click listener is attached.
 */
package com.melrorel.adapters.friends;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.UserEntity;
import com.melrorel.mobile.R;

public class SearchFriendViewHolder extends RecyclerView.ViewHolder {
    private AppCompatImageView imageView;
    private AppCompatTextView name;
    private AppCompatTextView status;
    private View.OnClickListener mOnClick;

    public SearchFriendViewHolder(@NonNull View itemView, View.OnClickListener mOnClick) {
        super(itemView);
        imageView = itemView.findViewById(R.id.user_image);
        name = itemView.findViewById(R.id.user_name);
        status = itemView.findViewById(R.id.status);
        this.mOnClick = mOnClick;
    }

    @SuppressLint("SetTextI18n")
    public void bind(UserEntity item, String searchVal) {
        // A missing name part becomes empty, so a user with only a first name shows that name
        // followed by a space.
        String text = (item.getFirstName() != null? item.getFirstName(): "") +
                " " +
                (item.getLastName() != null ? item.getLastName():"");
        // Only the name is lowercased, so a match is found only where the query's characters equal
        // the lowercase name; -1 means no match.
        int startPos = text.toLowerCase().indexOf(searchVal);

        if(item.getPhoto() != null && item.getPhoto().getUrl() != null && item.getPhoto().getUrl().length() > 0){
            Picasso.get().load(item.getPhoto().getUrl()).into(imageView);
        }
        // An empty query would match at 0 with a zero-length span, so it is shown as plain text
        // instead. Example: name "Jo Smith" and query "smi" give startPos 3, bolding characters 3
        // to 5.
        if(startPos >= 0 && searchVal.length() > 0){
            Spannable WordtoSpan = new SpannableStringBuilder(text);
            WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), startPos, startPos + searchVal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(WordtoSpan);
        }else{
            name.setText(text);
        }

        itemView.setTag(item);
        itemView.setOnClickListener(mOnClick);
    }
}
