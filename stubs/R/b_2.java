// Plain stand-in for CameraX's ResolutionSelector (a device that is not rebuilt).
package R;

public final class b_2 {
	public b_2(a_2 aspectRatioStrategy, Object resolutionStrategy, A.i_2 resolutionFilter, int allowedResolutionMode) {
	}
}
