/*
 * Downloads the courses offered for sale when the view model is created, picks the one nearest to
 * the current coordinates, and turns the result into form rows for the fragment. Data moves from
 * downloadCourses into the courses and nearestCourse fields, then through setupForm into
 * formItems. startLoading and stopLoading wrap the request. setupForm reads both fields, so it
 * must run after they are assigned.
 */
package cz.seltevex.teetime.ui.driving

import android.app.Application

import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.model.SaleProductCourse
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem

import kotlinx.coroutines.launch

class DrivingConfigViewModel(application: Application) : FormViewModel(application) {

    var courses: List<SaleProductCourse>? = null
    var nearestCourse: SaleProductCourse? = null

    init {
        viewModelScope.launch {

        }

        // Calling this from init starts the request as soon as the view model exists, before the
        // fragment observes formItems.
        downloadCourses()
    }

    /**
     * With courses A, B, C and nearest B, the result is Header, B, Header, A, B, C, EmptyItem, so
     * the nearest course appears twice. With no nearest course, it is EmptyItem, A, B, C,
     * EmptyItem. With courses null, it is a single EmptyItem.
     */
    override fun setupForm() {
        val items = mutableListOf<FormItem>()

        courses?.let { courseList ->
            nearestCourse?.let { course ->
                items.also {
                    it.add(HeaderItem(R.string.NEAREST_COURSE.localized()))
                    // The loading state is read once, when the row is built, and is not updated
                    // afterwards.
                    it.add(CourseItem(ListableFormItem(course, listOf(course), isLoading.value), listOf()))
                    it.add(HeaderItem(R.string.OTHERS.localized()))
                }
            } ?: run {
                items.add(EmptyItem())
            }

            courseList.forEach {
                items.add(CourseItem(ListableFormItem(it, listOf(it), isLoading.value), listOf()))
            }
        }

        items.add(EmptyItem())

        formItems.value = items
    }

    fun downloadCourses() {
        startLoading()
        ApiCalls.getCoursesForProductSale({
            // Null data skips assigning the fields and rebuilding the form, but the success path
            // still calls stopLoading.
            it.data?.let {
                courses = it
                // Missing distances count as 9999.0. Distances are compared exactly, and the stable
                // sort keeps list order for equal ones. An empty list leaves
                // this null.
                LocationHelper.getInstance()?.coords?.let { coords ->
                    nearestCourse = it.sortedWith(Comparator { o1, o2 -> (o1.distance(coords) ?: 9999.0).compareTo(o2.distance(coords) ?: 9999.0) }).firstOrNull()
                }
                // Without coordinates, nearestCourse keeps its earlier value, which is null on the
                // first load.
                setupForm()
            }

            stopLoading()
        }, {
            // Failure passes the error to stopLoading and leaves courses and the form unchanged.
            stopLoading(it)
        })
    }

    // after selection of a course
    fun submit(course: SaleProductCourse) {
        // The course is kept in the shared DrivingProvider instance rather than in this view
        // model.
        DrivingProvider.shared.course = course
    }
}
