/*
 * Callback that receives a clicked permission name and its list position.
 */
package com.ixtetix.app.permission;

public interface PermissionClickListener {
    void onPermissionClick(String mPermission, int pos);
}
