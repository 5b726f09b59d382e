/*
 * Shows golf courses as clustered pins on a Google map and opens a course's detail or a new
 * reservation when a pin's info window is tapped. onCreateView wires a segmented type filter into
 * MapViewModel.activeType, then builds the map asynchronously: it places the camera, creates
 * CourseClusterManager and MarkerClusterRenderer, and attaches click handlers. When the camera
 * stops moving, CourseClusterManager asks the view model to download courses for the visible area,
 * and the filteredCourses observer rebuilds the cluster items through setItemToCluster. The
 * fragment instance is retained, so lastcameraPosition, saved in onPause, can restore the previous
 * view when the map is rebuilt. Each lifecycle callback is forwarded to the MapView.
 */
package cz.seltevex.teetime.ui.courses

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.databinding.FragmentMapBinding
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseType
import cz.seltevex.teetime.services.location.GpsCoords
import cz.seltevex.teetime.ui.reservation.fragment.CourseSelectionFragment
import cz.seltevex.teetime.utils.PermissionHelper

class MapFragment : BasicFragment() {

    companion object {
        /**
         * Argument key for a course type string that preselects a filter button; only the outer
         * and indoor types change the selection.
         */
        val VIEW_MODE = "VIEW_MODE"
        /**
         * Argument key for a boolean; when true, tapping an online course's info window starts a
         * reservation instead of opening course detail.
         */
        val RESERVATION_MODE = "RESERVATION_MODE"
    }

