/*
 * Calls ChatMsgAdapterUtils' row builders for each message kind against a live Activity. Each test
 * takes the holder from the returned row's tag and checks what its views show, how they are sized
 * and where their clicks go. Native graphics mode lets files really decode and pixels be read
 * back. Text rows are bound through a real ListView, so a click can travel up to the list's
 * OnItemClickListener. Image files come from ChatApplicationTest.writeImage.
 */
package com.zaldarix.adapter.viewutils;

import static com.zaldarix.application.ChatApplicationTest.writeImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldarix.R;
import com.zaldarix.adapter.listener.VoicePlayListener;
import com.zaldarix.adapter.viewholder.FileHolder;
import com.zaldarix.adapter.viewholder.GifHolder;
import com.zaldarix.adapter.viewholder.ImageHolder;
import com.zaldarix.adapter.viewholder.MapHolder;
import com.zaldarix.adapter.viewholder.TextHolder;
import com.zaldarix.adapter.viewholder.VoiceHolder;
import com.zaldarix.model.ChatMsgEntity;
import com.zaldarix.model.FileMessage;
import com.zaldarix.model.GifMessage;
import com.zaldarix.model.IMMessage;
import com.zaldarix.model.Upload;
import com.zaldarix.model.VoiceMessage;
import com.zaldarix.ui.GifViewActivity;
import com.zaldarix.view.MaskImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.TimeZone;

