/*
 * Plain holder for one user's name, code, sharing flag, coordinates and date. @Keep stops code
 * shrinking from removing or renaming it, so the public field names stay as written for any
 * reflective mapping.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model;

import androidx.annotation.Keep;

@Keep
public class Account {
    public Double lat;
    public Double lng;
    public String name;
    public String code;
    public String date;
    public Boolean isSharing;

    // No-argument constructor
    public Account() {
    }

    // Parameterized constructor
    public Account(String name, String code, Boolean isSharing, Double lat, Double lng, String date) {
        this.name = name;
        this.code = code;
        this.isSharing = isSharing;
        this.lat = lat;
        this.lng = lng;
        this.date = date;
    }

}
