/*
 * Builds and drives a form for creating a community or editing an existing one. setupForm
 * assembles headers, two text inputs, an image row, a spacer and the button into formItems, and
 * select sends the button to submitCommunity. submitCommunity updates when a community is set and
 * creates otherwise; both paths need a non-empty name, wrap the call in startLoading/stopLoading,
 * and set created on success. An image picked before a community exists is kept in pendingImage,
 * previewed in the form and sent with create, while with an existing community it is uploaded at
 * once.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.ui.DrawableImageData
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.NonTintedImageData
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import cz.seltevex.teetime.utils.formitems.WildcardItem
import cz.seltevex.teetime.utils.localized

class CreateCommunityViewModel(application: Application): FormViewModel(application) {

    override fun setupForm() {
        val formItems = mutableListOf<FormItem>()
        formItems.add(HeaderItem(localized(R.string.COMMUNITY_NAME)))
        formItems.add(TextInputItem(nameField, localized(R.string.ENTER_COMMUNITY_NAME), false, 1))
        formItems.add(HeaderItem(localized(R.string.COMMUNITY_DESCRIPTION)))
        formItems.add(TextInputItem(descriptionField, localized(R.string.ENTER_COMMUNITY_DESCRIPTION), false, 1))
        formItems.add(HeaderItem(localized(R.string.COMMUNITY_IMAGE)))
        // Copied to a local so the nullable var property can be smart-cast and read consistently
        // below.
        val pendingImage = this.pendingImage
        if (pendingImage != null) {
            // Decodes the whole byte array, offset 0 through its size, into a bitmap for the
            // preview.
            val drawable: Drawable = BitmapDrawable(TeeTimeApplication.applicationContext().resources, BitmapFactory.decodeByteArray(pendingImage, 0, pendingImage.size))
            formItems.add(WildcardItem(DrawableImageData(drawable)))
        } else {
            // With no pending image, the community's own image is shown if it has one, otherwise
            // the camera icon.
            val image = community?.imageWithoutPlaceholder
            if (image != null) formItems.add(WildcardItem(image))
            else formItems.add(WildcardItem(NonTintedImageData(R.drawable.ic_camera)))
        }
        formItems.add(EmptyItem())
        formItems.add(createButton)
        // Publishing a new list replaces the entire form, so every rebuild resets all rows.
        this.formItems.value = formItems
    }

    var community: Community? = null
        set(value) {
            field = value
            field?.let {
                nameField.value = it.name
                descriptionField.value = it.description
                createButton = ButtonItem(localized(R.string.SUBMIT))
            }
        }
    var pendingImage: ByteArray? = null

    init {
        // Deferred so the form is built after the fields below are initialized
        Handler(Looper.getMainLooper()).postDelayed({
            setupForm()
        }, 100)
    }

    val nameField: MutableLiveData<String?> = MutableLiveData("")
    val descriptionField: MutableLiveData<String?> = MutableLiveData("")
    /**
     * Set to true after a successful create or update and never reset to false here.
     */
    val created = MutableLiveDataNonnull(false)

    var createButton: ButtonItem = ButtonItem(localized(R.string.CREATE))

    override fun select(type: FormItem) {
        when(type) {
            createButton -> submitCommunity()
        }
    }

    fun submitCommunity() {
        val community = community
        if (community != null) {
            community.id
            updateCommunity()
        } else {
            createCommunity()
        }
    }

    /**
     * A null or empty name returns without starting loading or reporting any error; a null
     * description is sent as an empty string.
     */
    fun createCommunity() {
        val name = nameField.value
        if (name != null && name.isNotEmpty()) {
            startLoading()
            ApiCalls.createCommunity(name, descriptionField.value ?: "", pendingImage, {response: GeneralResponse ->
                created.value = true
                stopLoading()
            }, {error: ApiError ->
                stopLoading(error)
            })
        }

    }

    /**
     * Needs both the community id and a non-empty name, otherwise nothing happens.
     */
    fun updateCommunity() {
        val id = community?.id
        val name = nameField.value
        if (id != null && name != null && name.isNotEmpty()) {
            startLoading()
            ApiCalls.updateCommunity(id, name, descriptionField.value ?: "", {response: GeneralResponse ->
                if (pendingImage != null) {
                    created.value = true
                } else {
                    created.value = true
                }
                stopLoading()
            }, {error: ApiError ->
                stopLoading(error)
            })
        }
    }

    /**
     * With an id, the image is uploaded immediately and completion runs only on success. Without
     * one, the bytes are stored for createCommunity and the form is rebuilt to preview them, and
     * completion is not called.
     */
    fun updateProfilePicture(image: ByteArray, completion: () -> Unit) {
        val id = community?.id
        if (id != null) {
            startLoading()
            ApiCalls.updateCommunityPhoto(id, image, { response: GeneralResponse ->
                stopLoading()
                completion()
            }, { error: ApiError ->
                stopLoading(error)
            })
        } else {
            pendingImage = image
            setupForm()
        }
    }

}
