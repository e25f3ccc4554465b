package com.alvedex.gpsairnavigator;

/**
 * Record of one installed map file, with its numeric country id and type.
 */
class MapsInstalled {

    int id; //id
    String filename; //map filename
    int country; //map country
    String mapname; //map name
    int type; //map type

}
