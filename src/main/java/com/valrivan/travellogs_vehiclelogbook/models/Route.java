/*
 * Persists the path of a Trip as a Realm object, keeping latitudes and longitudes in two separate
 * byte arrays that each hold a Java-serialized ArrayList of Double. The two list getters turn
 * those arrays back into lists with ObjectInputStream; they follow the same steps and differ only
 * in which array they read.
 */
package com.valrivan.travellogs_vehiclelogbook.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Date;

public class Route extends RealmObject {
    @PrimaryKey
    public String uniqueIdentifier;
    public Date lastEditedDate;
    /**
     * Realm stores these as raw binary; the list getters read each one as an ObjectOutputStream
     * stream containing an ArrayList<Double>.
     */
    public byte[] routeDataLatitude;
    public byte[] routeDataLongitude;
    public Trip trip;

    public Route() {
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public Date getLastEditedDate() {
        return lastEditedDate;
    }

    public void setLastEditedDate(Date lastEditedDate) {
        this.lastEditedDate = lastEditedDate;
    }

    public byte[] getRouteDataLatitude() {
        return routeDataLatitude;
    }

    public void setRouteDataLatitude(byte[] routeDataLatitude) {
        this.routeDataLatitude = routeDataLatitude;
    }

    public byte[] getRouteDataLongitude() {
        return routeDataLongitude;
    }

    public void setRouteDataLongitude(byte[] routeDataLongitude) {
        this.routeDataLongitude = routeDataLongitude;
    }

    public Trip getTrip() {
        return trip;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    /**
     * Deserializes routeDataLongitude. A null array throws NullPointerException, and an empty or
     * headerless array makes the ObjectInputStream constructor throw, which reaches the caller as
     * IOException. Once reading starts, an IOException is rethrown unchecked, and an unknown class
     * makes the method return null. The cast only checks that the object is an ArrayList, so a
     * wrong element type shows up later, when an element is used as a Double.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<Double> getRouteDataLongitudeList() throws IOException {
        byte[] bytes = this.getRouteDataLongitude();
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        ObjectInputStream in = new ObjectInputStream(bis);
        ArrayList<Double> routeLongitude = null;
        try {
            routeLongitude = (ArrayList<Double>) in.readObject();
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                bis.close();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
        return routeLongitude;
    }

    /**
     * Same steps as getRouteDataLongitudeList, applied to routeDataLatitude, so the same null,
     * empty and failure cases apply.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<Double> getRouteDataLatitudeList() throws IOException {
        byte[] bytes = this.getRouteDataLatitude();
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        ObjectInputStream in = new ObjectInputStream(bis);
        ArrayList<Double> routeLatitude = null;
        try {
            routeLatitude = (ArrayList<Double>) in.readObject();
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                bis.close();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
        return routeLatitude;
    }
}
