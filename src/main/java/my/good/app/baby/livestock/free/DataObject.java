/*
 * Holds one picture card: a drawable id, a background colour, Korean and English captions, and
 * open descriptors for their sound clips, plus an optional extra clip set by setCry. The play
 * methods load a clip into a MediaPlayer supplied by the caller and start it. close releases the
 * descriptors once the card is no longer needed.
 */
package my.good.app.baby.livestock.free;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class DataObject{
	String LOG_TAG = "DataObject";
	private AudioManager am = null;
	private Context mContext;
	
	private int drawId;
	private String mTextKo = null;
	private String mTextEn = null;
	int rawKo = 0;
	int rawEn = 0;
	int rawCry = 0;
	AssetFileDescriptor fd_ko, fd_en, fd_cry;
	
	private int color;

	public DataObject(Context context, int drawId, int rawKo, String textKo, int rawEn, String textEn){
		this.mContext = context;
		this.drawId = drawId;
		this.rawKo = rawKo;
		this.rawEn = rawEn;
		// Both descriptors are opened once here, reused for every playback and closed by close().
		fd_ko = context.getResources().openRawResourceFd(rawKo);
		fd_en = context.getResources().openRawResourceFd(rawEn);
		mTextKo = textKo;
		mTextEn = textEn;
	}
	
	public void setColor(int r, int g, int b){
		color = Color.rgb(r,g,b);
	}
	
	public int getColor(){
		return color;
	}
	
	public int getDrawId(){
		return drawId;
	}
	
	/**
	 * A cry exists only after setCry is given a nonzero id. playCry needs setCry to have run,
	 * because fd_cry is opened there.
	 */
	public boolean hasCry(){
		if(rawCry == 0) return false;
		else return true;
	}
	
	public void setCry(int cry){
		this.rawCry = cry;
		fd_cry = mContext.getResources().openRawResourceFd(cry);
	}
	
	public void playCry(MediaPlayer mp){
		try {
			// reset returns the shared player to idle, so a new source can be set even while
			// another clip is playing.
			mp.reset();
			mp.setDataSource(fd_cry.getFileDescriptor(), fd_cry.getStartOffset(), fd_cry.getDeclaredLength());
			mp.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mp.start();
	}
	
	/**
	 * Any lang other than LANG_KO plays the English clip, the same rule getText uses.
	 */
	public void playText(MediaPlayer mp, int lang){
		if(lang == Common.LANG_KO){
			try {
				mp.reset();
				mp.setDataSource(fd_ko.getFileDescriptor(), fd_ko.getStartOffset(), fd_ko.getDeclaredLength());
				mp.prepare();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mp.start();
		}
		else{
			try {
				mp.reset();
				mp.setDataSource(fd_en.getFileDescriptor(), fd_en.getStartOffset(), fd_en.getDeclaredLength());
				mp.prepare();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mp.start();
		}
	}
	
	public String getText(int lang){
		return (lang == Common.LANG_KO)? mTextKo : mTextEn;
	}
	
	public void close(){
		try {
			fd_ko.close();
			fd_en.close();
			// Only setCry opens fd_cry, which is why it is checked for null.
			if(fd_cry != null) fd_cry.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
