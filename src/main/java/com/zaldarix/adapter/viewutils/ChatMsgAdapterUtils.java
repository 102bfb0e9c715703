/*
 * Builds chat list rows for each kind of message, following the list-adapter convention of reusing
 * convertView. When convertView is null, a layout is inflated (left for incoming messages, right
 * for outgoing ones, and a single layout for date rows), its child views are cached in a holder,
 * and the holder is stored as the view's tag; later calls read the holder back from that tag. The
 * methods are static and share no state, so the caller picks the method for each message type and
 * passes in the recycled view. Where a method checks the object's type and it does not match, the
 * given convertView is returned untouched, possibly null. Text, image, GIF, voice and date rows
 * then fill their views from the message on every call.
 */
package com.zaldarix.adapter.viewutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldarix.R;
import com.zaldarix.adapter.listener.MessageAdapterItemClickListener;
import com.zaldarix.adapter.listener.MessageImageListener;
import com.zaldarix.adapter.listener.MessageTextResendListener;
import com.zaldarix.adapter.listener.VoicePlayListener;
import com.zaldarix.adapter.viewholder.DateHolder;
import com.zaldarix.adapter.viewholder.FileHolder;
import com.zaldarix.adapter.viewholder.GifHolder;
import com.zaldarix.adapter.viewholder.ImageHolder;
import com.zaldarix.adapter.viewholder.MapHolder;
import com.zaldarix.adapter.viewholder.TextHolder;
import com.zaldarix.adapter.viewholder.VoiceHolder;
import com.zaldarix.imageloader.core.KF5ImageLoader;
import com.zaldarix.model.ChatMsgEntity;
import com.zaldarix.model.FileMessage;
import com.zaldarix.model.GifMessage;
import com.zaldarix.model.IMMessage;
import com.zaldarix.model.Upload;
import com.zaldarix.model.VoiceMessage;
import com.zaldarix.utils.Utils;

public class ChatMsgAdapterUtils {

