/*
 * Drives a manager's statistics screen. It keeps the chosen course, date and period type as live
 * data, turns them into a list of form items, and fetches figures for the matching date range. Any
 * change to course, date or type, whether from onSelected, select or the default course in
 * setupForm, makes the observers rebuild the form and call download. download turns the period
 * type into a start and end date. Its success callback stores the response in overview and
 * rebuilds the form again so the figures appear. Rebuilds run on the IO scope and post to
 * formItems on the main scope, and a generation counter decides which rebuild wins.
 */
package cz.seltevex.teetime.ui.manager.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.ManagerCoursesProvider
import cz.seltevex.teetime.model.DateValue
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.ManagerCourse
import cz.seltevex.teetime.model.ManagerOverview
import cz.seltevex.teetime.model.ManagerOverviewType
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DateValueItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem
import cz.seltevex.teetime.utils.isToday
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.monthName
import cz.seltevex.teetime.utils.shortDate
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

//region MAIN
class ManagerOverviewViewModel(
    application: Application
) : FormViewModel(application) {
    //region PROPERTIES
    val overview = MutableLiveData<ManagerOverview?>(null)
    /**
     * Holds the course whose id download sends to the API. It is filled by setupForm with the
     * first managed course, or by onSelected with the user's choice.
     */
    val course = MutableLiveData<ManagerCourse?>(null)
    /**
     * Starts at the device's current date. In month and year modes only its month and year affect
     * download, but the full date is kept and shown in day mode.
     */
    val date = MutableLiveDataNonnull(
        LocalDate.now()
    )
    /**
     * Selects both the date label built in setupForm and the range download computes. It changes
     * through select.
     */
    val type = MutableLiveDataNonnull(
        ManagerOverviewType.day
    )
    /**
     * Each setupForm call increments this and keeps its own number. If rebuild A takes 1 and
     * rebuild B takes 2, and A finishes last, A sees 1 against 2 and drops its list.
     */
    private var formGeneration = 0
    //endregion PROPERTIES

    //region SETUP
    init {
        // viewModelScope runs on the main thread, which observeForever requires. Each of the three
        // observers calls setupForm and then download on every assignment to its property.
        viewModelScope.launch {
            date.observeForever {
                setupForm()
                download()
            }
            course.observeForever {
                setupForm()
                download()
            }
            type.observeForever {
                setupForm()
                download()
            }
        }
        // Posts a list holding one spacer item as the form's first content, before any rebuild has
        // built one.
        scopeIO.launch {
            val items: MutableList<FormItem> = mutableListOf()
            items.add(EmptyItem())
            scopeMainThread.launch {
                formItems.value = items
            }
        }
    }

    override fun setupForm() {
        // Each call starts its own coroutine, so several rebuilds can run at once. Only the most
        // recently started rebuild posts its items.
        val generation = ++formGeneration
        scopeIO.launch {
            val items: MutableList<FormItem> = mutableListOf()
            // region COURSES
            items.add(EmptyItem())
            // Read on the IO scope on every rebuild. The order of this list decides which course
            // becomes the default.
            val courses = ManagerCoursesProvider.getManagerCourses()
            // The first managed course is taken until one is picked (with a single course no
            // picker is offered); setting it rebuilds the form and downloads.
            if (course.value == null && courses.isNotEmpty()) {
                // course.value is checked again on the main thread because onSelected or another
                // rebuild may have set it after the IO-side check.
                scopeMainThread.launch { if (course.value == null) course.value = courses.first() }
            }
            // Select a course if there are multiple courses
            if (courses.size > 1) {
                // The picker gets the current course, which is still null in the rebuild that
                // schedules the default. That form shows no selection until the rebuild started by
                // the new course posts.
                items.add(
                    CourseItem(ListableFormItem(
                        course.value,
                        courses
                    ), emptyList())
                )
                items.add(EmptyItem())
            }
            //endregion COURSES

            // region TYPE
            val types = listOf(
                ManagerOverviewType.day,
                ManagerOverviewType.month,
                ManagerOverviewType.year
            )
            // The selected index is the position of type.value in types, so month gives 1. select
            // maps an index back through the item's items, so this order is what links the two.
            items.add(SegmentedControlItem(
                "",
                types,
                types.indexOf(type.value)
            ))
            items.add(EmptyItem())
            //endregion TYPE

            // region SELECTED DATE
            when (type.value) {
                // Day mode shows the full short date and offers no options.
                ManagerOverviewType.day -> {
                    items.add(
                        DateValueItem(ListableFormItem(
                            selected = DateValue(date.value, date.value.shortDate()),
                            options = emptyList()
                        ))
                    )
                }
                // Month and year modes show only the period and carry one option with the current
                // date and an empty label. A DateValue reaching onSelected sets date from its date
                // field.
                ManagerOverviewType.month -> {
                    items.add(
                        DateValueItem(ListableFormItem(
                            selected = DateValue(date.value, "${date.value.monthName()} ${date.value.year}"),
                            options = listOf(DateValue(date.value, ""))
                        ))
                    )
                }
                ManagerOverviewType.year -> {
                    items.add(
                        DateValueItem(ListableFormItem(
                            selected = DateValue(date.value, date.value.year.toString()),
                            options = listOf(DateValue(date.value, ""))
                        ))
                    )
                }
                // Nothing is added for the date while type has no value.
                null -> {}
            }
            // endregion SELECTED DATE

            // region RESERVATIONS
            overview.value?.let { o ->
                date.value?.let { d ->
                    // region STATS
                    if (type.value == ManagerOverviewType.day && d.isToday()) {
                        // Current statistics appear only in day mode when the selected date is
                        // today. Every other date or mode goes straight to the overall figures.
                        items.add(HeaderItem(R.string.MGR_CURRENT_STATISTICS.localized()))
                        // Counts render as the number followed by x, so 3 becomes 3x.
                        items.add(
                            LabelValueItem(
                                title = R.string.MGR_ACTUAL_GOLFERS.localized(),
                                description = "${o.actualCountGolferCourse}x"
                            )
                        )
                        items.add(
                            LabelValueItem(
                                title = R.string.MGR_ACTUAL_BUGGY.localized(),
                                description = "${o.actualCountBuggy}x"
                            )
                        )
                        items.add(
                            LabelValueItem(
                                title = R.string.MGR_ACTUAL_COACH.localized(),
                                description = "${o.actualCountGolferCoach}x"
                            )
                        )
                        items.add(
                            LabelValueItem(
                                title = R.string.MGR_ACTUAL_ACADEMY.localized(),
                                description = "${o.actualCountGolferAcademy}x"
                            )
                        )
                    }
                    // endregion STATS
                }


                //region OVERALL STATS
                items.add(HeaderItem(R.string.MGR_OVERALL_STATS.localized()))
                // This section and all the sections after it appear whenever an overview has been
                // downloaded, whatever the type and date.
                items.add(
                    LabelValueItem(
                        title = R.string.MGR_TOTAL_HOME_PLAYERS.localized(),
                        description = "${o.countHomeGolfers}x"
                    )
                )
                items.add(
                    LabelValueItem(
                        title = R.string.MGR_TOTAL_PAYING_PLAYERS.localized(),
                        description = "${o.countPayingGolfers}x"
                    )
                )
                // Money values go through formatted(), unlike counts, which get an x suffix.
                items.add(
                    LabelValueItem(
                        title = R.string.SALES.localized(),
                        description = o.salesFee.formatted()
                    )
                )
                //endregion OVERALL STATS


                // region BUGGY
                items.add(HeaderItem("BUGGY"))
                items.add(
                    LabelValueItem(
                        title = R.string.COUNT.localized(),
                        description = "${o.countBuggy}x"
                    )
                )
                items.add(
                    LabelValueItem(
                        title = R.string.SALES.localized(),
                        description = o.salesBuggy.formatted()
                    )
                )
                // endregion BUGGY

                // region DRIVING RANGE
                items.add(HeaderItem(R.string.DRIVING_RANGE.localized()))
                items.add(
                    LabelValueItem(
                        title = R.string.COUNT.localized(),
                        description = "${o.drivingCountAll}x"
                    )
                )
                items.add(
                    LabelValueItem(
                        title = R.string.SALES.localized(),
                        description = o.drivingSalesAll.formatted()
                    )
                )
                // endregion DRIVING RANGE

                // region COACH
                items.add(HeaderItem(R.string.MGR_COACH_LESSONS.localized()))
                items.add(
                    LabelValueItem(
                        title = R.string.COUNT.localized(),
                        description = "${o.countCoach}x"
                    )
                )
                items.add(
                    LabelValueItem(
                        title = R.string.SALES.localized(),
                        description = o.salesCoach.formatted()
                    )
                )
                // endregion COACH

                // region TOTAL REVENUE
                items.add(HeaderItem(R.string.MGR_TOTAL_REVENUE.localized()))
                // Both the header and this row use the total revenue string. The value shown is
                // sumReception.
                items.add(
                    LabelValueItem(
                        title = R.string.MGR_TOTAL_REVENUE.localized(),
                        description = o.sumReception.formatted()
                    )
                )
                // endregion TOTAL REVENUE

                // region NON STANDARD OPERATIONS
                items.add(HeaderItem(R.string.MGR_NON_STANDARD_OPS.localized()))
                // Each row in this section is a count from the overview with an x suffix.
                items.add(
                    LabelValueItem(
                        title = R.string.MGR_CANCELLED.localized(),
                        description = "${o.cancelledReservations}x"
                    )
                )
                items.add(
                    LabelValueItem(
                        title = R.string.MGR_NS_CANCELLED.localized(),
                        description = "${o.nsCancelledReservations}x"
                    )
                )
                items.add(
                    LabelValueItem(
                        title = R.string.MGR_DELETED_OPS.localized(),
                        description = "${o.deletedItemsOPS}x"
                    )
                )
                items.add(
                    LabelValueItem(
                        title =R.string.MGR_PAID_CANCELS.localized(),
                        description = "${o.cancellationPaidGames}x"
                    )
                )
                items.add(
                    LabelValueItem(
                        title = R.string.MGR_MANUAL_CHANGES.localized(),
                        description = "${o.manualPriceChange}x"
                    )
                )
                items.add(
                    LabelValueItem(
                        title = R.string.MGR_UNFINISHED.localized(),
                        description = "${o.countUnfinishedReservations}x"
                    )
                )
                // endregion NON STANDARD OPERATIONS
            }
            //endregion RESERVATIONS

            // region POST
            scopeMainThread.launch {
                // The check happens here, after building, so a rebuild that started earlier but
                // finishes later cannot replace a newer list.
                if (generation == formGeneration) formItems.value = items
            }
            // endregion POST
        }
    }
    //endregion SETUP

    //region API
    fun download() {
        // Nothing is requested while no course is set. The course starts as null, so the first
        // form is built without figures until setupForm or onSelected sets one.
        val course = this.course.value?.id ?: return
        val selectedDate = this.date.value ?: return
        // Today is read separately from the selected date so a current month or year can be cut
        // off at the day after today.
        val today = LocalDate.now()
        var startDate: LocalDate
        var endDate: LocalDate
        // Each branch sets a start at the period's first day and an end past it. Day mode asks for
        // the selected date through addDays(selectedDate, 1).
        when (type.value) {
            ManagerOverviewType.day -> {
                startDate = selectedDate
                endDate = addDays(selectedDate, 1)
            }
            ManagerOverviewType.month -> {
                // The month range starts on the 1st of the selected month, and the selected day is
                // dropped.
                startDate = LocalDate.of(selectedDate.year, selectedDate.month, 1)
                // The current month ends the day after today rather than at the next month's 1st.
                // For example, on the 20th it requests the 1st through the 21st. Any other month
                // requests its 1st through the 1st of the following month.
                endDate = if (selectedDate.month == today.month &&
                    selectedDate.year == today.year
                ) {
                    LocalDate.of(selectedDate.year, selectedDate.month, today.dayOfMonth).plusDays(1)
                } else {
                    startDate.plusMonths(1)
                }
            }
            ManagerOverviewType.year -> {
                // The year range starts on January 1 of the selected year, whatever the selected
                // month and day.
                startDate = LocalDate.of(selectedDate.year, 1,1)
                // The current year ends the day after today. Any other year requests January 1 through
                // January 1 of the next year, since plusMonths(12) adds a whole year.
                endDate = if (selectedDate.year == today.year) {
                    // Uses today's month and day inside the selected year. Because the years match
                    // in this branch, that is today.
                    LocalDate.of(selectedDate.year, today.month, today.dayOfMonth).plusDays(1)
                } else {
                    startDate.plusMonths(12)
                }
            }
        }
        // startLoading pairs with stopLoading in both callbacks. The error callback passes its
        // value to stopLoading and leaves overview unchanged, so the last figures stay shown.
        startLoading()
        // The period type is sent along with the range. On success the response's data replaces
        // overview and setupForm rebuilds. download is not called again there, so this does not
        // loop.
        ApiCalls.getManagerOverview(
            idCourse = course,
            dateFrom = startDate,
            dateTo = endDate,
            type = type.value,
            success = {
                stopLoading()
                overview.value = it.data
                setupForm()
            },
            error = { stopLoading(it) }
        )
    }
    //endregion API

    //region ACTIONS
    override fun select(type: FormItem) {
        // Only segmented control items are handled. The parameter named type shadows the property,
        // so the property is reached as this.type.
        when (type) {
            is SegmentedControlItem -> {
                type.selected?.let {
                    // selected is an index into items, so index 2 maps to year given the order
                    // built in setupForm. Assigning type triggers the type observer, which
                    // rebuilds and downloads.
                    this.type.value = type.items[it] as ManagerOverviewType
                }
            }

            else -> {}
        }
    }

    /**
     * Takes items chosen in the course or date pickers and ignores other IBasicItem kinds. Each
     * assignment triggers that property's observer, even when the value equals the current one.
     */
    fun onSelected(item: IBasicItem) {
        when (item) {
            is ManagerCourse -> {
                course.value = item
            }

            is DateValue -> {
                // Only the date is taken from a DateValue, and its label is ignored.
                date.value = item.date
            }
        }
    }
    //endregion ACTIONS
}
//endregion MAIN
