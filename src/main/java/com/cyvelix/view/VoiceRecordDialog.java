/*
 * Shows a fixed-size popup centred over a list, holding an image and a hint line that callers
 * change while the popup is up. The views are found by resource name when the object is built.
 * show() resets the hint to the swipe-up prompt and then opens the window. Both show() and
 * dismiss() do nothing if the window is already in that state.
 */
package com.cyvelix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvelix.utils.DensityUtil;
import com.zaldarix.utils.ResourceIDFinder;

public class VoiceRecordDialog {
    private PopupWindow popupWindow;
    private TextView hintTextView;
    private View view;
    private ImageView imageView;
    private ListView listView;
    private Context context;
    public VoiceRecordDialog(Context context, ListView listView) {
        this.listView = listView;
        this.context = context;
        // The finder must be set up with this context before any of the name lookups below.
        ResourceIDFinder.init(context);
        view = LayoutInflater.from(context).inflate(ResourceIDFinder.getResLayoutID("voice_record_layout"), null);
        imageView = view.findViewById(ResourceIDFinder.getResIdID("voice_record_img"));
        hintTextView = view.findViewById(ResourceIDFinder.getResIdID("voice_record_hint_textview"));
        // The 180 by 190 dp size is turned into pixels for the device's screen density.
        popupWindow = new PopupWindow(view, DensityUtil.dip2px(context, 180), DensityUtil.dip2px(context, 190));
    }

    public void show() {
        if (!popupWindow.isShowing()) {
            setHintTextUpToBottom();
            // The list view serves as the anchor for placing the popup, which is centred on screen
            // with no offset.
            popupWindow.showAtLocation(listView, Gravity.CENTER, 0, 0);
        }
    }

    public void setHintTextUpToBottom() {
        hintTextView.setText(context.getString(ResourceIDFinder.getResStringID("scroll_to_up_and_cancel")));
    }

    /**
     * Nothing switches the text back except show() or setHintTextUpToBottom().
     */
    public void setHintTextBottomToUp() {
        hintTextView.setText(context.getString(ResourceIDFinder.getResStringID("release_and_cancel")));
    }
    /**
     * Shows the caller's text exactly as given, in place of either stock hint.
     */
    public void setLastTimeHint(String s) {
        hintTextView.setText(s);
    }


    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Each call replaces the image that is shown.
     */
    public void setVoiceImageSource(int resourceId) {
        imageView.setImageResource(resourceId);
    }
}
