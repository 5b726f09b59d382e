/*
 * Shows a form as a RecyclerView whose rows come from the view model's formItems LiveData, with an
 * optional Community from the arguments seeding the view model and the action bar title. Row
 * clicks open a list picker for the selector items, open the image picker for the logo row, or go
 * to the view model's select. A picked image comes back through onActivityResult and is read into
 * bytes for the view model. Glide's caches are then cleared and the form is rebuilt after 250 ms
 * so the logo row reloads. When created turns true the fragment pops itself off the back stack.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.databinding.RvCommunityLogoItemBinding
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.community.viewmodel.CreateCommunityViewModel
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.user.fragment.getBytes
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.RegionItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem
import cz.seltevex.teetime.utils.formitems.WildcardItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.InputStream

class CreateCommunityFragment(): BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    lateinit var viewModel: CreateCommunityViewModel
    lateinit var adapter: FormAdapter;

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The viewModels delegate scopes the view model to this fragment, so it survives view
        // recreation; it is also stored in the field because the click and result callbacks use it
        // outside this method.
        val viewModelObj: CreateCommunityViewModel by viewModels()
        setupLoading(viewModelObj)
        viewModel = viewModelObj
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)
        val view: View = binding.root

        binding.viewModel = viewModelObj
        binding.lifecycleOwner = viewLifecycleOwner

        // This fragment is passed twice, once as the row click listener and once as the fragment
        // the base adapter receives.
        adapter = CommunityAdapter(this, this)
        binding.recyclerView.adapter = adapter

        // The safe cast makes a missing or non-Community argument null, which leaves the view
        // model's community and the title untouched; the cast to MainActivity throws if another
        // activity hosts this fragment.
        val community: Community? = arguments?.getSerializable(COMMUNITY) as? Community
        if (community != null) {
            viewModelObj.community = community
            val activity: MainActivity = requireActivity() as MainActivity
            activity.supportActionBar?.title = community.name
        }
        viewModelObj.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        viewModelObj.created.observe(viewLifecycleOwner) {
            // The current value is read rather than the lambda argument, and navigation happens
            // only on true, so a false emission keeps the form open.
            if (viewModelObj.created.value) {
                findNavController().popBackStack()
            }
        }

        return view
    }

    override fun onClick(value: FormItem) {
        // Each selector row opens the same picker with its own items and this fragment as the
        // listener; WildcardItem is the logo row, and every other item type goes to the view
        // model.
        when (value) {
            is CourseItem -> openPicker(value.selector.items, this)
            is RegionItem -> openPicker(value.selector.items, this)
            is CountryItem -> openPicker(value.selector.items, this)
            is SexItem -> openPicker(value.selector.items, this)
            is TeeItem -> openPicker(value.selector.items, this)
            is RoundItem -> openPicker(value.selector.items, this)
            is WildcardItem -> openPhotoPicker()
            else -> {
                viewModel.select(value)
            }
        }
    }

    private fun openPhotoPicker() {
        // Limits the picked photo to a square crop, a compressed size of about 512 KB and at most
        // 800 by 800 pixels before it is returned.
        ImagePicker.with(this)
            .cropSquare()
            .compress(512)
            .maxResultSize(800, 800)
            .start()
    }

    /**
     * The request code is not checked, so any OK result that carries an Intent is treated as a
     * picked photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            extractPhotoFromIntent(data)
        }
    }

    fun extractPhotoFromIntent(data: Intent) {
        // The non-null assertion throws if the result Intent carries no Uri.
        val fileUri: Uri = data.data!!
        // A detached fragment has no context, and the stream is then null, so the pick is silently
        // dropped.
        val stream: InputStream? = context?.contentResolver?.openInputStream(fileUri)
        if (stream != null) {
            val bytes: ByteArray? = stream.getBytes()
            if (bytes != null) {
                // The callback runs after the view model has taken the bytes; the delay gives the
                // cache clearing below time to start before the form rows are rebuilt and rebound.
                viewModel.updateProfilePicture(bytes) {
                    resetImageCache()
                    Handler(Looper.getMainLooper()).postDelayed(
                    {
                        viewModel.setupForm()
                    }, 250)
                }
            }
        }
    }

    private fun resetImageCache() {
        // The memory cache is cleared now and again on the main thread after the disk clear, so a
        // logo loaded from disk in between is not kept in memory.
        Glide.get(TeeTimeApplication.applicationContext()).clearMemory()
        // The disk cache has to be cleared off the main thread, the memory cache on it
        CoroutineScope(Dispatchers.IO).launch {
            Glide.get(TeeTimeApplication.applicationContext()).clearDiskCache()
            CoroutineScope(Dispatchers.Main).launch {
                Glide.get(TeeTimeApplication.applicationContext()).clearMemory()
            }
        }
    }

    override fun onSelected(item: IBasicItem) {

    }

    companion object {
        /**
         * Bundle key under which a Community is passed in this fragment's arguments.
         */
        val COMMUNITY = "COMMUNITY"
    }

    /**
     * Adds the logo row, view type 999, and leaves every other view type to FormAdapter.
     */
    class CommunityAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment): FormAdapter(clickListener, fragment) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                // Community logo row
                999 -> {
                    val binding: RvCommunityLogoItemBinding = RvCommunityLogoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return PhotoViewHolder(binding).listen { position, _ ->
                        try {
                            // The catch covers a stale or out-of-range position, so a click during
                            // a data change only logs a stack trace.
                            clickListener.onClick(items[position])
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                else -> return super.onCreateViewHolder(parent, viewType)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is PhotoViewHolder -> {
                    // Only a WildcardItem holding ImageData is bound; for any other item the
                    // recycled holder keeps what it showed before.
                    val data: WildcardItem? = (items[position] as? WildcardItem)
                    val image: ImageData? = data?.data as? ImageData
                    if (image != null) {
                        holder.bind(image)
                    }
                }
                else -> {
                    super.onBindViewHolder(holder, position)
                }
            }

        }
    }

    class PhotoViewHolder(val binding: RvCommunityLogoItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(image: ImageData) {
            binding.image = image
            // Applies the binding at once so a recycled row does not show the previous image for a
            // frame.
            binding.executePendingBindings()
        }
    }

}
