// Stand-in name: the build's short name for org.osmdroid.config.Configuration (getInstance) and,
// merged under the same name, androidx.core.content.ContextCompat (getMainExecutor).
package G4;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

import org.osmdroid.config.Configuration;

public final class a_2 {
	/** getInstance, as the provider whose fields the app sets (b_2) */
	public static synchronized b_2 r() {
		if (!(Configuration.getInstance() instanceof b_2)) {
			Configuration.setConfigurationProvider(new b_2());
		}
		return (b_2) Configuration.getInstance();
	}

	/** ContextCompat.getMainExecutor */
	public static Executor t(Context context) {
		return ContextCompat.getMainExecutor(context);
	}
}
