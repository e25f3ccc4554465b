/*
 * Describes one airspace zone read from KML: name, description, class, type, geometry kind and a
 * list of geopoints. A bounding box of latitude, longitude and altitude is kept up to date as
 * points are added. addCoordinates parses coordinate text into geopoints, and setId stamps the
 * zone id onto every geopoint already held.
 */
package com.alvedex.gpsairnavigator.util;

import android.util.Log;

import java.util.ArrayList;

public class Zone {
	int id;
	int geometry_type = GEO_TYPE_UNDEFINED;
	String name = "";
	String description = "";
	String zone_class = "";
	String zone_type = "";
	double max_latitude;
	double min_latitude;
	double max_longitude;
	double min_longitude;
	double max_altitude;
	double min_altitude;
	ArrayList<Geopoint> geopoints = new ArrayList<Geopoint>();
	
	public static final int GEO_TYPE_UNDEFINED = -1;
	public static final int GEO_TYPE_POINT = 0;
	public static final int GEO_TYPE_POLYGON = 1;
	public static final int GEO_TYPE_LINEAR_RING = 2;
	public static final int GEO_TYPE_LINE_STRING = 3;

	public Zone() {}
	
	public int getId() { return id; }
	
	/**
	 * Also updates geopoints added earlier, since each one took the id in force when it was
	 * created.
	 */
	public void setId(int id) {
		this.id = id;
		for (Geopoint gp : geopoints) {
			gp.setZoneId(this.id);
		}
	}
	
	public String getName() { return name; }
	
	public void setName(String name) { this.name = name; }
	
	public String getDescription() { return description; }
	
	public void setDescription(String desc) { this.description = desc; }
	
	public String getZoneClass() { return zone_class; }

	public void setZoneClass(String zone_class) {
		this.zone_class = zone_class;
	}

	public String getZoneType() { return zone_type; }
	
	public void setZoneType(String zone_type) { this.zone_type = zone_type; }
	
	public int getGeometryType() { return geometry_type; }

	public double getMinLatitude() { return min_latitude; }

	public double getMinLongitude() { return min_longitude; }
	
	public void setGeometryType(int geometry_type) {
		this.geometry_type = geometry_type;
	}
	
	public ArrayList<Geopoint> getGeopoints() {
		return geopoints;
	}
	
	/**
	 * Splits on single spaces or newlines. Two separators in a row give an empty tuple, which
	 * addGeopoint rejects because it has fewer than two values.
	 */
	public void addCoordinates(String coordinates) {
		// tuples form between space or NL(s)
		String[] tuples = coordinates.split("[ \n]");
		// parse every tuple that forms a geopoint
		for (String t : tuples) {
			addGeopoint(t);
		}
	}
	
	private boolean addGeopoint(String tuple) {
		boolean added = false;
		
		// tuple has the shape longitude,latitude[,altitude]
		String[] values = tuple.split(",");
		double lat, lon, alt;

		try {
			// A tuple with fewer than two comma-separated values is skipped. A bad longitude or
			// latitude throws to the catch below before anything is added, while a bad altitude
			// just leaves 0.
			if (values.length>=2) {
				lon = Double.parseDouble(values[0]);
				lat = Double.parseDouble(values[1]);
				alt = 0;
				if (values.length>=3) {
					try {
						alt = Double.parseDouble(values[2]);
					}
					catch (Exception ignored) {}
				}
				
				// calculate geopoint sequence number
				int ix = geopoints.size();
				
				// create local geopoint
				Geopoint geopoint = new Geopoint(ix +1, id, lat, lon, ix +1);
				
				// add to geopoint list
				geopoints.add(geopoint);
				
				// update max/min accordingly
				if (ix==0) {
					// The first point sets the box and later points widen it; e.g. "10,50" then
					// "12,48,300" give latitude 48..50, longitude 10..12 and altitude 0..300.
					max_latitude = lat;
					min_latitude = lat;
					max_longitude = lon;
					min_longitude = lon;
					max_altitude = alt;
					min_altitude = alt;
				}
				else {
					min_latitude = Math.min(min_latitude, lat);
					max_latitude = Math.max(max_latitude, lat);
					min_longitude = Math.min(min_longitude, lon);
					max_longitude = Math.max(max_longitude, lon);
					min_altitude = Math.min(min_altitude, alt);
					max_altitude = Math.max(max_altitude, alt);
				}
				
				// tuple was parsed & geopoint was added
				added = true;
			}
		} catch (Exception e) {
			Log.d("KML", "Error parsing geopoint <" + tuple + ">");
		}

		return added;
	}
}
