/*
 * An immutable pair of a key string and a value string. Equality and hashing use both fields and
 * allow nulls. toString prints only the value, so any widget that renders this object by its
 * string shows just the value.
 */
package com.dranetro.common.model;

public class KeyValuePair {
	
	private String key;
	private String value;

	public KeyValuePair(String key, String value) {
		super();
		this.key = key;
		this.value = value;
	}
	
	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		KeyValuePair other = (KeyValuePair) obj;
		if (this.key == null) {
			if (other.key != null) return false;
		} else if (!this.key.equals(other.key)) return false;
		if (this.value == null) {
			if (other.value != null) return false;
		} else if (!this.value.equals(other.value)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With key and value both null, the result is 31*(31*1+0)+0 = 961.
		result = prime * result + (key == null ? 0 : key.hashCode());
		result = prime * result + (value == null ? 0 : value.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Returns null when the value is null.
		return value;
	}

}
