/*
 * Drives each lookup end to end under Robolectric. A local HTTP server, started once for the
 * class, answers from a JSON data file, and the api.base.url property points Retrofit at it before
 * any activity is built. Each test types a number, taps search and runs the main looper until the
 * progress dialog closes. It then checks the toast, the next started activity, or the text on the
 * result screen. Robolectric does not launch started activities, so openResult takes the recorded
 * intent and builds the result screen itself.
 */
package com.pribezo.vehiclenumberplateinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;
import java.util.Locale;

import apistub.ApiServer;

/** Each lookup from MainActivity, through Retrofit and the API stand-in, to its result screen. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {

    /**
     * Shared by every test in the class; started before the first test and stopped after the last.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startApi() throws Exception {
        // Port 0 lets the system pick a free port, which is read back on the next line for the
        // base URL.
        server = ApiServer.start(0, Paths.get("stubs/api/data.json"));
        // Must be set before any activity's onCreate builds Retrofit, since ChallanActivity reads
        // the property only there.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopApi() {
        server.stop(0);
    }

    /** Types the number, taps search and runs the main looper until the progress dialog is gone. */
    private static void search(Activity activity, int field, int button, String number) throws InterruptedException {
        ((EditText) activity.findViewById(field)).setText(number);
        activity.findViewById(button).performClick();
        // Ten seconds bound the wait, so a reply that never comes fails the assertion below
        // instead of hanging the test.
        long deadline = System.currentTimeMillis() + 10000;
        do {
            // The HTTP call runs on OkHttp's own threads, so the loop sleeps briefly and then
            // idles the main looper so that the Retrofit callback can be delivered.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && System.currentTimeMillis() < deadline);
        // Fails if the dialog is still showing at the deadline. A search stopped before its
        // request never creates a dialog, so the do-while runs once and this passes.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Starts the app as its launcher does. */
    private static MainActivity startApp() {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launch intent, so MainActivity starts with the same intent it gets
        // from the home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Opens the screen that a card of MainActivity starts. */
    private static <T extends Activity> T openFromMain(int card, Class<T> screen) {
        MainActivity main = startApp();
        main.findViewById(card).performClick();
        // The card's click only records the intent; this builds the started screen from that
        // intent.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static <T extends Activity> T openResult(Activity from, Class<T> screen) {
        Intent result = shadowOf(from).getNextStartedActivity();
        // Checks that the search opened the expected screen before building it, so a wrong target
        // fails here rather than at a missing view.
        assertEquals(screen.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(screen, result).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void vehicleLookupShowsTheRecord() throws Exception {
        MainActivity main = startApp();
        // The padded, lower-case input must still find the record, so the search screen has to
        // trim and upper-case it.
        search(main, R.id.text_view, R.id.search_buton, " mh12ab1234 ");
        assertEquals("Not Loaded Yet", ShadowToast.getTextOfLatestToast());

        ShowResultActivity result = openResult(main, ShowResultActivity.class);
        assertEquals("RAVI KUMAR", text(result, R.id.ownerName));
        assertEquals("SWIFT VXI", text(result, R.id.model));
        // Engine and chassis numbers must appear with their last four characters masked, the form
        // replaceLastFour produces.
        assertEquals("K12MN123****", text(result, R.id.engineNumber));
        assertEquals("MA3EWB22S0012****", text(result, R.id.chassisNumber));
        assertEquals("2015-06-20", text(result, R.id.registrationDate));
        assertEquals("2030-06-20", text(result, R.id.fitnessUptoo));
        assertEquals("Active", text(result, R.id.rcStatus));
        // The expected age is worked out from today's date, so it changes day by day. It is
        // checked only when months and days are both non-zero; for example, a period of 8 years 3
        // months 0 days skips the check.
        Period age = Period.between(LocalDate.parse("2015-06-20"), LocalDate.now());
        if (age.getMonths() > 0 && age.getDays() > 0) {
            assertEquals(age.getYears() + " years " + age.getMonths() + " Months " + age.getDays() + " Days",
                    text(result, R.id.vehicleAge));
        }
    }

    @Test
    public void vehicleLookupMistakesAreToldAndEndTheProgress() throws Exception {
        MainActivity main = startApp();
        search(main, R.id.text_view, R.id.search_buton, "  ");
        assertEquals("Please Enter vehicle Number", ShadowToast.getTextOfLatestToast());
        // Blank input is rejected before any request, so no progress dialog was ever created in
        // this test.
        assertNull(ShadowDialog.getLatestDialog());

        // Each of these numbers must end with the Number Not Found toast and no result screen.
        for (String number : new String[]{"ZZ99ZZ9999", "DL3CAB0001"}) {
            search(main, R.id.text_view, R.id.search_buton, number);
            assertEquals("Number Not Found", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the connection check fails first, so even a known number gets the
        // connection toast and no screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search(main, R.id.text_view, R.id.search_buton, "MH12AB1234");
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void vehicleLookupWorksOutDatesGivenAsDayMonthNameYear() throws Exception {
        MainActivity main = startApp();
        search(main, R.id.text_view, R.id.search_buton, "KA01CD5678");
        // The test name says this record's dates arrive as day, month name and year, yet the
        // fitness date must show as 2036-03-02.
        assertEquals("2036-03-02", text(openResult(main, ShowResultActivity.class), R.id.fitnessUptoo));

        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("mr-IN")); // writes its digits in Devanagari
        try {
            search(main, R.id.text_view, R.id.search_buton, "KA01CD5678");
            // Under that locale only a non-empty age is required, not its exact text.
            assertFalse(text(openResult(main, ShowResultActivity.class), R.id.vehicleAge).isEmpty());
        } finally {
            // Restores the default locale so later tests don't inherit it.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void fastagLookupShowsValidAndNotValidTags() throws Exception {
        FasTagActivity fastag = openFromMain(R.id.button_fast_tag_search, FasTagActivity.class);
        search(fastag, R.id.editText_fastag_search, R.id.search_fastag, "MH12AB1234");
        ShowFastTagInfo valid = openResult(fastag, ShowFastTagInfo.class);
        assertEquals("RAVI KUMAR", text(valid, R.id.owners_name_fasttag));
        assertEquals("520.75", text(valid, R.id.balance));
        assertEquals("ICICI Bank FASTag", text(valid, R.id.issuer_name_fasttag));
        assertEquals("MH12AB1234", text(valid, R.id.vehical_id_fasttag));

        // Lower-case input again; the vehicle id checked below is upper-case.
        search(fastag, R.id.editText_fastag_search, R.id.search_fastag, "ka01cd5678");
        ShowFastTagInfo notValid = openResult(fastag, ShowFastTagInfo.class);
        // A tag that isn't valid still opens the result screen, showing No and a reason in place
        // of details.
        assertEquals("No", text(notValid, R.id.active_or_not_fast_tag));
        assertEquals("Data Not Found", text(notValid, R.id.reason));
        assertEquals("KA01CD5678", text(notValid, R.id.vehical_id_fasttag));

        // This number must toast and start no screen, unlike the two above.
        search(fastag, R.id.editText_fastag_search, R.id.search_fastag, "DL3CAB0001");
        assertEquals("Number Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fastag).getNextStartedActivity());
    }

    @Test
    public void licenceLookupShowsTheLicenceOrTheError() throws Exception {
        LicenceActivity licence = openFromMain(R.id.button_licence_search, LicenceActivity.class);
        search(licence, R.id.licence_number_edit_text, R.id.button_search_licence, "MH1220150012345");
        LicenceResultActivity result = openResult(licence, LicenceResultActivity.class);
        assertEquals("RAVI KUMAR", text(result, R.id.holder_name));
        assertEquals("1988-04-12", text(result, R.id.dob));
        assertEquals("2035-01-09", text(result, R.id.valid_upto));

        // Licence failures use a different toast. showedToast matches any toast shown during the
        // test, not only the latest one.
        search(licence, R.id.licence_number_edit_text, R.id.button_search_licence, "MH0000000000000");
        assertTrue(ShadowToast.showedToast("Something went wrong"));
        assertNull(shadowOf(licence).getNextStartedActivity());
    }

    @Test
    public void challanLookupShowsChallansOrTheNoChallanText() throws Exception {
        ChallanActivity challan = openFromMain(R.id.challan_search, ChallanActivity.class);
        // ChallanActivity writes results into its own view, so the text is read from it directly
        // without openResult.
        search(challan, R.id.editText_challan_search, R.id.search_challan, "MH12AB1234");
        String challans = text(challan, R.id.challan_result);
        // Passing the text as the failure message shows the actual result when the check fails.
        assertTrue(challans, challans.contains("MH12345678901") && challans.contains("Over speeding")
                && challans.contains("MH12345678902"));

        search(challan, R.id.editText_challan_search, R.id.search_challan, "KA01CD5678");
        // Matches ChallanActivity's branch that shows the no-challan message as is.
        assertEquals("No Challan Found for KA01CD5678", text(challan, R.id.challan_result));
    }
}
