/*
 * Builds one list of layout entries from the mapper's sKeys and the eight layouts named here. It
 * then inflates each one with the app theme and compares the binding class it gets against a name
 * derived from the layout.
 */
package com.quarevex.djsmf

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class BindingLayoutsTest : AppTest() {

    // Every layout a mapper names inflates and binds to the binding class of its name.
    @Test
    fun everyMappedLayoutBindsToItsBindingClass() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The sKeys entries map names like layout/activity_search_0 to layout ids. The other
        // package's layouts are added as entries of the same shape, with their ids looked up by
        // name.
        val mapped = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.map { "com.quarevex.djsmf" to it } +
            listOf("activity_player_page", "activity_search", "dialog_add_ring_list", "dialog_ring_music_item",
                "dialog_ring_music_list", "dialog_updata", "fragment_song_list", "search_music_item")
                .map { "com.evravan.mfctyy" to java.util.AbstractMap.SimpleEntry("layout/${it}_0", layoutId(it)) }
        // The total fixes how many layouts are checked, so one dropped from either list fails the
        // test.
        assertEquals(55, mapped.size)
        mapped.forEach { (pkg, entry) ->
            val name = entry.key.removePrefix("layout/").removeSuffix("_0")
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, entry.value, null, false)
            // activity_search becomes ActivitySearchBindingImpl in the databinding package of its
            // own package; the layout name is the failure message.
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, "$pkg.databinding.$expected", binding.javaClass.name)
        }
    }

    private fun layoutId(name: String) =
        RuntimeEnvironment.getApplication().resources.getIdentifier(name, "layout", RuntimeEnvironment.getApplication().packageName)
}
