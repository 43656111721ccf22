/*
 * Holds one service center as Gson fills it from a JSON object, with every value kept as text,
 * plus a selection flag that the app sets itself. Several getters return the same field under a
 * second name, so both names always agree after a setter changes it. Equality and hashing use the
 * thirteen JSON values and leave the selection out, so a center can be found in a list or set
 * whether or not it is selected.
 */
package com.dranetro.gsimobilewslib.model.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A service center (one-stop office), mapped by Gson from each element of the /offices array. All
 * values are text, the coordinates included. Some values are read under two names; each name
 * reads the same field.
 */
public class OfficeLocation {

	/**
	 * No method of this class sets it; Gson fills it by reflection, and it takes part in equals,
	 * hashCode and toString like every other JSON value.
	 */
	@SerializedName("OfficeId")
	private String officeId = null;

	@SerializedName("OfficeName")
	private String officeName = null;

	@SerializedName("Office")
	private String office = null;

	@SerializedName("Address1")
	private String address1 = null;

	@SerializedName("Address2")
	private String address2 = null;

	@SerializedName("City")
	private String city = null;

	@SerializedName("State")
	private String state = null;

	@SerializedName("Zip")
	private String zip = null;

	@SerializedName("Phone")
	private String phone = null;

	@SerializedName("Fax")
	private String fax = null;

	@SerializedName("Email")
	private String email = null;

	/**
	 * Both coordinates stay as the JSON text, so a value that doesn't parse as a number only shows
	 * up when a caller converts it.
	 */
	@SerializedName("Latitude")
	private String latitude = null;

	@SerializedName("Longitude")
	private String longitude = null;

	/** Whether the user picked this center; not read from the JSON */
	private transient boolean selected = false;

	/** Constructor */
	public OfficeLocation() {  }

	public String getOfficeName() {
		return officeName;
	}

	/** Same value as getOfficeName */
	public String getName() {
		return officeName;
	}

	/**
	 * Every setter changes a value that equals and hashCode read, so a center already held as a
	 * HashSet element or map key must be removed before the call and added again after it.
	 */
	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public String getOffice() {
		return office;
	}

	public String getAddress1() {
		return address1;
	}

	/** Same value as getAddress1 */
	public String getAddress() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	/** Same value as getZip */
	public String getZipCode() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFax() {
		return fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	/**
	 * The longitude as a number; 0 when it is missing or not a number.
	 */
	public double getLongitudeValue() {
		// For " -83.0 " the parse gives -83.0, and for null the conditional returns 0 without
		// parsing; text such as "n/a" throws NumberFormatException and is caught below, while
		// "NaN" parses to NaN rather than 0.
		try {
			return (longitude != null) ? Double.parseDouble(longitude.trim()) : 0;
		} catch (NumberFormatException nfe) {
			// 0 is also a real longitude, so the result alone doesn't tell a missing value from a
			// center on the prime meridian.
			return 0;
		}
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Changing the selection leaves equals and hashCode unchanged, so a selected center still
	 * equals its unselected copy and keeps its place in a hash-based collection.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Centers are equal when every value read from the JSON is equal; the selection is left out.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals an OfficeLocation, even when every value matches.
		if (obj == null || getClass() != obj.getClass()) return false;
		OfficeLocation other = (OfficeLocation) obj;
		// Objects.equals treats two nulls as equal, so two centers whose JSON values are all
		// missing are equal.
		return Objects.equals(officeId, other.officeId) && Objects.equals(officeName, other.officeName)
				&& Objects.equals(office, other.office) && Objects.equals(address1, other.address1)
				&& Objects.equals(address2, other.address2) && Objects.equals(city, other.city)
				&& Objects.equals(state, other.state) && Objects.equals(zip, other.zip)
				&& Objects.equals(phone, other.phone) && Objects.equals(fax, other.fax)
				&& Objects.equals(email, other.email) && Objects.equals(latitude, other.latitude)
				&& Objects.equals(longitude, other.longitude);
	}

	@Override
	public int hashCode() {
		// Hashes the same thirteen fields that equals compares, so equal centers always get the
		// same hash; a null field adds 0 to the hash.
		return Objects.hash(officeId, officeName, office, address1, address2, city, state, zip, phone, fax,
				email, latitude, longitude);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Starts with the runtime class name; unlike equals it also prints the selection, and null
		// values print as "null".
		sb.append(this.getClass().getName());
		sb.append("[officeId=");    sb.append(officeId);
		sb.append(", officeName="); sb.append(officeName);
		sb.append(", office=");     sb.append(office);
		sb.append(", address1=");   sb.append(address1);
		sb.append(", address2=");   sb.append(address2);
		sb.append(", city=");       sb.append(city);
		sb.append(", state=");      sb.append(state);
		sb.append(", zip=");        sb.append(zip);
		sb.append(", phone=");      sb.append(phone);
		sb.append(", fax=");        sb.append(fax);
		sb.append(", email=");      sb.append(email);
		sb.append(", lat=");        sb.append(latitude);
		sb.append(", lng=");        sb.append(longitude);
		sb.append(", selected=");   sb.append(selected);
		sb.append("]");
		return sb.toString();
	}
}
