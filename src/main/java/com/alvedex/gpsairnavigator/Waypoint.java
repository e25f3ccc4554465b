package com.alvedex.gpsairnavigator;

/**
 * Navigation point record. Note that id, type and runway are held as doubles.
 */
class Waypoint {

    String country; //city country
    String name; //city name
    String icao;
    double elevation;
    String shortname;
    double latitude;
    double longitude;
    double dim;
    double dst;
    double id;
    String freq;
    String info; //flight information
    double runway; //runway
    double type; //waypoint type

}
