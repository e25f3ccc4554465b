/*
 * Turns SAX events from a KML document into Zone objects. Each Placemark becomes a zone, tagged
 * with the class and type of its enclosing folders, and is added to the list when the Placemark
 * closes. Boolean flags record which relevant elements are open, while a depth counter and
 * FolderNameStack follow Folder nesting. One shared buffer collects the text of the name,
 * description or coordinates element being read. Elements are matched by local name, so the parser
 * must be namespace aware.
 */
package com.alvedex.gpsairnavigator.util;

import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ZonesSaxHandler extends DefaultHandler {
	ArrayList<Zone> zones;
	Zone current_zone;
	FolderNameStack folder_name_stack;
	private boolean in_kml = false;
	private boolean in_placemark = false;
	private boolean in_name = false;
	private boolean in_description = false;
	private boolean in_point = false;
	private boolean in_polygon = false;
	private boolean in_outerboundaryis = false;
	private boolean in_linearring = false;
	private boolean in_linestring = false;
	private boolean in_coordinates = false;
	private int in_folder_depth = 0;
	/**
	 * Cleared whenever a name, description or coordinates element opens, so it only holds the text
	 * of the element currently being read.
	 */
	private StringBuilder buffer = new StringBuilder();
	
	private static final String LOGTAG = "KML";
	
	private static final String TAG_kml = "kml";
	private static final String TAG_Folder = "Folder";
	private static final String TAG_Placemark = "Placemark";
	private static final String TAG_name = "name";
	private static final String TAG_description = "description";
	private static final String TAG_Point = "Point";
	private static final String TAG_MultiGeometry = "MultiGeometry";
	private static final String TAG_GeometryCollection = "GeometryCollection";
	private static final String TAG_Model = "Model";
	private static final String TAG_Track = "Track";
	private static final String TAG_MultiTrack = "MultiTrack";
	private static final String TAG_Polygon = "Polygon";
	private static final String TAG_outerBoundaryIs = "outerBoundaryIs";
	private static final String TAG_LinearRing = "LinearRing";
	private static final String TAG_LineString = "LineString";
	private static final String TAG_coordinates = "coordinates";


	/**
	 * Returns null until startDocument has run.
	 */
	public ArrayList<Zone> getParsedData() {
		return this.zones;
	}

	  
	@Override
	public void startDocument() throws SAXException {
		// A fresh list and stack per document, so a reused handler does not mix results.
		this.zones = new ArrayList<Zone>();
		this.folder_name_stack = new FolderNameStack();
	}

	  
	@Override
	public void endDocument() throws SAXException {
	}

	  
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if (localName.equals(TAG_kml))
			in_kml = true;
		else if (localName.equals(TAG_Folder)  &&  in_kml) {
			++in_folder_depth;
			folder_name_stack.push();
		}
		else if (localName.equals(TAG_Placemark)  &&  in_kml) {
			in_placemark = true;
			// Class and type are copied from the folder stack as it stands when the Placemark
			// opens.
			current_zone = new Zone();
			// set zone id
			int zone_id = zones.size() + 1;
			// Ids count from 1. The list only grows when a Placemark closes, so the third
			// Placemark gets id 3.
			current_zone.setId(zone_id);
			// set zone class
			current_zone.setZoneClass(folder_name_stack.getCurrentClass());
			// set zone type
			current_zone.setZoneType(folder_name_stack.getCurrentType());
		}
		else if (localName.equals(TAG_name)  &&  (in_folder_depth>0  ||  in_placemark) ) {
			// Names are read for both folders and placemarks; endElement decides which one
			// receives the text.
			in_name = true;
			buffer.delete(0, buffer.length());
		}
		else if (localName.equals(TAG_description)  &&  in_placemark) {
			in_description = true;
			buffer.delete(0, buffer.length());
		}
		else if (localName.equals(TAG_Point)  &&  in_placemark) {
			in_point = true;
			current_zone.setGeometryType(Zone.GEO_TYPE_POINT);
		}
		else if (localName.equals(TAG_Polygon)  &&  in_placemark) {
			in_polygon = true;
			current_zone.setGeometryType(Zone.GEO_TYPE_POLYGON);
		}
		else if (localName.equals(TAG_outerBoundaryIs)  &&  in_polygon) {
			in_outerboundaryis = true;
		}
		else if (localName.equals(TAG_LinearRing)  &&  in_placemark) {
			// A ring inside a Polygon keeps the polygon geometry type; only a ring outside a
			// Polygon is typed as a linear ring.
			in_linearring = true;
			if (!in_polygon)
				current_zone.setGeometryType(Zone.GEO_TYPE_LINEAR_RING);
		}
		else if (localName.equals(TAG_LineString)  &&  in_placemark) {
			in_linestring = true;
			current_zone.setGeometryType(Zone.GEO_TYPE_LINE_STRING);
		}
		else if (localName.equals(TAG_coordinates)  &&  (in_point
				|| (in_polygon  &&  in_outerboundaryis  &&  in_linearring)
				|| (!in_polygon  &&  in_linearring)
				|| (in_linestring))) {
			// Coordinates are read only for points, rings outside a Polygon, line strings and a
			// polygon's outer ring. A ring in an inner boundary fails every clause, so its points
			// are dropped.
			in_coordinates = true;
			buffer.delete(0, buffer.length());
		}
		else if (localName.equals(TAG_MultiGeometry)
				||  localName.equals(TAG_GeometryCollection)
				||  localName.equals(TAG_Model)
				||  localName.equals(TAG_Track)
				||  localName.equals(TAG_MultiTrack))
			Log.w(LOGTAG, "Unsupported geometry <" + localName + ">");
		else if (localName.equals("innerBoundaryIs"))
			Log.w(LOGTAG, "<" + localName + "> encountered.");
	}

	  
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (localName.equals(TAG_kml))
			in_kml = false;
		else if (localName.equals(TAG_Folder)  &&  in_kml) {
			--in_folder_depth;
			folder_name_stack.pop();
		}
		else if (localName.equals(TAG_Placemark)  &&  in_placemark) {
			// Zones are stored only when complete, which keeps the id numbering in step with the
			// list.
			zones.add(current_zone);
			in_placemark = false;
		}
		else if (localName.equals(TAG_name)  &&  in_name) {
			// A placemark name comes first. For a folder, only the first name seen is kept, and it
			// is trimmed; placemark names keep their surrounding whitespace.
			if (in_placemark)
				current_zone.setName(buffer.toString());
			else if (in_folder_depth>0 && !folder_name_stack.isNameSet()) {
				folder_name_stack.setName(buffer.toString().trim());
			}
			in_name = false;
		}
		else if (localName.equals(TAG_description)  &&  in_description) {
			current_zone.setDescription(buffer.toString());
			in_description = false;
		}
		else if (localName.equals(TAG_Point))
			in_point = false;
		else if (localName.equals(TAG_Polygon)  &&  in_placemark)
			in_polygon = false;
		else if (localName.equals(TAG_outerBoundaryIs)  &&  in_polygon)
			in_outerboundaryis = false;
		else if (localName.equals(TAG_LinearRing))
			in_linearring = false;
		else if (localName.equals(TAG_LineString))
			in_linestring = false;
		else if (localName.equals(TAG_coordinates)  &&  in_coordinates) {
			// Every coordinate block in a placemark appends to the same zone's points, e.g.
			// several geometries inside a MultiGeometry.
			current_zone.addCoordinates(buffer.toString());
			in_coordinates = false;
		}
	}

	  
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// The parser may deliver an element's text in several chunks,
		// so collect all of them in the buffer.
		if ((in_folder_depth>0  ||  in_placemark)  &&  (in_name  ||  in_description  ||  in_coordinates))
			buffer.append(ch, start, length);
	}
	
}
