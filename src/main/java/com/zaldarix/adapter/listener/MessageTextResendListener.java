package com.zaldarix.adapter.listener;

/**
 * Hands a click on a failed text's fail tip on to the list, as {@link MessageImageListener} does,
 * so the chat screen resends the message.
 */
public class MessageTextResendListener extends MessageImageListener {

	public MessageTextResendListener(int position) {
		super(position);
	}

}
