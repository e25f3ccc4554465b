/*
 * Holds the app's settings as public fields with no logic of its own; other code reads and fills
 * them directly.
 */
package com.alvedex.gpsairnavigator;

class Prefs {

    public String currentMap;
    /**
     * Until assigned, int fields are 0, double fields 0.0 and String fields null.
     */
    public  int currentMapId;
    public double valueQFE;
    public  String name;
    public  String email;
    public String licence;
    public String aircraft;
    public int north;
    public  int track;
    public  int coord;
    public  String alt_unit; //altitude unit
    public String speed_unit; //speed unit
    public  String dst_unit; //distance unit
    public  String rwy_unit; //runway orientation unit
    public  int orientation; //screen orientation
    public  double default_route_speed; //default speed for routing
    public  long wpcounter;
    public  int useQFE;
    public  String timezone;
    /**
     * Boolean wrapper fields such as this start as null rather than false, so unboxing one before
     * it is set throws a NullPointerException.
     */
    public  Boolean autorotate;
    public String maydaymsg;
    public String sms1;
    public String sms2;
    public int gpsaccuracy;
    public String actual_route;
    public Boolean displaytracking;
    public Boolean savetracking;
    public double lastLat;
    public double lastLong;
    public String countryAS;
    public String orderID;
    public Boolean showmenu;
    public Boolean showmayday;
    public Boolean showsms;
    public Boolean showzoom;
    public Boolean showcompass;
    public String  planecolor;
    public int minspeedtostats;
    public int dstrwyorientation;
    public int dsttoshowrwy;
    public int dsttochangetonextwp;

}
