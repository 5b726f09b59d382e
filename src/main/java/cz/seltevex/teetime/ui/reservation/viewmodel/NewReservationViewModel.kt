/*
 * Holds the state of the new-reservation form as LiveData: course, day, resource, game type,
 * flight size and the show-full-flights preference. Every change rebuilds the form item list in
 * setupForm. Each course and day pair is handed to ResourceProvider.ensureDownloaded. When
 * ResourceProvider's downloading flag changes, the resource selection and the latest bookable date
 * are checked against the resources for the chosen day. User input arrives through the two select
 * methods, which write back into the LiveData and so trigger a rebuild. submit copies the final
 * selection into ReservationProvider.shared.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.ResourceProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CgkData
import cz.seltevex.teetime.model.Count
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DaySelectorItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.ResourceItem
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class NewReservationViewModel(application: Application) : FormViewModel(application) {

    val showFullFlights = MutableLiveDataNonnull(Storage.showFullFlights)
    val date = MutableLiveDataNonnull<LocalDate>(LocalDate.now())
    /**
     * Starts 30 days ahead and is replaced by the selected resource's maxReservationDays once the
     * downloading observer runs with a resource selected.
     */
    val maxDate = MutableLiveDataNonnull<LocalDate>(LocalDate.now().addDays(30))
    val cgkData = MutableLiveDataNonnull<List<CgkData>>(emptyList())
    val course = MutableLiveData(ReservationProvider.shared.course)
    val resource = MutableLiveData<Resource?>(null)
    val gameType = MutableLiveData<GameType?>(null)
    val count = MutableLiveDataNonnull(1)
    var courseViewType: List<CourseViewType> = emptyList()
    /**
     * Emits whenever either the course or the date changes, so each course and day pair reaches
     * ResourceProvider.ensureDownloaded.
     */
    val courseDateMediator = MediatorLiveData<CourseDateHolder>()
    private var isDownloadingObserver: Observer<Boolean>? = null
    /**
     * Incremented by every setupForm call so that only the most recently started background build
     * is published.
     */
    private var formGeneration = 0

    init {
        // Each source pairs its new value with the other source's current value, so the holder
        // always carries both.
        courseDateMediator.addSource(course) { course: Course? -> courseDateMediator.value = CourseDateHolder(course, date.value) }
        courseDateMediator.addSource(date) { dateLd: LocalDate -> courseDateMediator.value = CourseDateHolder(course.value, dateLd) }

        // Late in the day, preselect tomorrow
        if (LocalDateTime.now().hour > 18) {
            // hour > 18 holds only from 19:00, so at 18:59 today stays selected.
            date.value = LocalDate.now().addDays(1)
        }

        viewModelScope.launch {
            date.observeForever {
                setupForm()
                downloadCgkSummary()
            }
            course.observeForever {
                setupForm()
            }
            courseDateMediator.observeForever {
                it.course?.let { course ->
                    ResourceProvider.ensureDownloaded(course, it.date)
                }
            }
            cgkData.observeForeverFreshly {
                setupForm()
            }
            count.observeForeverFreshly {
                setupForm()
            }
            resource.observeForeverFreshly { resource: Resource? ->
                resource?.let {
                    // Picking a resource resets the game type to its first one. Writing gameType
                    // then triggers setupForm through its own observer.
                    gameType.value = resource.gameTypes.firstOrNull()
                }
            }
            gameType.observeForeverFreshly {
                setupForm()
            }
            showFullFlights.observeForeverFreshly {
                setupForm()
            }

            // Runs on every change of ResourceProvider's downloading flag and reconciles the
            // selection with the resources now known for the chosen course and day.
            val downloadingObserver = Observer<Boolean> { isDownloading ->
                if (isDownloading) startLoading() else stopLoading()

                var resourceListT = course.value?.resources?.get(date.value)
                if (courseViewType.contains(CourseViewType.indoor)) {
                    // The indoor view always selects the first "SIM" resource, or null if there is
                    // none, and discards any earlier choice.
                    this@NewReservationViewModel.resource.value = resourceListT?.firstOrNull { res -> res.gameType == "SIM" }
                } else if (resourceListT != null) {
                    // Keep the current selection only if it is still offered for the chosen day
                    if (this@NewReservationViewModel.resource.value != null) {
                        // The current resource is kept only if some offered resource matches both
                        // its id and its gameTypes. Otherwise the first resource is chosen. If
                        // nothing is loaded for the day, this branch leaves the selection
                        // untouched.
                        if (resourceListT.any { res: Resource -> res.id == this@NewReservationViewModel.resource.value!!.id && res.gameTypes == this@NewReservationViewModel.resource.value!!.gameTypes }.not()
                        )
                            resource.value = resourceListT.firstOrNull()
                    } else resource.value = resourceListT.firstOrNull()
                }

                // For example, maxReservationDays of 14 sets maxDate to today plus 14. A null
                // value keeps the previous limit.
                resource.value?.maxReservationDays?.let { days ->
                    maxDate.value = LocalDate.now().addDays(days)
                }
                setupForm()
            }
            // Kept so that onCleared can detach this observer from the shared ResourceProvider
            // flag.
            isDownloadingObserver = downloadingObserver
            ResourceProvider.isDownloading.observeForever(downloadingObserver)
        }
    }

    override fun onCleared() {
        isDownloadingObserver?.let { ResourceProvider.isDownloading.removeObserver(it) }
        super.onCleared()
    }

    fun submit(): Boolean {
        // The preference is saved even when submit then returns false for lack of a resource.
        Storage.showFullFlights = showFullFlights.value
        return resource.value?.let {
            ReservationProvider.shared.resource = it
            ReservationProvider.shared.day = date.value
            ReservationProvider.shared.gameType = gameType.value
            // secondResources are set only when the course has resources for the day. Otherwise
            // the value already in ReservationProvider stays.
            course.value?.resources?.get(date.value)?.filter { res -> res.gameType == "GOLF" }?.let { secondResources ->
                ReservationProvider.shared.secondResources = secondResources
            }

            true
        } ?: false
    }

    override fun setupForm() {
        val generation = ++formGeneration
        // Builds the list off the main thread and then publishes it on the main thread.
        scopeIO.launch {
            val list = mutableListOf<FormItem>()

            course.value?.also { course ->
                list.add(DaySelectorItem(date.value))

                list += HeaderItem(localized(R.string.CHOSEN_COURSE))
                list += CourseItem(ListableFormItem(course, listOf(course)), courseViewType)

                var courseResources = course.resources?.get(date.value) ?: listOf()

                // With exactly one resource, the header is skipped and the options list is left
                // empty, so only the selected resource is shown.
                if (courseResources.size != 1) {
                    list += HeaderItem(localized(R.string.CHOOSE_RESOURCE))
                }

                list += ResourceItem(
                    ListableFormItem(
                        selected = resource.value,
                        options = if (courseResources.size == 1) listOf() else courseResources,
                        isLoading = ResourceProvider.isDownloading.value
                    )
                )
            }

            resource.value?.let { res ->
                if (res.gameTypes.size > 1) {
                    list += HeaderItem(localized(R.string.CHOOSE_HOLES_COUNT))
                    // The selected index is null when no game type is set and -1 when the current
                    // game type is not among this resource's types.
                    list += SegmentedControlItem(localized(R.string.CHOOSE_HOLES_COUNT), res.gameTypes, gameType.value?.let { res.gameTypes.indexOf(it) })
                }

                if (res.gameType == "GOLF") {
                    list += HeaderItem(localized(R.string.CHOOSE_FLIGHT_SIZE))
                    val values = listOf(1, 2, 3, 4)
                    // The current count is shown as an index into 1..4, so count 3 selects index 2
                    // and a count outside that range gives -1.
                    list += SegmentedControlItem(localized(R.string.CHOOSE_FLIGHT_SIZE), values.map { i -> Count(i) }, values.indexOf(count.value))
                }
            }

            list += HeaderItem(localized(R.string.PREFERENCES))
            list += CheckBoxItem(localized(R.string.SHOW_FULL_FLIGHT), selected = showFullFlights.value)

            scopeMainThread.launch {
                // Drops the result if setupForm was called again meanwhile, so an older build that
                // finishes late never overwrites a newer list.
                if (generation == formGeneration) {
                    updateFormItems(this@NewReservationViewModel, list)
                }
            }
        }
    }

    fun select(item: IBasicItem) {
        if (item is Resource) {
            resource.value = item
        }
    }

    override fun select(type: FormItem) {
        when (type) {
            is CheckBoxItem -> {
                // The checkbox is recognised by its localized label.
                if (type.text == localized(R.string.SHOW_FULL_FLIGHT)) {
                    showFullFlights.value = !showFullFlights.value
                }
            }
            is DaySelectorItem -> date.value = type.date
            is SegmentedControlItem -> type.selected?.also { selected ->
                when {
                    // The header tells which segmented control was used. The selected index is
                    // then looked up in that control's items.
                    type.header === localized(R.string.CHOOSE_FLIGHT_SIZE) -> count.value = (type.items[selected] as Count).number
                    type.header === localized(R.string.CHOOSE_HOLES_COUNT) -> gameType.value = (type.items[selected] as GameType)
                }
            }
        }
    }

    private fun downloadCgkSummary() {
        // A null current user counts as not a member, so no download happens.
        if (ContentRulesProvider.showCgk.and(UserManager.current?.isCgkMember == true)) {
            course.value?.let { course ->
                ApiCalls.getCgkSummary(date.value, { response -> val summary: List<CgkData>? = response.data
                    // The response is discarded if the course changed while the request was in
                    // flight, so data for a previous course never reaches cgkData.
                    if (course == this.course.value) {
                        cgkData.postValue(summary ?: emptyList())
                    }
                })
            }
        }
    }

    /**
     * Gives the mediator one value that carries both the course and the date.
     */
    data class CourseDateHolder(
        val course: Course?,
        val date: LocalDate,
    )
}
