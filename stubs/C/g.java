// Plain stand-in for CameraX's CameraXConfig.Builder (CameraX is not served: a device library).
package C;

import F.d0_2;

public final class g {
    /** The builder's mutable options. */
    public final d0_2 b;

    public g(d0_2 options, int kind) {
        this.b = options;
    }
}
