package com.alvedex.gpsairnavigator;

import java.util.HashMap;
import java.util.Map;

import org.onepf.oms.OpenIabHelper;
import org.onepf.oms.SkuManager;

/**
 * Store keys and product SKUs for in-app billing through OpenIAB. The class only holds static
 * members and cannot be instantiated.
 */
public final class InAppConfig {

    public static final String APTOIDE_PUBLIC_KEY = "YOUR_APTOIDE_PUBLIC_KEY";
    public static final String GOOGLE_PLAY_KEY = "YOUR_GOOGLE_PLAY_KEY";




    public static final String bK1 = "YOUR_GOOGLE_PLAY_KEY_BODY";
    public static final String bK3 = "YOUR_GOOGLE_PLAY_KEY_TAIL";
    public static final String bK4 = "YOUR_GOOGLE_PLAY_KEY_HEADER";


    /**
     * Maps a store name to its public key. It is null until init() runs, and each init() call
     * replaces it with a new map.
     */
    public static Map<String, String> STORE_KEYS_MAP;

    /**
     * These strings are the product ids used for Google Play. The Aptoide ids are built from them
     * by adding the package name in front.
     */
    static final String SKU_LIC_APAU = "apau_licence";
    static final String SKU_LIC_DISCOUNT = "discount_licence";
    static final String SKU_LIC_GENERAL = "general_licence";
    static final String SKU_LIC_FLYERMAPS_ES_PT = "flyermaps_spain_portugal";
    static final String SKU_LIC_FLYERMAPS_ARGENTINA_LAPAMPA= "flyermaps_argentina_lapampa_rionegro_neuquen";
    static final String SKU_LIC_FLYERMAPS_ARGENTINA_CORDOBA= "flyermaps_argentina_cordoba_mendoza";
    static final String SKU_LIC_FLYERMAPS_ARGENTINA_BUENOSAIRES= "flyermaps_argentina_buenos_aires";
    static final String SKU_LIC_FLYERMAPS_ARGENTINA_FARS= "flyermaps_argentina_far_s_argentina_chile";
    static final String SKU_LIC_FLYERMAPS_ARGENTINA_SOUTH= "flyermaps_argentina_south_argentina_chile";
    static final String SKU_LIC_FLYERMAPS_ARGENTINA_NORTH= "flyermaps_argentina_north_buenosaires_uruguay";
    static final String SKU_LIC_FLYERMAPS_COLOMBIA_NORTH= "flyermaps_colombia_north";
    static final String SKU_LIC_FLYERMAPS_COLOMBIA_SOUTHWEST= "flyermaps_colombia_southwest_equador_northeast";
    static final String SKU_LIC_FLYERMAPS_COLOMBIA_CENTER= "flyermaps_colombia_center_venezuela_west";
    static final String SKU_LIC_FLYERMAPS_CHILE_CONCEPCION= "flyermaps_chile_concepcion_puertomontt";
    static final String SKU_LIC_FLYERMAPS_CHILE_SANTIAGO= "flyermaps_chile_santiago_central_north";
    static final String SKU_LIC_FLYERMAPS_ICELAND = "flyermaps_iceland";

