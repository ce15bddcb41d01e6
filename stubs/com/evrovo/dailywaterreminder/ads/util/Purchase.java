// Stand-in for the Play billing helper's purchase record: no billing service here, so the
// stand-in IabHelper never makes one; it only carries the product id.
package com.evrovo.dailywaterreminder.ads.util;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
