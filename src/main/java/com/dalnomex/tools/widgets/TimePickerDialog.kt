/*
 * Shows a bottom-anchored dialog of wheel pickers for year, month, day, hour, minute and second,
 * each labelled with a suffix character. The view is inflated in onCreateView, the pickers are
 * looked up and filled in onViewCreated, and onStart then sizes the window. The picker fields are
 * lateinit, so any method that touches them only works after onViewCreated. The shared calendar
 * seeds the year, month and day pickers and is rewritten by updateDayPicker, which the year and
 * month change listeners can reach through the dialog they receive. onShown fires once the pickers
 * are ready, so callers can then call showTimeViews or setTitle.
 */
package com.dalnomex.tools.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.shawnlin.numberpicker.NumberPicker
import com.dalnomex.tools.R
import shared.tools.core.util.TimeUtils
import shared.tools.core.widget.CloseClickListener
import shared.tools.core.widget.ConfirmClickListener
import shared.tools.core.widget.MonthChangeListener
import shared.tools.core.widget.YearChangeListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimePickerDialog(private val mContext: Context? = null) : DialogFragment() {

    companion object {
        /**
         * Lower bound shared by the hour, minute and second pickers.
         */
        const val DEFAULT_ZERO = 0
    }

    lateinit var rootView: View
    lateinit var yearPickView: NumberPicker
    lateinit var monthPickView: NumberPicker
    lateinit var dayPickView: NumberPicker
    lateinit var hourPickView: NumberPicker
    lateinit var minPickView: NumberPicker
    lateinit var secondPickView: NumberPicker
    lateinit var closeView: View
    lateinit var confirmView: View

    var onTimeSelected: ((year: Int, month: Int, day: Int, hour: Int, minute: Int) -> Unit)? = null
    var onTimeChanged: ((min: Int, second: Int, millisecond: Int) -> Unit)? = null

    /**
     * Starts at the current moment; initYearPicker, initMonthPicker and initDayPicker read it, and
     * updateDayPicker overwrites its year, month and day.
     */
    var calendar: Calendar = Calendar.getInstance()

    var onShown: (() -> Unit)? = null

    /**
     * Collapses the dialog to hour and minute only; GONE also frees the space of the hidden
     * pickers.
     */
    fun showTimeViews() {
        yearPickView.visibility = View.GONE
        monthPickView.visibility = View.GONE
        dayPickView.visibility = View.GONE
        hourPickView.visibility = View.VISIBLE
        minPickView.visibility = View.VISIBLE
        secondPickView.visibility = View.GONE
    }

    fun initDayPicker() {
        dayPickView.minValue = 1

        // For a 30-day month this gives 30, so the labels run from "1日" to "30日" and each label
        // sits at index value minus one.
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val dayValues = Array(days) {
            "${it + 1}日"
        }
        dayPickView.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayPickView.displayedValues = dayValues
        dayPickView.value = calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun initHourPicker() {
        hourPickView.minValue = DEFAULT_ZERO
        hourPickView.maxValue = 23
        val hourValues = Array(24) {
            "${it}时"
        }
        hourPickView.displayedValues = hourValues

        // The hour comes from the live clock rather than from calendar, so it reflects the moment
        // this method runs.
        val currentDate = Date()
        val sdf = SimpleDateFormat("HH", Locale.CHINA)
        val hour = sdf.format(currentDate)
        hourPickView.value = hour.toInt()
    }

    fun initMinutePicker() {
        minPickView.minValue = DEFAULT_ZERO
        minPickView.maxValue = 59
        val values = Array(60) {
            "${it}分"
        }
        minPickView.displayedValues = values
        minPickView.value = TimeUtils.formatCurrentMinute().toInt()
    }

    fun initMonthPicker() {
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val monthValues = Array(12) {
            "${it + 1}月"
        }
        monthPickView.minValue = 1
        monthPickView.maxValue = 12
        monthPickView.displayedValues = monthValues
        monthPickView.value = currentMonth
    }

    fun initSecondPicker() {
        secondPickView.minValue = DEFAULT_ZERO
        secondPickView.maxValue = 59
        val values = Array(60) {
            "${it}秒"
        }
        secondPickView.displayedValues = values
        // Seeded from the live clock's current second, formatted as two digits and parsed back to
        // an int.
        secondPickView.value = SimpleDateFormat("ss", Locale.CHINA).format(Date()).toInt()
    }

    fun initYearPicker() {
        val currentYear = calendar.get(Calendar.YEAR)
        // The 100 slots match the range current-50 to current+49 inclusive; for a current year Y
        // the first label is for Y-50 and the last is for Y+49.
        val yearValues = Array(100) { "" }
        val minYearValue = currentYear - 50
        val maxYearValue = currentYear + 49
        yearPickView.maxValue = maxYearValue
        yearPickView.minValue = minYearValue
        var index = 0
        for (year in minYearValue..maxYearValue) {
            yearValues[index] = "${year}年"
            index++
        }
        yearPickView.value = currentYear
        yearPickView.displayedValues = yearValues
    }

    /**
     * Resizes the day picker to the month chosen in the year and month pickers; month values are
     * 1-based, so one is subtracted before writing to Calendar.
     */
    fun updateDayPicker() {
        calendar.set(Calendar.YEAR, yearPickView.value)
        calendar.set(Calendar.MONTH, monthPickView.value - 1)
        // Rolling back from the first day yields the last day of the selected month
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // roll keeps the month fixed, so in a non-leap February day 1 wraps to 28; the calendar is
        // left holding that last day.
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        val maxDays = calendar.get(Calendar.DAY_OF_MONTH)
        dayPickView.maxValue = maxDays
        // The label count equals maxDays, matching the new range 1 to maxDays.
        val dayValues = Array(maxDays) {
            "${it + 1}日"
        }
        dayPickView.displayedValues = dayValues
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.dialog_time_picker, container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Runs at each start, once the dialog window exists; the height comes from the dp_320
        // dimension, read through the constructor context when one was given and otherwise through
        // the fragment's own context.
        val window = dialog?.window
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (mContext ?: requireContext()).resources.getDimension(R.dimen.dp_320).toInt()
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //初始化组件
        yearPickView = rootView.findViewById(R.id.year)
        monthPickView = rootView.findViewById(R.id.month)
        dayPickView = rootView.findViewById(R.id.day)
        hourPickView = rootView.findViewById(R.id.hour)
        minPickView = rootView.findViewById(R.id.min)
        secondPickView = rootView.findViewById(R.id.second)
        closeView = rootView.findViewById(R.id.close)
        confirmView = rootView.findViewById(R.id.confirm)
        // Pickers are filled before any listener is attached, so the year and month listeners,
        // which hold this dialog, only ever see initialised pickers.
        initYearPicker()
        initMonthPicker()
        initDayPicker()
        initHourPicker()
        initMinutePicker()
        initSecondPicker()

        closeView.setOnClickListener(CloseClickListener(this))
        confirmView.setOnClickListener(ConfirmClickListener(this))
        yearPickView.setOnValueChangedListener(YearChangeListener(this))
        monthPickView.setOnValueChangedListener(MonthChangeListener(this))
        // Invoked last so that the callback can safely touch any picker field.
        onShown?.invoke()
    }

    fun setTitle(title: String) {
        // Needs rootView, so calling this before onCreateView throws because the lateinit field is
        // still unset.
        rootView.findViewById<TextView>(R.id.title).text = title
    }
}
