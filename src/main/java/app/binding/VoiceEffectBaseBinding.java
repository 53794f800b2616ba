/*
 * Holds typed references to the voice effect player's views, so screens use fields instead of
 * looking views up by id. A concrete subclass finds each view in the inflated layout and passes it
 * to the one constructor, which stores it in a final field; nothing here reassigns them
 * afterwards. Only views are declared here, with no data variables, so behaviour is wired by
 * whoever holds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Player screen views, set once by the subclass constructor. adLayout is a nested binding rather
 * than a plain view.
 */
public abstract class VoiceEffectBaseBinding extends ViewDataBinding {
  public final FrameLayout headerFrame;

  public final FrameLayout bannerFrame;

  public final TextView saveText;

  public final ImageView backIcon;

  public final ImageView playPauseIcon;

  public final ImageView volumeIcon;

  public final RelativeLayout tapOneLayout;

  public final RelativeLayout tapTwoLayout;

  public final AppCompatSeekBar seekBar;

  /**
   * Null when VoiceEffectBinding finds its slot 2 empty. Otherwise every child view of the ad block was
   * found.
   */
  public final AdLayoutBinding adLayout;

  public final TextView endText;

  public final TextView startText;

  public final TextView tapOneText;

  public final TextView tapTwoText;

  public final ViewPager2 viewPager;

  /**
   * Arguments are positional and several share a type, so swapping two of them, here or in a
   * subclass call (endText and startText, for example), still compiles but wires the wrong views.
   */
  public VoiceEffectBaseBinding(Object _bindingComponent, View _root,
      FrameLayout headerFrame, FrameLayout bannerFrame, TextView saveText, ImageView backIcon,
      ImageView playPauseIcon, ImageView volumeIcon, RelativeLayout tapOneLayout,
      RelativeLayout tapTwoLayout, AppCompatSeekBar seekBar, AdLayoutBinding adLayout,
      TextView endText, TextView startText, TextView tapOneText, TextView tapTwoText,
      ViewPager2 viewPager) {
    // The 0 means no observable fields are tracked, so only invalidateAll triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.headerFrame = headerFrame;
    this.bannerFrame = bannerFrame;
    this.saveText = saveText;
    this.backIcon = backIcon;
    this.playPauseIcon = playPauseIcon;
    this.volumeIcon = volumeIcon;
    this.tapOneLayout = tapOneLayout;
    this.tapTwoLayout = tapTwoLayout;
    this.seekBar = seekBar;
    this.adLayout = adLayout;
    this.endText = endText;
    this.startText = startText;
    this.tapOneText = tapOneText;
    this.tapTwoText = tapTwoText;
    this.viewPager = viewPager;
  }
}
