/*
 * Single-method signal that a location is ready; the callback itself carries no location data.
 */
package id.go.callelin.bkd.simoker.services;

public interface LocationServiceCallback {
    void onLocationReady();
}
