/*
 * Shows the vehicle cards one at a time, each as a picture over a coloured background with a
 * caption, and plays the caption's sound. onCreate loads the deck and binds the views only when a
 * network is available. position picks the current card, the left and right buttons wrap it around
 * the deck, and the menu switches mLang. Each change ends in setContents, which redraws and
 * replays the current card, and onDestroy frees the player and every card's descriptors.
 */
package my.good.app.baby.livestock.free;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends ActionBarActivity implements View.OnClickListener {
	private String LOG_TAG = "MainActivity";
	CommonFunction mCF;
	
    int mCurrentAnimal = 0;
    int mLang = Common.LANG_KO;
    
    LinearLayout linearLayout;
    ImageView imageView;
    TextView textView;
    /**
     * One player is shared by all cards. Each play call resets it, so a new clip cuts off the
     * previous one.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    
    ArrayList<DataObject> dataList = new ArrayList<DataObject>();
    int position=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        mCF = new CommonFunction(this);
    	// All view setup sits inside this check, so when offline the deck stays empty and no click
    	// listeners are attached.
    	if(mCF.chkNetwork()){
    		mCF.runBannerAd();
    		mCF.runInterstitialAd();
    		
    		getSupportActionBar().setDisplayShowHomeEnabled(false);
    		getSupportActionBar().setDisplayShowTitleEnabled(false);
    		
    		// video, audio 미디어 볼륨 컨트롤을 위함
    		setVolumeControlStream(AudioManager.STREAM_MUSIC);
    		
    		// check language
    		Locale systemLocale = getResources().getConfiguration().locale;
    		String strLang = systemLocale.getLanguage();
    		Log.e(LOG_TAG, "lang=" + strLang);
    		// Any system language other than Korean selects English.
    		if(strLang.compareTo("ko") == 0)
    			mLang = Common.LANG_KO;
    		else
    			mLang = Common.LANG_EN;

    		BabyEnglishData babybook = new BabyEnglishData(this);
    		babybook.init(dataList);

    		initView();
    		setContents();
    	}
    }
    
    @Override
    public void onResume(){
    	mCF.onResume();
    	super.onResume();
    }
    
    @Override
    public void onPause(){
    	mCF.onPause();
    	super.onPause();
    }
    
    @Override
    public void onDestroy(){
    	mCF.onDestroy();
    	// The player is released before the cards close the descriptors its data source was set
    	// from.
    	mediaPlayer.release();
    	for(DataObject data : dataList) data.close();
    	super.onDestroy();
    }
    
    @Override
    public void onBackPressed(){
    	super.onBackPressed();
    }

    
    public void initView(){
    	
    	linearLayout = (LinearLayout)findViewById(R.id.linearLayout);
    	
    	imageView = (ImageView)findViewById(R.id.imageView);
    	// Tapping the picture replays the current card's caption without changing position.
    	imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dataList.get(position).playText(mediaPlayer, mLang);
			}
		});
    	
    	textView = (TextView)findViewById(R.id.textView);

    	findViewById(R.id.btn_left).setOnClickListener(this);
    	findViewById(R.id.btn_right).setOnClickListener(this);
    }
    
    /**
     * Redraws the current card and plays its caption in the current language. Call it after any
     * change of position or language. Offline no cards are loaded, so it draws and plays nothing.
     */
    public void setContents(){
    	if(dataList.isEmpty()) return;
    	linearLayout.setBackgroundColor(dataList.get(position).getColor());
    	imageView.setImageResource(dataList.get(position).getDrawId());
    	textView.setText(dataList.get(position).getText(mLang));
    	dataList.get(position).playText(mediaPlayer, mLang);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    /**
     * Wraps around: with thirteen cards, stepping left from 0 gives 12.
     */
    public void setPrevPosition(){
    	if(position == 0) position = dataList.size()-1;
    	else position--;
    }

    /**
     * Stepping right from the last index, 12 of 13, wraps to 0.
     */
    public void setNextPosition(){
    	if(position == dataList.size()-1) position = 0;
    	else position++;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
		case R.id.action_ko:
			mLang = Common.LANG_KO;
			setContents();
			break;
		case R.id.action_eng:
			mLang = Common.LANG_EN;
			setContents();
			break;
			
		case R.id.action_more:
			Intent marketLaunch = 
				new Intent(Intent.ACTION_VIEW);
			marketLaunch.addCategory(Intent.CATEGORY_DEFAULT);
			// Builds a view intent for a market: search URI, which goes to whichever app handles
			// that scheme.
			marketLaunch.setData(Uri.parse("market://search?q=pub:ExamplePublisher"));
			startActivity(marketLaunch);
			break;

		default:
			break;
		}

        // Every item, whether handled or not, still passes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

	@Override
	public void onClick(View v) {
		// Both arrow buttons change position first and then redraw, so each press plays the new
		// card's clip.
		switch (v.getId()) {
		case R.id.btn_left:
			setPrevPosition();
			setContents();
			break;

		case R.id.btn_right:
			setNextPosition();
			setContents();
			break;
			
		default:
			break;
		}
	}
    
}
