/*
 * Checks the voice record dialog on a bare activity that holds a ListView. The dialog is shown as
 * a popup window. Its hint starts on the scroll-up-to-cancel string, takes a countdown text set
 * through setLastTimeHint that a second show keeps, and switches to the release-to-cancel string.
 * Dismissing clears isShowing, and a second dismiss must not throw.
 */
package com.cyvelix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecordDialogTest {

	@Test
	public void showsOnceWithItsHintsAndDismisses() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ListView list = new ListView(activity);
		activity.setContentView(list);
		// Runs the pending main-thread work so the list is attached and laid out before the dialog
		// is built on it.
		shadowOf(Looper.getMainLooper()).idle();
		VoiceRecordDialog dialog = new VoiceRecordDialog(activity, list);

		dialog.show();
		assertTrue(dialog.isShowing());
		// The hint is reached through Robolectric's record of the latest popup window, which is
		// the dialog's own view.
		TextView hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.voice_record_hint_textview);
		assertEquals(activity.getString(R.string.scroll_to_up_and_cancel), hint.getText().toString());
		dialog.setLastTimeHint("5");
		dialog.show();
		assertEquals("5", hint.getText().toString());
		dialog.setHintTextBottomToUp();
		assertEquals(activity.getString(R.string.release_and_cancel), hint.getText().toString());

		dialog.dismiss();
		assertFalse(dialog.isShowing());
		// Passes if dismissing a dialog that is already hidden doesn't throw.
		dialog.dismiss();
	}

}