    /**
     * Fills STORE_KEYS_MAP and registers the SKU mappings with SkuManager. It must run before
     * STORE_KEYS_MAP is read, since the field starts out null.
     */
    public static void init() {

        STORE_KEYS_MAP = new HashMap<>();
        // Keys are the OpenIAB store names for Google Play and Aptoide, each paired with that
        // store's key.
        STORE_KEYS_MAP.put("com.google.play", GOOGLE_PLAY_KEY);
        STORE_KEYS_MAP.put("cm.aptoide.pt", APTOIDE_PUBLIC_KEY);
        if(SKU_LIC_APAU.isEmpty() || SKU_LIC_DISCOUNT.isEmpty() || SKU_LIC_GENERAL.isEmpty() || SKU_LIC_FLYERMAPS_ES_PT.isEmpty() || SKU_LIC_FLYERMAPS_ARGENTINA_LAPAMPA.isEmpty()
                || SKU_LIC_FLYERMAPS_ARGENTINA_CORDOBA.isEmpty() || SKU_LIC_FLYERMAPS_ARGENTINA_BUENOSAIRES.isEmpty() || SKU_LIC_FLYERMAPS_ARGENTINA_FARS.isEmpty()
                 || SKU_LIC_FLYERMAPS_ARGENTINA_SOUTH.isEmpty() || SKU_LIC_FLYERMAPS_ARGENTINA_NORTH.isEmpty() || SKU_LIC_FLYERMAPS_COLOMBIA_NORTH.isEmpty()
                  || SKU_LIC_FLYERMAPS_COLOMBIA_SOUTHWEST.isEmpty() || SKU_LIC_FLYERMAPS_COLOMBIA_CENTER.isEmpty() || SKU_LIC_FLYERMAPS_CHILE_CONCEPCION.isEmpty()
                    || SKU_LIC_FLYERMAPS_CHILE_SANTIAGO.isEmpty() || SKU_LIC_FLYERMAPS_ICELAND.isEmpty()){
            // On Google Play every SKU maps to itself. Only the apau, discount and general
            // licences get an Aptoide id; for example, general_licence becomes
            // com.alvedex.gpsairnavigator.general_licence.
            SkuManager.getInstance()
                    .mapSku(SKU_LIC_APAU,      OpenIabHelper.NAME_GOOGLE,     SKU_LIC_APAU) //map Sku for google play
                    .mapSku(SKU_LIC_DISCOUNT,       OpenIabHelper.NAME_GOOGLE,     SKU_LIC_DISCOUNT) //map Sku for google play
                    .mapSku(SKU_LIC_GENERAL,      OpenIabHelper.NAME_GOOGLE,     SKU_LIC_GENERAL) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_ES_PT,      OpenIabHelper.NAME_GOOGLE,     SKU_LIC_FLYERMAPS_ES_PT) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_ARGENTINA_LAPAMPA,      OpenIabHelper.NAME_GOOGLE,     SKU_LIC_FLYERMAPS_ARGENTINA_LAPAMPA) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_ARGENTINA_CORDOBA,      OpenIabHelper.NAME_GOOGLE,     SKU_LIC_FLYERMAPS_ARGENTINA_CORDOBA) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_ARGENTINA_BUENOSAIRES,      OpenIabHelper.NAME_GOOGLE,     SKU_LIC_FLYERMAPS_ARGENTINA_BUENOSAIRES) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_ARGENTINA_FARS,      OpenIabHelper.NAME_GOOGLE,     SKU_LIC_FLYERMAPS_ARGENTINA_FARS) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_ARGENTINA_SOUTH, OpenIabHelper.NAME_GOOGLE, SKU_LIC_FLYERMAPS_ARGENTINA_SOUTH) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_ARGENTINA_NORTH, OpenIabHelper.NAME_GOOGLE, SKU_LIC_FLYERMAPS_ARGENTINA_NORTH) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_COLOMBIA_NORTH, OpenIabHelper.NAME_GOOGLE, SKU_LIC_FLYERMAPS_COLOMBIA_NORTH) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_COLOMBIA_SOUTHWEST, OpenIabHelper.NAME_GOOGLE, SKU_LIC_FLYERMAPS_COLOMBIA_SOUTHWEST) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_COLOMBIA_CENTER, OpenIabHelper.NAME_GOOGLE, SKU_LIC_FLYERMAPS_COLOMBIA_CENTER) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_CHILE_CONCEPCION, OpenIabHelper.NAME_GOOGLE, SKU_LIC_FLYERMAPS_CHILE_CONCEPCION) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_CHILE_SANTIAGO, OpenIabHelper.NAME_GOOGLE, SKU_LIC_FLYERMAPS_CHILE_SANTIAGO) //map Sku for google play
                    .mapSku(SKU_LIC_FLYERMAPS_ICELAND, OpenIabHelper.NAME_GOOGLE, SKU_LIC_FLYERMAPS_ICELAND) //map Sku for google play

                    .mapSku(SKU_LIC_APAU,      OpenIabHelper.NAME_APTOIDE,     "com.alvedex.gpsairnavigator."+SKU_LIC_APAU) //map Sku for aptoide
                    .mapSku(SKU_LIC_DISCOUNT,       OpenIabHelper.NAME_APTOIDE,     "com.alvedex.gpsairnavigator."+SKU_LIC_DISCOUNT) //map Sku for aptoide
                    .mapSku(SKU_LIC_GENERAL,      OpenIabHelper.NAME_APTOIDE,     "com.alvedex.gpsairnavigator."+SKU_LIC_GENERAL); //map Sku for aptoide
        }


    }







    /**
     * Private so the class is used only through its static members.
     */
    private InAppConfig() {
    }


}
