/*
 * Lists device profiles, each with a numeric code and a lowercase name.
 */
package org.ixvanix.device.manager.model;

public enum ProfileType {
	MOBILE(1, "mobile"), WEARABLE(1, "wearable"), TV(2, "tv");
	private int typeCode;
	private String typeName;

	private ProfileType(int typeCode, String typeName) {
		this.typeCode = typeCode;
		this.typeName = typeName;
	}

	public String getTypeName() {
		return this.typeName;
	}

	public String toString() {
		return this.name();
	}

	public int getTypeCode() {
		return typeCode;
	}

	/**
	 * Scans the constants in declaration order and returns the first match. MOBILE and WEARABLE
	 * share code 1, so getStateType(1) yields MOBILE, code 2 yields TV, and any other code yields
	 * null.
	 */
	public static ProfileType getStateType(int typeCode) {
		for (ProfileType profileType : ProfileType.values()) {
			if (profileType.getTypeCode() == typeCode) {
				return profileType;
			}
		}
		return null;
	}
}
