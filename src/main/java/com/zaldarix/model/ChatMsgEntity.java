/*
 * Wraps one boolean flag; the map row is built from this type.
 */
package com.zaldarix.model;

public class ChatMsgEntity {
	private boolean comMeg;

	public ChatMsgEntity(boolean comMeg) {
		this.comMeg = comMeg;
	}

	public boolean isComMeg() {
		return comMeg;
	}

}
