/*
 * Resolves an Android layout resource id and an inflated root view into the generated data-binding
 * class for that layout. A static table turns each known layout id into an index from 1 to 37.
 * getDataBinder switches on that index, checks the view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding from the given component and view.
 * Layout ids missing from the table yield null rather than an error. collectDependencies supplies
 * one further mapper, taken from the data-binding library's base adapters. The table is filled
 * once in a static initializer and is shared by both getDataBinder overloads.
 */
package com.tools.magiceffects.voicechanger;

import util.MessageFormatHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.AdsShimmerNativeLargeBinding2;
import app.binding.AdsShimmerNativePermissionBinding;
import app.binding.AdsShimmerNativeSmall50dpBinding;
import app.binding.ActivityLanguageBinding;
import app.binding.ActivityMainBinding;
import app.binding.ActivityMediaPlayerBinding;
import app.binding.ActivityMyFileBinding;
import app.binding.IntroBinding;
import app.binding.FileListBinding;
import app.binding.PermissionBinding;
import app.binding.RecordScreenBinding;
import app.binding.SaveBinding;
import app.binding.SettingsBinding;
import app.binding.SplashBinding;
import app.binding.TextToAudioBinding;
import app.binding.VoiceEffectBinding;
import app.binding.BtsMenuFileBinding;
import app.binding.DialogConfirmBinding;
import app.binding.DeleteDialogBinding;
import app.binding.ExitDialogBinding;
import app.binding.LoadingDialogBinding;
import app.binding.RateDialogBinding;
import app.binding.InputDialogBinding;
import app.binding.RingtoneDialogBinding;
import app.binding.SavingDialogBinding;
import app.binding.FragmentBackgroundBinding;
import app.binding.FragmentEffectBinding;
import app.binding.ItemAdjustmentBackgroundBinding;
import app.binding.ItemAdjustmentVoiceBinding;
import app.binding.ItemAdsBinding;
import app.binding.ItemFileBinding;
import app.binding.ItemSimpleBinding;
import app.binding.LanguageItemBinding;
import app.binding.GuideBinding;
import app.binding.EffectItemBinding;
import app.binding.EmptyBinding;
import app.binding.NativeAdBinding;

