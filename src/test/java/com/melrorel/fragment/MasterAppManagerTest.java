package com.melrorel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.MainActivity;
import com.melrorel.entities.DeeplinkEntity;
import com.melrorel.mobile.AppRunner;
import com.melrorel.mobile.R;
import com.melrorel.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The app manager from the menu: the stand-in's apps by category, then one category's apps. */
@RunWith(RobolectricTestRunner.class)
public class MasterAppManagerTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }

    @Test
    public void appsAreGroupedAndACategoryOpensItsApps() throws Exception {
        AppRunner.returningUser();
        MainActivity activity = (MainActivity) AppRunner.run(null, "com.melrorel.activity.MainActivity", 30000);
        activity.menuClick(new DeeplinkEntity("melrorel://apps"));
        settle();

        MasterAppManager categories = (MasterAppManager) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView list = categories.getView().findViewById(R.id.apps_cat);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder cell = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(cell, 0);
        assertEquals("Parks", ((TextView) cell.itemView.findViewById(R.id.cat_name)).getText().toString());

        categories.onItemClick(cell.itemView, 0);
        settle();
        Fragment apps = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(apps instanceof MasterAppManager);
        assertNotSame(categories, apps);
        assertEquals(2, ((RecyclerView) apps.getView().findViewById(R.id.apps_cat)).getAdapter().getItemCount());
    }
}
