package com.alvedex.gpsairnavigator.util;

/**
 * One vertex of a zone outline, linked to its zone by zone_id and ordered by item_order.
 */
public class Geopoint {
	int id;
	int zone_id;
	double latitude;
	double longitude;
	int item_order;

	public Geopoint(int id, int zone_id, double latitude, double longitude, int item_order) {
		this.id = id;
		this.zone_id = zone_id;
		this.latitude = latitude;
		this.longitude = longitude;
		this.item_order = item_order;
	}

	public void setZoneId(int zone_id) { this.zone_id = zone_id; }

	public double getLatitude() { return latitude; }

	public double getLongitude() { return longitude; }
}