	/**
	 * Inflates the file row or recovers its holder. isComM being true selects the left layout.
	 */
	@SuppressLint("InflateParams")
	public static View getMessageViewWithFile(Context context, int position,
			View convertView, ViewGroup parent, Object object) {
		FileHolder holder = null;
		if (object instanceof FileMessage) {
			FileMessage msg = (FileMessage) object;
			boolean isComeMsg = msg.isComM();
			// A non-null convertView is assumed to have come from this same method, so its tag is
			// a FileHolder; a view from another row type would fail the cast.
			if (convertView == null) {
				holder = new FileHolder();
				if (isComeMsg) {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.view_message_file_left, null, false);

				} else {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.view_message_file_right, null, false);
				}
				holder.imageView = convertView
						.findViewById(R.id.head_img);
				holder.fileTypeImage = convertView
						.findViewById(R.id.image);
				holder.tvFileLength = convertView
						.findViewById(R.id.tv_file_length);
				holder.tvFileName = convertView
						.findViewById(R.id.tv_file_name);
				convertView.setTag(holder);
			} else {
				holder = (FileHolder) convertView.getTag();
			}
		}
		return convertView;
	}

	@SuppressLint("InflateParams")
	public static View getmessageViewWithGif(Context context, int position,
			View convertView, ViewGroup parent, Object object) {
		GifHolder holder = null;
		if (object instanceof GifMessage) {
			GifMessage gifMessage = (GifMessage) object;
			if (convertView == null) {
				holder = new GifHolder();
				boolean isComeMsg = gifMessage.isComM();
				if (isComeMsg) {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.view_message_gif_left, null, false);
				} else {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.view_message_gif_right, null, false);
				}
				holder.gifView = convertView
						.findViewById(R.id.message_gifview);
				holder.imageView = convertView
						.findViewById(R.id.head_img);
				convertView.setTag(holder);
			} else {
				holder = (GifHolder) convertView.getTag();
			}
			// The listener and movie path are set on every call, not only on inflation, so a
			// recycled row shows the current GIF rather than the previous one.
			holder.gifView.setOnClickListener(new MessageAdapterItemClickListener(gifMessage, context));
			holder.gifView.setMoviePath(gifMessage.getImageSource());
			// Only read the image bounds to size the view
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth
			// and outHeight; when the file cannot be decoded, both are -1.
			BitmapFactory.decodeFile(gifMessage.getImageSource(), options);
			ViewGroup.LayoutParams layoutParams = holder.gifView
					.getLayoutParams();
			// The view takes the GIF's pixel size directly; for example, a 200 by 150 file gives a
			// view 200 wide and 150 high.
			layoutParams.height = options.outHeight;
			layoutParams.width = options.outWidth;
			holder.gifView.setLayoutParams(layoutParams);
		}
		return convertView;
	}

	/**
	 * Outgoing rows also carry a progress bar that reflects the upload status; on a newly created
	 * holder, an incoming row leaves progressBar unset.
	 */
	@SuppressLint({ "ClickableViewAccessibility", "InflateParams" })
	public static View getMessageViewWithImage(Context context, final int position,
			View convertView, ViewGroup parent, Object object) {
		ImageHolder holder = null;
		if (object instanceof IMMessage) {
			IMMessage imageMessage = (IMMessage) object;
			boolean isComeMsg = imageMessage.isCom();
			if (convertView == null) {
				holder = new ImageHolder();
				if (isComeMsg) {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.view_message_image_left, null, false);
				} else {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.view_message_image_right, null, false);
				}
				holder.imageView = convertView
						.findViewById(R.id.head_img);
				holder.maskImage = convertView
						.findViewById(R.id.message_image);
				if (!isComeMsg) {
					holder.progressBar = convertView
							.findViewById(R.id.message_progress);
				}
				convertView.setTag(holder);
			} else {
				holder = (ImageHolder) convertView.getTag();
				// The progress bar is looked up again on every outgoing bind, so the holder points
				// into the current row's view tree.
				if (!isComeMsg) {
					holder.progressBar = convertView
							.findViewById(R.id.message_progress);
				}
			}
			if (imageMessage != null) {
				Upload upload = imageMessage.getUpload();
				// Only read the image bounds to size the view
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;

				BitmapFactory.decodeFile(upload.getUrl(), options);
				ViewGroup.LayoutParams layoutParams = holder.maskImage
						.getLayoutParams();
				layoutParams.width = options.outWidth;
				layoutParams.height = options.outHeight;
				holder.maskImage.setLayoutParams(layoutParams);
				holder.maskImage.setOnClickListener(new MessageImageListener(
						position));
				KF5ImageLoader
						.getInstance()
						.displayImage(
								"file://" + upload.getUrl(),
								holder.maskImage);
				// Both the picture and the avatar are loaded through the KF5ImageLoader singleton;
				// the avatar is always the default circle drawable.
				KF5ImageLoader
						.getInstance()
						.displayImage(
								"drawable://"
										+ R.drawable.kf5_circle_default_v,
								holder.imageView);
				if (holder.progressBar != null) {
					// Status 1 shows the spinner, while 0 and -1 hide it; any other value keeps
					// whatever visibility the recycled row had.
					if (imageMessage.getStatus() == 1) {
						holder.progressBar.setVisibility(View.VISIBLE);
					} else if (imageMessage.getStatus() == 0) {
						holder.progressBar.setVisibility(View.GONE);
					} else if (imageMessage.getStatus() == -1) {
						holder.progressBar.setVisibility(View.GONE);
					}
				}
			}
		}
		return convertView;
	}

	/**
	 * The side is chosen from the entity's isComMeg flag; there is no type check, so the entity
	 * must be non-null.
	 */
	@SuppressLint("InflateParams")
	public static View getMessageViewWithMap(Context context, final int position,
			View convertView, ViewGroup parent, ChatMsgEntity entity) {
		MapHolder holder = null;
		boolean isComeMsg = entity.isComMeg();
		if (convertView == null) {
			holder = new MapHolder();
			if (isComeMsg) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.view_message_map_left, null, false);
			} else {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.view_message_map_right, null, false);
			}
			holder.headImg = convertView
					.findViewById(R.id.head_img);
			holder.mapImage = convertView
					.findViewById(R.id.map_image);
			convertView.setTag(holder);
		} else {
			holder = (MapHolder) convertView.getTag();
		}
		return convertView;
	}

	/**
	 * Outgoing rows hold a progress bar and a fail area; status -1 shows the failure tip and makes
	 * the area clickable, passing the list position to the resend listener.
	 */
	@SuppressLint("InflateParams")
	public static View getMessageViewWithText(Context context, final int position,
			View convertView, ViewGroup parent, Object object) {
		TextHolder holder = null;
		if (object instanceof IMMessage) {
			IMMessage textMessage = (IMMessage) object;
			boolean isComeMsg = textMessage.isCom();
			if (convertView == null) {
				holder = new TextHolder();
				if (isComeMsg) {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.view_message_text_left, null, false);
				} else {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.view_message_text_right, null, false);
				}
				holder.headImg = convertView
						.findViewById(R.id.head_img);
				holder.contentText = convertView
						.findViewById(R.id.content_text);
				if (!isComeMsg) {
					holder.progressBar = convertView
							.findViewById(R.id.message_progress);
					holder.failLayout = convertView
							.findViewById(R.id.message_fail);
				}
				convertView.setTag(holder);
			} else {
				holder = (TextHolder) convertView.getTag();
				if (!isComeMsg) {
					holder.progressBar = convertView
							.findViewById(R.id.message_progress);
					holder.failLayout = convertView
							.findViewById(R.id.message_fail);
				}
			}
			// The text is set on every bind, so a recycled row never keeps content from an earlier
			// message.
			holder.contentText.setText(textMessage.getMessage());
			if (holder.progressBar != null) {
				if (textMessage.getStatus() == 1) {
					holder.progressBar.setVisibility(View.VISIBLE);
					// A transparent background clears any failure background left on a
					// recycled row.
					holder.failLayout.setBackgroundColor(Color.TRANSPARENT);
				} else if (textMessage.getStatus() == 0) {
					holder.progressBar.setVisibility(View.GONE);
					holder.failLayout.setBackgroundColor(Color.TRANSPARENT);
				} else if (textMessage.getStatus() == -1) {
					holder.progressBar.setVisibility(View.GONE);
					// The fail drawable marks the message, and tapping the area hands the row's
					// position to MessageTextResendListener.
					holder.failLayout.setBackgroundDrawable(context
							.getResources().getDrawable(
									R.drawable.kf5_sdk_message_fail_tip));
					holder.failLayout
							.setOnClickListener(new MessageTextResendListener(
									position));
				}
			}

		}
		return convertView;
	}

	/**
	 * The bubble is sized by the clip's duration in whole seconds, read through a MediaPlayer kept
	 * in the holder.
	 */
	@SuppressLint("InflateParams")
	public static View getMessageViewWithVoice(Context context, int position,
			View convertView, ViewGroup parent, Object object,
			VoicePlayListener service) {
		VoiceHolder holder = null;
		if (object instanceof VoiceMessage) {
			VoiceMessage voiceMessage = (VoiceMessage) object;
			boolean isComeMsg = voiceMessage.isComM();
			if (convertView == null) {
				holder = new VoiceHolder();
				if (isComeMsg) {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.view_message_voice_left, null, false);
				} else {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.view_message_voice_right, null, false);
				}
				holder.headImg = convertView
						.findViewById(R.id.head_img);
				holder.textViewLength = convertView
						.findViewById(R.id.voice_messge_length);
				convertView.setTag(holder);
			} else {
				holder = (VoiceHolder) convertView.getTag();
			}
			try {
				// Measuring with unspecified specs gives the text view's natural width, which
				// serves as the bubble width for a zero-length clip.
				int w = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				int h = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				holder.textViewLength.measure(w, h);
				int width = holder.textViewLength.getMeasuredWidth();
				holder.textViewLength
						.setOnClickListener(new MessageAdapterItemClickListener(
								voiceMessage, service, position));
				// MediaPlayer.create returns null when the source cannot be prepared, so
				// mediaPlayer may be null after binding; the length is then 0.
				if (holder.mediaPlayer != null) {
					// The player from this row's previous bind is released before a new one
					// replaces it, so each holder owns at most one player.
					holder.mediaPlayer.release();
				}
				holder.mediaPlayer = MediaPlayer.create(context,
						Uri.parse(voiceMessage.getVoicePath()));
				// getDuration returns milliseconds, and integer division truncates; for example,
				// 4500 ms shows as 4.
				int length = holder.mediaPlayer == null ? 0
						: holder.mediaPlayer.getDuration() / 1000;
				holder.textViewLength.setText(length + "''");
				// The bubble grows with the length, reaching two thirds of the screen at 60
				double maxWidth = Utils.getDisplayWidth(context) / 3 * 2;
				// For example, on a 1080-pixel display the maximum is 720; with a natural width of
				// 120, the remaining 600 is split into 10 per second, so a 30-second clip gets 120
				// + 300 = 420 pixels. Lengths past 60 seconds keep growing beyond the maximum.
				double percentWidth = maxWidth - width;
				double averageWidth = percentWidth / 60;
				ViewGroup.LayoutParams layoutParams = holder.textViewLength
						.getLayoutParams();
				layoutParams.width = (int) (width + averageWidth * length);
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				holder.textViewLength.setLayoutParams(layoutParams);
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (SecurityException e1) {
				e1.printStackTrace();
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			}
		}
		return convertView;
	}

	/**
	 * Date rows use one layout for both sides and show the message's created value, formatted by
	 * Utils.getAllTime.
	 */
	@SuppressLint({ "ClickableViewAccessibility", "InflateParams" })
	public static View getMessageViewWithDate(Context context, int position,
			View convertView, ViewGroup parent, Object object) {
		DateHolder holder = null;
		if (object instanceof IMMessage) {
			IMMessage message = (IMMessage) object;
			if (convertView == null) {
				holder = new DateHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.view_message_date_layout, null, false);
				holder.textView = convertView
						.findViewById(R.id.date);
				convertView.setTag(holder);
			} else {
				holder = (DateHolder) convertView.getTag();
			}
			if (message != null) {
				holder.textView.setText(Utils.getAllTime(message.getCreated()));
			}
		}
		return convertView;
	}

}
