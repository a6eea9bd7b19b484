/*
 * Shows a second portrait-only list screen with the same structure as HouseListActivity but its
 * own layout: each of five entries has an image button and a text button that start
 * LoadingActivity with the entry number. What sets it apart is the extras, a different string
 * resource for "fz5p6heoyfo" and "2" for "fz5p6heoyfonum". The menu opens a URL from a string
 * resource or shows a consent dialog. That dialog reports the user's choice through saveConsent to
 * the StartApp SDK and to the same preferences file HouseListActivity uses.
 */
package com.rentarix.mods_modern_houses;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class HouseListAltActivity extends AppCompatActivity {

    /**
     * Matches the file name in HouseListActivity, so the dialog-shown flag saved on either screen
     * lands in the same preferences.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.b3lzbf2t5tg, menu);
        // Returning true makes the menu from the resource appear; false would suppress it.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The ad SDK handles the back press before super, whose default handling finishes the
        // activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Sends the consent value and the current time in milliseconds to the StartApp SDK, then sets
     * the dialog-shown flag to true. Agreeing and declining set the same flag, so it cannot tell
     * the two choices apart.
     */
    private void saveConsent(boolean consent) {
        StartAppSDK.setUserConsent(this, "pas",
                System.currentTimeMillis(), consent);
        SharedPreferences prefs = this.getSharedPreferences(
                MYPREFS_GIDIPIR_INFO, Context.MODE_PRIVATE);
        // commit() blocks until the preferences are written, so the flag is stored before the
        // button handler dismisses the dialog.
        prefs.edit().putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true)
                .commit();
    }

    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";

    /**
     * Creates a dialog from the consent layout and shows it at once. Each button runs the callback
     * if one was given, saves its choice and closes the dialog; only a cancel depends on the
     * callback being present.
     */
    private void showConsentDialog(final Runnable callback) {
        View v = this.getLayoutInflater().inflate(R.layout.vvbvi7j1pko, null);
        final Dialog d = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);

        d.setContentView(v);

        d.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // With a null callback, cancelling skips both the callback and saveConsent, so
                // dismissing the dialog that way leaves no record.
                if (callback != null) {
                    callback.run();
                    saveConsent(false);
                }
            }
        });

        // The dialog layout must hold both ids; a missing one gives null, and the listener setup
        // below then throws.
        Button bAgree = v.findViewById(R.id.Cu6mlwzrjwiz0pi);
        Button bDisagree = v.findViewById(R.id.yydvt2nfvqzp);

        bAgree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.run();
                }
                // Saved whether or not a callback was given, so choosing a button from the menu
                // route always stores the flag.
                saveConsent(true);
                d.dismiss();
            }
        });

        bDisagree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.run();
                }
                saveConsent(false);
                d.dismiss();
            }
        });

        d.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses its own layout, which must contain the same ten button ids as HouseListActivity's
        // layout, because the lookups below use those ids unchanged.
        setContentView(R.layout.z9ltmh1urwbded3);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //force / lock portrait  mode
        
                // The five entries come as pairs of an image button and a text button whose
                // handlers are identical; each pair sends its entry number ("1" to "5") in
                // "Ueeyjlp", and both remaining extras stay fixed for the whole screen.
                ImageButton im = findViewById(R.id.Xohcpkcgqrq);
		im.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListAltActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "1");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.Vpalam1m7c7za9qyw));
                // "2" here against "3" on HouseListActivity, and a different string resource
                // above, are the only differences in what the two screens send.
                myIntent.putExtra("fz5p6heoyfonum", "2");
                HouseListAltActivity.this.startActivity(myIntent);    
		}
		});
		
                Button b = findViewById(R.id.pzaquzgcdn);
		b.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListAltActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "1");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.Vpalam1m7c7za9qyw));
                myIntent.putExtra("fz5p6heoyfonum", "2");
                HouseListAltActivity.this.startActivity(myIntent);    		
		}
		});
		
        ImageButton im2 = findViewById(R.id.rbwi0lxqjdl);
		im2.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListAltActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "2");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.Vpalam1m7c7za9qyw));
                myIntent.putExtra("fz5p6heoyfonum", "2");
                HouseListAltActivity.this.startActivity(myIntent);    		
		}
		});
		
        Button b2 = findViewById(R.id.Mqdmcqz);
		b2.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListAltActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "2");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.Vpalam1m7c7za9qyw));
                myIntent.putExtra("fz5p6heoyfonum", "2");
                HouseListAltActivity.this.startActivity(myIntent);    		
		}
		});
		
        ImageButton im3 = findViewById(R.id.uhgbzbwlnqlwi);
		im3.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListAltActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "3");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.Vpalam1m7c7za9qyw));
                myIntent.putExtra("fz5p6heoyfonum", "2");
                HouseListAltActivity.this.startActivity(myIntent);    		
		}
		});

        Button b3 = findViewById(R.id.cd0h94d7);
		b3.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListAltActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "3");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.Vpalam1m7c7za9qyw));
                myIntent.putExtra("fz5p6heoyfonum", "2");
                HouseListAltActivity.this.startActivity(myIntent);    			
		}
		});
		
        ImageButton im4 = findViewById(R.id.Omryuaswmfayz);
		im4.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListAltActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "4");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.Vpalam1m7c7za9qyw));
                myIntent.putExtra("fz5p6heoyfonum", "2");
                HouseListAltActivity.this.startActivity(myIntent);
		}
		});
		
        Button b4 = findViewById(R.id.mv4ycds9cjjqf9);
		b4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent myIntent = new Intent(HouseListAltActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "4");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.Vpalam1m7c7za9qyw));
                myIntent.putExtra("fz5p6heoyfonum", "2");
                HouseListAltActivity.this.startActivity(myIntent);					
			}
			});
			
        // Fifth and last entry; both of its buttons send "5".
        ImageButton im5 = findViewById(R.id.Jdkcvkoroduc);
		im5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent myIntent = new Intent(HouseListAltActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "5");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.Vpalam1m7c7za9qyw));
                myIntent.putExtra("fz5p6heoyfonum", "2");
                HouseListAltActivity.this.startActivity(myIntent);					
			}
			});			

        Button b5 = findViewById(R.id.Bxhju5q8i);
		b5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent myIntent = new Intent(HouseListAltActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "5");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.Vpalam1m7c7za9qyw));
                myIntent.putExtra("fz5p6heoyfonum", "2");
                HouseListAltActivity.this.startActivity(myIntent);					
			}
			});			
		
			

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();

        // A missing viewer app makes startActivity throw; the catch ignores the exception, so
        // nothing opens and the screen stays.
        if (itemId == R.id.Meybz6jaftxgbhut8) {
            String url = getString(R.string.qnqdkcx);
            Uri uri = Uri.parse(url);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {

            }

        } else if (itemId == R.id.daysivdozgb) {
            try {
                // The null callback means a cancel saves nothing; only the agree and disagree
                // buttons call saveConsent.
                showConsentDialog(null);
            } catch (Exception e) {
            }

        }
        // Every item, even one neither branch matches, is reported as handled.
        return true;
    }
}
