/*
 * Drives the app's start screens under Robolectric: splash, language, onboarding, permission,
 * home, settings and the rating dialog. Each test starts an activity with
 * buildActivity(...).setup(), moves the main looper's virtual clock with idle, and reads which
 * screen was opened from the shadow's queue of started intents, skipping permission requests.
 * Shared preferences carry the state between screens: the default file holds the consent keys and
 * the chosen language, and the "data" file holds the back-press count and the rated flag. The
 * default locale, captured per instance, is restored after each test so a language switch cannot
 * leak into the next test.
 */
package com.tools.magiceffects.voicechanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.view.View.MeasureSpec;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tools.magiceffects.voicechanger.ui.component.language.LanguageActivity;
import com.tools.magiceffects.voicechanger.ui.component.main.MainActivity;
import com.tools.magiceffects.voicechanger.ui.component.my_file.MyFileActivity;
import com.tools.magiceffects.voicechanger.ui.component.on_boarding.OnBoardingActivity;
import com.tools.magiceffects.voicechanger.ui.component.permission.PermissionActivity;
import com.tools.magiceffects.voicechanger.ui.component.record_and_change.RecordAndChangeActivity;
import com.tools.magiceffects.voicechanger.ui.component.settings.SettingActivity;
import com.tools.magiceffects.voicechanger.ui.component.splash.SplashActivity;
import com.tools.magiceffects.voicechanger.ui.component.text_to_audio.TextToAudioActivity;

import common.ConsentManager;
import common.LanguageAdapter;
import common.LanguageModel;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import ui.dialog.RatingDialog;

