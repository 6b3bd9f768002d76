/*
 * Groups activity-wide helpers around one Activity: AdMob banner and interstitial setup,
 * forwarding of lifecycle calls to the banner, a connectivity check, a spinner dialog, and
 * clearing of the default shared preferences. runBannerAd creates the banner, and the pause,
 * resume and destroy methods then act on it; they do nothing while no banner exists.
 * runInterstitialAd must load the interstitial before displayInterstitial is called, because the
 * field stays null until then.
 */
package my.good.app.baby.livestock.free;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class CommonFunction {
	String TAG = "CommonFunction";
	
	private Activity act;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor sharedEdit;
	
	ProgressDialog progDialog;
	AdView adView = null;
	InterstitialAd interstitial;
	
	EditText et_name;
	
	
	/**
	 * The dialog and the preference editor are created once here and reused by every later call.
	 */
	public CommonFunction(Activity act){
		this.act = act; 
		progDialog = new ProgressDialog(act);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(act);
		sharedEdit = sharedPreferences.edit();
	}
	
	public boolean clearSharedPreference(){
		return sharedEdit.clear().commit();
	}
	
	/**
	 * Adds the banner to the view with id adLayout, so the activity's content view must already be
	 * set. Any failure is printed, and the method still returns true.
	 */
	public boolean runBannerAd(){
		
		try {
			// Create the adView
		    adView = new AdView(act);
		    adView.setAdUnitId(Common.ADMOB_BANNER_ID);
		    
		    adView.setAdSize(AdSize.SMART_BANNER);
		    LinearLayout adLayout = act.findViewById(R.id.adLayout);
		    adLayout.addView(adView);
		    
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return true;
	}
	
	public void runInterstitialAd(){
		try {
			interstitial = new InterstitialAd(act);
			interstitial.setAdUnitId(Common.ADMOB_INTERSTITIAL_ID);
			
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void onResume(){
		if (adView != null) {
			adView.resume();
	    }
	}
	
	public void onPause(){
		if (adView != null) {
		    adView.pause();
		}
	}
	
	public void onDestroy(){
		// Destroy the AdView.
	    if (adView != null) {
	        adView.destroy();
	    }
	}
	
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
		    interstitial.show();
		}
	}

	/**
	 * Returns true if any of mobile, Wi-Fi or WiMAX reports a connection. A null entry, for a
	 * network type the device lacks, counts as not connected.
	 */
	public boolean chkNetwork(){
		ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		 
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo wiMax = cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
		
		if( (mobile!=null && mobile.isConnected())
		 || (wifi!=null && wifi.isConnected())
		 || (wiMax!=null && wiMax.isConnected())) return true;
		
		return false;
	}
	
	
	public void startProgressDialog(){
		// Checking isShowing stops repeated calls from showing the same dialog again.
		if(!progDialog.isShowing()) {
			progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progDialog.setMessage("Loading...");
			progDialog.show();
		}
	}
	
	public void stopProgressDialog(){
		progDialog.dismiss();
	}
	
}
