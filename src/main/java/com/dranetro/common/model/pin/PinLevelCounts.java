/*
 * Stores eight drawable values as plain and "pe" pairs and returns them through level getters,
 * where each level has a plain getter and a Filtered getter that returns the matching pe value. No
 * setters exist, so the values are fixed once the constructor runs.
 */
package com.dranetro.common.model.pin;

/**
 * The map pin drawables of one occupation group. Levels 1 to 4 are the regular, small, default
 * and large pins; the "Filtered" getters give the preferred-employer ("pe") variant of each.
 */
public class PinLevelCounts {

	private Integer id;
	private String label;

	private int small;
	private int peSmall;
	private int defaultSize;
	private int peDefaultSize;
	private int large;
	private int peLarge;
	private int base;
	private int peBase;

	/**
	 * A null id marks the unclassified group. The drawables come in plain and "pe" pairs: small,
	 * default, large, then base.
	 */
	public PinLevelCounts(Integer id, String label, int small, int peSmall, int defaultSize,
			int peDefaultSize, int large, int peLarge, int base, int peBase) {
		super();
		this.id = id;
		this.label = label;
		this.small = small;
		this.peSmall = peSmall;
		this.defaultSize = defaultSize;
		this.peDefaultSize = peDefaultSize;
		this.large = large;
		this.peLarge = peLarge;
		this.base = base;
		this.peBase = peBase;
	}

	/**
	 * Level one maps to base, which is the last pair in the constructor. The constructor order
	 * (small, default, large, base) therefore differs from the level order (base, small, default,
	 * large).
	 */
	public int getLevelOne() {
		return base;
	}

	public int getLevelOneFiltered() {
		return peBase;
	}

	public int getLevelTwo() {
		return small;
	}

	public int getLevelTwoFiltered() {
		return peSmall;
	}

	public int getLevelThree() {
		return defaultSize;
	}

	public int getLevelThreeFiltered() {
		return peDefaultSize;
	}

	public int getLevelFour() {
		return large;
	}

	public int getLevelFourFiltered() {
		return peLarge;
	}
}
