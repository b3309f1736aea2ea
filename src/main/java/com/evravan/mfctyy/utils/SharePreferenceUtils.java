/*
 * Keeps the player's settings and music data in one private SharedPreferences file, each value
 * under its own fixed string key. Plain values are written directly, while beans and lists go
 * through JsonParser as JSON text, some wrapped in a holder object with a list field. The list
 * helpers (merges, toggles, ring list edits) load the stored list, change it in memory and write
 * the whole list back. Several saves then notify the single static listener. Getters fall back to
 * a default value, a fresh bean or an empty list when a key is missing or empty.
 */
package com.evravan.mfctyy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.common.reflect.TypeToken;
import com.evravan.mfctyy.bean.AudioCollectData;
import com.evravan.mfctyy.bean.AudioHistoryData;
import com.evravan.mfctyy.bean.AudioRingData;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.MusicCollect;
import com.evravan.mfctyy.bean.MyAppServerConfigInfo;
import com.evravan.mfctyy.bean.RingCategory;
import com.evravan.mfctyy.bean.RingListDetails;
import com.evravan.mfctyy.net.interceptors.MyDataChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Every method here is static, so the class is used without an instance and all callers share the
 * same file and listener.
 */
public class SharePreferenceUtils {
    /**
     * A single shared callback, assigned from outside; assigning a new one replaces the old. The
     * music list, local list, song collect list, ring details and song-list collect saves call it
     * after writing, and calls are skipped while it is null.
     */
    public static MyDataChangeListener myDataChangeListener;
    /**
     * Name of the preferences file that every read and write in this class uses.
     */
    public static final String FILE_NAME = "JUZHEN_PLAYER_DATA";
    private static final String FILE_APP_DATA = "app_data";

