package app.parcel;

/** Marker of the app's SDK event listeners. */
public interface SdkListener {
}
