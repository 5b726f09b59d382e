/*
 * Collects a course review: five star ratings, free text, a visit date from the past year and up
 * to three photos, then hands them to NewReviewViewModel. Photos come from ImagePicker and come
 * back through onActivityResult. Each one fills the first empty slot of three Uri fields. Every
 * add or remove then re-syncs the photo views, delete buttons and picker placeholders from those
 * fields. On submit, each filled slot is encoded to base64 and sent with the ratings and text.
 * When the view model's submitted flag turns true, a success toast event is posted and the screen
 * navigates up.
 */
package cz.seltevex.teetime.ui.courses

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar

import androidx.fragment.app.viewModels

import com.github.dhaval2404.imagepicker.ImagePicker

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.CourseRating
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.ui.DatePickerDialogListener
import cz.seltevex.teetime.ui.DatePickerFragment
import cz.seltevex.teetime.utils.ImageHelper
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate

import org.threeten.bp.LocalDate

class NewReviewFragment : BasicFragment(), DatePickerDialogListener {

    companion object {
        /**
         * Argument key for the course id, read with getInt in onCreateView.
         */
        val COURSE_ID = "COURSE_ID"
    }

    private lateinit var viewModel: NewReviewViewModel

    private lateinit var imageView1: ImageView
    private lateinit var imageView2: ImageView
    private lateinit var imageView3: ImageView
    private lateinit var deleteButton1: ImageButton
    private lateinit var deleteButton2: ImageButton
    private lateinit var deleteButton3: ImageButton
    private lateinit var pickerView1: ImageView
    private lateinit var pickerView2: ImageView
    private lateinit var pickerView3: ImageView
    private lateinit var dateField: EditText

