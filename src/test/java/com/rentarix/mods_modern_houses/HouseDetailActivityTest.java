/*
 * Starts HouseDetailActivity from LoadingActivityTest.houseIntent with category "5", type "2" and
 * the name "Villa". It checks the name text, and checks that the top-left pixel of the shown
 * bitmap equals a fresh decode of big/gxkwsreu1vc7t25.jpg.
 */
package com.rentarix.mods_modern_houses;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives decoded bitmaps real pixels, which the getPixel comparison depends
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseDetailActivityTest {
    @Test
    public void showsNameAndPictureOfTheHouse() throws Exception {
        HouseDetailActivity activity = Robolectric.buildActivity(HouseDetailActivity.class,
                LoadingActivityTest.houseIntent(HouseDetailActivity.class, "5", "2")).setup().get();
        assertEquals("Villa", ((TextView) activity.findViewById(R.id.houseName)).getText().toString());
        BitmapDrawable picture = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.houseImage)).getDrawable();
        assertEquals(LoadingActivityTest.assetColour(activity, "big/gxkwsreu1vc7t25.jpg"),
                picture.getBitmap().getPixel(0, 0));
    }
}