/**
 * Every overriding method is final, so a subclass can add members but cannot change how layouts
 * are looked up or which binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout ids to 1-based case indices for the switch in getDataBinder. Indices start at 1
   * because SparseIntArray.get returns 0 for a missing key, so 0 can only mean "not one of these
   * layouts". The initial capacity of 37 equals the number of entries put below; adding more
   * simply grows the array.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(37);

  static {
    // Each index stored here must equal the case number that handles the same layout. If the two
    // drift apart, a view is checked against another layout's tag and every inflation of it
    // throws. For example, activity_main is stored as 2, and case 2 expects
    // "layout/activity_main_0".
    layoutIds.put(R.layout.activity_language, 1);
    layoutIds.put(R.layout.activity_main, 2);
    layoutIds.put(R.layout.activity_media_player, 3);
    layoutIds.put(R.layout.activity_my_file, 4);
    layoutIds.put(R.layout.activity_onboarding, 5);
    layoutIds.put(R.layout.activity_open_file, 6);
    layoutIds.put(R.layout.activity_permission, 7);
    layoutIds.put(R.layout.activity_record_and_change, 8);
    layoutIds.put(R.layout.activity_save, 9);
    layoutIds.put(R.layout.activity_settings, 10);
    layoutIds.put(R.layout.activity_splash, 11);
    layoutIds.put(R.layout.activity_text_to_audio, 12);
    layoutIds.put(R.layout.activity_voice_effect, 13);
    layoutIds.put(R.layout.ads_shimmer_native_large, 14);
    layoutIds.put(R.layout.ads_shimmer_native_permission, 15);
    layoutIds.put(R.layout.ads_shimmer_native_small_50dp, 16);
    layoutIds.put(R.layout.bts_menu_file, 17);
    layoutIds.put(R.layout.dialog_cancel_alert, 18);
    layoutIds.put(R.layout.dialog_delete_alert, 19);
    layoutIds.put(R.layout.dialog_exit_alert, 20);
    layoutIds.put(R.layout.dialog_loading, 21);
    layoutIds.put(R.layout.dialog_rating_app, 22);
    layoutIds.put(R.layout.dialog_rename_alert, 23);
    layoutIds.put(R.layout.dialog_set_as_ringtone, 24);
    layoutIds.put(R.layout.dialog_wait_alert, 25);
    layoutIds.put(R.layout.fragment_background, 26);
    layoutIds.put(R.layout.fragment_effect, 27);
    layoutIds.put(R.layout.item_adjustment_background, 28);
    layoutIds.put(R.layout.item_adjustment_voice, 29);
    layoutIds.put(R.layout.item_ads_native_small_50dp, 30);
    layoutIds.put(R.layout.item_file_audio, 31);
    layoutIds.put(R.layout.item_folder_audio, 32);
    layoutIds.put(R.layout.item_language, 33);
    layoutIds.put(R.layout.item_on_boarding, 34);
    layoutIds.put(R.layout.item_voice, 35);
    layoutIds.put(R.layout.layout_empty, 36);
    // This is the highest index and also the last case. A new layout needs index 38 and a matching
    // case 38. Without the case, its index falls through the switch and the single-view lookup
    // returns null.
    layoutIds.put(R.layout.shimmer_ads_small, 37);
  }

  /**
   * Single-root lookup. Trace: R.layout.activity_language maps to 1. A view tagged
   * "layout/activity_language_0" then yields an ActivityLanguageBinding. Any other non-null tag
   * throws IllegalArgumentException, and a null tag throws RuntimeException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table reads as 0 here. That skips the tag check entirely and
    // leads straight to the final return of null, without the view being touched.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped, so views of unmapped layouts
      // may carry any tag or none.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag fails with a plain RuntimeException, not
      // IllegalArgumentException. Callers that catch only the latter will not intercept this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. equals is called on the expected string literal, so a tag
      // of any type is accepted as input and simply fails the match if it is not that exact
      // String. Only the "_0" suffix is accepted for each layout.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBinding(component, view);
          }
          // The throw sits after the if, so reaching it always means the tag was non-null and
          // unequal to the expected string. The message names the layout, and the received tag is
          // passed to MessageFormatHelper.format alongside it.
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_language is invalid. Received: ", tag)
          );
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_main is invalid. Received: ", tag)
          );
        }
        case  3: {
          if ("layout/activity_media_player_0".equals(tag)) {
            return new ActivityMediaPlayerBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_media_player is invalid. Received: ", tag)
          );
        }
        case  4: {
          if ("layout/activity_my_file_0".equals(tag)) {
            return new ActivityMyFileBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_my_file is invalid. Received: ", tag)
          );
        }
        case  5: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            // activity_onboarding builds IntroBinding, so searching for a class named after the
            // layout finds nothing.
            return new IntroBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_onboarding is invalid. Received: ", tag)
          );
        }
        case  6: {
          if ("layout/activity_open_file_0".equals(tag)) {
            // activity_open_file builds FileListBinding.
            return new FileListBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_open_file is invalid. Received: ", tag)
          );
        }
        case  7: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new PermissionBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_permission is invalid. Received: ", tag)
          );
        }
        case  8: {
          if ("layout/activity_record_and_change_0".equals(tag)) {
            // activity_record_and_change builds RecordScreenBinding.
            return new RecordScreenBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_record_and_change is invalid. Received: ", tag)
          );
        }
        case  9: {
          if ("layout/activity_save_0".equals(tag)) {
            // Index 9 is activity_save and builds SaveBinding. Several pairs here do not
            // follow the layout names, so the class for a layout cannot be inferred from its name
            // and must be read from its case.
            return new SaveBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_save is invalid. Received: ", tag)
          );
        }
        case  10: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_settings is invalid. Received: ", tag)
          );
        }
        case  11: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_splash is invalid. Received: ", tag)
          );
        }
        case  12: {
          if ("layout/activity_text_to_audio_0".equals(tag)) {
            return new TextToAudioBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_text_to_audio is invalid. Received: ", tag)
          );
        }
        case  13: {
          if ("layout/activity_voice_effect_0".equals(tag)) {
            return new VoiceEffectBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for activity_voice_effect is invalid. Received: ", tag)
          );
        }
        case  14: {
          if ("layout/ads_shimmer_native_large_0".equals(tag)) {
            return new AdsShimmerNativeLargeBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for ads_shimmer_native_large is invalid. Received: ", tag)
          );
        }
        case  15: {
          if ("layout/ads_shimmer_native_permission_0".equals(tag)) {
            return new AdsShimmerNativePermissionBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for ads_shimmer_native_permission is invalid. Received: ", tag)
          );
        }
        case  16: {
          if ("layout/ads_shimmer_native_small_50dp_0".equals(tag)) {
            return new AdsShimmerNativeSmall50dpBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for ads_shimmer_native_small_50dp is invalid. Received: ", tag)
          );
        }
        case  17: {
          if ("layout/bts_menu_file_0".equals(tag)) {
            return new BtsMenuFileBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for bts_menu_file is invalid. Received: ", tag)
          );
        }
        case  18: {
          if ("layout/dialog_cancel_alert_0".equals(tag)) {
            // dialog_cancel_alert builds DialogConfirmBinding, and dialog_rename_alert further
            // down builds InputDialogBinding. Neither class name contains its layout's name.
            return new DialogConfirmBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for dialog_cancel_alert is invalid. Received: ", tag)
          );
        }
        case  19: {
          if ("layout/dialog_delete_alert_0".equals(tag)) {
            return new DeleteDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for dialog_delete_alert is invalid. Received: ", tag)
          );
        }
        case  20: {
          if ("layout/dialog_exit_alert_0".equals(tag)) {
            return new ExitDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for dialog_exit_alert is invalid. Received: ", tag)
          );
        }
        case  21: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new LoadingDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for dialog_loading is invalid. Received: ", tag)
          );
        }
        case  22: {
          if ("layout/dialog_rating_app_0".equals(tag)) {
            return new RateDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for dialog_rating_app is invalid. Received: ", tag)
          );
        }
        case  23: {
          if ("layout/dialog_rename_alert_0".equals(tag)) {
            return new InputDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for dialog_rename_alert is invalid. Received: ", tag)
          );
        }
        case  24: {
          if ("layout/dialog_set_as_ringtone_0".equals(tag)) {
            return new RingtoneDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for dialog_set_as_ringtone is invalid. Received: ", tag)
          );
        }
        case  25: {
          if ("layout/dialog_wait_alert_0".equals(tag)) {
            return new SavingDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for dialog_wait_alert is invalid. Received: ", tag)
          );
        }
        case  26: {
          if ("layout/fragment_background_0".equals(tag)) {
            return new FragmentBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for fragment_background is invalid. Received: ", tag)
          );
        }
        case  27: {
          if ("layout/fragment_effect_0".equals(tag)) {
            return new FragmentEffectBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for fragment_effect is invalid. Received: ", tag)
          );
        }
        case  28: {
          if ("layout/item_adjustment_background_0".equals(tag)) {
            return new ItemAdjustmentBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for item_adjustment_background is invalid. Received: ", tag)
          );
        }
        case  29: {
          if ("layout/item_adjustment_voice_0".equals(tag)) {
            return new ItemAdjustmentVoiceBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for item_adjustment_voice is invalid. Received: ", tag)
          );
        }
        case  30: {
          if ("layout/item_ads_native_small_50dp_0".equals(tag)) {
            return new ItemAdsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for item_ads_native_small_50dp is invalid. Received: ", tag)
          );
        }
        case  31: {
          if ("layout/item_file_audio_0".equals(tag)) {
            return new ItemFileBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for item_file_audio is invalid. Received: ", tag)
          );
        }
        case  32: {
          if ("layout/item_folder_audio_0".equals(tag)) {
            // item_folder_audio builds ItemSimpleBinding, while item_file_audio one case earlier
            // builds ItemFileBinding. Swapping these two cases would give the folder rows the
            // file-row binding.
            return new ItemSimpleBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for item_folder_audio is invalid. Received: ", tag)
          );
        }
        case  33: {
          if ("layout/item_language_0".equals(tag)) {
            return new LanguageItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for item_language is invalid. Received: ", tag)
          );
        }
        case  34: {
          if ("layout/item_on_boarding_0".equals(tag)) {
            return new GuideBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for item_on_boarding is invalid. Received: ", tag)
          );
        }
        case  35: {
          if ("layout/item_voice_0".equals(tag)) {
            return new EffectItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for item_voice is invalid. Received: ", tag)
          );
        }
        case  36: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new EmptyBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for layout_empty is invalid. Received: ", tag)
          );
        }
        case  37: {
          if ("layout/shimmer_ads_small_0".equals(tag)) {
            // shimmer_ads_small builds NativeAdBinding. This is distinct from index 16,
            // ads_shimmer_native_small_50dp, which builds AdsShimmerNativeSmall50dpBinding, and
            // from index 30, which builds ItemAdsBinding.
            return new NativeAdBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatHelper.format("The tag for shimmer_ads_small is invalid. Received: ", tag)
          );
        }
      }
    }
    // Reached only for unmapped layout ids. Every index from 1 to 37 has a case that either
    // returns a binding or throws.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper and a new list are created on every call, so a caller that edits
    // the returned list does not affect later calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Multi-root overload. It validates only the first view's tag and then returns null for every
   * input, mapped or not, because it has no switch building a binding from several views. Example:
   * an array holding one untagged activity_main root throws, while the same root with any tag
   * returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table lookup, which also keeps views[0] in range
    // below. A null array would instead throw NullPointerException when its length is read.
    if(views.length == 0) {
      return null;
    }
    // Same table read as the single-view overload: an unmapped id gives 0 and skips the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the unmapped path and a mapped path with a tagged first view end here.
    return null;
  }
}
