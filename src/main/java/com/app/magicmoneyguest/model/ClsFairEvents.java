/*
 * Holds one fair entry: ID, distance, coordinates, fair name and a selection flag. It implements
 * Serializable, and all its fields are primitives or Strings.
 */
package com.app.magicmoneyguest.model;

import java.io.Serializable;

public class ClsFairEvents implements Serializable {

   private int ID;
   /**
    * Distance is kept apart from Latitude and Longitude. No method here derives it from them, so
    * it holds whatever value was last set.
    */
   private double Distance;
   private double Latitude;
   private double Longitude;

   private boolean isSelected;
   private String fairName;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFairName() {
        return fairName;
    }

    public void setFairName(String fairName) {
        this.fairName = fairName;
    }
}
