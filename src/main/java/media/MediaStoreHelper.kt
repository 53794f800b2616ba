/*
 * Updates every row the uri matches, with no selection, and returns the number of rows changed.
 */
package media

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri

object MediaStoreHelper {
    @JvmStatic
    fun update(resolver: ContentResolver, uri: Uri, values: ContentValues): Int {
        return resolver.update(uri, values, null, null)
    }
}
