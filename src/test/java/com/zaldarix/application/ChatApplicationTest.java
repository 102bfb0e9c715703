/*
 * Robolectric creates the manifest's application before each test. The first test checks that it
 * is a ChatApplication and that the image loader singleton is already initialised by then. The
 * second test writes a 3×2 GIF, starts GifViewActivity with its path as the path extra, and checks
 * that the view gv takes the GIF's pixel size. writeImage also supplies the image files for
 * ChatMsgAdapterUtilsTest.
 */
package com.zaldarix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.zaldarix.R;
import com.zaldarix.imageloader.core.KF5ImageLoader;
import com.zaldarix.ui.GifViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The app's start: the application from the manifest, then the GIF screen on a GIF that it writes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatApplicationTest {

	@Test
	public void startLeavesTheImageLoaderInitialised() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ChatApplication);
		// Passes only if init ran on the singleton during application start.
		assertTrue(KF5ImageLoader.getInstance().isInited());
	}

	@Test
	public void gifScreenSizesItsViewToTheGif() throws IOException {
		File gif = writeImage("gif", 3, 2, 0x0000FF);
		// path is the same extra name that a GIF row's click puts on its intent.
		Intent intent = new Intent().putExtra("path", gif.getPath());
		// setup drives the activity through create, start and resume, so its views are laid out.
		GifViewActivity activity = Robolectric.buildActivity(GifViewActivity.class, intent).setup().get();
		ViewGroup.LayoutParams layoutParams = activity.findViewById(R.id.gv).getLayoutParams();
		assertEquals(3, layoutParams.width);
		assertEquals(2, layoutParams.height);
	}

	/**
	 * Writes a one-colour image file of the given format and size.
	 */
	public static File writeImage(String format, int width, int height, int rgb) throws IOException {
		// TYPE_INT_RGB has no alpha channel, so every pixel comes out opaque in the given colour.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		// format is an ImageIO format name such as png or gif, and it also serves as the file
		// suffix.
		File file = File.createTempFile("image", "." + format);
		// The file is removed when the test JVM exits.
		file.deleteOnExit();
		ImageIO.write(image, format, file);
		return file;
	}

}
