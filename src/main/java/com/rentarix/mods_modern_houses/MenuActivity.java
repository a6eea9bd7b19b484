/*
 * Main menu of ten buttons in five pairs, each an ImageButton and a Button. Each pair opens
 * LoadingActivity with its own category "1" to "5", while the house name extra is always the same
 * string resource and the type extra is always "1". The options menu, link item and consent dialog
 * match LoadingActivity's and write the same preference file and key, so consent stored from
 * either screen ends up in one place. Back presses go to the StartApp SDK before the normal
 * finish.
 */
package com.rentarix.mods_modern_houses;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MenuActivity extends AppCompatActivity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.b3lzbf2t5tg, menu);
        return true;
    }
    @Override
    public void onBackPressed() {
        //Hna StartApp Back Button
        StartAppAd.onBackPressed(this);
        // After the SDK hook, the activity finishes as usual.
        super.onBackPressed();
    }
    private void recordConsent(boolean isOptedIn)
    {
        // The consent time is the current clock, and the chosen opt-in value is passed through
        // unchanged.
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), isOptedIn);
        SharedPreferences prefs = getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE);
        SharedPreferences.Editor prefsEd = prefs.edit();
        // commit writes synchronously before the dialog is dismissed.
        prefsEd.putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true); prefsEd.commit();
    }
    /**
     * Yes and No always record a choice and dismiss. Cancelling, by back press or outside touch,
     * records a refusal only when a callback is given. The menu passes null, so a cancel from here
     * stores nothing.
     */
    private void showConsentDialog(final Runnable callback)
    {
        LayoutInflater inflater = getLayoutInflater();
        View diaView = inflater.inflate(R.layout.vvbvi7j1pko, null);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(diaView);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (callback != null)
                {
                    callback.run();
                    recordConsent(false);
                }
            }
        });
        Button boutonOui = diaView.findViewById(R.id.Cu6mlwzrjwiz0pi);
        boutonOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null)
                    callback.run();
                recordConsent(true);
                dialog.dismiss();
            }
        });
        Button boutonNon = diaView.findViewById(R.id.yydvt2nfvqzp);
        boutonNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null)
                {
                    callback.run();
                }
                recordConsent(false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Same string values as LoadingActivity's constants, so both activities read and write one
     * preference file.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yzvtna5ct7q);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // First pair, button1 and button2: category "1". LoadingActivity reads these three extras
        // in onCreate and builds the image path "big/gxkwsreu1vc7t11.jpg" from type then category.
        ImageButton button1 = findViewById(R.id.Xohcpkcgqrq);
        button1.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent loading = new Intent(MenuActivity.this, LoadingActivity.class);
                        loading.putExtra("Ueeyjlp", "1");
                        loading.putExtra("fz5p6heoyfo", getString(R.string.wyaxz4lildvdb6));
                        // Type is "1" for every button, so only the category changes which image
                        // and entry LoadingActivity shows.
                        loading.putExtra("fz5p6heoyfonum", "1");
                        startActivity(loading);
                    }
                }
        );
       Button button2 = findViewById(R.id.pzaquzgcdn);
        button2.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent loading = new Intent(MenuActivity.this, LoadingActivity.class);
                        loading.putExtra("Ueeyjlp", "1");
                        loading.putExtra("fz5p6heoyfo", getString(R.string.wyaxz4lildvdb6));
                        loading.putExtra("fz5p6heoyfonum", "1");
                        startActivity(loading);
                    }
                }
        );
        // Second pair, button3 and button4: category "2", image "big/gxkwsreu1vc7t12.jpg".
        ImageButton button3 = findViewById(R.id.rbwi0lxqjdl);
        button3.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent loading = new Intent(MenuActivity.this, LoadingActivity.class);
                        loading.putExtra("Ueeyjlp", "2");
                        loading.putExtra("fz5p6heoyfo", getString(R.string.wyaxz4lildvdb6));
                        loading.putExtra("fz5p6heoyfonum", "1");
                        startActivity(loading);
                    }
                }
        );
        Button button4 = findViewById(R.id.Mqdmcqz);
        button4.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent loading = new Intent(MenuActivity.this, LoadingActivity.class);
                        loading.putExtra("Ueeyjlp", "2");
                        loading.putExtra("fz5p6heoyfo", getString(R.string.wyaxz4lildvdb6));
                        loading.putExtra("fz5p6heoyfonum", "1");
                        startActivity(loading);
                    }
                }
        );
        // Third pair, button5 and button6: category "3".
        ImageButton button5 = findViewById(R.id.uhgbzbwlnqlwi);
        button5.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent loading = new Intent(MenuActivity.this, LoadingActivity.class);
                        loading.putExtra("Ueeyjlp", "3");
                        loading.putExtra("fz5p6heoyfo", getString(R.string.wyaxz4lildvdb6));
                        loading.putExtra("fz5p6heoyfonum", "1");
                        startActivity(loading);
                    }
                }
        );
        Button button6 = findViewById(R.id.cd0h94d7);
        button6.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent loading = new Intent(MenuActivity.this, LoadingActivity.class);
                        loading.putExtra("Ueeyjlp", "3");
                        loading.putExtra("fz5p6heoyfo", getString(R.string.wyaxz4lildvdb6));
                        loading.putExtra("fz5p6heoyfonum", "1");
                        startActivity(loading);
                    }
                }
        );
        // Fourth pair, button7 and button8: category "4".
        ImageButton button7 = findViewById(R.id.Omryuaswmfayz);
        button7.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent loading = new Intent(MenuActivity.this, LoadingActivity.class);
                        loading.putExtra("Ueeyjlp", "4");
                        loading.putExtra("fz5p6heoyfo", getString(R.string.wyaxz4lildvdb6));
                        loading.putExtra("fz5p6heoyfonum", "1");
                        startActivity(loading);
                    }
                }
        );
        Button button8 = findViewById(R.id.mv4ycds9cjjqf9);
        button8.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent loading = new Intent(MenuActivity.this, LoadingActivity.class);
                        loading.putExtra("Ueeyjlp", "4");
                        loading.putExtra("fz5p6heoyfo", getString(R.string.wyaxz4lildvdb6));
                        loading.putExtra("fz5p6heoyfonum", "1");
                        startActivity(loading);
                    }
                }
        );
        // Fifth pair, button9 and button10: category "5", image "big/gxkwsreu1vc7t15.jpg". The
        // extra keys must match the keys LoadingActivity reads, or its fields are null and the
        // image path contains "null".
        ImageButton button9 = findViewById(R.id.Jdkcvkoroduc);
        button9.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent loading = new Intent(MenuActivity.this, LoadingActivity.class);
                        loading.putExtra("Ueeyjlp", "5");
                        loading.putExtra("fz5p6heoyfo", getString(R.string.wyaxz4lildvdb6));
                        loading.putExtra("fz5p6heoyfonum", "1");
                        startActivity(loading);
                    }
                }
        );
        Button button10 = findViewById(R.id.Bxhju5q8i);
        button10.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent loading = new Intent(MenuActivity.this, LoadingActivity.class);
                        loading.putExtra("Ueeyjlp", "5");
                        loading.putExtra("fz5p6heoyfo", getString(R.string.wyaxz4lildvdb6));
                        loading.putExtra("fz5p6heoyfonum", "1");
                        startActivity(loading);
                    }
                }
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            case R.id.Meybz6jaftxgbhut8:
                Uri url = Uri.parse(getString(R.string.qnqdkcx));
                try
                {
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
                    // An exception, such as no browser installed, is swallowed, and the menu stays
                    // usable.
                    startActivity(launchBrowser);
                }
                catch (Exception e) {}
                break;
            case R.id.daysivdozgb:
                try {
                    // With a null callback, only the Yes and No buttons record consent. Any
                    // exception from building the dialog is swallowed.
                    showConsentDialog(null);
                }
                catch (Exception e) {}
                break;
        }

        return true;
    }
}
