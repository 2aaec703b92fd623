/*
 * Feeds DiffUtil two row lists and treats a null list as empty. Rows are judged by equals alone,
 * so the identity check and the content check always give the same answer. A changed row is
 * therefore reported as a removal plus an insertion rather than an update.
 */
package com.melrorel.utils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares the old and new rows of the friends' activity list; rows are the same when equal.
 */
public class FriendsDiffUtilCallBack extends DiffUtil.Callback {

    private final List<?> oldList;
    private final List<?> newList;

    public FriendsDiffUtilCallBack(List<?> oldList, List<?> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object o = oldList.get(oldItemPosition);
        // A null old row never matches, not even a null new row.
        return o != null && o.equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
