/*
 * Builds the fixed deck of vehicle cards. init appends one DataObject per vehicle, and each one
 * pairs a picture, Korean and English sound clips, Korean and English captions, and a background
 * colour. The caller owns the list and the cards' open sound descriptors.
 */
package my.good.app.baby.livestock.free;

import android.app.Activity;

import java.util.ArrayList;

public class BabyEnglishData {
	
	private Activity act;
	
	public BabyEnglishData(Activity act){
		this.act = act;
	}

	/**
	 * Appends thirteen cards in a fixed order, which is the order the viewer steps through. It
	 * does not clear the list first, so calling it twice on the same list duplicates the deck.
	 */
	public  void init(ArrayList<DataObject> dataList){
		DataObject data;
		
		// setColor takes 0–255 red, green and blue parts, and colours may repeat across cards: the
		// first, seventh and ninth all use 204,235,255.
		data = new DataObject(act, R.drawable.a, R.raw.a_ko, "자동차", R.raw.a_en, "Car"); data.setColor(204,235,255); dataList.add(data);
		data = new DataObject(act, R.drawable.b, R.raw.b_ko, "버스", R.raw.b_en, "Bus"); data.setColor(214,204,255); dataList.add(data);
		data = new DataObject(act, R.drawable.c, R.raw.c_ko, "트럭", R.raw.c_en, "Truck"); data.setColor(204,255,204); dataList.add(data);
		data = new DataObject(act, R.drawable.d, R.raw.d_ko, "비행기", R.raw.d_en, "Airplane"); data.setColor(204,255,245); dataList.add(data);
		data = new DataObject(act, R.drawable.e, R.raw.e_ko, "배", R.raw.e_en, "Ship"); data.setColor(255,179,255); dataList.add(data);
		data = new DataObject(act, R.drawable.f, R.raw.f_ko, "잠수함", R.raw.f_en, "Submarine"); data.setColor(255,240,179); dataList.add(data);
		data = new DataObject(act, R.drawable.g, R.raw.g_ko, "오토바이", R.raw.g_en, "Motorcycle"); data.setColor(204,235,255); dataList.add(data);
		data = new DataObject(act, R.drawable.h, R.raw.h_ko, "우주선", R.raw.h_en, "Spaceship"); data.setColor(214,204,255); dataList.add(data);
		data = new DataObject(act, R.drawable.i, R.raw.i_ko, "택시", R.raw.i_en, "Taxi"); data.setColor(204,235,255); dataList.add(data);
		data = new DataObject(act, R.drawable.j, R.raw.j_ko, "기차", R.raw.j_en, "Train"); data.setColor(199,230,179); dataList.add(data);
		data = new DataObject(act, R.drawable.k, R.raw.k_ko, "헬리콥터", R.raw.k_en, "Helicopter"); data.setColor(217,217,188); dataList.add(data);
		data = new DataObject(act, R.drawable.l, R.raw.l_ko, "소방차", R.raw.l_en, "Fire engine"); data.setColor(179,179,230); dataList.add(data);
		data = new DataObject(act, R.drawable.m, R.raw.m_ko, "탱크", R.raw.m_en, "Tank"); data.setColor(230,179,219); dataList.add(data);

	}

}
