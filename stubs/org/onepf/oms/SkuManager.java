package org.onepf.oms;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for OpenIAB's SkuManager, which no Maven registry serves. It keeps the mapping from
 * the app's SKU to each store's SKU; it talks to no store and sells nothing.
 */
public class SkuManager {

    private static final SkuManager INSTANCE = new SkuManager();

    /** Store name to (app SKU to store SKU). */
    private final Map<String, Map<String, String>> storeSkus = new HashMap<>();

    public static SkuManager getInstance() {
        return INSTANCE;
    }

    public SkuManager mapSku(String sku, String storeName, String storeSku) {
        storeSkus.computeIfAbsent(storeName, name -> new HashMap<>()).put(sku, storeSku);
        return this;
    }
}
