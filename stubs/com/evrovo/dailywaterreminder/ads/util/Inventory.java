// Stand-in for the Play billing helper's inventory: no billing service here, so nothing is owned.
package com.evrovo.dailywaterreminder.ads.util;

public class Inventory {
    public boolean hasPurchase(String sku) {
        return false;
    }
}
