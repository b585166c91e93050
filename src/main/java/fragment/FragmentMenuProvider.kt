package fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.EditText
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.selravo.lineage.R

/**
 * Menus of the app's fragments by index; the code creates index 1 only: the date-format help's
 * done item. It sets the fragment result [REQUEST_DATE_FORMAT] with the typed pattern under
 * [KEY_DATE_FORMAT] on the screen's FragmentManager (where the opener listens) and goes back.
 */
@Suppress("UNUSED_PARAMETER")
class FragmentMenuProvider(index: Int, private val fragment: Fragment) : MenuProvider {

	override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
		menuInflater.inflate(R.menu.help_date, menu)
	}

	override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
		if (menuItem.itemId != R.id.menu_done) return false
		val pattern = ViewCompat.requireViewById<EditText>(fragment.requireView(), R.id.help_date_input).text.toString()
		val manager = fragment.parentFragmentManager
		manager.setFragmentResult(REQUEST_DATE_FORMAT, Bundle().apply { putString(KEY_DATE_FORMAT, pattern) })
		manager.popBackStack()
		return true
	}

	companion object {
		const val REQUEST_DATE_FORMAT = "date_format_request"
		const val KEY_DATE_FORMAT = "date_format"
	}
}
