package com.alvedex.gpsairnavigator;

/**
 * One route waypoint: name, description, position and runway value.
 */
class RteWPT {


    String name; //waypoint name
    String desc; //waypoint description
    double  longitude; //longitude
    double  latitude; //latitude
    double  runway; //runway

}