    /**
     * The three photo slots, where null means empty. Slot order is also the order the encoded
     * images are sent in.
     */
    private var imageUri1: Uri? = null
    private var imageUri2: Uri? = null
    private var imageUri3: Uri? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_new_course_review, container, false)

        // The delegate is copied into the field so that onSelected can write the chosen date to
        // the same view model instance.
        val viewModel: NewReviewViewModel by viewModels()
        this.viewModel = viewModel

        val ratingBarConditions =
            rootView.findViewById<RatingBar>(R.id.ratingBarConditions) // i.e. Conditions of the course
        val ratingBarLayout =
            rootView.findViewById<RatingBar>(R.id.ratingBarLayout) // i.e. Layout of the course
        val ratingBarServices =
            rootView.findViewById<RatingBar>(R.id.ratingBarServices) // i.e. Service level
        val ratingBarOthers = rootView.findViewById<RatingBar>(R.id.ratingBarOthers)
        val ratingBarPriceQuality =
            rootView.findViewById<RatingBar>(R.id.ratingBarPriceQuality) // i.e. Quality/price ratio
        val submitButton = rootView.findViewById<Button>(R.id.submitButton)
        val reviewText = rootView.findViewById<EditText>(R.id.reviewEditText)
        dateField = rootView.findViewById(R.id.dateField)

        // If arguments exist but lack the key, getInt yields 0. If there are no arguments,
        // courseId is left as the view model has it.
        arguments?.let { viewModel.courseId = it.getInt(COURSE_ID) }

        setupLoading(viewModel)

        // Only a true value reacts, and the observer is tied to the view lifecycle so it stops
        // once this view is destroyed.
        viewModel.submitted.observe(viewLifecycleOwner) {
            if (it) {
                BusProvider.postEvent(ToastRequestSuccess(localized(R.string.COURSE_REVIEW_SENT)))
                navigateUp()
            }
        }

        imageView1 = rootView.findViewById(R.id.imageView1)
        imageView2 = rootView.findViewById(R.id.imageView2)
        imageView3 = rootView.findViewById(R.id.imageView3)
        pickerView1 = rootView.findViewById(R.id.pickerView1)
        pickerView2 = rootView.findViewById(R.id.pickerView2)
        pickerView3 = rootView.findViewById(R.id.pickerView3)
        deleteButton1 = rootView.findViewById(R.id.deleteButton1)
        deleteButton2 = rootView.findViewById(R.id.deleteButton2)
        deleteButton3 = rootView.findViewById(R.id.deleteButton3)

        // All three placeholders start the same pick. The slot that receives the photo is chosen
        // later in extractPhotoFromIntent, not by which placeholder was tapped. With slot 1 empty
        // and slots 2 and 3 filled, only placeholder 1 is visible.
        pickerView1.setOnClickListener {
            pickImage()
        }

        pickerView2.setOnClickListener {
            pickImage()
        }

        pickerView3.setOnClickListener {
            pickImage()
        }

        // Indices 0, 1 and 2 map to slots 1, 2 and 3.
        deleteButton1.setOnClickListener {
            removeImage(0)
        }

        deleteButton2.setOnClickListener {
            removeImage(1)
        }

        deleteButton3.setOnClickListener {
            removeImage(2)
        }

        submitButton.setOnClickListener {
            // Star values are read from the bars at the moment of the tap, not tracked while the
            // user edits them.
            val rating = CourseRating(
                0f,
                0,
                ratingBarConditions.rating,
                ratingBarLayout.rating,
                ratingBarServices.rating,
                ratingBarOthers.rating,
                ratingBarPriceQuality.rating,
            )
            // Encoding runs right here in the click handler, slot by slot. A null result is
            // dropped, so the list can be shorter than the number of filled slots. For example,
            // with slots 1 and 3 filled and both encoding, it holds two strings in slot order.
            val base64Images = mutableListOf<String>()
            imageUri1?.let { uri -> processImage(uri)?.let { base64Images.add(it) } }
            imageUri2?.let { uri -> processImage(uri)?.let { base64Images.add(it) } }
            imageUri3?.let { uri -> processImage(uri)?.let { base64Images.add(it) } }
            viewModel.submitReview(rating, reviewText.text.toString(), base64Images)
        }

        dateField.setOnClickListener {
            // The picker opens on the earlier choice or today. It only allows dates from 365 days
            // ago up to today, and reports back through this fragment's onSelected and
            // onDismissed.
            DatePickerFragment(
                viewModel.date ?: LocalDate.now(),
                LocalDate.now().minusDays(365),
                LocalDate.now(),
                this
            ).show(parentFragmentManager, "datePicker")
        }
        return rootView
    }

    private fun pickImage() {
        // Starts the picker from this fragment with the compression and the 800 by 800 result size
        // cap set on the builder. Its result arrives in onActivityResult under
        // ImagePicker.REQUEST_CODE.
        ImagePicker.with(this@NewReviewFragment)
            .compress(512)
            .maxResultSize(
                800,
                800
            )
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and results without an Intent are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_CODE && data != null) {
            extractPhotoFromIntent(data)
        }
    }

    fun extractPhotoFromIntent(data: Intent) {
        // The !! throws if a successful result carries no data Uri.
        val imageUri: Uri = data.data!!

        // Fill the first free image slot
        if (imageUri1 == null) {
            imageUri1 = imageUri
        } else if (imageUri2 == null) {
            imageUri2 = imageUri
        } else if (imageUri3 == null) {
            imageUri3 = imageUri
        }
        // When all three slots are already full, the new photo is dropped, but the views are still
        // refreshed.
        updateImageViews()
        updateDeleteButtons()
        updateImageViewVisibility()
    }

    private fun updateImageViews() {
        updateImageView(imageView1, imageUri1)
        updateImageView(imageView2, imageUri2)
        updateImageView(imageView3, imageUri3)
    }

    /**
     * Shows the photo for a filled slot and hides the view for an empty one.
     * updateImageViewVisibility applies the same visibility rule again afterwards.
     */
    private fun updateImageView(imageView: ImageView, imageUri: Uri?) {
        imageUri?.let {
            imageView.setImageURI(it)
            imageView.visibility = View.VISIBLE
        } ?: run {
            imageView.visibility = View.GONE
        }
    }

    /**
     * An index outside 0 to 2 clears nothing, but the buttons and placeholders are still
     * re-synced.
     */
    private fun removeImage(imageIndex: Int) {
        when (imageIndex) {
            0 -> {
                imageUri1 = null
                updateImageView(imageView1, imageUri1)
            }

            1 -> {
                imageUri2 = null
                updateImageView(imageView2, imageUri2)
            }

            2 -> {
                imageUri3 = null
                updateImageView(imageView3, imageUri3)
            }
        }
        updateDeleteButtons()
        updateImageViewVisibility()
    }

    private fun updateDeleteButtons() {
        // A delete button is shown only while its slot holds a photo.
        deleteButton1.visibility = if (imageUri1 != null) View.VISIBLE else View.GONE
        deleteButton2.visibility = if (imageUri2 != null) View.VISIBLE else View.GONE
        deleteButton3.visibility = if (imageUri3 != null) View.VISIBLE else View.GONE
    }

    private fun updateImageViewVisibility() {
        imageView1.visibility = if (imageUri1 != null) View.VISIBLE else View.GONE
        imageView2.visibility = if (imageUri2 != null) View.VISIBLE else View.GONE
        imageView3.visibility = if (imageUri3 != null) View.VISIBLE else View.GONE
        // Each placeholder is the inverse of its photo view, so a slot shows either the photo with
        // its delete button or the picker, never both.
        pickerView1.visibility = if (imageUri1 == null) View.VISIBLE else View.GONE
        pickerView2.visibility = if (imageUri2 == null) View.VISIBLE else View.GONE
        pickerView3.visibility = if (imageUri3 == null) View.VISIBLE else View.GONE
    }

    /**
     * requireContext throws if the fragment is not attached. A null result from ImageHelper makes
     * the submit handler skip that image.
     */
    fun processImage(imageUri: Uri): String? {
        val context = requireContext()

        return ImageHelper.getResizedImageBase64(imageUri, context)
    }

    //region Date picker events ********************************************************************************
    override fun onSelected(date: LocalDate) {
        // The date lives on the view model, which submitReview can read and which serves as the
        // picker's starting date next time. The field only shows its short text form.
        viewModel.date = date
        dateField.setText(date.shortDate())
    }

    /**
     * Dismissing the picker keeps whatever date was chosen before.
     */
    override fun onDismissed() {
    }
    //endregion
}
