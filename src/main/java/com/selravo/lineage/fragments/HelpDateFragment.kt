/*
 * Lets the user build a SimpleDateFormat pattern, either by choosing a date preset and a time
 * preset or by typing and assembling one, and previews it against one fixed Date. onCreateView
 * inflates the layout and gathers the required children into the binding. onViewCreated labels the
 * presets, wires every listener, adds one card per pattern token, and then picks the starting mode
 * from the navigation argument. Preset clicks rewrite the text input through setFirstPart and
 * setSecondPart, and every text change refreshes the preview. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.selravo.lineage.fragments

import databinding.FragmentHelpDateBinding
import fragment.FragmentMenuProvider
import helpdate.FormatMode
import helpdate.HelpDateArgs
import util.LocaleHelper
import views.ViewFinder

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

import java.text.SimpleDateFormat
import java.util.Date

class HelpDateFragment : Fragment() {

    private var _binding: FragmentHelpDateBinding? = null
    /**
     * Non-null accessor over _binding that throws a NullPointerException if used before
     * onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Resolved lazily from the fragment arguments; requireArguments throws if the fragment was
     * created without any.
     */
    private val args: HelpDateArgs by NavArgsLazy(HelpDateArgs::class) { requireArguments() }
    /**
     * mFirstPart and mSecondPart hold the date and time halves of a preset choice. Each setter
     * rebuilds the whole input from both, so "dd MMMM, yyyy" and "HH:mm" become "dd MMMM, yyyy
     * HH:mm".
     */
    private var mFirstPart: String = ""
    private var mSecondPart: String = ""

    private val dateFormats = listOf(
        "dd MMMM, yyyy",
        "MMMM dd, yyyy",
        "yyyy MMMM dd"
    )
    private val timeFormats = listOf(
        "HH:mm",
        "hh:mm a"
    )
    /**
     * Created once with the fragment, so the radio labels, card examples and preview all show the
     * same instant rather than the time of each redraw.
     */
    private val now = Date()

    // Pattern letters shown as cards, each with the string resource that describes it
    private val dateFormatTokens = mapOf(
        "d" to 2131886173,
        "dd" to 2131886173,
        "M" to 2131886358,
        "MM" to 2131886358,
        "MMM" to 2131886358,
        "MMMM" to 2131886358,
        "y" to 2131886552,
        "yy" to 2131886552,
        "H" to 2131886219,
        "HH" to 2131886219,
        "m" to 2131886357,
        "mm" to 2131886357,
        "s" to 2131886495,
        "ss" to 2131886495,
        "a" to 2131886116,
        "E" to 2131886175,
        "EEEE" to 2131886175,
        "z" to 2131886527,
        "zzzz" to 2131886527,
        "Z" to 2131886527,
        "D" to 2131886174,
        "k" to 2131886220,
        "h" to 2131886218,
        "K" to 2131886217,
        "w" to 2131886547,
        "W" to 2131886546,
        "F" to 2131886176,
        "S" to 2131886356,
        "G" to 2131886184,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131492925, container, false)
        // Each required child is looked up by ID, and a missing one fails at once with its
        // resource name rather than later as a bare null.
        val customLayout = ViewFinder.findChild(view, 2131296444) as LinearLayoutCompat?
            ?: throw missingViewError(view, 2131296444)
        val cardList = ViewFinder.findChild(view, 2131296445) as LinearLayoutCompat?
            ?: throw missingViewError(view, 2131296445)
        val formatInput = ViewFinder.findChild(view, 2131296456) as TextInputEditText?
            ?: throw missingViewError(view, 2131296456)
        val dateRadio1 = ViewFinder.findChild(view, 2131296540) as MaterialRadioButton?
            ?: throw missingViewError(view, 2131296540)
        val dateRadio2 = ViewFinder.findChild(view, 2131296541) as MaterialRadioButton?
            ?: throw missingViewError(view, 2131296541)
        val dateRadio3 = ViewFinder.findChild(view, 2131296542) as MaterialRadioButton?
            ?: throw missingViewError(view, 2131296542)
        val dateRadio4 = ViewFinder.findChild(view, 2131296543) as MaterialRadioButton?
            ?: throw missingViewError(view, 2131296543)
        val predefinedLayout = ViewFinder.findChild(view, 2131296544) as LinearLayoutCompat?
            ?: throw missingViewError(view, 2131296544)
        val timeRadio1 = ViewFinder.findChild(view, 2131296545) as MaterialRadioButton?
            ?: throw missingViewError(view, 2131296545)
        val timeRadio2 = ViewFinder.findChild(view, 2131296546) as MaterialRadioButton?
            ?: throw missingViewError(view, 2131296546)
        val timeRadio3 = ViewFinder.findChild(view, 2131296547) as MaterialRadioButton?
            ?: throw missingViewError(view, 2131296547)
        val customButton = ViewFinder.findChild(view, 2131296649) as MaterialButton?
            ?: throw missingViewError(view, 2131296649)
        val predefinedButton = ViewFinder.findChild(view, 2131296650) as MaterialButton?
            ?: throw missingViewError(view, 2131296650)
        val preview = ViewFinder.findChild(view, 2131296752) as MaterialTextView?
            ?: throw missingViewError(view, 2131296752)
        // The inflated root must itself be a LinearLayoutCompat, or this cast throws a
        // ClassCastException.
        val root = view as LinearLayoutCompat
        _binding = FragmentHelpDateBinding(
            root, customLayout, cardList, formatInput, dateRadio1, dateRadio2, dateRadio3,
            dateRadio4, predefinedLayout, timeRadio1, timeRadio2, timeRadio3,
            customButton, predefinedButton, preview
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Tying the provider to viewLifecycleOwner removes the menu entries when the view is
        // destroyed, even though the fragment may live on.
        activity?.addMenuProvider(FragmentMenuProvider(1, this), viewLifecycleOwner)

        binding.apply {

            // Radio labels show the current instant in each preset format, giving the user a
            // sample rather than the raw pattern.
            dateRadio1.text = SimpleDateFormat(dateFormats[0], LocaleHelper.getLocale()).format(now)
            dateRadio2.text = SimpleDateFormat(dateFormats[1], LocaleHelper.getLocale()).format(now)
            dateRadio3.text = SimpleDateFormat(dateFormats[2], LocaleHelper.getLocale()).format(now)
            timeRadio1.text = SimpleDateFormat(timeFormats[0], LocaleHelper.getLocale()).format(now)
            timeRadio2.text = SimpleDateFormat(timeFormats[1], LocaleHelper.getLocale()).format(now)
            predefinedButton.setOnClickListener { setMode(FormatMode.PREDEFINED) }
            customButton.setOnClickListener { setMode(FormatMode.CUSTOM) }
            dateRadio1.setOnClickListener { setFirstPart(dateFormats[0]) }
            dateRadio2.setOnClickListener { setFirstPart(dateFormats[1]) }
            dateRadio3.setOnClickListener { setFirstPart(dateFormats[2]) }
            // Clearing one half still keeps the joining space, so an empty date half with "HH:mm"
            // gives " HH:mm".
            dateRadio4.setOnClickListener { setFirstPart("") }
            timeRadio1.setOnClickListener { setSecondPart(timeFormats[0]) }
            timeRadio2.setOnClickListener { setSecondPart(timeFormats[1]) }
            timeRadio3.setOnClickListener { setSecondPart("") }
            formatInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Fires for typing, for setText from the preset setters and for card appends, so
                // the preview follows every change. A pattern such as "'abc" with an unterminated
                // quote throws IllegalArgumentException, and the preview is then blank.
                override fun afterTextChanged(s: Editable?) {
                    preview.text = try {
                        SimpleDateFormat(s.toString(), LocaleHelper.getLocale()).format(now)
                    } catch (e: IllegalArgumentException) {
                        ""
                    }
                }
            })

            // Each token gets an inflated card showing the token, its description and a sample.
            // Tapping the card appends the token to the end of the input, whatever the cursor
            // position.
            dateFormatTokens.forEach { entry ->
                val itemView: View = LayoutInflater.from(binding.cardList.context)
                    .inflate(
                        2131492945,
                        binding.cardList, false
                    )
                val description = ViewFinder.findChild(itemView, 2131296469) as MaterialTextView?
                    ?: throw missingViewError(itemView, 2131296469)
                val token = ViewFinder.findChild(itemView, 2131296585) as MaterialTextView?
                    ?: throw missingViewError(itemView, 2131296585)
                val example = ViewFinder.findChild(itemView, 2131296920) as MaterialTextView?
                    ?: throw missingViewError(itemView, 2131296920)
                val card = itemView as MaterialCardView
                token.text = entry.key
                description.text = getString(entry.value)
                // Formats only the token itself, so "yy" shows a two-digit year and "EEEE" a full
                // weekday name.
                example.text = SimpleDateFormat(entry.key, LocaleHelper.getLocale()).format(now)
                card.setOnClickListener { formatInput.append(entry.key) }
                binding.cardList.addView(card)
            }
        }
        // A null or blank argument starts predefined mode. performClick checks each radio and runs
        // its listener, so the input ends up as "dd MMMM, yyyy HH:mm". Any other value switches to
        // custom mode and loads the pattern, and the text watcher then fills the preview.
        val input = args.dateFormat ?: ""
        if (input.isBlank()) {
            binding.predefinedButton.performClick()
            binding.dateRadio1.performClick()
            binding.timeRadio1.performClick()
        } else {
            binding.customButton.performClick()
            binding.formatInput.setText(input)
        }

    }

    /**
     * Replaces the whole input, so any pattern typed in custom mode is discarded when a date
     * preset is clicked.
     */
    fun setFirstPart(
        text: String,
    ) {
        mFirstPart = text
        binding.formatInput.setText("$mFirstPart $mSecondPart")
    }

    /**
     * Only swaps which layout is visible. The input text and both stored halves are left as they
     * are, so the current pattern carries across modes.
     */
    fun setMode(
        mode: FormatMode,
    ) {
        when (mode) {
            FormatMode.PREDEFINED -> {
                binding.predefinedLayout.visibility = View.VISIBLE
                binding.customLayout.visibility = View.GONE
            }

            FormatMode.CUSTOM -> {
                binding.customLayout.visibility = View.VISIBLE
                binding.predefinedLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors setFirstPart for the time half and rewrites the input from both halves.
     */
    fun setSecondPart(
        text: String,
    ) {
        mSecondPart = text
        binding.formatInput.setText("$mFirstPart $mSecondPart")
    }

    override fun onPause() {
        // Hides the soft keyboard before pausing, using the root view's window token to identify
        // the window.
        val imm = context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, and any later use of binding throws.
        _binding = null
    }

    /**
     * Returns the exception rather than throwing it, so callers can write it after the elvis
     * operator. getResourceName itself throws Resources.NotFoundException for an unknown ID.
     */
    private fun missingViewError(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }
}
