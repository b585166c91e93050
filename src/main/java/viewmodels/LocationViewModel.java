package viewmodels;

import androidx.lifecycle.ViewModel;

import model.Coordinates;

/** The location picked on the map (null until one is picked). */
public final class LocationViewModel extends ViewModel {
	private Coordinates location;

	public Coordinates getLocation() {
		return location;
	}

	public void setLocation(Coordinates location) {
		this.location = location;
	}
}
