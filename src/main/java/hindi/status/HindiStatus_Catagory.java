/*
 * Shows the category titles from the CatTitle string array in a full-screen grid and hands taps to
 * CategoryClickListener. The text_or_not extra it receives is kept in textOrNot and forwarded to
 * the next screen as text_1.
 */
package hindi.status;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.telvivo.sticker.AppConfig;
import com.google.android.gms.ads.MobileAds;

public class HindiStatus_Catagory extends Activity {

	String[] titles;
	private GridView gv;
	private Intent i;
	Boolean textOrNot = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, or the window rejects
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_image);
		
		MobileAds.initialize(this,getString(R.string.APPID));
		AppConfig.initCategory(this);
		titles = getResources().getStringArray(R.array.CatTitle);

		gv = (GridView) findViewById(R.id.grid_cat_image);

		i = getIntent();
		textOrNot = i.getBooleanExtra("text_or_not", false);

		gv.setAdapter(new CategoryAdapter(this, HindiStatus_Catagory.this, titles));
		gv.setOnItemClickListener(new CategoryClickListener(this));

	}

}
