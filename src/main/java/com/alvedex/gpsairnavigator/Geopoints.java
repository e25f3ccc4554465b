package com.alvedex.gpsairnavigator;

/**
 * One vertex of a zone outline, linked to its zone by zone_id.
 */
class Geopoints {

    int id; //id
    int zone_id; //zone id of the geopoint
    int item_order; //position in the set
    double latitude;
    double longitude;

}
