package com.alvedex.gpsairnavigator;

/**
 * One downloadable or installed file, with its version, paths, price and product SKU.
 */
class Resource3 {

    int id; //id
    String displayname; //display file name
    int type; //file type
    int subtype; //map subtype
    int countryid; //country id
    String filename; //filename
    String localpath; //path in device
    String desc; //file description
    int currentversion; //installed version
    String remotepath; //update server file path
    String datecurrentversion; //date of the installed version
    String price; //price
    String sku; //product sku id
    int delete;
    int unzip; //unzip flag
    double size; //file size


}
