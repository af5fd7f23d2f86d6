/*
 * Same avatar behavior as CCItemAvatar, reported as the avatar_big row type.
 */
package com.ixtetix.app.bean.item;

public class CCItemAvatarBig extends CCItemAvatar {
	@Override
	public TCCItemType getType() {
		return TCCItemType.avatar_big;
	}
}
