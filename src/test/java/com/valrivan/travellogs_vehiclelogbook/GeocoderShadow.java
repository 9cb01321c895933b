package com.valrivan.travellogs_vehiclelogbook;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A geocoder whose addresses name their coordinates, and which finds "lat,lng" by name; to any other
 * name it answers null, as a geocoder with no backend service does.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {

    public static String addressOf(double latitude, double longitude) {
        return String.format(Locale.US, "%.4f,%.4f", latitude, longitude);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return addresses(latitude, longitude);
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        String[] parts = name.split(",");
        if (parts.length != 2) {
            return null;
        }
        return addresses(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
    }

    private static List<Address> addresses(double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, addressOf(latitude, longitude));
        List<Address> addresses = new ArrayList<>();
        addresses.add(address);
        return addresses;
    }
}