    /**
     * Opens an editor on FILE_NAME; each call makes a new editor, so changes must be committed or
     * applied on that same editor.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return getEditor(context, FILE_NAME);
    }

    /**
     * Lets a caller edit any preferences file by name; the rest of this class only passes
     * FILE_NAME.
     */
    public static SharedPreferences.Editor getEditor(Context context, String fileName) {
        return context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE).edit();
    }

    /**
     * 向SharedPreferences中写入指定KEY的数据
     *
     * @param context 上下文环境
     * @param key     key
     * @param value   value
     */
    public static void put(Context context, String key, Object value) {
        // The runtime type of value picks the typed setter; any other type is stored as its
        // toString() text, so value must not be null.
        SharedPreferences.Editor editor = getEditor(context);
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Example: a Double 3.0 is stored as the string "3.0" and can only be read back
            // through get with a String default.
            editor.putString(key, value.toString());
        }
        // commit writes synchronously, so the value is on disk when put returns.
        editor.commit();
    }

    /**
     * 根据key来读取SharedPreferences中的对应数据
     *
     * @param context 上下文环境
     * @param key     key
     * @param obj     要读取的数据的类型
     * @return Object 一个Object对象，需要进行强转
     */
    public static Object get(Context context, String key, Object obj) {
        // The default obj sets both the getter used and the value returned when the key is
        // missing; reading a key with a default of the wrong type makes SharedPreferences throw
        // ClassCastException.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        if (obj instanceof String) {
            return sp.getString(key, (String) obj);
        } else if (obj instanceof Integer) {
            return sp.getInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            return sp.getFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            return sp.getLong(key, (Long) obj);
        }
        // Any default that is not String, Integer, Boolean, Float or Long gives null, even if the
        // key exists.
        return null;
    }

    /**
     * 判断SharedPreferences中是否包含指定key
     *
     * @param context 上下文环境
     * @param key     key
     * @return boolean true或false
     */
    public static boolean contains(Context context, String key) {
        // Checks only FILE_NAME, so keys written through getEditor with another file name are not
        // seen.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 根据key移除对应数据
     *
     * @param context 上下文环境
     * @param key     key
     */
    public static void remove(Context context, String key) {
        // Removes one key; reading it afterwards returns each getter's own default.
        SharedPreferences.Editor editor = getEditor(context);

        editor.remove(key);
        editor.commit();
    }

    /**
     * 清空所有数据
     *
     * @param context 上下文环境
     */
    public static void clear(Context context) {
        SharedPreferences.Editor editor = getEditor(context);

        // Wipes every key in FILE_NAME, including token, lists, settings and VIP timer keys.
        editor.clear();
        editor.commit();
    }

    /**
     * Stored under "token"; getToken returns "" rather than null when none was saved.
     */
    public static void saveToken(Context context, String token) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putString("token", token);
        editor.commit();
    }

    public static String getToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getString("token", "");
    }

    /**
     * Returns 0 until saveLoopMode has stored a value.
     */
    public static int getLoopMode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getInt("loopMode",0);
    }
    /**
     * Stored under "userId"; getUserId returns "" when absent.
     */
    public static void saveUserId(Context context, String userId) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putString("userId", userId);
        editor.commit();
    }

    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getString("userId", "");
    }

    public static void saveLoopMode(Context context, int loopMode) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putInt("loopMode", loopMode);
        editor.commit();
    }

    /**
     * Saving a null config passes null to putString, which removes the "appConfigInfo" key.
     */
    public static void saveSystemConfigInfo(Context context, MyAppServerConfigInfo appServerConfigInfo) {

        SharedPreferences.Editor editor = getEditor(context);

        editor.putString("appConfigInfo", appServerConfigInfo == null ? null : JsonParser.toJson(appServerConfigInfo));
        editor.commit();
    }

    public static MyAppServerConfigInfo getSystemConfigInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        String json = sp.getString("appConfigInfo", null);
        // A missing or empty entry yields a new default MyAppServerConfigInfo rather than null.
        return TextUtils.isEmpty(json) ? new MyAppServerConfigInfo() : JsonParser.fromJson(json, MyAppServerConfigInfo.class);
    }

    /**
     * Stores the given string under "password"; getPassword returns null when absent.
     */
    public static void savePassword(Context context, String isLogin) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putString("password", isLogin);
        editor.commit();
    }
    public static String getPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getString("password", null);
    }


    /**
     * Uses the key "agree", defaulting to false in getAppStart.
     */
    public static void saveAppStart(Context context, boolean isLogin) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putBoolean("agree", isLogin);
        editor.commit();
    }

    public static boolean getAppStart(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean("agree", false);
    }

    /**
     * getRandomId returns null, not "", when no id was saved.
     */
    public static void saveRandomId(Context context, String randomId) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putString("randomId", randomId);
        editor.commit();
    }

    public static String getRandomId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getString("randomId", null);
    }

    /**
     * Play state under "isPlay"; false until saved.
     */
    public static void savePlayState(Context context, boolean isPlay) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putBoolean("isPlay", isPlay);
        editor.commit();
    }

    public static boolean getPlayState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean("isPlay", false);
    }

    /**
     * Shares the "pushStatus" key with saveServiceStatus, so either method changes what
     * getPushStatus and getServiceStatus read.
     */
    public static void savePushStatus(Context context, boolean pushStatus) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putBoolean("pushStatus", pushStatus);
        editor.commit();
    }
    /**
     * Defaults to true, while getServiceStatus reads the same key with default false; with nothing
     * stored the two disagree.
     */
    public static boolean getPushStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean("pushStatus", true);
    }

    /**
     * The bean is stored as JSON under "currentMusic".
     */
    public static void saveCurrentMusic(Context context, MusicBean currentMusic) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putString("currentMusic", JsonParser.toJson(currentMusic));
        editor.commit();
    }

    /**
     * Never returns null: an absent entry or a null parse result both yield an empty MusicBean.
     */
    public static MusicBean getCurrentMusic(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        String json = sp.getString("currentMusic", "");
        if (TextUtils.isEmpty(json)){
            return new MusicBean();
        }
        MusicBean  musicItem = JsonParser.fromJson(json, MusicBean.class);
        return musicItem==null?new MusicBean():musicItem;
    }

    /**
     * Writes the boolean to "pushStatus" and the string to "booleanKey" in one commit, so both
     * change together.
     */
    public static void saveServiceStatus(Context context,
                                         boolean getBleStatus,
                                         String isBooleanKey) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putBoolean("pushStatus", getBleStatus);
        editor.putString("booleanKey", isBooleanKey);
        editor.commit();
    }

    public static boolean getServiceStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean("pushStatus", false);
    }

    /**
     * Returns null when saveServiceStatus has never stored a key string.
     */
    public static String getServiceStatusKey(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getString("booleanKey", null);
    }

    // 保存歌曲列表
    public static void saveMusicList(Context context, List<MusicBean> musicbeanList) {
        // The stored list is read first and new songs are appended to it, so the saved result is
        // always old entries followed by accepted new ones.
        List<MusicBean> old_musicbeanList = getMusicList(context);
        HashSet<String> idSet = new HashSet<>(); // 存储已经存在的ID
        HashSet<String> nameSet = new HashSet<>(); // 存储已经存在的歌曲名称

        // 收集从 SharedPreferences 读取的歌曲列表的ID和名称
        for (MusicBean music : old_musicbeanList) {
            idSet.add(music.getId()); // 添加到 ID 集合
            nameSet.add(music.getMuTitle()); // 添加到歌曲名称集合
        }
        // 检查新歌曲是否已存在，只添加不重复的歌曲
        for (MusicBean newMusic : musicbeanList) {
            // A new song is skipped if its id or its title is already present. Example: old [id 1
            // "A"], new [id 2 "A", id 3 "B", id 3 "C"] adds only id 3 "B", because "A" is taken
            // and id 3 is recorded once "B" is added.
            if (!idSet.contains(newMusic.getId()) &&
                    !nameSet.contains(newMusic.getMuTitle())) {
                // 仅在 ID 和歌曲名称都不存在时添加
                old_musicbeanList.add(newMusic);
                idSet.add(newMusic.getId());
                nameSet.add(newMusic.getMuTitle()); // 更新歌曲名称集合
            }
        }

        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("musicbeanList", JsonParser.toJson(old_musicbeanList));
        // apply updates memory at once and writes to disk in the background, so a getter called by
        // the listener already sees the new list.
        editor.apply();
        if (myDataChangeListener != null) {
            myDataChangeListener.onMusicListChanged();
        }
    }

    // 将歌曲添加到本地歌曲列表
    public static void addLocalMusicListToAll(Context context, List<MusicBean> musicbeanList) {
        // Works on the "musiclocalbeanList" key, kept apart from the list that saveMusicList
        // writes.
        List<MusicBean> old_musicbeanList = getMusicListLocal(context);

        HashSet<String> idSet = new HashSet<>(); // 存储已经存在的ID

        // 读取现有本地列表的ID
        for (MusicBean music : old_musicbeanList) {
            idSet.add(music.getId());
        }

        for (MusicBean newMusic : musicbeanList) {
            // Unlike saveMusicList, only the id is checked here, so two songs with the same title
            // but different ids are both kept.
            if (!idSet.contains(newMusic.getId())) {
                // 仅在 ID 不存在时添加
                old_musicbeanList.add(newMusic);
                idSet.add(newMusic.getId()); // 更新ID集合
            }
        }

        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("musiclocalbeanList", JsonParser.toJson(old_musicbeanList));
        editor.apply();
        if (myDataChangeListener != null) {
            myDataChangeListener.onMusicListChanged();
        }

    }

    // 获取歌曲列表
    public static List<MusicBean> getMusicList(Context context) {
        // An absent or empty entry gives a new empty list; otherwise the stored JSON array is
        // parsed back into MusicBean items.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString("musicbeanList", null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the generic List<MusicBean> type, so the parser
        // knows the element class.
        return JsonParser.fromJson(json, new TypeToken<List<MusicBean>>(){}.getType());
    }

    // 获取本地歌曲列表
    public static List<MusicBean> getMusicListLocal(Context context) {
        // Same parsing as getMusicList but on the local-song key.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString("musiclocalbeanList", null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return JsonParser.fromJson(json, new TypeToken<List<MusicBean>>(){}.getType());
    }

    // 获取合并后的歌曲列表
    public static List<MusicBean> getMergedMusicList(Context context) {
        // Remote songs are added first, so when an id appears in both lists the remote entry is
        // the one kept.
        List<MusicBean> remoteMusicList = getMusicList(context);
        List<MusicBean> localMusicList = getMusicListLocal(context);

        // 创建一个新的列表来存储合并后的结果
        List<MusicBean> mergedMusicList = new ArrayList<>();

        HashSet<String> idSet = new HashSet<>(); // 存储已经存在的ID

        // 读取已有的歌单列表并添加到 mergedMusicList 中
        for (MusicBean music : remoteMusicList) {
            // Duplicate ids inside the remote list itself are also dropped, keeping the first
            // occurrence.
            if (!idSet.contains(music.getId())) {
                mergedMusicList.add(music); // 添加到合并后的列表中
                idSet.add(music.getId()); // 将ID添加到集合中
            }
        }

        // 读取本地列表的ID，并添加到 mergedMusicList 中
        for (MusicBean localMusic : localMusicList) {
            // Example: remote ids [1, 2] and local ids [2, 3] merge to [1, 2, 3], with id 2 taken
            // from the remote list.
            if (!idSet.contains(localMusic.getId())) { // 检查ID是否已存在
                mergedMusicList.add(localMusic); // 添加到合并后的列表中
                idSet.add(localMusic.getId()); // 将ID添加到集合中
            }
        }

        return mergedMusicList; // 返回合并后的歌曲列表
    }

    // 保存播放列表
    public static void saveMusicPlayList(Context context, List<MusicBean> musicbeanList) {
        // The list is wrapped in an AudioHistoryData holder before being turned to JSON;
        // getMusicPlayList unwraps the same holder.
        AudioHistoryData audioPlayList = new AudioHistoryData();
        audioPlayList.list = musicbeanList;
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("audioPlayList", JsonParser.toJson(audioPlayList));
        editor.commit();
    }

    // 获取播放列表
    public static List<MusicBean> getMusicPlayList(Context context) {
        // Returns an empty list for a missing entry, a null parse result or a holder whose list is
        // null.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString("audioPlayList", null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        AudioHistoryData audioPlaylist = JsonParser.fromJson(json, AudioHistoryData.class);
        if (audioPlaylist == null||audioPlaylist.list==null) {
            return new ArrayList<>();
        }
        return audioPlaylist.list;
    }




    // 保存收藏歌曲列表
    public static void saveMusicCollectList(Context context, List<MusicBean> musicbeanList) {
        // Uses the same holder type as the play list but its own key, "musicCollectList"; the list
        // must not be null because its size is read for logging.
        AudioHistoryData audioPlayList = new AudioHistoryData();
        audioPlayList.list = musicbeanList;
        SharedPreferences.Editor editor = getEditor(context);
        for (int i = 0; i < musicbeanList.size(); i++) {
            MusicBean musicItem = musicbeanList.get(i);
            Log.d("saveMusicCollectList", "getMusicCollectList: " + musicItem.toString());
        }
        editor.putString("musicCollectList", JsonParser.toJson(audioPlayList));
        editor.commit();
        // Fires onCollectChanged after the synchronous commit, so the listener reads the saved
        // list.
        if (myDataChangeListener != null) {
            myDataChangeListener.onCollectChanged();
        }

    }

    /**
     * Replaces the whole stored ring details list, then calls onRingGroupChanged.
     */
    public static void saveRingDetailsList(Context context, List<RingListDetails> ringDetailsList) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("ringDetailsList", JsonParser.toJson(ringDetailsList));
        editor.commit();

        if (myDataChangeListener != null) {
            myDataChangeListener.onRingGroupChanged();
        }
    }
    static public void updateRingListName(Context context, int position, String newName) {
        List<RingListDetails> ringDetailsList = getRingDetailsList(context);
        // The index must be within the stored list; otherwise an error is logged and nothing is
        // saved or notified.
        if (position >= 0 && position < ringDetailsList.size()) {
            RingListDetails ringListDetails = ringDetailsList.get(position);
            ringListDetails.setRingtoneName(newName);
            ringDetailsList.set(position, ringListDetails);
            saveRingDetailsList(context, ringDetailsList);
        } else {
            Log.e("ringDetailsList", "Position out of range: " + position);
        }
    }

    /**
     * The position refers to the order returned by getRingDetailsList.
     */
    public static void deleteRingList(Context context, int position) {

        List<RingListDetails> ringDetailsList = getRingDetailsList(context);
        if (position >= 0 && position < ringDetailsList.size()) {
            // Removing shifts later entries down by one, so positions held by callers after this
            // index no longer point to the same item.
            ringDetailsList.remove(position);
            saveRingDetailsList(context, ringDetailsList);
        } else {
            Log.e("ringDetailsList", "Position out of range: " + position);

        }
    }
    /**
     * An absent entry or a null parse result gives an empty, writable list, which the update and
     * delete helpers rely on.
     */
    public static List<RingListDetails> getRingDetailsList(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString("ringDetailsList", null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<RingListDetails> ringDetailsList = JsonParser.fromJson(json, new TypeToken<List<RingListDetails>>(){}.getType());
        if (ringDetailsList == null) {
            return new ArrayList<>();
        }
        // Only logs each entry; the list is returned unchanged.
        for (int i = 0; i < ringDetailsList.size(); i++) {
            RingListDetails musicItem = ringDetailsList.get(i
            );
            Log.d("getRingDetailsList", "getRingDetailsList: " + musicItem.toString());
        }
        return ringDetailsList;
    }






    // 保存收藏歌单列表
    public static void saveMusicCollectSongList(Context context, List<MusicCollect> musicbeanList) {
        // The list is wrapped in an AudioCollectData holder under the key
        // "getMusicCollectSongList".
        SharedPreferences.Editor editor = getEditor(context);

        AudioCollectData audioPlayList = new AudioCollectData();
        audioPlayList.list = musicbeanList;

        editor.putString("getMusicCollectSongList", JsonParser.toJson(audioPlayList));
        // Written with apply, unlike the song collect list, so the disk write may finish after the
        // listener runs.
        editor.apply();
        if (myDataChangeListener != null) {
            myDataChangeListener.onCollectChanged(); // 通知数据变化
        }


    }

    // 获取收藏歌单列表
    public static List<MusicCollect> getMusicCollectSongList(Context context) {
        // Every returned item is marked collected, since being in this stored list is what makes
        // it collected.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString("getMusicCollectSongList", null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        AudioCollectData audioPlaylist = JsonParser.fromJson(json, AudioCollectData.class);
        if (audioPlaylist == null||audioPlaylist.list==null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < audioPlaylist.list.size(); i++) {
            MusicCollect musicItem = audioPlaylist.list.get(i);
            musicItem.setCollected(true);
            Log.d("getMusicCollectSongList", "getMusicCollectSongList: " + musicItem.toString());
        }
        return audioPlaylist.list;
    }





    /**
     * Stores ring categories wrapped in AudioRingData; no listener is called for this list.
     */
    public static void saveMRingCategoryList(Context context, List<RingCategory> musicbeanList) {
        AudioRingData audioPlayList = new AudioRingData();
        audioPlayList.list = musicbeanList;
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("RingCategoryPlayList", JsonParser.toJson(audioPlayList));
        editor.commit();


    }

    // 获取铃声分类列表
    public static List<RingCategory> getMusicRingList(Context context) {
        // Returns an empty list if the entry is missing or the parsed holder or its list is null.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString("RingCategoryPlayList", null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        AudioRingData audioPlaylist = JsonParser.fromJson(json, AudioRingData.class);
        if (audioPlaylist == null||audioPlaylist.list==null) {
            return new ArrayList<>();
        }

        return audioPlaylist.list;
    }

    // 获取收藏歌曲列表
    public static List<MusicBean> getMusicCollectList(Context context) {
        // Each returned song is marked liked, because being stored here is what counts as liked.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        String json = sp.getString("musicCollectList", null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        AudioHistoryData audioPlaylist = JsonParser.fromJson(json,
                AudioHistoryData.class);
        if (audioPlaylist == null||audioPlaylist.list==null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < audioPlaylist.list.size(); i++) {
            MusicBean musicItem = audioPlaylist.list.get(i
            );
            musicItem.setLike(true);
            Log.d("getMusicCollectList", "getMusicCollectList: " + musicItem.toString());
        }
        return audioPlaylist.list;
    }

    // 切换歌曲收藏状态
    public static void toggleCollect(Context context, MusicBean musicItem) {
        // Matches by id: a song already stored is removed, otherwise it is appended, so calling
        // twice restores the original list.
        List<MusicBean> collectList = getMusicCollectList(context);
        boolean isUpdate = Boolean.FALSE;
        // Only the first match is removed, thanks to the break.
        for (int i = 0; i < collectList.size(); i++) {
            if (collectList.get(i).getId().equals(musicItem.getId())) {
                collectList.remove(i);
                isUpdate = Boolean.TRUE;
                break;
            }
        }
        if (!isUpdate) {
            collectList.add(musicItem);
        }
        // The caller's own bean has its like flag flipped so the UI object follows the change; the
        // stored copy's flag is reset by getMusicCollectList on the next read.
        musicItem.setLike(!musicItem.isLike()); // 切换收藏状态
        saveMusicCollectList(context, collectList);
    }

    // 切换歌单收藏状态
    public static void toggleCollectList(Context context, MusicCollect musicItem) {
        // Same remove-or-append toggle as toggleCollect, but collected song lists are matched by
        // their type value instead of an id.
        List<MusicCollect> collectList = getMusicCollectSongList(context);
        boolean isUpdate = Boolean.FALSE;
        for (int i = 0; i < collectList.size(); i++) {
            // Only the first entry with an equal type is removed.
            if (collectList.get(i).getType() == musicItem.getType()) {
                collectList.remove(i);
                isUpdate = Boolean.TRUE;
                break;
            }
        }
        if (!isUpdate) {
            collectList.add(musicItem);
        }
        musicItem.setCollected(!musicItem.isCollected()); // 切换收藏状态
        saveMusicCollectSongList(context, collectList);

    }

    // 按标题搜索歌曲
    public static List<MusicBean> searchMusicList(Context context, String keyword) {
        // Searches only the list saved by saveMusicList, not the local songs.
        List<MusicBean> musicList = getMusicList(context); // 获取所有歌曲
        List<MusicBean> searchResult = new ArrayList<>();

        // 如果有关键字，按标题筛选
        if (keyword != null && !keyword.isEmpty()) {
            // Both keyword and title are lowercased, so "Rain" matches a title such as "Purple
            // Rain".
            keyword = keyword.toLowerCase(); // 将关键字转换为小写，以便于不区分大小写的匹配

            for (MusicBean musicItem : musicList) {
                // 将歌曲标题转换为小写
                String title = musicItem.getMuTitle();
                String titleLower = title.toLowerCase();

                // 判断关键字是否在标题中出现
                if (titleLower.contains(keyword)) {
                    searchResult.add(musicItem); // 仅添加匹配的歌曲
                }
            }
        } else {
            // 如果没有关键字，返回所有歌曲
            searchResult = musicList;
        }

        // With a null or empty keyword the whole stored list is returned as is, not a copy.
        return searchResult; // 返回匹配的结果列表
    }

    /**
     * Saves one string under "SearchHistory"; getSearchHistory returns null when none exists.
     */
    public static void saveSearchHistory(Context context, String str) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putString("SearchHistory", str);
        editor.commit();
    }

    public static String getSearchHistory(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getString("SearchHistory", null);
    }


    /**
     * Stores the switch under "TimeCountDownSwitch".
     */
    public static void saveTimeCountDownSwitch(Context context, boolean TimeCountDownSwitch) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putBoolean("TimeCountDownSwitch", TimeCountDownSwitch);
        editor.commit();
    }

    /**
     * Returns null when no "ChargeMusic" entry exists, unlike getCurrentMusic, which returns an
     * empty bean.
     */
    public static MusicBean getChargeMusic(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        String json = sp.getString("ChargeMusic", null);
        if (TextUtils.isEmpty(json)){
            return null;
        }
        return JsonParser.fromJson(json, MusicBean.class);
    }

    /**
     * Defaults to true, so the switch reads as on until a value is stored.
     */
    public static boolean getChargeVoiceSwitch(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return  sp.getBoolean("ChargeVoiceSwitch", true);
    }


    /**
     * 获取VIP倒计时开始时间
     * @param context 上下文
     * @param deviceId 键名后缀（可为null）
     * @return 倒计时开始时间（毫秒），-1表示未设置
     */
    public  static long getVipCountdownStart(Context context, @Nullable String deviceId) {
        // A null deviceId uses the shared key "vip_timer"; otherwise the id is appended, for
        // example "abc" gives "vip_timer_abc", so each id has its own timer.
        SharedPreferences prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // 根据是否有设备ID生成不同键名
        String key = (deviceId == null) ? "vip_timer"
                : ("vip_timer_" + deviceId);

        // -1 marks an unset timer; saveVipCountdownStart must build the key the same way for this
        // read to find it.
        return prefs.getLong(key, -1);
    }

    /**
     * 保存VIP倒计时开始时间
     * @param context 上下文
     * @param deviceId 键名后缀（可为null）
     * @param startTime 开始时间（毫秒）
     */
    public static void saveVipCountdownStart(Context context, @Nullable String deviceId, long startTime) {
        // Uses the same key rule as getVipCountdownStart, and the start time is committed
        // synchronously.
        SharedPreferences.Editor editor = getEditor(context);

        // 根据是否有设备ID生成不同键名
        String key = (deviceId == null) ? "vip_timer"
                : ("vip_timer_" + deviceId);

        editor.putLong(key, startTime);
        editor.commit();
    }
}
