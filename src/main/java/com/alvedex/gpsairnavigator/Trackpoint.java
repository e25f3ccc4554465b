package com.alvedex.gpsairnavigator;

/**
 * One recorded fix of a track, with its time, speed and elevation.
 */
class Trackpoint {

    double latitude; //latitude
    double longitude; //longitude
    long instanttime; //point time
    float speed; //speed
    double elevation;

}
