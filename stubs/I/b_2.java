// Plain stand-in for CameraX's transformed ListenableFuture (a device that is not rebuilt).
package I;

import c0.l_2;

public final class b_2 extends l_2 {
}
