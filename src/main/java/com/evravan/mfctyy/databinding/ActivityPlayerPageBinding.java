/*
 * Data binding class for the player page layout R.layout.activity_player_page. It exposes each
 * view that has an id as a final field and holds one bindable variable, a PlayMusicViewModel.
 * Callers get instances from the inflate or bind factories, which pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the binding runtime then creates
 * the concrete subclass. The views are fixed when the constructor runs. The view model can be
 * replaced later through the abstract setter, and the getter returns whatever was stored last.
 */
package com.evravan.mfctyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.ui.play.PlayMusicViewModel;

public abstract class ActivityPlayerPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ImageView imgCdBg;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgFront;

  /**
   * Declared as a TextView even though its name starts with img, so code that uses it must treat
   * it as a text view.
   */
  @NonNull
  public final TextView imgKnock;

  /**
   * Typed as AppCompatImageView, unlike the plain ImageView fields next to it.
   */
  @NonNull
  public final AppCompatImageView imgLoop;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvSetRing;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Null until a view model is set. The getter returns this field as it is, so callers must handle
   * null.
   */
  @Bindable
  public PlayMusicViewModel mPlayMusicActivityViewModel;

  /**
   * _localFieldCount is the number of observable fields this binding tracks. The view arguments
   * must come in exactly this order, because the subclass passes them by position.
   */
  public ActivityPlayerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clControl, ImageView imgCdBg,
      ImageView imgCollect, ImageView imgCover, ImageView imgFront, TextView imgKnock,
      AppCompatImageView imgLoop, ImageView imgMenu, ImageView imgNext, ImageView imgPlay,
      ImageView imgRead, SeekBar seekBar, TextView title, TextView tvAuthor, TextView tvCurrentTime,
      TextView tvSetRing, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clControl = clControl;
    this.imgCdBg = imgCdBg;
    this.imgCollect = imgCollect;
    this.imgCover = imgCover;
    this.imgFront = imgFront;
    this.imgKnock = imgKnock;
    this.imgLoop = imgLoop;
    this.imgMenu = imgMenu;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.imgRead = imgRead;
    this.seekBar = seekBar;
    this.title = title;
    this.tvAuthor = tvAuthor;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSetRing = tvSetRing;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Abstract so that the concrete binding decides whether a new view model marks views dirty.
   */
  public abstract void setPlayMusicActivityViewModel(
      @Nullable PlayMusicViewModel playMusicActivityViewModel);

  @Nullable
  public PlayMusicViewModel getPlayMusicActivityViewModel() {
    return mPlayMusicActivityViewModel;
  }

  @NonNull
  public static ActivityPlayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and attachToRoot has the same meaning it has for
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, but the other inflate overload with a parent delegates here.
    return ViewDataBinding.<ActivityPlayerPageBinding>inflateInternal(inflater, R.layout.activity_player_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root view is not attached anywhere and the caller
    // must add it.
    return ViewDataBinding.<ActivityPlayerPageBinding>inflateInternal(inflater, R.layout.activity_player_page, null, false, component);
  }

  public static ActivityPlayerPageBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_player_page.
    return (ActivityPlayerPageBinding)bind(component, view, R.layout.activity_player_page);
  }
}