/**
 * Each row as a chat list adapter builds it. Robolectric's display is 320 px wide.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatMsgAdapterUtilsTest {
	/**
	 * A fresh resumed activity per test, used to inflate rows and to record any activity they
	 * start.
	 */
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
	}

	@Test
	public void textRowShowsStatusAndHandsAFailedTipClickToTheList() {
		// A null convertView and parent make the builder inflate a new row; status 0 marks the
		// message as sent.
		View incoming = ChatMsgAdapterUtils.getMessageViewWithText(activity, 0, null, null,
				new IMMessage(true, "hello", 0, 0, null));
		assertEquals("hello", ((TextHolder) incoming.getTag()).contentText.getText().toString());
		// The incoming layout has no progress bar, so the holder's field stays null.
		assertNull(((TextHolder) incoming.getTag()).progressBar);

		ListView list = new ListView(activity);
		// Resource 0 is never inflated, because getView is overridden to call the builder for each
		// item: row 0 has status 1 (sending) and row 1 has status -1 (failed).
		list.setAdapter(new ArrayAdapter<IMMessage>(activity, 0, new IMMessage[] {
				new IMMessage(false, "sending", 1, 0, null), new IMMessage(false, "failed", -1, 0, null) }) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return ChatMsgAdapterUtils.getMessageViewWithText(getContext(), position, convertView, parent,
						getItem(position));
			}
		});
		// Slot 0 gets the clicked position and slot 1 the clicked view's id; the -1 start makes a
		// listener that never fires fail the position check.
		final int[] clicked = { -1, 0 };
		list.setOnItemClickListener((parent, view, position, id) -> {
			clicked[0] = position;
			clicked[1] = view.getId();
		});
		activity.setContentView(list);
		// Idling runs the layout pass, so the list has built children 0 and 1 before they are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		TextHolder sending = (TextHolder) list.getChildAt(0).getTag();
		TextHolder failed = (TextHolder) list.getChildAt(1).getTag();
		assertEquals(View.VISIBLE, sending.progressBar.getVisibility());
		// Status -1 hides the progress bar with GONE and shows the fail tip instead.
		assertEquals(View.GONE, failed.progressBar.getVisibility());
		assertTrue(failed.failLayout.getBackground() instanceof BitmapDrawable);

		// MessageImageListener walks up from the fail layout to the ListView and calls
		// performItemClick. That is why the list listener sees position 1 and the fail layout's
		// own id, message_fail.
		failed.failLayout.performClick();
		assertEquals(1, clicked[0]);
		assertEquals(R.id.message_fail, clicked[1]);
	}

	@Test
	public void imageRowShowsTheUploadMasked() throws Exception {
		// A 50×40 red PNG on disk, used as an outgoing upload with status 1.
		File png = writeImage("png", 50, 40, 0xFF0000);
		View row = ChatMsgAdapterUtils.getMessageViewWithImage(activity, 0, null, null,
				new IMMessage(false, null, 1, 0, new Upload(png.getPath())));
		ImageHolder holder = (ImageHolder) row.getTag();
		// Before the bitmap arrives, the mask is laid out 50 wide.
		assertEquals(50, holder.maskImage.getLayoutParams().width);
		assertEquals(View.VISIBLE, holder.progressBar.getVisibility());

		// The image arrives asynchronously. This polls up to 100 times, 50 ms apart, about 5 s,
		// and idles the main looper each time so the posted display can run.
		for (int i = 0; i < 100 && holder.maskImage.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Bitmap shown = ((BitmapDrawable) holder.maskImage.getDrawable()).getBitmap();
		// The shown bitmap is 200×160, four times the 50×40 file. Its centre pixel (100, 80) is
		// still the file's red.
		assertEquals(200, shown.getWidth());
		assertEquals(160, shown.getHeight());
		assertEquals(Color.RED, shown.getPixel(100, 80));
	}

	@Test
	public void maskImageScalesAndRequiresItsMask() throws Exception {
		// A 1×1 upload only serves to build a row that has a MaskImage.
		Upload upload = new Upload(writeImage("png", 1, 1, 0).getPath());
		MaskImage maskImage = ((ImageHolder) ChatMsgAdapterUtils.getMessageViewWithImage(activity, 0, null,
				null, new IMMessage(true, null, 0, 0, upload)).getTag()).maskImage;
		// Each entry is the source width and height, then the expected layout width and height.
		// 600×400 comes out 160 wide and 400×160/600 = 106 tall after truncation. 150×80 and 90×60
		// are both enlarged to 240 tall, by 3 and by 4.
		int[][] sizes = { { 600, 400, 160, 106 }, { 150, 80, 450, 240 }, { 90, 60, 360, 240 } };
		for (int[] size : sizes) {
			maskImage.setImageBitmap(Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888));
			assertEquals(size[2], maskImage.getLayoutParams().width);
			assertEquals(size[3], maskImage.getLayoutParams().height);
		}
		try {
			// Built from an empty attribute set, the constructor must throw
			// IllegalArgumentException; fail() catches the case where it returns.
			new MaskImage(activity, Robolectric.buildAttributeSet().build());
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void gifRowIsSizedToTheGifAndOpensItOnClick() throws Exception {
		File gif = writeImage("gif", 3, 2, 0x00FF00);
		View row = ChatMsgAdapterUtils.getmessageViewWithGif(activity, 0, null, null,
				new GifMessage(true, gif.getPath()));
		GifHolder holder = (GifHolder) row.getTag();
		// The GIF view takes the file's own 3×2 pixel size, unscaled.
		assertEquals(3, holder.gifView.getLayoutParams().width);
		assertEquals(2, holder.gifView.getLayoutParams().height);

		// MessageAdapterItemClickListener turns this click into an intent for GifViewActivity.
		// Robolectric records the intent instead of launching it.
		holder.gifView.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(GifViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(gif.getPath(), started.getStringExtra("path"));
	}

	@Test
	public void voiceRowShowsItsLengthAndHandsAClickToThePlayer() {
		VoiceMessage voice = new VoiceMessage(false, "file:///voice.amr");
		// Robolectric's media player needs media info registered for this data source, here 60000
		// ms long with no preparation delay, before the row's player can prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(voice.getVoicePath())),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		final Object[] played = new Object[2];
		VoicePlayListener service = (voiceMessage, position) -> {
			played[0] = voiceMessage;
			played[1] = position;
		};
		// Position 4 is passed so the test can check that the click hands that same position on.
		View row = ChatMsgAdapterUtils.getMessageViewWithVoice(activity, 4, null, null, voice, service);
		VoiceHolder holder = (VoiceHolder) row.getTag();
		// The 60000 ms duration shows as 60 seconds, marked with two apostrophes.
		assertEquals("60''", holder.textViewLength.getText().toString());
		// At 60 seconds the bubble reaches two thirds of the display
		assertEquals(320 / 3 * 2, holder.textViewLength.getLayoutParams().width, 1);
		// Binding the row again releases the player of the previous bind
		MediaPlayer first = holder.mediaPlayer;
		// Passing the row back as convertView rebinds the same view and its holder.
		ChatMsgAdapterUtils.getMessageViewWithVoice(activity, 4, row, null, voice, service);
		// END is the state a MediaPlayer reaches once release is called.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

		// The click on the length label reaches VoicePlayListener with the very message object and
		// the row's position.
		holder.textViewLength.performClick();
		assertSame(voice, played[0]);
		assertEquals(4, played[1]);
	}

	@Test
	public void fileAndMapRowsFindTheirViewsAndReuseTheirHolders() {
		View file = ChatMsgAdapterUtils.getMessageViewWithFile(activity, 0, null, null, new FileMessage(false));
		FileHolder fileHolder = (FileHolder) file.getTag();
		assertNotNull(fileHolder.imageView);
		assertNotNull(fileHolder.fileTypeImage);
		assertNotNull(fileHolder.tvFileLength);
		assertNotNull(fileHolder.tvFileName);
		// A convertView passed in comes back as is, even for another position.
		assertSame(file, ChatMsgAdapterUtils.getMessageViewWithFile(activity, 1, file, null, new FileMessage(false)));
		// The holder is reused rather than replaced on rebinding.
		assertSame(fileHolder, file.getTag());

		View map = ChatMsgAdapterUtils.getMessageViewWithMap(activity, 0, null, null, new ChatMsgEntity(true));
		MapHolder mapHolder = (MapHolder) map.getTag();
		assertNotNull(mapHolder.headImg);
		assertNotNull(mapHolder.mapImage);
	}

	@Test
	public void dateRowShowsTheFormattedTime() {
		TimeZone zone = TimeZone.getDefault();
		// The date is formatted in the default time zone, so the test pins it to UTC for a fixed
		// result.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try {
			View row = ChatMsgAdapterUtils.getMessageViewWithDate(activity, 0, null, null,
					new IMMessage(true, null, 0, 1700000000L, null));
			// 1700000000 s, multiplied by 1000 into milliseconds and formatted in UTC, gives this
			// minute.
			assertEquals("2023-11-14 22:13", ((TextView) row.findViewById(R.id.date)).getText().toString());
		} finally {
			// Restoring the zone in finally keeps other tests from running in UTC.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void wrongObjectGivesBackConvertView() {
		View convertView = new View(activity);
		// An item that is not an IMMessage gives back convertView unchanged.
		assertSame(convertView, ChatMsgAdapterUtils.getMessageViewWithText(activity, 0, convertView, null, "text"));
	}

}
