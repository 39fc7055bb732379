/*
 * Tracks the device position in shared static state. The constructor first seeds the state with
 * the newest last-known fix from the gps and network providers. It then registers one listener on
 * each enabled provider, with updates delivered on the main looper. Every fix, seeded or live,
 * goes through update, which reverse-geocodes it into an address string and then stores the fix.
 * Because the fields are static, any code can poll them, and a later instance overwrites what an
 * earlier one stored. Without location permission the constructor catches the SecurityException
 * and stores nothing.
 */
package com.lanbemex.jz.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Follows the device location from the gps and network providers and keeps the latest location
 * and its geocoded address in static fields for whoever polls them.
 */
public class GPSUtils {

    private static Location location;
    /**
     * Starts empty, so pollers see an empty string until a geocode succeeds. A later failed
     * geocode keeps the last address.
     */
    private static String addressStr = "";

    /**
     * Needed by update to build the Geocoder.
     */
    private final Context context;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location l) {
            update(l);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public GPSUtils(Context context) {
        this.context = context;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        try {
            Location last = null;
            for (String provider : providers) {
                Location l = manager.getLastKnownLocation(provider);
                // Keeps the newer fix by time: a gps fix at time 1000 and a network fix at 4000
                // pick network. A provider with no fix returns null and is skipped.
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
            if (last != null) {
                update(last);
            }
            for (String provider : providers) {
                // Disabled providers are skipped and not registered later, since onProviderEnabled
                // does nothing; enabling one afterwards brings no updates from it.
                if (manager.isProviderEnabled(provider)) {
                    // minTime 1000 ms and minDistance 0 ask for a fix about every second whether
                    // or not the device moves. Both providers share the one listener.
                    manager.requestLocationUpdates(provider, 1000, 0, listener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // No location permission: nothing to follow.
        }
    }

    // The address is set before the location, so a poller that sees the location also sees its address.
    private void update(Location l) {
        try {
            // Asks for at most one result in the Chinese locale, so the address text comes back in
            // Chinese where the geocoder supports it.
            List<Address> list = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(l.getLatitude(), l.getLongitude(), 1);
            // A null or empty result leaves addressStr unchanged while location still moves on.
            if (list != null && !list.isEmpty()) {
                addressStr = format(list.get(0));
            }
        } catch (IOException e) {
            // Keep the previous address.
        }
        location = l;
    }

    private static String format(Address a) {
        // A full address line wins. Otherwise admin area, locality, sub-locality and street are
        // joined with no separator, skipping nulls, and all four null gives an empty string.
        String line = a.getAddressLine(0);
        if (line != null) {
            return line;
        }
        StringBuilder sb = new StringBuilder();
        String[] parts = {a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getThoroughfare()};
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * Null until the first fix arrives, and it stays null if permission was denied.
     */
    public static Location getLocation() {
        return location;
    }

    public static String getAddressStr() {
        return addressStr;
    }
}
