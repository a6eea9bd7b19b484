/*
 * Shows one house entry picked by the intent extras, runs a two-phase timed progress display on a
 * background thread, and then lets the user go on to HouseDetailActivity with the same three
 * extras. onCreate reads the extras, loads the matching asset image, makes the start button spawn
 * the worker thread, and makes the continue button reset the screen and forward the extras. The
 * worker thread and the UI share the progress field, and the thread touches views only through
 * runnables posted to the main-thread handler. Menu items open a link from resources or show the
 * ad consent dialog, whose choice goes to the StartApp SDK.
 */
package com.rentarix.mods_modern_houses;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidsx.rateme.RateMeDialog;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class LoadingActivity extends AppCompatActivity {
	private ProgressBar progressBar;
	/**
	 * Counts 0 to 100 within each phase. It is written by the worker thread and read later inside
	 * posted runnables, and it is reset to 0 between phases, in the final post and on continue.
	 */
	private int progress = 0;
	/**
	 * Created while the activity is constructed on the main thread, so every runnable posted to it
	 * runs on the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Keeps the latest worker so onDestroy can interrupt it; each start click replaces it.
	 */
	private Thread progressThread;
	private Button startButton;
	private Button continueButton;
	private TextView statusView;
	String categoryId;
	String houseName;
	String typeId;
	private TextView titleView;
	/**
	 * Preference file and key that make the rate dialog in onCreate appear at most once per
	 * install.
	 */
	public static final String MYPREFS_RATINGTOUS = "ratingtous_pref";
	private static final String SHARED_MYPREFS_RATINGTOUSSHOWED = "ratingtous_d_showed";
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.b3lzbf2t5tg, menu);
		return true;
	}
	private void recordConsent(boolean isOptedIn)
	{
		StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), isOptedIn);
		SharedPreferences prefs = getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE);
		SharedPreferences.Editor prefsEd = prefs.edit();
		// commit writes to disk synchronously; this flag is only written in this class, never
		// read.
		prefsEd.putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true); prefsEd.commit();
	}
	/**
	 * Yes and No both run the optional callback, record the choice and dismiss. Cancelling runs
	 * the callback and records a refusal only when a callback is given, so with null nothing is
	 * recorded.
	 */
	private void showConsentDialog(final Runnable callback)
	{
		LayoutInflater inflater = getLayoutInflater();
		View diaView = inflater.inflate(R.layout.vvbvi7j1pko, null);
		// A full-screen light theme without a title bar, so the inflated layout fills the screen.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
		dialog.setContentView(diaView);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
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
	public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";
	private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";
	/**
	 * Returns null when the asset cannot be opened (the stack trace is printed) or when
	 * BitmapFactory cannot decode it, and imageView then shows nothing.
	 */
	public static Bitmap loadAssetBitmap(Context c, String fileName) {
		Bitmap bm = null;
		AssetManager am = c.getResources().getAssets();
		InputStream is;
		try {
			is = am.open(fileName);
			bm = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bm;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bcelh5jaj);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		categoryId = getIntent().getStringExtra("Ueeyjlp");
		houseName = getIntent().getStringExtra("fz5p6heoyfo");
		typeId = getIntent().getStringExtra("fz5p6heoyfonum");
		titleView = findViewById(R.id.an7ulkvy62);
		titleView.setText(getString(R.string.wtbn8h5priluz) + " " + houseName);
		progressBar = findViewById(R.id.lzl3xdbp4q7);
		startButton = findViewById(R.id.D9rr3ypg);
		statusView = findViewById(R.id.z0ds2e0picnwbclgd);
		continueButton = findViewById(R.id.lregesjpomhxckd);
		continueButton.setVisibility(View.INVISIBLE);
		ImageView imageView = findViewById(R.id.Pwtx5jgzy);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The path is a plain concatenation: typeId "1" and categoryId "2" give
		// "big/gxkwsreu1vc7t12.jpg".
		Bitmap bmp = loadAssetBitmap(this, "big/gxkwsreu1vc7t"+typeId+categoryId+".jpg");

		imageView.setImageBitmap(bmp);

		imageView.setAdjustViewBounds(true);
		final Runnable r = new Runnable() {
			public void run() {
				// First phase: a 703 ms pause, then 100 steps of 8 to 358 ms each, about 1.5 to
				// 36.5 s in all. No other work is done in the loop.
				SystemClock.sleep(703);
				while (progress < 100) {
					// SystemClock.sleep does not throw on interrupt but leaves the flag set, so
					// this check ends the thread at the next step.
					if (Thread.currentThread().isInterrupted())
						return;
					progress ++;
					Random r = new Random();
					SystemClock.sleep(7);
					SystemClock.sleep(r.nextInt(351) + 1);
					// The posted text reads progress when it runs, not when it is posted, so it
					// can show a later value.
					handler.post(new Runnable() {
						public void run() {
							statusView.setText(String.valueOf(progress)+getString(R.string.Xcvtgp0bnscf6l)+" "+houseName);
						}
					});
				}
				handler.post(new Runnable() {
					public void run() {
						progressBar.setVisibility(View.INVISIBLE);
						statusView.setText("100% OK");
					}
				});
				// Holds "100% OK" on screen for 1682 ms before the second phase restarts the
				// count.
				SystemClock.sleep(1682);
				progress = 0;
				handler.post(new Runnable() {
					public void run() {
						progressBar.setVisibility(View.VISIBLE);
					}
				});
				// Second phase: 100 steps of 5 to 180 ms, about 0.5 to 18 s.
				while (progress < 100) {
					if (Thread.currentThread().isInterrupted())
						return;
					progress ++;
					Random r = new Random();
					SystemClock.sleep(4);
					SystemClock.sleep(r.nextInt(176) + 1);
					handler.post(new Runnable() {
						public void run() {
							statusView.setText(String.valueOf(progress)+getString(R.string.accotgswm)+ " "+houseName);
						}
					});
				}
				// The last post shows the continue button, which is the only way forward to the
				// detail screen.
				handler.post(new Runnable() {
					public void run() {
						statusView.setText("100% OK");
						progress = 0;
						continueButton.setVisibility(View.VISIBLE);
						progressBar.setVisibility(View.INVISIBLE);
					}
				});
			}
		};
		startButton.setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View view) {
						startButton.setBackgroundResource(R.drawable.a6shks01dth1yu);
						progressBar.setVisibility(View.VISIBLE);
						// Disabling start keeps a second worker from running at the same time.
						// Only the continue button enables it again.
						startButton.setEnabled(false);
						continueButton.setVisibility(View.INVISIBLE);
						statusView.setVisibility(View.VISIBLE);
						progressThread = new Thread(r);
						progressThread.start();
					}
				}
		);
		continueButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Resets this screen before launching the detail screen, so coming back
						// shows it ready for a new start.
						progress = 0;
						startButton.setBackgroundResource(R.drawable.yzrnrzl9cp8vqf4);
						startButton.setEnabled(true);
						progressBar.setVisibility(View.INVISIBLE);
						continueButton.setVisibility(View.INVISIBLE);
						statusView.setText("");
						Intent intent = new Intent(LoadingActivity.this, HouseDetailActivity.class);
						intent.putExtra("Ueeyjlp", categoryId);
						intent.putExtra("fz5p6heoyfo", houseName);
						intent.putExtra("fz5p6heoyfonum", typeId);
						startActivity(intent);
					}
				}
		);
		SharedPreferences prefsRateMe = getSharedPreferences(MYPREFS_RATINGTOUS, MODE_PRIVATE);
		boolean rateMeShowedBefore = prefsRateMe.getBoolean(SHARED_MYPREFS_RATINGTOUSSHOWED, false);
		// The flag is set right after show, so closing the dialog any way still counts as shown.
		if (!rateMeShowedBefore) {
			RateMeDialog rateMeDialog = new RateMeDialog.Builder(getPackageName(), getString(R.string.app_name))
					.setIconCloseColorFilter(getResources().getColor(R.color.kkdfh8goeh))
					.setBodyTextColor(getResources().getColor(R.color.gi1tumox1yvq6))
					.showAppIcon(R.mipmap.ic_launcher)
					.setRateButtonBackgroundColor(getResources().getColor(R.color.efncefxbk94p2))
					.setDefaultNumberOfStars(5)
					.setBodyBackgroundColor(getResources().getColor(R.color.kkdfh8goeh))
					.setRateButtonTextColor(getResources().getColor(R.color.gi1tumox1yvq6))
					.setHeaderBackgroundColor(getResources().getColor(R.color.Ppc1u7jt1lnntu))
					.setRateButtonPressedBackgroundColor(getResources().getColor(R.color.efncefxbk94p2)).build();
			rateMeDialog.show(getFragmentManager(), "custom-dialog");
			prefsRateMe.edit().putBoolean(SHARED_MYPREFS_RATINGTOUSSHOWED, true).commit();
		}
		// Turns on the SDK's automatic interstitial ads.
		StartAppAd.enableAutoInterstitial();// Auto Interstitial Ads
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the progress thread at its next step, so it no longer holds this screen.
		if (progressThread != null)
			progressThread.interrupt();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id)
		{
			case R.id.Meybz6jaftxgbhut8:
				// Any exception, such as no app able to open the link, is swallowed and the item
				// still returns true.
				Uri url = Uri.parse(getString(R.string.qnqdkcx));
				try
				{
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
					startActivity(launchBrowser);
				}
				catch (Exception e) {}
				break;
			case R.id.daysivdozgb:
				try {
					showConsentDialog(null);
				}
				catch (Exception e) {}
				break;
		}

		return true;
	}
}
