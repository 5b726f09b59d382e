/*
 * Reports whether the context's configuration is in night mode; a missing resources object or
 * configuration yields false.
 */
package cz.seltevex.teetime.utils

import android.content.Context
import android.content.res.Configuration

fun isDarkMode(context: Context): Boolean =
    (context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) ==
            Configuration.UI_MODE_NIGHT_YES
