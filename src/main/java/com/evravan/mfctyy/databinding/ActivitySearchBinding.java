/*
 * Data binding class for the search screen layout R.layout.activity_search. It exposes the views
 * that have ids as final fields: the search box, a history grid, two RecyclerViews, an ad
 * FrameLayout, an empty-state text, and the text views allList, lineList and localList. It also
 * holds one bindable SearchActivityViewModel. The factories inflate or bind against the layout id
 * through the ViewDataBinding runtime, which creates the concrete subclass. The views are fixed at
 * construction, while the view model is set afterwards through the abstract setter. The subclass's
 * click handlers read it at click time.
 */
package com.evravan.mfctyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.ui.search.SearchActivityViewModel;
import com.evravan.mfctyy.widget.MyGridView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView allList;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flAd;

  /**
   * Typed as the app's own MyGridView widget, not a platform GridView.
   */
  @NonNull
  public final MyGridView gvHistory;

  /**
   * A TextView despite its img prefix, and so is imgDeleteComplete.
   */
  @NonNull
  public final TextView imgDeleteAll;

  @NonNull
  public final TextView imgDeleteComplete;

  @NonNull
  public final ImageView imgDeleteHistory;

  @NonNull
  public final TextView jinxuanmusic;

  @NonNull
  public final TextView lineList;

  @NonNull
  public final ConstraintLayout llHistory;

  /**
   * A TextView, even though the ll prefix on llHistory and llTop marks layouts.
   */
  @NonNull
  public final TextView llSearchEmpty;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final TextView localList;

  /**
   * A list separate from rvList; each is mapped from its own slot in the subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView searchHistory;

  @NonNull
  public final LinearLayout searchType;

  @NonNull
  public final TextView tvSearch;

  /**
   * Null until setSearchActivityViewModel is called. The subclass's click handlers read it when a
   * click happens, so clicks before it is set do nothing.
   */
  @Bindable
  public SearchActivityViewModel mSearchActivityViewModel;

  /**
   * The arguments are positional and must stay in this order, because the subclass passes each one
   * by casting a fixed slot.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allList, EditText etSearch, FrameLayout flAd, MyGridView gvHistory,
      TextView imgDeleteAll, TextView imgDeleteComplete, ImageView imgDeleteHistory,
      TextView jinxuanmusic, TextView lineList, ConstraintLayout llHistory, TextView llSearchEmpty,
      RelativeLayout llTop, TextView localList, RecyclerView recyclerView, RecyclerView rvList,
      TextView searchHistory, LinearLayout searchType, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allList = allList;
    this.etSearch = etSearch;
    this.flAd = flAd;
    this.gvHistory = gvHistory;
    this.imgDeleteAll = imgDeleteAll;
    this.imgDeleteComplete = imgDeleteComplete;
    this.imgDeleteHistory = imgDeleteHistory;
    this.jinxuanmusic = jinxuanmusic;
    this.lineList = lineList;
    this.llHistory = llHistory;
    this.llSearchEmpty = llSearchEmpty;
    this.llTop = llTop;
    this.localList = localList;
    this.recyclerView = recyclerView;
    this.rvList = rvList;
    this.searchHistory = searchHistory;
    this.searchType = searchType;
    this.tvSearch = tvSearch;
  }

  /**
   * Abstract so that the concrete binding can flag the change and request a rebind.
   */
  public abstract void setSearchActivityViewModel(
      @Nullable SearchActivityViewModel searchActivityViewModel);

  @Nullable
  public SearchActivityViewModel getSearchActivityViewModel() {
    // May return null if no view model has been set.
    return mSearchActivityViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attachToRoot behaves as it does for LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, but the non-deprecated overload with a parent delegates here.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
