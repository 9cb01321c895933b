// Stand-in for Google Play services' LocationSettingsRequest: what a location settings check is
// for. The stand-in check only looks at whether GPS is on, so the requests are not kept.
package com.google.android.gms.location;

public class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