/** The start flow: each screen started as the app starts it, then the branches its rules rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The two runtime permissions that the permission screen and home request together, in this
     * order; grantPermissions(PERMS) opens the paths that need both.
     */
    private static final String[] PERMS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO};
    /**
     * JUnit builds a fresh instance per test, so this holds the locale from before that test's
     * body runs.
     */
    private final Locale startLocale = Locale.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Holds "counts" and "rated", which home's back press and the rating dialog read and write.
     */
    private final SharedPreferences data = app.getSharedPreferences("data", Context.MODE_PRIVATE);

    @After
    public void restoreLocale() {
        Locale.setDefault(startLocale);
    }

    /**
     * Advances the main looper's virtual clock by ms and runs every task due in that span; no real
     * time passes.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned screen is
     * already visible and clickable.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** The next screen or page the activity opened; permission requests are skipped. */
    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one;
        // requestPermissions is recorded as a started activity with the request-permissions
        // action, and those entries are dropped here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * A null intent fails with "nothing opened" instead of a NullPointerException on getComponent.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static int imageOf(View view) {
        // getCreatedFromResId gives the drawable resource the ImageView was set from, so images
        // can be compared as R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static String textOf(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void drivesTheAppFromTheLauncherActivitySplashActivityToTheLanguageScreen() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        SplashActivity splash = start(SplashActivity.class, launcher);
        // Online with neither key stored: the consent stand-in says not required, which stores "user_global".
        assertTrue(prefs.getBoolean("user_global", false));
        // Nothing opens within the first 6000 ms; the next 600 ms crosses the point at which the
        // splash moves on.
        idle(6000);
        assertNull(next(splash));
        idle(600);
        Intent language = next(splash);
        assertOpens(LanguageActivity.class, language);
        // The language screen is told which screen it came from through this extra.
        assertEquals("SplashActivity", language.getStringExtra("key_tracking_screen_from"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensLanguageForConfigAfterTheLastTickAndNothingOnceLeft() {
        SplashActivity late = start(SplashActivity.class);
        // The remote config arrives 6450 ms in, after the last tick, and still leads to the
        // language screen within 100 ms.
        idle(6450);
        late.onRemoteConfigLoaded();
        idle(100);
        assertOpens(LanguageActivity.class, next(late));

        // A splash left with back and destroyed must open nothing, even after 7000 ms, which is
        // longer than every delay above.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idle(7000);
        assertNull(next(left.get()));
    }

    @Test
    public void consentIsAskedOnlyOnlineWithNeitherConsentKeyStored() {
        for (String key : new String[]{"consent_app", "user_global", null}) {
            // For the null entry, String.valueOf stores a key literally named "null", so neither
            // consent key is set; that round is the offline one.
            prefs.edit().clear().putBoolean(String.valueOf(key), true).commit();
            // Dropping the active network makes the app offline. It stays dropped, so the null
            // entry has to come last for the first two rounds to run online.
            if (key == null) shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            // Cleared first, so any non-null value afterwards would mean consent was requested
            // during this start.
            ConsentManager.INSTANCE.setConsentInformation(null);
            SplashActivity splash = start(SplashActivity.class);
            assertNull("consent asked with " + key, ConsentManager.INSTANCE.getConsentInformation());
            idle(6600);
            assertOpens(LanguageActivity.class, next(splash));
        }
    }

    /**
     * Finds the adapter position of the code; an absent code runs past the list and throws
     * IndexOutOfBoundsException. The list is measured and laid out at 1080x8000 so every row has a
     * view holder, because findViewHolderForAdapterPosition returns null for rows that were never
     * laid out.
     */
    private static void pickLanguage(RecyclerView list, String code) {
        List<LanguageModel> items = ((LanguageAdapter) list.getAdapter()).getItems();
        int position = 0;
        while (!items.get(position).getCode().equals(code)) position++;
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void languageStoresTheLastPickAndTheNextScreenRunsInIt() {
        // "fr" is stored before the screen opens; the list then has nine items with the stored
        // code last.
        prefs.edit().putString("KEY_LANGUAGE", "fr").commit();
        LanguageActivity language = start(LanguageActivity.class,
                new Intent(app, LanguageActivity.class).putExtra("key_tracking_screen_from", "SplashActivity"));
        RecyclerView list = language.findViewById(R.id.rcv_language);
        List<LanguageModel> items = ((LanguageAdapter) list.getAdapter()).getItems();
        assertEquals(9, items.size());
        assertEquals("fr", items.get(8).getCode());
        View done = language.findViewById(R.id.btn_done);
        assertNotEquals(View.VISIBLE, done.getVisibility());
        // Two picks in a row: only the last stays selected, and Done becomes visible once a pick
        // is made.
        pickLanguage(list, "es");
        pickLanguage(list, "de");
        assertEquals(View.VISIBLE, done.getVisibility());
        for (LanguageModel item : items) assertEquals(item.getCode().equals("de"), item.isSelected());
        done.performClick();
        assertEquals("de", prefs.getString("KEY_LANGUAGE", null));
        Intent onboarding = next(language);
        assertOpens(OnBoardingActivity.class, onboarding);
        assertTrue(language.isFinishing());
        // Starting onboarding with the intent the language screen sent shows the new pick applied
        // to the next screen's resources.
        Activity nextScreen = start(OnBoardingActivity.class, onboarding);
        assertEquals("de", nextScreen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void onboardingAdvancesAndLeavesForPermissionOrHome() {
        OnBoardingActivity onboarding = start(OnBoardingActivity.class);
        // One row per page: image, title and content resources, in page order.
        int[][] pages = {
                {R.drawable.ic_onboarding1, R.string.title_on_boarding_1, R.string.content_onboarding_1},
                {R.drawable.ic_onboarding2, R.string.title_on_boarding_2, R.string.content_onboarding_2},
                {R.drawable.ic_onboarding3, R.string.title_on_boarding_3, R.string.content_onboarding_3},
                {R.drawable.ic_onboarding4, R.string.title_on_boarding_4, R.string.content_onboarding_4}};
        int[] dots = {R.id.view_1, R.id.view_2, R.id.view_3, R.id.view_4};
        ViewPager2 pager = onboarding.findViewById(R.id.view_pager2);
        // Each round idles 1000 ms, checks the current page, its content and which of the four
        // dots is selected, then taps Start; the fourth tap leaves the screen.
        for (int page = 0; page < 4; page++) {
            idle(1000);
            assertEquals(page, pager.getCurrentItem());
            // ViewPager2's first child is its internal RecyclerView, which holds the page view
            // holders.
            View item = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page).itemView;
            assertEquals(pages[page][0], imageOf(item.findViewById(R.id.img_guide)));
            assertEquals(onboarding.getString(pages[page][1]), textOf(item.findViewById(R.id.tv_title)));
            assertEquals(onboarding.getString(pages[page][2]), textOf(item.findViewById(R.id.tv_content)));
            for (int i = 0; i < 4; i++) {
                assertEquals(i == page ? R.drawable.ic_view_select : R.drawable.ic_view_un_select, imageOf(onboarding.findViewById(dots[i])));
            }
            onboarding.findViewById(R.id.tv_start).performClick();
        }
        assertOpens(PermissionActivity.class, next(onboarding));
        assertTrue(onboarding.isFinishing());

        // With both permissions already granted, Skip goes straight to home instead of the
        // permission screen.
        shadowOf(app).grantPermissions(PERMS);
        OnBoardingActivity again = start(OnBoardingActivity.class);
        again.findViewById(R.id.tv_skip).performClick();
        assertOpens(MainActivity.class, next(again));
    }

    @Test
    public void permissionAsksAndOnlyAllGrantedOpensHome() {
        PermissionActivity screen = start(PermissionActivity.class);
        // Both the check row and the Continue button request the same two permissions with request
        // code 1111.
        for (int row : new int[]{R.id.tr_check, R.id.btn_continue}) {
            screen.findViewById(row).performClick();
            assertEquals(1111, shadowOf(screen).getLastRequestedPermission().requestCode);
            assertArrayEquals(PERMS, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        }
        // The shadow's grants are kept in step with each result array: 0 is granted and -1 is
        // denied, so one denial must open nothing, and only two grants open home.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(1111, PERMS, new int[]{0, -1});
        assertNull(next(screen));
        shadowOf(app).grantPermissions(PERMS);
        screen.onRequestPermissionsResult(1111, PERMS, new int[]{0, 0});
        Intent home = next(screen);
        assertOpens(MainActivity.class, home);
        assertEquals("PermissionActivity", home.getStringExtra("key_tracking_screen_from"));
    }

    /**
     * Home's rows are driven by a bare ACTION_UP at 0,0 with no ACTION_DOWN before it, unlike the
     * settings icon, which takes performClick.
     */
    private static void tap(View row) {
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0));
    }

    @Test
    public void homeRowsOpenTheirScreensFirstAtOnceThenThroughTheInterstitial() {
        // Permissions are granted first so the rows open their screens instead of asking.
        shadowOf(app).grantPermissions(PERMS);
        MainActivity home = start(MainActivity.class);
        tap(home.findViewById(R.id.ln_record_change));
        assertOpens(RecordAndChangeActivity.class, next(home));
        tap(home.findViewById(R.id.ln_text_to_audio));
        assertOpens(TextToAudioActivity.class, next(home));
        home.findViewById(R.id.iv_setting).performClick();
        assertOpens(SettingActivity.class, next(home));
    }

    @Test
    public void homeAsksForMissingPermissionsThenOpensTheTappedRow() {
        MainActivity home = start(MainActivity.class);
        // With nothing granted, the tap asks first. A denial opens nothing, and a later grant
        // opens the screen of the row tapped before the request, so the tapped row is remembered
        // across it.
        tap(home.findViewById(R.id.ln_my_file));
        assertEquals(1111, shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(1111, PERMS, new int[]{-1, -1});
        assertNull(next(home));
        shadowOf(app).grantPermissions(PERMS);
        home.onRequestPermissionsResult(1111, PERMS, new int[]{0, 0});
        assertOpens(MyFileActivity.class, next(home));
    }

    @Test
    public void homeBackShowsTheRatingOnlyForCountsOneToFourSixEightTenUnlessRated() {
        List<Integer> shown = Arrays.asList(1, 2, 3, 4, 6, 8, 10);
        // Count 12 stands for a user who has rated: it stores count 1 with rated true, and the
        // dialog must not show even though 1 is a shown count.
        for (int count = 1; count <= 12; count++) {
            boolean rated = count == 12;
            data.edit().putInt("counts", rated ? 1 : count).putBoolean("rated", rated).commit();
            // ShadowDialog's list keeps growing across rounds, so each round compares against its
            // own baseline.
            int dialogs = ShadowDialog.getShownDialogs().size();
            MainActivity home = start(MainActivity.class);
            home.onBackPressed();
            boolean rating = shown.contains(count);
            assertEquals("count " + count, rating ? dialogs + 1 : dialogs, ShadowDialog.getShownDialogs().size());
            // A shown rating leaves the count unchanged and keeps home open; otherwise the count
            // grows by one and home finishes. For example, count 5 stores 6 and finishes, while
            // count 6 stays 6 and stays open.
            assertEquals(rated ? 1 : rating ? count : count + 1, data.getInt("counts", 0));
            assertEquals(!rating, home.isFinishing());
        }
    }

    /**
     * Fails unless the latest dialog is still showing.
     */
    private static RatingDialog rating() {
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void rate(RatingDialog dialog, int stars) {
        ((RatingBar) dialog.findViewById(R.id.rtb)).setRating(stars);
        dialog.findViewById(R.id.btnRate).performClick();
    }

    @Test
    public void settingsRowsByIdOpenLanguageRateAndPolicy() {
        SettingActivity settings = start(SettingActivity.class);
        // The version row shows the literal version text.
        assertEquals("Version: 1.0.7", textOf(settings.findViewById(R.id.tv_version)));
        settings.findViewById(R.id.ln_language).performClick();
        Intent language = next(settings);
        assertOpens(LanguageActivity.class, language);
        // Opened from Settings, the language screen carries KEY_SETTING true; it is reused below
        // to start that screen.
        assertTrue(language.getBooleanExtra("KEY_SETTING", false));
        settings.findViewById(R.id.ln_privacy_policy).performClick();
        Intent policy = next(settings);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy", policy.getDataString());
        settings.findViewById(R.id.ln_rate_us).performClick();
        // Rate us sets "rated" as soon as it is tapped, before any stars are picked.
        assertTrue(data.getBoolean("rated", false));
        rating();

        // Opened from Settings, the language screen's Done goes to Home.
        LanguageActivity fromSettings = start(LanguageActivity.class, language);
        pickLanguage(fromSettings.findViewById(R.id.rcv_language), "ko");
        fromSettings.findViewById(R.id.btn_done).performClick();
        assertOpens(MainActivity.class, next(fromSettings));
    }

    @Test
    public void ratingDialogShowsEachStarCountAndOutsideHomeOnlyCloses() {
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.ln_rate_us).performClick();
        RatingDialog dialog = rating();
        int[] images = {R.drawable.rating_0, R.drawable.rating_1, R.drawable.rating_2, R.drawable.rating_3, R.drawable.rating_4, R.drawable.rating_5};
        // The star counts end with 0, so the Rate click below is made with no stars.
        for (int stars : new int[]{1, 2, 3, 4, 5, 0}) {
            ((RatingBar) dialog.findViewById(R.id.rtb)).setRating(stars);
            // The texts are chosen by stars: 0 gives the prompt set, 1 to 3 one set, and 4 or 5
            // another; the icon is indexed by the star count, from rating_0 to rating_5.
            int[] texts = stars == 0 ? new int[]{R.string.rate, R.string.We_are_working, R.string.We_greatly_appreciate}
                    : stars < 4 ? new int[]{R.string.thanks, R.string.Oh_no, R.string.Please_leave_us_some_feedback}
                    : new int[]{R.string.thanks, R.string.We_like_you_too, R.string.Thank_for_your_feedback};
            assertEquals(images[stars], imageOf(dialog.findViewById(R.id.imgIcon)));
            assertEquals(app.getString(texts[0]), textOf(dialog.findViewById(R.id.btnRate)));
            assertEquals(app.getString(texts[1]), textOf(dialog.findViewById(R.id.tvTitle)));
            assertEquals(app.getString(texts[2]), textOf(dialog.findViewById(R.id.tvContent)));
        }
        // Rating with zero stars asks for feedback in a toast and keeps the dialog open.
        dialog.findViewById(R.id.btnRate).performClick();
        assertEquals(app.getString(R.string.please_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Four stars close the dialog without opening anything; only the five-star rating below
        // opens the store view.
        rate(dialog, 4);
        assertFalse(dialog.isShowing());
        assertNull(next(settings));

        settings.findViewById(R.id.ln_rate_us).performClick();
        rate(rating(), 5);
        Intent store = next(settings);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + app.getPackageName()));

        settings.findViewById(R.id.ln_rate_us).performClick();
        dialog = rating();
        // Later from Settings closes only the dialog. "counts" reads back as 1, the default, so it
        // is either absent or still 1.
        dialog.findViewById(R.id.btnLater).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(settings.isFinishing());
        assertEquals(1, data.getInt("counts", 1));
    }

    @Test
    public void onHomesExitPathTheDialogsWayOutGrowsTheCountAndClosesTheApp() {
        MainActivity home = start(MainActivity.class);
        home.onBackPressed();
        rating().findViewById(R.id.btnLater).performClick();
        // idle(0) runs the tasks the dialog posted, so the count and the finish are in place
        // before the asserts.
        idle(0);
        assertEquals(2, data.getInt("counts", 1));
        assertTrue(home.isFinishing());

        MainActivity again = start(MainActivity.class);
        again.onBackPressed();
        rate(rating(), 5);
        idle(0);
        assertTrue(data.getBoolean("rated", false));
        assertEquals(Intent.ACTION_VIEW, next(again).getAction());
        assertTrue(again.isFinishing());

        // 3 is one of the shown counts, so the dialog appears; a three-star rating grows the count
        // to 4 and still closes the app.
        data.edit().putBoolean("rated", false).putInt("counts", 3).commit();
        MainActivity third = start(MainActivity.class);
        third.onBackPressed();
        rate(rating(), 3);
        idle(0);
        assertEquals(4, data.getInt("counts", 1));
        assertTrue(third.isFinishing());
    }
}
