/*
 * The three pages share the same ten button ids and differ only in the name string and the type
 * they send, so one helper checks each page. The launcher test resolves MenuActivity through the
 * package manager. The back test runs each page through StartAppAd.
 */
package com.rentarix.mods_modern_houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher and the three pages whose buttons open LoadingActivity. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /** Image button and text button of items 1 to 5, the same ids on all three pages. */
    private static final int[][] ITEMS = {
            {R.id.Xohcpkcgqrq, R.id.pzaquzgcdn},
            {R.id.rbwi0lxqjdl, R.id.Mqdmcqz},
            {R.id.uhgbzbwlnqlwi, R.id.cd0h94d7},
            {R.id.Omryuaswmfayz, R.id.mv4ycds9cjjqf9},
            {R.id.Jdkcvkoroduc, R.id.Bxhju5q8i}};

    @Test
    public void launcherOpensPortraitMenuWithActionBar() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric resolves the launcher entry from the app's manifest, so this checks that the
        // manifest names MenuActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        AppCompatActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, menu.getRequestedOrientation());
        assertTrue(menu.getSupportActionBar().isShowing());
    }

    @Test
    public void menuButtonsOpenLoadingWithTypeOne() {
        assertEachButtonOpensLoading(MenuActivity.class, R.string.wyaxz4lildvdb6, "1");
    }

    @Test
    public void altListButtonsOpenLoadingWithTypeTwo() {
        assertEachButtonOpensLoading(HouseListAltActivity.class, R.string.Vpalam1m7c7za9qyw, "2");
    }

    @Test
    public void listButtonsOpenLoadingWithTypeThree() {
        assertEachButtonOpensLoading(HouseListActivity.class, R.string.nmnaoftgawqk, "3");
    }

    @Test
    public void backGoesThroughAdSdkAndCloses() {
        for (Class<? extends Activity> page : java.util.Arrays.asList(
                MenuActivity.class, HouseListAltActivity.class, HouseListActivity.class)) {
            // StartAppAd keeps the activity in a static field, so it is cleared first to prove
            // that this page made the call.
            StartAppAd.backPressedActivity = null;
            Activity activity = Robolectric.buildActivity(page).setup().get();
            activity.onBackPressed();
            assertSame(activity, StartAppAd.backPressedActivity);
            // The page must still finish after handing the back press to StartAppAd.
            assertTrue(page.getSimpleName(), activity.isFinishing());
        }
    }

    /**
     * One activity takes all ten clicks. getNextStartedActivity removes the intent it returns, so
     * each check reads only the intent from the click just made. Both buttons of a row send the
     * same extras: the row's 1-based number as category (the third row sends "3"), the page's name
     * string, and the page's type.
     */
    private static void assertEachButtonOpensLoading(Class<? extends Activity> page, int name, String type) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        for (int item = 0; item < ITEMS.length; item++) {
            for (int id : ITEMS[item]) {
                activity.findViewById(id).performClick();
                Intent next = shadowOf(activity).getNextStartedActivity();
                assertNotNull(next);
                assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(String.valueOf(item + 1), next.getStringExtra("Ueeyjlp"));
                assertEquals(activity.getString(name), next.getStringExtra("fz5p6heoyfo"));
                assertEquals(type, next.getStringExtra("fz5p6heoyfonum"));
            }
        }
    }
}
