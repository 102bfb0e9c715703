/*
 * Shows the file named by the launching intent's "path" extra in a GifView, first reading only the
 * image's dimensions so the view can be sized to them before the movie is loaded.
 */
package com.zaldarix.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zaldarix.R;
import com.zaldarix.view.GifView;

public class GifViewActivity extends Activity {
	private GifView gifview;
	private String path = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_gif_view);
		gifview = findViewById(R.id.gv);
		path = getIntent().getStringExtra("path");
		// Read only the image bounds to size the view
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, op);
		ViewGroup.LayoutParams layoutParams = gifview.getLayoutParams();
		// The size is set in raw image pixels with no density scaling, so the view shows the file
		// at its pixel size.
		layoutParams.width = op.outWidth;
		layoutParams.height = op.outHeight;
		gifview.setLayoutParams(layoutParams);
		gifview.setMoviePath(path);
	}
	

}
