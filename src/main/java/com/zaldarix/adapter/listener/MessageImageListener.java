package com.zaldarix.adapter.listener;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewParent;
import android.widget.AdapterView;

/**
 * Hands a click on a row's view on to the list that holds the row, as an item click at the row's
 * position, so the chat screen's OnItemClickListener handles it by the clicked view's id.
 */
public class MessageImageListener implements OnClickListener {
	private int position;

	public MessageImageListener(int position) {
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ViewParent parent = v.getParent();
		while (parent != null && !(parent instanceof AdapterView)) {
			parent = parent.getParent();
		}
		if (parent != null) {
			AdapterView<?> list = (AdapterView<?>) parent;
			list.performItemClick(v, position, list.getItemIdAtPosition(position));
		}
	}

}
