/*
 * Data holder for a saved place: owner code, name, address, phone, note, date and coordinates,
 * exposed through public fields and bean-style accessors. The no-argument constructor and @Keep
 * let reflection-based mappers create it and find the members by their written names.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model;

import androidx.annotation.Keep;

@Keep
public class BookmarkedPlaceModel {
    /**
     * No constructor or setter assigns this field, so it stays null unless it is written directly
     * or by a mapper.
     */
    public String savedPlaceId;
    public String code;
    public String locationName;
    public String locationAddress;
    public String phoneNumber;
    public String locationNote;
    public String date;
    /**
     * Boxed Double, so the coordinates are null when never set, and unboxing a null value throws
     * NullPointerException.
     */
    public Double locationLat;
    public Double locationLng;

    public BookmarkedPlaceModel() {
    }



    /**
     * Sets every field except savedPlaceId.
     */
    public BookmarkedPlaceModel(String code, String locationName, String locationAddress, String phoneNumber, String locationNote, String date, Double locationLat, Double locationLng) {
        this.code = code;
        this.locationName = locationName;
        this.locationAddress = locationAddress;
        this.phoneNumber = phoneNumber;
        this.locationNote = locationNote;
        this.date = date;
        this.locationLat = locationLat;
        this.locationLng = locationLng;
    }

    /**
     * Returns the same value as getSavedPlaceId. A bean mapper sees it as a separate property
     * named id.
     */
    public String getId() {
        return savedPlaceId;
    }

    public String getSavedPlaceId() {
        return savedPlaceId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLocationNote() {
        return locationNote;
    }

    public void setLocationNote(String locationNote) {
        this.locationNote = locationNote;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(Double locationLat) {
        this.locationLat = locationLat;
    }

    public Double getLocationLng() {
        return locationLng;
    }

    public void setLocationLng(Double locationLng) {
        this.locationLng = locationLng;
    }
}
