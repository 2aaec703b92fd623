/*
 * Binds a horizontal list of action items and chooses the gap between them from the screen width.
 * bind installs a horizontal layout, then picks a margin decoration. If the items would overflow
 * the screen at 79dp each, it tests six candidate item widths and keeps the one that fits the most
 * items. Otherwise it uses the default margin. Finally it hands the list and the click listener
 * from the constructor to a new BasicSectionHorizontalAdapter. dpToPx converts every dp size used
 * in this sizing.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.BaseActivity;
import com.melrorel.adapters.commonviewadapter.MarginItemDecoration;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.basicsection.BasicSectionHorizontalAdapter;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class ActionItemViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView recyclerView;
    private BasicSectionHorizontalAdapter adapter;
    private View.OnClickListener actionClick;

    public ActionItemViewHolder(View itemView, View.OnClickListener actionClickFromActivity) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.action_list);
        actionClick = actionClickFromActivity;
    }


    public void bind(DreamEntity dreamEntity, final ArrayList<Integer> res, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.removeAllViews();
        ArrayList<Integer> stepCount = new ArrayList<>();
        if (res != null) {

            // Overflow test: with 10 items at density 3, the row needs 10 × 237px = 2370px, which
            // is more than a 1080px screen, so the spacing search runs; a null list skips
            // decoration changes entirely.
            if ((res.size() * dpToPx(79, context)) > BaseActivity.screen_width) {
                // for each candidate spacing, count how many items fit on screen and pick the best one
                for (float j = 1; j < 7; j++) {
                    boolean isOverflow = true;
                    int count = 0;
                    float full = 0;
                    while (isOverflow) {
                        // Each pass adds one item of 67+2j dp and counts it only if a trailing
                        // 33+j dp still fits. For example, at density 3, j=1 and a 1080px screen,
                        // each item is 207px and the tail is 102px. The counts go 309, 516, 723
                        // and 930, which all fit; the next total, 1137, does not, so the count is
                        // 4.
                        full += dpToPx(67 + (j * 2), context);
                        if (full + dpToPx(33 + j, context) < BaseActivity.screen_width) {
                            count++;
                        } else {
                            isOverflow = false;
                        }
                    }
                    stepCount.add(count);
                }

                // Because the test is <=, a later index wins ties. The margin applied is 2 × index
                // dp, so index 0 gives no gap and index 5 gives 10dp.
                int maxCount = 0, step = 0;
                for (int i = 0; i < stepCount.size(); i++) {
                    if (maxCount <= stepCount.get(i)) {
                        maxCount = stepCount.get(i);
                        step = i;
                    }
                }

                for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                    recyclerView.removeItemDecorationAt(i);
                }
                recyclerView.addItemDecoration(new MarginItemDecoration(dpToPx(step * 2, context)));

            } else {
                for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                    recyclerView.removeItemDecorationAt(i);
                }
                recyclerView.addItemDecoration(new MarginItemDecoration((int) context.getResources().getDimension(R.dimen.default_margin)));
            }
        }

        adapter = new BasicSectionHorizontalAdapter(context, res, actionClick);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, so 79dp at density 2 becomes
     * 158. If the resources or display metrics are null, it falls back to density 1.
     */
    private int dpToPx(float dp, Context context) {
        float dos;
        if (context.getResources() != null && context.getResources().getDisplayMetrics() != null) {
            dos = context.getResources().getDisplayMetrics().density;
        } else {
            dos = 1;
        }
        return (int) ((dp * dos) + 0.5);
    }

}
