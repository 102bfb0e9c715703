/*
 * A holder for a date row's one text view.
 */
package com.zaldarix.adapter.viewholder;

import android.widget.TextView;

public class DateHolder {
	public TextView textView;
}
