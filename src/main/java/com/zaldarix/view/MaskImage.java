/*
 * Clips each bitmap given to setImageBitmap to the shape of a mask drawable. The image is scaled
 * to a width based on the screen, the mask is painted at that size, and the image is drawn over it
 * with SRC_IN. The view's layout size is then set to match. The mask comes from the MaskImage_mask
 * attribute at construction, and inflation fails without it. Touches dim the view while pressed.
 */
package com.zaldarix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaldarix.utils.ResourceIDFinder;
import com.zaldarix.utils.Utils;

@SuppressLint("NewApi")
public class MaskImage extends ImageView {

	/**
	 * Resource id of the mask drawable; zero means unset and makes the constructor throw.
	 */
	int mMaskSource = 0;
	Drawable drawable;
	Bitmap bitmap;

	@SuppressLint("NewApi")
	public MaskImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		ResourceIDFinder.init(context);
		TypedArray maskTypedArray = getContext().obtainStyledAttributes(attrs,
				ResourceIDFinder.getStyleableArray("MaskImage"), 0, 0);
		mMaskSource = maskTypedArray.getResourceId(ResourceIDFinder.getStyleable("MaskImage_mask"), 0);
		// getResourceId returns the default 0 when the attribute is absent.
		if (mMaskSource == 0) {
			throw new IllegalArgumentException(
					maskTypedArray.getPositionDescription()
							+ ": The content attribute is required and must refer to a valid image.");
		}
		maskTypedArray.recycle();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		if (bm != null) {
			int displayWidth = Utils.getDisplayWidth(getContext());

			int imageBmWidth = bm.getWidth();
			int imageBmHeight = bm.getHeight();
			Bitmap bitmap = null;
			// On a 1080-wide display, 600x400 becomes 540x360, 150x80 becomes
			// 450x240, and 90x60 becomes 360x240. Widths 201 to 540 keep their size.
			int iw = imageBmWidth;
			int ih = imageBmHeight;
			// Scale: cap at half the screen, enlarge small images
			if (imageBmWidth > displayWidth / 2) {
				iw = displayWidth / 2;
				// Height keeps the aspect ratio with integer truncation: 600x401 on a 1080-wide
				// display gives 540 and 401*540/600 = 360.9, which truncates to 360.
				ih = imageBmHeight * iw / imageBmWidth;
			} else if (100 < imageBmWidth && imageBmWidth <= 200) {
				iw = bm.getWidth() * 3;
				ih = bm.getHeight() * 3;
			} else if ((imageBmWidth <= 100)) {
				iw = bm.getWidth() * 4;
				ih = bm.getHeight() * 4;
			}
			drawable = getResources().getDrawable(mMaskSource);
			// The mask fills the new bitmap first, so the SRC_IN draw below keeps image pixels
			// only where the mask is opaque.
			bitmap = Bitmap.createBitmap(iw, ih, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, iw, ih);
			drawable.draw(canvas);
			// Draw the image only where the mask is opaque
			Paint paint = new Paint();
			paint.setXfermode(new PorterDuffXfermode(
					PorterDuff.Mode.SRC_IN));
			paint.setAntiAlias(true);
			canvas.drawBitmap(Utils.zoomBitmap(bm, iw, ih), 0, 0, paint);
			
			// Needs the view to already have layout params, as when inflated from a layout.
			ViewGroup.LayoutParams lp = getLayoutParams();
			lp.width = iw;
			lp.height = ih;
			this.setLayoutParams(lp);
			bm = bitmap;
		}
		// A null bitmap passes through unchanged.
		super.setImageBitmap(bm);

	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// Press and move dim the view to 0.8 alpha, while release and cancel restore it. The event
		// still goes to ImageView's own handling.
		case MotionEvent.ACTION_DOWN:
			setAlpha(0.8f);
			break;
		case MotionEvent.ACTION_UP:
			setAlpha(1f);
			break;
		case MotionEvent.ACTION_MOVE:
			setAlpha(0.8f);
			break;
		case MotionEvent.ACTION_CANCEL:
			setAlpha(1f);
			break;
		}
		return super.onTouchEvent(event);
	}

}
