/*
 * A click handler for featured tracks, exposed as a static Function2 so no instance is needed. It
 * plays through SearchItemClick.play, then brings up the main screen on its player tab.
 */
package app.ui.search.listener.click;

import android.content.Context;
import android.content.Intent;

import com.evravan.mfctyy.MusicPlayerSdk;
import com.evravan.mfctyy.bean.MusicBean;
import com.quarevex.djsmf.ui.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A tap on a featured track: plays it with the featured list as the queue and opens the player
 * tab of the main screen.
 */
public final class MusicItemClick {
    public static final Function2<MusicBean, List<? extends MusicBean>, Unit> LISTENER = (item, list) -> {
        Context context = MusicPlayerSdk.getmInstance();
        SearchItemClick.play(context, item, list);
        // Starts from the SDK's context rather than an activity, so FLAG_ACTIVITY_NEW_TASK is
        // required. CLEAR_TOP with SINGLE_TOP delivers the intent to a running MainActivity
        // instead of stacking a new one.
        context.startActivity(new Intent(context, MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_PLAYER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        return Unit.INSTANCE;
    };

    /**
     * Holds only the constant and is never instantiated.
     */
    private MusicItemClick() {
    }
}