    /**
     * Read once from the arguments in onCreateView and then checked by the info window click
     * handler.
     */
    var reservationMode = false
    private lateinit var binding: FragmentMapBinding
    private lateinit var viewModel: MapViewModel
    /**
     * Null until getMapAsync delivers the map, so the code that runs inside that callback asserts
     * it with !!.
     */
    var map: GoogleMap? = null
    /**
     * Null until the map is ready; setItemToCluster does nothing while it is null.
     */
    var clusterManager: ClusterManager<CourseMarker>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        reservationMode = arguments?.getBoolean(RESERVATION_MODE, false) ?: false
        binding = FragmentMapBinding.inflate(inflater, container, false)
        val root = binding.root
        val viewModel: MapViewModel by viewModels()
        this.viewModel = viewModel
        // Maps each button to a filter value: the all button clears it to null, and the others
        // pick outer, indoor or driving.
        binding.segmentedControl.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.allButton) {
                viewModel.activeType.value = null
            }
            if (checkedId == R.id.coursesButton) {
                viewModel.activeType.value = CourseType.outer
            }
            if (checkedId == R.id.indoorsButton) {
                viewModel.activeType.value = CourseType.indoor
            }
            if (checkedId == R.id.drivingsButton) {
                viewModel.activeType.value = CourseType.driving
            }
        }
        val mode = CourseType.fromTextNullable(arguments?.getString(VIEW_MODE))
        when (mode) {
            CourseType.outer -> binding.segmentedControl.check(R.id.coursesButton)
            CourseType.indoor -> binding.segmentedControl.check(R.id.indoorsButton)
            else -> {
            }
        }

        binding.mapView.onCreate(savedInstanceState)

        try {
            MapsInitializer.initialize(requireActivity())
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

        binding.mapView.getMapAsync {
            map = it

            map!!.setOnMapClickListener {
                infoWindowShown = false
            }
            // A saved position means the fragment is returning from an earlier view, so it
            // restores that camera instead of centering on the user.
            if (lastcameraPosition != null) {
                map!!.moveCamera(CameraUpdateFactory.newCameraPosition(lastcameraPosition!!))
            } else {
                val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
                val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

                // Centering on the last known location needs both fine and coarse permission; if
                // either is missing, the camera is left where it is.
                if (ActivityCompat.checkSelfPermission(requireContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), permissions[1]) == PackageManager.PERMISSION_GRANTED) {
                    val location = mFusedLocationClient.lastLocation
                    location.addOnSuccessListener {
                        // Got last known location. In some rare situations this can be null.
                        if (it != null) {
                            //move map camera
                            val latlng = LatLng(it.latitude, it.longitude)
                            // Passed to newLatLngZoom as a zoom level.
                            val zoomPercent = 7.5f
                            map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoomPercent))
                        }
                    }
                }
            }

            // Must be built before the listeners below, because the map forwards marker, info
            // window and camera idle events to it.
            clusterManager = CourseClusterManager(context, map!!, viewModel)
            clusterManager!!.renderer = MarkerClusterRenderer(requireContext(), map!!, clusterManager!!)
            map!!.setOnMarkerClickListener(clusterManager)
            map!!.setOnInfoWindowClickListener(clusterManager)
            map!!.setOnCameraIdleListener(clusterManager)
            // Marks an info window as open so that the camera movement it causes does not trigger
            // a download in onCameraIdle; returning false leaves the click unconsumed, so the
            // default marker handling still runs.
            clusterManager!!.renderer.setOnClusterItemClickListener {
                print(it.course.name)
                infoWindowShown = true
                false
            }
            clusterManager!!.renderer.setOnClusterItemInfoWindowClickListener {
                // In reservation mode an offline course does nothing, and an online one is stored
                // in ReservationProvider before navigating, cast to Course.
                if (reservationMode) {
                    if (it.course.isOnline) {
                        ReservationProvider.shared.course = it.course as Course
                        navigateTo(R.id.navigation_new_reservation)
                    }
                } else {
                    navigateTo(R.id.navigation_course_detail, bundleOf(CourseDetailFragment.COURSE_ID to it.course.id))
                }
            }
            // When the view is rebuilt, the observer can deliver courses before the cluster
            // manager exists, and setItemToCluster then does nothing; this call adds them once it
            // exists.
            if (lastcameraPosition != null) {
                setItemToCluster(viewModel.filteredCourses.value)
            }


            // The my-location layer needs only fine location; without it, permission is requested
            // with request code 0.
            if (hasPermission()) {
                try {
                    map!!.isMyLocationEnabled = true
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            } else {
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0);
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // progressMenu stays null until the options menu is created, hence the safe call.
            progressMenu?.isVisible = it
        }
        viewModel.filteredCourses.observe(viewLifecycleOwner) {
            setItemToCluster(it)
        }
        return root
    }

    /**
     * Replaces every cluster item with the given courses, skipping any course whose latitude or
     * longitude is null or exactly 0.0. For example, (50.08, 14.42) is added, while (50.08, 0.0)
     * is dropped.
     */
    private fun setItemToCluster(courses: List<CourseLocation>) {
        var builder = LatLngBounds.Builder()
        if (clusterManager != null) {
            clusterManager!!.clearItems()
            courses.forEach { location ->
                val latitude = location.latitude
                val longitude = location.longitude
                if (latitude != null && longitude != null && latitude != 0.0 && longitude != 0.0) {
                    builder.include(LatLng(latitude, longitude))
                    clusterManager!!.addItem(CourseMarker(location))
                    clusterManager!!.cluster()
                }
            }
        }
    }

    /**
     * True after a cluster item is tapped and false after a tap on the bare map; while it is true,
     * onCameraIdle does not query new courses.
     */
    private var infoWindowShown: Boolean = false
    /**
     * The progress item from the options menu, shown while the view model reports loading.
     */
    var progressMenu: MenuItem? = null

    /**
     * Replaces the base camera idle handling: it turns the visible map region into a range query
     * and re-clusters directly only when no download was started.
     */
    inner class CourseClusterManager(context: Context?, val map: GoogleMap, val viewModel: MapViewModel) : ClusterManager<CourseMarker>(context, map) {
        override fun onCameraIdle() {
            // A camera target with longitude 0.0 is skipped, so no query is made for it.
            if (map.cameraPosition.target.longitude != 0.0) {
                if (!infoWindowShown) {
                    val bounds: LatLngBounds = map.projection.visibleRegion.latLngBounds
                    // The first corner pairs the northeast latitude with the southwest longitude,
                    // which is the northwest corner; the second pairs the southwest latitude with
                    // the northeast longitude, which is the southeast corner.
                    val range = MapViewModel.Range(
                        GpsCoords(bounds.northeast.latitude, bounds.southwest.longitude, 0.0),
                        GpsCoords(bounds.southwest.latitude, bounds.northeast.longitude, 0.0)
                    )
                    val startedDownload = viewModel.download(range)
                    if (!startedDownload) {
                        cluster()
                    }
                }
            }
        }

    }

    private fun hasPermission(): Boolean {
        return PermissionHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Adapts a CourseLocation to the clustering library. coords is set only when both coordinates
     * are non-null, and setItemToCluster creates markers only under that condition.
     */
    class CourseMarker(val course: CourseLocation) : ClusterItem {
        lateinit var coords: LatLng
        init {
            val latitude = course.latitude
            val longitude = course.longitude
            if (latitude != null && longitude != null) {
                coords = LatLng(latitude, longitude)
            }
        }

        override fun getPosition(): LatLng {
            return coords
        }

        override fun getTitle(): String? {
            return course.name
        }

        override fun getSnippet(): String? {
            return ""
        }

    }

    /**
     * Gives each course pin an icon chosen by type, hole count and online state, and uses the
     * course name as the marker title.
     */
    class MarkerClusterRenderer(context: Context, map: GoogleMap, clusterManager: ClusterManager<CourseMarker>) : DefaultClusterRenderer<CourseMarker>(context, map, clusterManager) {
        override fun onBeforeClusterItemRendered(item: CourseMarker, markerOptions: MarkerOptions) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(getPin(item.course)))
            markerOptions.title(item.title)
            markerOptions.flat(true)
        }

        /**
         * Drive-type courses with 0 holes and indoor courses get their own pins, and everything
         * else is chosen by hole count. For example, 27 holes gives pin_18_plus, 18 gives pin_18,
         * 12 gives pin_9_plus, exactly 9 gives pin_9 and 6 gives pin_1_plus. The _red variant is
         * used when the course is not online, and a drive-type course with holes falls through to
         * the hole-count pins.
         */
        private fun getPin(course: CourseLocation): Int {
            return if (course.holesCount == 0 && course.type == CourseType.driving) {
                if (course.isOnline) {
                    R.drawable.pin_driving
                } else {
                    R.drawable.pin_driving_red
                }
            } else {
                if (course.type == CourseType.indoor) {
                    if (course.isOnline) {
                        R.drawable.pin_indoor
                    } else {
                        R.drawable.pin_indoor_red
                    }
                } else {
                    if (course.holesCount > 18) {
                        if (course.isOnline) {
                            R.drawable.pin_18_plus
                        } else {
                            R.drawable.pin_18_plus_red
                        }
                    } else {
                        if (course.holesCount == 18) {
                            if (course.isOnline) {
                                R.drawable.pin_18
                            } else {
                                R.drawable.pin_18_red
                            }
                        } else {
                            if (course.holesCount < 18 && course.holesCount > 9) {
                                if (course.isOnline) {
                                    R.drawable.pin_9_plus
                                } else {
                                    R.drawable.pin_9_plus_red
                                }
                            } else {
                                if (course.holesCount < 9) {
                                    if (course.isOnline) {
                                        R.drawable.pin_1_plus
                                    } else {
                                        R.drawable.pin_1_plus_red
                                    }
                                } else {
                                    if (course.isOnline) {
                                        R.drawable.pin_9
                                    } else {
                                        R.drawable.pin_9_red
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Written in onPause and read when the map is next created; the retained instance keeps it
     * across view recreation.
     */
    private var lastcameraPosition: CameraPosition? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.catalog_map_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Kept so the isLoading observer can toggle the item's visibility.
        progressMenu = menu.findItem(R.id.menu_progress)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.list_button) {
            // Pops this map before opening the course list, with reservation mode turned off.
            navigateUp()
            navigateTo(R.id.navigation_res_course_selection, bundleOf(CourseSelectionFragment.RESERVATION_MODE to false))
            return true
        }
        if (item.itemId == R.id.reviews_button) {
            // Passes on the reservation flag read under CourseSelectionFragment's key. There is no
            // return true here, so the event also reaches super.
            navigateTo(R.id.navigation_reviews, bundleOf(RESERVATION_MODE to (arguments?.getBoolean(CourseSelectionFragment.RESERVATION_MODE, false) ?: false)))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fragment object, and with it lastcameraPosition and the other fields, across
        // configuration changes while the view is rebuilt.
        this.retainInstance = true
        this.setHasOptionsMenu(true)
    }


    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Captured before the MapView pauses so the next getMapAsync can restore the same view.
        lastcameraPosition = map?.cameraPosition
        binding.mapView!!.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwards the MapView state only when a view exists.
        if (view != null) {
            binding.mapView.onSaveInstanceState(outState)
        }
    }

    override fun onDestroyView() {
        // Destroys the MapView together with the fragment's view, because a retained fragment
        // outlives its view.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView!!.onLowMemory()
    }
}
