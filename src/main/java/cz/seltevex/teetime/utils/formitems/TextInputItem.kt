package cz.seltevex.teetime.utils.formitems

import androidx.lifecycle.MutableLiveData

/**
 * An editable text row bound both ways to text; placeholder is the hint, isPassword hides the
 * typed characters and inputType is the keyboard's android.text.InputType.
 */
class TextInputItem(
    val text: MutableLiveData<out String?>,
    val placeholder: String?,
    val isPassword: Boolean,
    val inputType: Int
) : FormItem {
    override val type: Int
        get() = FormItem.TYPE_TEXT_ENTRY

    override val title: String?
        get() = text.value
}
