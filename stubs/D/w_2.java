// Plain stand-in for CameraX's CameraXConfig.Provider (CameraX is not served: a device library).
package D;

public interface w_2 {
	x_2 getCameraXConfig();
}
