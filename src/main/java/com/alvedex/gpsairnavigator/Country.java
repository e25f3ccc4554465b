package com.alvedex.gpsairnavigator;

/**
 * Plain holder pairing an ISO country code with its display name.
 */
class Country {

    String code; //iso country code
    String name; //country name

}
