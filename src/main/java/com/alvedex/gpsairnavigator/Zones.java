package com.alvedex.gpsairnavigator;

import java.util.ArrayList;

/**
 * Airspace zone with a bounding box, an altitude band and its outline points.
 */
class Zones {

    int id; //id
    String name; //zone name
    String description; //description
    int geometry_type; //geometry type
    String zone_class; //zone class
    String zone_type; //zone type
    double  max_latitude; //maximum latitude
    double  min_latitude;
    double  max_longitude;
    double  min_longitude;
    double max_altitude; //max altitude
    double  min_altitude; //minimum altitude
    String country; //zone country
    /**
     * Stays null until assigned, since no list is created here.
     */
    ArrayList<Geopoints> geopoints; //zone geopoints

}
