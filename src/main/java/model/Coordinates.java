package model;

/** A point on the map. */
public final class Coordinates {
	public final double latitude;
	public final double longitude;

	public Coordinates(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
