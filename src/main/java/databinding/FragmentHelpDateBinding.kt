package databinding

import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

/** The views of layout 0x7f0c003d (the date-format help). */
class FragmentHelpDateBinding(
	val root: LinearLayoutCompat,
	val customLayout: LinearLayoutCompat,
	val cardList: LinearLayoutCompat,
	val formatInput: TextInputEditText,
	val dateRadio1: MaterialRadioButton,
	val dateRadio2: MaterialRadioButton,
	val dateRadio3: MaterialRadioButton,
	val dateRadio4: MaterialRadioButton,
	val predefinedLayout: LinearLayoutCompat,
	val timeRadio1: MaterialRadioButton,
	val timeRadio2: MaterialRadioButton,
	val timeRadio3: MaterialRadioButton,
	val customButton: MaterialButton,
	val predefinedButton: MaterialButton,
	val preview: MaterialTextView,
)
