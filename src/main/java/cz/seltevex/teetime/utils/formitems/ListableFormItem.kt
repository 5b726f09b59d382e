package cz.seltevex.teetime.utils.formitems

/**
 * The state of a selector row: the chosen item, the items to choose from and whether they are
 * still being downloaded. title, when given, is what the row shows while nothing is chosen.
 */
class ListableFormItem<T>(
    val selected: T?,
    options: List<T>,
    val isLoading: Boolean = false,
    title: String? = null
) {
    val items: List<T> = options
    val placeholder: String? = title
    val icon: String? = null
}
