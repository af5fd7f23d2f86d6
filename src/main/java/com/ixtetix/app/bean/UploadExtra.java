/*
 * Serializable carrier for a toggle notification type, its on/off state and a string-keyed map of
 * extra values, all set and read through plain accessors.
 */
package com.ixtetix.app.bean;

import com.ixtetix.app.services.ToggleNotifier;

import java.io.Serializable;
import java.util.HashMap;

public class UploadExtra implements Serializable{
	private ToggleNotifier.TToggleNotifyType mType;
	private boolean mToggleState;
	/**
	 * Serializing this object also serializes the map, so every stored value must itself be
	 * Serializable.
	 */
	HashMap<String, Object> mMapData;
	
	
	public ToggleNotifier.TToggleNotifyType getType() {
		return mType;
	}
	public void setType(ToggleNotifier.TToggleNotifyType mType) {
		this.mType = mType;
	}
	public boolean isToggleState() {
		return mToggleState;
	}
	public void setToggleState(boolean mToggleState) {
		this.mToggleState = mToggleState;
	}
	public HashMap<String,Object> getMapData() {
		return mMapData;
	}
	public void setMapData(HashMap<String ,Object> mMapData) {
		this.mMapData = mMapData;
	}
	
}
