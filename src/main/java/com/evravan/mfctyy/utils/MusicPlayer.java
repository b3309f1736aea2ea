/*
 * Plays one audio track at a time through Android's MediaPlayer. A URL starting with "http" is
 * first copied into a cache file on an io thread, and any other string is used as a file path. On
 * the main thread a new player is built from that file, started, and given a progress timer that
 * reports position and duration every 500 ms. The isStop flag is shared by the completion
 * listener, pause and the timer, and the timer ends once the flag is true. restart, play and
 * seekTo act only once a player exists, and each of them starts the timer again.
 */
package com.evravan.mfctyy.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class MusicPlayer {

    /**
     * The current player. It stays null until the first successful load, and each later playAudio
     * call replaces it.
     */
    private MediaPlayer mp;
    public OnPlayListener onPlayListener;
    public Context context;
    /**
     * For URLs this is always the same cache entry, so a new download overwrites the previous
     * track's file.
     */
    private File mediaFile;

    public boolean isPrepare() {
        return isPrepare;
    }

    public void setPrepare(boolean prepare) {
        isPrepare = prepare;
    }

    public boolean isStop() {
        return isStop;
    }

    public MusicPlayer(Context context, OnPlayListener l) {
        this.context = context;
        this.onPlayListener = l;
    }

    /**
     * Attached to every new player. Setting isStop here makes the timer's takeWhile end the
     * progress stream at its next tick.
     */
    public MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            isStop = true;
            if (onPlayListener != null)
                onPlayListener.complete();
            Log.i("OnCompletionListener", "MediaPlayer Released");
        }
    };
    /**
     * isStop is true whenever no progress should be reported. isPrepare becomes true once a load
     * attempt finishes, whether it succeeded or failed.
     */
    public boolean isStop = true;
    public boolean isPrepare = false;

    private Observer<Long> observer;
    private Disposable timer;

    /**
     * Works in two phases. The download or path step runs on an io thread and emits 0 for a usable
     * file or -1 on any exception, then the main-thread observer creates and starts the player.
     */
    public void playAudio(final String mediaUrl) {
        // Setting isStop first lets a running progress timer end before the old player is
        // released.
        isStop = true;
        if (mp != null)
            mp.release();
        isPrepare = false;
        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                        try {
                            // Anything beginning with "http", https included, is downloaded.
                            if (mediaUrl.startsWith("http")) {
                                URL url = new URL(mediaUrl);
                                mediaFile = new File(context.getCacheDir(), "mediafile");
                                try (InputStream in = url.openConnection().getInputStream();
                                     FileOutputStream out = new FileOutputStream(mediaFile)) {
                                    byte[] buf = new byte[16384];
                                    int bytesRead;

                                    Log.i("FileOutputStream", "Download");
                                    // read returns -1 at the end of the stream, so the file is
                                    // copied in chunks of up to 16 KB until then.
                                    while ((bytesRead = in.read(buf)) > 0) {
                                        out.write(buf, 0, bytesRead);
                                    }
                                    out.flush();
                                }
                                Log.i("FileOutputStream", "Saved");
                            } else {
                                mediaFile = new File(mediaUrl);
                            }
                            // Exactly one value is emitted, and onComplete is never called.
                            e.onNext(0);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            e.onNext(-1);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Integer value) {
                        // Set before any error is reported, so that the listener may go on to
                        // another track.
                        isPrepare = true;
                        if (value == 0) {
                            mp = new MediaPlayer();
                            mp.setOnCompletionListener(listener);
                            // The stream may be closed once setDataSource has returned.
                            try (FileInputStream is = new FileInputStream(mediaFile)) {
                                // prepare is synchronous, so the main thread waits here until the
                                // file is ready.
                                mp.setDataSource(is.getFD());
                                mp.prepare();
                                Log.i("MediaPlayer", "Start Player");
                                mp.start();
                                addTimer();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                if (onPlayListener != null)
                                    onPlayListener.error("歌曲下载失败！");
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (onPlayListener != null)
                                    onPlayListener.error("歌曲文件损坏！");
                            }
                        } else {
                            if (onPlayListener != null)
                                onPlayListener.error("歌曲下载失败！");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callers invoke this after every start, because pause or completion ends the previous stream.
     */
    private void addTimer() {
        // Disposing cancels the running timer, so only one reports progress.
        if (timer != null)
            timer.dispose();
        // This must be false before subscribing, or takeWhile would end the stream on its first
        // tick.
        isStop = false;
        observer = new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Keeping the Disposable lets the next addTimer call cancel this stream.
                timer = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                // isStop is checked again because it can change between the takeWhile test on the
                // io thread and delivery on the main thread.
                if (onPlayListener != null && mp != null && !isStop) {

                    int duration = mp.getDuration();
                    int currentPosition = mp.getCurrentPosition();

                    onPlayListener.playing(currentPosition, duration);
                    System.out.println("播放时回调：current=" + currentPosition + ",duration=" + duration);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (onPlayListener != null)
                    onPlayListener.error("播放失败：" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        // For example, after 3 s of play the observer has received ticks 0 to 5, each carrying the
        // player's position in milliseconds.
        Observable
                .interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(@NonNull Long aLong) throws Exception {
                        return !isStop;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Callbacks arrive on the main thread: playing every 500 ms, complete at the end of the track,
     * and error with a message text.
     */
    public interface OnPlayListener {
        /**
         * 正在播放
         */
        void playing(final int position, final int duration);

        /**
         * 播放完成
         */
        void complete();

        /**
         * 播放失败
         *
         * @param error 错误信息
         */
        void error(String error);
    }

    /**
     * 重新播放
     */
    public void restart() {
        // Rewinds and plays the current player. Exceptions from the player are ignored, so a
        // failing call has no visible effect.
        try {
            if (mp != null) {
                mp.seekTo(0);
                mp.start();
                addTimer();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 继续
     */
    public void play() {
        // Resumes from the current position and starts the progress timer again, since pause ended
        // it.
        try {
            if (mp != null) {
                mp.start();
                addTimer();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 跳转到
     */
    public void seekTo(int p) {
        // p is in milliseconds, and playback starts even if the player was paused.
        try {
            if (mp != null) {
                mp.seekTo(p);
                mp.start();
                addTimer();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        // Setting isStop ends the timer at its next tick. The player is kept so that play can
        // resume it.
        try {
            if (mp != null) {
                isStop = true;
                mp.pause();
            }
        } catch (Exception e) {
        }
    }
}
