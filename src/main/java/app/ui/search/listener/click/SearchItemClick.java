/*
 * Plays a tapped search result with the results as the queue. The static play method is shared
 * with MusicItemClick, which calls it with a different context.
 */
package app.ui.search.listener.click;

import android.content.Context;
import android.text.TextUtils;

import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.ui.search.SearchActivity;
import com.evravan.mfctyy.utils.SharePreferenceUtils;
import com.evravan.mfctyy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A tap on a search result: plays it with the results as the queue.
 */
public class SearchItemClick implements Function2<MusicBean, List<? extends MusicBean>, Unit> {
    private final SearchActivity activity;

    public SearchItemClick(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(MusicBean item, List<? extends MusicBean> list) {
        play(activity, item, list);
        return Unit.INSTANCE;
    }

    /**
     * Starts the track with the list as the queue, unless it is the one playing now.
     */
    static void play(Context context, MusicBean item, List<? extends MusicBean> list) {
        MusicBean current = SharePreferenceUtils.getCurrentMusic(context);
        // Restarts only when nothing is playing or the tapped id differs from the saved current
        // track. Tapping the playing track leaves playback as it is.
        if (!SharePreferenceUtils.getPlayState(context) || !TextUtils.equals(current.getId(), item.getId())) {
            // Copies the list into a new ArrayList, so the queue does not share the caller's list.
            Utils.playNew(context, item, new ArrayList<>(list));
        }
    }
}
