/*
 * Holds a position as two doubles, a city name and a changed flag, with plain getters and setters.
 */
package com.norrolio.youyibao.bean;

/**
 * The current position and city. changed is set when the user picks another city.
 */
public class Location {

	/**
	 * Primitives, so an unset position reads as 0.0, 0.0.
	 */
	private double latitude;
	private double longitude;
	private String city;
	/**
	 * False until setChanged(true) is called; nothing in this class clears it again.
	 */
	private boolean changed;

	public Location() {
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}
}
