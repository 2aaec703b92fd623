package com.melrorel.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.AppRunner;
import com.melrorel.mobile.R;
import com.melrorel.stubserver.StubServer;
import com.melrorel.utils.RemoveDreamFromList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnClickDreamListTest {

    @Test
    public void aLoggedOutUserIsAskedToJoinInsteadOfAddingToTheList() throws Exception {
        StubServer.start();
        MainActivity activity = (MainActivity) AppRunner.run(null, MainActivity.class.getName(), 60000);
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        List<DreamEntity> results = new ArrayList<>();
        OnClickDreamList onClick = new OnClickDreamList(activity, page,
                (ok, message, dream) -> results.add(dream),
                (ok, message, first, dream) -> results.add(dream),
                new RemoveDreamFromList() {
                    @Override
                    public void removeDreamFromList(DreamEntity dream) {
                        results.add(dream);
                    }

                    @Override
                    public void updateWS() {
                    }
                });

        onClick.onClickV2(new DreamEntity(101), DreamCoolView.SIDE_ITEM.addToList);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.confirm_button).performClick();
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }

        assertEquals(JoinNowFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        assertTrue(results.isEmpty());
    }
}
