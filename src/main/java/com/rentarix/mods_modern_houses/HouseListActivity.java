/*
 * Shows a portrait-only screen of five entries, each reachable by an image button and a text
 * button, and starts LoadingActivity with that entry's number whenever either one is tapped. The
 * options menu has two actions: opening a URL taken from a string resource in whatever app can
 * view it, and showing a consent dialog. The dialog's buttons go through saveConsent, which
 * reports the choice to the StartApp SDK and sets a flag in a private preferences file. Back
 * presses are passed to the StartApp ad class before the default handling runs.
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

public class HouseListActivity extends AppCompatActivity {

    /**
     * Name of the private preferences file that saveConsent writes to; HouseListAltActivity
     * declares the same string, so both screens write to one shared file.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.b3lzbf2t5tg, menu);
        // Returning true lets the inflated menu be displayed; returning false would keep it
        // hidden.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The StartApp ad class gets the back event first; only after it returns does super run
        // the default handling, which finishes this activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Hands the choice to the StartApp SDK, stamped with the current time in milliseconds, then
     * stores the dialog-shown flag. The flag is written as true for both consent values, so it
     * records only that a choice was made, not which one.
     */
    private void saveConsent(boolean consent) {
        StartAppSDK.setUserConsent(this, "pas",
                System.currentTimeMillis(), consent);
        SharedPreferences prefs = this.getSharedPreferences(
                MYPREFS_GIDIPIR_INFO, Context.MODE_PRIVATE);
        // commit() writes synchronously, so the flag is stored before the calling click handler
        // goes on to dismiss the dialog.
        prefs.edit().putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true)
                .commit();
    }

    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";

    /**
     * Inflates the consent layout into a new Dialog and wires its agree and disagree buttons and
     * its cancel event. On each button the optional callback runs first, then the matching choice
     * is saved, then the dialog is dismissed.
     */
    private void showConsentDialog(final Runnable callback) {
        View v = this.getLayoutInflater().inflate(R.layout.vvbvi7j1pko, null);
        // The light no-title theme means the dialog shows no title bar above the inflated layout.
        final Dialog d = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);

        d.setContentView(v);

        d.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling, for example with the back key, saves false only inside this null
                // check, so with a null callback a cancel records nothing and the dialog-shown
                // flag stays as it was.
                if (callback != null) {
                    callback.run();
                    saveConsent(false);
                }
            }
        });

        // Both ids must exist in the dialog layout; otherwise findViewById returns null and the
        // setOnClickListener calls below throw.
        Button bAgree = v.findViewById(R.id.Cu6mlwzrjwiz0pi);
        Button bDisagree = v.findViewById(R.id.yydvt2nfvqzp);

        bAgree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.run();
                }
                // This runs outside the null check, so the menu route, which passes null, still
                // records the choice.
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
        // The layout must hold all ten button ids looked up below; a missing id makes findViewById
        // return null and the next setOnClickListener call throw.
        setContentView(R.layout.dvwzznlonb1zmtnrp);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //force / lock portrait  mode
        
        
        
                // Each entry has an image button and a text button with identical handlers, and
                // both send the same "Ueeyjlp" value, "1" to "5" in order. "fz5p6heoyfo" and
                // "fz5p6heoyfonum" are the same for every entry on this screen.
                ImageButton im = findViewById(R.id.Xohcpkcgqrq);
		im.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "1");
                // All three extras are strings, so LoadingActivity has to read them as strings;
                // HouseListAltActivity sends a different string resource here and "2" instead of
                // "3" for the next extra.
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.nmnaoftgawqk));
                myIntent.putExtra("fz5p6heoyfonum", "3");
                HouseListActivity.this.startActivity(myIntent);    
		}
		});
		
                Button b = findViewById(R.id.pzaquzgcdn);
		b.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "1");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.nmnaoftgawqk));
                myIntent.putExtra("fz5p6heoyfonum", "3");
                HouseListActivity.this.startActivity(myIntent);    		
		}
		});
		
        ImageButton im2 = findViewById(R.id.rbwi0lxqjdl);
		im2.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "2");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.nmnaoftgawqk));
                myIntent.putExtra("fz5p6heoyfonum", "3");
                HouseListActivity.this.startActivity(myIntent);    		
		}
		});
		
        Button b2 = findViewById(R.id.Mqdmcqz);
		b2.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "2");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.nmnaoftgawqk));
                myIntent.putExtra("fz5p6heoyfonum", "3");
                HouseListActivity.this.startActivity(myIntent);    		
		}
		});
		
        ImageButton im3 = findViewById(R.id.uhgbzbwlnqlwi);
		im3.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "3");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.nmnaoftgawqk));
                myIntent.putExtra("fz5p6heoyfonum", "3");
                HouseListActivity.this.startActivity(myIntent);    		
		}
		});

        Button b3 = findViewById(R.id.cd0h94d7);
		b3.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "3");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.nmnaoftgawqk));
                myIntent.putExtra("fz5p6heoyfonum", "3");
                HouseListActivity.this.startActivity(myIntent);    			
		}
		});
		
        ImageButton im4 = findViewById(R.id.Omryuaswmfayz);
		im4.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent myIntent = new Intent(HouseListActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "4");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.nmnaoftgawqk));
                myIntent.putExtra("fz5p6heoyfonum", "3");
                HouseListActivity.this.startActivity(myIntent);
		}
		});
		
        Button b4 = findViewById(R.id.mv4ycds9cjjqf9);
		b4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent myIntent = new Intent(HouseListActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "4");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.nmnaoftgawqk));
                myIntent.putExtra("fz5p6heoyfonum", "3");
                HouseListActivity.this.startActivity(myIntent);					
			}
			});
			
        // Last entry. A sixth would need another pair of ids in the layout and another pair of
        // listeners here with the value "6".
        ImageButton im5 = findViewById(R.id.Jdkcvkoroduc);
		im5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent myIntent = new Intent(HouseListActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "5");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.nmnaoftgawqk));
                myIntent.putExtra("fz5p6heoyfonum", "3");
                HouseListActivity.this.startActivity(myIntent);					
			}
			});			
                       
        Button b5 = findViewById(R.id.Bxhju5q8i);
		b5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent myIntent = new Intent(HouseListActivity.this, LoadingActivity.class);
                myIntent.putExtra("Ueeyjlp", "5");
                myIntent.putExtra("fz5p6heoyfo", getString(R.string.nmnaoftgawqk));
                myIntent.putExtra("fz5p6heoyfonum", "3");
                HouseListActivity.this.startActivity(myIntent);					
			}
			});			

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();

        // If no installed app can view the URL, startActivity throws; the empty catch drops the
        // exception and the user stays on this screen.
        if (itemId == R.id.Meybz6jaftxgbhut8) {
            String url = getString(R.string.qnqdkcx);
            Uri uri = Uri.parse(url);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {

            }

        } else if (itemId == R.id.daysivdozgb) {
            try {
                // Passing null means no callback runs, so only the agree and disagree buttons
                // record a choice; a cancel saves nothing.
                showConsentDialog(null);
            } catch (Exception e) {
            }

        }
        // True is returned for every item, including ids neither branch matches, so the event is
        // always reported as consumed.
        return true;
    }
}
