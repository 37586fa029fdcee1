/*
 * Binds a QupuBookDetailActivity to its layout through Butter Knife. The constructor looks up each
 * required view by id and stores it in the activity's fields. It attaches click or checked-change
 * listeners that forward to the activity's onViewClicked(), onViewClicked(View), onCheckBoxChanged
 * and onBackClicked methods. Views that carry a listener are also kept in private fields here so
 * unbind can detach those listeners later. unbind must run once, after the constructor, and it
 * nulls both the activity's view fields and these private references.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

/**
 * One binding belongs to one activity instance, and the target field doubles as its state:
 * non-null while bound, null once unbind has run.
 */
public class QupuBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind reads this to detect a repeated call, so it is only non-null between construction and
   * the first unbind.
   */
  private QupuBookDetailActivity target;

  /**
   * Each View field here holds a view that received a listener, so unbind can remove it. Views
   * bound only for a listener, such as ll_back or the fl_ frames, are referenced nowhere else.
   */
  private View tvRightView;

  private View tvMidiView;

  private View tvMp3View;

  private View ivSwitchButtonView;

  private View tvRepeatAView;

  private View tvRepeatBView;

  private View llBackView;

  private View ivRightView;

  private View flMidiView;

  private View flShipinView;

  private View flMp3View;

  private View flJiepaiView;

  private View tvRepeatCancelView;

  /**
   * Searches the window's decor view, so the whole content hierarchy is covered. The activity's
   * layout must already be set, because any missing id makes the lookup fail.
   */
  public QupuBookDetailActivity_ViewBinding(QupuBookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view that is missing, or whose class doesn't match the requested type, makes Butter Knife
   * throw IllegalStateException with the quoted description. A layout lacking one of these ids
   * therefore fails here, not at first use.
   */
  public QupuBookDetailActivity_ViewBinding(final QupuBookDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    // tv_right needs both a typed field and a listener, so it is found once as a plain View and
    // then cast, and the untyped reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This overload takes no argument, unlike the onViewClicked(v) calls below, and iv_right
        // calls the same overload, so the activity cannot tell these two views apart.
        target.onViewClicked();
      }
    });
    target.ivPianoConnection = Utils.findRequiredViewAsType(source, R.id.iv_piano_connection, "field 'ivPianoConnection'", TextView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'ivRight2'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", CheckBox.class);
    target.rlPlay = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay'");
    target.rlPlay1 = Utils.findRequiredView(source, R.id.rl_play1, "field 'rlPlay1'");
    view = Utils.findRequiredView(source, R.id.tv_midi, "field 'tvMidi' and method 'onCheckBoxChanged'");
    target.tvMidi = Utils.castView(view, R.id.tv_midi, "field 'tvMidi'", CheckBox.class);
    tvMidiView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new checked state is not passed on, so the activity has to read it from buttonView.
        // The listener also fires when the state is changed from code through setChecked, not only
        // on a tap.
        target.onCheckBoxChanged(buttonView);
      }
    });
    // tv_shipin and tv_jiepai get no listener of their own here, while fl_shipin and fl_jiepai
    // below receive click listeners.
    target.tvShipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tvShipin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_mp3, "field 'tvMp3' and method 'onCheckBoxChanged'");
    target.tvMp3 = Utils.castView(view, R.id.tv_mp3, "field 'tvMp3'", CheckBox.class);
    tvMp3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckBoxChanged(buttonView);
      }
    });
    target.tvJiepai = Utils.findRequiredViewAsType(source, R.id.tv_jiepai, "field 'tvJiepai'", CheckBox.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tvCode1'", TextView.class);
    // These fields are typed as plain View, so findRequiredView is enough and no cast is needed.
    target.app_video_box = Utils.findRequiredView(source, R.id.app_video_box, "field 'app_video_box'");
    target.app_video_top_box = Utils.findRequiredView(source, R.id.app_video_top_box, "field 'app_video_top_box'");
    target.app_video_finish = Utils.findRequiredView(source, R.id.app_video_finish, "field 'app_video_finish'");
    target.rgAudio = Utils.findRequiredView(source, R.id.rg_audio, "field 'rgAudio'");
    target.tvXunhuan = Utils.findRequiredViewAsType(source, R.id.tv_xunhuan, "field 'tvXunhuan'", CheckBox.class);
    target.midiContentView = Utils.findRequiredViewAsType(source, R.id.midiContentView, "field 'midiContentView'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // From here on the handler receives the clicked view, so the activity must branch on its id to
    // separate iv_switch_button, tv_repeat_a, tv_repeat_b, tv_repeat_cancel and the fl_ frames.
    view = Utils.findRequiredView(source, R.id.iv_switch_button, "field 'iv_switch_button' and method 'onViewClicked'");
    target.iv_switch_button = Utils.castView(view, R.id.iv_switch_button, "field 'iv_switch_button'", ImageView.class);
    ivSwitchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.picture_music_score = Utils.findRequiredView(source, R.id.picture_music_score, "field 'picture_music_score'");
    target.repeat_dialog = Utils.findRequiredView(source, R.id.repeat_dialog, "field 'repeat_dialog'");
    view = Utils.findRequiredView(source, R.id.tv_repeat_a, "field 'tv_repeat_a' and method 'onViewClicked'");
    target.tv_repeat_a = Utils.castView(view, R.id.tv_repeat_a, "field 'tv_repeat_a'", TextView.class);
    tvRepeatAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repeat_b, "field 'tv_repeat_b' and method 'onViewClicked'");
    target.tv_repeat_b = Utils.castView(view, R.id.tv_repeat_b, "field 'tv_repeat_b'", TextView.class);
    tvRepeatBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bgView = Utils.findRequiredViewAsType(source, R.id.bgview, "field 'bgView'", RelativeLayout.class);
    // ll_back and the ids after it have no field in the activity. The view is looked up only to
    // attach a listener, which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_midi, "method 'onViewClicked'");
    flMidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shipin, "method 'onViewClicked'");
    flShipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mp3, "method 'onViewClicked'");
    flMp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_jiepai, "method 'onViewClicked'");
    flJiepaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repeat_cancel, "method 'onViewClicked'");
    tvRepeatCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QupuBookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view hierarchy. This must
    // cover every field the constructor assigned, or that view stays reachable from the activity.
    target.toolbarTitle = null;
    target.viewPage = null;
    target.tvPages = null;
    target.tvRight = null;
    target.ivPianoConnection = null;
    target.ivRight2 = null;
    target.tvPlay = null;
    target.rlPlay = null;
    target.rlPlay1 = null;
    target.tvMidi = null;
    target.tvShipin = null;
    target.tvMp3 = null;
    target.tvJiepai = null;
    target.tvCode = null;
    target.tvCode1 = null;
    target.app_video_box = null;
    target.app_video_top_box = null;
    target.app_video_finish = null;
    target.rgAudio = null;
    target.tvXunhuan = null;
    target.midiContentView = null;
    target.scrollView = null;
    target.iv_switch_button = null;
    target.picture_music_score = null;
    target.repeat_dialog = null;
    target.tv_repeat_a = null;
    target.tv_repeat_b = null;
    target.bgView = null;

    // Each anonymous listener captured the activity as a final local, so removing it drops the
    // view's reference back to the activity. The casts for tv_midi and tv_mp3 mirror how their
    // checked-change listeners were set.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ((CompoundButton) tvMidiView).setOnCheckedChangeListener(null);
    tvMidiView = null;
    ((CompoundButton) tvMp3View).setOnCheckedChangeListener(null);
    tvMp3View = null;
    ivSwitchButtonView.setOnClickListener(null);
    ivSwitchButtonView = null;
    tvRepeatAView.setOnClickListener(null);
    tvRepeatAView = null;
    tvRepeatBView.setOnClickListener(null);
    tvRepeatBView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    flMidiView.setOnClickListener(null);
    flMidiView = null;
    flShipinView.setOnClickListener(null);
    flShipinView = null;
    flMp3View.setOnClickListener(null);
    flMp3View = null;
    flJiepaiView.setOnClickListener(null);
    flJiepaiView = null;
    tvRepeatCancelView.setOnClickListener(null);
    // After this point every private view field is null, so this binding holds no view and no
    // activity reference.
    tvRepeatCancelView = null;
  }
}
