/*
 * Declares the single data binding id _all, set to 0.
 */
package com.google.samples.apps.sunflower;

public class BR {
    public static final int _all = 0;
}
