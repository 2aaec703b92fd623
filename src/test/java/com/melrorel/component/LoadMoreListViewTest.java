package com.melrorel.component;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreListViewTest {

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void asksForOnePageAtATimeUntilNoMoreResults() {
        LoadMoreListView list = new LoadMoreListView(RuntimeEnvironment.getApplication());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b", "c")));
        list.setAdapter(adapter);
        int[] asked = {0};
        list.setOnLoadMoreListener(() -> asked[0]++);

        // The last row is in view: the next page is asked for, once while it loads.
        layout(list);
        adapter.add("d");
        layout(list);
        assertEquals(1, asked[0]);

        list.onLoadMoreComplete();
        adapter.add("e");
        layout(list);
        assertEquals(2, asked[0]);

        list.onLoadMoreComplete();
        list.setMoreResult(false);
        adapter.add("f");
        layout(list);
        assertEquals(2, asked[0]);
    }
}
