package com.melrorel.component.translate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.entities.ServiceEntity;
import com.melrorel.fragment.ServiceFragment;
import com.melrorel.mobile.AppRunner;
import com.melrorel.mobile.R;
import com.melrorel.stubserver.StubServer;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TranslateButtonTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 16; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    @Test
    public void pickedLanguagesTranslationReplacesTheDescription() throws Exception {
        StubServer.start();
        MainActivity activity = (MainActivity) AppRunner.run(null, MainActivity.class.getName(), 60000);
        activity.addPage(ServiceFragment.newInstance(new ServiceEntity(new JSONObject()
                .put("id", 1001).put("name", "Lost and found").put("description", "Report or find lost items."))));
        settle();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();

        // An English description counts as translated already: the button offers another language.
        TranslateButton button = page.findViewById(R.id.b_translate);
        assertEquals(activity.getString(R.string.change_language), button.getText().toString());
        button.performClick();
        settle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Language_Dialog");
        ListView languages = picker.getView().findViewById(R.id.list);
        View row = languages.getAdapter().getView(1, null, languages);
        languages.performItemClick(row, 1, 1);
        picker.getView().findViewById(R.id.translate).performClick();
        settle();

        LANGUAGE_TO_TRANSLATE picked = (LANGUAGE_TO_TRANSLATE) row.getTag();
        assertEquals("[" + picked.getCode() + "] Report or find lost items.",
                ((TextView) page.findViewById(R.id.description)).getText().toString());
    }
}
