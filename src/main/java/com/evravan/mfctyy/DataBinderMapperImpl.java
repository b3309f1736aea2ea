/*
 * Maps the music module's layouts to their generated binding classes. A layout id is first turned
 * into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked
 * against the one tag that layout may carry before the matching BindingImpl is built. TAG_LOOKUP
 * serves the reverse path, from a root tag back to the layout id. Both tables are filled once in
 * the static block and only read afterwards.
 */
package com.evravan.mfctyy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravan.mfctyy.databinding.ActivityPlayerPageBindingImpl;
import com.evravan.mfctyy.databinding.ActivitySearchBindingImpl;
import com.evravan.mfctyy.databinding.DialogAddRingListBindingImpl;
import com.evravan.mfctyy.databinding.DialogRingMusicItemBindingImpl;
import com.evravan.mfctyy.databinding.DialogRingMusicListBindingImpl;
import com.evravan.mfctyy.databinding.DialogUpdataBindingImpl;
import com.evravan.mfctyy.databinding.FragmentSongListBindingImpl;
import com.evravan.mfctyy.databinding.SearchMusicItemBindingImpl;

import java.util.HashMap;

/**
 * Resolves a layout id or a root tag "layout/<name>_0" to the binding class of that layout in the
 * music module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, which
     * getDataBinder reads as a layout that is not this module's.
     */
    private static final int LAYOUT_ACTIVITYPLAYERPAGE = 1;
    private static final int LAYOUT_ACTIVITYSEARCH = 2;
    private static final int LAYOUT_DIALOGADDRINGLIST = 3;
    private static final int LAYOUT_DIALOGRINGMUSICITEM = 4;
    private static final int LAYOUT_DIALOGRINGMUSICLIST = 5;
    private static final int LAYOUT_DIALOGUPDATA = 6;
    private static final int LAYOUT_FRAGMENTSONGLIST = 7;
    private static final int LAYOUT_SEARCHMUSICITEM = 8;

    /**
     * Sized for the eight layouts registered below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    /**
     * The reverse table, keyed by root tag; only getLayoutId reads it.
     */
    private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<>(8);

    static {
        // Each layout adds one entry to both tables; a layout added to only one of them resolves
        // in one direction only.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_page, LAYOUT_ACTIVITYPLAYERPAGE);
        TAG_LOOKUP.put("layout/activity_player_page_0", R.layout.activity_player_page);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        TAG_LOOKUP.put("layout/activity_search_0", R.layout.activity_search);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_ring_list, LAYOUT_DIALOGADDRINGLIST);
        TAG_LOOKUP.put("layout/dialog_add_ring_list_0", R.layout.dialog_add_ring_list);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ring_music_item, LAYOUT_DIALOGRINGMUSICITEM);
        TAG_LOOKUP.put("layout/dialog_ring_music_item_0", R.layout.dialog_ring_music_item);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ring_music_list, LAYOUT_DIALOGRINGMUSICLIST);
        TAG_LOOKUP.put("layout/dialog_ring_music_list_0", R.layout.dialog_ring_music_list);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_updata, LAYOUT_DIALOGUPDATA);
        TAG_LOOKUP.put("layout/dialog_updata_0", R.layout.dialog_updata);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_song_list, LAYOUT_FRAGMENTSONGLIST);
        TAG_LOOKUP.put("layout/fragment_song_list_0", R.layout.fragment_song_list);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_music_item, LAYOUT_SEARCHMUSICITEM);
        TAG_LOOKUP.put("layout/search_music_item_0", R.layout.search_music_item);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The layout id from the inflater is first turned into the 1..8 numbering.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout from another module gives 0 here, and null tells the caller this mapper cannot
        // bind it.
        if (localizedLayoutId <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        // The tag confirms which layout file the view was inflated from, so an untagged view is
        // rejected outright instead of being bound blind.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYPLAYERPAGE:
                // Only the exact _0 tag is accepted; a view with the right layout id and any other
                // tag throws instead of returning null.
                if ("layout/activity_player_page_0".equals(tag)) {
                    return new ActivityPlayerPageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_player_page is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSEARCH:
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            case LAYOUT_DIALOGADDRINGLIST:
                if ("layout/dialog_add_ring_list_0".equals(tag)) {
                    return new DialogAddRingListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_ring_list is invalid. Received: " + tag);
            case LAYOUT_DIALOGRINGMUSICITEM:
                if ("layout/dialog_ring_music_item_0".equals(tag)) {
                    return new DialogRingMusicItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_ring_music_item is invalid. Received: " + tag);
            case LAYOUT_DIALOGRINGMUSICLIST:
                if ("layout/dialog_ring_music_list_0".equals(tag)) {
                    return new DialogRingMusicListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_ring_music_list is invalid. Received: " + tag);
            case LAYOUT_DIALOGUPDATA:
                if ("layout/dialog_updata_0".equals(tag)) {
                    return new DialogUpdataBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_updata is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSONGLIST:
                if ("layout/fragment_song_list_0".equals(tag)) {
                    return new FragmentSongListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_song_list is invalid. Received: " + tag);
            case LAYOUT_SEARCHMUSICITEM:
                if ("layout/search_music_item_0".equals(tag)) {
                    return new SearchMusicItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_music_item is invalid. Received: " + tag);
        }
        // Reached only for an internal number with no case above, which the tables never produce.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The array form, used for layouts with several root views, binds nothing here and always
        // returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0; for example, layout/activity_search_0 gives
        // R.layout.activity_search.
        Integer layoutId = tag == null ? null : TAG_LOOKUP.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    // The app's mapper names every variable id.
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
