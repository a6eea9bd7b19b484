/*
 * Displays one house in portrait. onCreate reads the category, name and type string extras, puts
 * the name in the text view and shows a big/ asset. The asset's name joins a fixed prefix, the
 * type and the category, and LoadingActivity.loadAssetBitmap loads it.
 */
package com.rentarix.mods_modern_houses;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the house that LoadingActivity's continue button opens: its name and its picture, read
 * from the same three extras and the same asset name as LoadingActivity.
 */
public class HouseDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        String categoryId = getIntent().getStringExtra("Ueeyjlp");
        String houseName = getIntent().getStringExtra("fz5p6heoyfo");
        // Type comes before category in the asset name, so type "2" with category "5" loads
        // big/gxkwsreu1vc7t25.jpg.
        String typeId = getIntent().getStringExtra("fz5p6heoyfonum");
        ((TextView) findViewById(R.id.houseName)).setText(houseName);
        ((ImageView) findViewById(R.id.houseImage)).setImageBitmap(
                LoadingActivity.loadAssetBitmap(this, "big/gxkwsreu1vc7t" + typeId + categoryId + ".jpg"));
    }
}
