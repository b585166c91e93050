package helpdate

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of HelpDateFragment: the pattern to start from (null or blank: the predefined mode). */
class HelpDateArgs(val dateFormat: String?) : NavArgs {
	fun toBundle() = Bundle().apply { putString("dateFormat", dateFormat) }

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle) = HelpDateArgs(bundle.getString("dateFormat"))
	}
}
