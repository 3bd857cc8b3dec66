/*
 * Checks navigation and row binding without any network. The launcher intent must reach
 * MainActivity, and each card must start its screen. The up arrow must finish every sub-screen,
 * and the vehicle adaptor must bind a label and a value for each row. MainActivity's masking
 * helpers must handle both long and short strings. Each test builds its activities with
 * Robolectric and reads the recorded intents, because Robolectric does not start screens on its
 * own.
 */
package com.pribezo.vehiclenumberplateinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribezo.vehiclenumberplateinformation.Adaptor.VehicalNumberAdaptor;
import com.pribezo.vehiclenumberplateinformation.Model.NumberModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's screens open from the launcher, go back with the up arrow, and bind their rows. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void launcherStartsMainActivityAndEachCardOpensItsScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Confirms that the manifest's launcher entry resolves to MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        int[] cards = {R.id.button_fast_tag_search, R.id.button_licence_search, R.id.challan_search};
        List<Class<? extends Activity>> screens = Arrays.asList(FasTagActivity.class, LicenceActivity.class, ChallanActivity.class);
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), opened.getComponent().getClassName());
            // setup takes the started screen through create, start and resume, so a crash in its
            // onCreate fails the test.
            Robolectric.buildActivity(screens.get(i), opened).setup();
        }
    }

    @Test
    public void upArrowFinishesEverySubScreen() {
        List<Class<? extends Activity>> screens = Arrays.asList(FasTagActivity.class, LicenceActivity.class, ChallanActivity.class,
                ShowResultActivity.class, ShowFastTagInfo.class, LicenceResultActivity.class);
        // One intent with these extras is given to all six screens, so screens that read extras
        // find values to set up with.
        Intent extras = new Intent().putExtra("isValid", "No").putExtra("fastag_valied", "No")
                .putExtra("code", "404").putExtra("registration_date", "2015-06-20");
        for (Class<? extends Activity> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen, extras).setup().get();
            // The click goes through each screen's onOptionsItemSelected; ChallanActivity answers
            // it with onBackPressed, which finishes the activity.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void adaptorRowShowsLabelAndValueOfItsElement() {
        List<NumberModel> list = new ArrayList<>();
        // Eleven elements carry their index in the owner, brand and fitness values, so a row bound
        // to the wrong element shows a different number.
        for (int i = 0; i < 11; i++) {
            list.add(new NumberModel("owner" + i, "plate", "model", "brand" + i, "class", "engine", "chassis",
                    "fuel", "date", "age", "fitness" + i, "insurance", "Yes", "rto", "code", "state"));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new VehicalNumberAdaptor(list));
        // A fixed 1000 by 2000 size, with an explicit measure and layout below, makes the
        // RecyclerView create its view holders now instead of waiting for a frame.
        activity.setContentView(recyclerView, new FrameLayout.LayoutParams(1000, 2000));
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);

        // Row n shows one field's label and that field's value from element n: row 3 is Brand of
        // element 3, giving brand3.
        assertRow(recyclerView, 0, "Owner Name", "owner0");
        assertRow(recyclerView, 3, "Brand", "brand3");
        assertRow(recyclerView, 10, "Fitness Upto", "fitness10");
    }

    private static void assertRow(RecyclerView recyclerView, int position, String field, String value) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so every asserted
        // position must fit within the 2000-pixel height.
        android.view.View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(field, ((TextView) row.findViewById(R.id.field)).getText().toString());
        assertEquals(value, ((TextView) row.findViewById(R.id.value)).getText().toString());
    }

    @Test
    public void maskingHidesTheEndOrGivesTheFixedMessageForShortValues() {
        // Seventeen characters keep the first thirteen and replace the last four with asterisks.
        assertEquals("MA3EWB22S0012****", MainActivity.replaceLastFour("MA3EWB22S00123456"));
        // Ten characters keep the first seven and replace the last three.
        assertEquals("KA01AB1***", MainActivity.replaceLastThree("KA01AB1234"));
        // Three characters is too short for either helper; both return this same message instead
        // of a masked value.
        String message = "Error: The provided string is not greater than four characters long.";
        assertEquals(message, MainActivity.replaceLastFour("AB1"));
        assertEquals(message, MainActivity.replaceLastThree("AB1"));
    }
}
