package com.alvedex.gpsairnavigator;

/**
 * Same code and name pairing as Country, with a numeric id added.
 */
class Country2 {

    int id;
    String code; //iso country code
    String name; //country name

}
