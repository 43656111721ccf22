/*
 * An entry of an id and a label whose natural order is by label alone, using case-sensitive
 * String.compareTo. It prints as its label.
 */
package com.dranetro.common.model;

public class SortableEntry implements Comparable {

	private String id;
	private String label;

	public SortableEntry(String id, String label) {
		super();
		this.id = id;
		this.label = label;
	}

	@SuppressWarnings("unchecked")
	public int compareByLabel(SortableEntry entry) {
		// Two entries with the same label compare as 0 even when their ids differ. A null label on
		// either side throws NullPointerException.
		return label.compareTo(entry.getLabel());
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public int compareTo(Object obj) {
		// The raw Comparable takes any Object, so comparing with a non-SortableEntry fails at this
		// cast with ClassCastException.
		return compareByLabel((SortableEntry) obj);
	}

	@Override
	public String toString() {
		return label;
	}
	
}
