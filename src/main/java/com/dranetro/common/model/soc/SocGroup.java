/*
 * Holds a group number, a display name and a drawable resource id. The constructor sets all three,
 * and nothing changes them afterwards because only getters follow.
 */
package com.dranetro.common.model.soc;

/**
 * A top-level SOC occupation group offered in the advanced search: the group number sent as the
 * SOC group list, its shown name and its pin drawable.
 */
public class SocGroup {

	private int id;
	private String name;
	private int imageResId;

	public SocGroup(int id, String name, int imageResId) {
		super();
		this.id = id;
		this.name = name;
		this.imageResId = imageResId;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getImageResId() {
		return imageResId;
	}
}
