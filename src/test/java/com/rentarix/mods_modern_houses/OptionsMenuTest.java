/*
 * Checks that on every screen carrying them, the web item starts an ACTION_VIEW intent and
 * survives a missing browser. It also checks that the consent dialog's buttons report to
 * StartAppSDK, set the shown flag in preferences and close the dialog. The consent fields are
 * static and so persist between tests; each test clears them first and builds a fresh MenuActivity
 * for the single-screen checks.
 */
package com.rentarix.mods_modern_houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/** The web-address and ad-consent items that Menu, both lists and Loading carry. */
@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
    private MenuActivity menu;

    @Before
    public void openMenu() {
        StartAppSDK.consentType = null;
        StartAppSDK.consentAccepted = null;
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    @Test
    public void eachScreenInflatesAndHandlesBothItems() {
        // LoadingActivity needs the house extras to start; category "1" with type "1" names a
        // picture that loads.
        Intent loading = LoadingActivityTest.houseIntent(LoadingActivity.class, "1", "1");
        for (Activity screen : Arrays.asList(menu,
                Robolectric.buildActivity(HouseListAltActivity.class).setup().get(),
                Robolectric.buildActivity(HouseListActivity.class).setup().get(),
                Robolectric.buildActivity(LoadingActivity.class, loading).setup().get())) {
            String name = screen.getClass().getSimpleName();
            // A RoboMenu lets the test call onCreateOptionsMenu directly and then look the items
            // up by id.
            RoboMenu options = new RoboMenu(screen);
            assertTrue(screen.onCreateOptionsMenu(options));
            assertNotNull(name, options.findItem(R.id.Meybz6jaftxgbhut8));
            assertNotNull(name, options.findItem(R.id.daysivdozgb));
            assertTrue(shadowOf(screen).clickMenuItem(R.id.Meybz6jaftxgbhut8));
            assertEquals(name, Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
            assertTrue(shadowOf(screen).clickMenuItem(R.id.daysivdozgb));
            // Cleared inside the loop so the check below proves that this screen's dialog reported
            // consent, not the previous screen's.
            StartAppSDK.consentAccepted = null;
            ShadowDialog.getLatestDialog().findViewById(R.id.Cu6mlwzrjwiz0pi).performClick();
            assertEquals(name, Boolean.TRUE, StartAppSDK.consentAccepted);
        }
    }

    @Test
    public void webItemViewsAddressOrCarriesOnWithoutBrowser() {
        shadowOf(menu).clickMenuItem(R.id.Meybz6jaftxgbhut8);
        Intent web = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(menu.getString(R.string.qnqdkcx), web.getDataString());

        // With activity checking on, startActivity throws when no activity handles the intent. The
        // item must catch that, so nothing is recorded as started and the menu screen keeps
        // running.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(menu).clickMenuItem(R.id.Meybz6jaftxgbhut8);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void consentButtonsRecordChoiceAndCancelRecordsNothing() {
        shadowOf(menu).clickMenuItem(R.id.daysivdozgb);
        // Cancelling the dialog without pressing a button reports no consent and leaves the shown
        // flag unset.
        ShadowDialog.getLatestDialog().cancel();
        assertNull(StartAppSDK.consentAccepted);
        assertFalse(prefs().contains("gidipir_dlgwasshown"));

        assertConsentButton(R.id.Cu6mlwzrjwiz0pi, true);
        assertConsentButton(R.id.yydvt2nfvqzp, false);
    }

    private void assertConsentButton(int button, boolean accepted) {
        // Preferences are cleared first so the flag check proves this click set it. The time taken
        // before the click bounds the reported consent timestamp from below.
        prefs().edit().clear().commit();
        long before = System.currentTimeMillis();
        shadowOf(menu).clickMenuItem(R.id.daysivdozgb);
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(button).performClick();
        assertEquals(accepted, StartAppSDK.consentAccepted);
        assertEquals("pas", StartAppSDK.consentType);
        assertTrue(StartAppSDK.consentTimestamp >= before);
        assertTrue(prefs().getBoolean("gidipir_dlgwasshown", false));
        assertFalse(consent.isShowing());
    }

    private SharedPreferences prefs() {
        return menu.getSharedPreferences("gidipir_myprefs", Activity.MODE_PRIVATE);
    }
}
