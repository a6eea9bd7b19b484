/*
 * Drives LoadingActivity under Robolectric through its intent extras, its start and continue
 * buttons and the views it fills. Each test opens a fresh activity through houseIntent, which
 * other test classes reuse. Tests of the finished state rely on runToContinue, which clicks start
 * and pumps the main looper until the continue button shows. Pictures are compared by one decoded
 * pixel rather than by bitmap identity.
 */
package com.rentarix.mods_modern_houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.androidsx.rateme.RateMeDialog;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadingActivityTest {
    /**
     * The intent targets whichever screen class is passed, so one helper serves LoadingActivity
     * and HouseDetailActivity. The name extra is always "Villa", which is why expected titles end
     * in " Villa".
     */
    static Intent houseIntent(Class<?> screen, String category, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("Ueeyjlp", category)
                .putExtra("fz5p6heoyfo", "Villa")
                .putExtra("fz5p6heoyfonum", type);
    }

    /**
     * Gives the reference colour: the asset's top-left pixel, decoded afresh. A missing asset
     * makes open throw, so a wrong name fails the test instead of comparing two nulls.
     */
    static int assetColour(Context context, String name) throws Exception {
        return android.graphics.BitmapFactory.decodeStream(context.getAssets().open(name)).getPixel(0, 0);
    }

    private static LoadingActivity open(String category, String type) {
        return Robolectric.buildActivity(LoadingActivity.class, houseIntent(LoadingActivity.class, category, type))
                .setup().get();
    }

    /**
     * Casts the preview's drawable to BitmapDrawable. assetBitmapOrNull expects the bitmap inside
     * to be null when no picture loaded, so this helper must return that null rather than fail.
     */
    private static Bitmap preview(LoadingActivity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.Pwtx5jgzy)).getDrawable()).getBitmap();
    }

    /** Idles the main looper until the continue button shows, within a bound. */
    private static View runToContinue(LoadingActivity activity) throws InterruptedException {
        // Looked up before the click so that the loop below polls this same view.
        View next = activity.findViewById(R.id.lregesjpomhxckd);
        activity.findViewById(R.id.D9rr3ypg).performClick();
        // Each round runs what the main looper has queued and then sleeps 5 ms, for at most 2000
        // rounds, which is about ten seconds of sleep. If the button still has not shown by then,
        // the assertion below fails the test.
        for (int i = 0; i < 2000 && next.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(View.VISIBLE, next.getVisibility());
        return next;
    }

    @Test
    public void showsTitlePreviewAndNoContinue() throws Exception {
        // Category "1" and type "3" name the preview asset big/gxkwsreu1vc7t31.jpg. The title is a
        // string resource, a space and the house name, and continue starts INVISIBLE, not GONE.
        LoadingActivity activity = open("1", "3");
        assertEquals(activity.getString(R.string.wtbn8h5priluz) + " Villa",
                ((TextView) activity.findViewById(R.id.an7ulkvy62)).getText().toString());
        assertEquals(assetColour(activity, "big/gxkwsreu1vc7t31.jpg"), preview(activity).getPixel(0, 0));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lregesjpomhxckd).getVisibility());
    }

    @Test
    public void startRunsBothStagesThenShowsContinue() throws InterruptedException {
        LoadingActivity activity = open("1", "3");
        Button start = activity.findViewById(R.id.D9rr3ypg);
        final List<String> seen = new ArrayList<>();
        ((TextView) activity.findViewById(R.id.z0ds2e0picnwbclgd)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) {
                seen.add(s.toString());
            }
        });

        runToContinue(activity);
        assertFalse(start.isEnabled());
        // After loading, start is disabled and its background comes from a different drawable
        // resource than the one it shows after continue.
        assertEquals(R.drawable.a6shks01dth1yu, shadowOf(start.getBackground()).getCreatedFromResId());
        String download = activity.getString(R.string.Xcvtgp0bnscf6l) + " Villa";
        String install = activity.getString(R.string.accotgswm) + " Villa";
        List<String> stages = new ArrayList<>();
        for (String text : seen) {
            // Text that opens with digits and then a non-digit counts as progress and is named by
            // its ending. For example, such a text ending in the download string plus " Villa"
            // becomes "download". "100% OK" opens the same way but ends with neither string, so it
            // stays as itself, as does any other text.
            String stage = !text.matches("\\d+\\D.*") ? text
                    : text.endsWith(download) ? "download" : text.endsWith(install) ? "install" : text;
            // A stage is added only when it differs from the last one, so many percent updates of
            // one stage collapse into a single entry.
            if (stages.isEmpty() || !stages.get(stages.size() - 1).equals(stage)) {
                stages.add(stage);
            }
        }
        assertEquals(Arrays.asList("download", "100% OK", "install", "100% OK"), stages);
    }

    @Test
    public void continueResetsAndOpensDetailWithSameExtras() throws InterruptedException {
        LoadingActivity activity = open("4", "2");
        Button start = activity.findViewById(R.id.D9rr3ypg);
        View next = runToContinue(activity);
        next.performClick();
        assertTrue(start.isEnabled());
        assertEquals(R.drawable.yzrnrzl9cp8vqf4, shadowOf(start.getBackground()).getCreatedFromResId());
        assertEquals("", ((TextView) activity.findViewById(R.id.z0ds2e0picnwbclgd)).getText().toString());
        assertEquals(View.INVISIBLE, next.getVisibility());
        // Continue must start HouseDetailActivity with the same extras the loading screen was
        // opened with: "4", "Villa" and "2".
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("Ueeyjlp"));
        assertEquals("Villa", detail.getStringExtra("fz5p6heoyfo"));
        assertEquals("2", detail.getStringExtra("fz5p6heoyfonum"));
    }

    @Test
    public void assetBitmapOrNull() {
        Context context = RuntimeEnvironment.getApplication();
        // loadAssetBitmap gives null rather than throwing for a name it cannot load. "…19.jpg" is
        // the name that open("9", "1") asks for, so that activity must still come up, with an
        // empty preview and its title set.
        assertNotNull(LoadingActivity.loadAssetBitmap(context, "big/gxkwsreu1vc7t11.jpg"));
        assertNull(LoadingActivity.loadAssetBitmap(context, "big/gxkwsreu1vc7t19.jpg"));
        LoadingActivity activity = open("9", "1");
        assertNull(preview(activity));
        assertEquals(activity.getString(R.string.wtbn8h5priluz) + " Villa",
                ((TextView) activity.findViewById(R.id.an7ulkvy62)).getText().toString());
    }

    @Test
    public void ratingPromptShowsOnceAndRateOpensStore() {
        LoadingActivity activity = open("1", "1");
        // The first open shows a RateMeDialog tagged "custom-dialog". The dialog builds its view
        // from its Builder arguments, so the checks below read the app name, launcher icon and
        // five stars that the app passed in.
        Fragment fragment = activity.getFragmentManager().findFragmentByTag("custom-dialog");
        assertTrue(fragment instanceof RateMeDialog);
        assertTrue(((RateMeDialog) fragment).getDialog().isShowing());
        View root = fragment.getView();
        assertEquals(activity.getString(R.string.app_name), first(root, TextView.class).getText().toString());
        assertEquals(R.mipmap.ic_launcher, shadowOf(first(root, ImageView.class).getDrawable()).getCreatedFromResId());
        assertEquals(5f, first(root, RatingBar.class).getRating(), 0f);

        // first() searches depth first and the close control is an ImageView, so the first Button
        // it finds is the rate button.
        first(root, Button.class).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.rentarix.mods_modern_houses", store.getDataString());
        // DialogFragment.dismiss only commits a removal transaction, so the pending transactions
        // must run before the fragment disappears from the manager.
        activity.getFragmentManager().executePendingTransactions();
        assertNull(activity.getFragmentManager().findFragmentByTag("custom-dialog"));

        // A second activity in the same test gets no prompt, so the shown-once state outlives the
        // first activity.
        LoadingActivity second = open("1", "1");
        assertNull(second.getFragmentManager().findFragmentByTag("custom-dialog"));
    }

    @Test
    public void openingEnablesAutoInterstitials() {
        // The flag is static and earlier opens may already have set it, so it is cleared first to
        // prove that this open sets it.
        StartAppAd.autoInterstitialEnabled = false;
        open("1", "1");
        assertTrue(StartAppAd.autoInterstitialEnabled);
    }

    /**
     * Searches depth first, checking a parent before its children and the children in index order.
     * Returns the view itself when it matches, and null when nothing in the tree does.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
