// Stand-in name: the old build's short name for ActivityResultContracts.TakePicture.
package b.a.e.h;

import androidx.activity.result.contract.ActivityResultContracts;

public final class f_2 extends ActivityResultContracts.TakePicture {
}
